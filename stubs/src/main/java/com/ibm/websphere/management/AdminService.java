/*
 * Stand-in for the host application server's admin service (not the product's code): what the
 * running process is.
 */
package com.ibm.websphere.management;

public interface AdminService {

	/** DeploymentManager, ManagedProcess (a server of a federated node) or UnManagedProcess (a standalone server). */
	String getProcessType();

	/** The server's name. */
	String getProcessName();

	/** The server's type in its node's serverindex.xml, e.g. APPLICATION_SERVER. */
	String getServerType();

	/** The cell's name. */
	String getDomainName();
}
