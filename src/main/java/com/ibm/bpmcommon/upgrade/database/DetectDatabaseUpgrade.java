/*
 * Creates a table named SCHEMA_STATUS for product databases that lack one, run as a server
 * component when the process starts. start reads the MIGRATION_VERSION variable from the cell's
 * variables.xml and builds a three-digit source version from it. It then asks BPMDatabaseUpgrade
 * for each component's database configuration and filters those entries by component name and
 * deployment target type. For each data source that survives the filter, it looks the data source
 * up over JNDI and works out the database type with getDBType. It then uses
 * DataSourceConnectionHelper to create the table unless it already exists in the target schema.
 */
package com.ibm.bpmcommon.upgrade.database;

import com.ibm.bpm.db.config.metadata.MetadataSpecs;
import com.ibm.bpm.db.config.metadata.MetadataSpecsFactory;
import com.ibm.wbicore.migration.common.DatabaseUpgradeHelper;
import com.ibm.wbicore.migration.common.DatabaseUpgradeHelper.DBTYPE;
import com.ibm.wbicore.migration.common.DeploymentTargetConfig;
import com.ibm.wbicore.migration.common.ProfileHelper;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.models.config.variables.VariableMap;
import com.ibm.websphere.models.config.variables.VariableSubstitutionEntry;
import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.ConfigurationError;
import com.ibm.ws.exception.ConfigurationWarning;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.runtime.service.Repository;
import com.ibm.wsspi.runtime.component.WsComponentImpl;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

import java.security.AccessController;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.sql.DataSource;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Runtime component whose work happens entirely in start; initialize only passes the configuration
 * to the superclass.
 */
public class DetectDatabaseUpgrade extends WsComponentImpl
{
    public final static String COPYRIGHT = "Copyright IBM Corporation 2010, 2011.";
    
    private static final String SOURCE_CLASS = DetectDatabaseUpgrade.class.getName(); 
    private static final Logger LOGGER =
        Logger.getLogger(SOURCE_CLASS, "com.ibm.wbicore.migration.WBIMigrationPIIMessages");
    ProfileHelper helper = null;
    private List providers = null;
    
    
    
    public DetectDatabaseUpgrade()
    {
    }

    @Override
    public void initialize(Object configuration) throws ConfigurationWarning, ConfigurationError,
        ComponentDisabledException
    {
        LOGGER.entering(SOURCE_CLASS, "initialize()", configuration);
        
        super.initialize(configuration);

        LOGGER.exiting(SOURCE_CLASS, "initialize()");
    }

