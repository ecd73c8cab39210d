/*
 * Stand-in for the host application server's platform constants (not the product's code).
 */
package com.ibm.ws.install.configmanager.osutils;

public class PlatformConstants {

	public static boolean isCurrentPlatformWindows() {
		return System.getProperty("os.name").startsWith("Windows");
	}
}
