package com.torneno.suiteapi.process.exceptions;

import com.torneno.exceptions.AppianException;

/**
 * Thrown by the process engine when an activity does not exist or is not valid.
 */
public class InvalidActivityException extends AppianException {

  private static final long serialVersionUID = 1L;
}
