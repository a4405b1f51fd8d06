package com.torneno.type.external;

import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypedValue;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * The list in a record that appends go to: the record's key, the indices of the list within the
 * record and the list's type. Appends to a sliced target are rows of their own, so appends to it
 * can be merged; a target that is not sliced is written whole by each append. Two targets are
 * equal when data source, key and indices are.
 */
public class AppendTarget {

  private final TypedValue key;
  private final TypedValue[] indices;
  private final Datatype datatype;
  private final boolean slicedAppend;
  private String datasource;

  public AppendTarget(TypedValue key, TypedValue[] indices, Datatype datatype, boolean slicedAppend) {
    this.key = key;
    this.indices = indices;
    this.datatype = datatype;
    this.slicedAppend = slicedAppend;
  }

  public TypedValue getKey() {
    return key;
  }

  public TypedValue[] getIndices() {
    return indices;
  }

  public Datatype getDatatype() {
    return datatype;
  }

  public boolean isSlicedAppend() {
    return slicedAppend;
  }

  public String getDatasource() {
    return datasource;
  }

  public void setDatasource(String datasource) {
    this.datasource = datasource;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof AppendTarget)) {
      return false;
    }
    AppendTarget other = (AppendTarget) o;
    return new EqualsBuilder().append(datasource, other.datasource).append(key, other.key)
        .append(indices, other.indices).isEquals();
  }

  @Override
  public int hashCode() {
    return new HashCodeBuilder().append(datasource).append(key).append(indices).toHashCode();
  }
}
