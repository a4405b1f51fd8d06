package com.torneno.suiteapi.process;

import java.io.Serializable;

/**
 * A node of a process model, with the notes on it.
 */
public class ProcessNode implements Serializable {
  private Long _id;
  private Note[] _notes;

  public Long getId() {
    return _id;
  }

  public void setId(Long id_) {
    _id = id_;
  }

  public Note[] getNotes() {
    return _notes;
  }

  public void setNotes(Note[] notes_) {
    _notes = notes_;
  }
}
