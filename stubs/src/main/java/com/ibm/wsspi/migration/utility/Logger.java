/*
 * Stand-in for the host application server's migration framework (not the product's code): the
 * migration log, one "LEVEL: message" line per entry.
 */
package com.ibm.wsspi.migration.utility;

import java.io.PrintStream;

public class Logger {
	public enum Level { INFORMATION, WARNING, ERROR }

	private final PrintStream out;

	public Logger(PrintStream out) {
		this.out = out;
	}

	public void println(Level level, String message) {
		out.println(level + ": " + message);
	}

	public void println(Level level, String message, Throwable cause) {
		println(level, message + ": " + cause);
	}
}
