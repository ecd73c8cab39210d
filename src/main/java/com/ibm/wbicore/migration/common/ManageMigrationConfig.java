/*
 * Keeps a record of migration runs (profile, cluster and database upgrade entries) in a text file
 * under the install root's util/migration directory, and prints a status report from it. The
 * constructor loads that file into an in-memory map. updateMigrationConfig checks an entry, merges
 * it with any stored entry under the same key, stores it and rewrites the whole file, while the
 * getters look entries up by the same composite keys. getMigrationStatus walks every entry, groups
 * the entries into profile, cluster and data sections, and for deployment manager targets checks
 * the cell for clusters not yet at the current migration version. main is the command-line entry
 * that either prints this report or empties the store.
 */
package com.ibm.wbicore.migration.common;

import com.ibm.bpmcommon.upgrade.database.DatabaseStatusMgr;
import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;
import com.ibm.wsspi.runtime.config.ConfigObject;
import com.ibm.wsspi.runtime.config.ConfigScope;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;

/**
 * Entries are keyed by joining three values with no separator, chosen by kind: cluster, backup and
 * database for a clustered database entry; server, backup and database for a server database
 * entry; cluster, backup and target profile for a cluster entry; install dir, profile and backup
 * for a profile entry.
 */
public class ManageMigrationConfig{

	/**
	 * These section headings and field labels are used only when getMigrationStatus builds the
	 * printed report.
	 */
	private static final String CLUSTER_MIGRATION = "Cluster Migration";

	private static final String INSTANCE_DATA_MIGRATION = "Database Instance Data Upgrade";

	private static final String SCHEMA_MIGRATION = "Database Schema Upgrade";

	private static final String STATUS= "Status:";
	
	private static final String LOG = "Log:";
	
	private static final String CLUSTER_NAME = "Cluster name:";
	
	private static final String DEPL_MGR_PROFILE_NAME = "Deployment manager profile name:";
	
	private static final String SNAPSHOT_DIRECTORY = "Snapshot directory:";
	
	private static final String PROFILE_MIGRATION = "Profile migration";
	
	private static final String SNAPSHOT = "Snapshot:";
	
	private static final String SNAPSHOT_LOG = "Snapshot log:";
	
	private static final String CREATE = "Create:";
	
	private static final String CREATE_LOG = "Create log:";
	
	private static final String MIGRATE = "Migrate:";
	
	private static final String MIGRATE_LOG = "Migrate log:";
	
	private static final String SOURCE = "Source";
	
	private static final String INSTALL_ROOT = "Install root:";
	
	private static final String PROFILE_NAME = "Profile name:";
	
	private static final String DATABASE_NAME = "Database name:";
	
	private static final String SERVER_NAME = "Server name:";
	
	private static final String TARGET = "Target";
	
	/**
	 * Points at was.install.root/util/migration/MigrationStatus.txt once the constructor runs;
	 * readFileStore reads this one file and saveConfigurations overwrites it.
	 */
	File migrationStatusFileStore = null;
	
	/**
	 * Used only to build the store path; getMigrationStatus declares a local variable of the same
	 * name for its dash rule, which hides this field there.
	 */
	private String separator = System.getProperty("file.separator");
	
	/**
	 * Row delimiter for both writing and reading the store; StringTokenizer treats each character
	 * of it as a delimiter, so with a two-character separator such as CR LF either character ends
	 * a row, and empty rows are skipped.
	 */
	private String lineSeparator = System.getProperty("line.separator");
	
	private static final String CLASSNAME = "ManageMigrationConfig";
	
	//HashMap for all the config instances
	//key depends on the kind of config (profile, cluster or database), Migration config object is value
	HashMap configurations = new HashMap();
	
	/**
	 * Also used by checkClusterStepForDmgr to locate the target profile.
	 */
	String wasInstallRoot = null;
	
