/*
 * Holds an import's outcome: a log document id and the created, updated and failed object lists,
 * all fixed at construction. The constructor keeps the caller's list references, and the getters
 * wrap them in read-only views, so callers can't modify them through the getters.
 */
package com.torneno.suiteapi.ix;

import com.appian.dl.core.base.ToStringFunction;

import java.util.Collections;
import java.util.List;

public class ImportResults
{
  /**
   * Passed to ToStringFunction.append as the item limit for each list in toString.
   */
  private static final int MAX_ITEMS_TO_PRINT = 1000;

  private final Long logId;
  private final List<ImportObject> createdObjects;
  private final List<ImportObject> updatedObjects;
  private final List<ImportObject> failedObjects;

  public ImportResults(Long logId, List<ImportObject> createdObjects, List<ImportObject> updatedObjects, List<ImportObject> failedObjects)
  {
    super();
    this.logId = logId;
    this.createdObjects = createdObjects;
    this.updatedObjects = updatedObjects;
    this.failedObjects = failedObjects;
  }

  public Long getLogDocumentId()
  {
    return logId;
  }

  public List<ImportObject> getCreatedObjects()
  {
    // Collections.unmodifiableList throws NullPointerException on a null list, so these getters
    // need non-null lists from the constructor.
    return Collections.unmodifiableList(createdObjects);
  }

  public List<ImportObject> getUpdatedObjects()
  {
    return Collections.unmodifiableList(updatedObjects);
  }

  public List<ImportObject> getFailedObjects()
  {
    return Collections.unmodifiableList(failedObjects);
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("ImportResults [logId=" + logId);
    builder.append(", createdObjects=");
    ToStringFunction.append(builder, createdObjects, MAX_ITEMS_TO_PRINT);
    builder.append(", updatedObjects=");
    ToStringFunction.append(builder, updatedObjects, MAX_ITEMS_TO_PRINT);
    builder.append(", failedObjects=");
    ToStringFunction.append(builder, failedObjects, MAX_ITEMS_TO_PRINT);
    builder.append("]");
    return builder.toString();
  }
}
