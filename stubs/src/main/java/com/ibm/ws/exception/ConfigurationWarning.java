/*
 * Stand-in for the host application server's ConfigurationWarning (not the product's code): a component's
 * failure report to the host.
 */
package com.ibm.ws.exception;

public class ConfigurationWarning extends Exception {

	public ConfigurationWarning(String message) {
		super(message);
	}
}