	//Constructor
	public ManageMigrationConfig(){
		// Failures here, including a malformed store, are logged and not thrown, so construction
		// goes on; rows put into the map before a failure stay there.
		MigrationLogger.entering(CLASSNAME, "ManageMigrationConfig");
		//Config file is kept in was.install.root/util/migration
		wasInstallRoot = System.getProperty("was.install.root");
		try{
			migrationStatusFileStore = new File(wasInstallRoot + separator+"util"+ separator + "migration"+ separator+"MigrationStatus.txt");
			// Creating the directory up front lets the first saveConfigurations open the file for
			// writing.
			if( !migrationStatusFileStore.getParentFile().exists()){
				migrationStatusFileStore.getParentFile().mkdirs();
			}
			// A missing file just leaves the map empty.
			if(migrationStatusFileStore.exists()){
				//Read the stored config instances
				readFileStore();
			}
			
		}catch(Exception e){
			e.printStackTrace();
			MigrationLogger.log(Level.SEVERE, Messages.getFormattedMessage("manageconfig.error",e.getLocalizedMessage()));
		}
		MigrationLogger.exiting(CLASSNAME, "ManageMigrationConfig");
	}
	
	//Assuming no empty lines are written to config file
	private void readFileStore() throws MigrationException{
		try{
			MigrationLogger.entering(CLASSNAME, "readFileStore");

			//Read file into the configurations hashmap
			FileInputStream stream = new FileInputStream(migrationStatusFileStore);
			// The whole file is read by one call into a buffer sized by available(), and decoded
			// with the platform default charset, matching getBytes() in saveConfigurations.
			byte[] bytes = new byte[stream.available()];
			stream.read(bytes);
			String data = new String(bytes);
			StringTokenizer tokenizer = new StringTokenizer(data, lineSeparator);
			//The first two lines are the header, entries follow after them
			if(tokenizer.countTokens() > 2){
				//skip the first line (description)
				tokenizer.nextToken();
				//skip second line
				tokenizer.nextToken();
				while ( tokenizer.hasMoreTokens() ){
					String nextValue =   tokenizer.nextToken();
					MigrationLogger.log(Level.ALL, "Migration Config "+nextValue);
					// Fields are split on commas, so a value that holds a comma becomes extra
					// fields and shifts every later one; StringTokenizer also drops empty fields
					// between commas.
					StringTokenizer dataTokenizer = new StringTokenizer(nextValue,",");
					int noOfAttr = dataTokenizer.countTokens();
					// A row must carry the 18 fields written by saveConfigurations; any fields
					// past the 18th are ignored. A short row is logged and skipped, and reading
					// continues with the next row.
					if(noOfAttr < 18){
						MigrationLogger.log(Level.SEVERE, Messages.getFormattedMessage("manageconfig.invalid.error", nextValue));
					}else{
						MigrationConfig config = new MigrationConfig();
						// Field order here must match the order saveConfigurations writes: install
						// dir, profile, version, backup, target profile, the snapshot, create and
						// migrate status and log pairs, the cluster fields, server, database, then
						// instance upgrade status and log.
						String installDir = dataTokenizer.nextToken();
						config.setSourceInstallDir(installDir);
						
						String profileName = dataTokenizer.nextToken();
						config.setSourceProfileName(profileName);
						
						String sourceVersion = dataTokenizer.nextToken();
						config.setSourceVersion(sourceVersion);
						
						
						String backupDir = dataTokenizer.nextToken();
						config.setBackupDir(backupDir);
						
						String targetProfileName = dataTokenizer.nextToken();
						config.setTargetProfileName(targetProfileName);
						
						String snapshotStatus = dataTokenizer.nextToken();
						config.setSnapshotStatus(snapshotStatus);
						
						String snapshotLog = dataTokenizer.nextToken();
						config.setSnapshotLog(snapshotLog);
						
						String createStatus = dataTokenizer.nextToken();
						config.setCreateStatus(createStatus);
						
						String createLog = dataTokenizer.nextToken();
						config.setCreateLog(createLog);
						
						String migrateStatus = dataTokenizer.nextToken();
						config.setMigrateStatus(migrateStatus);
						
						String migrateLog = dataTokenizer.nextToken();
						config.setMigrateLog(migrateLog);
						
						String clusterName = dataTokenizer.nextToken();
						config.setClusterName(clusterName);
						
						String clusterMigrateStatus = dataTokenizer.nextToken();
						config.setClusterMigrateStatus(clusterMigrateStatus);
						
						String clusterLog = dataTokenizer.nextToken();
						config.setClusterMigrateLog(clusterLog);
						
						String serverName = dataTokenizer.nextToken();
						config.setServerName(serverName);
						
						String databaseName = dataTokenizer.nextToken();
						config.setDatabaseName(databaseName);
						
						String upgradeStatus = dataTokenizer.nextToken();
						config.setUpgradeInstanceStatus(upgradeStatus);
						
						String upgradeLog = dataTokenizer.nextToken();
						config.setUpgradeInstanceDataLog(upgradeLog);
						
						// The setters ignore the text "null", so a field written for a Java null
						// reads back as null, and a restored row takes the same branch and key it
						// was stored under.
						if(config.getDatabaseName() != null){
							if(config.getClusterName() != null){
								configurations.put(config.getClusterName() + config.getBackupDir() + config.getDatabaseName(), config);
							}else{
								configurations.put(config.getServerName() + config.getBackupDir() + config.getDatabaseName(), config);
							}
						}else{
							if(config.getClusterName() != null){
								configurations.put(config.getClusterName() + config.getBackupDir() + config.getTargetProfileName(), config);
							}else{
								configurations.put(config.getSourceInstallDir() + config.getSourceProfileName() + config.getBackupDir(), config);
							}
						}
					}
				}
			}
				
			
		}catch(Exception e){
			// Wrapping skips the exiting log; the constructor catches this and keeps whatever rows
			// were already put.
			throw new MigrationException(e);
		}
		MigrationLogger.exiting(CLASSNAME, "readFileStore");
	}
	
