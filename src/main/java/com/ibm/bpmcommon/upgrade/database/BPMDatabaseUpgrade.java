package com.ibm.bpmcommon.upgrade.database;

import com.ibm.bpm.db.config.metadata.DbTypeKey;
import com.ibm.bpm.db.config.metadata.MetadataSpecs;
import com.ibm.bpm.db.config.metadata.MetadataSpecsFactory;
import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.common.Constants;
import com.ibm.wbicore.migration.common.DatabaseUpgradeHelper;
import com.ibm.wbicore.migration.common.DatabaseUpgradeHelper.DBTYPE;
import com.ibm.wbicore.migration.common.DatabaseUpgradeUtilities;
import com.ibm.wbicore.migration.common.DeploymentTargetConfig;
import com.ibm.wbicore.migration.common.FileUtilities;
import com.ibm.wbicore.migration.common.Utilities;
import com.ibm.wbicore.migration.internal.CommonProfileRootIdentifier;
import com.ibm.wbicore.migration.internal.ExtensionManager;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;

/**
 * Extension-based manager for gathering database upgrade information for BPM.
 */
public class BPMDatabaseUpgrade extends ExtensionManager
{
	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2010, 2011.";
	private String migrationDir = null;
	private String sourceVersion = null;
	private String installRoot = null;
	/**
	 * Maps "<DeploymentTargetType>_<DeploymentTargetName>_<ComponentName>" to "<database>" or
	 * "<database>.<schema>". It is filled by saveConfiguration and written out once by
	 * gatherComponentConfiguration.
	 */
	Properties databaseInfo = new Properties(); 
	private String sourceVersionComplete= null;
	
	public static String CLASSNAME = "BPMDatabaseUpgrade";
	
	/**
	 * Construct a new BPMDatabaseUpgrade.
	 * 
	 * @param installRoot Parent to the product directory
	 * @param migrationDir The snapshot location
	 * @param version The source version
	 */
	public BPMDatabaseUpgrade(String installRoot, String migrationDir, String version)
	{
		super("com.ibm.wbicommon.migration.database-upgrade-helpers");
		this.installRoot = installRoot;
		this.migrationDir = migrationDir;
		this.sourceVersionComplete = version;
		// Keeps only the first three characters of the version for matching script names, so
		// "6200" becomes "620". A version shorter than three characters throws
		// StringIndexOutOfBoundsException, and a null version throws NullPointerException.
		this.sourceVersion = version.substring(0, 3);
		

	}
	
	/**
	 * Returns the registered database upgrade helpers.
	 */
	public List<DatabaseUpgradeHelper> getComponentConfiguration() throws MigrationException
	{
		List<DatabaseUpgradeHelper> config = new ArrayList<DatabaseUpgradeHelper>();
		
		// Every registered extension is assumed to be a DatabaseUpgradeHelper. Any other type
		// fails with ClassCastException.
		Iterator iter = _extensions.iterator();
		while(iter.hasNext())
		{
			DatabaseUpgradeHelper helper = (DatabaseUpgradeHelper)iter.next();
			MigrationLogger.logp(Level.INFO, CLASSNAME,
					"gatherComponentConfiguration", helper.getClass().getName());
			
			String name = helper.getComponentName();
			// A helper without a component name stops the whole listing rather than being skipped.
			if(name == null)
				throw new MigrationException(Messages.getMessage("upgradeschema.no.name"));
			
			config.add( helper );
		}
		return config;
	}

