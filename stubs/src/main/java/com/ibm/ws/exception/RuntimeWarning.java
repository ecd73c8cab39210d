/*
 * Stand-in for the host application server's RuntimeWarning (not the product's code): a component's
 * failure report to the host.
 */
package com.ibm.ws.exception;

public class RuntimeWarning extends Exception {

	public RuntimeWarning(String message) {
		super(message);
	}
}
