package com.ibm.wbicore.migration.internal.common;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.common.Constants;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.Filter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

/**
 * MigrationLogger wraps the java Logger implementation and allows us to have a single location 
 * for all of the logging that needs to happen. The implementation of this class will be able to be 
 * enhanced over time without modifying the use calls within the project. Currently, this just wraps 
 * basic functions and publishes those methods for use within the project's code base.
 */
public class MigrationLogger 
{
	/** Copyright notice. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009."; //$NON-NLS-1$

	// Static entity for the class to write messages out to the streams
	/** Track if we have been initialized. */
	private static boolean initialized = false;

	/** LOGGER object. */
	private static Logger LOGGER = Logger.getLogger("com.ibm.wbicore.migration"); //$NON-NLS-1$
	
	/** Log file name. */
	protected static String _logFileName = null;

	/** Error file name. */
	protected static String _errorFileName = null;

	/** Trace file name. */
	protected static String _traceFileName = null;

	/** Log file handler. */
	protected static FileHandler logHandler;
	
	/** Error file handler. */
	protected static FileHandler errorHandler;
	
	/** Trace file handler. */
	protected static FileHandler traceHandler;
	
	/** Entry string value. */
	private static final String ENTRY = "ENTRY"; //$NON-NLS-1$
	
	/** Return string value. */
	private static final String RETURN = "RETURN"; //$NON-NLS-1$
	
	/**
	 * Sets the trace filename.
	 * 
	 * @param traceFile The trace filename to be set.
	 */
	public static void setTraceFile(String traceFile) 
	{
		_traceFileName = traceFile;
	}
	
	/**
	 * Checks to see if the LOGGER has been initialized.
	 * 
	 * @return True if initialized, false otherwise.
	 */
	public static boolean isInitialized() 
	{
		return initialized;
	}
	
	/**
	 * Creates a MigrationLogger with the specified parameters.
	 * 
	 * @param logFileName The name of the logfile to be created.
	 * @param append Whether to append to an existing file or clear the file and 
     *        start with a fresh version.
	 * @throws MigrationException On any errors.
	 */
	public MigrationLogger(String logFileName, String append) throws MigrationException 
	{
		// Any text other than "true", ignoring case, gives false; a null string also gives false.
		boolean appendFlag = new Boolean(append).booleanValue();
		initialize(logFileName, appendFlag);
	}
	
