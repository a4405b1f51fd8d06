package com.torneno.suiteapi.content.exceptions;

import com.torneno.exceptions.AppianException;

/**
 * Thrown when the content still has children.
 */
public class HasChildrenException extends AppianException {
  private static final long serialVersionUID = 1L;
}
