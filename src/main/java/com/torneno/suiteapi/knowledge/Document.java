package com.torneno.suiteapi.knowledge;

import com.torneno.suiteapi.content.Content;

/**
 * A document content item.
 */
public class Document extends Content {

  public Document() {
    super(TYPE_DOCUMENT);
  }
}
