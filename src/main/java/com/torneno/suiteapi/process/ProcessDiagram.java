package com.torneno.suiteapi.process;

/**
 * The process model of a running process, as ProcessExecutionService.getProcessDiagram returns it.
 */
public class ProcessDiagram extends ProcessModel {
}
