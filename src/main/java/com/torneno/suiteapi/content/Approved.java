package com.torneno.suiteapi.content;

import java.io.Serializable;

/**
 * The result of approving or rejecting a content change.
 */
public class Approved implements Serializable {
  private static final long serialVersionUID = 1L;
}
