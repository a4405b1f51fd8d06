package com.torneno.suiteapi.process;

import com.torneno.asl3.servicefw.connect.ServiceContext;
import com.torneno.suiteapi.common.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moves the notes of a process model between the model and NotesContentService, which keeps
 * their content. A notes map holds the notes of each node under the node id and the notes of
 * the model itself under MODEL_NOTES_KEY.
 */
public class ProcessModelFacade {
  private static final Long MODEL_NOTES_KEY = Long.valueOf(-1);

  private ProcessModelFacade() {
  }

  /**
   * Fills in the content of every note of the model and its nodes.
   */
  public static void updateProcessModelWithNotesContent(ProcessModel pm, ServiceContext sc) {
    List<Note> notes = new ArrayList<Note>();
    for (Note[] held : getNotesFromProcessModel(pm).values()) {
      for (Note note : held) {
        notes.add(note);
      }
    }
    if (notes.isEmpty()) {
      return;
    }
    String[] contents = getNotesContentService(sc).getNotesContent(getIds(notes));
    for (int i = 0; i < notes.size(); i++) {
      notes.get(i).setContent(contents[i]);
    }
  }

  /**
   * Returns the notes of the model and of each node that has notes.
   */
  public static Map<Long, Note[]> getNotesFromProcessModel(ProcessModel pm) {
    Map<Long, Note[]> notesMap = new HashMap<Long, Note[]>();
    if (pm.getNotes() != null) {
      notesMap.put(MODEL_NOTES_KEY, pm.getNotes());
    }
    if (pm.getNodes() != null) {
      for (ProcessNode node : pm.getNodes()) {
        if (node.getNotes() != null) {
          notesMap.put(node.getId(), node.getNotes());
        }
      }
    }
    return notesMap;
  }

  /**
   * Puts the notes of the map on the model and on the nodes of the same ids, and stores their
   * content.
   */
  public static void saveProcessModelAndNodeNotes(Map<Long, Note[]> notesMap, ProcessModel pm, ServiceContext sc) {
    List<Note> notes = new ArrayList<Note>();
    if (notesMap.containsKey(MODEL_NOTES_KEY)) {
      pm.setNotes(notesMap.get(MODEL_NOTES_KEY));
      addAll(notes, pm.getNotes());
    }
    if (pm.getNodes() != null) {
      for (ProcessNode node : pm.getNodes()) {
        if (notesMap.containsKey(node.getId())) {
          node.setNotes(notesMap.get(node.getId()));
          addAll(notes, node.getNotes());
        }
      }
    }
    if (notes.isEmpty()) {
      return;
    }
    String[] contents = new String[notes.size()];
    for (int i = 0; i < contents.length; i++) {
      contents[i] = notes.get(i).getContent();
    }
    getNotesContentService(sc).setNotesContent(getIds(notes), contents);
  }

  private static void addAll(List<Note> notes, Note[] held) {
    if (held != null) {
      for (Note note : held) {
        notes.add(note);
      }
    }
  }

  private static Long[] getIds(List<Note> notes) {
    Long[] ids = new Long[notes.size()];
    for (int i = 0; i < ids.length; i++) {
      ids[i] = notes.get(i).getId();
    }
    return ids;
  }

  private static NotesContentService getNotesContentService(ServiceContext sc) {
    return ServiceLocator.getNoteContentsService((com.torneno.services.ServiceContext) sc);
  }
}
