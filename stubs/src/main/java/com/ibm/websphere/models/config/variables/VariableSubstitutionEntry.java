/*
 * Stand-in for the host application server's variable entry model (not the product's code): a dynamic EMF object
 * of the stand-in config model built by ConfigInit.
 */
package com.ibm.websphere.models.config.variables;

import org.eclipse.emf.ecore.EObject;

public interface VariableSubstitutionEntry extends EObject {

	String getSymbolicName();

	String getValue();
}
