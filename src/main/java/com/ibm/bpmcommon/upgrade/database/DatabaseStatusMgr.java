/*
 * Reports, for each database found in a migration snapshot, whether its schema and instance data
 * have reached a version starting with "7.5.". migrateData deserializes the deployment target
 * configs under the snapshot's Cell, ServerCluster, Server and Node folders into configList. For
 * each config it then looks up the database name, JDBC implementation class, driver classpath,
 * credentials and data source properties through DatabaseUpgradeUtilities. It installs a class
 * loader over the driver jars and calls start, which builds a data source by reflection in
 * initDataSource, reads the SCHEMA_STATUS table and appends report blocks to the shared buffer.
 * start depends on migrateData having set that buffer first, and main drives the whole run from
 * the command line and prints the result.
 */
package com.ibm.bpmcommon.upgrade.database;

import com.ibm.bpm.db.config.metadata.MetadataSpecs;
import com.ibm.bpm.db.config.metadata.MetadataSpecsFactory;
import com.ibm.wbi.utils.WBIPasswordUtil;
import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.common.DatabaseUpgradeHelper;
import com.ibm.wbicore.migration.common.DatabaseUpgradeUtilities;
import com.ibm.wbicore.migration.common.DeploymentTargetConfig;
import com.ibm.wbicore.migration.common.FileUtilities;
import com.ibm.wbicore.migration.common.Utilities;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;

public final class DatabaseStatusMgr {
    public final static String COPYRIGHT = "\n\n(C) Copyright IBM Corporation 2008, 2010.\n\n";
    public final static String CLASSNAME = DatabaseStatusMgr.class.getName();
    /**
     * Maps each deserialized deployment target config to the name of the file it was read from;
     * migrateData uses that file name as the component name passed to the metadata factory.
     * Configs that are equal as keys overwrite one another, keeping the last file name read.
     */
    private Map<DeploymentTargetConfig, String> configList = new HashMap<DeploymentTargetConfig, String>();
    MetadataSpecsFactory factory = MetadataSpecsFactory.INSTANCE;

    /**
     * Static and reassigned by each migrateData call from the was.install.root system property, so
     * it is null when that property is unset; it is passed to the metadata factory for every
     * config.
     */
    static String installRoot = null;
    private static final String SCHEMA_MIGRATION = "Database Schema Upgrade";
    private static final String DATA_MIGRATION = "Database Instance Data Upgrade";

    private String lineSeparator = System.getProperty("line.separator");
    private static final String STATUS = "Status:";
    private static final String DATABASE_NAME = "Database name:";
    private static final String COMPONENT_NAME = "Component name:";

    /**
     * Report output shared by migrateData and start: migrateData stores the caller's buffer here
     * and start appends to it, so start must not run before migrateData has set it.
     */
    private StringBuffer buffer = null;

