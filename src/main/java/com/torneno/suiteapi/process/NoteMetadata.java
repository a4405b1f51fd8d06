/*
 * Holds a note's id, author, creation and update times, and a nested Permissions bean with the
 * current user's update and delete rights, each exposed as a plain get and set pair.
 */
package com.torneno.suiteapi.process;

import java.io.Serializable;
import java.sql.Timestamp;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Everything about a process or task note but its content: who wrote it, when, and what the
 * current user may do with it.
 */
public class NoteMetadata implements Serializable {

  private static final long serialVersionUID = 1L;

  private Long _id;
  private String _author;
  private Timestamp _createTimestamp;
  private Timestamp _updateTimestamp;
  /**
   * This is null until set, and toString does not print it.
   */
  private Permissions _permissions;

  public Long getId() {
    return _id;
  }

  public void setId(Long id_) {
    _id = id_;
  }

  public String getAuthor() {
    return _author;
  }

  public void setAuthor(String author_) {
    _author = author_;
  }

  /**
   * Returns the stored Timestamp itself, which is mutable, so changes through it reach this bean.
   */
  public Timestamp getCreateTimestamp() {
    return _createTimestamp;
  }

  public void setCreateTimestamp(Timestamp createTimestamp_) {
    _createTimestamp = createTimestamp_;
  }

  public Timestamp getUpdateTimestamp() {
    return _updateTimestamp;
  }

  public void setUpdateTimestamp(Timestamp updateTimestamp_) {
    _updateTimestamp = updateTimestamp_;
  }

  public Permissions getPermissions() {
    return _permissions;
  }

  public void setPermissions(Permissions permissions_) {
    _permissions = permissions_;
  }

  @Override
  public String toString() {
    // Prints in commons-lang short-prefix style, for example
    // NoteMetadata[id=5,author=...,created=...,updated=...]; the permissions are left out and null
    // fields print as <null>.
    return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE).append("id", _id)
      .append("author", _author).append("created", _createTimestamp).append("updated", _updateTimestamp)
      .toString();
  }

  /**
   * What the current user may do with a note.
   */
  public static class Permissions implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both rights start false, so a Permissions bean left unset allows neither updating nor
     * deleting the note.
     */
    private boolean _updatable;
    private boolean _deletable;

    public boolean isUpdatable() {
      return _updatable;
    }

    public void setUpdatable(boolean updatable_) {
      _updatable = updatable_;
    }

    public boolean isDeletable() {
      return _deletable;
    }

    public void setDeletable(boolean deletable_) {
      _deletable = deletable_;
    }
  }
}
