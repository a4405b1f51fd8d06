/*
 * Carries the results of an ExpressionRequest back, optionally with each result's expression id.
 * Constructors take the point id either as a Long or from the request through the base
 * constructor. The arrays are kept as passed, not copied.
 */
package com.torneno.suiteapi.process.engine;

@Deprecated
public class ExpressionResultResponse extends ProcessContinuationResponse
{
   /**
    * When both arrays are set they are index-aligned: results[i] belongs to expressionId[i].
    */
   private Object[] _results;
   private Long[] expressionId;

    /**
     * Constructors without expression ids leave expressionId null.
     */
    public ExpressionResultResponse(Long id_, Object[] results_) {
        setPointId(id_);
        setResults(results_);
    }

    public ExpressionResultResponse(Long id_, Object[] results_, Long[] expressionId) {
        setPointId(id_);
        setResults(results_);
        setExpressionId(expressionId);
    }

    /**
     * Used when expression ids are not needed. The point id comes from the request.
     */
    public ExpressionResultResponse(ExpressionRequest request, Object[] results_) {
        super(request);
        setResults(results_);
    }

    public ExpressionResultResponse(ExpressionRequest request, Object[] results_, Long[] expressionId) {
        super(request);
        setResults(results_);
        setExpressionId(expressionId);
    }

    public Long[] getExpressionId() {
		return expressionId;
	}

	public void setExpressionId(Long[] expressionId_) {
		this.expressionId = expressionId_;
	}

	@Override
    public int getType() {
        return RequestResponseTypeIds.EXPRESSION_RESULT_RESPONSE;
    }

    /**
     * When built by ExpressionRequest, an entry can be an ExceptionResponse for an expression that
     * failed, not a value.
     */
    public Object[] getResults() {
        return _results;
    }

    public void setResults(Object[] results_) {
        _results = results_;
    }
}
