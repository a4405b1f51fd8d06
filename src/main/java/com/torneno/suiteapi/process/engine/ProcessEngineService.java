package com.torneno.suiteapi.process.engine;

import com.torneno.services.ContextSensitiveService;
import com.torneno.suiteapi.common.exceptions.InvalidExpressionException;
import com.torneno.suiteapi.common.exceptions.InvalidPriorityException;
import com.torneno.suiteapi.common.exceptions.InvalidProcessModelException;
import com.torneno.suiteapi.common.exceptions.InvalidStateException;
import com.torneno.suiteapi.common.exceptions.InvalidUserException;
import com.torneno.suiteapi.common.exceptions.InvalidUuidException;
import com.torneno.suiteapi.common.exceptions.InvalidVersionException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.common.exceptions.StorageLimitException;
import com.torneno.suiteapi.process.exceptions.InvalidActivityClassParameterException;
import com.torneno.suiteapi.process.exceptions.InvalidActivityException;
import com.torneno.suiteapi.process.exceptions.TaskNavigationException;

/**
 * Interface to allow the client to interact with the engine.
 * @deprecated
 */
@Deprecated
public interface ProcessEngineService extends ContextSensitiveService
{

    /**
     * Processes the received message
     * @param message_ - Response information about the actions that the calling
     *                   system has completed since the last time the server was
     *                   engaged.
     * @return ProcessActionRequest - Information about a specific
     *                                request of the engine
     */
    ProcessActionRequest process(ProcessActionResponse message_) throws
           InvalidProcessModelException, InvalidPriorityException,
           PrivilegeException, InvalidStateException,
           StorageLimitException, InvalidUserException,
           IllegalArgumentException, InvalidActivityException,
           InvalidActivityClassParameterException,
           InvalidExpressionException, TaskNavigationException;
    
    /**
     * Returns the attended request for the given point.
     * @param point_ - the identifier of the point
     * @return AttendedRequest - Information about a specific
     *                           attended request of the engine
     */
    AttendedRequest getAttendedRequest(Long point_) throws
            InvalidProcessModelException, InvalidPriorityException,
            PrivilegeException, InvalidStateException,
            StorageLimitException, InvalidUserException,
            IllegalArgumentException, InvalidActivityException,
            InvalidActivityClassParameterException,
            InvalidExpressionException, TaskNavigationException;

    /**
     * Processes the received message up to the next attended request.
     * @param message_ - Response information about the actions that the calling
     *                   system has completed since the last time the server was
     *                   engaged.
     * @return ProcessActionRequest - Information about a specific
     *                                request of the engine
     */
    ProcessActionRequest processToNextAttended(ProcessActionResponse message_) throws
    InvalidProcessModelException, InvalidPriorityException,
    PrivilegeException, InvalidStateException,
    StorageLimitException, InvalidUserException,
    IllegalArgumentException, InvalidActivityException,
    InvalidActivityClassParameterException,
    InvalidExpressionException, TaskNavigationException;

    /**
     * Returns the information to start a process in a particular process model.
     * @param processModelId_ - the identifier of the process model
     * @param version_ - the version of the process model
     * @return PrepareModelRequest - information as to the parameters necessary to start the
     *                               process model in the engine
     */
    PrepareModelRequest prepareProcessModelVariables(Long processModelId_,String version_) throws
                InvalidProcessModelException,InvalidVersionException,
                PrivilegeException,Exception;

    /**
     * Returns the number of parameters in a particular version of a process model
     * @param processModelId_ - the identifier of the process model
     * @param version_ - the version of the process model
     * @return int - the number of parameters in the model
     */
    int getCountProcessModelParametersForVersion(Long processModelId_,String version_) throws
                InvalidProcessModelException,InvalidVersionException,
                PrivilegeException,Exception;


    /**
     * Prepares a process to be executed in the engine.
     * @param processModelId - the identifier of the process model
     * @param version_ - the version of the process model
     * @return ProcessStartRequest - information necessary to start the
     *                               process model in the engine
     */
    ProcessStartRequest prepareModelForExecution(Long processModelId, String version_) throws
                InvalidProcessModelException,InvalidVersionException,
                PrivilegeException, InvalidStateException,
                StorageLimitException, InvalidUuidException, Exception;
}
