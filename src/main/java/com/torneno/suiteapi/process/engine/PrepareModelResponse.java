/*
 * Response identifying a process model by id and version and reporting the PREPARE_MODEL_RESPONSE
 * type id. There is no no-argument constructor, so every instance starts from values given
 * explicitly, which may be null, and the setters can change them afterwards.
 */
package com.torneno.suiteapi.process.engine;

/**
 * Response identifying a process model at a specific version
 * @deprecated
 */
@Deprecated
public class PrepareModelResponse implements ProcessActionResponse
{
    private Long _processModelId;
    private String _version;
        
    public PrepareModelResponse(Long pmId_, String version_)
    {
       _processModelId = pmId_;
       _version = version_;
    }

    public Long getProcessModelId()
    {
        return _processModelId;
    }

    public void setProcessModelId(Long processModelId_)
    {
        _processModelId = processModelId_;
    }



    public String getVersion()
    {
        return _version;
    }

    public void setVersion(String version_)
    {
        _version = version_;
    }

    @Override
    public int getType()
    {
        return RequestResponseTypeIds.PREPARE_MODEL_RESPONSE;
    }
}
