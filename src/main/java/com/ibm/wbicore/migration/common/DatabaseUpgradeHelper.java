package com.ibm.wbicore.migration.common;

import com.ibm.wbicore.migration.MigrationException;

import java.util.List;

/**
 * Interface for database upgrade from specific components. This provides the migration tool a way to get the DB information from components in context of 
 * this class and perform migration.
 * 
 */
public interface DatabaseUpgradeHelper{

    final static String COPYRIGHT = "\ufffd Copyright Example Vendor 2009."; //$NON-NLS-1$
    
    /**
     * Key under which a component gives its schema name.
     */
    public final static String SCHEMA_NAME   = "schemaName"; //$NON-NLS-1$
    /**
     * Key under which a component gives its database name.
     */
    public final static String DATABASE_NAME = "databaseName"; //$NON-NLS-1$
    /**
     * This is the Component name represented in DeploymentTarget Config <b>Name</b> Attribute
     * @return COMPONENT name 
     */
    String getComponentName();
    
    /**
     * Deployment target configurations of the component for the different DB configs
     * @return Component DeploymentTarget configs
     * @throws MigrationException if the configurations cannot be read
     */
    List<DeploymentTargetConfig> getComponentDatabaseConfig() throws MigrationException;
    
    /**
     * This Enum indicates the Database Type to be upgraded
     *
     */
    public enum DBTYPE { 
        /**
         * Database products a component may use, each given its own upgrade path.
         */
        Derby,
        Oracle,
        DB2,
        SQLServer,
        Informix,
        DB2ZOS,
        DB2iSeries
    }
    
    /**
     * The scope that a deployment target config applies to.
     */
    public enum TYPE {
        Cell,
        ServerCluster,
        Server,
        Node
    }

}