	/**
	 * Records progress in four steps: check, merge with any stored entry of the same key, store,
	 * then rewrite the whole file. A rejected entry is logged and is neither stored nor saved, and
	 * any exception is logged rather than thrown.
	 */
	public void updateMigrationConfig(MigrationConfig config){
		try{
			MigrationLogger.entering(CLASSNAME, "updateMigrationConfig");
			// A profile entry needs the install dir, profile name and backup dir, a database entry
			// the backup dir and a cluster or server name. A cluster entry is rejected only when
			// both the backup dir and the target profile are null.
			if(config.getDatabaseName() != null && (config.getBackupDir() == null || (config.getClusterName() == null && config.getServerName() == null))){
				MigrationLogger.log(Level.SEVERE, Messages.getMessage("manageconfig.incomplete.error"));
				return;
			}else if(config.getDatabaseName() == null && config.getClusterName() == null && (config.getSourceInstallDir() == null || config.getSourceProfileName() == null 
					|| config.getBackupDir() == null)){
				MigrationLogger.log(Level.SEVERE, Messages.getMessage("manageconfig.incomplete.error"));
				return;
			}else if(config.getClusterName() != null && config.getBackupDir() == null && config.getTargetProfileName() == null){
					//cluster name set, backup dir and target profile are null
				MigrationLogger.log(Level.SEVERE, Messages.getMessage("manageconfig.incomplete.cluster.error"));
				return;
			}
			//update config
			updateConfig(config);
			if(config.getDatabaseName() != null){
				if(config.getClusterName() != null){
					configurations.put(config.getClusterName() + config.getBackupDir() + config.getDatabaseName(), config);
				}else{
					configurations.put(config.getServerName() + config.getBackupDir() + config.getDatabaseName(), config);
				}
			}else{
				if(config.getClusterName() != null){
					 configurations.put(config.getClusterName() + config.getBackupDir() + config.getTargetProfileName(), config);
				}else{
					 configurations.put(config.getSourceInstallDir() + config.getSourceProfileName() +  config.getBackupDir() , config);
				}
			}
				// Each update rewrites every entry, not just this one.
				saveConfigurations();
		}catch(Exception e){
			MigrationLogger.log(Level.SEVERE, "Cannot update migration status config "+e);
		}
		MigrationLogger.exiting(CLASSNAME, "updateMigrationConfig");
	}
	
