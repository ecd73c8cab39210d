/*
 * Stand-in for the host application server's config repository service (not the product's code):
 * the running server's view of its profile's config, looked up in the service registry.
 */
package com.ibm.ws.runtime.service;

public interface Repository {

	/** The cluster the running server is a member of, or null. */
	String getClusterName();

	String getNodeName();

	/** The config of the running server: its cell, node, server and cluster. */
	ConfigRoot getConfigRoot();
}
