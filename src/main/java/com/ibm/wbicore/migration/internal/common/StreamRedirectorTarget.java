package com.ibm.wbicore.migration.internal.common;

/**
 * StreamRedirectorTarget defines the interface for the object that will handle each of the 
 * other actions of redirection. Classes that need to perform their own processing will need to 
 * implement this interface.
 */
public interface StreamRedirectorTarget 
{
	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = 
	       "\ufffd Copyright IBM Corporation 2009."; //$NON-NLS-1$

	/**
	 * Processes a line from the stream.
	 *  
	 * @param line The string that needs to be processed.
	 */	 
	public abstract void processLine(String line);
	
	/**
	 * Process the thrown exceptions for a line from the stream.
	 * 
	 * @param streamName Typically, the stream name that was processed.
	 * @param ex The exception that needs to be processed.
	 */	 
	public abstract void processException(String streamName, Exception ex);
}
