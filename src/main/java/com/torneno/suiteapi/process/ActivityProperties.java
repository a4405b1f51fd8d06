package com.torneno.suiteapi.process;

import java.io.Serializable;

/**
 * The task, process and process model an activity runs in, as the engine sends them with the
 * activity's execution metadata.
 */
public class ActivityProperties implements Serializable
{
	private TaskProperties _taskProperties;
	private ProcessProperties _processProperties;
	private ProcessModelProperties _processModelProperties;

	public TaskProperties getTaskProperties() {
		return _taskProperties;
	}

	public void setTaskProperties(TaskProperties taskProperties_) {
		_taskProperties = taskProperties_;
	}

	public ProcessProperties getProcessProperties() {
		return _processProperties;
	}

	public void setProcessProperties(ProcessProperties processProperties_) {
		_processProperties = processProperties_;
	}

	public ProcessModelProperties getProcessModelProperties() {
		return _processModelProperties;
	}

	public void setProcessModelProperties(ProcessModelProperties processModelProperties_) {
		_processModelProperties = processModelProperties_;
	}
}
