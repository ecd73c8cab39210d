/*
 * Stand-in for the host application server's migration framework (not the product's code): whether a plug-in takes part in a migration.
 */
package com.ibm.wsspi.migration.transform;

public interface MigrationFactoryEnablementState {

	boolean isEnabled();
}
