/*
 * A deprecated AppianException subtype whose two constructors pass through to the parent, either
 * without a message or with one.
 */
package com.torneno.suiteapi.metadata.exceptions;

import com.torneno.exceptions.AppianException;

@Deprecated
public class InvalidRulesNotDeletedException extends AppianException {

	public InvalidRulesNotDeletedException() {

		super();
	}
	
	public InvalidRulesNotDeletedException(String message_) {

		super(message_);
	}
}
