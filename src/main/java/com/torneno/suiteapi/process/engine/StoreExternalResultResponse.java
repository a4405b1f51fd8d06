/*
 * The result of a single external store, carrying the key it was bound to. The request-based
 * constructors copy the request through the superclass, while the id-based ones set only the point
 * id.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.suiteapi.type.TypedValue;

@Deprecated
public class StoreExternalResultResponse extends ProcessContinuationResponse {
  private TypedValue boundToKey;

  public TypedValue getBoundToKey() {
    return boundToKey;
  }

  public void setBoundToKey(TypedValue boundToKey) {
    this.boundToKey = boundToKey;
  }

  /**
   * This constructor leaves boundToKey null, which is the same shape StoreExternalRequest uses to
   * report a failure.
   */
  public StoreExternalResultResponse(StoreExternalRequest request) {
    super(request);
  }

  public StoreExternalResultResponse(StoreExternalRequest request, TypedValue boundToKey) {
    super(request);
    setBoundToKey(boundToKey);
  }

  public StoreExternalResultResponse(Long id) {
    setPointId(id);
  }

  public StoreExternalResultResponse(Long id, TypedValue boundToKey) {
    setPointId(id);
    setBoundToKey(boundToKey);
  }

  public int getType() {
    return RequestResponseTypeIds.PROCESS_ACTION_RESPONSE_STORE_EXTERNAL;
  }
}
