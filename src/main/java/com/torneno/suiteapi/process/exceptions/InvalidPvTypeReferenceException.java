/*
 * Reports invalid type references together with the process variables that hold them. The type
 * names go to the parent exception and the variable names are kept here. Both arrays become the
 * error code's two arguments, with the type names first.
 */
package com.torneno.suiteapi.process.exceptions;

import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.type.exceptions.InvalidTypeReferenceException;

import java.util.Arrays;

import javax.xml.namespace.QName;

public class InvalidPvTypeReferenceException extends InvalidTypeReferenceException {

  private static final long serialVersionUID = 1L;
  private final String[] _pvsNames;

  public InvalidPvTypeReferenceException(String[] pvsNames_, QName[] typesNames_) {
    super(typesNames_);
    _pvsNames = pvsNames_;
  }

  public String[] getPvsNames() {
    return _pvsNames;
  }

  public ErrorCode getErrorCode() {
    return ErrorCode.TYPE_INVALID_REFERENCE_PV;
  }

  /**
   * Arrays.toString returns the text "null" for a null array, so a missing array still yields an
   * argument instead of failing.
   */
  protected Object[] getErrorCodeArguments() {
    return new Object[] { Arrays.toString(getTypesNames()), Arrays.toString(getPvsNames()) };
  }
}
