package com.torneno.suiteapi.content;

import java.io.Serializable;

/**
 * The number of documents with one file extension.
 */
public class TotalByExtension implements Serializable {
  private static final long serialVersionUID = 1L;
}
