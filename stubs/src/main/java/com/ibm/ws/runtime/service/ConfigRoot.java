/*
 * Stand-in for the host application server's config root (not the product's code).
 */
package com.ibm.ws.runtime.service;

import org.eclipse.emf.ecore.resource.Resource;

public interface ConfigRoot {

	/**
	 * The document at the scope of the given type (0 cell, 2 cluster, 3 node, 4 server) as an EMF
	 * resource; empty when the file does not exist.
	 */
	Resource getResource(int type, String document) throws Exception;
}
