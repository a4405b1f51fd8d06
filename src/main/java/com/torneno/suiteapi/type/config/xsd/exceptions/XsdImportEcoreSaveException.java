/*
 * Reports a failure to save the result of an XSD import, carrying either a cause exception or a
 * non-empty list of validation items, and turns what it holds into the single localized argument
 * for its error code. When validation items are present they supply the message; otherwise the
 * message comes from the cause.
 */
package com.torneno.suiteapi.type.config.xsd.exceptions;

import com.torneno.suiteapi.common.ValidationItem;
import com.torneno.suiteapi.common.exceptions.AppianException;
import com.torneno.suiteapi.common.exceptions.AppianRuntimeException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.type.config.ImportDiagnostic;
import com.torneno.suiteapi.type.exceptions.ImportException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class XsdImportEcoreSaveException extends ImportException {

  /**
   * Stays empty when the cause constructor is used, and that emptiness is what sends
   * getErrorCodeArguments to the cause branch.
   */
  private final List<ValidationItem> validationErrors = new ArrayList<ValidationItem>();

  public XsdImportEcoreSaveException(ImportDiagnostic[] diagnostics, Exception cause) {
    super(diagnostics, ErrorCode.XSD_IMPORT_ECORE_SAVE_ERROR, new Object[] {  }, cause);

  }

  public XsdImportEcoreSaveException(ImportDiagnostic[] diagnostics, List<ValidationItem> validationErrors) {
    super(diagnostics, ErrorCode.XSD_IMPORT_ECORE_SAVE_ERROR, new Object[] {  });

    // Rejecting an empty list ensures this constructor, which passes no cause, always leaves
    // validation items to build the message from.
    if (validationErrors == null || validationErrors.isEmpty()) {
      throw new IllegalArgumentException("validationErrors must not be null or empty");
    }

    this.validationErrors.addAll(validationErrors);
  }

  public List<ValidationItem> getValidationErrors() {
    return this.validationErrors;
  }

  protected Object[] getErrorCodeArguments(Locale locale) {
    String msg;
    if (!this.validationErrors.isEmpty()) {
      // One item yields its plain message; several are joined using each item's message with its
      // validation code.
      if (validationErrors.size() == 1) {
        msg = this.validationErrors.get(0)
          .getMessage(locale);
      } else {
        StringBuilder localizedMessages = new StringBuilder("[");
        for (ValidationItem vi : this.validationErrors) {
          localizedMessages.append(vi.getMessageWithValidationCode(locale) + ", ");
        }
        // Drops the trailing ", " left by the loop, so two items rendering as A and B give "[A,
        // B]".
        msg = localizedMessages.substring(0, localizedMessages.length() - 2) + "]";
      }
    } else {
      Throwable t = this.getCause();
      // Causes of the two localized exception types are asked for their message in the requested
      // locale; any other throwable falls back to its unlocalized getMessage.
      if (t instanceof AppianException) {
        AppianException ae = (AppianException) t;
        msg = ae.getLocalizedMessage(locale);
      } else if (t instanceof AppianRuntimeException) {
        AppianRuntimeException ae = (AppianRuntimeException) t;
        msg = ae.getLocalizedMessage(locale);
      } else {
        msg = t.getMessage();
      }
    }
    return new Object[] { msg };
  }

}
