/*
 * Inherits all of its conversion from its base class and only supplies UnattendedRequest as the
 * type it handles.
 */
package com.torneno.suiteapi.common;

import com.torneno.suiteapi.process.engine.BaseEngineRequestResponseReturnConverter;
import com.torneno.suiteapi.process.engine.UnattendedRequest;

/**
 * Return converter for UnattendedRequests.
 */
class UnattendedRequestReturnConverter extends BaseEngineRequestResponseReturnConverter {

  @Override
  public Class getConversionClass() {
    return UnattendedRequest.class;
  }
}