    @Override
    public void start() throws RuntimeWarning, RuntimeError
    {
        LOGGER.entering(SOURCE_CLASS, "start()");

        AdminService adminService = AdminServiceFactory.getAdminService();
        // The process type decides whether any work is done and which deployment target types are
        // handled further down.
        final String processType = adminService.getProcessType();
        adminService.getProcessName();
        
        LOGGER.logp(Level.FINE, SOURCE_CLASS, "start", "Process Type"+processType );
        LOGGER.logp(Level.FINE, SOURCE_CLASS, "start", "Process Name"+adminService.getProcessName() );
        LOGGER.logp(Level.FINE, SOURCE_CLASS, "start", "Info"+adminService.getServerType() );
        LOGGER.logp(Level.FINE, SOURCE_CLASS, "start", "Info"+adminService.getDomainName() );
        
        Repository repository = null; 

        try 
        {

            // The Repository service is fetched inside a privileged block; inside run, this is the
            // anonymous action instance passed as the lookup's owner.
            repository = (Repository)AccessController.doPrivileged(new PrivilegedExceptionAction()
            {
                public Object run() throws java.lang.Exception
                {
                         return WsServiceRegistry.getService(this, Repository.class);
                }
            });


            MetadataSpecsFactory metaSpecFactory = MetadataSpecsFactory.INSTANCE; 
            MetadataSpecs metaSpec = null; 
            
            //Only handle the case where the server is dmgr, managed or unmanaged process
            if (("ManagedProcess".equals(processType) || 
                    "DeploymentManager".equals(processType)) || "UnManagedProcess".equals(processType))
            {
            	
            	// variables.xml
                Resource resource = repository.getConfigRoot().getResource(3, "variables.xml");
                // Assumes the first root object of variables.xml is the VariableMap.
                VariableMap variables = (VariableMap) resource.getContents().get(0);
                EList entries = variables.getEntries();
                for (int i = 0; i < entries.size(); i++) 
                {
                	VariableSubstitutionEntry entry = (VariableSubstitutionEntry) entries.get(i);
                	String propName = entry.getSymbolicName();
                	LOGGER.logp(Level.FINE, SOURCE_CLASS, "start", "property name is " +propName);
                    // Only the first entry with this name is acted on, because the loop breaks
                    // once it has been handled.
                    if(propName.equals("MIGRATION_VERSION"))
                    {
                    	InitialContext ic = new InitialContext();
                    	String fullVersion = entry.getValue();
                        String sourceVersion = "" + fullVersion.charAt(0) + fullVersion.charAt(2) + fullVersion.charAt(4);
                        // Publishes the install root, profile directory and source version as
                        // system properties before BPMDatabaseUpgrade is created.
                        System.setProperty("sourceInstallRoot", System.getProperty("was.install.root"));
                        System.setProperty("profileDir", System.getProperty("user.install.root"));
                        System.setProperty("sourceProfileVersion", sourceVersion);

                        BPMDatabaseUpgrade databaseUpgrade = new BPMDatabaseUpgrade(System.getProperty("was.install.root"),null,sourceVersion);
                        List<DatabaseUpgradeHelper> envList = databaseUpgrade.getComponentConfiguration();
                        
                        String componentName = null;
                        String JNDIName = null; 
                        String schemaName = null;
                    	for(DatabaseUpgradeHelper envInfo : envList)
                    	{
                    		componentName = envInfo.getComponentName();
                    		LOGGER.logp(Level.INFO, SOURCE_CLASS, "start", "Name is "+componentName);
                    		
                    		// Skip Monitor and BSpace, and skip CommonDB when the source version is 7.0
                    		if(!componentName.equals("Monitor") && !componentName.equals("BSpace") && !(componentName.equals("CommonDB") && sourceVersion.startsWith("70")) )
                    		{
                    			List<DeploymentTargetConfig> configList = envInfo.getComponentDatabaseConfig();
                    			if(configList == null)
                    				continue;
                    			for(DeploymentTargetConfig config : configList)
                    			{
                    				DatabaseUpgradeHelper.TYPE type = config.getType();
                    				LOGGER.logp(Level.INFO, SOURCE_CLASS, "start", "Type is "+type.name());
                    				// Cell-scoped configs are handled on a deployment manager or
                    				// unmanaged process, Server-scoped configs on a managed or
                    				// unmanaged process, and ServerCluster configs only on a
                    				// managed process.
                    				if( (type == DatabaseUpgradeHelper.TYPE.Cell && ("DeploymentManager".equals(processType) || "UnManagedProcess".equals(processType))) || 
		                    				(type == DatabaseUpgradeHelper.TYPE.Server && ("ManagedProcess".equals(processType) || "UnManagedProcess".equals(processType))) ||
                    							(type == DatabaseUpgradeHelper.TYPE.ServerCluster && ("ManagedProcess".equals(processType)) ))
                    				{
                    					// The JNDI name comes from the component's metadata spec,
                    					// not from the deployment target config.
                    					metaSpec = metaSpecFactory.create(componentName, System.getProperty("was.install.root"));
	                    				JNDIName = metaSpec.getJNDIName();	
	                    				
	                    				DataSourceConnectionHelper helper=new DataSourceConnectionHelper();
	                    				helper.setJndiName(JNDIName);
	                    				
                                        //Look up the data source
	                    				LOGGER.logp(Level.FINE, SOURCE_CLASS, "start", JNDIName +" is JNDIName");
                                        try
                                        {
	                    				// A missing binding raises NameNotFoundException, which
	                    				// the catch below logs before moving on to the next
	                    				// config; any other lookup failure escapes to the outer
	                    				// catch and ends the whole scan.
	                    				DataSource datasource = (DataSource) ic.lookup(JNDIName);
                                        if (datasource == null)
                                        {
                                            LOGGER.logp(Level.INFO, SOURCE_CLASS, "start", componentName+" datasource "+JNDIName+" was not found, skipping SCHEMA_STATUS table creation");
                                            // Inside the try, continue still advances the inner
                                            // config loop.
                                            continue;
                                        }
	                    				schemaName = (String) config.getPropertiesMap().get("schemaName");
	                    	    		// An empty schema name is treated the same as null, so the
	                    	    		// helper keeps its default schema.
	                    	    		if(schemaName!=null && !schemaName.equals("")){
	                    	    		    helper.setSchemaName(schemaName);
	                    	    		}
	                    	    		
                                        // getDBType opens and closes its own connection, separate
                                        // from the helper's connection opened next.
                                        DBTYPE dbType = getDBType(datasource);
	                    	    		
	                    	    		helper.initConnection();
	                    	    		
	                    	    		//if schemaName is not set, use the connection's user name as schemaName
	                    	            String upperCaseSchemaName=schemaName;
	                    	            // With no configured schema, the connection's user name is
	                    	            // used, so a user of db2admin is checked as schema
	                    	            // DB2ADMIN.
	                    	            if(upperCaseSchemaName==null || upperCaseSchemaName.equals("")){
	                    	                upperCaseSchemaName=helper.getConnection().getMetaData().getUserName();
	                    	            }
	                                     upperCaseSchemaName = upperCaseSchemaName.toUpperCase();
	                    	    		
	                    	    		// The schema is upper-cased before the lookup, so the
	                    	    		// existence check uses the upper-case form.
	                    	    		boolean isTableExist = helper.tableExists(dbType, "SCHEMA_STATUS", upperCaseSchemaName);
	                    	    		if(isTableExist){
	                    	    		    // An existing table means nothing to create; the
	                    	    		    // connection is closed before moving on to the next
	                    	    		    // config.
	                    	    		    helper.closeConnection();
	                    	    		    continue;
	                    	    		}
	                    	    		
	                    				helper.createTable();
                                        }
                                        catch (NameNotFoundException nnfe)
                                        {
                                            LOGGER.logp(Level.INFO, SOURCE_CLASS, "start", componentName+" datasource "+JNDIName+" was not found, skipping SCHEMA_STATUS table creation");
                                        } 
                    				}
                    			}
                    		}
                    	}
                        
                        // Stops scanning variables.xml once MIGRATION_VERSION has been processed.
                        break;
                    }
                }
            }
        } 
        catch (RuntimeError e)
        {
            // RuntimeError is rethrown to the runtime so it is not swallowed by the general catch
            // below.
            throw e;
        } 
        catch (Exception e)
        {
            // Any other failure is logged and passed to FFDC, and start returns normally, so
            // server startup continues.
            LOGGER.logp(Level.SEVERE, SOURCE_CLASS, "start", e.getMessage() );
            FFDCFilter.processException(e, SOURCE_CLASS + "." + "start", "100");
        }
        LOGGER.exiting(SOURCE_CLASS, "start()");   
    }

