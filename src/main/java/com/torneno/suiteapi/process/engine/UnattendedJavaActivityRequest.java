/*
 * Runs a Java activity without user interaction. execute() builds an asynchronous executor from
 * the request's metadata, validates it, runs it, and wraps the returned variables in a
 * JavaActivityResultResponse. Any exception is logged and turned into an ExceptionResponse instead
 * of being thrown. process() calls execute() and casts the result, so every response built there
 * must be a ProcessContinuationResponse.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.process.runtime.framework.ActivityExecutor;
import com.torneno.process.runtime.framework.ActivityExecutorFactory;
import com.torneno.suiteapi.common.exceptions.Retryable;
import com.torneno.suiteapi.process.ActivityReturnVariable;
import com.torneno.suiteapi.process.exceptions.SmartServiceException;
import com.torneno.suiteapi.process.framework.ActivityExecutionException;
import com.torneno.suiteapi.process.framework.ActivityExecutionMetadata;

import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * A request to execute a Java activity without user interaction
 *
 *
 */
@Deprecated
public class UnattendedJavaActivityRequest extends ActivityRequest implements UnattendedRequest {

  private static final Logger LOG = Logger.getLogger(UnattendedJavaActivityRequest.class);

  @Override
  public int getType() {
    return RequestResponseTypeIds.UNATTENDED_JAVA_ACTIVITY_REQUEST;
  }

  @Override
  public ProcessContinuationResponse process() {
    return (ProcessContinuationResponse) execute();
  }

  @Override
    public ContinuationResponse execute()
    {
    // Starts as null so the catch block can tell whether createAsync failed before an executor
    // existed.
    ActivityExecutor executor = null;

    try {
        executor = ActivityExecutorFactory.createAsync(getMetadata());
        return new JavaActivityResultResponse(this, execute(executor));
      }
    catch (SmartServiceException sse) {
      logException(sse);
      // Uses the executor's locale for the message, or Locale.US when the executor was never
      // created.
      return new ExceptionResponse(this, sse, executor != null ? executor.getLocale() : Locale.US);
    }
    catch (Exception e) {
      logException(e);
      return new ExceptionResponse(this, e);
    }
  }

  private void logException(Exception e) {
    ActivityExecutionMetadata metadata = getMetadata();

    String msg = "An error occurred while executing activity:"
        + " id=" + metadata.getId()
        + ", classname=" + metadata.getJavaActivityClassname();

    // Retryable failures are logged at warn level with the message only, not the stack trace. All
    // other failures are logged at error level with the full exception.
    if (e instanceof Retryable) {
      LOG.warn(msg + ". This action will be retried until it succeeds "
          + "or the maximum retry period is reached. Details: " + e.getMessage());
    }
    else {
      LOG.error(msg, e);
    }
  }

  /**
   * Executes a local activity via the activity executor interface, after validating it.
   */
  private ActivityReturnVariable[] execute(ActivityExecutor executor) throws Exception {
    String validationMessage = executor.validate();

    // A null, empty or whitespace-only message means the activity is valid. Any other text stops
    // the run before executor.execute() and becomes the failure that execute() catches.
    if (StringUtils.isNotBlank(validationMessage)) {
      throw new ActivityExecutionException(validationMessage,validationMessage);
    }

    //execution
    return executor.execute();
  }

}
