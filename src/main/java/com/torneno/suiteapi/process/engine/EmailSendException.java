/*
 * Unchecked exception that AbstractMailRequest.execute throws, wrapping the cause, when sending
 * the rendered email fails.
 */
package com.torneno.suiteapi.process.engine;

@Deprecated
public class EmailSendException extends RuntimeException {

	private static final long serialVersionUID = 4084263908406871634L;

	public EmailSendException() {
		super();
	}

	public EmailSendException(Exception e) {
		super(e);
	}

	public EmailSendException(String msg, Exception e) {
		super(msg, e);
	}

	public EmailSendException(String msg) {
		super(msg);
	}

}
