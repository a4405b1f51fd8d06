/*
 * Tests that AppianErrorBuilder turns a throwable and its chain of causes into linked AppianError
 * objects with a code, a localized message, a title and details. An exception that carries an
 * ErrorCode gets that code and the code's message filled with its arguments. A cause without a
 * code becomes a generic runtime error with the generic message, the title "Error" and the
 * throwable's toString as details. A default code given to fromThrowable covers only the top
 * throwable. The stop mode drops every throwable that carries no code.
 */
package com.torneno.exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torneno.suiteapi.common.exceptions.AppianRuntimeException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.process.exceptions.WSImporterException;

import java.util.Locale;

import org.junit.Test;

public class AppianErrorBuilderTest {

  private static final String GENERIC_MESSAGE = "An unexpected error occurred.";

  @Test
  public void fromThrowableBuildsTheLocalizedChain() {
    Throwable t = new com.torneno.suiteapi.common.exceptions.AppianException(ErrorCode.TYPE_INVALID_REFERENCE,
        new IllegalStateException("bad"), "[{ns}a]");

    // The builder walks the cause chain, so each AppianError's getCause mirrors the throwable's
    // own cause.
    AppianError error = AppianErrorBuilder.fromThrowable(Locale.US, t);

    assertEquals("APNX-1-4201-001", error.getCode());
    assertEquals("These data types could not be found: [{ns}a]", error.getMessage());
    assertNull(error.getTitle());
    AppianError cause = error.getCause();
    // IllegalStateException carries no ErrorCode, so it gets GENERIC_RUNTIME_ERROR, the generic
    // message and a title, with "java.lang.IllegalStateException: bad" as details.
    assertEquals(ErrorCode.GENERIC_RUNTIME_ERROR.toString(), cause.getCode());
    assertEquals(GENERIC_MESSAGE, cause.getMessage());
    assertEquals("Error", cause.getTitle());
    assertEquals("java.lang.IllegalStateException: bad", cause.getDetails());
    assertNull(cause.getCause());
  }

  @Test
  public void olderBaseAndRuntimeExceptionsKeepTheirCodes() {
    WSImporterException older = new WSImporterException(ErrorCode.INVALID_ACTION_INVALID_INDEX, new String[] {"3"});
    // A process exception and a runtime exception each keep their own code: "bob" fills the top
    // message and "3" fills the cause's message.
    AppianRuntimeException runtime = new AppianRuntimeException(ErrorCode.SCS_KEY_EMPTY, older, "bob");

    AppianError error = AppianErrorBuilder.fromThrowable(Locale.US, runtime);

    assertEquals("No secure credentials key was received for user bob.", error.getMessage());
    assertEquals("APNX-1-4302-001", error.getCause().getCode());
    assertEquals("There is no action at index 3.", error.getCause().getMessage());
  }

  @Test
  public void defaultCodeCoversOnlyTheTopThrowable() {
    Throwable t = new InvalidUserException("no user jane", new RuntimeException("lookup failed"));

    // The third argument is used only when the top throwable has no code of its own.
    AppianError error = AppianErrorBuilder.fromThrowable(Locale.US, t, ErrorCode.EXPRESSION_ERROR);

    // Without a code of its own the exception takes the default code but keeps its message.
    assertEquals(ErrorCode.EXPRESSION_ERROR.toString(), error.getCode());
    assertEquals("no user jane", error.getMessage());
    // The default code is not passed down, so the plain cause is still the generic runtime error.
    assertEquals(ErrorCode.GENERIC_RUNTIME_ERROR.toString(), error.getCause().getCode());
    assertEquals("java.lang.RuntimeException: lookup failed", error.getCause().getDetails());
  }

  @Test
  public void stopModeDropsOtherThrowables() {
    Throwable t = new InvalidUserException("no user jane", new RuntimeException("lookup failed"));

    // With true, t's plain cause is dropped, and a throwable with no code at all gives null.
    assertNull(AppianErrorBuilder.fromThrowable(Locale.US, true).apply(t).getCause());
    assertNull(AppianErrorBuilder.fromThrowable(Locale.US, true).apply(new RuntimeException()));
  }

  @Test
  public void builderFormatsTheCodeMessage() {
    AppianError error = new AppianErrorBuilder(Locale.US, ErrorCode.ANALYTIS_REPORT_MAX_SIZE, "500")
        .setDetails("d").build();

    assertEquals("The report has more rows than the maximum of 500.", error.getMessage());
    assertEquals("APNX-1-4400-001", error.getCode());
    // getLocalizedMessageWithErrorCode puts the code in parentheses after the formatted message.
    assertEquals(
        "There is no navigation item at index 2. (APNX-1-4301-001)",
        new com.torneno.suiteapi.common.exceptions.AppianException(ErrorCode.INVALID_NAV_ITEM_INVALID_INDEX, "2")
            .getLocalizedMessageWithErrorCode(Locale.US));
  }
}
