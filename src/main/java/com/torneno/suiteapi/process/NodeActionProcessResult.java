/*
 * Carries one process id and prints it through the Guava toStringHelper.
 */
package com.torneno.suiteapi.process;

import com.torneno.suiteapi.common.Preview;
import com.google.common.base.Objects;

/**
 * Result that contains the actions for a particular process.
 */
@Preview
public class NodeActionProcessResult {

    private Long processId;

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    @Override
    public String toString() {
        // Prints as NodeActionProcessResult{processId=42}; a null id prints as null.
        Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
        toStringHelper.add("processId", this.processId);
        return toStringHelper.toString();
    }
}