	/**
	 * Saves the database configuration and upgrade scripts of every helper
	 * to the snapshot directory.
	 */
	public void gatherComponentConfiguration() throws MigrationException
	{	
		List<DeploymentTargetConfig> config = null;
		
		MigrationLogger.entering(CLASSNAME, "gatherComponentConfiguration");		
		
		try
		{	Iterator iter = _extensions.iterator();
			while(iter.hasNext())
			{
				DatabaseUpgradeHelper helper = (DatabaseUpgradeHelper)iter.next();
				MigrationLogger.logp(Level.INFO, CLASSNAME, "gatherComponentConfiguration", helper.getClass().getName());
				
				String name = helper.getComponentName();
				if(name == null)
					throw new MigrationException(Messages.getMessage("upgradeschema.no.name"));
				
				config = helper.getComponentDatabaseConfig();
				// Helpers with no deployment target configuration contribute nothing and are
				// skipped silently.
				if(config==null || config.size()==0)
					continue;
				
				//save the config
				saveConfiguration(helper);
			}
		    
			// Save the database Info map to a file
			File databaseInfoFile = new File (migrationDir + File.separator + "DatabaseInfo.txt");
		    FileOutputStream fos = new FileOutputStream (databaseInfoFile);
		    MigrationLogger.logp(Level.INFO, CLASSNAME,
					"saveConfigurations", "Size of databaseInfo "  + databaseInfo.size());
		    databaseInfo.store(fos, "<DeploymentTargetType>_<DeploymentTargetName>_<ComponentName>=<DatabaseName>.<SchemaName>");
		    // The stream is closed only on success. If store throws, the exception is wrapped and
		    // the stream stays open.
		    fos.close();	
		    MigrationLogger.logp(Level.INFO, CLASSNAME,
					"saveConfigurations", "DatabaseInfo has been saved to snapshot directory");
		}
		catch(Exception e)
		{
			throw new MigrationException(e);
		}
		MigrationLogger.exiting(CLASSNAME, "gatherComponentConfiguration");
	}

	/**
	 * Save the DeploymentTargetConfig information for each DatabaseUpgradeHelper.
	 * 
	 * @param helper A DatabaseUpgradeHelper
	 * @throws MigrationException
	 */
	private void saveConfiguration(DatabaseUpgradeHelper helper) throws MigrationException
	{
		MigrationLogger.entering(CLASSNAME, "saveConfiguration");
		
		String componentName = helper.getComponentName();
		List<DeploymentTargetConfig> config = helper.getComponentDatabaseConfig();
		//Get source deployment targets configs
		Map properties = null;
		String database = null;
		String schemaName = null;
		String databaseName = null;
		DatabaseUpgradeHelper.DBTYPE dbType = DBTYPE.DB2;
		File componentFile = null;
		File deploymentTargetFolder = null;
		String scriptsFolder = null;
		String providerType = null;
		DbTypeKey key = null;
		MetadataSpecsFactory factory = MetadataSpecsFactory.INSTANCE;
		MetadataSpecs specs = null;

		try
		{
			for(DeploymentTargetConfig targetConfig : config)
			{
				MigrationLogger.logp(Level.INFO, CLASSNAME,
						"saveConfiguration", "componentName is " + componentName +
						"Install location is " + installRoot);

				//get the metadata specs for this component

				specs = factory.create(componentName, installRoot);
				String deploymentTarget = targetConfig.getName();
				String deploymentTargetType = targetConfig.getType().name();

				properties = targetConfig.getPropertiesMap();

				//Need to get the proper database and schema name from the properties map
				schemaName = (String)properties.get("schemaName");
				
				//the database name could be a path
				databaseName = (String)properties.get("databaseName");
				File databaseFile = new File(databaseName);
				// Only an existing path is reduced to its last name element, so "C:/db/MYDB"
				// becomes "MYDB". A name that is not an existing file is kept unchanged. A missing
				// databaseName makes new File throw NullPointerException.
				if (databaseFile.exists())
				{
					databaseName = databaseFile.getName();
				}
				
				providerType = targetConfig.getProviderType();
				
				dbType = DatabaseUpgradeUtilities.getDBTypeForProviderType(providerType);
				
				key = DatabaseUpgradeUtilities.getDbTypeKey( providerType );
				
				scriptsFolder = specs.getProvider().getDbType( key ).getScriptsDir();
				
				int index = scriptsFolder.indexOf( "{WAS_INSTALL_ROOT}" );
				
				if ( index != -1 )
				{
					// Drops a fixed 19 characters, the length of "${WAS_INSTALL_ROOT}", so the
					// placeholder has to be at the start.
					scriptsFolder = scriptsFolder.substring( 19 );
					scriptsFolder = installRoot + File.separator + scriptsFolder;
				}
				
				index = scriptsFolder.indexOf( "{WAS_HOME}" );
				if ( index != -1 )
				{
					// Drops 11 characters, the length of "${WAS_HOME}". No separator is added after
					// installRoot, so the rest of the path, such as "/dbscripts", supplies one.
					scriptsFolder = scriptsFolder.substring( 11 );
					scriptsFolder = installRoot + scriptsFolder;					
				}
				
				//get the scripts and save them to the snapshot directory
				if (schemaName != null)
		        {
					database = databaseName + "." + schemaName;
		        }
				else
				{
					database = databaseName;
				}
				
				MigrationLogger.logp(Level.INFO, CLASSNAME,
						"saveConfigurations", "Saving scripts from " + scriptsFolder
						+ " snapshot directory for database " + database);


				if (gatherSQLScriptsAndSaveToSnapshot(scriptsFolder, migrationDir,
						dbType, database, componentName ))
				{
					//make the deployment target directory and save the deployment target config
					//only if we found scripts for this database
					deploymentTargetFolder = new File(migrationDir + File.separator +
							deploymentTargetType + File.separator + deploymentTarget);

					if (!deploymentTargetFolder.exists())
					{
						deploymentTargetFolder.mkdirs();
					}
					
					databaseInfo.put(deploymentTargetType + "_" + deploymentTarget + "_"+ componentName, database);

					//Once we have the folder for the deployment target that was used,
					//we can save the deployment target config file.
					componentFile = new File(deploymentTargetFolder.getAbsolutePath() +
							File.separator + componentName);		

					FileUtilities.serializeObject(targetConfig, componentFile);
				}
			}
		}
		catch(Exception e)
		{
			throw new MigrationException(e);
		}
		
		MigrationLogger.exiting(CLASSNAME, "saveConfiguration");
	}
		
