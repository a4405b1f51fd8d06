package com.torneno.suiteapi.content;

import java.io.Serializable;

/**
 * One content item to copy, for a content copy.
 */
public class CopySource implements Serializable {
  private static final long serialVersionUID = 1L;
}
