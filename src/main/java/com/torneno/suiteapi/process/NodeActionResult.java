package com.torneno.suiteapi.process;

import com.torneno.suiteapi.common.Preview;
import com.google.common.base.Objects;

/**
 * Result that contains the resulting actions for a collection of node UUIDs.
 */
@Preview
public class NodeActionResult {

    private String[] invalidNodeUuids;

    private NodeActionProcessModelResult[] actionsPerProcessModel;

    public String[] getInvalidNodeUuids() {
        return this.invalidNodeUuids;
    }

    public void setInvalidNodeUuids(String[] invalidNodeUuids) {
        this.invalidNodeUuids = invalidNodeUuids;
    }

    public NodeActionProcessModelResult[] getActionsPerProcessModel() {
        return this.actionsPerProcessModel;
    }

    public void setActionsPerProcessModel(NodeActionProcessModelResult[] actionsPerProcessModel) {
        this.actionsPerProcessModel = actionsPerProcessModel;
    }

    /**
     * Gets the process model result for the requested process model ID. This will return null if the process model ID is not present.
     * @param processModelId specifies the process model to return
     * @return the requested process model result, if it exists
     */
    public NodeActionProcessModelResult getNodeActionProcessModelResult(Long processModelId) {
        // A null id matches the first entry whose model id is null, which is how a result for a
        // process model that does not exist is found. Otherwise equals is used and the first match
        // wins. The elements must be non-null.
        if (this.actionsPerProcessModel != null) {
            for (NodeActionProcessModelResult check : this.actionsPerProcessModel) {
                if (processModelId == null) {
                    if (check.getProcessModelId() == null) {
                        return check;
                    } else {
                        continue;
                    }
                }
                if (processModelId.equals(check.getProcessModelId())) {
                    return check;
                }
            }
        }
        return null;
    }

    /**
     * Gets the process result for the requested ID. 
     * This will return null if either (a) the requested process ID is not present or (b) the process model is not visible.  
     * @param processId specifies the process to return
     * @return the requested process result, if it exists and if the process model is visible
     */
    public NodeActionProcessResult getNodeActionProcessResult(Long processId) {
        // Models are searched in array order, and the first hit is returned. A model that is not
        // visible yields null from its own lookup, so a later visible model holding the same
        // process id can be returned instead.
        if (this.actionsPerProcessModel != null) {
            for (NodeActionProcessModelResult check : this.actionsPerProcessModel) {
                NodeActionProcessResult result = check.getNodeActionProcessResult(processId);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
        toStringHelper.add("invalidNodeUuids", this.invalidNodeUuids);
        toStringHelper.add("actionsPerProcessModel", this.actionsPerProcessModel);
        return toStringHelper.toString();
    }

}
