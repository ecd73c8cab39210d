/*
 * Migrates one cluster from the command line. It checks the arguments, finds the source profile
 * under a backup directory and the target profile in the new install, runs a profile upgrade ant
 * script, and then rewrites property files for the target. Control runs from main through
 * validateParams, which parses any leading option pairs and the trace level, into processArgs.
 * processArgs fills the shared static source and target ProfileInfo objects, opens the log file,
 * records a Started status in the stored migration config and calls migrateCluster. migrateCluster
 * passes its settings to invokeWsAnt as -D properties and fails on any non-zero return, after
 * which main records Success or reports the failure and exits with status 1.
 */
package com.ibm.wbicore.migration.internal;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.common.Constants;
import com.ibm.wbicore.migration.common.FileUtilities;
import com.ibm.wbicore.migration.common.Invoker;
import com.ibm.wbicore.migration.common.ManageMigrationConfig;
import com.ibm.wbicore.migration.common.MigrationConfig;
import com.ibm.wbicore.migration.common.ProfileHelper;
import com.ibm.wbicore.migration.common.ProfileInfo;
import com.ibm.wbicore.migration.common.Utilities;
import com.ibm.wbicore.migration.common.Variables;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Level;

import org.eclipse.emf.common.util.URI;

/**
 * Keeps state partly in static fields shared by every instance and partly in instance fields, and
 * the methods depend on them being filled in the order main calls them.
 */
public class BPMMigrateCluster {
	/** Copyright notice (NLS ignore) */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009."; //$NON-NLS-1$

	// class name without package prefix
	private static final String CLASSNAME = BPMMigrateCluster.class
			.getSimpleName();

	/*****************************************************************************************************************
	 * The values of these data members corresponds to the (i) profile under
	 * backup directory and (ii) new version of profile
	 ****************************************************************************************************************/
	protected static ProfileInfo _sourceProfileInfo = new ProfileInfo();

	/**
	 * Gets its install root in main from a system property, its profile name from the last
	 * argument, and its profile directory late in processArgs.
	 */
	protected static ProfileInfo _targetProfileInfo = new ProfileInfo();

	/**
	 * Maps each option, including its leading dash (for example "-trace"), to the value after it;
	 * a repeated option keeps only its last value because Hashtable.put replaces it.
	 */
	protected Hashtable<String, String> _argsHash = new Hashtable<String, String>();

	protected static ManageMigrationConfig manageConfiguration = new ManageMigrationConfig();

	/**
	 * Saved through manageConfiguration at each status change: Started in processArgs, then
	 * Success or Failed in main.
	 */
	protected static MigrationConfig config = new MigrationConfig();

	/**
	 * Holds the second-to-last argument; it must be set before initializeMigrationLogger builds
	 * the log file name, or the name contains "null".
	 */
	private static String clusterName = null;

	private boolean bpmProfileUpgradeStatus = true;

	protected Variables variables = null;

	/**
	 * Set by initializeMigrationLogger, then reused as the ant logFile property and to reopen the
	 * logger after the ant run.
	 */
	private String logFilePath = null;

	/**
	 * Set only when a valid -trace pair was parsed; on z/OS validateParams returns before parsing,
	 * so it stays false there.
	 */
	protected boolean _traceEnabled = false;

	protected String _traceString = null;

	public BPMMigrateCluster() {

	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {
		final String METHOD = "main(String[] args)";

		BPMMigrateCluster migrateCluster = new BPMMigrateCluster();

		try {
			// A false result means the usage text was shown; main then returns normally and leaves
			// the stored config untouched.
			if (migrateCluster.validateParams(args)) {
				// set install location for the new version (ie "new" version).
				String _newWebSphereHome = System
						.getProperty("com.ibm.websphere.migration.serverRoot");
				// Must be set before processArgs, which uses this root to locate the target
				// profile directory and later to rewrite files for the target.
				_targetProfileInfo.setWasHome(_newWebSphereHome);

				migrateCluster.processArgs(args);

				BPMMigrateCluster.config.setClusterMigrateStatus("Success");
				manageConfiguration.updateMigrationConfig(BPMMigrateCluster.config);

				MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, Messages
						.getMessage("migratecluster.success"));
			}
		} catch (MigrationException e) {
			e.printStackTrace();
			migrateCluster.displayOutput(e.getLocalizedMessage());
			MigrationLogger.logp(Level.ALL, CLASSNAME, METHOD, e.getMessage(),
					e);
			// The failed status is written back only once the snapshot has been recorded in the
			// config, so an early argument error leaves the stored config alone.
			if (BPMMigrateCluster.config.getBackupDir() != null) {
				BPMMigrateCluster.config.setClusterMigrateStatus("Failed");
				manageConfiguration.updateMigrationConfig(BPMMigrateCluster.config);
			}
			migrateCluster.displayFailure();
			// Only this failure path sets a non-zero exit status; success and usage output both
			// end by returning normally.
			System.exit(1);

		}

	}

