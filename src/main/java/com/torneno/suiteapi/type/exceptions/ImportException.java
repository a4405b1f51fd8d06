/*
 * Base checked exception for datatype import failures, pairing an error code and its arguments
 * with the import diagnostics collected so far. The constructors chain so that each adds one more
 * piece, first the arguments and then a cause.
 */
package com.torneno.suiteapi.type.exceptions;

import com.torneno.exceptions.AppianException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.type.config.ImportDiagnostic;

import org.apache.commons.lang.builder.EqualsBuilder;

public class ImportException extends AppianException {
  /**
   * The empty-array initializer is replaced by whatever the constructor receives, and
   * setDiagnostics can swap it later.
   */
  private ImportDiagnostic[] _diagnostics = new ImportDiagnostic[0];
  protected ErrorCode _errorCode;
  protected Object[] _errorCodeArguments;

  public ImportException(ImportDiagnostic[] diagnostics, ErrorCode errorCode) {
    _diagnostics = diagnostics;
    _errorCode = errorCode;
  }

  public ImportException(ImportDiagnostic[] diagnostics, ErrorCode errorCode, Object[] errorCodeArguments) {
    this(diagnostics, errorCode);
    _errorCodeArguments = errorCodeArguments;
  }

  public ImportException(ImportDiagnostic[] diagnostics, ErrorCode errorCode, Object[] errorCodeArguments, Throwable cause) {
    this(diagnostics, errorCode, errorCodeArguments);
    // Attaches the cause through initCause because the chained constructors take none.
    initCause(cause);
  }

  @Override
  public ErrorCode getErrorCode() {
    return _errorCode;
  }

  protected Object[] getErrorCodeArguments() {
    return _errorCodeArguments;
  }

  /**
   * Determines if the error code and arguments match the given exception
   */
  public boolean hasSameErrorCodeAndArguments(ImportException e) {
    EqualsBuilder eb = new EqualsBuilder();
    // Diagnostics play no part, only the code and the arguments count. EqualsBuilder compares
    // argument arrays element by element, so two separately built arrays with equal contents
    // match.
    eb.append(this._errorCode, e._errorCode);
    eb.append(this._errorCodeArguments, e._errorCodeArguments);
    return eb.isEquals();
  }

  public ImportDiagnostic[] getDiagnostics() {
    return _diagnostics;
  }

  public void setDiagnostics(ImportDiagnostic[] diagnostics) {
    _diagnostics = diagnostics;
  }

}
