package com.ibm.wbicore.migration;

import com.ibm.wbicore.migration.common.TransformMappingProvider;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.transform.MigrationFactory;
import com.ibm.wsspi.migration.utility.Scenario;
import com.ibm.wsspi.profile.registry.Profile;

/**
 * WASMigrationModification manages hook providers.<br>
 *
 * These providers allow interception of the migration process for the purpose of customized configuration migration.
 */
public interface WASMigrationModification extends MigrationFactory, TransformMappingProvider
{
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";

    /**
     * Determines whether the supplied application should NOT be migrated.
     * 
     * @param appTransform
     *            DocumentTransform for an application that is currently scheduled to be migrated.
     * @return boolean that is true if the application should NOT be migrated.
     */
    public abstract boolean shouldRemoveApplicationTransform(DocumentTransform appTransform);

    /**
     * Checks that the migration scenario and its source and target profiles are acceptable, and
     * throws MigrationException to reject them.
     */
    public abstract void confirmScenario(Scenario scenario, Profile oldProfile, Profile newProfile)
        throws MigrationException;
}
