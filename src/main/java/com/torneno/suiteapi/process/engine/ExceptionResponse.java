/*
 * Reports a failure against the continuation request that caused it: the request's point id and
 * type id, a message, an exception class name and whether a retry is allowed. Each constructor
 * that takes a request first copies those ids. It then fills the rest from the given Throwable,
 * ActivityExecutionException or SmartServiceException. Retry is allowed exactly when that
 * exception implements Retryable.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.suiteapi.common.exceptions.Retryable;
import com.torneno.suiteapi.process.exceptions.SmartServiceException;
import com.torneno.suiteapi.process.framework.ActivityExecutionException;

import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Response describing an exception that occurred while processing a request.
 */
@Deprecated
public class ExceptionResponse extends ProcessContinuationResponse
{
    private static final Logger LOG = Logger.getLogger(ExceptionResponse.class);

    private int _requestType;
    private String _message;
    private String _className;    
    /**
     * Defaults to false, which the no-arg and request-only constructors keep.
     */
    private boolean canBeRetried = false;
    
    @Override
    public String toString() {
        return "[ExceptionResponse: pointId="+getPointId()+", requestType="+_requestType+", message="+_message+", className="+_className+", canBeRetried="+canBeRetried+"]";
    }
    
    @Override
    public int getType() {
        return RequestResponseTypeIds.EXCEPTION_RESPONSE;
    }

    public String getClassName() {
        return _className;
    }

    public void setClassName(String className_) {
        _className = className_;
    }

    public String getMessage() {
        return _message;
    }

    public void setMessage(String message_) {
        _message = message_;
    }

    public int getRequestType() {
        return _requestType;
    }

    public void setRequestType(int requestType_) {
        _requestType = requestType_;
    }

    public boolean getCanBeRetried() {
        return canBeRetried;
    }

    public void setCanBeRetried(boolean canBeRetried) {
        this.canBeRetried = canBeRetried;
    }
    
    private void setCanBeRetried(Throwable t) {
        // Calls the public boolean setter, since the instanceof test yields a boolean.
        this.setCanBeRetried(t instanceof Retryable);
    }
    public ExceptionResponse() {}

    public ExceptionResponse(ContinuationRequest pcq_) {
        super(pcq_);
        setRequestType(pcq_.getType());
    }

    public ExceptionResponse(ContinuationRequest pcq_, Throwable t)
    {
        this(pcq_);
        setMessage(t.getMessage());
        setCanBeRetried(t);
        // A Retryable with a cause reports the cause's class but keeps the wrapper's own message.
        // A Retryable wrapping an IOException yields the IOException class name with retry true.
        Throwable exceptionToReport = t;
        if (t instanceof Retryable &&
            t.getCause() != null) {
            exceptionToReport = t.getCause();
        }
        setClassName(exceptionToReport.getClass().getName());
    }
    
    public ExceptionResponse(ContinuationRequest pcq_, ActivityExecutionException e_) {
        this(pcq_);
        setClassName(e_.getExceptionClassName());
        setMessage(e_.getNotifyMessage());
        setCanBeRetried(e_);
    }
    
    public ExceptionResponse(ContinuationRequest request, SmartServiceException e, Locale locale) {
        this(request);
        setClassName(e.getExceptionClassName());
        // The message is the exception's alert text, localised for the given locale.
        setMessage(e.getAlertMessage(locale));
        setCanBeRetried(e);
    }
}
