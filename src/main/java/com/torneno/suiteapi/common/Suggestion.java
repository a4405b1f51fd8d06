package com.torneno.suiteapi.common;

import java.io.Serializable;

/**
 * One suggested object of a bulk suggest request.
 */
public class Suggestion implements Serializable {
  private static final long serialVersionUID = 1L;
}
