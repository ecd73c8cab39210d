package com.ibm.wbicore.migration.internal.common;

import com.ibm.ejs.ras.Tr;
import com.ibm.ejs.ras.TraceComponent;
import com.ibm.ws.install.configmanager.osutils.PlatformConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * StreamRedirector Reads a stream and writes it out to the logfile as defined 
 * by the StreamRedirectorTarget.
 */
public class StreamRedirector implements Runnable
{
	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = 
	       "\ufffd Copyright IBM Corporation 2009."; //$NON-NLS-1$

	// Reader for the stream that we are processing
	protected BufferedReader _reader;

	// Name of the stream
	protected String _streamName;
	
	// Holds our target
	protected StreamRedirectorTarget _target;
	
	// Our thread
	protected Thread _redirectorThread;
    
    static private final String S_CP1252 = "Cp1252"; //$NON-NLS-1$
    static private final String S_CP850 = "Cp850"; //$NON-NLS-1$
    static private final String S_CP852 = "Cp852"; //$NON-NLS-1$
    static private final String S_CP866 = "Cp866"; //$NON-NLS-1$
    static private final String S_JAVA_FILE_ENCODING_PROPERTY = "file.encoding"; //$NON-NLS-1$
	/**
	 * The tc.
	 */
	private static TraceComponent _tc = Tr.register(StreamRedirector.class, null,
	"com.ibm.wbicore.migration.WBIMigrationPIIMessages"); //$NON-NLS-1$
	
	/**
	 * Constructor. Configures a new StreamRedirector.
	 * 
	 * @param source The InputStream to listen to.
	 * @param sourceName The name for the stream mainly for error reporting.
	 * @param target The StreamRedirectorTarget that will be processing entries from the given 
     *        stream.
	 */	 
	public StreamRedirector(InputStream source, String sourceName, StreamRedirectorTarget target) 
	{	    
        try 
        {
            // The reader charset is chosen from the default locale and platform. The console code
            // page can differ from the JVM default encoding.
            Locale locale = Locale.getDefault();
            // Choose the console code page matching the Windows locale
            if (PlatformConstants.isCurrentPlatformWindows() &&
                (locale.getLanguage().equals("ru") || //$NON-NLS-1$
                 locale.getLanguage().equals(new Locale("ru", "", "").getLanguage()))) //$NON-NLS-1$ //$NON-NLS-2$
            {
                Tr.info(_tc, "OS is windows and Russian detected.");
                // Uses Cp866 on Windows with a Russian locale.
                _reader = new BufferedReader(new InputStreamReader(source, S_CP866) );
            }
            else if (PlatformConstants.isCurrentPlatformWindows() &&
                     (locale.getLanguage().equals("cs") || //$NON-NLS-1$
                      locale.getLanguage().equals(new Locale("cs", "", "").getLanguage()) ||
                      locale.getLanguage().equals("hu") || //$NON-NLS-1$
                      locale.getLanguage().equals(new Locale("hu", "", "").getLanguage()) ||
                      locale.getLanguage().equals("pl") || //$NON-NLS-1$
                      locale.getLanguage().equals(new Locale("pl", "", "").getLanguage()))) //$NON-NLS-1$ //$NON-NLS-2$
            {
                Tr.info(_tc, "OS is windows either Chzec, Hungarian, or Polish detected.");
                // Uses Cp852 on Windows with a Czech, Hungarian or Polish locale.
                _reader = new BufferedReader(new InputStreamReader(source, S_CP852) );            	
            }
            else if (PlatformConstants.isCurrentPlatformWindows() &&
                    System.getProperty(S_JAVA_FILE_ENCODING_PROPERTY).equals(S_CP1252) )
           {
               Tr.info(_tc, "OS is windows and code page is 1252");
               // When file.encoding is Cp1252, the stream is decoded as Cp850 rather than Cp1252.
               _reader = new BufferedReader(new InputStreamReader(source, S_CP850) ); 
           }
            else
            {
                Tr.info(_tc, "Use default code page");
                _reader = new BufferedReader(new InputStreamReader(source) );     
            }
        } 
        catch (UnsupportedEncodingException e) 
        {
            // If a code page is not supported by the runtime, the platform default charset is
            // used.
            Tr.info(_tc, "Problem getting encoding.  Using default");
            _reader = new BufferedReader(new InputStreamReader(source) );
        }
		_streamName = sourceName;
		_target = target;
	}
	
	/**
	 * processLine  Override this method to do something with the line we've found.
	 * 
	 * @param line The next line read from the stream.
	 */	 
	protected void processLine(String line) 
	{
		_target.processLine(line);
	}
	
	/**
	 * processException Override this method to handle any exceptions thrown .
	 * 
	 * @param ex The exception thrown to be processed.
	 */	 
	protected void processException(Exception ex) 
	{
		_target.processException(_streamName, ex);
	}
	
	/**
	 * start Call this method to start a stream redirection.
	 */	 
	public void start() 
	{
		// Reading runs on a separate thread so the caller can keep working while the stream is
		// drained.
		_redirectorThread = new Thread(this);
		_redirectorThread.start();
	}
	
	/**
	 * join  Sometimes this is useful if the code should wait for the stream redirector
     *       to complete its processing.
	 */	 
	public void join() 
	{
		try 
		{
			// An interrupt ends the wait early and is ignored, so the reader thread may still be
			// running afterwards.
			_redirectorThread.join();
		} 
		catch (InterruptedException e) 
		{
			/* Throw away */
		};
	}
	
	/**
	 * run method. Call this method from another thread and it will loop/read from the
     *             given stream until completion and then return or until we get an error.
	 */	 
	public void run() 
	{
		String line;
		while (true) 
		{
			try 
			{
				// A null line means end of stream, which ends the loop normally.
				line = _reader.readLine();
				if (line == null) 
                {
				  break;
                }
				processLine(line);
			} 
			catch (IOException ioex) 
			{
				// The first read error is reported once and ends the loop; no further reads are
				// tried.
				processException(ioex);
				break;
			};
		}
	}
}
