package com.torneno.common.struts;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessages;

/**
 * Puts messages on a request where Struts pages show them.
 */
public final class MessagingUtil {

  private MessagingUtil() {
  }

  /**
   * Adds the error to the request's errors, under the bundle name as property, and creates the
   * errors when the request has none yet.
   */
  public static void addError(HttpServletRequest request, ActionError error, String bundle) {
    ActionMessages errors = (ActionMessages) request.getAttribute(Globals.ERROR_KEY);
    if (errors == null) {
      errors = new ActionErrors();
      request.setAttribute(Globals.ERROR_KEY, errors);
    }
    errors.add(bundle, error);
  }
}
