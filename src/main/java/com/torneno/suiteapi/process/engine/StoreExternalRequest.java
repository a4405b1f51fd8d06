/*
 * Executes one Store against external data through ExternalDataUtils.update, using a service
 * context built for the request's user. On success, it returns a StoreExternalResultResponse bound
 * to the store's key. On any exception, it cancels the store of the request's expression group, or
 * only logs when there is no point id, and returns a response with a null key.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.services.ServiceContext;
import com.torneno.services.ServiceContextFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.process.ProcessExecutionService;
import com.torneno.suiteapi.process.exceptions.InvalidExpressionGroupException;
import com.torneno.type.external.ExternalDataUtils;

import org.apache.log4j.Logger;

@Deprecated
public class StoreExternalRequest extends WriteExternalRequest implements
    UnattendedRequest {
  private static final Logger LOG = Logger.getLogger(StoreExternalRequest.class);

  private Store store;
  private String user;

  public Store getStore() {
    return store;
  }

  public void setStore(Store store) {
    this.store = store;
  }

  public String getUser() {
    return user;
  }

  public void setUser(String user) {
    this.user = user;
  }

  public int getType() {
    return RequestResponseTypeIds.PROCESS_ACTION_REQUEST_STORE_EXTERNAL;
  }

  public ContinuationResponse execute() {
    ServiceContext sc = ServiceContextFactory.getServiceContext(getUser());

    try {
			// A null store raises a NullPointerException here, and the catch below handles it like
			// any other update failure.
			ExternalDataUtils.update(sc, store.getDatasource(), store.getKey(), store.getIndices(), store.getData(), store.getOperation());
      return new StoreExternalResultResponse(this, store.getKey());
    }
    catch (Exception cause) {
      ProcessExecutionService pes = ServiceLocator.getProcessExecutionService(sc);
      Long expressionGroupId = getPointId();
      // The caught exception is never null here, so message is always the cause's toString.
      String message = cause != null ? cause.toString() : null;
      try {
        // Without a point id there is no expression group to cancel, so the failure is only
        // logged.
        if (expressionGroupId != null) {
          pes.cancelStore(expressionGroupId, message);
        }
        else {
          LOG.error(message);
        }
      }
      catch (InvalidExpressionGroupException invalidExpressionGroup) {
        LOG.error(message, invalidExpressionGroup);
      }
      // A null boundToKey is what distinguishes this failure response from the success response
      // returned above.
      return new StoreExternalResultResponse(this, null);
    }
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("{StoreExternalRequest: ");
    sb.append("store=").append(getStore());
    sb.append(", ");
    sb.append(super.toString());
    sb.append('}');
    return sb.toString();
  }
}
