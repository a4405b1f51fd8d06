package com.torneno.suiteapi.content.exceptions;

import com.torneno.exceptions.AppianException;

/**
 * Thrown when content would be moved into itself or one of its descendants.
 */
public class IllegalRecursionException extends AppianException {
  private static final long serialVersionUID = 1L;
}
