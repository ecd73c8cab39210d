/*
 * Stand-in for the host application server's server index model (not the product's code): a dynamic EMF object
 * of the stand-in config model built by ConfigInit.
 */
package com.ibm.websphere.models.config.serverindex;

import org.eclipse.emf.ecore.EObject;

public interface ServerIndex extends EObject {

	String getHostName();
}
