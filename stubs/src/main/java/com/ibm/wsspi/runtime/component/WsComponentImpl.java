/*
 * Stand-in for the host application server's runtime component base (not the product's code): the
 * host creates a component, then calls initialize with its configuration and start.
 */
package com.ibm.wsspi.runtime.component;

import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.ConfigurationError;
import com.ibm.ws.exception.ConfigurationWarning;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;

public abstract class WsComponentImpl {

	public void initialize(Object configuration) throws ConfigurationWarning, ConfigurationError, ComponentDisabledException {
	}

	public void start() throws RuntimeWarning, RuntimeError {
	}
}
