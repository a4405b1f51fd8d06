package com.torneno.suiteapi.type.config;

import com.torneno.exceptions.AppianErrorCode;
import com.torneno.suiteapi.common.exceptions.LocaleFormatter;

import java.util.Locale;

/**
 * A problem found while importing datatypes: its severity and the coded message that describes it.
 */
public class ImportDiagnostic {
  private final ImportDiagnosticSeverity severity;
  private final AppianErrorCode code;
  private final Object[] arguments;

  public ImportDiagnostic(ImportDiagnosticSeverity severity, AppianErrorCode code, Object... arguments) {
    this.severity = severity;
    this.code = code;
    this.arguments = arguments;
  }

  public ImportDiagnosticSeverity getSeverity() {
    return severity;
  }

  /**
   * The code's message in the given locale, with the arguments filled in.
   */
  public String getMessage(Locale locale) {
    return code.getMessage(new LocaleFormatter(locale), arguments);
  }
}
