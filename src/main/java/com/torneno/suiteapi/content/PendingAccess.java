package com.torneno.suiteapi.content;

import java.io.Serializable;

/**
 * The result of a request whose access is granted later.
 */
public class PendingAccess implements Serializable {
  private static final long serialVersionUID = 1L;
}
