package com.torneno.suiteapi.content.exceptions;

import com.torneno.exceptions.AppianException;

/**
 * Thrown when a content type mask is not valid.
 */
public class InvalidTypeMaskException extends AppianException {
  private static final long serialVersionUID = 1L;
}
