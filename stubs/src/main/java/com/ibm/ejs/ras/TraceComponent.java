/*
 * Stand-in for the host application server's trace API (not the product's code): a registered
 * trace component, backed by a java.util.logging logger named after the registering class.
 */
package com.ibm.ejs.ras;

import java.util.logging.Logger;

public class TraceComponent {
	final Logger logger;

	TraceComponent(String name, String bundleName) {
		logger = Logger.getLogger(name);
	}
}
