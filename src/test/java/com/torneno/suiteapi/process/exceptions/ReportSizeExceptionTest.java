/*
 * Checks that the report size limit is read from AnalyticsConfiguration and expected to be 10000
 * rows. The no-argument constructor gets ANALYTIS_REPORT_MAX_SIZE, while the constructor that
 * takes a message gets the _K code with the limit as its argument.
 */
package com.torneno.suiteapi.process.exceptions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.torneno.process.analytics2.AnalyticsConfiguration;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.common.exceptions.ErrorCode;

import org.junit.Test;

public class ReportSizeExceptionTest {

  @Test
  public void reportsTheConfiguredMaximumUnderTheCodeOfItsEnvironment() {
    int max = ConfigurationFactory.getConfiguration(AnalyticsConfiguration.class).getMaxReportRows();
    ReportSizeException java = new ReportSizeException();
    ReportSizeException engine = new ReportSizeException("too many rows");

    assertEquals(10000, max);
    assertEquals(ErrorCode.ANALYTIS_REPORT_MAX_SIZE, java.getErrorCode());
    assertEquals(ErrorCode.ANALYTIS_REPORT_MAX_SIZE_K, engine.getErrorCode());
    // The argument is expected as the String "10000", not an Integer.
    assertArrayEquals(new Object[] {"10000"}, engine.getErrorCodeArguments());
  }
}
