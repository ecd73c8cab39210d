/*
 * Stand-in for the host application server's security model (not the product's code): a dynamic EMF object
 * of the stand-in config model built by ConfigInit.
 */
package com.ibm.websphere.models.config.security;

import org.eclipse.emf.ecore.EObject;

public interface Security extends EObject {

	boolean isEnabled();

	UserRegistry getActiveUserRegistry();
}
