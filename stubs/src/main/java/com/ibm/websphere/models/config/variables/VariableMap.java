/*
 * Stand-in for the host application server's variable map model (not the product's code): a dynamic EMF object
 * of the stand-in config model built by ConfigInit.
 */
package com.ibm.websphere.models.config.variables;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface VariableMap extends EObject {

	EList<VariableSubstitutionEntry> getEntries();
}
