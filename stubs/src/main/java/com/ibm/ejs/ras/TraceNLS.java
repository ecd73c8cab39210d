/*
 * Stand-in for the host application server's message lookup (not the product's code): looks keys
 * up in the named ResourceBundle for the JVM's locale, with the bundle's fallback, and formats them
 * with MessageFormat.
 */
package com.ibm.ejs.ras;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TraceNLS {
	private final String bundleName;

	private TraceNLS(String bundleName) {
		this.bundleName = bundleName;
	}

	/** Never throws: the bundle is looked up when a message is asked for. */
	public static TraceNLS getTraceNLS(String bundleName) {
		return new TraceNLS(bundleName);
	}

	/** @throws MissingResourceException when the bundle or the key is missing */
	public String getString(String key) {
		return ResourceBundle.getBundle(bundleName).getString(key);
	}

	/** The message for key, or defaultText when the key is missing, formatted with args. */
	public String getFormattedMessage(String key, Object[] args, String defaultText) {
		String pattern;
		try {
			pattern = getString(key);
		} catch (MissingResourceException e) {
			pattern = defaultText;
		}
		return MessageFormat.format(pattern, args);
	}
}