	/**
	 * Initialize the logging functionality from a specified log file name.
	 * 
	 * @param logFileName The name of the log file.
	 * @param append Whether to append to an existing file or clear and start fresh.
	 * @throws MigrationException On any errors.
	 */
	public static void initialize(String logFileName, boolean append) throws MigrationException 
	{
		
		// See if we need to set the filename
		if (logFileName != null) 
		{
			// The name is stored before any validation, so it is kept even if handler creation
			// fails below.
			_logFileName = logFileName;
		} 
		else if (logFileName == null) 
		{
			// A null name leaves the logger uninitialized and adds no handlers.
			return;
		}

		try 
		{
			// Determine the log filename
			// This assumes that all logfiles should end with proper extension
			if (!logFileName.endsWith("log")) //$NON-NLS-1$
			{
				// The check is only for the "log" suffix, without a dot; "run" becomes "run.log",
				// while "migration.log" is kept as is.
				_logFileName = logFileName + "." + "log"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			else
			{
				_logFileName = logFileName;
			}
			
			// initialize the log files that we'll need (log, errors and trace)
			cleanupHandlers();
			logHandler = new FileHandler(_logFileName, append);
			// One formatter instance is shared by the log, error and trace handlers, so all three
			// files have the same line layout.
			MyFormatter formatter = new MyFormatter(append);
			logHandler.setFormatter(formatter);
			// Add the handler to the log
			LOGGER.addHandler(logHandler);
			// Only INFO and above go to this file
			logHandler.setLevel(Level.INFO);
			
			// Determine error log filename
			if (!logFileName.endsWith("log")) //$NON-NLS-1$
			{
				_errorFileName = logFileName + "." + "error"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			else
			{
				// Replaces the last three characters; "migration.log" gives "migration.error". A
				// name like "changelog" gives "changeerror".
				_errorFileName = logFileName.substring(0, logFileName.length()-3) + "error"; //$NON-NLS-1$
			}
			
			// Determine trace log filename (if not set already)
			if (_traceFileName == null)
			{
				if (!logFileName.endsWith("log")) //$NON-NLS-1$
				{
					_traceFileName = logFileName + "." + "trace"; //$NON-NLS-1$ //$NON-NLS-2$
				}
				else
				{
					// A trace name set earlier through setTraceFile is kept; only a missing one is
					// derived, for example "migration.log" gives "migration.trace".
					_traceFileName = logFileName.substring(0, logFileName.length()-3) + "trace"; //$NON-NLS-1$
				}
			}
			
			// Initialize error file
			errorHandler = new FileHandler(_errorFileName, append);
			errorHandler.setFormatter(formatter);
			// The error file receives WARNING and SEVERE records only.
			errorHandler.setLevel(Level.WARNING);
			LOGGER.addHandler(errorHandler);

			// Initialize trace file
			traceHandler = new FileHandler(_traceFileName, append);
			traceHandler.setFormatter(formatter);
			LOGGER.addHandler(traceHandler);
			// Trace output is off by default; setLogLevel enables it
			// when a fine-grained level is requested
			traceHandler.setLevel(Level.OFF);
			// a logger initialized again keeps the trace level it had
			if (LOGGER.getLevel() != null)
			{
				setLogLevel(LOGGER.getLevel());
			}
			
			// Done; the records now go to these files and the console handler, not also to the
			// root logger's console
			initialized = true;
			LOGGER.setUseParentHandlers(false);
		} 
		catch (Exception ex) 
		{
			// The failure is printed to stderr before being rethrown, so it is visible even when
			// no log file could be opened.
			System.err.println(Messages.getFormattedMessage(
					"MigrationLogger.error", //$NON-NLS-1$
					new String[] { _logFileName, ex.getMessage() }));
			ex.printStackTrace();
			throw new MigrationException(ex); 
		}
	}
	
	/**
	 * Adds the system output (i.e. stdout) as a logger to the MigrationLogger
	 * so that output is shown while still being logged to the log files.
	 */         
    public static void addSystemOutHandler() 
    {
    	// Console output uses the short formatter and shows INFO and above, independent of the
    	// file handlers. Each record is flushed as it is written, so it shows at once.
    	StreamHandler sh = new StreamHandler(System.out, new ConsoleFormatter())
    	{
    		public synchronized void publish(LogRecord record)
    		{
    			super.publish(record);
    			flush();
    		}
    	};
    	sh.setLevel(Level.INFO);
        LOGGER.addHandler(sh);
	}
    	
	/**  
     * Set logging level.
     *
     * @param newLevel The level to set the root logger at.
     * 
     */         
    public static void setLogLevel(Level newLevel) 
    {                  
    	// Only enable the trace file for fine-grained levels
    	if (newLevel.equals(Level.ALL) || 
    		newLevel.equals(Level.FINE) ||
			newLevel.equals(Level.FINER) ||
			newLevel.equals(Level.FINEST))
    	{
	    	// The trace file opens only for ALL, FINE, FINER or FINEST; a coarser level leaves its
	    	// current setting unchanged. This needs initialize to have succeeded, because
	    	// traceHandler is null until then.
	    	traceHandler.setLevel(newLevel);
    	}
		// The logger level filters ahead of every handler, so a handler level lower than this has
		// no effect.
		LOGGER.setLevel(newLevel);
    }

	/**  
	 * Checks if a messages will be logged.
	 * 
	 * @param level The level to check against.
	 * @return True if logged, false otherwise.
	 */         
	public static boolean isLoggable(Level level) 
	{
		return LOGGER.isLoggable(level);
	}

	/**
	 * Logs entry into a method.
	 *
	 * @param sourceClass The class the method resides in.
	 * @param sourceMethod The method that is being entered.
	 */ 
	public static void entering(String sourceClass, String sourceMethod) 
	{
		LOGGER.entering(sourceClass, sourceMethod);
	}

	/**
	 * Logs entry into a method along with any parameters passed in.
	 * 
	 * @param sourceClass The class the method resides in.
	 * @param sourceMethod The method that is being entered.
	 * @param parameter The params that are being passed into the entering method.
	 */         
	public static void entering(String sourceClass, String sourceMethod, Object parameter) 
	{
		LOGGER.entering(sourceClass, sourceMethod, parameter);
	}

	/**
	 * Logs the exiting of a method.
	 *
	 * @param sourceClass The class the method resides in.
	 * @param sourceMethod The method that was exiting.
	 */         
	public static void exiting(String sourceClass, String sourceMethod) 
	{
		LOGGER.exiting(sourceClass, sourceMethod);
	}

	/**
	 * Logs the exiting of a method and the results from that method.
	 * 
	 * @param sourceClass The class the method resides in.
	 * @param sourceMethod The method that was exiting.
	 * @param result The result from that method.
	 */         
	public static void exiting(String sourceClass, String sourceMethod, Object result) 
	{
		LOGGER.exiting(sourceClass, sourceMethod, result);
	}

	/**
	 * Logs a plain message.
	 * 
	 * @param level The level to log.
	 * @param sourceClass The class that is logging.
	 * @param sourceMethod The method that is logging.
	 * @param message The message to be logged.
	 */         
	public static void logp(Level level, String sourceClass, String sourceMethod, String message) 
	{
		LOGGER.logp(level, sourceClass, sourceMethod, message);
	}
	
	
	/**
	 * Logs an error message.
	 * 
	 * @param level The level at which to log the message.
	 * @param sourceClass The class that is logging.
	 * @param sourceMethod The method that is logging.
	 * @param message The message to be logged.
	 * @param t The throwable that occurred.
	 */         
	public static void logp(Level level, String sourceClass, String sourceMethod, String message, Throwable t) 
	{
		LOGGER.logp(level, sourceClass, sourceMethod, message, t);
	}

	/**
	 *  Logs error message with a certain level of message priority between warn and fatal.
	 *  
	 *  @param inlevel The level that the message will be written as.
	 *  @param sourceClass The source class for the message.
	 *  @param sourceMethod The source method for the message.
	 *  @param message The message to be written.
	 */
	public void logp(String inlevel, String sourceClass, String sourceMethod, String message) 
	{
		// The match ignores case. An unrecognized name, such as "trace", stays at ALL.
		Level level = Level.ALL;
		if (inlevel.equalsIgnoreCase("debug")) 
		{
			level = Level.FINE;
		}
		if (inlevel.equalsIgnoreCase("info")) 
		{
			level = Level.INFO;
		}
		if (inlevel.equalsIgnoreCase("warning")) 
		{
			level = Level.WARNING;
		}
		if (inlevel.equalsIgnoreCase("error")) 
		{
			level = Level.SEVERE;
		}
		if (inlevel.equalsIgnoreCase("critical")) 
		{
			level = Level.SEVERE;
		}

		LOGGER.logp(level, sourceClass, sourceMethod, message);
	}
	
	/**
	 * Logs a message at the specified level.
	 * 
	 * @param level The level at which to log the message.
	 * @param message The message to be logged.
	 */
	public static void log(Level level, String message) 
	{
		LOGGER.log(level, message);
	}

	/** 
	 * Logs a message at the specified level.
	 * 
	 * @param level The level at which to log the message.
	 * @param message The message to be logged.
	 * @param params Parameters to the message (optional, may be null or empty array if not required)
	 */
	public static void log(Level level, String message, Object[] params) 
	{
		LOGGER.log(level, message, params);
	}
	
	/**
	 * Logs a message and a throwable at the specified level.
	 * 
	 * @param level The level at which to log the message.
	 * @param message The message to be logged.
	 * @param t The throwable to be logged.
	 */
	public static void log(Level level, String message, Throwable t) 
	{
		LOGGER.log(level, message, t);
	}
	
	/**
	 * Flushes the buffers for all of the associated handlers.
	 */
	public static void flush() 
	{
		// Flushes every handler attached to the logger, including a console handler added by
		// addSystemOutHandler.
		Handler[] handlers = LOGGER.getHandlers();
		for (int index=0; index < handlers.length; index++)
		{
			handlers[index].flush();
		}
	}
	
	/**
	 * Returns the filename of the log file for the migration.
	 * 
	 * @return The filename of the log file for the migration.
	 */
	public static String getLogFileName()
	{
		return _logFileName;
	}
	
	/**
	 * MyFormatter formats the log output in a standard manner. 
	 * 
	 */
	private static class MyFormatter extends SimpleFormatter 
	{
		/** Whether this is a scripting client. */
		private boolean scriptInvocation = false;
		
		/**
		 * Constructor.
		 * 
		 * @param append Whether to append to an existing file.
		 */
		public MyFormatter(boolean append)
		{
			scriptInvocation = append;
		}
		
		/**
		 * Formats the record information.
		 * 
		 * @param record The log record to format.
		 * @return The log record formatted.
		 */         
		public String format(LogRecord record)
		{
			StringBuffer message = new StringBuffer();
			
			// Add prefix for scriptInvocation
			if (scriptInvocation && 
			   ! new File(MigrationLogger._logFileName).getName().startsWith("BPMMigrateProfile"))
			{
				message.append("  [wsadmin] "); //$NON-NLS-1$
			}
			
			// Add the formatted date
			message.append("["); //$NON-NLS-1$
			message.append(formatDate());
			message.append("] "); //$NON-NLS-1$
			
			// Add source ClassName
			if (record.getMessage() == null)
			{
				// A null message is replaced with a generic unexpected-error text, because the
				// steps below read the message without a null check.
				record.setMessage(Messages.getMessage("WBIUpgradeBase.unexpected_error"));
			}
			message.append(formatSourceClass(record.getSourceClassName()) +
						   " "); //$NON-NLS-1$
			
			// Add the Level indicator
			// Entry and exit messages are marked with > and < instead of a level
			if (record.getMessage().contains(ENTRY))
			{
				message.append("> "); //$NON-NLS-1$
			}
			else if (record.getMessage().contains(RETURN))
			{
				message.append("< "); //$NON-NLS-1$
			}
			else
			{
				if (scriptInvocation && 
				   ! new File(MigrationLogger._logFileName).getName().startsWith("BPMMigrateProfile"))
				{
					message.append(formatLevel(record.getLevel().getName()));
				}
				else
				{
					// Without scripting, the level is shortened to its first letter, for example
					// "I" for INFO or "S" for SEVERE.
					message.append(record.getLevel().getName().charAt(0) + " "); //$NON-NLS-1$
				}
			}
			
			// Add source method
			message.append(formatSourceMethod(record.getSourceMethodName()) +
						   "  "); //$NON-NLS-1$

			// Add the message
			message.append(resolveMessage(record));
			
			// Append platform line separator
			message.append(Constants.NL);
			
			// if there's a throwable write out the stack trace
			Throwable throwable = record.getThrown();
			if (throwable != null)
			{
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				throwable.printStackTrace(pw);

				message.append(sw.toString());
				message.append(Constants.NL);
			}
			
			// Convert StringBuffer to String
			return message.toString();
		}
		
		// Format the class name and set it to 30 chars long
		/**
		 * Formats the class name from the source log record so that it is aligned properly.
		 * 
		 * @param name The source class name for the logger.
		 * @return The class name formatted.
		 */
		private String formatSourceClass(String name)
		{
			String classname = name;
			if (classname == null)
			{
				classname = ""; //$NON-NLS-1$
			}
			// Strip off the package information
			int lastIndex = classname.lastIndexOf('.');
			// Keeps only the text after the last dot; "a.b.Foo" gives "Foo".
			if (lastIndex > 0) 
			{
				classname = classname.substring(lastIndex + 1);
			}
			// Set to 30 chars long
			if (classname.length() > 30)
			{
				classname = classname.substring(0, 30);
			}
			else 
			{
				// Pads the class name to exactly 30 characters so the columns line up; longer
				// names are cut to 30.
				int spacesNeeded = 30 - classname.length();
				for ( int i=0; i < spacesNeeded; i++ )
				{
					classname += " "; //$NON-NLS-1$
				}
			}
			return classname;
		}
		
		/**
		 * Formats the source method from the log record.
		 * 
		 * @param name The name of the source method where the log was created.
		 * @return The source method formatted.
		 */
		private String formatSourceMethod(String name)
		{
			String methodName = name;
			if (methodName.length() > 30)
			{
				methodName = methodName.substring(0, 30);
			}
			else
			{
				int spacesNeeded = 30 - methodName.length();
				for (int i=0; i < spacesNeeded; i++) 
				{
					methodName += " "; //$NON-NLS-1$
				}
			}
			return methodName;
		}
		
		/**
		 * Formats the level string from the log record into a fixed string length.
		 * 
		 * @param name The level name for the log record.
		 * @return The log level formatted.
		 */
		private String formatLevel(String name)
		{
			String level = name;
			// Add 12 pad after the level - long enough to accomodate for all of the
			// longer values
			int spacesNeeded = 12 - level.length();
			for (int i=0; i < spacesNeeded; i++)
			{
				level += " "; //$NON-NLS-1$
			}
			return level;
		}
		
		/**
		 * Formats the current date for the log message.
		 * 
		 * @return The date formatted.
		 */
		private String formatDate() 
		{
			// The date format follows the default locale, with a short date and a long time.
			DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.LONG);
			return df.format(new Date());
		}
		
		/**
		 * Resolves the log record message for formatting.
		 * 
		 * @param record The record whose message we need to resolve.
		 * @return The resolved message.
		 */
		private String resolveMessage(LogRecord record)
		{
			// Perform any parameter substituion - if necessey
			// and then return the message
			String message = record.getMessage();
			// Substitution runs only for messages starting with ENTRY or RETURN. The length checks
			// guard the substring calls.
			if ((message.length() > 4 && message.substring(0, 5).equals(ENTRY)) ||
				(message.length() > 5 && message.substring(0, 6).equals(RETURN)))
			{
				Object[] params = record.getParameters();
				if (params != null)
				{
					for (int i=0; i < params.length; i++)
					{
						// Replace the next '0' placeholder character with the parameter
						int index = message.indexOf('0');
						// Each parameter replaces the first remaining '0' character in turn.
						message = message.substring(0, index) + String.valueOf(params[i]) +
								  message.substring(index+1);
					}
				}
			}
			return message;
		}
	}
	
	/**
	 * ConsoleFormatter formats the log output in a standard manner for the
	 * console.
	 * 
	 */
	private static class ConsoleFormatter extends SimpleFormatter 
	{
		/**
		 * Formats the record information.
		 * 
		 * @param record The log record to format.
		 * @return The log record formatted.
		 */         
		public String format(LogRecord record)
		{
			StringBuffer message = new StringBuffer();
			
			// Add the message
			message.append(resolveMessage(record));
			
			// Append platform line separator
			message.append(Constants.NL);
			
			// Convert StringBuffer to String
			return message.toString();
		}
		
		/**
		 * Resolves the log record message for formatting.
		 * 
		 * @param record The record whose message we need to resolve.
		 * @return The resolved message.
		 */
		private String resolveMessage(LogRecord record)
		{
			// Perform any parameter substituion - if necessey
			// and then return the message
			String message = record.getMessage();
			// Uses the same ENTRY/RETURN substitution as the file formatter, so console and file
			// text match.
			if ((message.length() > 4 && message.substring(0, 5).equals(ENTRY)) ||
				(message.length() > 5 && message.substring(0, 6).equals(RETURN)))
			{
				Object[] params = record.getParameters();
				if (params != null)
				{
					for (int i=0; i < params.length; i++)
					{
						// Replace the next '0' placeholder character with the parameter
						int index = message.indexOf('0');
						message = message.substring(0, index) + String.valueOf(params[i]) +
								  message.substring(index+1);
					}
				}
			}
			return message;
		}
	}
	
	/**
	 * ErrorFilter filters out any messages that we don't want going into the error file.
	 * For now, just one level should do.
	 */
	private static class ErrorFilter implements Filter
	{
		/**
		 * Return true if the error message is allowed.
		 * 
		 * @param record The log record to filter.
		 * @return True if allowed, false otherwise.
		 */
		public boolean isLoggable(LogRecord record)
		{
			LogRecord inRecord = record;
			if (inRecord.getLevel() == Level.SEVERE)
			{
				return true;
			}
			return false;
		}
	}
	
	/**
	 * Cleanup the handlers that have been attached to this logger.
	 */
	public static void cleanupHandlers()
	{
		// Each handler is closed before it is removed, so buffered output is written to its file.
		// Null handlers from a skipped or failed initialize are passed over.
		if (logHandler != null)
		{
			logHandler.close();
			LOGGER.removeHandler(logHandler);
		}
		if (errorHandler != null)
		{
			errorHandler.close();
			LOGGER.removeHandler(errorHandler);
		}
		if (traceHandler != null)
		{
			traceHandler.close();
			LOGGER.removeHandler(traceHandler);
		}
	}
	
	/**
	 * main
	 * 
	 * @param args Just in case.
	 * 
	 * @throws Exception for testing
	 */
	public static void main(String[] args) throws Exception
	{
		MigrationLogger.initialize("c:\\test.log", false);
		addSystemOutHandler();
		flush();
		setLogLevel(Level.ALL);
		log(Level.ALL, "test message1");
		log(Level.SEVERE, "test message2");
		log(Level.WARNING, "test message3");
		log(Level.INFO, "Info Test");
	}
}
