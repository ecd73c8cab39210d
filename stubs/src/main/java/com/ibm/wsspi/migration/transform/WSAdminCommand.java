/*
 * Stand-in for the host application server's migration framework (not the product's code): a wsadmin command.
 */
package com.ibm.wsspi.migration.transform;

public interface WSAdminCommand {

	String toJython();
}
