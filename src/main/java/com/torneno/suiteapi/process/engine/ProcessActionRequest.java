package com.torneno.suiteapi.process.engine;

/**
 * A request from the process engine, identified by its type
 * @deprecated
 */
@Deprecated
public interface ProcessActionRequest
{
    /**
     * Each implementation returns its own fixed code, for example 106 for NoRequest and 107 for
     * PrepareModelRequest.
     */
    int getType();
}