	//Set previous status if the updated status is null or not started
	private void updateConfig(MigrationConfig config) throws Exception{
		MigrationLogger.entering(CLASSNAME, "updateConfig");
		String key = null;
		//Compute key
		if(config.getDatabaseName() != null){
			if(config.getClusterName() != null){
				key = config.getClusterName() + config.getBackupDir() + config.getDatabaseName();
			}else{
				key = config.getServerName() + config.getBackupDir() + config.getDatabaseName();
			}
		}else{
			if(config.getClusterName() != null){
				key = config.getClusterName() + config.getBackupDir() + config.getTargetProfileName();
			}else{
				key = config.getSourceInstallDir() + config.getSourceProfileName() + config.getBackupDir();
			}
		}
		if(configurations.containsKey(key)){
			MigrationConfig existingConfig = (MigrationConfig)configurations.get(key);
			//Introspect both objects and copy stored values into unset properties
			BeanInfo beanInfo = Introspector.getBeanInfo(MigrationConfig.class);
			PropertyDescriptor[] descriptors = beanInfo.getPropertyDescriptors();
			for(int i=0; i < descriptors.length; i++){
				PropertyDescriptor descriptor = descriptors[i];
				if(descriptor.getReadMethod() != null && descriptor.getWriteMethod() != null){
				String value = (String)descriptor.getReadMethod().invoke(existingConfig);
				// A stored snapshot of Success with a new snapshot of NotStarted gives Success. A
				// stored Failed with a new Success keeps Success, because a new value that is set
				// and not NotStarted always wins, and a stored NotStarted is never copied.
				if(value != null && !value.equals("NotStarted")){
					String newValue = (String)descriptor.getReadMethod().invoke(config);
					if(newValue == null || newValue.equals("NotStarted")){
						descriptor.getWriteMethod().invoke(config,value);
					}
				}
			}
		}
		}
		MigrationLogger.exiting(CLASSNAME, "updateConfig");
	}
	/**
	 * Drops every entry and rewrites the store, which leaves only the two header lines; main calls
	 * this for -cleanup.
	 */
	public void cleanUpAllConfig(){
		configurations = new HashMap();
		saveConfigurations();
	}
	//Cluster name, database name and snapshot directory
	public MigrationConfig getDatabaseUpgradeConfig(String clusterName, String databaseName, String backupDir){
		MigrationConfig returnConfig  = null;
		if(clusterName != null && databaseName != null && backupDir != null){
			if(configurations.containsKey(clusterName + backupDir + databaseName)){
				returnConfig = (MigrationConfig)configurations.get(clusterName + backupDir + databaseName);
			}
		}else{
			MigrationLogger.log(Level.SEVERE, Messages.getMessage("manageconfig.incomplete.retrieve.cluster.error"));	
		}
		return returnConfig;
	}
	
	//Cluster name, deployment manager profile name and snapshot directory
		public MigrationConfig getClusterMigrationConfig(String clusterName, String deploymentManagerName, String backupDir){
			MigrationConfig returnConfig  = null;
			if(clusterName != null && deploymentManagerName != null && backupDir != null){
				if(configurations.containsKey(clusterName + backupDir + deploymentManagerName)){
					returnConfig = (MigrationConfig)configurations.get(clusterName + backupDir + deploymentManagerName);
				}
			}else{
				MigrationLogger.log(Level.SEVERE, Messages.getMessage("manageconfig.incomplete.retrieve.cluster.error"));	
			}
			return returnConfig;
		}

