package com.torneno.suiteapi.process.exceptions;

import com.torneno.exceptions.AppianException;

/**
 * Thrown by the process engine when an activity class parameter is not valid.
 */
public class InvalidActivityClassParameterException extends AppianException {

  private static final long serialVersionUID = 1L;
}
