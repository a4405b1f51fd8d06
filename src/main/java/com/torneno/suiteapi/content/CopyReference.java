package com.torneno.suiteapi.content;

import java.io.Serializable;

/**
 * One copy made by a content copy: the original and its copy.
 */
public class CopyReference implements Serializable {
  private static final long serialVersionUID = 1L;
}