    /**
     * Maps the data source's database product name, and for DB2 its product version prefix, to a
     * DBTYPE. A null data source, a SQLException or an unrecognized product all yield Derby. For
     * example, a DB2 product whose version string upper-cases to DSN... gives DB2ZOS. A DB2
     * version with any other prefix also stays Derby.
     */
    private DBTYPE getDBType(DataSource ds)
    {
    	String method = "getDBType";
    	// Defaults to Derby when the type cannot be determined.
        DBTYPE dbType = DBTYPE.Derby;
        if(null == ds)
        {
        	return dbType;
        }
        Connection dsConnection = null;
        try
        {
        	dsConnection = ds.getConnection();
        	DatabaseMetaData meta = dsConnection.getMetaData();
            String dbProductName = meta.getDatabaseProductName();
            if(null != dbProductName)
            {
                // Oracle and Microsoft SQL Server names are matched whole and ignoring case, but
                // the DB2 prefix check below is case-sensitive.
                if("Oracle".equalsIgnoreCase(dbProductName))
                {
                    dbType = DBTYPE.Oracle;
                }
                else if("Microsoft SQL Server".equalsIgnoreCase(dbProductName))
                {
                    dbType = DBTYPE.SQLServer;
                }
                else if(dbProductName.startsWith("DB2"))
                {
                	String dbProductVersion =  meta.getDatabaseProductVersion();
                	if(null != dbProductVersion)
                	{
                		dbProductVersion = dbProductVersion.toUpperCase();
	                	if(dbProductVersion.startsWith("SQL"))
	                	{
	                		dbType = DBTYPE.DB2;
	                	}
	                	else if(dbProductVersion.startsWith("DSN"))
	                	{
	                		dbType = DBTYPE.DB2ZOS;
	                	}
	                	else if(dbProductVersion.startsWith("QSQ"))
	                	{
	                		dbType = DBTYPE.DB2iSeries;
	                	}
                	}
                }
            }
        }
        catch (SQLException e)
        {
        	LOGGER.logp(Level.INFO, SOURCE_CLASS, method, "SQLException->"+e.getMessage());
        }
        finally
        {
        	// The connection is always released here, including after a SQLException, and a close
        	// failure is only traced.
        	if(null != dsConnection)
        	{
        		try{
        			dsConnection.close();
        		}catch(SQLException ex){
                	LOGGER.logp(Level.FINE, SOURCE_CLASS, method, "Release DB connection exception.");
        		}
        	}
        }
        return dbType;
    }    
}
