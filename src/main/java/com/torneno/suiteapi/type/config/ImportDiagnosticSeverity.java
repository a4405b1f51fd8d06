package com.torneno.suiteapi.type.config;

/**
 * How serious a problem found while importing datatypes is.
 */
public enum ImportDiagnosticSeverity {
  ERROR, WARNING
}
