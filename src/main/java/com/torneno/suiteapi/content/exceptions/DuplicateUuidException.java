/*
 * Exception type in the content package that only forwards each of its four constructors to the
 * same-named common-package exception it extends, so callers can catch either type.
 */
package com.torneno.suiteapi.content.exceptions;

@edu.umd.cs.findbugs.annotations.SuppressWarnings(value="NM_SAME_SIMPLE_NAME_AS_SUPERCLASS",
justification="Changing either this class name or the parent would involve changing the api.")
public class DuplicateUuidException extends com.torneno.suiteapi.common.exceptions.DuplicateUuidException {

  public DuplicateUuidException() {
    super();
  }

  public DuplicateUuidException(String message_) {
    super(message_);
  }

  public DuplicateUuidException(Throwable t_) {
    super(t_);
  }

  public DuplicateUuidException(String message_, Throwable t_) {
    super(message_, t_);
  }
}
