package com.torneno.suiteapi.process;

import java.util.List;

/**
 * A bean that collects the messages of a failed validation.
 */
public interface Validatable {

  /**
   * @return the messages added since the last clear, or null if none were ever added
   */
  List getValidationMessages();

  void addValidationMessage(String message_);

  void clearValidationMessages();

  void addAllMessages(List messages_);
}
