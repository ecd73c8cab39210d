/*
 * Stand-in for the host application server's ComponentDisabledException (not the product's code): a component's
 * failure report to the host.
 */
package com.ibm.ws.exception;

public class ComponentDisabledException extends Exception {

	public ComponentDisabledException(String message) {
		super(message);
	}
}
