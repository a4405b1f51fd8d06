package com.torneno.process.runtime.framework;

import com.torneno.suiteapi.process.ActivityReturnVariable;
import com.torneno.suiteapi.process.framework.AbstractActivity;
import com.torneno.suiteapi.process.framework.AppianSmartService;
import com.torneno.suiteapi.process.framework.MessageContainer;

import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * Runs one prepared activity: an activity class, or a smart service through its
 * {@link SmartServiceActivity}. Made by {@link ActivityExecutorFactory}.
 */
public class ActivityExecutor {

  private final AbstractActivity activity;
  private final AppianSmartService smartService;

  ActivityExecutor(AbstractActivity activity, AppianSmartService smartService) {
    this.activity = activity;
    this.smartService = smartService;
  }

  /**
   * Returns the messages of a smart service's validation joined into one text, blank when it is
   * valid. Activity classes have no validation, so they give null.
   */
  public String validate() {
    if (smartService == null) {
      return null;
    }
    MessageContainer messages = new MessageContainer();
    smartService.validate(messages);
    return StringUtils.join(messages.getErrors(), "; ");
  }

  /**
   * Runs the activity and returns its return variables with their new values.
   */
  public ActivityReturnVariable[] execute() throws Exception {
    return activity.perform();
  }

  /**
   * The locale of the user the activity runs for.
   */
  public Locale getLocale() {
    return activity.getUserLocale();
  }
}
