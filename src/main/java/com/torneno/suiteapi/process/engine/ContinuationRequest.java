/*
 * Base request holding the point id that responses copy so they can be matched to this request.
 */
package com.torneno.suiteapi.process.engine;

@Deprecated
public abstract class ContinuationRequest implements ProcessActionRequest
{
    private Long _pointId;

    public Long getPointId()
    {
        return _pointId;
    }

    public void setPointId(Long pointId_)
    {
        _pointId = pointId_;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An unset point id prints as {Point Id:null}.
        sb.append("{Point Id:");
        sb.append(getPointId());
        sb.append("}");
        return sb.toString();
    }
}
