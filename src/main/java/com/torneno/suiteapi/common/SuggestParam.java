package com.torneno.suiteapi.common;

import java.io.Serializable;

/**
 * A parameter that narrows a suggest request.
 */
public class SuggestParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
