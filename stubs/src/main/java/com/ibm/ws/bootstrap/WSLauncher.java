/*
 * Stand-in for the host application server's launcher (not the product's code).
 */
package com.ibm.ws.bootstrap;

public class WSLauncher {

	public static boolean isZOS() {
		String os = System.getProperty("os.name");
		return os.contains("z/OS") || os.contains("OS/390");
	}
}
