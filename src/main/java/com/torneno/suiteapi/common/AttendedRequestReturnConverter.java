/*
 * Reuses the conversion logic of BaseEngineRequestResponseReturnConverter unchanged and only names
 * AttendedRequest as the class it produces.
 */
package com.torneno.suiteapi.common;

import com.torneno.suiteapi.process.engine.AttendedRequest;
import com.torneno.suiteapi.process.engine.BaseEngineRequestResponseReturnConverter;

/**
 * Return converter for AttendedRequests.
 */
class AttendedRequestReturnConverter extends BaseEngineRequestResponseReturnConverter {

  @Override
  public Class getConversionClass() {
    return AttendedRequest.class;
  }
}
