package com.torneno.suiteapi.process.framework;

import org.apache.struts.action.ActionError;

/**
 * A holder for error messages.
 */
public interface MessageHolder {
	/**
	 * Add an error message
	 * @param error the error message to attach to the holder
	 */
	public void addError(ActionError error);
}