	/**
	 * Profile lookup; its key order of install dir, profile, backup differs from the cluster and
	 * database keys, which put the backup second.
	 */
	public MigrationConfig getMigrationConfig(String installDir, String profileName, String backupDir){
		MigrationConfig returnConfig  = null;
		if(installDir != null && profileName != null && backupDir != null){
			if(configurations.containsKey(installDir + profileName + backupDir)){
				returnConfig = (MigrationConfig)configurations.get(installDir + profileName + backupDir);
			}
		}else{
			MigrationLogger.log(Level.SEVERE, Messages.getMessage("manageconfig.incomplete.retrieve.error"));	
		}
		return returnConfig;
	}
	
	/**
	 * Prints a report of up to three sections to standard output and returns the map field itself,
	 * so changes the caller makes to it reach later saves.
	 */
	public HashMap getMigrationStatus(){
		Iterator values = configurations.keySet().iterator();
		StringBuffer delimiter = new StringBuffer();
		// An 80-dash rule closes each entry in every section.
		for(int i=0; i<80; i++){
			delimiter.append("-");
		}
		String separator = delimiter.toString();
		StringBuffer printStatus = new StringBuffer();
		printStatus.append(lineSeparator);
		StringBuffer clusterPrintStatus = new StringBuffer();
		clusterPrintStatus.append(lineSeparator);
		StringBuffer databaseStatus = new StringBuffer();
		databaseStatus.append(lineSeparator);
		
		// HashMap iteration order is unspecified, so entries within a section appear in no fixed
		// order, and rows in the saved file likewise.
		while (values.hasNext())
		{    
			Object o= values.next();    
			MigrationConfig value= (MigrationConfig) configurations.get(o);
			if(value.getDatabaseName() != null){
				databaseStatus.append(INSTANCE_DATA_MIGRATION+lineSeparator+"\t"+STATUS + " " +value.getUpgradeInstanceStatus() + lineSeparator+"\t"+LOG + " "+value.getUpgradeInstanceDataLog() + lineSeparator+lineSeparator);
				databaseStatus.append("\t"+DATABASE_NAME+ " " + value.getDatabaseName() + lineSeparator);
				if(value.getClusterName() != null){
					databaseStatus.append("\t"+CLUSTER_NAME + " " + value.getClusterName()+ lineSeparator);	
				}else{
					 databaseStatus.append("\t"+SERVER_NAME+ " " +value.getServerName() + lineSeparator);
				}
				databaseStatus.append("\t"+PROFILE_NAME + " " + value.getTargetProfileName() + lineSeparator 
						+"\t"+SNAPSHOT_DIRECTORY +" "+value.getBackupDir() + lineSeparator );
				databaseStatus.append(separator).append(lineSeparator);
			}else{
				if(value.getClusterName() != null){
					clusterPrintStatus.append(CLUSTER_MIGRATION+lineSeparator+"\t"+STATUS+ " " + value.getClusterMigrateStatus() + lineSeparator+"\t"+LOG +" "+value.getClusterMigrateLog() + lineSeparator+lineSeparator+"\t"+CLUSTER_NAME + " " + value.getClusterName()+ lineSeparator 
							+"\t"+DEPL_MGR_PROFILE_NAME +" "+value.getTargetProfileName() + lineSeparator +"\t"+SNAPSHOT_DIRECTORY +" "+value.getBackupDir() + lineSeparator );
					clusterPrintStatus.append(separator).append(lineSeparator);
				}else{
					 printStatus.append(PROFILE_MIGRATION+lineSeparator+"\t"+STATUS+lineSeparator+"\t\t"+SNAPSHOT +" " +value.getSnapshotStatus() +lineSeparator+ "\t\t"+SNAPSHOT_LOG +" " + value.getSnapshotLog()+ lineSeparator + lineSeparator 
							+ "\t\t"+CREATE+" "+ value.getCreateStatus() + lineSeparator);
					
					 // Either a Java null or the text null leaves out the create log line; the
					 // migrate log below is handled the same way.
					 if(value.getCreateLog() != null && !value.getCreateLog().equals("null")){
						 printStatus.append("\t\t"+ CREATE_LOG + " "+value.getCreateLog() + lineSeparator);
					 }
					 
					 printStatus.append(lineSeparator + "\t\t"+MIGRATE+" "+value.getMigrateStatus() + lineSeparator );
					 
						 if(value.getMigrateLog() != null && !value.getMigrateLog().equals("null")){
							 printStatus.append("\t\t"+MIGRATE_LOG + " "+value.getMigrateLog() + lineSeparator);
						 }

					 // The target install root shown is this process's was.install.root, not a
					 // stored field.
					 printStatus.append(lineSeparator+ "\t"+SOURCE+
							 lineSeparator + "\t\t"+INSTALL_ROOT + " "+value.getSourceInstallDir() + lineSeparator 
							 + "\t\t"+PROFILE_NAME + " " + value.getSourceProfileName() + lineSeparator+ lineSeparator + "\t"+SNAPSHOT_DIRECTORY +" "+value.getBackupDir() +lineSeparator+ lineSeparator 
								 + "\t"+TARGET+ lineSeparator + "\t\t"+INSTALL_ROOT+ " "+System.getProperty("was.install.root") + lineSeparator );
					 
					 if(value.getTargetProfileName() != null){
						 printStatus.append("\t\t"+PROFILE_NAME + " " + value.getTargetProfileName() + lineSeparator);
					 }
					 
					 //Check cluster migration, WPS config migration for dmgr not from this tool
					 checkClusterStepForDmgr(printStatus,value);
					 
					 //Report database data migration status if the profile migration succeeded with a target profile
					 if(value.getTargetProfileName() != null && value.getMigrateStatus().equals("Success")){
						 DatabaseStatusMgr mgr=new DatabaseStatusMgr();
						 try{
						   // These system properties stay set after this entry, so each later
						   // qualifying profile entry overwrites them; a failure in this step is
						   // printed and the report goes on with the next entry.
						   System.setProperty("sourceInstallRoot", value.getSourceInstallDir());
						   System.setProperty("profileDir", Utilities.getProfileDirectoryByName(value.getSourceInstallDir(), value.getSourceProfileName()));
						   mgr.migrateData(databaseStatus, value.getBackupDir());
						 } catch(Exception e){
							 System.out.println("Unable to detect database status for profile "+ value.getTargetProfileName() + " " +e.getMessage());
						 }
					 }
					 printStatus.append(separator).append(lineSeparator);
				}
			}
		}   
		//Print profile migration status, then cluster and data migration status
		if(printStatus.length() > (85)){
			System.out.println("*********************************Profile Migration Status******************************"+"\n");
			System.out.println(printStatus);
		}
		if(clusterPrintStatus.length() > (85)){
			System.out.println("*********************************Cluster Migration Status******************************"+"\n");
			System.out.println(clusterPrintStatus);
		}
		
		if(databaseStatus.length() > (85)){
			System.out.println("*********************************Data Migration Status*********************************"+"\n");
			System.out.println(databaseStatus);
		}
		
		return configurations;
	}
	
