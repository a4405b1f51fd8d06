package com.torneno.suiteapi.process.engine;

import com.torneno.suiteapi.process.exceptions.RetryableSmartServiceException;
import com.torneno.suiteapi.process.exceptions.SmartServiceException;
import com.torneno.suiteapi.process.framework.AppianSmartService;
import com.torneno.suiteapi.process.framework.MessageContainer;
import com.torneno.suiteapi.process.framework.SmartServiceContext;

/**
 * An example smart service plug-in, as a plug-in installs one for the engine to run: divides the
 * dividend by the divisor and reports who ran it. A negative divisor stands for a back end that
 * is not available for now. Its messages are in the bundle text.java.<its class name>.
 */
public class DivideSmartService extends AppianSmartService {

  private final SmartServiceContext context;
  private Long dividend;
  private Long divisor;
  private Long quotient;
  private String runBy;

  public DivideSmartService(SmartServiceContext context) {
    this.context = context;
  }

  public void setDividend(Long dividend) {
    this.dividend = dividend;
  }

  public void setDivisor(Long divisor) {
    this.divisor = divisor;
  }

  public Long getQuotient() {
    return quotient;
  }

  public String getRunBy() {
    return runBy;
  }

  @Override
  public void validate(MessageContainer messages) {
    if (divisor == null) {
      messages.addError("A divisor is required");
    }
  }

  @Override
  public void run() throws SmartServiceException {
    if (divisor.longValue() < 0) {
      throw new RetryableSmartServiceException.Builder(getClass(), null).userMessage("error.unavailable").build();
    }
    try {
      quotient = dividend / divisor;
    } catch (ArithmeticException e) {
      throw new SmartServiceException.Builder(getClass(), e).userMessage("error.zero", dividend).build();
    }
    runBy = context.getUsername();
  }
}
