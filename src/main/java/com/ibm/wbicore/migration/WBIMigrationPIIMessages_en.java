/*
 * Supplies English text for the migration tools' messages as a Java resource bundle that maps
 * string keys to message strings. The keys are grouped by the tool or step that reports them.
 * Callers never touch the table directly. They request the bundle through the ResourceBundle
 * lookup, which calls getContents on this class and builds a key-to-value map from the returned
 * pairs. Most values begin with a message ID. Those marked with {0} or {1} are MessageFormat
 * patterns, so callers must format them with arguments. Values without a message ID are single
 * lines of usage help, or the literal answers Y and N that the prompts compare against.
 */
package com.ibm.wbicore.migration;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means that handleGetObject and getKeys come from the superclass,
 * which loads the pairs from getContents once and then answers lookups from that map. The _en
 * suffix follows the ResourceBundle naming rule, so ResourceBundle.getBundle can choose this class
 * for an English locale under the base name WBIMigrationPIIMessages in this package. Each entry
 * must be a two-element array with a String key first. A key that is absent here makes getString
 * throw MissingResourceException unless a parent bundle supplies it.
 */
public class WBIMigrationPIIMessages_en extends ListResourceBundle {

	/**
	 * This method is called by the ListResourceBundle machinery when it first needs a key, not by
	 * message-printing code. It must return an array of key-value pairs in which each inner array
	 * has the key at index 0 and the value at index 1. Adding a message therefore means adding a
	 * new pair to the resources literal, with a key that the caller spells identically, since
	 * lookups are exact and case-sensitive.
	 */
	public Object[][] getContents() {
		// This returns the same static array on every call rather than building a new one, so the
		// literal below is the single source of every string this bundle serves. Usage help is
		// stored one line per key, as in usage.migrate.line1 through usage.migrate.line16. The
		// code that prints a usage block has to request those keys by number, so a line added to a
		// block only appears if that code also asks for the new key. Placeholder numbering such as
		// {0} and {1} must match the order of the arguments the caller passes when formatting.
		return resources;
	}

