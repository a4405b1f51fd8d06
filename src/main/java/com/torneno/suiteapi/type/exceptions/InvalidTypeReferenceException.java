/*
 * Signals references to one or more invalid types, identified by qualified name, and reports them
 * as a bracketed list argument to a fixed error code.
 */
package com.torneno.suiteapi.type.exceptions;

import com.torneno.suiteapi.common.exceptions.ErrorCode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.xml.namespace.QName;

public class InvalidTypeReferenceException extends InvalidTypeException {

  private static final long serialVersionUID = 1L;

  private final QName[] typesNames;

  public InvalidTypeReferenceException(QName... typesNames) {
    if (typesNames == null) {
      throw new NullPointerException("Null argument received: typesNames");
    }
    if (typesNames.length == 0) {
      throw new IllegalArgumentException("typeNames array must not be empty");
    }

    // Passing the names through a HashSet drops duplicates, so (a, b, a) stores two entries, and
    // the stored order need not follow the argument order.
    Set<QName> uniqueTypesNames = new HashSet<QName>(Arrays.asList(typesNames));
    this.typesNames = uniqueTypesNames.toArray(new QName[uniqueTypesNames.size()]);
  }

  public QName[] getTypesNames() {
    return typesNames;
  }

  @Override
  public ErrorCode getErrorCode() {
    return ErrorCode.TYPE_INVALID_REFERENCE;
  }

  @Override
  protected Object[] getErrorCodeArguments() {
    // Arrays.toString renders the names as one string such as "[a, b]".
    return new Object[] { Arrays.toString(getTypesNames()) };
  }
}
