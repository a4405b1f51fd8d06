package com.torneno.suiteapi.common.exceptions;

import com.torneno.exceptions.AppianErrorCode;

/**
 * Turns an error code and its arguments into display text.
 */
public interface AppianErrorCodeFormatter {

  String getMessage(AppianErrorCode code, Object... args);

  String getTitle(AppianErrorCode code, Object... args);
}