	/*****************************************************************************
	 * This method collects the upgrade SQL scripts for a database from the
	 * given scripts folder and copies them, together with the shell scripts,
	 * into the snapshot directory.
	 * 
	 * @param scriptsFolder : A folder containing SQL scripts 
	 * @return true if any upgrade scripts were found and saved
	 * @throws MigrationException
	 * ****************************************************************************/
	private boolean gatherSQLScriptsAndSaveToSnapshot(
			String scriptsFolder,
			String migrationDir,
			DBTYPE type,
			String databaseName,
			String componentName )
	throws MigrationException
	{
		MigrationLogger.entering(CLASSNAME, "gatherSQLScriptsAndSaveSnapshot");
		File[] files = null;
		File snapshotScriptsFolder = null;
		boolean foundScripts = false;
		
		if( scriptsFolder == null )
		{
			throw new MigrationException(
					"The input folder for SQL scripts is null");
		}

		File directory = new File(scriptsFolder);
		
		if (!directory.exists())
		{
			throw new MigrationException(
					Messages.getFormattedMessage( "upgradeschema.scripts.folder.invalid",
							scriptsFolder ) );
		}
		
		// For a DB2 type whose folder is named "DB2", the sibling folders "DB2" and "DB2zOS*" are
		// both scanned. Each one gets its own snapshot subfolder named after that folder.
		if ((type == DatabaseUpgradeHelper.DBTYPE.DB2) && directory.getName().equals("DB2"))
	    {
	    	//A DB2 backend may have two separate folders of scripts
	    	File parent = directory.getParentFile();
	    	File[] db2Files = parent.listFiles(new FilenameFilter(){
	    		public boolean accept(File dir, String name) {
					// The name must be exactly "DB2" or start with "DB2zOS". Other names beginning
					// with "DB2" are rejected.
					boolean valid= false;
					boolean db2 = name.startsWith("DB2");
					if (db2)
					{
						//either DB2 or DB2zOS
						valid = name.equals("DB2");
						if (!valid)
						{
							//must be zOS
							valid = name.startsWith("DB2zOS");
						}
					}
	        		return valid;
	    		}
	    	});
	    	//would be env/DB2 and env/DB2zOS
	    	for (int i = 0; i < db2Files.length; i++)
	    	{
				File file = db2Files[i];
				//get the upgrade schema files
				files = getUpgradeSchemaFiles(file, componentName);
				if (files.length == 0) 
				{
					MigrationLogger.logp(Level.INFO, CLASSNAME,
							"gatherSQLScriptsAndSaveToSnapshot", "No upgrade SQL Scripts found for " + file.getName() +
							" database " + databaseName );
				}
				else
				{
					//As each database is already uniquely named, we can just append the database name
					//to the snapshot directory to have unique directories.
					snapshotScriptsFolder = new File(migrationDir 
							+ File.separator + file.getName()+ File.separator + databaseName + File.separator + "templates");

					if (!snapshotScriptsFolder.exists())
						snapshotScriptsFolder.mkdirs();
					saveScriptsToSnapshotFolder(snapshotScriptsFolder, files, type);
					// The zOS check is an exact match ignoring case. A folder such as "DB2zOS9"
					// passes the filter above but still gets the non-zOS status script.
					if (file.getName().equalsIgnoreCase("DB2zOS"))
						saveShellScripts( snapshotScriptsFolder, type, true);
					else
						saveShellScripts( snapshotScriptsFolder, type, false);
					foundScripts = true;
				}
			}
	    }
		else
		{
			//get the upgrade schema files
			files = getUpgradeSchemaFiles(directory, componentName);

			if (files.length == 0) 
			{
				MigrationLogger.logp(Level.INFO, CLASSNAME,
						"gatherSQLScriptsAndSaveToSnapshot", "No upgrade SQL Scripts found for " + type.name() +
						" database " + databaseName );
				return false;
			}
	
			//As each database is already uniquely named, we can just append the database name
			//to the snapshot directory to have unique directories.
			snapshotScriptsFolder = new File(migrationDir 
					+ File.separator + type.name() + File.separator + databaseName + File.separator + "templates");

			if (!snapshotScriptsFolder.exists())
				snapshotScriptsFolder.mkdirs();
			saveScriptsToSnapshotFolder(snapshotScriptsFolder, files, type);
			saveShellScripts( snapshotScriptsFolder, type, false);
			foundScripts = true;
		}
		
		return foundScripts;
	}

