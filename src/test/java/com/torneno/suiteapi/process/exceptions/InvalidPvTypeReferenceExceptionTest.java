/*
 * Checks that the exception built from variable names and their missing type QNames carries the
 * type reference error code, and that its US message lists the types first and then the variables.
 */
package com.torneno.suiteapi.process.exceptions;

import static org.junit.Assert.assertEquals;

import com.torneno.suiteapi.common.exceptions.ErrorCode;

import java.util.Locale;

import javax.xml.namespace.QName;

import org.junit.Test;

public class InvalidPvTypeReferenceExceptionTest {

  @Test
  public void messageNamesTheTypesAndThenTheVariables() {
    InvalidPvTypeReferenceException e = new InvalidPvTypeReferenceException(new String[] {"order"},
        new QName[] {new QName("urn:shop", "Order")});
    assertEquals(ErrorCode.TYPE_INVALID_REFERENCE_PV, e.getErrorCode());
    // A QName prints as {namespace}local, and each array is printed in square brackets.
    assertEquals("These data types could not be found: [{urn:shop}Order]. They are used by the process variables [order].",
        e.getLocalizedMessage(Locale.US));
  }
}
