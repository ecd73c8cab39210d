/*
 * Stand-in for the host application server's trace API (not the product's code): entry and debug
 * records go to the component's java.util.logging logger at FINER and FINE, info records at CONFIG:
 * they are trace, shown only when that logger's level is lowered.
 */
package com.ibm.ejs.ras;

import java.util.Arrays;
import java.util.logging.Level;

public class Tr {

	public static TraceComponent register(Class<?> aClass, String group, String bundleName) {
		return new TraceComponent(aClass.getName(), bundleName);
	}

	public static void entry(TraceComponent tc, String method) {
		tc.logger.logp(Level.FINER, tc.logger.getName(), method, "ENTRY");
	}

	public static void entry(TraceComponent tc, String method, Object data) {
		tc.logger.logp(Level.FINER, tc.logger.getName(), method, "ENTRY "
				+ (data instanceof Object[] ? Arrays.toString((Object[]) data) : String.valueOf(data)));
	}

	public static void debug(TraceComponent tc, String message) {
		tc.logger.fine(message);
	}

	public static void info(TraceComponent tc, String message) {
		tc.logger.config(message);
	}
}
