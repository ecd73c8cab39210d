/*
 * Stand-in for the host application server's service registry (not the product's code): the
 * services the host registers, by type.
 */
package com.ibm.wsspi.runtime.service;

import java.util.HashMap;
import java.util.Map;

public class WsServiceRegistry {
	private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

	public static void addService(Class<?> type, Object service) {
		SERVICES.put(type, service);
	}

	/** The service of the type; throws when none is registered. */
	public static Object getService(Object caller, Class<?> type) throws Exception {
		Object service = SERVICES.get(type);
		if (service == null) {
			throw new IllegalStateException("No " + type.getName() + " service is registered.");
		}
		return service;
	}
}
