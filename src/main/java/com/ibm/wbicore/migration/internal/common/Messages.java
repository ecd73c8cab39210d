package com.ibm.wbicore.migration.internal.common;

import com.ibm.ejs.ras.TraceNLS;

import java.util.MissingResourceException;

/**
 *  Messages defines a number of string values used throughout the application.
 *  Separating this out helps to centralize things in the former case and to allow for various
 *  translations and provides an easier way to manage a variable set of output without embedding
 *  the references throughout the programs.
 */
public class Messages 
{
	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = 
	       "\ufffd Copyright IBM Corporation 2009."; //$NON-NLS-1$

	/**
	 * NLS bundle resource for the migration logging.
	 */
	private static final TraceNLS GLOBAL_NLS_BUNDLE = TraceNLS.getTraceNLS(
			"com.ibm.wbicore.migration.WBIMigrationPIIMessages"); //$NON-NLS-1$;

	/** 
	 * Gets a message from the NLS bundle by the given key.
	 * 
	 * @param key The message key.
	 */
	public static String getMessage(String key) 
	{
		// A missing key does not throw to the caller; it returns a readable placeholder naming the
		// key instead.
		try 
		{
			return GLOBAL_NLS_BUNDLE.getString(key);
		} 
		catch (MissingResourceException e) 
		{
			// The placeholder embeds the key so a missing translation can be traced from the
			// output itself.
			return new StringBuffer("Missing NLS message for key: '").append(
					key).append("'").toString();
		}
	}

	/**
	 * Returns the formatted message for the given key.
	 * 
	 * @param key
	 *            The NLS string key.
	 * @param param
	 *            The parameter that is used to replace the '{0}' token.
	 * @return Returns the message string.
	 */
	public static String getFormattedMessage(String key, Object param) 
	{
		// Wraps the single parameter in a one-element array so it fills the '{0}' token through
		// the array overload.
		return getFormattedMessage(key, new Object[] { param });
	}

	/**
	 * Returns the formatted message for the given key.
	 * 
	 * @param key
	 *            The NLS string key.
	 * @param params
	 *            The parameters that is used to replace the '{0}' token.
	 * @return Returns the message string.
	 */
	public static String getFormattedMessage(String key, Object[] params) 
	{
		// The fallback text passed here is returned by the bundle when the key cannot be found.
		return GLOBAL_NLS_BUNDLE.getFormattedMessage(key, params,
				new StringBuffer("Missing NLS message for key: ").append(key)
						.append("'").toString());
	}

	/**
	 * Returns the formatted message for the given key.
	 * 
	 * @param key
	 *            The NLS string key.
	 * @param params
	 *            The parameters that is used to replace the '{0}' token.
	 * @param defaultMsg
	 *            The message to use if the requested key is not found.
	 * @return Returns the message string.
	 */
	public static String getFormattedMessage(String key, Object[] params,
			String defaultMsg) 
	{
		// The caller supplies the fallback, which lets it show its own wording when the key is
		// missing.
		return GLOBAL_NLS_BUNDLE.getFormattedMessage(key, params, defaultMsg);
	}
}
