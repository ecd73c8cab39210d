/*
 * Stand-in for the host application server's profile registry error (not the product's code).
 */
package com.ibm.wsspi.profile;

public class WSProfileException extends Exception {

	private static final long serialVersionUID = 1L;

	public WSProfileException(String message) {
		super(message);
	}

	public WSProfileException(String message, Throwable cause) {
		super(message, cause);
	}
}
