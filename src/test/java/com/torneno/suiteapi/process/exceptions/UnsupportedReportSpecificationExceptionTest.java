/*
 * Checks how UnsupportedReportSpecificationException picks its code and message. With only a
 * message it reports Environment.K and the generic code. With an ErrorType the code follows that
 * type, and the extra arguments are expected to appear in the US message, for example "median" in
 * the aggregation text.
 */
package com.torneno.suiteapi.process.exceptions;

import static org.junit.Assert.assertEquals;

import com.torneno.suiteapi.common.exceptions.ErrorCode;

import java.util.Locale;

import org.junit.Test;

public class UnsupportedReportSpecificationExceptionTest {

  @Test
  public void errorTypeChoosesTheCodedMessage() {
    UnsupportedReportSpecificationException engine = new UnsupportedReportSpecificationException("bad spec");
    assertEquals(UnsupportedReportSpecificationException.Environment.K, engine.getEnvironment());
    assertEquals(ErrorCode.ANALYTIS_REPORT_UNSUPPORTED_SPECIFICATION_GENERIC, engine.getErrorCode());
    assertEquals("The report specification is not supported.", engine.getLocalizedMessage(Locale.US));

    UnsupportedReportSpecificationException aggregation = new UnsupportedReportSpecificationException(
        UnsupportedReportSpecificationException.ErrorType.INVALID_AGGREGATION_FUNCTION, "median", "median");
    assertEquals(ErrorCode.ANALYTIS_REPORT_UNSUPPORTED_SPECIFICATION_INVALID_AGGREGATION, aggregation.getErrorCode());
    assertEquals("The aggregation function median is not supported in reports.", aggregation.getLocalizedMessage(Locale.US));
  }
}
