package com.torneno.suiteapi.content;

import java.io.Serializable;

/**
 * Where the bytes of an uploaded document are written.
 */
public class ContentOutputStream implements Serializable {
  private static final long serialVersionUID = 1L;
}
