/*
 * Return converter that tells its base class to convert values typed as ProcessActionRequest; only
 * the conversion class is defined here.
 */
package com.torneno.suiteapi.process.engine;

/**
 * Return converter for ProcessActionRequests.
 * @deprecated
 */
@Deprecated
public class ProcessActionRequestReturnConverter extends BaseEngineRequestResponseReturnConverter
{
    @Override
    public Class getConversionClass()
    {
        return ProcessActionRequest.class;
    }
}