	/**
	 * Appends warnings to the profile section when the target profile is a deployment manager
	 * whose cell has clusters not at the current migration version. It acts only for a Success
	 * migrate status, and any exception ends the check silently while keeping warnings already
	 * appended.
	 */
	private void checkClusterStepForDmgr(StringBuffer printStatus, MigrationConfig config){
		String profileName =config.getTargetProfileName();
		String migrateStatus = config.getMigrateStatus();
		try {
		if(migrateStatus.equals("Success")){
			ProfileHelper helper = ProfileHelper.getProfile(wasInstallRoot, profileName);
			String type = helper.getNodeType();
			String nodeName = helper.getNodeName();
			String cellName = helper.getLocalCell("name");
			//Check if this is dmgr only
			if(type.equals("dmgr")){
				//Check if the clusters have been migrated
			File path = helper.getPath();
			// Walks config/cells/<cell>/nodes under the profile path, skipping the deployment
			// manager's own node.
			File f = new File(path.getAbsolutePath()+File.separator+"config" + File.separator + "cells" + File.separator +cellName +File.separator +"nodes");
			File[] dirs = f.listFiles();
			for(int i = 0; i < dirs.length; i++) {
				File nodeDir = dirs[i];
				if(!nodeDir.getName().equals(nodeName)){
			 		//Read the variables of the other nodes in this cell
					ConfigScope scope = helper.createScope(3, cellName, nodeDir.getName(), null,null);
					ConfigObject variables = helper.getDocumentObjects(scope, 3, "variables.xml");
					List variableList = variables.getObjectList("entries");	
					for(int j=0; j<variableList.size(); j++){
						ConfigObject entry = (ConfigObject)variableList.get(j);
						String symbolicName = helper.getStringAttribute(entry,"symbolicName" );
						// Only the presence of a MIGRATION_VERSION variable on the node is tested,
						// not its value, and a node that has one triggers the cluster check.
						if(symbolicName.equals("MIGRATION_VERSION")){
					//Get the clusters inside the cell
					File f1 = new File(path.getAbsolutePath()+File.separator+"config" + File.separator + "cells" + File.separator +cellName +File.separator +"clusters");
					File[] clusterDirs = f1.listFiles();
					for(int k = 0; k < clusterDirs.length; k++) {
						String clusterName = clusterDirs[k].getName();
						//Determine if the cluster lists this node as a member
						ConfigScope clusscope = helper.createScope(2, cellName, null, null,clusterName);
						ConfigObject cluster = helper.getDocumentObjects(clusscope, 2, "cluster.xml");	
						List memberList = cluster.getObjectList("members");	
						for(int l=0; l<memberList.size(); l++){
							ConfigObject member = (ConfigObject)memberList.get(l);
							String name =  helper.getStringAttribute(member,"nodeName" );
							// Only clusters that list this node as a member are checked.
							if(name.equals(nodeDir.getName())){
								//Check the cluster variables to see if the cluster has been migrated
								ConfigObject clusterVariable = helper.getDocumentObjects(clusscope, 2, "variables.xml");	
								List clusterVariableList = clusterVariable.getObjectList("entries");
								boolean found = false;
								for(int m=0; m<clusterVariableList.size(); m++){
									ConfigObject clusterEntry = (ConfigObject)clusterVariableList.get(m);
									String symName = helper.getStringAttribute(clusterEntry, "symbolicName");
									if(symName.equals("MIGRATION_VERSION")){
										String version = helper.getStringAttribute(clusterEntry, "value");
										// A cluster counts as migrated only when its
										// MIGRATION_VERSION equals Constants.CURRENT_VERSION; a
										// missing variable or any other value produces the
										// warning.
										if(version.equals(Constants.CURRENT_VERSION)){
											//migrated
											found = true;
											break;
										}
									}
								}
								if(!found){
									//Not migrated
									printStatus.append("WARNING"+lineSeparator);
									printStatus.append("\n \t Cluster "+clusterName +" for node "+nodeDir.getName()+" has not been migrated "+lineSeparator);
									printStatus.append("\t Please execute BPMMigrateCluster command to migrate the cluster."+lineSeparator+lineSeparator);
									
								
								}
							}
						}
						
					}
				}
					}
				}
			}
		}
			}}catch(Exception e){
				//probably dmgr profile is corrupted. Ignore the error.
				
			}
	}
	
