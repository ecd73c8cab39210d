/*
 * Stand-in for the host application server's ConfigurationError (not the product's code): a component's
 * failure report to the host.
 */
package com.ibm.ws.exception;

public class ConfigurationError extends Exception {

	public ConfigurationError(String message) {
		super(message);
	}
}
