/*
 * TaskRequest variant that differs only by reporting the JAVA_TASK_REQUEST type id.
 */
package com.torneno.suiteapi.process.engine;

/**
 *
 * @deprecated
 */
@Deprecated
public class JavaTaskRequest extends TaskRequest
{

    @Override
    public int getType()
    {
        return RequestResponseTypeIds.JAVA_TASK_REQUEST;
    }
}
