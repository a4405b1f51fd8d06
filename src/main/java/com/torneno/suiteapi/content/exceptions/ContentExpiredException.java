package com.torneno.suiteapi.content.exceptions;

import com.torneno.exceptions.AppianException;

/**
 * Thrown when the content has expired.
 */
public class ContentExpiredException extends AppianException {
  private static final long serialVersionUID = 1L;
}