	/**
	 * Initialize the logger for the migration
	 * 
	 * @param args
	 * @throws MigrationException
	 */
	private void initializeMigrationLogger(String[] args)
			throws MigrationException {

		// backupRootDirectory is the third last argument
		String _newLoggingDirectory = args[args.length - 3] + File.separator
				+ "logs";

		// For profile "p1" and cluster "c1" the file is
		// <backupRoot>/logs/BPMMigrateCluster.p1.c1.<date string>, so this must run after
		// processArgs has set both names.
		StringBuffer logFileName = new StringBuffer();
		logFileName.append("BPMMigrateCluster");
		logFileName.append(".");
		logFileName.append(_targetProfileInfo.getProfileName());
		logFileName.append(".");
		logFileName.append(clusterName);
		logFileName.append(".");
		logFileName.append(Utilities.getDateString());

		// createFileURI plus appendSegment joins the directory and file name, and toFileString
		// turns the result back into a local path.
		URI logDir = URI.createFileURI(_newLoggingDirectory);
		logFilePath = logDir.appendSegment(logFileName.toString())
				.toFileString();
		MigrationLogger.initialize(logFilePath, false);

		// the file the logger writes
		config.setClusterMigrateLog(MigrationLogger.getLogFileName());
		// Adds console output on top of the log file, so later messages reach both.
		MigrationLogger.addSystemOutHandler();
		MigrationLogger.flush();
		System.out.println(Messages.getFormattedMessage(
				"WBIUpgradeBase.logger_initialized", //$NON-NLS-1$
				new String[] { MigrationLogger.getLogFileName() }));

		// Log everything until the trace option has been applied.
		MigrationLogger.setLogLevel(Level.ALL);

	}

	protected void displayFailure() {
		displayOutput(Messages.getMessage("WBIUpgradeBase.migration_failed"));
	}

	protected void displayOutput(String msg) {
		displayOutput(msg, Level.INFO);
	}

	protected void displayOutput(String msg, Level level) {
		// Until the logger is initialized, which covers all of validateParams and the first part
		// of processArgs, messages go only to standard output.
		if (MigrationLogger.isInitialized()) {
			MigrationLogger.log(level, msg);
		} else {
			System.out.println(msg);
		}
	}

	// usage information
	protected String retrieveUsage() {
		// Builds three localized usage lines, each ending in Constants.NL, and indents the third
		// with a tab.
		StringBuffer buf = new StringBuffer();
		buf.append(Messages.getMessage("usage.migrate.cluster.line1")
				+ Constants.NL);
		buf.append(Messages.getMessage("usage.migrate.cluster.line2")
				+ Constants.NL);
		buf.append("\t"
				+ Messages.getMessage("usage.migrate.cluster.line3")
				+ Constants.NL);
		return buf.toString();
	}