    /** Usage: DatabaseStatusMgr SOURCE_INSTALL SOURCE_PROFILE SNAPSHOT_DIR (the migration the report is on). */
    public static void main(String[] args) {
        try {
            // Exactly three arguments are required; any other count prints the usage line and
            // returns without a report.
            if (args.length != 3) {
                System.out.println("Usage: DatabaseStatusMgr SOURCE_INSTALL SOURCE_PROFILE SNAPSHOT_DIR");
                return;
            }
            // The first two arguments are only published as system properties here; the snapshot
            // directory is passed straight to migrateData.
            System.setProperty("sourceInstallRoot", args[0]);
            System.setProperty("profileDir", Utilities.getProfileDirectoryByName(args[0], args[1]));
            DatabaseStatusMgr mgr = new DatabaseStatusMgr();
            StringBuffer buffer = new StringBuffer();
            mgr.migrateData(buffer, args[2]);
            System.out.println(buffer.toString());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    public void start(String user, String password, String schema, String database, String jdbcClass, Map dataSourceProperties) throws MigrationException {
        MigrationLogger.entering(CLASSNAME, "start");
        MigrationLogger.logp(Level.INFO, CLASSNAME, "start", user + ", " + schema + ", " + database+","+jdbcClass+", [" + dataSourceProperties + "]");
        // Builds the 80-dash line written after every report block.
        StringBuffer delimiter = new StringBuffer();
        for (int i=0; i<80; i++) {
            delimiter.append("-");
        }
        String separator = delimiter.toString();
        Connection con = null;
        try {
            // initDataSource loads jdbcClass through the thread's context class loader, which
            // migrateData has just pointed at the driver jars.
            ConnectionHandler handler = initDataSource(user, password, schema,
                    jdbcClass, dataSourceProperties);
            // first check if the connection works
            con = handler.getConnection();
            
            //find all the available components by selecting from schema_status table. 
            Statement stmt = con.createStatement();
            try{
            	// With a null or empty schema the table is unqualified ("Select * from
            	// SCHEMA_STATUS"); with schema "S1" the query becomes "Select * from
            	// S1.SCHEMA_STATUS".
            	ResultSet set = stmt.executeQuery("Select * from " + (schema == null || schema.isEmpty() ? "" : schema + ".") + "SCHEMA_STATUS");
            	
            	// The first next() separates an empty table, reported as a single Failed block,
            	// from the do-while that reports the row already positioned on and then each later
            	// row.
            	if(set.next()) {
            		String componentName=null;
            		String schemaVersion=null;
            		String instanceDataVersion=null;
            		//check for component version.if 7.5.x then pass else fail.Repeat for all components.
            		do{
            			componentName=set.getString("COMPONENT_NAME");
                		schemaVersion=set.getString("SCHEMA_VERSION");
                		instanceDataVersion=set.getString("INSTANCE_DATA_VERSION");

            		// A null version counts as not updated; trim lets " 7.5.0" pass, while "7.50"
            		// or "8.0.0" fail the prefix test.
            		if(schemaVersion == null || !schemaVersion.trim().startsWith("7.5.")){
            				 buffer.append(SCHEMA_MIGRATION+lineSeparator+"\t"+STATUS+"\t\t"+"Not Updated"+lineSeparator);
		                	 
		                	 // The database line joins database and schema with a dot, so database
		                	 // "DB1" with a null schema prints "DB1.null".
		                	 buffer.append("\t"+DATABASE_NAME+"\t"+database+"."+schema+lineSeparator);
		                	 buffer.append("\t"+COMPONENT_NAME+"\t"+componentName+lineSeparator);
		                	 buffer.append(separator).append(lineSeparator);
            			 
            		 }
            		 else
            		 {
            			 buffer.append(SCHEMA_MIGRATION+lineSeparator+"\t"+STATUS+"\t\t"+"Success"+lineSeparator);
		                	 buffer.append("\t"+DATABASE_NAME+"\t"+database+"."+schema+lineSeparator);
		                	 buffer.append("\t"+COMPONENT_NAME+"\t"+componentName+lineSeparator);
		                	 buffer.append(separator).append(lineSeparator);

            		 }
               	 
		                // The instance data version is judged on its own, so a row can report a
		                // Success schema block and a Not Updated data block.
		                if(instanceDataVersion == null || !instanceDataVersion.trim().startsWith("7.5.")){
		               		 buffer.append(DATA_MIGRATION+lineSeparator+"\t"+STATUS+"\t\t"+"Not Updated"+lineSeparator);
			                	 buffer.append("\t"+DATABASE_NAME+"\t"+database+"."+schema+lineSeparator);
			                	 buffer.append("\t"+COMPONENT_NAME+"\t"+componentName+lineSeparator);
			                	 buffer.append(separator).append(lineSeparator);
		               	 
		               	 }
		               	 else
		               	 {
		               		 buffer.append(DATA_MIGRATION+lineSeparator+"\t"+STATUS+"\t\t"+"Success"+lineSeparator);
			                	 buffer.append("\t"+DATABASE_NAME+"\t"+database+"."+schema+lineSeparator);
			                	 buffer.append("\t"+COMPONENT_NAME+"\t"+componentName+lineSeparator);
			                	 buffer.append(separator).append(lineSeparator);

		               	 }
            		} while(set.next());
            		
            		}
            	else
                	{
                		// no component rows found in SCHEMA_STATUS
                		buffer.append(SCHEMA_MIGRATION+lineSeparator+"\t"+STATUS+"\t\t"+"Failed"+lineSeparator);
                		// No component name line is written here, because there is no row to take
                		// it from.
                		buffer.append("\t"+DATABASE_NAME+"\t"+database+"."+schema+lineSeparator);
                		buffer.append(separator).append(lineSeparator);
                }
            		
            	}
            	catch(SQLException e) {
            		// a missing SCHEMA_STATUS table means the schema was not upgraded
            		if(e.getMessage().indexOf("does not exist") == -1)
            		{
            			// Any SQLException whose message lacks "does not exist" is rethrown here
            			// and then wrapped in MigrationException by the outer catch.
            			throw e;
            		}
            		 // Like the empty-table case, this block has no component name line.
            		 buffer.append(SCHEMA_MIGRATION+lineSeparator+"\t"+STATUS+"\t\t"+"Not Updated"+lineSeparator);
                	 buffer.append("\t"+DATABASE_NAME+"\t"+database+"."+schema+lineSeparator);
                 	 buffer.append(separator).append(lineSeparator);
            	}
            
        } catch (Exception e) {
                // Exceptions, including SQLExceptions rethrown above, become the cause of a
                // MigrationException.
                throw new MigrationException(e);
        } catch (Throwable t) {
                // Errors and other non-Exception Throwables use the two-argument constructor with
                // a null first argument.
                throw new MigrationException(null, t);
        } finally {
                if (con!=null) {
                        try {
                                // The connection is only read from, so rollback ends any
                                // transaction the query opened before close; a failure here is
                                // logged as SEVERE and not rethrown, so the outcome of the try
                                // block stands.
                                con.rollback();
                                con.close();
                        } catch (SQLException e) {
                                MigrationLogger.log(Level.SEVERE, "Failed", e);
                        }
                }
        }
        MigrationLogger.exiting(CLASSNAME, "start");
    }

    /**
     * Instantiates jdbcClass with its no-argument constructor and sets connection properties by
     * reflection, choosing the setters from a fixed list of known class names; any other class
     * name throws MigrationException. Setters called directly through invokeString run even when
     * the property is absent and pass null, while the NotNull helpers skip absent properties.
     */
    static ConnectionHandler initDataSource(
	            String username, String password, String schema, String jdbcClass, Map properties) throws Exception {
		    Class clazz = Class.forName(jdbcClass, true,
		            Thread.currentThread().getContextClassLoader());
		    
		    // newInstance requires an accessible no-argument constructor; any failure propagates
		    // to start, which wraps it.
		    Object dataSource = clazz.newInstance();
		    boolean _setUserForXA = false;
		    // These two class names get database name, user and password, plus driver type, server
		    // name and port when present; driverType and portNumber must then parse as integers.
		    if ("com.ibm.db2.jcc.DB2XADataSource".equals(jdbcClass) || "com.ibm.db2.jcc.DB2ConnectionPoolDataSource".equals(jdbcClass)) {
		        invokeString(clazz, dataSource, "setDatabaseName", properties.get("databaseName"));
		        invokeString(clazz, dataSource, "setUser", username);
		        invokeString(clazz, dataSource, "setPassword", password);
		        invokeIntNotNull(clazz, dataSource, properties, "setDriverType", "driverType");
		        invokeStringNotNull(clazz, dataSource, properties, "setServerName", "serverName");
		        invokeIntNotNull(clazz, dataSource, properties, "setPortNumber", "portNumber");
		 
		    } else if ("org.apache.derby.jdbc.EmbeddedXADataSource".equals(jdbcClass)) {
		        invokeString(clazz, dataSource, "setDatabaseName", properties.get("databaseName"));
		 
		    } else if ("org.apache.derby.jdbc.ClientXADataSource".equals(jdbcClass)) {
		        invokeString(clazz, dataSource, "setDatabaseName", properties.get("databaseName"));
		        invokeStringNotNull(clazz, dataSource, properties, "setServerName", "serverName");
		        invokeIntNotNull(clazz, dataSource, properties, "setPortNumber", "portNumber");
		 
		    } else if ("com.informix.jdbcx.IfxXADataSource".equals(jdbcClass)) {
		        invokeString(clazz, dataSource, "setDatabaseName", properties.get("databaseName"));
		        // Unlike the other branches, serverName is set here even when absent, passing null
		        // to the setter.
		        invokeString(clazz, dataSource, "setServerName", properties.get("serverName"));
		        invokeIntNotNull(clazz, dataSource, properties, "setPortNumber", "portNumber");
		        invokeIntNotNull(clazz, dataSource, properties, "setIfxIFX_LOCK_MODE_WAIT", "informixLockModeWait");
		        invokeStringNotNull(clazz, dataSource, properties, "setIfxIFXHOST", "ifxIFXHOST");
		        invokeStringNotNull(clazz, dataSource, properties, "setIfxDB_LOCALE", "ifxDB_LOCALE");
		        invokeStringNotNull(clazz, dataSource, properties, "setIfxCLIENT_LOCALE", "ifxCLIENT_LOCALE");
		        // This branch and the next one are the only ones that set this flag, which is
		        // passed on to ConnectionHandler.
		        _setUserForXA = true;
		    } else if ("com.ibm.as400.access.AS400JDBCXADataSource".equals(jdbcClass) || "com.ibm.db2.jdbc.app.UDBXADataSource".equals(jdbcClass)) {
		        invokeStringNotNull(clazz, dataSource, properties, "setServerName", "serverName");
		        invokeString(clazz, dataSource, "setUser", username);
		        invokeString(clazz, dataSource, "setPassword", password);
		        _setUserForXA = true;
		 
		    } else if ("com.ddtek.jdbcx.sqlserver.SQLServerDataSource".equals(jdbcClass) || "com.ibm.websphere.jdbcx.sqlserver.SQLServerDataSource".equals(jdbcClass)) {
		        invokeString(clazz, dataSource, "setDatabaseName", properties.get("databaseName"));
		        invokeStringNotNull(clazz, dataSource, properties, "setServerName", "serverName");
		        invokeIntNotNull(clazz, dataSource, properties, "setPortNumber", "portNumber");
		        invokeString(clazz, dataSource, "setUser", username);
		        invokeString(clazz, dataSource, "setPassword", password);
		 
		    } else if ("com.microsoft.sqlserver.jdbc.SQLServerDataSource".equals(jdbcClass)|| "com.microsoft.sqlserver.jdbc.SQLServerXADataSource".equals(jdbcClass)) {
		        invokeString(clazz, dataSource, "setDatabaseName", properties.get("databaseName"));
		        invokeStringNotNull(clazz, dataSource, properties, "setServerName", "serverName");
		        invokeIntNotNull(clazz, dataSource, properties, "setPortNumber", "portNumber");
		        invokeString(clazz, dataSource, "setUser", username);
		        invokeString(clazz, dataSource, "setPassword", password);
		        // This branch alone also forces the select method to "cursor".
		        invokeString(clazz, dataSource, "setSelectMethod", "cursor");
		 
		    } else if ("oracle.jdbc.xa.client.OracleXADataSource".equals(jdbcClass)) {
		        // The URL property is only logged here; the setters below use the individual
		        // properties instead, and the driverType property decides which of them are set.
		        MigrationLogger.logp(Level.INFO, CLASSNAME, "initDataSource", String.valueOf(properties.get("URL")));
		        invokeString(clazz, dataSource, "setUser", username);
		        invokeString(clazz, dataSource, "setPassword", password);
		        String driverType = (String) properties.get("driverType");
		        // driverType is matched case-insensitively against thin, oci and oci8: thin
		        // configures database, protocol, host and port, the other two only a TNS entry
		        // name, and a null or other value throws MigrationException.
		        if ("thin".equalsIgnoreCase(driverType)) {
		            invokeString(clazz, dataSource, "setDriverType", driverType);
		            invokeString(clazz, dataSource, "setDatabaseName", properties.get("databaseName"));
		            invokeString(clazz, dataSource, "setNetworkProtocol", "tcp");
		            invokeStringNotNull(clazz, dataSource, properties, "setServerName", "serverName");
		            invokeIntNotNull(clazz, dataSource, properties, "setPortNumber", "portNumber");
		 
		        } else if ("oci".equalsIgnoreCase(driverType)) {
		            invokeString(clazz, dataSource, "setDriverType", driverType);
		            invokeString(clazz, dataSource, "setTNSEntryName", properties.get("TNSEntryName"));
		 
		        } else if ("oci8".equalsIgnoreCase(driverType)) {
		            invokeString(clazz, dataSource, "setDriverType", driverType);
		            invokeString(clazz, dataSource, "setTNSEntryName", properties.get("TNSEntryName"));
		 
		        } else {
		            throw new MigrationException("Invalid JDBC Driver " + jdbcClass + " driver type: " + driverType);
		        }
		 
		    } else {
		        throw new MigrationException("Invalid JDBC Driver " + jdbcClass);
		    }
		    return new ConnectionHandler(dataSource,
		            username, password, schema, jdbcClass, _setUserForXA);
		}
    
    
    
    
    /**
     * Calls a String setter only when the named property is present, so an absent property leaves
     * that setter uncalled.
     */
    private static void invokeStringNotNull(Class clazz, Object dataSource, Map properties, String setter, String valueRef) throws Exception {
	    String value = (String) properties.get(valueRef);
	    if (value != null) {
	        invokeString(clazz, dataSource, setter, value);
	    }
	}
	
	/**
	 * Skips the setter when the property is absent; a present value that is not a decimal integer,
	 * such as "50000x", makes invokeInt throw NumberFormatException, which fails the whole data
	 * source setup.
	 */
	private static void invokeIntNotNull(Class clazz, Object dataSource, Map properties, String setter, String valueRef) throws Exception {
	    String value = (String) properties.get(valueRef);
	    if (value != null) {
	        // if wrong number string format is used, fail
	        invokeInt(clazz, dataSource, setter, value);
	    }
	}
	
	/**
	 * Looks the setter up as a public method taking one String; a missing method throws
	 * NoSuchMethodException, and exceptions from the setter arrive wrapped in
	 * InvocationTargetException.
	 */
	private static final void invokeString(Class clazz, Object inst, String methodName, Object arg) throws Exception {
	    Method method = clazz.getMethod(methodName, new Class[] { String.class });
	    method.invoke(inst, new Object[] { arg });
	}
	
	/**
	 * Parses the string into an Integer, which reflection unboxes for the int parameter, so
	 * "50000" becomes 50000.
	 */
	private static final void invokeInt(Class clazz, Object inst, String methodName, Object arg) throws Exception {
	    Method method = clazz.getMethod(methodName, new Class[] { int.class });
	    method.invoke(inst, new Object[] { new Integer((String) arg) });
	}

    /**
     * Reads only the first entry returned by listing the folder, and File.listFiles guarantees no
     * order, so with several subfolders the one used depends on the file system. Every file inside
     * it is deserialized as a DeploymentTargetConfig and recorded with its file name; a missing
     * folder or an empty listing adds nothing.
     */
    private void loadDeploymentConfig(File folder) throws MigrationException {
        MigrationLogger.entering(CLASSNAME, "loadDeploymentConfig");
        if (folder.exists()) {
            File[] Folders = folder.listFiles(); // lists the subdirectories of the deployment target type folder
            if (Folders.length > 0) {
                File childFolder = Folders[0];  // only the first subdirectory is used
                File[] deploymentConfigFiles = childFolder.listFiles();
                if (deploymentConfigFiles.length > 0) {  // each file holds one serialized deployment config
                    for (int i=0; i<deploymentConfigFiles.length; i++) {
                        configList.put((DeploymentTargetConfig)FileUtilities.getSerializedObject(deploymentConfigFiles[i]), deploymentConfigFiles[i].getName());
                    }
                }
            }
        }
        MigrationLogger.exiting(CLASSNAME, "loadDeploymentConfig");
    }


    /**
     * Runs only when the URL property is present, handing the whole map and the URL to
     * parseURLProperties before the map reaches initDataSource.
     */
    private void processOracle(Map propertyMap) {
        String jdbcURL = (String)propertyMap.get( "URL" );
        if ( jdbcURL!=null ) {
            DatabaseUpgradeUtilities.parseURLProperties( propertyMap, jdbcURL );
        }
    }
    /**
     * All four deployment target folders are loaded into configList before any database is
     * checked. The report is left in the buffer, for the caller to print.
     */
    public void migrateData(StringBuffer buffer, String snapshotDir) throws Exception {
        // start reads this field, so it must be set before the loop below calls start.
        this.buffer = buffer;
        installRoot = System.getProperty("was.install.root");
        // Every config folder is resolved under the snapshot directory of the migration.
        File snapshotDirectory=new File(snapshotDir);

        // loading all the deployment configs into memory
        File cellFolder = new File(snapshotDirectory.getAbsolutePath()+File.separator+DatabaseUpgradeHelper.TYPE.Cell);
        // The folders are loaded in the order Cell, ServerCluster, Server, Node; a later config
        // equal to an earlier one replaces its file name in configList.
        loadDeploymentConfig(cellFolder);
        File clusterFolder = new File(snapshotDirectory.getAbsolutePath()+File.separator+DatabaseUpgradeHelper.TYPE.ServerCluster);
        loadDeploymentConfig(clusterFolder);
        File serverFolder = new File(snapshotDirectory.getAbsolutePath()+File.separator+DatabaseUpgradeHelper.TYPE.Server);
        loadDeploymentConfig(serverFolder);
        File nodeFolder = new File(snapshotDirectory.getAbsolutePath()+File.separator+DatabaseUpgradeHelper.TYPE.Node);
        loadDeploymentConfig(nodeFolder);


        // check the status of each schema with the help of the deployment configs
        String schemaName = null;
        String dbName = null;
        Map properties = null;
        String componentName = null;
        String jndiName = null;
        MetadataSpecs specs = null;
        String providerType = null;
        String className = null;
        DatabaseUpgradeHelper.TYPE type = DatabaseUpgradeHelper.TYPE.Cell;
        String depTargetName = null;
        String cellName = null;
        String nodeName = null;
        String serverName = null;
        String clusterName = null;


        String classpath = null;
        String userName = null;
        String password = null;
//      for each database
        for (Iterator i=configList.keySet().iterator(); i.hasNext(); ) {
            // HashMap iteration order is unspecified, so the report blocks for different databases
            // come out in no fixed order.
            DeploymentTargetConfig config = (DeploymentTargetConfig)i.next();
            properties = config.getPropertiesMap();
            schemaName = (String)properties.get("schemaName");
            dbName = (String)properties.get("databaseName");
            // The component name is the file name the config was read from; it selects the
            // metadata that supplies the JNDI name used for every lookup below.
            componentName = configList.get(config);
            specs = factory.create(componentName, installRoot);
            jndiName = specs.getJNDIName();
            providerType = config.getProviderType();
            type = config.getType();
            depTargetName = config.getName();


            // initialize the variables.
            cellName = DatabaseUpgradeUtilities.getCellName();
            nodeName = DatabaseUpgradeUtilities.getNodeName();
            // Both names are reset on each pass: a ServerCluster target sets only clusterName, a
            // Server target only serverName, and Cell or Node targets leave both null.
            clusterName = serverName = null;
            if (type == DatabaseUpgradeHelper.TYPE.ServerCluster) {
                clusterName = depTargetName;
            } else if (type == DatabaseUpgradeHelper.TYPE.Server) {
                serverName = depTargetName;
            }


            // dbName could have variables in them
            dbName = DatabaseUpgradeUtilities.expandVariable(cellName, nodeName, serverName, clusterName, dbName);
            className = DatabaseUpgradeUtilities.getImplementationClassName(cellName, nodeName, serverName, clusterName, jndiName);
            classpath = DatabaseUpgradeUtilities.getClassPath(cellName, nodeName, serverName, clusterName, jndiName);


            // Entries are split on ";"; the first missing jar stops the scan and skips this
            // database entirely, so it gets no report lines. An empty classpath yields no entries
            // and an empty URL list.
            StringTokenizer tokenizer = new StringTokenizer( classpath, ";" );
            List classPathList = new ArrayList();
            boolean jarFound = true;
            while( tokenizer.hasMoreElements() ) {
                File file = new File( tokenizer.nextToken() );
                if ( !file.exists() ) {
                    MigrationLogger.logp(Level.FINE, CLASSNAME, "migrateData", "JDBC jar File not found "+file.getAbsolutePath()+". Skipping Database status check");
                    jarFound = false;
                    break;
                }
                classPathList.add( file.toURL() );
            }
            if ( jarFound ) {
	            URL[] urls = new URL[ classPathList.size() ];
	            classPathList.toArray( urls );
	
	            // The new loader's parent is the current context loader, and the context loader is
	            // not restored afterwards, so each database that passes the jar check stacks a
	            // loader on top of the previous one.
	            URLClassLoader classloader = new URLClassLoader( urls, Thread.currentThread().getContextClassLoader() );
	            Thread.currentThread().setContextClassLoader( classloader );
	
	
	            // get username/password from the auth alias specified
	            String alias = DatabaseUpgradeUtilities.getAuthDataAlias(cellName, nodeName, serverName, clusterName, jndiName);
	            // When the alias is null or empty, userName and password stay null for this
	            // database. The stored password is decoded before use, and a null password is
	            // left as it is.
	            userName = null;
	            password = null;
	            // An empty alias is treated like a null one.
	            if (alias!=null && !alias.equals("")) {
	                String[] userPw = DatabaseUpgradeUtilities.getUserNameForAlias(cellName, nodeName, serverName, clusterName, alias);
	                userName = userPw[0];
	                password = userPw[1];
	                if (password!=null) {
	                    password = WBIPasswordUtil.decode(password);
	                }
	            }
	
	            Map propertyMap = new HashMap();
	            DatabaseUpgradeUtilities.loadDataSourceProperties(cellName, nodeName, serverName, clusterName, jndiName, propertyMap);
	            // Only a databaseName containing "${" is expanded.
	            if (propertyMap.get("databaseName") != null && ((String) propertyMap.get("databaseName")).contains("${")) {
	                propertyMap.put("databaseName", DatabaseUpgradeUtilities.expandVariable(cellName, nodeName, serverName, clusterName, (String) propertyMap.get("databaseName")));
	            }
	            if ( providerType.startsWith("Oracle") ) {
	                processOracle( propertyMap );
	            }
	
	            // Errors from start propagate out of migrateData and end the loop, so databases
	            // later in iteration order are not reported.
	            start(userName, password, schemaName, dbName, className, propertyMap);
            }
       }
    }
}
