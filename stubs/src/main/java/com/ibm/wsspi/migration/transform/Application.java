/*
 * Stand-in for the host application server's migration framework (not the product's code): an application being migrated, with the wsadmin commands that install it in the new profile.
 */
package com.ibm.wsspi.migration.transform;

import java.util.List;

public interface Application {

	String getName();

	List<WSAdminCommand> getCommandList();
}
