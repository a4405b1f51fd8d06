package com.torneno.suiteapi.process.exceptions;

import com.torneno.exceptions.AppianException;

/**
 * Thrown by the process engine when an expression group is not known to the engine.
 */
public class InvalidExpressionGroupException extends AppianException {

  private static final long serialVersionUID = 1L;
}
