/*
 * Return converter that tells its base class to convert values typed as
 * ProcessContinuationRequest; only the conversion class is defined here.
 */
package com.torneno.suiteapi.process.engine;

/**
 * Return converter for ProcessContinuationRequests
 * @deprecated
 */
@Deprecated
public class ProcessContinuationRequestReturnConverter extends BaseEngineRequestResponseReturnConverter
{
    @Override
    public Class getConversionClass()
    {
        return ProcessContinuationRequest.class;
    }
}
