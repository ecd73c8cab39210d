/*
 * Stand-in for the host application server's config service factory (not the product's code).
 */
package com.ibm.wsspi.runtime.config;

public class ConfigServiceFactory {

	public static ConfigService createConfigService(String configRoot, String cell, String node, String server) {
		return new ConfigService(configRoot, cell, node, server, null);
	}

	public static ConfigService createConfigService(String configRoot, String cell, String node, String server, String cluster) {
		return new ConfigService(configRoot, cell, node, server, cluster);
	}
}
