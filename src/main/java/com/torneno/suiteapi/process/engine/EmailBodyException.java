/*
 * Unchecked exception that AbstractMailRequest.execute throws when the email body renders as null
 * or rendering raises IOException.
 */
package com.torneno.suiteapi.process.engine;

@Deprecated
public class EmailBodyException extends RuntimeException {

	private static final long serialVersionUID = 156866053134797501L;

	public EmailBodyException() {
		super();
	}

	public EmailBodyException(Exception e) {
		super(e);
	}

	public EmailBodyException(String msg, Exception e) {
		super(msg, e);
	}

	public EmailBodyException(String msg) {
		super(msg);
	}

}
