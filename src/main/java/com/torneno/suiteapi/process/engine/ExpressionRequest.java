/*
 * Evaluates each function request in array order through the shared ExpressionEvaluator and
 * returns the values, paired with each request's expression id, in an ExpressionResultResponse. A
 * failing evaluation does not stop the batch. Its slot instead holds an ExceptionResponse built
 * from this request and the exception, so a reader of the results must check each entry's type.
 * process simply runs execute and narrows the result.
 */
package com.torneno.suiteapi.process.engine;

import com.torneno.process.expression.ExpressionEvaluator;
import com.torneno.suiteapi.common.exceptions.Retryable;
import com.torneno.suiteapi.expression.FunctionRequest;

import org.apache.log4j.Logger;

@Deprecated
public class ExpressionRequest extends ProcessContinuationRequest implements UnattendedRequest 
{
	private static final String LOG_NAME = ExpressionRequest.class.getName();
	private static final Logger LOG = Logger.getLogger(LOG_NAME);	

    private FunctionRequest[] _functionRequest;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[ExpressionRequest: ");
        // A null array prints as "[ExpressionRequest: ]". Otherwise each request's text is
        // appended with no separator, so requests A and B give "[ExpressionRequest: AB]".
        if (_functionRequest != null) {
            for (FunctionRequest fr : _functionRequest) {
                sb.append(fr);
            }
        }
        sb.append(']');
        return sb.toString();
    }

    @Override
    public int getType() {
        return RequestResponseTypeIds.EXPRESSION_REQUEST;
    }

    public FunctionRequest[] getFunctionRequest() {
        return _functionRequest;
    }

    public void setFunctionRequest(FunctionRequest[] functionRequest_) {
        _functionRequest = functionRequest_;
    }
    
    @Override
    public ProcessContinuationResponse process() {
        // The cast holds because execute always returns an ExpressionResultResponse, which extends
        // ProcessContinuationResponse.
        return (ProcessContinuationResponse) execute();
    }

    @Override
    public ContinuationResponse execute() {
        FunctionRequest[] requests = getFunctionRequest();
        // Function requests must be set before execute. results keep the same order as the
        // requests.
        Object[] results = new Object[requests.length];
        ExpressionEvaluator evaluator = ExpressionEvaluator.getInstance();
        for (int i = 0; i < requests.length; ++i) {
            // Each index has its own catch. If index 1 of 3 fails, index 2 is still evaluated and
            // results[1] holds the failure.
            try {
                results[i] = evaluator.evaluateFunctionRequest(requests[i]);  
            } catch (Exception e) {
                String msg = "An error occurred while evaluating function request: "+requests[i];
                // Retryable failures log only a warning with the message; others log the full
                // stack trace.
                if (e instanceof Retryable) {
                    LOG.warn(msg+". This action will be retried until it succeeds or the "+
                                "maximum retry period is reached. Details: "+e.getMessage());
                } else {
                    LOG.error(msg,e);
                }
                // The ExceptionResponse marks itself retryable only when e implements Retryable,
                // and for a Retryable with a cause it reports the cause's class name.
                results[i] = new ExceptionResponse(this,e);
            }
        }

        Long[] expressionId = null;
        if (requests != null) {
            expressionId = new Long[requests.length];
            for (int i = 0; i < requests.length; ++i) {
                // expressionId[i] pairs with results[i].
                expressionId[i] = requests[i].getExpressionId();
            }
        }
        return new ExpressionResultResponse(this, results, expressionId);
    }

}
