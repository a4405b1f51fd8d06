/*
 * Task request distinguished only by its FOREIGN_TASK_REQUEST type id.
 */
package com.torneno.suiteapi.process.engine;

@Deprecated
public class ForeignTaskRequest extends TaskRequest
{
    @Override
    public int getType() {
        return RequestResponseTypeIds.FOREIGN_TASK_REQUEST;
    }
}
