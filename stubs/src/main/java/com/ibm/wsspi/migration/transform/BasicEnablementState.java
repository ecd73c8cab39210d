/*
 * Stand-in for the host application server's migration framework (not the product's code): an enablement state; the first flag says whether the plug-in takes part.
 */
package com.ibm.wsspi.migration.transform;

public class BasicEnablementState implements MigrationFactoryEnablementState {
	private final boolean enabled;

	public BasicEnablementState(boolean enabled, boolean required) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
