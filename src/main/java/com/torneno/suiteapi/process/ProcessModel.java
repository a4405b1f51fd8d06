package com.torneno.suiteapi.process;

import java.io.Serializable;

/**
 * A process model: its nodes and the notes on the model itself.
 */
public class ProcessModel implements Serializable {
  private Note[] _notes;
  private ProcessNode[] _nodes;

  public Note[] getNotes() {
    return _notes;
  }

  public void setNotes(Note[] notes_) {
    _notes = notes_;
  }

  public ProcessNode[] getNodes() {
    return _nodes;
  }

  public void setNodes(ProcessNode[] nodes_) {
    _nodes = nodes_;
  }
}
