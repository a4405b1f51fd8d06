package com.torneno.suiteapi.common;

import com.torneno.suiteapi.common.exceptions.LocaleFormatter;

import java.util.Locale;

/**
 * One validation problem: a validation code and the arguments of its message.
 */
public class ValidationItem {
  private final ValidationCode code;
  private final Object[] arguments;

  public ValidationItem(ValidationCode code, Object... arguments) {
    this.code = code;
    this.arguments = arguments;
  }

  /**
   * The code's message in the given locale, with the arguments filled in.
   */
  public String getMessage(Locale locale) {
    return code.getMessage(new LocaleFormatter(locale), arguments);
  }

  /**
   * The message followed by the validation code, e.g. "The field name is missing. (APNX-2-4047-004)".
   */
  public String getMessageWithValidationCode(Locale locale) {
    return getMessage(locale) + " (" + code + ")";
  }
}
