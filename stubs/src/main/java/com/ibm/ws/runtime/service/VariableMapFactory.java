/*
 * Stand-in for the host application server's variable map factory (not the product's code).
 */
package com.ibm.ws.runtime.service;

import com.ibm.wsspi.runtime.config.ConfigService;

public class VariableMapFactory {

	public static VariableMap createVariableMap(ConfigService service) {
		return new VariableMap(service);
	}
}
