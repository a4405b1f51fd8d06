package com.torneno.suiteapi.process;

import com.torneno.services.ContextSensitiveService;

/**
 * Engine service that keeps the content of process notes apart from the process models that hold
 * the notes.
 */
public interface NotesContentService extends ContextSensitiveService {
  /**
   * Returns the content of each note, in the order of the ids.
   */
  String[] getNotesContent(Long[] noteIds_);

  /**
   * Stores the content of each note, in the order of the ids.
   */
  void setNotesContent(Long[] noteIds_, String[] contents_);
}
