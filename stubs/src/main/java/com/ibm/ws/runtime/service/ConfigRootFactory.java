/*
 * Stand-in for the host application server's config root factory (not the product's code): loads
 * the documents under <configDir>/cells/<cell>/... as EMF resources of the stand-in config model.
 */
package com.ibm.ws.runtime.service;

import com.ibm.websphere.resource.WASResourceSetImpl;
import com.ibm.wsspi.runtime.config.ConfigServiceFactory;
import java.io.File;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class ConfigRootFactory {

	public static ConfigRoot createConfigRoot(String configDir, String cell, String node, String server, String cluster) {
		return (type, document) -> {
			String path = ConfigServiceFactory.createConfigService(configDir, cell, node, server, cluster)
					.createScope(type).getAbsolutePath(document);
			ResourceSet set = new WASResourceSetImpl();
			Resource resource = set.createResource(URI.createFileURI(path));
			if (new File(path).isFile()) {
				resource.load(set.getLoadOptions());
			}
			return resource;
		};
	}
}