	/**
	 * This method checks to see the arguments' validity
	 * 
	 * @param args
	 * @return true iff this action can be run
	 * @throws MigrationException
	 *             if arguments are not valid
	 */
	protected boolean validateParams(String[] args) throws MigrationException {
		// display initial message
		displayOutput(this.retrieveInitialMessage());


		// check for valid parameter
		// syntax: BPMMigrateCluster <-option1 <value1> -option2 <value2> ... >
		// backupRootDirectory <clusterName> <profileName>
		if (args == null || args.length == 0) {
			// Null or empty arguments print usage and return false without throwing, so no failure
			// is reported.
			displayOutput(this.retrieveUsage());
			return false;
		} else {
			if (Utilities.isZOS()) {

				// On z/OS the method accepts the arguments right after the banner: it does no
				// count check, parses no options and leaves trace off.
				return true;
			}

			// check for "-help" parameter
			if (args.length == 1 && args[0].equals("-help")) {
				displayOutput(this.retrieveUsage());
				return false;
			} else {
				/*****************************************************************
				 * Echo all the arguments passed
				 ****************************************************************/
				for (String arg : args) {
					// Echoes each raw argument before any checks run, so a rejected command line
					// is still visible in the output.
					displayOutput("Argument " + arg);

				}

				// check to see that there are at least 3 parameters and no more
				// than 5 parameters, in case of two optional parameters passed
				if (args.length >= 3 && args.length <= 5) {

					// The backup directory is always third from last, whatever options come before
					// it, and it must already exist as a directory.
					File bDir = new File(args[args.length - 3]);
					if (!bDir.isDirectory()) {
						String msg = Messages.getFormattedMessage(
								"BPMMigrateCluster.invalid_backup_dir",
								args[args.length - 3]);
						throw new MigrationException(msg);
					}

					// check for named arguments zero, one, or two and make sure
					// all valid
					int i = 0;
					// Walks only the positions before the backup directory, consuming them two at
					// a time as option and value.
					while (i < args.length - 3) {
						// Rejects an option that does not start with "-" and a value that does,
						// both with the no-value syntax message.
						if (!args[i].startsWith("-")
								|| i + 1 >= args.length - 2) {
							String msg = Messages
									.getFormattedMessage(
											"ValidateParams.invalid_syntax_no_value",
											args[i]);
							throw new MigrationException(msg);
						}
						if (args[i + 1].startsWith("-")) {
							String msg = Messages
									.getFormattedMessage(
											"ValidateParams.invalid_syntax_no_value",
											args[i]);
							throw new MigrationException(msg);
						}
						// Java evaluates operands left to right, so the key is args[i] and the
						// value args[i+1]. For {"-trace","fine","/bk","c1","p1"} this stores
						// "-trace"->"fine" and leaves i=2, which ends the loop.
						_argsHash.put(args[i++], args[i++]);
					}

					// trace has been specified
					if (_argsHash.containsKey("-trace")) {
						String traceValue = _argsHash.get("-trace");
						// The membership test is exact and case-sensitive, while processArgs later
						// compares the accepted value ignoring case.
						if (!Arrays.asList(Constants.VALID_TRACE_OPTIONS)
								.contains(traceValue)) {
							String msg = Messages.getFormattedMessage(
									"ValidateParams.trace.error", traceValue);
							throw new MigrationException(msg);
						}
						_traceEnabled = true;
						_traceString = traceValue;
					}
					return true;
				} else {
					String msg = Messages
							.getMessage("upgrade.incorrect_usage")
							+ Constants.NL + this.retrieveUsage();
					// Fewer than three or more than five arguments throw, with the usage text
					// added to the message.
					throw new MigrationException(msg);
				}
			}
		}
	}

