package com.torneno.suiteapi.process.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the messages a smart service reports while it is validated or saved.
 */
public class MessageContainer {

  private final List<String> errors = new ArrayList<String>();

  public void addError(String message) {
    errors.add(message);
  }

  public List<String> getErrors() {
    return errors;
  }
}