	/* The Message ID ranges for this file are from 0001-0999 */
	private static final Object[][] resources = {
			
			{
				"WBIUpgradeBase.logger_initialized",
				"CWMCO0200I: Information is being logged to the {0} file."
			},
			{
				"WBIUpgradeBase.unsuccessful_base_migration",
				"CWMCO0211E: The WebSphere Application Server migration portion of the Business Process Management migration did not complete, so the migration process stopped. The error is {0}"
			},
			{
				"WBIUpgradeBase.unsuccessful_base_migration_rc",
				"CWMCO0212E: The WebSphere Application Server migration portion of the Business Process Management migration did not complete, so the migration process stopped. The error is {0}"
			},
			{
				"WBIUpgradeBase.base_migr_error_message_detected",
				"CWMCO0213E: The WebSphere Application Server migration portion of the Business Process Management migration did not complete, so the migration process stopped. The message ID MIGR0272E or MIGR0286E was detected."
			},
			{
				"WBIUpgradeBase.could_not_create_backupdir",
				"CWMCO0214E: The snapshot directory cannot be created."
			},
			{
				"WBIUpgradeBase.could_not_create_logsbackupdir",
				"CWMCO0806E: The logs subfolder of the snapshot directory cannot be created."
			},			
			{
				"WBIUpgradeBase.unexpected_error",
				"CWMCO0215E: An unexpected error occurred during migration. See the log for details."
			},
			{
				"WBIUpgradeBase.migration_failed",
				"CWMCO0217E: The Business Process Management migration process failed."
			},
			{
				"WBIUpgradeBase.finishing_PreUpgrade_phase_of_migration",
				"CWMCO0210I: The first step of the Business Process Management migration is complete."
			},
			{
				"WBIUpgradeBase.starting_base_WASUpgrade_migration",
				"CWMCO0209I: The {0} WebSphere Application Server utility has been invoked.  "
			},
			{
				"WBIUpgradeBase.finishing_base_WAS_migration",
				"CWMCO0224I: The WebSphere Application Server utility has completed."
			},
			{
				"WBIUpgradeBase.see_log_file",
				"CWMCO0208I: See the following log file for information: {0}"
			},
			{
				"WBIUpgradeBase.invalid_backup_dir",
				"CWMCO0204E: The {0} migration snapshot directory is not valid. It must be the same directory that is supplied in the WBIPreUpgrade command."
			},
			{
				"WBIUpgradeBase.invalid_backup_diri5",
				"CWMCO0833E: The {0} migration snapshot directory is not valid. On i5/OS, you must specify the fully qualified snapshot directory including the profile that is to be migrated. For example: snapshot_directory/profiles/ProcSrv01."
			},			
			{
				"WBIUpgradeBase.error_saving_commandline_options",
				"CWMCO0206E: The command-line options cannot be saved to a temporary file. The error is {0}"
			},
			{
				"WBIUpgradeBase.error_enablejvm",
				"CWMCO0234E: The migration utility enrountered an error while invoking enablejvm command: {0}."
			},			
			{
				"create.incorrect_usage",
				"CWMCO0207E: The migration utility was invoked with arguments that are not valid. See the valid arguments below."
			},
			{
				"upgrade.database.invalid.version",
				"CWMCO0920E: The version specified for BPMGenerateUpgradeSchemaScripts is invalid. The version should be a the four digit delimited by '.', version value of product before the upgrade was performed."
			},

			{
				"upgrade.incorrect_usage",
				"CWMCO0203E: The migration utility was invoked with arguments that are not valid. See the valid arguments below."
			},
			{
				"WBIUpgradeBase.wsadmin_script_error_message_detected",
				"CWMCO0829E: An error occured during script execution. The message WASX7022E was detected."
			},
			
			{
				"WBIUpgradeBase.restore_config_error_message_detected",
				"CWMCO0832E: An error occured during execution of restoreConfig. The message ADMU5503E was detected."
			},

			{
				"WBIUpgradeBase.cannot_determine_WASHOME",
				"CWMCO0807E: The WebSphere Application Server home property (WAS Home) cannot be determined from the wbiserver.properties file."
			},
			{
				"cannot_find_file",
				"CWMCO0808E: The {0} file cannot be found."
			},
			{
				"WBIUpgradeBase.cannot_find_temp_prop_file",
				"CWMCO0809E: The {0} temporary properties file cannot be found."
			},
			{
				"WBIUpgradeBase.cannot_write_to_temp_prop_file",
				"CWMCO0810E: The {0} temporary properties file cannot be written to."
			},
			{
				"WBIPostUpgrade.includeapps_arg_not_supported",
				"CWMCO0218E: The argument includeApps argument is not supported."
			},
			{
				"WBIPostUpgrade.error_detecting_security",
				"CWMCO0801E: An error occurred while detecting the security settings of the previous installation."
			},
			{
				"WBIPostUpgrade.credentials_required",
				"CWMCO0802E: An administrator user name and password are required."
			},
			{
				"WBIPostUpgrade.cannot_update_retainfile",
				"CWMCO0803E: The {0} retain file cannot be updated during the restore process. "
			},
			{
				"WBIPostUpgrade.cannot_save_retainfile",
				"CWMCO0804E: The updated {0} retain file cannot be saved during the restore process."
			},
			{
				"WBIPostUpgrade.unsupported_arg_on_platform",
				"CWMCO0831E: The argument {0} is not supported on this platform."
			},
			{
				"WBIPreUpgrade.invalid_profile_directory",
				"CWMCO0222E: The source profile directory that was specified is not valid, so the migration cannot continue."
			},

			{
				"WBIPreUpgrade.no_source_profile_name_specified",
				"CWMCO0221E: A source profile name is not specified, so the migration cannot continue."
			},

			{
				"WBIPostUpgrade.wbicore_properties_not_found",
				"CWMCO0816E: The {0} file cannot be found."
			},
			{
				"WBIPostUpgrade.no_default_profile",
				"CWMCO0202E: A profile name was not specified, and no default profile could be found. No profile registry found at: {0}"
			}, 
			{
				"WBIPostUpgrade.no_target_profiles",
				"CWMCO0201E: No target profile exists."
			},
			{
				"WBIPostUpgrade.no_retainfile_found",
				"CWMCO0818E: The {0} required file cannot be found."
			},

			{
				"WBIPostUpgrade.no_target_profile_of_specified_name",
				"CWMCO0205E: The {0} target profile does not exist. Migration cannot continue."
			},
			{
				"WBIPostUpgrade.error_getting_profile_directory",
				"CWMCO0817E: The profile directory for the specified profile cannot be found."
			},

			{
				"WBIPostUpgrade.using_default_source_profile",
				"CWMCO0220I: A source profile is not specified, so the {0} default source profile will be used."
			},
			{
				"WBIPostUpgrade.using_default_target_profile",
				"CWMCO0219I: A target profile is not specified, so the {0} default target profile will be used."
			},
			{
				"WBIPostUpgrade.source_profile_not_found",
				"CWMCO0216E: The {0} source profile directory does not exist. Use the correct snapshot directory and source profile name."
			},
			{
				"WBIPostUpgrade.no_profileinfo_was_found",
				"CWMCO0815E: The {0} file cannot be found."
			}, 
			{
				"WBIPostUpgrade.incorrect_usage",
				"CWMCO0814E: An incorrect command was used. The {0} command is not supported."
			},
			{
				"WBIPreUpgrade.incorrect_usage",
				"CWMCO0805E: An incorrect command was used. The {0} command is not supported."
			},
			{
				"WBIPostUpgrade.markerfile.error",
				"CWMCO0870E: The target profile is not created using BPMCreateTargetProfile, please do not use profile management tool."
			},		
			{
				"WBIPostUpgrade.markerfile.present.error",
				"CWMCO0869E: The profile is created using BPMCreateTargetProfile, please use profile management tool."
			},
			{
				"MigrationLogger.error",
				"CWMCO0101I: The logger did not initialize the {0} log file and received the following exception: {1}."
			},
			{
				"MigrateConfigElements.unexpected_error_loading_xmi",
				"CWMCO0601E: An unexpected error occurred while trying to load the {0} XML Metadata Interchange (XMI) file."
			},
			{
				"WBIProfileUpgradeTransform.executing_profile_upgrade_for_profile",
				"CWMCO0602I: The Business Process Management BPMProfileUpgrade.ant script is upgrading the applications and the configuration for the {0} profile."
			},
			{
				"RALTransform.added_service",
				"CWMCO0604I: The remote artifact loader service (RALService) was added added to the node agent."
			}, 
			{
				"RALTransform.enabling_service",
				"CWMCO0603I: Enabling the remote artifact loader service (RALService) on node agent."
			}, 
			{
				"PrereqChecker.cell_names_must_match",
				"CWMCO0503E: The {0} and {1} cell names do not match."
			},
			{
				"PrereqChecker.node_names_must_match",
				"CWMCO0505E: The {0} and {1} node names do not match."
			},
			{
				"PrereqChecker.could_not_find_profile",
				"CWMCO0501E: The profile registry information for the {0} profile in the {1} directory cannot be found."
			},
			{
				"PrereqChecker.WAS_version_not_supported",
				"CWMCO0506E: The migration stopped. The version of the current WebSphere Application Server Network Deployment installation is not supported for this migration. The installed version is {0}."
			},
			{
				"PrereqChecker.WBI_version_not_supported",
				"CWMCO0507E: The migration stopped. The version of the current WebSphere Process Server installation is not supported for this migration. The installed version is {0}."
			},
			{
				"PrereqChecker.profile_types_must_match",
				"CWMCO0502E: The {0} and {1} profile types do not match."
			},
			{
				"PrereqChecker.upgrade_scenario_not_supported",
				"CWMCO0504E: This upgrade scenario is not supported. The profile augmentation levels must match. The source and target profile did not match with respect to the {0} augmentation level."
			},
			{
				"PrereqChecker.profile_names_must_match",
				"CWMCO0508E: The profile names {0} and {1} do not match. "
			},
			{
				"WASMigrationModificationManager.application_to_be_upgraded",
				"CWMCO0402I: The Business Process Management {0} application will be updated during migration."
			},	
			{
				"WASMigrationModificationImpl.removing_application_from_migration",
				"CWMCO0401I: The Business Process Management {0} application  will not be migrated."
			},	
			{
    				"CoreApplicationInstallTask.Found_scheduler_of_type",
				"CWMCO0003I: A scheduler of type \"{0}\" has been found."
			},
		    	{
				"CoreApplicationInstallTask.No_scheduler",
			    	"CWMCO0004E: No scheduler was found for the application."
			},
		    	{
				"CoreApplicationInstallTask.Could_not_migrate_the_ear_file",
			    	"CWMCO0005E: The enterprise archive (EAR) file \"{0}\" cannot be generated. The error is \"{1}\"."
			},
			{
				"CoreApplicationInstallTask.migrated_the_ear_file",
			    	"CWMCO0006I: The migration process updated the EAR file: {0}"
			},	
			{
				"ApplicationMigrationHelper.invalid_configuration",
				"CWMCO0302E: The {0} configuration file cannot be read."
			},		
			{
				"ApplicationMigrationHelper.using_wsadmin",
				"CWMCO0303I: The wsadmin tool is deploying the {0} application."
			},	
			{
				"ApplicationMigrationHelper.unable_to_deploy_app",
				"CWMCO0304W: The {0} application cannot be deployed. Check the log for details."
			},

			{
				"ApplicationMigrationHelper.application_failed_to_migrate",
				"CWMCO0305W: The migration of one or more applications terminated unexpectedly."
			},
			{
				"ApplicationMigrationHelper.not_migrating_app",
				"CWMCO0301I: The {0} object of the {1} type is already installed, so it Will not be migrated."
			},	

			{
				"Utilities.manual_file_copy_required",
				"CWMCO0800W: The {0} file must be manually copied to the {1} target directory. "
			},	
			{
				"FileUtilities.unable_to_serialize_file",
				"CWMCO0811E: The {0} file cannot be serialized."
			},
			{
				"FileUtilities.unable_to_restore_file",
				"CWMCO0812E: The {0} file cannot be restored."		
			},
			{
				"FileUtilities.unable_to_copy_file",
				"CWMCO0813E: The {0} destination file cannot be opened for copying."
			},		
			{
				"invoking.wsant",
				"CWMCO0820I: The ws_ant command is being invoked with the {0} command."
			},
			{
				"failed.invoking.wsant",
				"CWMCO0821E: A failure occurred while invoking a ws_ant command."
			},
			{
				"invoking.enablejvm",
				"CWMCO0835I: The enablejvm command is being invoked with the {0} command."
			},
			{
				"usage.migrate.line1",
				"CWMCO0008I: Usage BPMMigrateProfile [options] snapshot_directory source_profile_name"
			},
			{
				"usage.migrate.line2",
				"where possible options include:"
			},		
			{
				"usage.migrate.line3",
				"-username < source profile user name >"
			},		
			{
				"usage.migrate.line4",
				"-password < source profile password >"
			},						
			{
				"usage.migrate.line5",
				"-targetProfileName <target profile name>"
			},
			{
				"usage.migrate.line6",
				"-javaoption <java heap size value, can be only a number>"
			},
			{
				"usage.migrate.line7",
				"-requestTimeout <SOAP time out value> (Only for federated profile)"
			},
			{
				"usage.migrate.line8",
				"-basePort <starting port number> (Only for stand-alone profiles)"
			},
			{
				"usage.migrate.line9",
				"-replacePorts < true | false > (Only for stand-alone profiles)"
			},
			{
				"usage.migrate.line10",
				"-scriptCompatibility < true | false >"
			},
			{
				"usage.migrate.line11",
				"-keepSourceDMgrEnabled < true | false >"
			},
			{
				"usage.migrate.line12",
				"-keepAppDirectory < true | false > "
			},
			{
				"usage.migrate.line13",
				"-appInstallDirectory < application install location >"
			},
			{
				"usage.migrate.line14",
				"-trace <fine|finer|finest|all> "
			},
			{
				"usage.migrate.line15",
				"-traceFile <trace file name>"
			},
			{
				"usage.migrate.line16",
				"-help"
			},
			{
				"usage.create.line1",
				"CWMCO0009I: Usage BPMCreateTargetProfile [options] snapshot_directory source_profile_name"
			},
			{
				"usage.create.line2",
				"where possible options include:"
			},	
			{
				"usage.create.line3",
				"-targetProfileName <target profile name>"
			},						
			{
				"usage.create.line4",
				"-targetProfileDirectory <target profile directory>"
			},
			{
				"usage.create.line5",
				"[-remoteMigration < true | false > [-hostName <target host name only with remote migration>]]"
			},
			{
				"usage.create.line6",
				"-help"
			},		
			{
				"usage.post.line1",
				"CWMCO0002I: The WBIPostUpgrade command accepts the following parameters: "
			},
			{
				"usage.post.line2",
				"<directory in which the backup was created>"
			},
			{
				"usage.post.line3",
				"[-oldProfile < source profile name >]"
			},
			{
				"usage.post.line4",
				"[-profileName < target profile name >]"
			},
			{
				"usage.post.line5",
				"[-replacePorts < true | false >]"
			},
			{
				"usage.post.line6",
				"[-portBlock < port starting block >]"
			},
			{
				"usage.post.line7",
				"[-scriptCompatibility < true | false >]"
			},
			{
				"usage.post.line8",
				"[-appInstallDirectory < application install location >]"
			},
			{
				"usage.post.line9",
				"[-keepDmgrEnabled < true | false >]"
			},
			{
				"usage.post.line10",
				"[-keepAppDirectory < true | false >]"
			},
			{
				"usage.post.line11",
				"<directory in which the profile backup was created>"
			},
			{
				"usage.post.line12",
				"[-createTargetProfile]"
			},
			{			
				"usage.pre.line1",
				"CWMCO0001I: The WBIPreUpgrade command accepts the following parameters:"
			},
			{
				"usage.pre.line2",
				"<directory in which to create the backup>"
			},

			{
				"usage.pre.line3",
				"<installation directory of previous release>"
			},			
			{
				"usage.pre.line4",
				"[-profileName < source profile name >]"
			},
			{
				"usage.pre.line5",
				"<installation directory of source profile>"
			},
			{
				"usage.pre.line6",
				"<fully qualified path to the source profile>"
			},
			{
				"usage.pre.line7",
				"[-oldProfile <migrate a specific profile of previous release>]"
			},
			{
				"usage.header1",
				"If migrating from version 6.0.2.x to 6.2:                           "
			},
			{
				"usage.header2",
				"If migrating from version 6.0.2 or 6.1.x or 6.2.x to 7.0:"
			},
			{
				"usage.header3",
				"If migrating i5/OS profile:"
			},
			{
				"usage.line2",
				"[-username < userID >]"
			},
			{
				"usage.line3",
				"[-password < password >]"
			},
			{
				"usage.line4",
				"[-traceString <trace spec> [-traceFile < file name>]]"
			},
			{
				"usage.line5",
				"[-traceString <trace spec> ]"
			},	
		 	{
				"traceFile.ignored",
			    	"CWMCO0819I: The -traceFile parameter with the {0} value is not supported when migrating from WebSphere Process Server 6.1. The trace file will be {1}."
			},  	
		    	{
				"postupgrade.success",
			    	"CWMCO0840I: The WBIPostUpgrade command finished successfully."
			},  
		    	{
				"preupgrade.success",
			    	"CWMCO0841I: The WBIPreUpgrade command finished successfully."
			},	
		    	{
				"postupgrade.warning",
			    	"CWMCO0842W: The WBIPostUpgrade command has finished with one or more warnings."
			}, 
		    	{
				"preupgrade.warning",
			    	"CWMCO0843W: The WBIPreUpgrade command has finished with one or more warnings."
			}, 	
		    	{
				"postupgrade.error",
			    	"CWMCO0844E: The WBIPostUpgrade command has finished with one or more errors."
			}, 	
		    	{
				"preupgrade.error",
			    	"CWMCO0845E: The WBIPreUpgrade command has finished with one or more errors."
			}, 				
				
		    	{
				"manageconfig.error",
			    	"CWMCO0846E: Error in creating migration status configuration. Reason {0}."
			}, 				
		    	{
				"manageconfig.invalid.error",
			    	"CWMCO0847E: Invalid data format for Migration Status record. The data is {0}."
			}, 				
		    	{
				"manageconfig.incomplete.error",
			    	"CWMCO0848E: Cannot store migration config with null values for source install directory, source profile name and Snapshot directory."
			}, 				
		    	{
				"manageconfig.incomplete.cluster.error",
			    	"CWMCO0849E: Cannot store migration config with null values for cluster name, deployment manager profile name and snapshot directory."
			}, 			

		    	{
				"manageconfig.store.error",
			    	"CWMCO0851E: Cannot update migration config in file store. Reason {0}."
			},
		    	{
				"manageconfig.incomplete.retrieve.error",
			    	"CWMCO0852E: Cannot retrieve migration config with null values for source install directory, source profile name and Snapshot directory."
			}, 				
		    	{
				"manageconfig.incomplete.retrieve.cluster.error",
			    	"CWMCO0853E: Cannot retrieve migration config with null values for cluster name, deployment manager profile name and snapshot directory."
			},  				

		    	{
				"migratenode.error",
			    	"CWMCO0826E: The BPMMigrateProfile command has finished with one or more errors."
			},
		    	{
				"migratenode.success",
			    	"CWMCO0822I: The BPMMigrateProfile command finished successfully."
			}, 
			{
				"migratenode.warning",
			    	"CWMCO0824W: The BPMMigrateProfile command has finished with one or more warnings."
			}, 						
		    	{
				"profileCreator.invalidSourceProfile",
			    	"CWMCO0837E: Profile creation using the migration command line tool is not supported for version 6.0.2.x WebSphere Enterprise Service Bus source profile types. Please use profile management tool to create the target profile."
			}, 
		    	{
				"ProfileCreator.manage_profiles_failed",
			    	"CWMCO0830E: Profile creation completed with either INSTCONFPARTIALSUCCESS or INSTCONFFAILED code."
			},  
		    	{
				"ProfileCreator.manage_profiles_success",
			    	"CWMCO0838I: The profile was created or augmented successfully."
			},  
			{
				"ProfileCreator.profile_path_already_exists",
				"CWMCO0700E: The {0} profile path already exists, so the profile cannot be created."
			},	
		    	{
				"migratenode.profileupgrade.error",
			    	"CWMCO0874E: The BPMMigrateProfile command is partially successful. Please refer to BPMMigrateProfile and BPMProfileUpgrade log files for the respective profile for information on errors."	    	
			},
		    	{
				"migratenode.was.failed.error",
			    	"CWMCO0913E: BPMMigrateProfile command has failed during application migration. Please check the failure information in the log files. Delete the migrated profile, and repeat the migration steps BPMCreateTargetProfile and BPMMigrateProfile."	
			},			

			{
			  	"migratenode.was.migration.error",
			    "CWMCO0915E: BPMMigrateProfile execution has failed. The base websphere application server migration did not work successfully. Delete the migrated profile, and repeat the migration steps BPMCreateTargetProfile and BPMMigrateProfile."	    	
			},
		    	{
				"migratenode.validatescript.error",
			    	"CWMCO0875E: The BPMMigrateProfile command failed in validation of deployment configuration file. Please refer to BPMMigrateProfile log files for the respective profile for information on errors."	    	
			},	
		    	{
				"migratenode.invalid_option_standalone.error",
			    	"CWMCO0877E: The option -basePort and -replacePorts are valid only for a standalone profile."	    	
			},
		    	{
				"migratenode.invalid_option_dmgr.error",
			    	"CWMCO0876E: The option -keepSourceDMgrEnabled is applicable only for deployment manager profile.  "	    	
			},
		    	{
				"migratenode.invalid_option_federated.error",
			    	"CWMCO0912E: Parameter -requestTimeout can be used only on a federated profile type. "	    	
			},
		    	{
				"migratenode.java.option.error",
			    	"CWMCO0914E: Invalid value specified for parameter -javaoption {0}. It should be a number greater than 256."	    	
			},			
		    	{
				"migratenode.referdocs",
			    	"CWMCO0850I: See the migration documentation for additional migration tasks that are specific to your configuration such as upgrading database schemas and/or running BPMMigrateCluster command for clusters."
			},
			{
				"usage.snapshot.line1",
				"CWMCO0007I: Usage BPMSnapshotSourceProfile [options] source_install_root source_profile_name snapshot_directory"
			},
			{
				"usage.snapshot.line2",
				"where possible options include: "
			},		
			{
				"usage.snapshot.line3",
				"-remoteMigration <true|false> "
			},
			{
				"usage.snapshot.line4",
				"-trace <fine|finer|finest|all> "
			},
			{
				"usage.snapshot.line5",
				"-traceFile <trace file name>"
			},	
			{
				"usage.snapshot.line6",
				"-help"
			},	
		    	{
				"snapshotnode.error",
			    	"CWMCO0827E: The BPMSnapshotSourceProfile command has finished with one or more errors."
			}, 
		    	{
				"snapshotnode.warning",
			    	"CWMCO0825W: The BPMSnapshotSourceProfile command has finished with one or more warnings."
			}, 	
		    	{
				"snapshotnode.success",
			    	"CWMCO0823I: The BPMSnapshotSourceProfile command finished successfully."
			}, 
		    	{
				"snapshotnode.invalid_source_install",
			    	"CWMCO0878E: The source install directory does not exists, so the migration cannot continue."
			},  
			{
		        "node.wasnot.found",
		        "CWMCO0828E: Could not determine the node name."
		    }, 
		    	{
				"snapshotnode.success.config",
			    	"CWMCO0881I: All the configuration files have been copied to snapshot directory successfully."
			},       
			{
		        "detectcluster.success",
		        "CWMCO0907I: The cluster {0} is running at current version compatible with node {1}. "
		    }, 
			{
		        "detectcluster.failed",
		        "CWMCO0908E: The cluster {0} has not been migrated to version thats compatible with node {1}. Please execute BPMMigrateCluster command on the deployment manager profile to complete cluster migration. "
		    },
		    	{
				"migratecluster.success",
			    	"CWMCO0882I: The BPMMigrateCluster command finished successfully."
			},
		    	{
				"BPMMigrateCluster.failed",
			    	"CWMCO0880E: BPMMigrateCluster command has failed. Please check the log file {0} under {1}/logs directory for more details."
			},
			{
				"BPMMigrateCluster.invalid_backup_dir",
				"CWMCO0879E: The {0} migration snapshot directory is not valid. It must be the same directory that is supplied in the BPMSnapshotSourceProfile command for deployment manager."
			},
			{
				"BPMProfileCreator.invalid_backup_dir",
				"CWMCO0836E: The {0} migration snapshot directory is not valid. It must be the same directory that is supplied in the BPMSnapshotSourceProfile command."
			},
			{
				"usage.migrate.cluster.line1",
				"CWMCO0010I: Usage BPMMigrateCluster [options] deployment_manager_snapshot_directory cluster_name target_deployment_manager_profile_name"
			},
			{
				"usage.migrate.cluster.line2",
				"where possible options include:"
			},
			{
				"usage.migrate.cluster.line3",
				"-trace <fine|finer|finest|all> "
			},
			{
				"usage.migrate.cluster.line4",
				"-help"
			},	
			{
				"ValidateParams.invalid_syntax_no_value",
			    	"CWMCO0226E: Syntax for the argument {0} is invalid. A valid value must follow the argument."
			},  
			{
				"ValidateParams.invalid_syntax",
			    	"CWMCO0225E: Syntax for the argument(s) {0} is invalid. The given argument(s) cannot be followed by a value (non dash argument)."
			}, 
			{
				"ValidateParams.invalid_param",
			    	"CWMCO0227E: Syntax for the argument {0} is invalid. Please specify a valid argument for command {1}."
			},
		    	{
				"generatescripts.prompt.optional",
			    	"CWMCO0899I: Do you want to specify a value for {0}? Y/N"
			}, 
		    	{
				"generatescripts.value",
			    	"CWMCO0900I: Please enter the value for {0}."
			}, 
		    	{
				"generatescripts.skip",
			    	"CWMCO0901I: Skipping generation of scripts for component {0}"
			},	
		    	{
				"generatescripts.generate",
			    	"CWMCO0902I: Generating scripts for component {0}"
			}, 
		    	{
				"generatescripts.problems",
			    	"CWMCO0903I: Potential problems found in the scripts. They are:"
			},	
		    	{
				"generatescripts.scripts.success",
			    	"CWMCO0904I: Scripts have been generated in {0} directory."
			},
		    	{
				"generatescripts.prompt.scripts",
			    	"CWMCO0897I: Do you want to generate scripts? Y/N "
			},
		    	{
				"generatescripts.db2.platform",
			    	"CWMCO0898I: Specify the platform for DB2 database. Is it zOS? Y/N"
			},
			{
				"generatescripts.prompt.scripts.answer.yes",
			    	"Y"
			}, 
			{
				"generatescripts.prompt.scripts.answer.no",
			    	"N"
			},
		    	{
				"generatescripts.no.component",
			    	"CWMCO0895E: Cannot find any component configuration for database {0}. Please check the database name in file <snapshot_directory>/DatabaseInfo.txt."
			},
			{
				"generatescripts.invalid.dir",
			    	"CWMCO0905E: Cannot find directory {0} for SQL scripts."
			}, 
		    	{
				"generatescripts.no.upgrade",
			    	"CWMCO0906I: No upgrade scripts are needed for database {0}."
			}, 			
		    	{
				"generatescripts.found.component",
			    	"CWMCO0896I: Found component {0} configured for database {1}. "
			}, 	
		    	{
				"snapshotnode.invalid.database",
			    	"CWMCO0909E: Found unsupported database type {0} for component {1}. This database type is no longer supported. "
			},  
			{
				"manageconfig.property.error",
			    	"CWMCO0868E: Cannot find property {0}."
			},      
			{
		        "manageconfig.property1.error",
		        "CWMCO0873E: Invalid parameters passed for BPMMigrationStatus."
		    },  
			{
		        "manageconfig.property2.error",
		        "BPMMigrateStatus command usage is:"
		    }, 
			{
		        "manageconfig.property3.error",
		        "BPMMigrationStatus [options]"
		    }, 
			{
		        "manageconfig.property4.error",
		        "options can be:"
		    }, 	
			{
		        "manageconfig.property5.error",
		        "-help"
		    }, 
			{
		        "manageconfig.property6.error",
		        "-cleanup"
		    },		    		    	
			{
				"ValidateParams.trace.error",
			    	"CWMCO0871E: The value {0} for -trace option is invalid. The value can be fine|finer|finest|all."
			}, 
			{
				"ValidateParams.param.error",
			    	"CWMCO0872E: Invalid parameter specified {0}. "
			},
			{
				"ValidateParams.invalid_syntax_javaoption_value",
			    	"CWMCO0910E: Invalid value specified for parameter -javaoption {0}. Please specify a positive numeric value."
			},  
			{
				"ValidateParams.invalid_syntax_requesttimeout_value",
			    	"CWMCO0911E: Invalid value specified for parameter -requestTimeout {0}. Please specify a positive numeric value greater than 10."
			},  
			{
				"migratenode.app.started",
			    	"CWMCO0916I: The migration for applications started."
			},
			{
				"migratenode.app.success",
			    	"CWMCO0917I: The migration for applications completed successfully."
			},
			
			{
				"generateschema.failed.error",
			    	"CWMCO0918E: BPMGenerateUpgradeSchemaScripts command execution has failed. Please check the log file under snapshot_directory/logs directory for more information."
			},
 			
		    	{
				"generateschema.success",
			    	"CWMCO0919I: The command BPMGenerateUpgradeSchemaScripts completed successfully."
			}, 
			{
				"usage.upgrade.database.line1",
				"CWMCO0011I: Usage BPMGenerateUpgradeSchemaScripts [options] database_name.schema_name snapshot_directory OR BPMGenerateUpgradeSchemaScripts [options] -upgrade <source version> <profile name>. "
			},
			{
				"usage.upgrade.database.line2",
				"The possible options include:"
			},
			{
				"usage.upgrade.database.line3",
				"-help"
			},	
			{
				"usage.upgrade.database.line4",
				"NOTE: Please check the <snapshot_directory>/DatabaseInfo.txt file for the database and schemas discovered in your environment."
			},
			{
				"usage.upgrade.database.line5",
				"This command should be executed atleast once per entry present in this file, to generate sql scripts for all database component identified in your environment."
			},
			{
				"usage.upgrade.database.line6",
				"NOTE: If the command is being executed with -upgrade option it generates scripts for all database components found under the specified profile. "
			},
			{
				"usage.upgrade.database.line7",
				"The source version is specified as a 4 digit number delimited with \".\". E.g. 6.2.0.1."
			},
			 	{
				"upgradedata.success",
			    	"CWMCO0883I: The BPMUpgradeDatabaseInstanceData command finished successfully."
			}, 
			{
				"invoking.stopserver",
			    	"CWMCO0884I: The stopServer command is being invoked with the {0} server name."
			},
			{
				"failed.invoking.stopserver",
			    	"CWMCO0885E: A failure occurred while invoking stopServer command."
			},
			{
				"invoking.startserver",
			    	"CWMCO0886I: The startServer command is being invoked with the {0} server name."
			},
			{
				"failed.invoking.startserver",
			    	"CWMCO0887E: A failure occurred while invoking startServer command."
			},

				{
				"upgradedata.failed",
			    	"CWMCO0890E: The BPMUpgradeDatabaseInstanceData command has failed. Please check the log for more information."
			}, 

				{
				"upgradedata.invalid.profile",
			    	"CWMCO0888E: The command cannot be executed on deployment manager profile {0}. Please execute it on one of the cluster members."
			},
			{
				"upgradedata.no.component",
			    	"CWMCO0889E: Cannot find any component configuration for database {0}. Please check the database name in file <snapshot_directory>/DatabaseInfo.txt."
			},
			{
				"upgradedata.missing.param",
			    	"CWMCO0891E:  Missing parameter for command. Please specify a server name or a cluster name."
			},
			{
				"upgradedata.no.hostport",
			    	"CWMCO0892E: The command BPMUpgradeDatabaseInstanceData cannot find hostname and port number for {0} configuration."
			},
			{
				"usage.upgrade.database.data.line1",
				"CWMCO0012I: Usage BPMUpgradeDatabaseInstanceData [options] database_name.schema_name snapshot_directory. If schema_name is absent just use database_name."
			},
			{
				"usage.upgrade.database.data.line2",
				"where possible options include:"
			},
			{
				"usage.upgrade.database.data.line3",
				"-username <database user name>"
			},		
			{			
				"upgradeschema.no.name",
			    	"CWMCO0893E: Component name cannot be null. The component provided by the extension is null."
			},			
			{			
				"upgradeschema.scripts.folder.invalid",
			    	"CWMCO0894E: The input SQL scripts folder {0} does not exist."
			},			
			{
				"usage.upgrade.database.data.line4",
				"-password <database password>"
			},	
			{
				"usage.upgrade.database.data.line5",
				"-serverName <name of the server, only for standalone or server configuration>"
			},		
			{
				"usage.upgrade.database.data.line6",
				"-clusterName <name of the cluster, only for cluster configuration>"
			},
			{
				"usage.upgrade.database.data.line7",
				"-force < true | false > set to true only if other instances of BPMUpgradeDatabaseInstanceData are running"
			},
			{
				"usage.upgrade.database.data.line8",
				"-slice <number between 10 and 50000> Default is 50, defines number of records processed in a batch."
			},	
			{
				"usage.upgrade.database.data.line9",
				"-skipTablespaceMigration < true | false> used only for DB2, set to true if the tablespace should not be migrated."
			},			
			
			{
				"usage.upgrade.database.data.line10",
				"-dbDesign location of database design file. "
			},
			
			{
				"usage.upgrade.database.data.line11",
				"-help"
			},	
			{
				"usage.upgrade.database.data.line12",
				"NOTE: The command should be executed only on the server or one of the cluster members where database is configured for BPM components. This command cannot be executed on a deployment manager profile."
			},				

		
	};
}