	/**
	 * This method translates the command line arguments into ProfileInfo
	 * attributes
	 * 
	 * @param args
	 *            the backup dir will be third last
	 * @throws MigrationException
	 */
	protected void processArgs(String[] args) throws MigrationException {
		final String METHOD = "processArgs";

		// set the backup root
		File bDir = new File(args[args.length - 3]); // backup root dir
		// On i5OS the argument itself is the profile backup directory, and the root is up to two
		// levels above it: "/q/a/b" gives "/q", and the walk stops early at the top of the path.
		if (Utilities.isI5OS()) {
			_sourceProfileInfo.setProfileBackupDirectory(args[args.length - 3]);
			File backupRootDir = bDir;
			// the backup root lies up to two levels above the given directory
			if (backupRootDir.getParentFile() != null)
				backupRootDir = backupRootDir.getParentFile();
			if (backupRootDir.getParentFile() != null)
				backupRootDir = backupRootDir.getParentFile();
			_sourceProfileInfo.setBackupDirectoryRoot(backupRootDir.getPath());
		} else {
			// Elsewhere the argument's absolute path is the backup root, and the profile backup
			// directory is derived below from its profiles folder.
			_sourceProfileInfo.setBackupDirectoryRoot(bDir.getAbsolutePath());
		}

		_targetProfileInfo.setProfileName(args[args.length - 1]);
		clusterName = args[args.length - 2];
		Utilities.printArgs(args);

		String sourceProfileName = null;
		// list returns null when <root>/profiles is missing or not a directory, and that case and
		// an empty folder both raise the invalid_dir error.
		String[] profileFiles = (new File(_sourceProfileInfo
				.getBackupDirectoryRoot()
				+ File.separator
				+ "profiles")).list();
		if (profileFiles != null && profileFiles.length != 0) {
			// The first name returned is taken as the source profile and any other entries are
			// ignored.
			sourceProfileName = profileFiles[0];
		} else {
			String msg = Messages.getFormattedMessage(
					"BPMMigrateCluster.invalid_dir",
					_sourceProfileInfo.getBackupDirectoryRoot()
							+ File.separator + "profiles");
			throw new MigrationException(msg);
		}

		displayOutput("sourceProfileName=[" + sourceProfileName + "]", Level.FINE); //$NON-NLS-1$ //$NON-NLS-2$

		if (!Utilities.isI5OS()) {
			// Outside i5OS the source profile backup is <root>/profiles/<name>, and it must exist
			// before it is recorded.
			File sourceProfileBackupDir = new File(new File(
					_sourceProfileInfo.getBackupDirectoryRoot(),
					"profiles"), sourceProfileName);
			Utilities.getCanonicalPath(sourceProfileBackupDir);
			if (!sourceProfileBackupDir.exists()) {
				throw new MigrationException(Messages.getFormattedMessage(
						"WBIPostUpgrade.source_profile_not_found", //$NON-NLS-1$
						sourceProfileBackupDir.getAbsolutePath()));
			}

			_sourceProfileInfo
					.setProfileBackupDirectory(sourceProfileBackupDir.getAbsolutePath());
		}
		// On i5OS this passes the directory given on the command line rather than a profiles
		// subfolder.
		getSourceProfileInfo(_sourceProfileInfo.getProfileBackupDirectory(),
				sourceProfileName);

		// The logger starts only here because its file name needs the target profile and cluster
		// names set above.
		initializeMigrationLogger(args);

		// Overrides the ALL level set during initialization; a trace value other than these four
		// names leaves ALL in effect.
		if (_traceEnabled) {
			if (_traceString.equalsIgnoreCase("FINE") ) {
				MigrationLogger.setLogLevel(Level.FINE);
			}

			if (_traceString.equalsIgnoreCase("FINER") ) {
				MigrationLogger.setLogLevel(Level.FINER);
			}

			if (_traceString.equalsIgnoreCase("FINEST") ) {
				MigrationLogger.setLogLevel(Level.FINEST);
			}

			if (_traceString.equalsIgnoreCase("ALL") ) {
				MigrationLogger.setLogLevel(Level.ALL);
			}

		} else {

			// No trace option given: log at INFO.
			MigrationLogger.setLogLevel(Level.INFO);
		}

		StringBuffer migrationCommand = new StringBuffer()
				.append("Command executed is ------BPMMigrateCluster"); //$NON-NLS-1$
		for (int i = 0; i < args.length; i++) {
			migrationCommand.append(" " + args[i]); //$NON-NLS-1$
		}

		MigrationLogger.logp(Level.ALL, CLASSNAME, METHOD, migrationCommand
				.toString());

		MigrationLogger.logp(
				Level.FINE,
				CLASSNAME,
				METHOD,
				"backupDirectoryRoot = " //$NON-NLS-1$
						+ _sourceProfileInfo.getBackupDirectoryRoot());

		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
				"sourceProfileName = [" + sourceProfileName + "]"); //$NON-NLS-1$ //$NON-NLS-2$
		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "cluster name = ["
				+ clusterName + "]"); //$NON-NLS-1$ //$NON-NLS-2$
		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
				"targetProfileName = [" + _targetProfileInfo.getProfileName()
						+ "]"); //$NON-NLS-1$ //$NON-NLS-2$
		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
				"targetInstallRoot = [" + _targetProfileInfo.getWasHome() + "]"); //$NON-NLS-1$ //$NON-NLS-2$

		// On i5OS the target profile directory comes from a default layout; elsewhere it comes
		// from a profile lookup, and any exception from that lookup is wrapped so main's handler
		// catches it.
		if (Utilities.isI5OS()) {
			String newProfilePath = Utilities.getDefaultI5OSProfileDir(
					_targetProfileInfo.getWasHome(), _targetProfileInfo
							.getProfileName());
			_targetProfileInfo.setProfileDirectory(newProfilePath);
		} else {
			try {
				ProfileHelper helper = ProfileHelper.getProfile(
						_targetProfileInfo.getWasHome(), _targetProfileInfo
								.getProfileName());
				_targetProfileInfo.setProfileDirectory(helper.getPath()
						.getAbsolutePath());
			} catch (Exception e) {
				throw new MigrationException(e);
			}
		}

		// From here on the backup directory is recorded, so a later failure is written back to the
		// config as Failed.
		BPMMigrateCluster.config.setBackupDir(_sourceProfileInfo
				.getBackupDirectoryRoot());
		config.setClusterName(clusterName);
		config.setTargetProfileName(_targetProfileInfo.getProfileName());
		BPMMigrateCluster.config.setClusterMigrateStatus("Started");
		BPMMigrateCluster.config.setClusterMigrateLog(MigrationLogger.getLogFileName());

		// Persists the Started status before the upgrade runs, so an interrupted run still shows
		// it.
		manageConfiguration.updateMigrationConfig(BPMMigrateCluster.config);

		// Depends on both profile directories, clusterName and logFilePath having been set above.
		migrateCluster();

		MigrationLogger
				.logp(
						Level.FINE,
						CLASSNAME,
						METHOD,
						"new profile name = [" + _targetProfileInfo.getProfileName() + "]"); //$NON-NLS-1$ //$NON-NLS-2$

	}

	protected String retrieveInitialMessage() {
		return copyright("Product Migration BPMMigrateCluster tool");  //$NON-NLS-1$
	}
	protected static String copyright(String toolName) {
		StringBuffer buf = new StringBuffer();
		buf.append("IBM Business Process Management, Release 7.5" + Constants.NL);//$NON-NLS-1$
		buf.append(toolName + Constants.NL);
		buf.append("Copyright IBM Corp., 2009"
				+ Constants.NL);//$NON-NLS-1$
		buf.append(Constants.NL);
		return buf.toString();
	}

	/**
	 * Retrieve the previous version's profile information to get from the
	 * profile info file.
	 */
	protected void getSourceProfileInfo(String sourceProfileDir,
			String sourceProfileName) throws MigrationException {
		final String METHOD = "getSourceProfileInfo"; //$NON-NLS-1$
		MigrationLogger.entering(
				CLASSNAME,
				METHOD,
				"[sourceProfileDir = " + sourceProfileDir + "]" + //$NON-NLS-1$ //$NON-NLS-2$
						"[sourceProfileName" + sourceProfileName + "]"); //$NON-NLS-1$ //$NON-NLS-2$

		// Read before the static field may be replaced by the deserialized copy, so the current
		// root can be put back afterwards.
		String backupDirRoot = _sourceProfileInfo.getBackupDirectoryRoot();
		File file = null;
		// "p1" and "p1.profinfo" both resolve to <sourceProfileDir>/p1.profinfo.
		if (sourceProfileName.endsWith(".profinfo")) {
			file = new File(sourceProfileDir, sourceProfileName);
		} else {
			file = new File(sourceProfileDir, sourceProfileName + ".profinfo"); //$NON-NLS-1$
		}
		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
				"Serialized source profile info = " //$NON-NLS-1$ 
						+ file.getAbsolutePath());

		// load serialized profile info
		if (file == null || (file != null & !file.exists())) {
			// Without a serialized file, the profile is looked up by name in the backup install's
			// registry, and a miss raises no_profileinfo_was_found.
			Profile oldProfile = Utilities.getProfile(Utilities.getWebSphereBackup(backupDirRoot),
					sourceProfileName);
			if (oldProfile == null) {
				throw new MigrationException(Messages
						.getFormattedMessage(
								"WBIPostUpgrade.no_profileinfo_was_found", //$NON-NLS-1$
								Utilities.getCanonicalPath(file)));
			}
			_sourceProfileInfo.setProfileName(sourceProfileName);
			// Cleared because the profile is now read from its registered location rather than
			// from a backup copy.
			_sourceProfileInfo.setProfileBackupDirectory(null);
			_sourceProfileInfo.setProfileDirectory(oldProfile.getPath()
					.getAbsolutePath());
			// the source install holds the profile's template
			String template = oldProfile.getTemplate().getAbsolutePath();
			// For template "/opt/old/profileTemplates/default" this gives "/opt/old"; the -1 drops
			// the separator in front of profileTemplates.
			_sourceProfileInfo.setWasHome(template.substring(0, template.indexOf("profileTemplates") - 1));

			// Cell and node names are read from the source profile's own files, and migrateCluster
			// later substitutes them into the rewritten property files.
			_sourceProfileInfo.setCellName(Utilities.getCellName(new File(
					_sourceProfileInfo.getProfileDirectory())));
			_sourceProfileInfo.setNodeName(Utilities
					.getSetupCmdLineNodeName(_sourceProfileInfo
							.getProfileDirectory()));
		} else {
			// The deserialized object replaces the shared static field entirely, so the three
			// setters below restore the directory, name and root from this run.
			_sourceProfileInfo = (ProfileInfo) FileUtilities
					.getSerializedObject(file);
			_sourceProfileInfo.setProfileBackupDirectory(sourceProfileDir);
			_sourceProfileInfo.setProfileName(sourceProfileName);
			_sourceProfileInfo.setBackupDirectoryRoot(backupDirRoot);
		}
		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
				"Using cell name from serialized source profile info: " //$NON-NLS-1$
						+ _sourceProfileInfo.getCellName());

		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
				"Using node name from serialized source profile info: " //$NON-NLS-1$
						+ _sourceProfileInfo.getNodeName());

		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
				"sourceProfileVersion = " //$NON-NLS-1$
						+ _sourceProfileInfo.getProfileWASVersion());
		MigrationLogger.exiting(CLASSNAME, METHOD);
	}

	/**
	 * Upgrade the WBI or WESB Profile to a BPM profile
	 * 
	 * @throws MigrationException
	 */
	protected void migrateCluster() throws MigrationException {
		final String METHOD = "migrateCluster";
		MigrationLogger.entering(CLASSNAME, METHOD);

		Properties props = new Properties();

		// was.root is passed only on i5OS; on other platforms the ant run gets no such property
		// from this method.
		if (Utilities.isI5OS())
			props.put("was.root", FileUtilities
					.quotedFileName(_targetProfileInfo.getWasHome()));

		props.put("user.install.root", FileUtilities
				.quotedFileName(_targetProfileInfo.getProfileDirectory()));
		// Backslashes become forward slashes before quoting, for example C:\bk becomes C:/bk.
		props.put("migrationDir", FileUtilities.quotedFileName(
				_sourceProfileInfo.getBackupDirectoryRoot().replace('\\', '/')));
		// The same source profile name is passed under both the wbi and bpm property keys.
		props.put("wbi.upgrade.previous.profileName",
				_sourceProfileInfo.getProfileName());
		props.put("bpm.upgrade.previous.profileName",
				_sourceProfileInfo.getProfileName());
		props.put("logFile", FileUtilities.quotedFileName(logFilePath));
		props.put("cluster", clusterName);

		int returnCode = -1;

		MigrationLogger.log(Level.FINE, "Call BPM profile upgrade ant"); //$NON-NLS-1$

		// The ant file path is resolved against the install root chosen in invokeWsAnt.
		returnCode = invokeWsAnt("util/BPMProfileUpgrade.ant", props,
				MigrationLogger.getLogFileName());
		// Any non-zero result, including a failure to start the command, aborts before the
		// property files are rewritten.
		if (returnCode != 0) {
			throw new MigrationException(Messages.getFormattedMessage(
					"BPMMigrateCluster.failed", new Object[] { logFilePath,
							_sourceProfileInfo.getBackupDirectoryRoot() }));
		}

		// update properties files, key substitutions
		variables = new Variables();
		// CELL and NODE come from the source profile and CLUSTER from the arguments; they serve as
		// key substitutions while files move from the source paths to the target paths.
		variables.put("CELL", _sourceProfileInfo
				.getCellName());
		variables.put("NODE", _sourceProfileInfo
				.getNodeName());
		variables.put("CLUSTER", clusterName);

		FileUtilities.updateFilesForTargetEnvironment(_sourceProfileInfo
				.getWasHome(), _sourceProfileInfo.getProfileDirectory(),
				_targetProfileInfo.getWasHome(), _targetProfileInfo
						.getProfileDirectory(), variables);

		MigrationLogger.exiting(CLASSNAME, METHOD);

	}

	private int invokeWsAnt(String antFileToRun, Properties props, String logFile) {

		final String METHOD = "invokeWsAnt(String antFileToRun, Properties props)";
		// This stays -1 if Invoker throws, so the caller then treats the run as failed.
		int returnCode = -1;
		MigrationLogger.entering(CLASSNAME, METHOD);
		// The root falls back from was.install.root to the migration serverRoot property, and then
		// to the grandparent of the target profile directory, so /opt/new/profiles/p1 gives
		// /opt/new.
		String wasRoot = System.getProperty("was.install.root"); //$NON-NLS-1$
		if (wasRoot == null) {
			wasRoot = System.getProperty("com.ibm.websphere.migration.serverRoot");
			if (wasRoot == null) {
				File wasFile = new File(_targetProfileInfo
						.getProfileDirectory());		
				wasRoot = wasFile.getParentFile().getParent();
			}
		}
		File antFile = new File(wasRoot, antFileToRun);

		// ws_ant is taken from the target profile's bin folder, using the platform script
		// extension.
		URI ws_antURI = URI.createFileURI(
				new File(_targetProfileInfo.getProfileDirectory())
						.getAbsolutePath()).appendSegment("bin").appendSegment(
				"ws_ant" + Utilities.fetchScriptExtension());

		StringBuffer buf = new StringBuffer(" -f " //$NON-NLS-1$
				+ FileUtilities.quotedFileName(antFile.getAbsolutePath()));

		// Add all the properties to the ant file that is being invoked.
		if (props != null) {
			// Each entry becomes " -Dkey=value" in the Properties key order, which is not fixed;
			// values are inserted as the caller supplied them, quoted or not.
			Iterator iter = props.keySet().iterator();
			while (iter.hasNext()) {
				String key = (String) iter.next();
				buf.append(" -D" + key + "=" + props.getProperty(key)); //$NON-NLS-1$ //$NON-NLS-2$ 				
			}

		}

		// On Windows the ant script is started through a wrapper script
		String wrapperBatName = "";
		final String _osName = System.getProperty("os.name");
		// When os.name contains "Windows", the command is prefixed with the wrapper script from
		// <wasRoot>/bin.
		if (_osName.indexOf("Windows") != -1) {
			File wrapperBatFile = new File(wasRoot,
					"bin/BPMProfileUpgradeWrapper"
							+ Utilities.fetchScriptExtension());
			wrapperBatName = FileUtilities
					.quotedFileName(wrapperBatFile.getAbsolutePath())
					+ " ";
		}

		// The result has the form [wrapper ]"<profile>/bin/ws_ant" -f "<antFile>" -Dk=v ...
		String executableStr = new StringBuffer(wrapperBatName).append(
				FileUtilities.quotedFileName(ws_antURI.toFileString())).append(
				buf).toString();

		// Sensitive fields are masked before the command line is logged.
		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, Utilities
				.maskSensitiveFields(executableStr));

		try {
			String message = Messages.getFormattedMessage(
					"invoking.wsant", Utilities.maskSensitiveFields(executableStr));
			MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD,
					message);
			MigrationLogger.logp(
					Level.INFO,
					CLASSNAME,
					METHOD,
					Messages
							.getFormattedMessage("WBIUpgradeBase.see_log_file", logFile)); //$NON-NLS-1$
			MigrationLogger.flush();
			// Handlers are flushed and closed before the external run, which receives the same log
			// path through the logFile property.
			MigrationLogger.cleanupHandlers();

			returnCode = new Invoker(null).exec(executableStr);
			// Reopens the logger on the same file so that later messages from this process are
			// recorded after the child's output.
			MigrationLogger.initialize(logFilePath, true);
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
					"After ant file is invoked...[returnCode=" + returnCode
							+ "]");
		} catch (MigrationException me) {
			try {
				MigrationLogger.initialize(logFilePath, true);
			} catch (Exception e) {
				// logging falls back to standard output
			}
			MigrationLogger.logp(Level.SEVERE, CLASSNAME, METHOD, Messages
					.getMessage("failed.invoking.wsant"),
					me);
		}
		MigrationLogger.exiting(CLASSNAME, METHOD);
		// Returns the command's exit code, or -1 when Invoker threw, and migrateCluster treats
		// either as failure if it is non-zero.
		return returnCode;
	}
}