	/*****************************************************************************
	 * This method copies the shell scripts and the schema status script for the
	 * database type into the snapshot scripts folder.
	 * 
	 * @param snapshotScriptsFolder the folder the scripts are written to
	 * @param type the database type whose scripts are copied
	 * @param iszOS true to use the zOS variant of the schema status script
	 * @throws MigrationException
	 * ****************************************************************************/
	private void saveShellScripts( File snapshotScriptsFolder, DBTYPE type, boolean iszOS )
	throws MigrationException
	{
		MigrationLogger.entering(CLASSNAME, "saveShellScripts");		
		String dbType = type.name();
		
		try
		{  
			//First get the scripts
			InputStream scriptStream = this.getClass().getResourceAsStream( dbType + "/upgradeSchema.bat" );
			
			// Each resource is read whole. A missing resource makes getResourceAsStream return
			// null, which leads to NullPointerException.
			byte[] array = scriptStream.readAllBytes();
			File outputFile = new File(snapshotScriptsFolder + File.separator + "upgradeSchema.bat");
			FileOutputStream outStream = new FileOutputStream(outputFile);			
			outStream.write(array);
			outStream.close();
			
		    scriptStream = this.getClass().getResourceAsStream( dbType + "/upgradeSchema.sh" );
			
			array = scriptStream.readAllBytes();
			outputFile = new File(snapshotScriptsFolder + File.separator + "upgradeSchema.sh");
			outStream = new FileOutputStream(outputFile);			
			outStream.write(array);
			outStream.close();			
			
			//Now get upgradeSchemaTables for DB2 or DB2zOS
			if(dbType.startsWith("DB2"))
			{
				scriptStream = this.getClass().getResourceAsStream( dbType + "/upgradeSchemaTables.bat" );
				
				array = scriptStream.readAllBytes();
				outputFile = new File(snapshotScriptsFolder + File.separator + "upgradeSchemaTables.bat");
				outStream = new FileOutputStream(outputFile);			
				outStream.write(array);
				outStream.close();	
			}
			
			//Get the upgradeSchema_SchemaStatus script, the zOS variant if requested
			if (iszOS)
				scriptStream = this.getClass().getResourceAsStream( "upgradeSchema_SchemaStatus_zOS.sql");
			else
				scriptStream = this.getClass().getResourceAsStream( "upgradeSchema_SchemaStatus.sql" );
			array = scriptStream.readAllBytes();
			
			// The parent of "templates" is named "<database>" or "<database>.<schema>".
			String databaseName = snapshotScriptsFolder.getParentFile().getName();

			if (type == DBTYPE.Oracle)
			{
				//write in some header lines to each sql file to enable proper logging
				String fileContent = new String(array);
				// This uses "spool ... create", unlike the copied scripts, which use "append". As
				// a result the status script starts a fresh result.log.
				fileContent = "set echo on\nspool result.log create" + "\n" +
				       "whenever sqlerror exit sql.sqlcode" + "\n" + fileContent;
				array = fileContent.getBytes();
			}

			// Replace the @SCHEMA@ keyword only if schema name was not provided
			if (databaseName.indexOf(".") == -1)
			{
				// With no schema, "@SCHEMA@." is removed so that table names stay unqualified.
				String fileContent = (new String(array)).replace("@SCHEMA@.", "");
				array = fileContent.getBytes();
			}
			
			outputFile = new File(snapshotScriptsFolder + File.separator + "upgradeSchema_SchemaStatus.sql");
			outStream = new FileOutputStream(outputFile);			
			outStream.write(array);
			outStream.close();		
			
		}
		catch ( Exception e )
		{
			throw new MigrationException(e);
		}
		
		MigrationLogger.exiting(CLASSNAME, "saveShellScripts");
	}

