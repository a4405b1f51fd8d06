package com.torneno.suiteapi.process;

import java.io.Serializable;

/**
 * What the current user may do with an attachment.
 */
public class AttachmentPermissions implements Serializable {

  private static final long serialVersionUID = 1L;

  private boolean _removable;

  public boolean isRemovable() {
    return _removable;
  }

  public void setRemovable(boolean removable_) {
    _removable = removable_;
  }
}
