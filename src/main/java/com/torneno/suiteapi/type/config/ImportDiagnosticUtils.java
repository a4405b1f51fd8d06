/*
 * Turns an array of import diagnostics into an array of their messages localized for the given
 * locale, in input order. getMessages keeps only diagnostics whose severity equals the requested
 * one, while getAllMessages keeps every entry.
 */
package com.torneno.suiteapi.type.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ImportDiagnosticUtils {

  private ImportDiagnosticUtils() {
  }

  public static String[] getMessages(ImportDiagnosticSeverity severity, ImportDiagnostic[] diagnostics, Locale loc) {
    List messages = new ArrayList();
    for (int i = 0; i < diagnostics.length; i++) {
      // Calling equals on the requested severity means that argument must be non-null; a
      // diagnostic with a null severity simply fails the match and is skipped.
      if (severity.equals(diagnostics[i].getSeverity()))
        messages.add(diagnostics[i].getMessage(loc));
    }
    return (String[]) messages.toArray(new String[messages.size()]);
  }

  public static String[] getAllMessages(ImportDiagnostic[] diagnostics, Locale loc) {
    List messages = new ArrayList();
    for (int i = 0; i < diagnostics.length; i++) {
      messages.add(diagnostics[i].getMessage(loc));
    }
    return (String[]) messages.toArray(new String[0]);
  }
}
