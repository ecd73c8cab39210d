/*
 * Stand-in for the host application server's first-failure data capture (not the product's code):
 * logs the exception with where it was caught.
 */
package com.ibm.ws.ffdc;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FFDCFilter {

	public static void processException(Throwable t, String sourceId, String probeId) {
		Logger.getLogger(FFDCFilter.class.getName()).log(Level.WARNING, "FFDC " + sourceId + " " + probeId, t);
	}
}
