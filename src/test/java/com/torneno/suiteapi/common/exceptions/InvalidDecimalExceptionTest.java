/*
 * Checks where InvalidDecimalException gets its error code and localized message: from a cause
 * that carries its own code, or from an explicit code passed with a plain cause.
 */
package com.torneno.suiteapi.common.exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.torneno.suiteapi.type.exceptions.NonSystemTypesUnsupportedException;

import java.util.Locale;

import org.junit.Test;

public class InvalidDecimalExceptionTest {

  @Test
  public void codedCauseGivesCodeAndMessage() {
    InvalidDecimalException e = new InvalidDecimalException(new NonSystemTypesUnsupportedException());
    assertEquals(ErrorCode.NONSYSTEM_TYPES_UNSUPPORTED, e.getErrorCode());
    assertEquals("Only system data types are supported.", e.getLocalizedMessage(Locale.US));
  }

  @Test
  public void detailCodeGoesWithPlainCausesOnly() {
    // An explicit code is accepted with an ordinary cause such as NumberFormatException, and the
    // US message comes from that code.
    InvalidDecimalException e = new InvalidDecimalException(ErrorCode.EXPRESSION_ERROR, new NumberFormatException("1,5"));
    assertEquals(ErrorCode.EXPRESSION_ERROR, e.getErrorCode());
    assertEquals("An error occurred while evaluating an expression.", e.getLocalizedMessage(Locale.US));
    try {
      // An explicit code together with a coded cause is refused with IllegalArgumentException.
      new InvalidDecimalException(ErrorCode.EXPRESSION_ERROR, new NonSystemTypesUnsupportedException());
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }
}
