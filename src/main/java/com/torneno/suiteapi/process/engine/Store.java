/*
 * Describes one write to an external data store: the target datasource, the key, optional index
 * path, the value, an operation token and some process context. StoreExternalRequest executes a
 * single Store, and StoreExternalBulkRequest executes an array of them. toString lists every
 * field, for logging.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.suiteapi.type.TypedValue;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@Deprecated
public class Store {

  /**
   * These tokens are the values the operation field is meant to hold. StoreExternalBulkRequest
   * tests for OPERATION_APPEND to decide which stores get grouped and merged; every other token is
   * passed through unchanged to the data store update.
   */
  public static final String OPERATION_SET = ":";
  public static final String OPERATION_ADD = "+:";
  public static final String OPERATION_SUBTRACT = "-:";
  public static final String OPERATION_MULTIPLY = "*:";
  public static final String OPERATION_DIVIDE = "/:";
  public static final String OPERATION_EXPONENTIATE = "^:";
  public static final String OPERATION_APPEND = "&:";

  private TypedValue data;
  private TypedValue key;
  /**
   * This is the path below the key. When appends are merged, the leading elements that match the
   * append target's own indices are cut off, and the rest address positions inside the merged
   * value.
   */
  private TypedValue[] indices;
  private String operation;
  private String datasource;
  private Long boundType;
  private String name;
  private Long processId;

  public TypedValue getData() {
    return data;
  }

  public void setData(TypedValue data) {
    this.data = data;
  }

  public TypedValue getKey() {
    return key;
  }

  public void setKey(TypedValue key) {
    this.key = key;
  }

  public TypedValue[] getIndices() {
    return indices;
  }

  public void setIndices(TypedValue[] indices) {
    this.indices = indices;
  }

  public String getOperation() {
    return operation;
  }

  public void setOperation(String operation) {
    this.operation = operation;
  }

  public String getDatasource() {
    return datasource;
  }

  public void setDatasource(String datasource) {
    this.datasource = datasource;
  }

  public Long getBoundType() {
    return boundType;
  }

  public void setBoundType(Long boundType) {
    this.boundType = boundType;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Long getProcessId() {
    return processId;
  }

  public void setProcessId(Long processId) {
    this.processId = processId;
  }

  /**
   * SHORT_PREFIX_STYLE prefixes the simple class name. The builder renders the indices array
   * element by element, not as an array identity.
   */
  public String toString() {
    ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
    tsb.append("name", name);
    tsb.append("data", data);
    tsb.append("key", key);
    tsb.append("indices", indices);
    tsb.append("operation", operation);
    tsb.append("datasource", datasource);
    tsb.append("boundType", boundType);
    tsb.append("processId", processId);
    return tsb.toString();
  }
}
