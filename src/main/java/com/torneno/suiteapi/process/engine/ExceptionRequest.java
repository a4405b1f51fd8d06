/*
 * Request of type EXCEPTION_REQUEST that carries only an error message key; it has no point id
 * because it does not extend ContinuationRequest.
 */
package com.torneno.suiteapi.process.engine;

@Deprecated
public class ExceptionRequest implements ProcessActionRequest {

    private String _errorMessageKey;

    public String getErrorMessageKey() {
        return _errorMessageKey;
    }

    public void setErrorMessageKey(String errorMessageKey_) {
        _errorMessageKey = errorMessageKey_;
    }

    @Override
    public int getType() {
        return RequestResponseTypeIds.EXCEPTION_REQUEST;
    }
}
