/*
 * Interface for responses sent to the engine, each telling its kind through getType.
 */
package com.torneno.suiteapi.process.engine;

/**
 * @deprecated
 */
@Deprecated
public interface ProcessActionResponse
{
    /**
     * The implementations shown return a RequestResponseTypeIds constant for their concrete class.
     */
    int getType();
}