	/*****************************************************************************
	 * This method returns the files of the supplied directory whose names
	 * contain 'upgradeschema' or 'upgradetablespace' followed by the source
	 * version, or start with 'wle_upgradeschema'. If the source profile types
	 * can be determined, only the files matching them are returned.
	 * @param directory
	 * @param componentName
	 * @return
	 * @throws MigrationException
	 * ****************************************************************************/
	private File[] getUpgradeSchemaFiles( File directory, String componentName ) throws MigrationException
	{
		final String METHOD = "getUpgradeSchemaFiles";
		
		File[] files = null;
		
		files = directory.listFiles(new FilenameFilter(){
			// Matching ignores case and needs the three-character version, for example
			// "upgradeschema620". Files starting with "wle_upgradeschema" are accepted for any
			// version.
			String searchText = "upgradeschema"+sourceVersion;
			String searchTspaceText = "upgradetablespace"+sourceVersion;
    		public boolean accept(File dir, String name) {
    			name = name.toLowerCase();
    			int index = name.indexOf( searchText );
    			boolean versionMatch = false;
    			if( index != -1)
    			{
    				versionMatch = true;
    			}
    			else
    			{
    				index = name.indexOf( searchTspaceText );
    				if( index != -1 )
    				{
    					versionMatch = true;
    				}
    				else
    				{
    					// BPM also includes WLE scripts, so get those too.
    					versionMatch = name.startsWith( "wle_upgradeschema" );
    				}
    			}
        		return versionMatch;
    		}
    	});
		
		// Restrict the scripts to the ones matching the profile types of the source profile
		Profile sourceProfile = Utilities.getProfile(System.getProperty("sourceInstallRoot"),
				 System.getProperty("sourceProfileName"));
		List<String> sourceTemplatePaths = Utilities.getAugmentationTemplatePaths(sourceProfile);
		
		// When the source profile or its augmentation templates are unknown, every version-matched
		// file is returned without profile filtering.
		if( sourceTemplatePaths == null || sourceTemplatePaths.size() == 0)
		{
			return files; // If we can't determine the profile type return the worst case list of upgrade scripts
		}
		
		List<String> rootTemplatePaths = new ArrayList<String>();
		CommonProfileRootIdentifier rootProcessor = new CommonProfileRootIdentifier();
		rootProcessor.getRootAugmentations(sourceTemplatePaths, rootTemplatePaths, "");
		Iterator<String> rootTemplatePathIterator = rootTemplatePaths.iterator();
		List<String> profileTypes = new ArrayList<String>();
		while (rootTemplatePathIterator.hasNext())
		{
			String path = rootTemplatePathIterator.next();
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Root template path: "+path);
			
			int index = path.indexOf(".");
			if(index != -1)
			{
				// "BPM.Server" becomes "Server". A path with neither "." nor "/" makes
				// substring(0, -1) throw StringIndexOutOfBoundsException.
				path = path.substring(index+1); // template path is typically like BPM.Server have to strip off the first part
			}
			else
			{
				index = path.indexOf("/");
				path = path.substring(0,index); // template path is typically like WPS/Cell have to strip off everything starting with the '/'
			}
			profileTypes.add(path);
		}
		
		if( profileTypes.size() > 0)
		{
			ArrayList<File> filesToBeReturned = new ArrayList<File>();
			// Keep only the scripts that match one of the source profile types
			for(int i=0;i<files.length;i++)
			{
				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "["+i+"]="+files[i].getName()+componentName);
				String fileName = files[i].getName();
				// For a BPC source version of "700x" with x below '3', scripts containing "7003"
				// are dropped. sourceVersionComplete needs at least four characters to reach this
				// check.
				if((componentName.equals("BPC"))  && sourceVersionComplete.startsWith("700")
						&& (sourceVersionComplete.charAt(3) < '3') && fileName.contains("7003"))
				{
					// Skip the 7003 scripts for BPC when the source is older than 7.0.0.3
					continue;
				}
				boolean found = false;
				for(int k=0;k<profileTypes.size();k++)
				{
					String profileType = profileTypes.get(k);
					// Names starting with "upgrade" or "wle_upgrade" are kept whatever the profile
					// type, so the profile type only filters prefixed files such as
					// "<type>_upgradeschema...".
					if( fileName.startsWith("upgrade") || fileName.startsWith("wle_upgrade") ||
							fileName.startsWith(profileType))
					{
						MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Found filename "+fileName+
								"starting with ["+k+"]="+profileType+" or upgrade*");
						found = true;
						break;
					}
				}
				if(found)
				{
					filesToBeReturned.add(files[i]);
				}
			}
			files = new File[filesToBeReturned.size()];
			filesToBeReturned.toArray(files);
		}
		return files;
	}

	/***************************************************************************
	 * This method copies the specified files to the specified snapshot 
	 * directory (for the given database type)
	 * If the database type is Oracle, a script header is added to the
	 * scripts to enable proper logging of results
	 * 
	 * @param snapshotLocation destination folder for the scripts
	 * @param files array of files with the upgrade scripts for the database
	 * @param type the DB type of the database to be upgraded
	 * @throws MigrationException
	 * ************************************************************************/
	private void saveScriptsToSnapshotFolder(
			File snapshotLocation,
			File[] files,
			DBTYPE type )
	throws MigrationException
	{
		MigrationLogger.entering(CLASSNAME, "saveScriptsToSnapshot");	
		
		MigrationLogger.logp ( Level.INFO, CLASSNAME, "saveScriptsToSnapshot", "location " + snapshotLocation );

		FileInputStream from = null;
		FileOutputStream to = null;			
		File file = null;
		File outFile = null;

		try
		{
			for( int i=0; i<files.length; i++ )
			{
				file = files[i];
		
				String fileName = file.getName();
				//strip off the wbiserver_ or esbserver_ prefix
				if (fileName.startsWith("wbiserver_") || fileName.startsWith("esbserver_") )
					fileName = fileName.substring(10);
				outFile = new File( snapshotLocation.getAbsolutePath() + File.separator + fileName );

				from = new FileInputStream(file);
				to = new FileOutputStream( outFile );
				byte[] buffer = new byte[Constants.BUFFER_SIZE];

				if( type == DBTYPE.Oracle )
				{
					//write in some header lines to each sql file to enable proper logging
					String fileHeader = 
						"set echo on"                            + "\n" +
			            "spool result.log append"                + "\n" +
					    "whenever sqlerror exit sql.sqlcode"     + "\n";
					byte[] array = fileHeader.getBytes();
					to.write(array, 0, array.length );
				}

				int bytesRead;
				
				while ((bytesRead = from.read(buffer)) != -1)
					to.write(buffer, 0, bytesRead);

				from.close();
				// The streams are set to null after closing so that the finally block does not
				// close them again.
				from = null;
				to.close();
				to = null;
			}
		}
		catch(Exception e)
		{
			throw new MigrationException(e);
		}
		finally
		{
			if (from != null)
			{
				try
				{
					from.close();
				}
				catch(IOException ex)
				{
					throw new MigrationException(ex);
				}
			}

			if (to != null)
			{
				try
				{
					to.close();
				}
				catch(IOException ex)
				{
					throw new MigrationException(ex);
				}
			}
		}
		MigrationLogger.exiting(CLASSNAME, "saveScriptsToSnapshot");
	}

	/**
	 * Main method used for testing.
	 * @param args Program arguments (Unused)
	 */
	public static void main(String[] args) 
	{
		System.setProperty("was.install.root", "c:\\W7");
		
		System.setProperty("profileDir", "c:\\ProcServer\\profiles\\Dmgr01");
		System.setProperty("sourceInstallRoot", "c:\\ProcServer");
		System.setProperty("sourceProfileName", "Dmgr01");
		
		
		new BPMDatabaseUpgrade ("c:\\W7", "c:\\backup", "6200");
	}

}
