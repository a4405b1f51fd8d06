/*
 * The result of a bulk external store, carrying a bound key value. It can be built from the
 * originating request through the superclass constructor, or from a bare point id.
 * StoreExternalBulkRequest always passes a null key.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.suiteapi.type.TypedValue;

@Deprecated
public class StoreExternalBulkResultResponse extends ProcessContinuationResponse {
  private TypedValue boundToKey;

  public TypedValue getBoundToKey() {
    return boundToKey;
  }

  public void setBoundToKey(TypedValue boundToKey) {
    this.boundToKey = boundToKey;
  }

  public StoreExternalBulkResultResponse(StoreExternalBulkRequest request, TypedValue boundToKey) {
    super(request);
    setBoundToKey(boundToKey);
  }

  /**
   * These id-based constructors set only the point id and skip the request-copying superclass
   * constructor.
   */
  public StoreExternalBulkResultResponse(Long id) {
    setPointId(id);
  }

  public StoreExternalBulkResultResponse(Long id, TypedValue boundToKey) {
    setPointId(id);
    setBoundToKey(boundToKey);
  }

  public int getType() {
    return RequestResponseTypeIds.PROCESS_ACTION_RESPONSE_STORE_EXTERNAL_BULK;
  }
}