	/**
	 * Overwrites the store with the two header lines and one row of 18 comma-joined fields per
	 * entry. String concatenation writes null fields as the text null, and errors are logged
	 * rather than thrown.
	 */
	public void saveConfigurations(){
		try{
			MigrationLogger.entering(CLASSNAME, "saveConfigurations");
			FileOutputStream outputStream = new FileOutputStream(migrationStatusFileStore);
			String output = "Migration status for each migration run"+ lineSeparator+
					"*************************************************************************"+lineSeparator;
			outputStream.write(output.getBytes());
			Iterator values = configurations.keySet().iterator();
			//Write all the config instances stored in the configurations hashmap to the file
			while (values.hasNext())
			{    
				Object o= values.next();    
				MigrationConfig value= (MigrationConfig) configurations.get(o);
			// The field order must match readFileStore, which skips any row with fewer than 18
			// fields.
			String outputValue = value.getSourceInstallDir() +","+value.getSourceProfileName() +
								","+value.getSourceVersion() + "," + value.getBackupDir() + "," + value.getTargetProfileName()
								+","+value.getSnapshotStatus()+","+value.getSnapshotLog()+","+value.getCreateStatus()+","+value.getCreateLog()
								+","+value.getMigrateStatus()+","+value.getMigrateLog()+","+value.getClusterName()+","+value.getClusterMigrateStatus()+","+
								value.getClusterMigrateLog()+","+value.getServerName()+","+value.getDatabaseName()
								+","+value.getUpgradeInstanceStatus()+","+value.getUpgradeInstanceDataLog()+lineSeparator;
			outputStream.write(outputValue.getBytes());
			}   
				outputStream.close();  
		}catch(Exception e){
			MigrationLogger.log(Level.SEVERE, Messages.getFormattedMessage("manageconfig.error",e.getLocalizedMessage()));
		}
		MigrationLogger.exiting(CLASSNAME, "saveConfigurations");
	}
	
