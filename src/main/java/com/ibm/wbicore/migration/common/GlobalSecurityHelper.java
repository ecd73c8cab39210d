/*
 * Reads a cell's security.xml through EMF and records whether global security is enabled and, when
 * it is, the server id and password of the active user registry. The constructor runs init at
 * once, so the getters report what that load found. init only sets the fields and never resets
 * them. If the file is empty or loading throws, the fields keep their defaults: security disabled
 * and both credentials null.
 */
package com.ibm.wbicore.migration.common;

import com.ibm.ejs.ras.Tr;
import com.ibm.ejs.ras.TraceComponent;
import com.ibm.websphere.models.config.security.Security;
import com.ibm.websphere.models.config.security.UserRegistry;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This helper determines the global security configuration of a cell (used to determine if we must supply credentials).
 */
public class GlobalSecurityHelper {
	
	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corporation 2009."; //$NON-NLS-1$
	private static TraceComponent _tc = Tr.register(GlobalSecurityHelper.class, null,
    "com.ibm.wbicore.migration.WBIMigrationPIIMessages");
	
	private String username = null;
	private String password = null;
	private boolean globalSecurityEnabled = false;
	
	public GlobalSecurityHelper(URI cellURI) {
		init(cellURI);
	}
	
	public String getUsername() {
		return username;
	}
	
	public String getPassword() {
		return password;
	}
	
	public boolean isGlobalSecurityEnabled() {
		return globalSecurityEnabled;
	}

	public void init(URI cellUri) {
		Tr.entry(_tc,"init");
        Resource resource = null;
        EList extent = null;
        URI uri = null;
        try {
            // Builds the path to the file named security.xml directly under the cell URI.
            uri = cellUri.appendSegment("security");
            uri = uri.appendFileExtension("xml");
            resource = Utilities.loadResource(uri);
            Map options = new HashMap();
            resource.load(options);
            extent = resource.getContents();
            // An empty resource means there is no Security object to inspect, so the helper keeps
            // reporting security as disabled.
            if (extent.size() == 0) {
                // Nothing to read, so return
                Tr.debug(_tc,"Global security settings could not be detected because the security file was not found: "+uri);
                return;
            }
        }
        catch (Exception ex) {
            // A failed load is printed and otherwise ignored, leaving the default disabled state
            // in place.
            ex.printStackTrace();
            return;
        }

        // The first root object of the resource is taken as the cell's Security model.
        Security security = (Security) extent.get(0);
        if (security.isEnabled()) {
        	globalSecurityEnabled = true;
        	// Credentials are read only when security is enabled; they come from the active
        	// registry's server identity.
        	UserRegistry userRegistry = security.getActiveUserRegistry();
        	username = userRegistry.getServerId();
        	password = userRegistry.getServerPassword();
        }
	}
}
