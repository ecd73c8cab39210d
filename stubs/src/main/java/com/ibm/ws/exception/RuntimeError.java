/*
 * Stand-in for the host application server's RuntimeError (not the product's code): a component's
 * failure report to the host.
 */
package com.ibm.ws.exception;

public class RuntimeError extends Exception {

	public RuntimeError(String message) {
		super(message);
	}
}
