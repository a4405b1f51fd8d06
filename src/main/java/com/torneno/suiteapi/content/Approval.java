package com.torneno.suiteapi.content;

import java.io.Serializable;

/**
 * The result of a content change that may wait for approval.
 */
public class Approval implements Serializable {
  private static final long serialVersionUID = 1L;
}
