package com.torneno.suiteapi.content;

/**
 * A content folder. Its subtype says what it holds (SUBTYPE_FOLDER_*).
 */
public class Folder extends Content {

  public Folder() {
    this(SUBTYPE_FOLDER_KNOWLEDGE);
  }

  public Folder(int subtype_) {
    super(TYPE_FOLDER);
    setSubtype(subtype_);
  }
}
