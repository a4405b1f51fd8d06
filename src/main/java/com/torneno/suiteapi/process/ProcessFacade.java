package com.torneno.suiteapi.process;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.exceptions.AppianException;

import java.util.Map;

/**
 * Static helpers that load and save a process's diagram together with its notes through the
 * process execution service.
 */
public class ProcessFacade {

    /**
     * Takes a process id and a type of notes to collect for nodes
     * (sync/request/empty), and returns the process model for it.
     *
     * @param processId the process id for which to return the
     *     process model
     * @param typeOfNotesToRetrieve the type of notes to collect for
     *     nodes (ProcessDiagram.COLLECT_FOR_*)
     * @param sc the service context to use
     * @return the process model for the process with the passed
     *     in process id (with notes collected for the specified
     *     type of nodes)
     * @throws AppianException
     * @throws Exception
     */
    public static ProcessDiagram loadProcessDiagram(Long processId,
        int typeOfNotesToRetrieve, ServiceContext sc)
        throws AppianException, Exception {
        // This casts to the older ServiceContext type, so the object passed in must implement both
        // types or a ClassCastException is thrown.
        return loadProcessDiagram(processId, typeOfNotesToRetrieve,
            (com.torneno.asl3.servicefw.connect.ServiceContext) sc);
    }

    /**
     * Takes a process id and a type of notes to collect for nodes
     * (sync/request/empty), and returns the process model for it.
     *
     * @param processId the process id for which to return the
     *     process model
     * @param typeOfNotesToRetrieve the type of notes to collect for
     *     nodes (ProcessDiagram.COLLECT_FOR_*)
     * @param sc the service context to use
     * @return the process model for the process with the passed
     *     in process id (with notes collected for the specified
     *     type of nodes)
     * @throws com.torneno.exceptions.AppianException
     * @throws Exception
     */
    @Deprecated
    public static ProcessDiagram loadProcessDiagram(Long processId,
            int typeOfNotesToRetrieve, com.torneno.asl3.servicefw.connect.ServiceContext sc)
            throws com.torneno.exceptions.AppianException, Exception {
    	ProcessExecutionService pes = null;
        try {
            // This casts back to the newer type that ServiceLocator accepts.
            pes = ServiceLocator.getProcessExecutionService((ServiceContext) sc);
            ProcessDiagram pd = pes.getProcessDiagram(processId,
                typeOfNotesToRetrieve);
            // Note content is filled in after the diagram is fetched, so the returned diagram
            // already holds it.
            ProcessModelFacade.updateProcessModelWithNotesContent(pd, sc);
            return pd;
        } catch (com.torneno.exceptions.AppianException e) {
            throw e;
        }
    }

    /**
     * Saves the given process diagram as the process model
     * for the process denoted by processId, together with its notes.
     *
     * @param processId the id for the process
     * @param processDiagram the process diagram to save
     * @param sc the service context to use
     * @param notesMap the notes to save; if null, they are taken from the process diagram
     * @return the ProcessDiagram for the saved process model
     * @throws com.torneno.exceptions.AppianException
     */
    public static ProcessDiagram saveProcessModelForProcess(Long processId,
        ProcessDiagram processDiagram, ServiceContext sc, Map notesMap)
        throws com.torneno.exceptions.AppianException {
        ProcessExecutionService pes = null;
        try {
            pes = ServiceLocator.getProcessExecutionService(sc);
            if (notesMap == null) {
                // Notes are taken from the diagram passed in before the update, because the update
                // returns a different diagram object.
                notesMap = ProcessModelFacade.getNotesFromProcessModel(processDiagram);
            }
            // An empty ProcessModel array is passed, so no extra models are included in the
            // update.
            ProcessDiagram pd = pes.updateProcessModelForProcess(processId, processDiagram, new ProcessModel[]{});
            // Notes are saved against the diagram the update returned, not the one passed in.
            ProcessModelFacade.saveProcessModelAndNodeNotes(notesMap, pd, sc);
            return pd;
        } catch (com.torneno.exceptions.AppianException e) {
            throw e;
        }

    }
}
