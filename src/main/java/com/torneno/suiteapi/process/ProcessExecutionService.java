package com.torneno.suiteapi.process;

import com.torneno.exceptions.AppianException;
import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.process.exceptions.InvalidExpressionGroupException;

/**
 * Engine service that runs processes: completes activities and the external stores of
 * expression groups, and reads or changes the model of a running process.
 */
public interface ProcessExecutionService extends ContextSensitiveService
{
    /**
     * Completes the activity with the values of its return variables.
     * @return the id of the next chained activity, or null
     */
    Long completeActivity(Long activityId_, ActivityReturnVariable[] returnVariables_)
        throws AppianException;

    /**
     * Completes a clone of a lingering activity, which keeps the activity itself pending.
     * @return the id of the next chained activity, or null
     */
    Long completeClone(Long activityId_, ActivityClassParameter[] parameters_,
        ActivityReturnVariable[] returnVariables_) throws AppianException;

    /**
     * Tells the engine that every store of the expression group was written.
     */
    void completeStore(Long expressionGroupId_) throws InvalidExpressionGroupException;

    /**
     * Tells the engine that the stores of the expression group failed.
     */
    void cancelStore(Long expressionGroupId_, String message_) throws InvalidExpressionGroupException;

    ProcessDiagram getProcessDiagram(Long processId_, int typeOfNotesToRetrieve_)
        throws AppianException;

    ProcessDiagram updateProcessModelForProcess(Long processId_, ProcessDiagram processDiagram_,
        ProcessModel[] processModels_) throws AppianException;
}
