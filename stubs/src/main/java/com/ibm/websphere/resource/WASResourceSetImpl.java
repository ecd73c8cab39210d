/*
 * Stand-in for the host application server's resource set (not the product's code): a plain EMF
 * resource set, with the stand-in config model registered so that *.xml documents load.
 */
package com.ibm.websphere.resource;

import com.ibm.websphere.models.config.init.ConfigInit;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class WASResourceSetImpl extends ResourceSetImpl {

	public WASResourceSetImpl() {
		ConfigInit.init();
		getResourceFactoryRegistry().getExtensionToFactoryMap().put("xml", ConfigInit.DOCUMENTS);
	}
}
