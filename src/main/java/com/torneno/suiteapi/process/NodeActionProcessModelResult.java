package com.torneno.suiteapi.process;

import com.torneno.suiteapi.common.Preview;
import com.google.common.base.Objects;

/**
 * Result that contains all actions for a particular process model.
 * The ID of the associated process model will be null if the process model does not exist. 
 */
@Preview
public class NodeActionProcessModelResult {

    private Long processModelId;

    private boolean processModelVisible;

    private NodeActionProcessResult[] actions;

    private String[] ignoredNodeUuids;

    public Long getProcessModelId() {
        return processModelId;
    }

    public void setProcessModelId(Long processModelId) {
        this.processModelId = processModelId;
    }

    public boolean isProcessModelVisible() {
        return processModelVisible;
    }

    public void setProcessModelVisible(boolean processModelVisible) {
        this.processModelVisible = processModelVisible;
    }

    public NodeActionProcessResult[] getActions() {
        return this.actions;
    }

    public void setActions(NodeActionProcessResult[] actions) {
        this.actions = actions;
    }

    public String[] getIgnoredNodeUuids() {
        return this.ignoredNodeUuids;
    }

    public void setIgnoredNodeUuids(String[] ignoredNodeUuids) {
        this.ignoredNodeUuids = ignoredNodeUuids; 
    }

    /**
     * Gets the process result for the requested ID (for the process model associated with this result). 
     * This will return null if either (a) the requested process ID is not present or (b) the process model is not visible.  
     * @param processId specifies the process to return
     * @return the requested process result, if it exists and if the process model is visible
     */
    public NodeActionProcessResult getNodeActionProcessResult(Long processId) {
        // A model that is not visible returns null before searching, even when the actions array
        // holds a matching process.
        if (!this.processModelVisible) {
            return null;
        }
        if (this.actions != null) {
            // The elements must be non-null, because each one is dereferenced.
            for (NodeActionProcessResult check : this.actions) {
                // A null id matches the first action whose process id is also null. Otherwise
                // equals is used, and the first match wins when ids repeat.
                if (processId == null) {
                    if (check.getProcessId() == null) {
                        return check;
                    } else {
                        continue;
                    }
                }
                if (processId.equals(check.getProcessId())) {
                    return check;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
        toStringHelper.add("processModelId", this.processModelId);
        toStringHelper.add("processModelVisible", this.processModelVisible);
        // Actions are printed only for a visible model. Otherwise, the ignored node UUIDs are
        // printed in their place.
        if (this.processModelVisible) {
            toStringHelper.add("actions", this.actions);
        } else {
            toStringHelper.add("ignoredNodeUuids", this.ignoredNodeUuids);
        }
        return toStringHelper.toString();
    }

}