	/**
	 * Command-line entry: no argument prints the status report, -cleanup empties the store and
	 * -help prints usage. Two or more arguments, or a single unknown one, print usage with an
	 * extra leading message, and each of these cases returns.
	 */
	public static void main(String[] args) {
		 String installRoot = System.getProperty("was.install.root");
		 	 if(installRoot == null){
		 		System.out.println(Messages.getFormattedMessage("manageconfig.property.error", "was.install.root"));
		        return;
		 	 }
		 	 String separator = System.getProperty("line.separator");
		 	 
		        if (args != null && args.length > 0) {
		        	if(args.length > 1){	//Error if args is greater than 1
		        		System.out.println(Messages.getMessage("manageconfig.property1.error")+separator);
			        	System.out.println(Messages.getMessage("manageconfig.property2.error")+separator);
			        	System.out.println(Messages.getMessage("manageconfig.property3.error")+separator);
			        	System.out.println("\t"+Messages.getMessage("manageconfig.property4.error")+separator);
			        	System.out.println("\t"+Messages.getMessage("manageconfig.property5.error")+separator);
			        	System.out.println("\t"+Messages.getMessage("manageconfig.property6.error")+separator);
						return;
		        	}
		        	else if(args != null && args.length == 1 && !args[0].equals("-help") && !args[0].equals("-cleanup")){	
		        		System.out.println(Messages.getMessage("manageconfig.property1.error")+separator);
			        	System.out.println(Messages.getMessage("manageconfig.property2.error")+separator);
			        	System.out.println(Messages.getMessage("manageconfig.property3.error")+separator);
			        	System.out.println("\t"+Messages.getMessage("manageconfig.property4.error")+separator);
			        	System.out.println("\t"+Messages.getMessage("manageconfig.property5.error")+separator);
			        	System.out.println("\t"+Messages.getMessage("manageconfig.property6.error")+separator);
						return;
		        	}else if(args != null && args.length == 1 && args[0].equals("-help") ){
		        		System.out.println(Messages.getMessage("manageconfig.property2.error")+separator);
			        	System.out.println(Messages.getMessage("manageconfig.property3.error")+separator);
			        	System.out.println("\t"+Messages.getMessage("manageconfig.property4.error")+separator);
			        	System.out.println("\t"+Messages.getMessage("manageconfig.property5.error")+separator);
			        	System.out.println("\t"+Messages.getMessage("manageconfig.property6.error")+separator);
						return;
		        	}
		        }
		        // The store is loaded before -cleanup runs, so cleanup simply discards what was
		        // read.
		        ManageMigrationConfig config = new ManageMigrationConfig();
		        if(args != null && args.length == 1){
		        if(args[0].equals("-cleanup")){
		        	config.cleanUpAllConfig(); 
					return;
				}
		        }
		        // Reached only with no arguments, since every other case has already returned.
		        config.getMigrationStatus();	
	}

}
