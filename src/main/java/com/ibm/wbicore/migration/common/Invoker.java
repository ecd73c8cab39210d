/*
 * Runs an external command, waits for it to finish and returns its exit code. StreamRedirector
 * threads read the command's stdout and stderr and call back into processLine and
 * processException. Those callbacks copy the output to the supplied stream and print a dot per
 * line as progress. A string command is first split by tokenize, while an array is passed through
 * as given. Each run closes the stream when it finishes, and any failure is wrapped in
 * MigrationException.
 */
package com.ibm.wbicore.migration.common;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.internal.common.StreamRedirector;
import com.ibm.wbicore.migration.internal.common.StreamRedirectorTarget;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public class Invoker implements StreamRedirectorTarget {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009."; //$NON-NLS-1$

	private OutputStream out = null;

	public Invoker(OutputStream inOS) {
		out = inOS;
	}

	public Invoker(OutputStream inOS, Object enableDebug) {
		out = inOS;
	}

		

	public int exec(String command) throws MigrationException {
		return execImpl(command, null);
	}
	
	public int exec(String[] command) throws MigrationException {
		return execImpl(command);
	}

	private int execImpl(String command, String name) throws MigrationException {
		int result = 0;
		try {
			Runtime runtime = Runtime.getRuntime();
			Process process = runtime.exec(tokenize(command));

			InputStream stdout = process.getInputStream();
			StreamRedirector stdoutFilter = new StreamRedirector(stdout,
					"STDOUT", this); //$NON-NLS-1$
			stdoutFilter.start();

			InputStream stderr = process.getErrorStream();
			StreamRedirector stderrFilter = new StreamRedirector(stderr,
					"STDERR", this); //$NON-NLS-1$
			stderrFilter.start();
			// The process is awaited first, then both reader threads are joined, so all output has
			// reached the stream before it is closed.
			process.waitFor();
			stdoutFilter.join();
			stderrFilter.join();

			if (out != null) {
				out.close();			
			}
			// Ends the row of progress dots; only the string form prints this newline.
			System.out.println();
			
	        result = process.exitValue();

		} catch (Throwable t) {
			throw new MigrationException(t);
		}

		return result;
	}
	
	/**
	 * Splits a command line on blanks outside double quotes and drops the quotes, so a quoted path
	 * holding a space stays one argument.
	 */
	private static String[] tokenize(String command) {
		java.util.List<String> args = new java.util.ArrayList<String>();
		StringBuilder arg = new StringBuilder();
		boolean quoted = false, inArg = false;
		// Example: run "C:\My Dir\a.bat" x gives run, C:\My Dir\a.bat and x. A run of blanks adds
		// nothing, because inArg is already false. A quote marks an argument as started, so ""
		// yields an empty argument.
		for (char c : command.toCharArray()) {
			if (c == '"') {
				quoted = !quoted;
				inArg = true;
			} else if (Character.isWhitespace(c) && !quoted) {
				if (inArg) {
					args.add(arg.toString());
				}
				arg.setLength(0);
				inArg = false;
			} else {
				arg.append(c);
				inArg = true;
			}
		}
		// Adds the final argument, which has no trailing blank to close it; after an unmatched
		// quote, the rest of the line forms that argument.
		if (inArg) {
			args.add(arg.toString());
		}
		return args.toArray(new String[args.size()]);
	}

	private int execImpl(String[] command) throws MigrationException {
		int result = 0;
		try {
			Runtime runtime = Runtime.getRuntime();
			Process process = runtime.exec(command);

			InputStream stdout = process.getInputStream();
			StreamRedirector stdoutFilter = new StreamRedirector(stdout,
					"STDOUT", this); //$NON-NLS-1$
			stdoutFilter.start();

			InputStream stderr = process.getErrorStream();
			StreamRedirector stderrFilter = new StreamRedirector(stderr,
					"STDERR", this); //$NON-NLS-1$
			stderrFilter.start();
			process.waitFor();
			stdoutFilter.join();
			stderrFilter.join();

			if (out != null) {
				out.close();			
			}
			
	        result = process.exitValue();

		} catch (Throwable t) {
			throw new MigrationException(t);
		}

		return result;
	}

	/**
	 * Called by both reader threads for each line, which is written to the stream with a newline
	 * and flushed. A write failure is ignored so the reader keeps draining the process output.
	 */
	public void processLine(String line) {
		System.out.print(".");
		if (out != null) {
			try {
				out.write(line.getBytes());
				out.write('\n');
				out.flush();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Records a reader thread's failure as its text followed by its stack trace; this does nothing
	 * when no stream was given.
	 */
	public void processException(String streamID, Exception e) {
		if (out == null) {
			return;
		}
		try {
			out.write(e.toString().getBytes());
			out.write('\n');
			e.printStackTrace(new PrintStream(out));
			out.flush();
		} catch (IOException ex) {
		}
	}
}
