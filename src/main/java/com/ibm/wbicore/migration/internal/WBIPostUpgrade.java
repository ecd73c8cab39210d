/*
 * Runs the post-upgrade half of a profile migration: it reads the backup directory written by the
 * earlier step and applies the backed-up source profile to a target profile, then runs the
 * follow-up ant scripts. main validates the arguments and hands off to the inherited migrate,
 * which calls the overridden hooks here. processArgs fills the shared state that the other hooks
 * read: _sourceProfileInfo, _targetProfileInfo, _argsHash, _isTransformPath, and the static
 * _tempFile and _cmdLineArgs. _isTransformPath is set from the serialized source profile's WAS
 * version and splits the work. When true, WASPostUpgrade arguments are built; when false,
 * restoreConfig arguments are built, the backup config is rewritten and re-zipped, and extra file
 * and ant steps run.
 */
package com.ibm.wbicore.migration.internal;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.common.CommandLineArgs;
import com.ibm.wbicore.migration.common.Constants;
import com.ibm.wbicore.migration.common.FileUtilities;
import com.ibm.wbicore.migration.common.Invoker;
import com.ibm.wbicore.migration.common.PrereqChecker;
import com.ibm.wbicore.migration.common.ProfileHelper;
import com.ibm.wbicore.migration.common.ProfileInfo;
import com.ibm.wbicore.migration.common.Utilities;
import com.ibm.wbicore.migration.common.Variables;
import com.ibm.wbicore.migration.common.ZipUtilities;
import com.ibm.wbicore.migration.common.xmlutil.XMLModifier;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;

import org.eclipse.emf.common.util.URI;

/**
 * The PostUpgrade tool applies the WBIProfileUpgrade tool to the WBI product.
 */
public class WBIPostUpgrade extends WBIUpgradeBase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2009."; //$NON-NLS-1$

	/**
	 * Simple class name passed as the source class to every MigrationLogger call below.
	 */
	private final static String CLASSNAME = WBIPostUpgrade.class
			.getSimpleName();

	/**
	 * Set by processArgs when -createTargetProfile is given. It makes processArgs build the target
	 * profile through ProfileCreator before looking it up in the registry.
	 */
	protected boolean _createTargetProfile = false;

	// Temporary properties file describing the source profile
	protected static File _tempFile;

	/**
	 * Static, so it is shared across instances. processArgs assigns it only after the options are
	 * saved, and invokeWBIProfileUpgrade and getInstalledApps read the user name and password from
	 * it, so both depend on processArgs having finished.
	 */
	protected static CommandLineArgs _cmdLineArgs = null;

	/**
	 * Absolute path of the preserve file written by savePropsFile. When non-null it reaches
	 * WBIMigration.ant as wbi.upgrade.preserve.file; when null, that property is left out.
	 */
	private String preserveTargetFile = null;

	/**
	 * Main method.
	 *
	 * @param args
	 */
	public static void main(String[] args) {
		final String METHOD = "main(String[] args)"; //$NON-NLS-1$

		// Validation comes first, so a bad command line fails before migrate is ever called; a
		// MigrationException from either call ends in the same catch.
		WBIPostUpgrade upgrade = new WBIPostUpgrade();

		try {
			upgrade.validateParams(args, Constants.VALID_PARAMS_POSTUPGRADE);
			upgrade.migrate(args);

			MigrationLogger.logp(
					Level.INFO,
					CLASSNAME,
					"main(String[] args)", Messages.getMessage("postupgrade.success")); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (MigrationException e) {
			// On failure the localized message goes to the user, the full exception goes to the
			// log at Level.ALL, and then displayFailure is called. On success main just logs and
			// returns.
			upgrade.displayOutput(e.getLocalizedMessage());
			MigrationLogger.logp(Level.ALL, CLASSNAME, //$NON-NLS-1$
					"main(String[] args)", e.getMessage(), e); //$NON-NLS-1$ //$NON-NLS-2$

			upgrade.displayFailure();
			// Exit status 1 tells the calling process that the post-upgrade failed, where a normal
			// return would report success.
			System.exit(1);
		}
	}

	/**
	 * Create migration temp file to store information about augmentation
	 *
	 * @param newProfileDir
	 */
	private static void createMigrationTempFile(String newProfileDir) {
		// The file is bpm_migration.properties inside the target profile's temp directory.
		// createNewFile does not create missing parent directories. An IOException here is only
		// printed, _tempFile still points at the path, and the later write in addPropsToTempFile
		// then surfaces the problem as a MigrationException. An existing file is kept and is
		// overwritten by that write.
		File tempDir = new File(newProfileDir + "/temp"); //$NON-NLS-1$
		_tempFile = new File(tempDir, "bpm_migration.properties"); //$NON-NLS-1$
		try {
			_tempFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbicore.migration.internal.WBIUpgradeBase#invokeWBIProfileUpgrade(java.lang.String[])
	 */
	@Override
	protected void invokeWBIProfileUpgrade(String[] args) throws MigrationException
	{
		MigrationLogger.entering(CLASSNAME, "invokeWBIProfileUpgrade", args); //$NON-NLS-1$

		// runAntScripts returns false when antScriptOption is non-null and does not start with
		// TRUST, for example NO or yes. In that case both ant scripts, the syncNode call and the
		// i5/OS enablejvm step are all skipped. antScriptOption is filled from -antScriptOption
		// inside getArgsForAlternatePath.
		if (!runAntScripts(antScriptOption)) {
			MigrationLogger.logp(Level.FINE, CLASSNAME, "invokeWBIProfileUpgrade", "Exiting without invoking ant scripts!"); //$NON-NLS-1$ //$NON-NLS-2$
			MigrationLogger.exiting(CLASSNAME, "invokeWBIProfileUpgrade"); //$NON-NLS-1$
			return;
		}

		// args[0] is the backup directory, which validateParams has already proved to be an
		// existing directory.
		String _backupdir = args[0];
		File backupDir = null;

		// On i5/OS the backup is checked as <profile backup dir>/config; elsewhere it is checked
		// as <args[0]>/websphere_backup. A missing directory stops the upgrade before any ant
		// script runs.
		if (Utilities.isI5OS()) {
			backupDir = new File(this._sourceProfileInfo
					.getProfileBackupDirectory(), "config"); //$NON-NLS-1$
			MigrationLogger
					.logp(Level.FINE, CLASSNAME, "invokeWBIProfileUpgrade", "i5:backupDir=[" + backupDir.getAbsolutePath() + "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			if (!backupDir.exists()) {
				throw new MigrationException(
						Messages.getFormattedMessage("WBIUpgradeBase.invalid_backup_dir", this._sourceProfileInfo.getProfileBackupDirectory())); //$NON-NLS-1$
			}
		} else {
			backupDir = new File(_backupdir, "websphere_backup"); //$NON-NLS-1$

			if (!backupDir.exists()) {

				throw new MigrationException(
						Messages.getFormattedMessage("WBIUpgradeBase.invalid_backup_dir", _backupdir)); //$NON-NLS-1$
			}

			MigrationLogger
					.logp(Level.FINE, CLASSNAME, "invokeWBIProfileUpgrade", "backupDir=[" + backupDir.getAbsolutePath() + "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

		// These properties become -D options of every ws_ant call below, so both ant scripts see
		// the same set. was.root is passed only on i5/OS. migrationDir has its backslashes turned
		// into forward slashes, so C:\bk becomes C:/bk.
		Properties props = new Properties();
		if (Utilities.isI5OS()) {
			props.put("was.root", FileUtilities.quotedFileName(_targetProfileInfo
						.getWasHome()));
		}
		props.put("user.install.root", FileUtilities.quotedFileName(_targetProfileInfo
					.getProfileDirectory()));
		props.put("migrationDir", 
				FileUtilities.quotedFileName(_sourceProfileInfo.getBackupDirectoryRoot().replace('\\', '/')));
		try {
			CommandLineArgs.getInstance(_targetProfileInfo.getProfileDirectory());
			// User and password are only added as a pair, and only when processArgs saved a user
			// name. If CommandLineArgs.getInstance throws IOException, a message is printed and
			// the scripts run without credentials.
			if (_cmdLineArgs.getUserName() != null) {
				props.put("user", _cmdLineArgs.getUserName());
				props.put("password", _cmdLineArgs.getPassword());
			}
		} catch (IOException e) {
			System.out.println("Could not determine user or password.");
		}
		
		// A wsfep augmentor on the source or target profile switches on the matching ant property.
		// Without it the property is absent rather than set to false.
		if (_sourceProfileInfo.getAugmentors().contains("wsfep"))
			props.put("wbi.upgrade.wsfep.source.enabled", "true");

		if (_targetProfileInfo.getAugmentors().contains("wsfep"))
			props.put("wbi.upgrade.wsfep.target.enabled", "true");

		// On the restoreConfig path WBIMigration.ant runs before WBIProfileUpgrade.ant; on the
		// transform path only the profile upgrade script runs.
		if (!_isTransformPath) {
			// preserveTargetFile is set only by savePropsFile, which prepareForMigration calls
			// on z/OS. Otherwise no preserve file is passed.
			if (preserveTargetFile != null) {
				props.put("wbi.upgrade.preserve.file", preserveTargetFile);
			}
			MigrationLogger.log(Level.FINE, "Call WBI migration ant");
			
			// The log path is only shown to the user in a message from invokeWsAnt. The
			// <TIMESTAMP> token is passed on as literal text.
			invokeWsAnt("util/migration/WBIMigration.ant", props, _sourceProfileInfo.getBackupDirectoryRoot()+File.separator+"logs"+
					File.separator+"WBIMigration."+
					_targetProfileInfo.getProfileName()+
					".<TIMESTAMP>.log");
		}

		MigrationLogger.log(Level.FINE, "Call WBI profile upgrade ant");
		// This script runs on both paths whenever ant scripts are enabled. invokeWsAnt swallows
		// its own MigrationException, so a failing script does not stop the steps below.
		invokeWsAnt("util/WBIProfileUpgrade.ant", props, _sourceProfileInfo.getBackupDirectoryRoot()+File.separator+"logs"+
				File.separator+"WBIProfileUpgrade.ant."+
				_targetProfileInfo.getProfileName()+
				".<TIMESTAMP>.log");

		// The target profile is looked up again in the registry by WAS home and name, because the
		// node type and the syncNode host and port come from its ProfileHelper.
		Profile targetProfile = Utilities.getProfile(_targetProfileInfo.getWasHome(), _targetProfileInfo.getProfileName());
		if (targetProfile == null) {
			throw new MigrationException(Messages.getFormattedMessage("PrereqChecker.could_not_find_profile", //$NON-NLS-1$
					new Object[] { _targetProfileInfo.getProfileName(), _targetProfileInfo.getWasHome() }));
		}
		ProfileHelper pHelper = new ProfileHelper(targetProfile);
		// Managed profiles need a syncNode against the deployment manager
		if (pHelper.getNodeType() == "managed") {
			MigrationLogger.log(Level.FINE, "Profile is managed, run syncNode on it");
			// For a managed profile the syncNode argument string becomes " host port [-username u
			// -password p] [-profileName name] [-trace] -logfile <root>/logs/syncNode.<date>.log".
			// -profileName is left out on z/OS, and -trace is added only when
			// getArgsForAlternatePath saw -traceString.
			String host = pHelper.getHost();
			String port = pHelper.getPort();

			StringBuffer argString = new StringBuffer();
			argString.append(" ").append(host).append(" ").append(port);
			if (props.containsKey("user")) {
				argString.append(" ").append("-username").append(" ")
						.append(props.get("user"));
				argString.append(" ").append("-password").append(" ")
						.append(props.get("password"));
			}
			if ( !Utilities.isZOS()) {
				argString.append(" ").append("-profileName").append(" ")
						.append(_targetProfileInfo.getProfileName());

			}

			if (_traceEnabled) {
				argString.append(" ").append("-trace");
			}

			argString.append(" ").append("-logfile").append(" ");
			StringBuffer logFileName = new StringBuffer();
			logFileName.append(_sourceProfileInfo.getBackupDirectoryRoot())
					.append(File.separator).append("logs").append(File.separator); //$NON-NLS-1$
			logFileName.append("syncNode.").append(
					Utilities.getDateString()).append(".").append("log");
			argString.append(FileUtilities.quotedFileName(logFileName.toString()));
			// The log name is built once, so the -logfile argument and the inherited
			// currentCommandLogFile name the same file with the same date string.
			currentCommandLogFile = FileUtilities.quotedFileName(logFileName.toString());
			invokeMigrationProcess("syncNode", argString.toString());
		}

		// i5/OS: enable the jvm type used by the source server
		if (Utilities.isI5OS()){
			// On i5/OS enablejvm runs last, after the ant scripts and any syncNode call.
			invokeEnableJvm();
		}

		MigrationLogger.exiting(CLASSNAME, "invokeWBIProfileUpgrade"); //$NON-NLS-1$
	}

	/**
	 * Helper method that invokes enablejvm with the jvm type of the source server
	 *
	 * @throws MigrationException
	 *             if error
	 */
	private void invokeEnableJvm() throws MigrationException
	{
		final String METHOD = "invokeEnableJvm"; //$NON-NLS-1$
		MigrationLogger.entering(CLASSNAME, "invokeEnableJvm"); //$NON-NLS-1$

		// Get the jvm type.
		String jvmType = Utilities
				.getJvmType(this._sourceProfileInfo.getProfileBackupDirectory());

		// The command is "<wasHome>/bin/enablejvm -jvm <type> -profile <name>", built with forward
		// slashes. The JVM type is read by Utilities.getJvmType from the source profile backup.
		StringBuffer exeStr = new StringBuffer();
		exeStr.append(this._targetProfileInfo.getWasHome()).append("/").append("bin"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		exeStr.append("/").append("enablejvm"); //$NON-NLS-1$ //$NON-NLS-2$
		exeStr.append(" -jvm ").append(jvmType); //$NON-NLS-1$
		exeStr.append(" -profile ").append(_targetProfileInfo.getProfileName()); //$NON-NLS-1$

		// Add user/password if secure
		if (_sourceProfileInfo.isSecure()) {
			// Credentials come from _argsHash, not from _cmdLineArgs, and are added only for a
			// secure source. processArgs has already rejected a secure source with an empty user
			// or password, so both are non-empty here.
			String user = (String) _argsHash.get("-username"); //$NON-NLS-1$
			String pw = (String) _argsHash.get("-password"); //$NON-NLS-1$
			exeStr.append(" -user ").append(user); //$NON-NLS-1$
			exeStr.append(" -password ").append(pw); //$NON-NLS-1$
		}

		try {
			// Only the logged copy passes through Utilities.maskSensitiveFields, because the
			// command may carry the password; the unmasked string is the one executed.
			String message = Messages.getFormattedMessage("invoking.enablejvm", Utilities.maskSensitiveFields(exeStr.toString())); //$NON-NLS-1$
			MigrationLogger
					.logp(Level.INFO, CLASSNAME, "invokeEnableJvm", message); //$NON-NLS-1$

			// The log is flushed before the child process starts, so entries written so far are
			// not left in a buffer while it runs.
			MigrationLogger.flush();

			// The return code is only logged, and a non-zero code raises nothing. Only a
			// MigrationException from Invoker.exec counts as failure.
			int returnCode = new Invoker(null).exec(exeStr.toString());

			MigrationLogger
					.logp(Level.FINE, CLASSNAME, "invokeEnableJvm", "After enablejvm...[returnCode=" + returnCode + "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		} catch (MigrationException me) {
			MigrationLogger.logp(Level.SEVERE, CLASSNAME,
					"invokeEnableJvm", Messages.getMessage("WBIUpgradeBase.error_enablejvm"), me); //$NON-NLS-1$ //$NON-NLS-2$
			// The exception is logged as SEVERE and rethrown, so unlike invokeWsAnt a failing
			// enablejvm propagates to the caller.
			throw me;
		}

		MigrationLogger.exiting(CLASSNAME, "invokeEnableJvm"); //$NON-NLS-1$
	}

	/**
	 * Helper method that executes the specified ant file file with the provided properties
	 *
	 * @param antFileToRun
	 *            ant file to run
	 * @param props
	 *            properties required to run ant file
	 * @param logFile
	 *            log file reported to the user
	 */
	private void invokeWsAnt(String antFileToRun, Properties props, String logFile)
	{
		final String METHOD = "invokeWsAnt(String antFileToRun, Properties props)"; //$NON-NLS-1$
		MigrationLogger.entering(CLASSNAME, "invokeWsAnt(String antFileToRun, Properties props)"); //$NON-NLS-1$

		// Get the location of the ants
		String wasRoot = System.getProperty("was.install.root");
		// The install root is searched in this order: the was.install.root system property, then
		// com.ibm.websphere.migration.serverRoot, then two levels above the target profile
		// directory. For example, /opt/srv/profiles/p1 gives /opt/srv.
		if ( wasRoot == null ) {
			wasRoot = System.getProperty("com.ibm.websphere.migration.serverRoot");
			if ( wasRoot == null ) {
			    File wasFile = new File(this._targetProfileInfo.getProfileDirectory());
			    wasRoot = wasFile.getParentFile().getParent();
			}
		}
		// antFileToRun is relative to that root, so util/WBIProfileUpgrade.ant resolves to
		// <root>/util/WBIProfileUpgrade.ant. The ws_ant launcher is instead taken from the target
		// profile's bin directory, with the platform suffix from Utilities.fetchScriptExtension.
		File antFile = new File(wasRoot, antFileToRun);
		URI ws_antURI = URI.createFileURI(new File(this._targetProfileInfo.getProfileDirectory()).getAbsolutePath()).appendSegment("bin") //$NON-NLS-1$
		.appendSegment("ws_ant" + Utilities.fetchScriptExtension()); //$NON-NLS-1$

		// The command is "<ws_ant> -f <ant file> -Dkey=value ...", with every path and value
		// passed through FileUtilities.quotedFileName.
		StringBuffer buf = new StringBuffer(" -f " + FileUtilities.quotedFileName(antFile.getAbsolutePath())); //$NON-NLS-1$

		// A null props adds no -D options at all. Otherwise the options follow the iteration order
		// of Properties, which is a Hashtable, so it need not match the order of the put calls.
		if (props != null) {
			  Iterator iter = props.keySet().iterator();
			  while (iter.hasNext()) {
			      String key = (String)iter.next();
			      buf.append(" -D" + key + "=" + FileUtilities.quotedFileName(props.getProperty(key))); //$NON-NLS-1$ //$NON-NLS-2$
			  }
		}
		// toFileString turns the EMF file URI back into a local path for the command line.
		String executableStr = new StringBuffer(FileUtilities.quotedFileName(ws_antURI.toFileString())).append(buf).toString();

		// The command is masked because props may hold user and password.
		MigrationLogger
				.logp(Level.FINE, CLASSNAME, "invokeWsAnt(String antFileToRun, Properties props)", Utilities.maskSensitiveFields(executableStr)); //$NON-NLS-1$ //$NON-NLS-2$

		try {
			String message = Messages.getFormattedMessage("invoking.wsant", Utilities.maskSensitiveFields(executableStr)); //$NON-NLS-1$
			MigrationLogger
					.logp(Level.INFO, CLASSNAME, "invokeWsAnt(String antFileToRun, Properties props)", message); //$NON-NLS-1$
			MigrationLogger.logp(Level.INFO,
					CLASSNAME,
					"invokeWsAnt(String antFileToRun, Properties props)",
					Messages.getFormattedMessage("WBIUpgradeBase.see_log_file",
							logFile)); //$NON-NLS-1$

			MigrationLogger.flush();

			// Only a MigrationException counts as failure; the ant return code is just logged.
			int returnCode = new Invoker(null).exec(executableStr);

			MigrationLogger
					.logp(Level.FINE, CLASSNAME, "invokeWsAnt(String antFileToRun, Properties props)", "After ant file is invoked...[returnCode=" + returnCode + "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		} catch (MigrationException me) {
			// The failure is logged and swallowed, so the method returns normally and callers go
			// on with their next step.
			MigrationLogger.logp(Level.SEVERE, CLASSNAME,
					"invokeWsAnt(String antFileToRun, Properties props)", Messages.getMessage("failed.invoking.wsant"), me); //$NON-NLS-1$ //$NON-NLS-2$
		}

		MigrationLogger.exiting(CLASSNAME, "invokeWsAnt(String antFileToRun, Properties props)"); //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbicore.migration.internal.WBIUpgradeBase#validateParams(java.lang.String[])
	 */
	@Override
	protected boolean validateParams(String[] args, String[] validArgs) throws MigrationException {
		// The base check runs first with validArgs; this override then adds the positional and
		// value rules.
		super.validateParams(args, validArgs);

		// The first argument is positional and must be an existing directory. If it is missing,
		// the error shows the usage text from retrieveUsage.
		if (args == null || args.length < 1) {
			String msg = Messages.getMessage("upgrade.incorrect_usage") + Constants.NL + retrieveUsage(); //$NON-NLS-1$
			throw new MigrationException(msg);
		} else {
			File bDir = new File(args[0]);
			if (!bDir.isDirectory()) {
				String msg = Messages.getFormattedMessage("WBIUpgradeBase.invalid_backup_dir", args[0]); //$NON-NLS-1$
				throw new MigrationException(msg);
			}
		}

		// From index 1, an option followed by a token that does not start with "-" is read as a
		// name and value, so a value can never begin with "-". -createTargetProfile,
		// -WBIIgnorePrereqCheck and any option starting with -DBUG (case-insensitive) are flags
		// and are rejected when given a value. Any other option without a value is rejected.
		for (int i = 1; i < args.length; i++) {
			if (i < args.length - 1 && args[i].startsWith("-") //$NON-NLS-1$
					&& !args[i + 1].startsWith("-")) { //$NON-NLS-1$
				// We have <arg> <value pair>
				if (args[i]
						.equalsIgnoreCase("-createTargetProfile")
						|| args[i]
								.equalsIgnoreCase("-WBIIgnorePrereqCheck")
						|| args[i].toUpperCase().startsWith("-DBUG")) {
					String msg = Messages.getFormattedMessage("ValidateParams.invalid_syntax", args[i]); //$NON-NLS-1$
					throw new MigrationException(msg);
				}
				// args[i++] is evaluated as the key before args[i] is evaluated as the value, and
				// the loop's own i++ then moves past the value. For {"/bk", "-oldProfile", "p1",
				// "-createTargetProfile"}, -oldProfile=p1 is stored at i=1, the loop jumps to i=3,
				// and the flag is stored with an empty value.
				_argsHash.put(args[i++], args[i]);
			} else if (args[i]
					.equalsIgnoreCase("-createTargetProfile")
					|| args[i].equalsIgnoreCase("-WBIIgnorePrereqCheck")
					|| args[i].toUpperCase().startsWith("-DBUG")) {
				// Flags are stored with an empty string, so later code tests them with containsKey
				// only.
				_argsHash.put(args[i], ""); // //$NON-NLS-1$
			} else {
				String msg = Messages.getFormattedMessage("ValidateParams.invalid_syntax_no_value", args[i]); //$NON-NLS-1$
				throw new MigrationException(msg);
			}
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbicore.migration.internal.WBIUpgradeBase#processArgs(java.lang.String[])
	 */
	@Override
	protected void processArgs(String[] args) throws MigrationException
	{
		final String METHOD = "processArgs"; //$NON-NLS-1$

		// Save the origin args
		_args = args;

		// On i5/OS args[0] is the profile's own backup directory and the backup root is two levels
		// up, so /bk/profiles/p1 gives root /bk; each step is skipped at the top of the file
		// system. Elsewhere args[0] is the root itself.
		File bDir = new File(args[0]);
		if (Utilities.isI5OS())
		{
			_sourceProfileInfo.setProfileBackupDirectory(args[0]);

			File backupRootDir = bDir;
			if (backupRootDir.getParentFile() != null) {
				backupRootDir = backupRootDir.getParentFile();
			}
			if (backupRootDir.getParentFile() != null) {
				backupRootDir = backupRootDir.getParentFile();
			}

			_sourceProfileInfo.setBackupDirectoryRoot(backupRootDir.getPath());

		} else {
			_sourceProfileInfo.setBackupDirectoryRoot(bDir.getAbsolutePath());

		}

		if (_argsHash.containsKey("-createTargetProfile")) {
			_createTargetProfile = true;
		}

		// Only the exact key -DBUG sets _isDBUG. Longer forms that validateParams accepts, such as
		// -DBUGX, are stored under their own text and do not match here.
		if (_argsHash.containsKey("-DBUG")) {
			_isDBUG = true;
		}
		// -profileName is refused on i5/OS, where the target name follows the source name.
		// Elsewhere it is applied here and applied again once the source profile is known.
		if (_argsHash.containsKey("-profileName")) {
			if (Utilities.isI5OS()) {
				throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.unsupported_arg_on_platform", "-profileName")); //$NON-NLS-1$
			} else {
				_targetProfileInfo.setProfileName((String) _argsHash.get("-profileName"));
			}
		}

		// The expected layout differs by platform: <profile backup dir>/config on i5/OS and
		// <root>/websphere_backup elsewhere. A missing directory fails before any logging is set
		// up.
		if (Utilities.isI5OS())
		{
			File backupDir = new File(_sourceProfileInfo.getProfileBackupDirectory(), "config"); //$NON-NLS-1$

			if (!backupDir.exists()) {
				throw new MigrationException(
						Messages.getFormattedMessage("WBIUpgradeBase.invalid_backup_diri5", _sourceProfileInfo.getProfileBackupDirectory())); //$NON-NLS-1$
			}
		} else {
			File backupDir = new File(_sourceProfileInfo.getBackupDirectoryRoot(), "websphere_backup"); //$NON-NLS-1$

			if (!backupDir.exists()) {

				throw new MigrationException(
						Messages.getFormattedMessage("WBIUpgradeBase.invalid_backup_dir", _sourceProfileInfo.getBackupDirectoryRoot())); //$NON-NLS-1$
			}
		}

		// Initialize the MigrationLogger once the backup directory is known
		initializeMigrationLogger();

		MigrationLogger.setLogLevel(Level.ALL);
		MigrationLogger
				.logp(Level.FINE, CLASSNAME, METHOD, Constants.NL + retrieveInitialMessage());
		// Log the command arguments provided
		Utilities.printArgs(args);
		MigrationLogger
				.logp(Level.FINE, CLASSNAME, METHOD, "backupDirectoryRoot = " //$NON-NLS-1$
						+ _sourceProfileInfo.getBackupDirectoryRoot());
		if (_argsHash.containsKey("-WBIIgnorePrereqCheck")) {
			_ignorePrereqs = true;
		}

		// Allow target profile directory to be passed in
		if (_argsHash.containsKey("-targetProfilePath")) {
			// This value is replaced further down by the canonical path of the profile found in
			// the registry, so it only affects the steps before that.
			_targetProfileInfo.setProfileDirectory((String) _argsHash.get("-targetProfilePath"));
		}

		// Get the source profile name and load the serialized source profile info
		File sourceProfileBackupDir = null;
		// The source profile is chosen in one of three ways: -oldProfile (refused on i5/OS), the
		// single .profinfo file in the i5/OS backup, or the old installation's default profile.
		// Each way ends in getSourceProfileInfo, which replaces _sourceProfileInfo and sets
		// _isTransformPath.
		String sourceProfileName = null;
		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Attempting to get the source profile name...");
		if (_argsHash.containsKey("-oldProfile"))
		{
			if (Utilities.isI5OS()) {
				throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.unsupported_arg_on_platform", "-oldProfile")); //$NON-NLS-1$
			}
			sourceProfileName = (String) _argsHash.get("-oldProfile");
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "sourceProfileName = [" + sourceProfileName + "]");

			// Named profiles are backed up under <root>/profiles/<name>, and that directory must
			// exist.
			sourceProfileBackupDir = new File((new File(_sourceProfileInfo.getBackupDirectoryRoot(),
					"profiles")), sourceProfileName);

			String spPath = Utilities
					.getCanonicalPath(sourceProfileBackupDir);

			if (!sourceProfileBackupDir.exists())
			{
				throw new MigrationException(
						Messages.getFormattedMessage("WBIPostUpgrade.source_profile_not_found", sourceProfileBackupDir.getAbsolutePath())); //$NON-NLS-1$
			}
			// getSourceProfileInfo swaps in the deserialized object. Earlier setters on
			// _sourceProfileInfo survive only where it copies their values back, which it does for
			// the backup root.
			getSourceProfileInfo(spPath, sourceProfileName);

		} else if (Utilities.isI5OS()) {
			sourceProfileName = null;
			//get the profile name from the backup directory
			List profileFiles = Utilities.getFilesByExtensionUnderDirectory(_sourceProfileInfo.getProfileBackupDirectory(), ".profinfo"); //$NON-NLS-1$
			// Exactly one .profinfo file is required; none or several stop the run. The profile
			// name is the file name up to its first dot, so p1.profinfo gives p1.
			if (profileFiles.size() != 1) {
				throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.no_profileinfo_was_found", _sourceProfileInfo.getProfileBackupDirectory())); //$NON-NLS-1$
			}
			sourceProfileName = (String) profileFiles.get(0);
			sourceProfileName = sourceProfileName.substring(0,sourceProfileName.indexOf('.'));
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "i5/OS: sourceProfileName=[" + sourceProfileName + "]");
			getSourceProfileInfo(_sourceProfileInfo.getProfileBackupDirectory(), sourceProfileName);
		} else // Assume default was used and get the default profile from
		// the old WAS installation
		{
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Attempting to get the defualt profile name...");

			// z/OS always uses the name default. Other platforms ask the registry under
			// <root>/websphere_backup for a profile with a null name, use the name of the profile
			// it returns, and fail when none is found.
			if (Utilities.isZOS()) {
				sourceProfileName = "default"; //$NON-NLS-1$
			} else {

				String oldRoot = Utilities.getCanonicalPath(new File(_sourceProfileInfo.getBackupDirectoryRoot(), "websphere_backup")); //$NON-NLS-1$

				Profile oldProfile = Utilities.getProfile(oldRoot, null);
				if (oldProfile == null) {
					throw new MigrationException(Messages.getFormattedMessage(
							"WBIPostUpgrade.no_default_profile",
							oldRoot));
				}
				sourceProfileName = oldProfile.getName();
			}

			sourceProfileBackupDir = new File((new File(_sourceProfileInfo.getBackupDirectoryRoot(),
					"profiles")), sourceProfileName);

			String spPath = Utilities
					.getCanonicalPath(sourceProfileBackupDir);

			if (!sourceProfileBackupDir.exists()) {
				throw new MigrationException(
						Messages.getFormattedMessage("WBIPostUpgrade.source_profile_not_found", sourceProfileBackupDir.getAbsolutePath())); //$NON-NLS-1$
			}
			getSourceProfileInfo(spPath, sourceProfileName);
			// The user is told which source profile was picked, since none was named.
			displayOutput(Messages.getFormattedMessage("WBIPostUpgrade.using_default_source_profile", sourceProfileName));

		}

		if (Utilities.isI5OS()) {
			// force the new profile name to match the oldone.
			this._targetProfileInfo.setProfileName(this._sourceProfileInfo.getProfileName());
		}
		// -profileName wins; otherwise the target takes the source profile's name. This gives the
		// same result as the i5/OS assignment above, because -profileName is refused there.
		if (_argsHash.containsKey("-profileName")) {
			_targetProfileInfo.setProfileName((String) _argsHash.get("-profileName"));
		} else {
			_targetProfileInfo.setProfileName(_sourceProfileInfo.getProfileName());
		}
		if (_createTargetProfile) {
			if (_targetProfileInfo.getProfileName() == null) {
				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "target profile name set to source: " +
						_sourceProfileInfo.getProfileName());
				_targetProfileInfo.setProfileName(_sourceProfileInfo.getProfileName());
			}

			// The chosen name is recorded under -profileName, so later lookups in _argsHash see it
			// even when the user gave none.
			if (!_argsHash.containsKey("-profileName")) {
				_argsHash.put("-profileName", _targetProfileInfo.getProfileName());
			}

			// Set the new profile directory for i5/OS using default location
			// UNLESS the user has specified a directory location
			if (Utilities.isI5OS() && !_argsHash.containsKey("-targetProfilePath")) {
				String newProfilePath = Utilities.getDefaultI5OSProfileDir
						(_targetProfileInfo.getWasHome(), _targetProfileInfo.getProfileName());
				_targetProfileInfo.setProfileDirectory(newProfilePath);
			}
			// The profile is created before the registry lookup below, so that lookup finds the
			// new profile.
			createTargetProfile();
		}
		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "new profile name = [" + _targetProfileInfo.getProfileName() + "]");


		// verify that 61 to 62 conversion arguments have not been passed
		if (!_isTransformPath) {
			MigrationLogger
					.logp(Level.FINE, CLASSNAME, METHOD, "Validating args for unsupported 61 ->62 args ..."); //$NON-NLS-1$
			String message = null;

			if (_argsHash.containsKey("-portBlock")) {
				message = Messages
						.getFormattedMessage(
								"WBIPostUpgrade.incorrect_usage", "-portBlock"); //$NON-NLS-1$

			}
			if (_argsHash.containsKey("-backupConfig")) {
				message = Messages
						.getFormattedMessage(
								"WBIPostUpgrade.incorrect_usage", "-backupConfig"); //$NON-NLS-1$

			}
			if (_argsHash.containsKey("-replacePorts")) {
				message = Messages
						.getFormattedMessage(
								"WBIPostUpgrade.incorrect_usage", "-replacePorts"); //$NON-NLS-1$

			}
			if (_argsHash.containsKey("-scriptCompatibility")) {
				message = Messages
						.getFormattedMessage(
								"WBIPostUpgrade.incorrect_usage", "-scriptCompatibility"); //$NON-NLS-1$

			}
			if (_argsHash.containsKey("-appInstallDirectory")) {
				message = Messages
						.getFormattedMessage(
								"WBIPostUpgrade.incorrect_usage", "-appInstallDirectory"); //$NON-NLS-1$

			}
			if (_argsHash.containsKey("-keepDmgrEnabled")) {
				message = Messages
						.getFormattedMessage(
								"WBIPostUpgrade.incorrect_usage", "-keepDmgrEnabled"); //$NON-NLS-1$

			}
			if (_argsHash.containsKey("-keepAppDirectory")) {
				message = Messages
						.getFormattedMessage(
								"WBIPostUpgrade.incorrect_usage", "-keepAppDirectory"); //$NON-NLS-1$

			}

			if (message != null) {
				throw new MigrationException(message);

			}
		}

		String user = (String) _argsHash.get("-username");
		String pw = (String) _argsHash.get("-password");
		String backPath = null;
		if (Utilities.isI5OS()) {
			backPath = _sourceProfileInfo.getProfileBackupDirectory();
			backPath = backPath.substring(0, backPath.lastIndexOf("profiles"));
		}
		else {
			backPath = _sourceProfileInfo.getBackupDirectoryRoot();
		}

		// Credentials are required for secure source profiles
		MigrationLogger
				.logp(Level.FINE, CLASSNAME, METHOD, "Checking username/password..."); //$NON-NLS-1$
		// A secure source needs a non-empty -username and -password. Both are read from _argsHash,
		// which also feeds enablejvm and the saved CommandLineArgs.
		if (_sourceProfileInfo.isSecure())
		{
			if (user == null || user.length() < 1 || pw == null
					|| pw.length() < 1) {
				throw new MigrationException(
						Messages
								.getMessage("WBIPostUpgrade.credentials_required")); //$NON-NLS-1$
			}
			
		}

		// The target must be registered under the target WAS home. The error message differs for
		// an unnamed and a named profile.
		Profile newProfile = Utilities.getProfile(_targetProfileInfo.getWasHome(), _targetProfileInfo.getProfileName());
		if (newProfile == null)
		{
			if (_targetProfileInfo.getProfileName() == null) {
				throw new MigrationException(Messages.getMessage("WBIPostUpgrade.no_target_profiles")); //$NON-NLS-1$

			} else {
				throw new MigrationException(
						Messages.getFormattedMessage("WBIPostUpgrade.no_target_profile_of_specified_name", _targetProfileInfo.getProfileName())); //$NON-NLS-1$
			}
		}

		// Augmentors are read now because invokeWBIProfileUpgrade and getInstalledApps test them
		// for wsfep.
		_targetProfileInfo.setAugmentors(getAugmentors(_targetProfileInfo.getWasHome(),
				_targetProfileInfo.getProfileName()));

		// When no name was chosen, the registry profile's name is adopted and the user is told.
		if (_targetProfileInfo.getProfileName() == null)
		{
			_targetProfileInfo.setProfileName(newProfile.getName());
			displayOutput(Messages.getFormattedMessage("WBIPostUpgrade.using_default_target_profile", _targetProfileInfo.getProfileName()));
		}

		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "newProfile.getPath = [" + newProfile.getPath() + "]");

		// From here the profile directory is the canonical path reported by the registry. The cell
		// and node names come from the same profile and later build the variables.xml paths in
		// prepareForMigration.
		_targetProfileInfo.setProfileDirectory(Utilities.getCanonicalPath(newProfile.getPath()));

		_targetProfileInfo.setCellName(Utilities
				.getCellName(newProfile.getPath()));
		_targetProfileInfo
				.setNodeName(Utilities
						.getSetupCmdLineNodeName(newProfile.getPath().getAbsolutePath()));

		// Set profile type and node type
		_targetProfileInfo.setProfileType(newProfile.getTemplate().getName());
		ProfileHelper ph = new ProfileHelper(newProfile);
		_targetProfileInfo.setNodeType(ph.getNodeType());

		// Save the command line args for later use. The target profile
		// directory will exist at this point.
		MigrationLogger
				.logp(Level.FINE, CLASSNAME, METHOD, "Saving args for processes running during WAS migration..."); //$NON-NLS-1$
		// The options are saved under the target profile directory, which exists by now, and
		// destroy removes the same instance by that key. An IOException stops the run.
		try {
			CommandLineArgs commandLineArgs = CommandLineArgs
					.getInstance(_targetProfileInfo.getProfileDirectory());
			if (_ignorePrereqs) {
				commandLineArgs.setIgnorePrereqs();
			}
			commandLineArgs.setUserName((String) _argsHash
					.get("-username")); //$NON-NLS-1$
			commandLineArgs.setPassword((String) _argsHash
					.get("-password")); //$NON-NLS-1$
			commandLineArgs
					.setAppInstallDirectory((String) _argsHash
							.get("-appInstallDirectory")); //$NON-NLS-1$

			commandLineArgs.save();
			_cmdLineArgs = commandLineArgs;
		} catch (IOException ioe){
			throw new MigrationException(Messages.getFormattedMessage("WBIUpgradeBase.error_saving_commandline_options", //$NON-NLS-1$
					ioe.getMessage()));
		}
		// Create migration temp file to store information about augmentation
		createMigrationTempFile(_targetProfileInfo.getProfileDirectory());
		// The temp file must be created first, because addPropsToTempFile writes to _tempFile.
		addPropsToTempFile();

		MigrationLogger.logp(Level.FINE, CLASSNAME, "processArgs", "_sourceProfileInfo=" + _sourceProfileInfo.toString());
		MigrationLogger.exiting(CLASSNAME, "processArgs", "_targetProfileInfo=" + _targetProfileInfo.toString());

	}

	/**
	 * Loads the ProfileInfo serialized for the source profile from
	 * <sourceProfileDir>/<name>.profinfo, and also accepts a name that already ends in .profinfo.
	 * The backup root is read before the swap because the loaded object replaces the field; the
	 * backup directory and name are then set from the arguments. _isTransformPath is derived from
	 * the loaded WAS version and steers most later branches. A missing file raises
	 * MigrationException.
	 */
	protected void getSourceProfileInfo(String sourceProfileDir,
			String sourceProfileName) throws MigrationException {
		final String METHOD = "getSourceProfileInfo"; //$NON-NLS-1$
		MigrationLogger.entering(CLASSNAME, "getSourceProfileInfo",
				"[sourceProfileDir = " + sourceProfileDir + "][sourceProfileName" + sourceProfileName + "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String backupDirRoot = _sourceProfileInfo.getBackupDirectoryRoot();

		File file = null;
		if (sourceProfileName.endsWith(".profinfo")) { //$NON-NLS-1$
			file = new File(sourceProfileDir, sourceProfileName);
		} else {
			file = new File(sourceProfileDir, sourceProfileName + ".profinfo"); //$NON-NLS-1$
		}
		MigrationLogger
				.logp(Level.FINE, CLASSNAME, "getSourceProfileInfo", "Serialized source profile info = " + file.getAbsolutePath()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (file == null || !file.exists()) {
			throw new MigrationException(
					Messages.getFormattedMessage("WBIPostUpgrade.no_profileinfo_was_found", //$NON-NLS-1$
							Utilities.getCanonicalPath(file)));
		}
		// The cast requires the file to hold a serialized ProfileInfo.
		_sourceProfileInfo = (ProfileInfo) FileUtilities.getSerializedObject(file);
		_sourceProfileInfo.setProfileBackupDirectory(sourceProfileDir);
		_sourceProfileInfo.setProfileName(sourceProfileName);
		_sourceProfileInfo.setBackupDirectoryRoot(backupDirRoot);
		MigrationLogger
				.logp(Level.FINE, CLASSNAME, "getSourceProfileInfo", "Using cell name from serialized source profile info: " + _sourceProfileInfo.getCellName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		MigrationLogger
				.logp(Level.FINE, CLASSNAME, "getSourceProfileInfo", "Using node name from serialized source profile info: " + _sourceProfileInfo.getNodeName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		_isTransformPath = Utilities.isTransformPath(_sourceProfileInfo
				.getProfileWASVersion());
		MigrationLogger.logp(Level.FINE, CLASSNAME, "getSourceProfileInfo",
				"sourceProfileVersion = " + _sourceProfileInfo.getProfileWASVersion()); //$NON-NLS-1$
		MigrationLogger.exiting(CLASSNAME, "getSourceProfileInfo");
	}

	/**
	 *
	 * Add the properties to temporary file
	 *
	 * @throws MigrationException
	 */
	protected void addPropsToTempFile() throws MigrationException
	{
		MigrationLogger.entering(CLASSNAME, "addPropsToTempFile"); //$NON-NLS-1$
		String oldRoot = Utilities.getCanonicalPath(new File(_sourceProfileInfo
				.getBackupDirectoryRoot(), "websphere_backup")); //$NON-NLS-1$
		MigrationLogger.logp(Level.FINE, CLASSNAME, "addPropsToTempFile", "oldRoot=" + oldRoot); //$NON-NLS-1$ //$NON-NLS-2$

		// The file gets SourceProfileName, SourceProfileVersion (the WBI version),
		// SourceProfileWASVersion, and one augmentor.<name>=true entry per source augmentor, such
		// as augmentor.wbiserver=true. Properties extends Hashtable, so a null name or version
		// throws NullPointerException here.
		Properties props = new Properties();

		props.put("SourceProfileName", _sourceProfileInfo.getProfileName()); //$NON-NLS-1$ //$NON-NLS-2$
		props
				.put("SourceProfileVersion", _sourceProfileInfo.getProfileWBIVersion()); //$NON-NLS-1$ //$NON-NLS-2$
		props.put("SourceProfileWASVersion", _sourceProfileInfo.getProfileWASVersion()); //$NON-NLS-1$ //$NON-NLS-2$

		List augmentors ;
		// z/OS reads the augmentors from the registry file of the old root. Other platforms look
		// up the source profile there and ask it for its augmentors.
		if (Utilities.isZOS()) {
			augmentors = Utilities.getAugmentorsFromRegistryFile(oldRoot, _sourceProfileInfo.getProfileName());

		} else {
			Profile profile	= Utilities.getProfile(oldRoot, _sourceProfileInfo.getProfileName());
			augmentors = Utilities.getAugmentors(profile);
		}

		Iterator iter = augmentors.iterator();
		while (iter.hasNext())
		{
			String augmentor = (String) iter.next();
			props.put("augmentor." + augmentor, "true"); //$NON-NLS-1$

		}
		try
		{
			FileOutputStream fos = new FileOutputStream(_tempFile);
			// store rewrites the whole file in properties format, with the header comment and a
			// date line.
			props.store(fos, "Temporary file for migration properties"); //$NON-NLS-1$
			fos.close();

		} catch (FileNotFoundException e) {
			throw new MigrationException(
					Messages.getFormattedMessage("WBIUpgradeBase.cannot_find_temp_prop_file", _tempFile), //$NON-NLS-1$
					e);

		} catch (IOException e) {
			throw new MigrationException(
					Messages.getFormattedMessage("WBIUpgradeBase.cannot_write_to_temp_prop_file", _tempFile), //$NON-NLS-1$
					e);
		}

		MigrationLogger.exiting(CLASSNAME, "addPropsToTempFile"); //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbicore.migration.internal.WBIUpgradeBase#destroy()
	 */
	@Override
	protected void destroy() {
		// The CommandLineArgs instance is removed by the same profile directory key that
		// processArgs saved it under. _tempFile must have been set by processArgs. A file that
		// cannot be deleted only produces a printed instruction.
		CommandLineArgs.deleteInstance(_targetProfileInfo.getProfileDirectory());
		// The temp file that processArgs created
		File tempFile = _tempFile;

		if (tempFile.exists()) {
			// Remove the temporary file
			boolean success = tempFile.delete();
			if (!success) {
				System.out.println("Failed to delete temporary file: " //$NON-NLS-1$
						+ tempFile.getAbsolutePath() + ".  " //$NON-NLS-1$
						+ "Delete this file manually before starting the server."); //$NON-NLS-1$
			}
		}

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbicore.migration.internal.WBIUpgradeBase#retrieveInitialMessage()
	 */
	@Override
	protected String retrieveInitialMessage() {
		return copyright("Product Migration PostUpgrade tool"); //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbicore.migration.internal.WBIUpgradeBase#retrieveUsage()
	 */
	@Override
	protected String retrieveUsage() {
		// The usage text has two layouts: the i5/OS one with usage.header3 and fewer lines, and
		// the one for other platforms with usage.header2. Every line after the first is
		// tab-indented and ends with Constants.NL.
		StringBuffer buf = new StringBuffer();
		buf.append(Messages.getMessage("usage.post.line1") + Constants.NL); //$NON-NLS-1$
		if (Utilities.isI5OS()) {
			buf.append(Messages.getMessage("usage.header3") + Constants.NL); //$NON-NLS-1$
			buf.append("\t" + Messages.getMessage("usage.post.line11") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("\t" + Messages.getMessage("usage.line2") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("\t" + Messages.getMessage("usage.line3") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$

			buf.append("\t" + Messages.getMessage("usage.line4") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("\t" + Messages.getMessage("usage.post.line12") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$

		} else {
			buf.append(Messages.getMessage("usage.header2") + Constants.NL); //$NON-NLS-1$
			buf.append("\t" + Messages.getMessage("usage.post.line2") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("\t" + Messages.getMessage("usage.post.line3") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("\t" + Messages.getMessage("usage.post.line4") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("\t" + Messages.getMessage("usage.line2") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("\t" + Messages.getMessage("usage.line3") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("\t" + Messages.getMessage("usage.post.line5") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("\t" + Messages.getMessage("usage.post.line6") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("\t" + Messages.getMessage("usage.post.line7") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("\t" + Messages.getMessage("usage.post.line8") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("\t" + Messages.getMessage("usage.post.line9") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("\t" + Messages.getMessage("usage.post.line10") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("\t" + Messages.getMessage("usage.line4") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("\t" + Messages.getMessage("usage.post.line12") + Constants.NL); //$NON-NLS-1$ //$NON-NLS-2$
			buf.append("\t" + Constants.NL); //$NON-NLS-1$

		}

		return buf.toString();

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbicore.migration.internal.WBIUpgradeBase#checkPrereqs()
	 */
	@Override
	protected void checkPrereqs() throws MigrationException {
		MigrationLogger.entering(CLASSNAME, "checkPrereqs"); //$NON-NLS-1$
		// Skipped entirely with -WBIIgnorePrereqCheck. Otherwise PrereqChecker receives the backup
		// root and both profile infos, and any MigrationException it throws propagates.
		if (!_ignorePrereqs) {
			PrereqChecker.checkPrereqs(
					_sourceProfileInfo
							.getBackupDirectoryRoot(), _sourceProfileInfo, _targetProfileInfo);
		}

		MigrationLogger.exiting(CLASSNAME, "checkPrereqs"); //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbicore.migration.internal.WBIUpgradeBase#getCommandName()
	 */
	@Override
	protected String getCommandName() {
		return "WBIPostUpgrade";
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbicore.migration.internal.WBIUpgradeBase#getWASCommandName()
	 */
	@Override
	protected String getWASCommandName() {

		// Recomputed from the same source WAS version that sets _isTransformPath: WASPostUpgrade
		// on the transform path and restoreConfig otherwise.
		if (Utilities.isTransformPath(_sourceProfileInfo.getProfileWASVersion()))
		{
			return "WASPostUpgrade";
		}
		return "restoreConfig"; //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbicore.migration.internal.WBIUpgradeBase#getWASHomeForAlternatePathCommand()
	 */
	@Override
	protected String getWASHomeForAlternatePathCommand() {
		return _targetProfileInfo.getWasHome();
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbicore.migration.internal.WBIUpgradeBase#getMigrationArgsString()
	 */
	@Override
	protected String getMigrationArgsString() throws MigrationException {
		MigrationLogger.entering(CLASSNAME, "getMigrationArgsString"); //$NON-NLS-1$
		String argString = null;

		// On the transform path every base argument is appended with a leading space, including
		// the backup directory in first place, except those starting with -DBUG
		// (case-insensitive). -profileName, -traceFile and -traceString are added only when
		// absent. With no trace options, the tail is " -profileName p2 -traceFile
		// <root>/logs/WASPostUpgrade.p2.<date>.trace -traceString "*=off"".
		if (_isTransformPath) {
			StringBuffer argStringBuffer = new StringBuffer();
			String[] argsList = this.getBaseArgs();
			boolean hasTraceFile = false;
			boolean hasTraceString = false;
			boolean hasProfileName = false;

			for(int index = 0; index< argsList.length; index ++){
				if(!argsList[index].toUpperCase().startsWith("-DBUG")){
						argStringBuffer.append(" ").append(FileUtilities.quotedFileName(argsList[index])); //$NON-NLS-1$
				}

				if ("-traceFile".equalsIgnoreCase(argsList[index])) {
					hasTraceFile = true;
				}
				if ("-traceString".equalsIgnoreCase(argsList[index])) {
					hasTraceString = true;
				}
				if ("-profileName".equalsIgnoreCase(argsList[index])) {
					hasProfileName = true;
				}
			}

			if (!hasProfileName) {
				argStringBuffer.append(" ").append("-profileName"); //$NON-NLS-1$
				argStringBuffer.append(" ").append(_targetProfileInfo.getProfileName());
			}

			if (!hasTraceFile) { //$NON-NLS-1$
				argStringBuffer.append(" ").append("-traceFile"); //$NON-NLS-1$
				argStringBuffer.append(" ").append(FileUtilities.quotedFileName(_sourceProfileInfo.getBackupDirectoryRoot()
						+ File.separator + "logs" + File.separator //$NON-NLS-1$
						+ "WASPostUpgrade." + _targetProfileInfo.getProfileName() + "."
						+ Utilities.getDateString() + ".trace")); //$NON-NLS-1$
			}
			if (!hasTraceString) { //$NON-NLS-1$
				argStringBuffer.append(" ").append("-traceString"); //$NON-NLS-1$
				argStringBuffer.append(" ").append("\"*=off\""); //$NON-NLS-1$
			}
			// The recorded log file keeps a literal <TIMESTAMP> token instead of the date used for
			// the trace file.
			currentCommandLogFile = (_sourceProfileInfo.getBackupDirectoryRoot() + File.separator + "logs" + File.separator //$NON-NLS-1$
						+ "WASPostUpgrade." + _targetProfileInfo.getProfileName() + ".<TIMESTAMP>." + "log"); //$NON-NLS-1$

			argString = argStringBuffer.toString();
		} else {
			// On the non-transform path the restoreConfig arguments are built instead, and that
			// call also fills antScriptOption and _traceEnabled.
			argString = getArgsForAlternatePath();
		}
		MigrationLogger.exiting(CLASSNAME, "getMigrationArgsString", Utilities.maskSensitiveFields(argString)); //$NON-NLS-1$
		return argString;
	}

	/**
	 * Return args for the alternate path of migration. Options that restoreConfig does not
	 * accept are removed, the trace options are consumed here, and the log file, backup zip
	 * file and consolidated retain files list are added.
	 *
	 * @return
	 * @throws MigrationException
	 */
	@Override
	protected String getArgsForAlternatePath() throws MigrationException {

		final String METHOD = "getArgsForAlternatePath"; //$NON-NLS-1$

		MigrationLogger.entering(CLASSNAME, "getArgsForAlternatePath");

		String traceFile = null;
		// Works on a copy of getBaseArgs, so _args stays untouched. Removals go through the
		// iterator, which LinkedList requires during iteration.
		LinkedList alternateList = new LinkedList(Arrays.asList(getBaseArgs()));
		// Remove all non-needed arguments
		for (Iterator it = alternateList.iterator(); it.hasNext();) {
			String argName = (String) it.next();
			// Each listed option is dropped together with the value after it. validateParams
			// ensures that every option other than the three flags was followed by a value, and
			// this remove, next, remove sequence relies on that.
			if ("-portBlock".equals(argName)
					|| "-replacePorts".equals(argName)
					|| "-scriptCompatibility".equals(argName) ||
					"-keepDmgrEnabled".equals(argName) ||
					"-keepAppDirectory".equals(argName) ||
					"-appInstallDirectory".equals(argName) ||
					"-backupConfig".equals(argName)  ||
					"-oldProfile".equals(argName)  ||
					"-zWAS".equals(argName) ||
					"-summaryLogName".equals(argName)) {
				it.remove();
				it.next();
				it.remove();
			} else if ("-replacePorts".equals(argName)
					|| "-DBUG".equals(argName)) {
				// The exact -DBUG flag has no value, so only the flag itself is removed.
				it.remove();
			}
			//Use the traceFile to control the migration tool
			else if ("-traceFile".equals(argName)) {
				it.remove();
				// The trace file value is kept only for the warning below; restoreConfig never
				// receives it.
				traceFile = (String) it.next();
				it.remove();
			} else if ("-antScriptOption".equals(argName)) {
				it.remove();
				// antScriptOption gets its value here, so runAntScripts in invokeWBIProfileUpgrade
				// sees the user's choice only after these arguments were built.
				antScriptOption = (String)it.next();
				it.remove();
			}
			else if ("-traceString".equals(argName)) {
				// -traceString and its value are removed. Its presence alone turns on
				// _traceEnabled, which later adds -trace here and to syncNode.
				it.remove();
				it.next(); // value is not used
				it.remove();
				_traceEnabled = true;
			} else if ("-traceEnabled".equals(argName)) {
				// The value after -traceEnabled is removed only when another token follows.
				it.remove();
				if (it.hasNext()) {
					it.next();
					it.remove();
				}
				continue;
			}
		}

		// The warning names both the ignored trace file and the migration log actually in use.
		if (traceFile != null) {
			MigrationLogger
					.logp(
							Level.WARNING,
							CLASSNAME,
							METHOD,
							Messages
									.getFormattedMessage(
											"traceFile.ignored", new Object[] { traceFile, MigrationLogger.getLogFileName() })); //$NON-NLS-1$

		}

		// Don't include the command arg
		alternateList.removeFirst();
		// Ensure new profile name is in the list of args
		if (!alternateList.contains("-profileName")) {
			// addFirst puts the name in first and then the flag in front of it, giving
			// "-profileName name" at the head.
			alternateList.addFirst(_targetProfileInfo.getProfileName());
			alternateList.addFirst("-profileName");
		}
		// Prepend the log file option
		StringBuffer logFilePath = new StringBuffer(_sourceProfileInfo
				.getBackupDirectoryRoot()
				+ File.separator + "logs" + File.separator //$NON-NLS-1$
				+ "restoreConfig");
		logFilePath.append(".").append(_sourceProfileInfo.getProfileName()) //$NON-NLS-1$
				.append(".").append(Utilities.getDateString()).append(".").append("log"); //$NON-NLS-1$
		// Every addFirst pushes to the front, so once the zip file is added the list starts "<zip>
		// -logfile <root>/logs/restoreConfig.<source name>.<date>.log -profileName <name> ...".
		alternateList.addFirst(FileUtilities.quotedFileName(logFilePath.toString()));
		alternateList.addFirst(FileUtilities.quotedFileName("-logfile"));
		// Track what the log file is
		currentCommandLogFile = logFilePath.toString();

			// The backup zip file is the first argument
			alternateList.addFirst(FileUtilities
					.quotedFileName(_sourceProfileInfo.getProfileBackupZipFile()));

			// Retain lists are the .txt files under <target WAS home>/util/migration/retain. A
			// missing directory stops the run.
			String retainFilesListDir = _targetProfileInfo.getWasHome()
					+ File.separator + "util" + File.separator + "migration" //$NON-NLS-1$ //$NON-NLS-2$
					+ File.separator + "retain"; //$NON-NLS-1$
			MigrationLogger
					.logp(Level.FINE, CLASSNAME, METHOD, "retainFilesListDir = [" + retainFilesListDir + "]"); //$NON-NLS-1$ //$NON-NLS-2$

			// Create consolidated retain files list
			File retainDir = new File(retainFilesListDir);
			if (retainDir.exists() && retainDir.isDirectory()) {
				File[] files = FileUtilities
						.getFilesWithExtenstionFromGivenDirectory(
								".txt", retainDir);
				String action = null;
				// Filtering depends on two source augmentors. wbiserver without wbmonitor gives
				// remove_wbm, wbmonitor without wbiserver gives remove_wps, and both or neither
				// leave the files unfiltered.
				if (!_sourceProfileInfo.getAugmentors().contains("wbmonitor") &&
						_sourceProfileInfo.getAugmentors().contains("wbiserver")) {
					action = "remove_wbm";
				} else if (_sourceProfileInfo.getAugmentors().contains("wbmonitor") &&
						!_sourceProfileInfo.getAugmentors().contains("wbiserver")) {
					action = "remove_wps";
				}
				if (null != action) {
					files = FileUtilities.filterWBMFiles(files, action);
				}

				MigrationLogger
						.logp(
								Level.FINE,
								CLASSNAME,
								METHOD,
								"found merge files. Number of files = [" + files.length + "]"); //$NON-NLS-1$ //$NON-NLS-2$

				// updateRetainFilesList throws when the filtered array is empty. Its consolidated
				// file is appended last as -retainFileList <path>, followed by -trace when
				// enabled.
				File consolidatedRetainList = updateRetainFilesList(files);
				MigrationLogger
						.logp(Level.FINE, CLASSNAME, METHOD,
								"consolidatedRetainList = " + consolidatedRetainList
										.getAbsolutePath());
				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
						"appending -retainFileList <fileName>");
				alternateList.addLast("-retainFileList");
				alternateList.addLast(consolidatedRetainList.getAbsolutePath());
			} else {
				throw new MigrationException(
						Messages.getFormattedMessage("WBIPostUpgrade.no_retainfile_found", //$NON-NLS-1$
								"RetainFiles.txt"));
			}


			if (_traceEnabled) {
				alternateList.addLast("-trace");
			}

			// Each argument is joined with a leading space after FileUtilities.quotedFileName, so
			// the returned string starts with a space.
			StringBuffer argStringBuffer = new StringBuffer();
			String[] argsList = (String[]) alternateList
					.toArray(new String[alternateList.size()]);
			for (int index = 0; index < argsList.length; index++) {
				argStringBuffer.append(" ").append(FileUtilities.quotedFileName(argsList[index])); //$NON-NLS-1$
			}
			MigrationLogger.exiting(CLASSNAME, "getArgsForAlternatePath", Utilities.maskSensitiveFields(argStringBuffer.toString()));
			return argStringBuffer.toString();

	}

	/**
	 * Concatenates the retain .txt files in array order, separated by the platform line separator.
	 * It replaces <cellname> and <nodename> with the target profile's cell and node names and
	 * writes the result to RetainFiles.list in the source profile backup directory, overwriting
	 * any earlier copy. An empty array, any failure while reading, resolving or writing, or a
	 * missing result file raises MigrationException.
	 */
	protected File updateRetainFilesList(File[] files) throws MigrationException{

		final String METHOD = "updateRetainFilesList";
		MigrationLogger.entering(CLASSNAME, METHOD, "Number of retain files found = "+ files.length );

		if (files.length == 0) {
			throw new MigrationException(
					Messages.getFormattedMessage("WBIPostUpgrade.no_retainfile_found", //$NON-NLS-1$
							"RetainFiles.txt"));
		}

		String dest = _sourceProfileInfo.getProfileBackupDirectory()+File.separator+"RetainFiles.list";
		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "dest = " + dest);
		File destination = new File(dest);
		try {
			String content = FileUtilities.loadFileToString(files[0]);
			for ( int i=1; i < files.length; i++) {
				content += java.lang.System.getProperty("line.separator") + FileUtilities.loadFileToString(files[i]); //$NON-NLS-1$
			}

			if (null != content) {
				MigrationLogger.logp(Level.FINER, CLASSNAME, METHOD, "getting New Profile");
				Profile newProfile = Utilities.getProfile(this._targetProfileInfo.getWasHome(), this._targetProfileInfo.getProfileName());
				String cellname = Utilities.getCellName(newProfile.getPath());
				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "cellname = "+cellname);
				String nodename = Utilities.getSetupCmdLineNodeName(newProfile.getPath().getAbsolutePath());
				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "nodename = "+nodename);
				// replaceAll reads the placeholders as regular expressions. They contain no
				// special characters, so every literal occurrence is replaced.
				content = content.replaceAll("<cellname>", cellname);
				content = content.replaceAll("<nodename>", nodename);
				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "content after updates = " + content);

				BufferedWriter buffWriter = new BufferedWriter(new FileWriter(destination));
				buffWriter.write(content);
				buffWriter.close();
			}

		} catch (Exception e) {
			throw new MigrationException(
					Messages.getFormattedMessage("WBIPostUpgrade.cannot_update_retainfile", //$NON-NLS-1$
							"RetainFiles.list"));
		}

		// Checked after the write as a final confirmation that the list is on disk before its path
		// is handed to restoreConfig.
		if (!destination.exists()) {
			throw new MigrationException(
					Messages.getFormattedMessage("WBIPostUpgrade.cannot_save_retainfile", //$NON-NLS-1$
							destination.getAbsolutePath()));

		}

		MigrationLogger.exiting(CLASSNAME, "updateRetainFilesList", "Successfully saved retainFile = " +
				destination.getAbsolutePath());
		return destination;
	}

	/**
	 * Utilize the ProfileCreator to create the target profile
	 *
	 * @throws MigrationException
	 */
	protected void createTargetProfile() throws MigrationException
	{
		final String METHOD = "createTargetProfile"; //$NON-NLS-1$

		MigrationLogger.entering(CLASSNAME, METHOD);

		// The source profile is looked up by the source name in the registry of the old
		// installation under <root>/websphere_backup, and a missing one stops the run.
		// ProfileCreator then builds the target from it, the two profile infos and the backup
		// root.
		String oldRoot = Utilities.getCanonicalPath(new File(_sourceProfileInfo
				.getBackupDirectoryRoot(), "websphere_backup")); //$NON-NLS-1$
		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "oldRoot = " + oldRoot); //$NON-NLS-1$

		Profile oldProfile = Utilities.getProfile(oldRoot, _sourceProfileInfo.getProfileName());
		if (oldProfile == null) {
			throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.no_default_profile", oldRoot)); //$NON-NLS-1$
		}

		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "creating profile = " + oldProfile.getName()); //$NON-NLS-1$

		ProfileCreator profileCreator = new ProfileCreator(
				oldProfile, _sourceProfileInfo, _targetProfileInfo, _sourceProfileInfo.getBackupDirectoryRoot());

		profileCreator.createProfile();

		MigrationLogger.exiting(CLASSNAME, METHOD);
	}

	/**
	 * Get the base args list which is the command line arguments to this program
	 * minus the -WBIIgnorePrereqCheck, -createTargetProfile and -targetProfilePath arguments if present
	 *
	 * @return String[] array of arguments
	 */
	@Override
	protected String[] getBaseArgs() {

		// Matching is exact and case-sensitive, unlike validateParams, so a differently cased
		// option such as -createtargetprofile stays in the list. The first element, the backup
		// directory, is kept, and each caller decides whether to drop it.
		LinkedList<String> filteredList = new LinkedList(Arrays.asList(_args));
		for (Iterator it = filteredList.iterator(); it.hasNext();) {
			String argName = (String) it.next();

			if ("-WBIIgnorePrereqCheck".equals(argName)) {
				it.remove();
				continue;
			}
			if ("-createTargetProfile".equals(argName)) {
				it.remove();
				continue;
			}
			// -targetProfilePath takes a value, so the token after it is removed too; the other
			// two options are flags.
			if ("-targetProfilePath".equals(argName)) {
				it.remove();
				it.next();
				it.remove();
				continue;
			}
		}
		return filteredList.toArray(new String[filteredList.size()]);
	}

	/**
	 * Append a counter to the name until no zip file of that name exists.
	 *
	 * @param name
	 * @return
	 */
	private String makeNameUnique(String name) {
		String uniqueName = name;
		int uniqueCounter = 1;
		// For /bk/p1_orig, if /bk/p1_orig.zip exists the method tries /bk/p1_orig_1, then
		// /bk/p1_orig_2, until no such zip exists. The counter is always appended to the original
		// name, and the returned name has no .zip.
		while (new File(uniqueName + ".zip").exists()) {
			uniqueName = name + "_" + String.valueOf(uniqueCounter++);
		}
		return uniqueName;
	}

	/**
	 * Save the target variables that must be preserved to a temporary properties file.
	 *
	 * @param newVariables
	 * @param cellVariables
	 * @throws MigrationException
	 */
	private void savePropsFile(Variables newVariables, Variables cellVariables) throws MigrationException {
		final String METHOD = "savePropsFile"; //$NON-NLS-1$

		MigrationLogger.entering(CLASSNAME, METHOD);
		// Only variables named in this set, or starting with WAS_SERVER_ONLY_ or WAS_DEFAULT_, are
		// preserved.
		HashSet preservedKeys = new HashSet();
		preservedKeys.add ("WAS_INSTALL_ROOT"); //$NON-NLS-1$
		preservedKeys.add ("USER_INSTALL_ROOT"); //$NON-NLS-1$
		preservedKeys.add ("WAS_PRODUCT_ROOT"); //$NON-NLS-1$
		preservedKeys.add ("WAS_LIBS_DIR"); //$NON-NLS-1$
		preservedKeys.add ("WAS_PROPS_DIR"); //$NON-NLS-1$
		preservedKeys.add ("WAS_TEMP_DIR"); //$NON-NLS-1$
		preservedKeys.add ("APP_INSTALL_ROOT"); //$NON-NLS-1$
		preservedKeys.add ("DRIVER_PATH"); //$NON-NLS-1$
		preservedKeys.add ("JAVA_HOME"); //$NON-NLS-1$
		preservedKeys.add ("DEPLOY_TOOL_ROOT"); //$NON-NLS-1$
		preservedKeys.add ("CONNECTOR_INSTALL_ROOT"); //$NON-NLS-1$
		preservedKeys.add ("TRANLOG_ROOT"); //$NON-NLS-1$
		preservedKeys.add("WAS_ETC_DIR"); //$NON-NLS-1$

		preservedKeys.add ("CLOUDSCAPE_JDBC_DRIVER_PATH"); //$NON-NLS-1$
		preservedKeys.add ("WEMPS_USER_ROOT"); //$NON-NLS-1$
		preservedKeys.add ("MQ_INSTALL_ROOT"); //$NON-NLS-1$

		preservedKeys.add ("WAS_DAEMON_ONLY_ICU_DATA"); //$NON-NLS-1$
		preservedKeys.add ("WAS_DAEMON_ONLY_CONFIG_ROOT"); //$NON-NLS-1$
		preservedKeys.add ("WAS_DAEMON_primordial_root"); //$NON-NLS-1$
		preservedKeys.add ("WAS_DAEMON_daemon_was_env_file"); //$NON-NLS-1$
		preservedKeys.add ("WAS_DAEMON_ONLY_server_specific_short_name"); //$NON-NLS-1$
		preservedKeys.add ("NODE_DAEMON_START_CMD"); //$NON-NLS-1$
		preservedKeys.add ("WAS_DAEMON_daemon_start_command"); //$NON-NLS-1$
		preservedKeys.add ("WAS_DAEMON_daemonInstanceName"); //$NON-NLS-1$

		try {
			File file = File.createTempFile("WBIMIG","properties");
			// The path is recorded before writing, so invokeWBIProfileUpgrade can pass it to
			// WBIMigration.ant. Any failure while creating or writing becomes a
			// MigrationException.
			preserveTargetFile = file.getAbsolutePath();
			FileOutputStream fos = new FileOutputStream(file);
			PrintStream printStream = new PrintStream(fos);
			// Entries come from the node-level variables and are written as raw key=value lines,
			// with no properties escaping. Keys whose raw value is null are skipped.
			Enumeration keys = newVariables.keys();

			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				if (preservedKeys.contains(key) ||
						key.startsWith("WAS_SERVER_ONLY_") || //$NON-NLS-1$
						key.startsWith("WAS_DEFAULT_")) { //$NON-NLS-1$
					String value = newVariables.getRawProperty(key);
					if (value != null) {
						MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "saving "+key+"="+value); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						printStream.println(key+"="+value);
					}
				}
			}

			// From the cell-level variables only WAS_DAEMON_ONLY_ICU_DATA is kept. It is written
			// under the Cell_Level_ prefix so it stays apart from the node-level key of the same
			// name.
			String icuValue = cellVariables.getRawProperty("WAS_DAEMON_ONLY_ICU_DATA"); //$NON-NLS-1$
			if (icuValue != null) {
				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "saving Cell_Level_WAS_DAEMON_ONLY_ICU_DATA="+icuValue); //$NON-NLS-1$ //$NON-NLS-2$
					printStream.println("Cell_Level_WAS_DAEMON_ONLY_ICU_DATA="+icuValue); //$NON-NLS-1$
			}

			printStream.flush();
			fos.flush();
			printStream.close();
			fos.close();
			// deleteOnExit removes the file when the JVM ends, after the ant scripts in this run
			// have had it.
			file.deleteOnExit();
		}
		catch (Exception e) {
			throw new MigrationException("Unable to create temporary file", e);
		}
		MigrationLogger.exiting(CLASSNAME, METHOD);
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbicore.migration.internal.WBIUpgradeBase#prepareForMigration()
	 */
	@Override
	protected void prepareForMigration() throws MigrationException
	{
		final String METHOD = "prepareForMigration()"; //$NON-NLS-1$

		// Only the restoreConfig path changes the backup. The steps run in a fixed order: rewrite
		// the backup's variables.xml, merge config files, rename the old zip, re-zip config, then
		// run getInstalledApps. The zip is made after the rewrites so it holds the changed files.
		if (!this._isTransformPath) {
			MigrationLogger.logp(Level.FINE, CLASSNAME, "prepareForMigration()", "updating variables.xml file with new WAS_HOME, USER_ROOT"); //$NON-NLS-1$

			// open variables.xml file and add WAS_HOME and USER_ROOT variable entries
			Hashtable variables = new Hashtable();
			// These two entries point the backup's variables at the target install directory and
			// the target profile directory.
			variables.put("WAS_INSTALL_ROOT", this._targetProfileInfo.getWasHome());
			variables.put("USER_INSTALL_ROOT", this._targetProfileInfo.getProfileDirectory());

			// The target's node-level file is
			// <profile>/config/cells/<cell>/nodes/<node>/variables.xml.
			String newVariablesXml = this._targetProfileInfo.getProfileDirectory() + File.separator + "config" + File.separator + "cells" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ File.separator + this._targetProfileInfo.getCellName() + File.separator
					+ "nodes" + File.separator + this._targetProfileInfo.getNodeName() + File.separator + "variables.xml"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			MigrationLogger.logp(Level.FINE, CLASSNAME, "prepareForMigration()", "loading target profile variablesXml = " + newVariablesXml); //$NON-NLS-1$
			Variables newVariables = new Variables();
			newVariables.addFile(newVariablesXml);

			// The preserve file is produced only on z/OS, which is why preserveTargetFile stays
			// null elsewhere.
			if (Utilities.isZOS()) {
				// z/OS also reads the cell-level variables.xml, which savePropsFile needs for the
				// ICU entry.
				String cellVariablesXml = this._targetProfileInfo.getProfileDirectory() + File.separator + "config" + File.separator + "cells" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						+ File.separator + this._targetProfileInfo.getCellName() + File.separator + "variables.xml"; //$NON-NLS-1$
				MigrationLogger.logp(Level.FINE, CLASSNAME, "prepareForMigration()", "loading target profile variablesXml = " + cellVariablesXml); //$NON-NLS-1$
				Variables cellVariables = new Variables();
				cellVariables.addFile(cellVariablesXml);

				savePropsFile(newVariables, cellVariables);
			}
			// update variables.xml of the source profile backup
			String variablesXml = this._sourceProfileInfo.getProfileBackupDirectory() + File.separator + "config" + File.separator + "cells" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ File.separator + this._targetProfileInfo.getCellName() + File.separator + "nodes" //$NON-NLS-1$
				+ File.separator + this._targetProfileInfo.getNodeName() + File.separator + "variables.xml"; //$NON-NLS-1$

			// The backup's variables.xml path is built from the target's cell and node names, so
			// it matches only when the backup uses the same names.
			MigrationLogger.logp(Level.FINE, CLASSNAME, "prepareForMigration()", "variablesXml = " + variablesXml); //$NON-NLS-1$
			XMLModifier.updateVariableXMLFile(variablesXml, variables);

			// perform config file merge if required:
			this.mergeConfigFiles();

			// keep the original backup zip file under a unique name
			String backupFileFullName = _sourceProfileInfo.getProfileBackupZipFile();
			// The zip name must contain .zip. Its stem gets _orig, plus a counter when needed, so
			// /bk/p1.zip is renamed to /bk/p1_orig.zip or /bk/p1_orig_1.zip.
			String backupFileNameRoot = backupFileFullName.substring(
					0, backupFileFullName.lastIndexOf(".zip")); //$NON-NLS-1$
			String OrigBackupFileFullName = makeNameUnique(
					backupFileNameRoot + "_orig") + ".zip"; //$NON-NLS-1$
			MigrationLogger.logp(
					Level.FINE,
					CLASSNAME, "prepareForMigration()", "Renaming backup zip file "
					+ backupFileFullName + " to " + OrigBackupFileFullName);
			File backupFile = new File(backupFileFullName);
			File backupFileOrig = new File(OrigBackupFileFullName);
			// A failed rename is only logged, and the new zip is still written to the original
			// name.
			if(!backupFile.renameTo(backupFileOrig)){
				MigrationLogger.logp(Level.FINE,CLASSNAME, "prepareForMigration()", "error renaming "+backupFileFullName+" to "+OrigBackupFileFullName);
			}

			//rezip the config directory
			File zipFile = new File(backupFileFullName);
			File configDir = null;
			configDir = new File(this._sourceProfileInfo.getProfileBackupDirectory(), "config");
			MigrationLogger.logp(Level.FINE, CLASSNAME, "prepareForMigration", "re-zipping "); //$NON-NLS-1$ //$NON-NLS-2$
			// The new zip is built from the backup's config directory alone and written to the
			// original zip path.
			ZipUtilities.zip(backupFileFullName,
					configDir.getAbsolutePath());

			getInstalledApps();
		}
	}

	/**
	 * Merge the tags named in the merge files found in the merge directory
	 * from the new profile's config files into the corresponding config files
	 * of the source profile backup
	 *
	 * @throws MigrationException
	 */
	protected void mergeConfigFiles() throws MigrationException
	{
		final String METHOD = "mergeConfigFiles()"; //$NON-NLS-1$
		MigrationLogger.entering(CLASSNAME, "mergeConfigFiles()");

		// check if any merge files found
		String mergeFilesListDir = _targetProfileInfo.getWasHome()
			+ File.separator + "util" + File.separator + "migration" //$NON-NLS-1$ //$NON-NLS-2$
			+ File.separator + "merge"; //$NON-NLS-1$
		MigrationLogger
			.logp(Level.FINE, CLASSNAME, "mergeConfigFiles()", "mergeFilesListDir = [" + mergeFilesListDir + "]"); //$NON-NLS-1$ //$NON-NLS-2$

		// Merge lists are the .txt files under <target WAS home>/util/migration/merge, filtered by
		// augmentor in the same way as the retain lists. Without the directory, or with no files
		// left, nothing is merged.
		File mergeDir = new File(mergeFilesListDir);
		if (mergeDir.exists() && mergeDir.isDirectory())
		{
			File[] files = FileUtilities
					.getFilesWithExtenstionFromGivenDirectory(
							".txt", mergeDir);
			String action = null;
			if (!_sourceProfileInfo.getAugmentors().contains("wbmonitor") &&
					_sourceProfileInfo.getAugmentors().contains("wbiserver")) {
				action = "remove_wbm";
			} else if (_sourceProfileInfo.getAugmentors().contains("wbmonitor") &&
					!_sourceProfileInfo.getAugmentors().contains("wbiserver")) {
				action = "remove_wps";
			}
			if (null != action) {
				files = FileUtilities.filterWBMFiles(files, action);
			}

			if (files.length > 0)
			{
				MigrationLogger.logp(Level.FINE, CLASSNAME, "mergeConfigFiles()",
						"found merge files. Number of files = [" + files.length + "]");

				// merge file contents
				try {
					String content;
					MigrationLogger.logp(Level.FINE, CLASSNAME, "mergeConfigFiles()", "Merge file[0]="+files[0].getName());
					content = FileUtilities.loadFileToString(files[0]);
					for (int i=1; i<files.length; i++) {
						MigrationLogger.logp(Level.FINE, CLASSNAME, "mergeConfigFiles()", "Merge file["+i+"]="+files[i].getName());
						content += java.lang.System.getProperty("line.separator") + FileUtilities.loadFileToString(files[i]); //$NON-NLS-1$
					}

					if (null != content) {

						MigrationLogger.logp(Level.FINER, CLASSNAME, "mergeConfigFiles()", "getting New Profile");
						Profile newProfile = Utilities.getProfile(this._targetProfileInfo.getWasHome(), this._targetProfileInfo.getProfileName());
						String cellname = Utilities.getCellName(newProfile.getPath());
						MigrationLogger.logp(Level.FINE, CLASSNAME, "mergeConfigFiles()", "cellname = "+cellname);
						String nodename = Utilities.getSetupCmdLineNodeName(newProfile.getPath().getAbsolutePath());
						MigrationLogger.logp(Level.FINE, CLASSNAME, "mergeConfigFiles()", "nodename = "+nodename);
						String servername = "server1";

						// The lists are applied once per server found in the backup, meaning every
						// cells/<cell>/nodes/<node>/servers/<server> directory that holds a
						// server.xml. Where a level cannot be listed, one merge runs with the
						// names known at that point: the target's cell and node at first, and
						// server1 for the server.
						String cellsPath = this._sourceProfileInfo.getProfileBackupDirectory()+File.separator+"config"+File.separator+"cells";
						File cellsDir = new File(cellsPath);
						File[] cellsFiles = cellsDir.listFiles();
						if (cellsFiles == null) {
							MigrationLogger.logp(Level.FINE, CLASSNAME, "mergeConfigFiles()", "No cells found");
							mergeFileContents(content, cellname, nodename, servername);
						} else {

							for (int i=0; i<cellsFiles.length; i++) {
								File cellDir = cellsFiles[i];
								if (cellDir.isDirectory()) {
									cellname = cellDir.getName();

									File nodesDir = new File(cellDir,"nodes");
									File[] nodesFiles = nodesDir.listFiles();
									if (nodesFiles == null) {
										MigrationLogger.logp(Level.FINE, CLASSNAME, "mergeConfigFiles()", "No nodes found");
										mergeFileContents(content, cellname, nodename, servername);
									} else {

										for (int j=0; j<nodesFiles.length; j++) {
											File nodeDir = nodesFiles[j];
											if (nodeDir.isDirectory()) {
												// cellname and nodename keep their last assigned
												// values between iterations. A fallback merge in a
												// later branch therefore uses the most recently seen
												// cell or node, not the target's.
												nodename = nodeDir.getName();

												File serversDir = new File(nodeDir,"servers");
												File[] serversFiles = serversDir.listFiles();
												if (serversFiles == null) {
													MigrationLogger.logp(Level.FINE, CLASSNAME, "mergeConfigFiles()", "No servers found");
													mergeFileContents(content, cellname, nodename, servername);
												} else {

													for (int k=0; k<serversFiles.length; k++) {
														File serverDir = serversFiles[k];
														if (serverDir.isDirectory()) {
															File serverFile = new File(serverDir,"server.xml");
															if (serverFile.exists()) {
																servername = serverDir.getName();
																mergeFileContents(content, cellname, nodename, servername);
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				catch (Exception e) {
					// Any failure, including I/O from mergeFileContents, is wrapped in a
					// MigrationException.
					throw new MigrationException(e);
				}
			}
		}
		MigrationLogger.exiting(CLASSNAME, "mergeConfigFiles()");

	}


	/**
	 * @param content
	 * @param cellname
	 * @param nodename
	 * @param servername
	 * @throws IOException
	 */
	protected void mergeFileContents(String content, String cellname, String nodename, String servername) throws IOException {
		final String METHOD = "mergeFileContents()";
		MigrationLogger.entering(CLASSNAME, "mergeFileContents()");
		// The <cellname>, <nodename> and <servername> placeholders are resolved for this one
		// server before any line is parsed.
		String newcontent = content.replaceAll("<cellname>", cellname);
		newcontent = newcontent.replaceAll("<nodename>", nodename);
		newcontent = newcontent.replaceAll("<servername>", servername);
		MigrationLogger.logp(Level.FINE, CLASSNAME, "mergeFileContents()", "newcontent after updates = " + newcontent);

		BufferedReader reader = new BufferedReader(new StringReader(newcontent));
		String fileInfo = newcontent;

		// StringReader.ready stays true until the reader is closed, so the loop ends when readLine
		// returns null.
		while (reader.ready() && fileInfo != null) {
			fileInfo = reader.readLine();
			// skip comments and empty lines
			if (fileInfo != null) {
				fileInfo = fileInfo.trim();
				if (fileInfo.length() > 0 && !fileInfo.startsWith("#")) {
					String attName = "symbolicName";
					String attValue = null;
					boolean overwrite = false;

					// The line format is [*]attribute,[value,]path. "*name,foo,resources.xml"
					// gives attribute name, overwrite true, value foo and path resources.xml.
					// "name,resources.xml" gives a null value. "resources.xml" keeps the default
					// attribute symbolicName.
					int index = fileInfo.indexOf(',');

					if (index > -1) {

						// get the attribute (profile tag document attribute) name
						attName = fileInfo.substring(0,index);

						// If attribute name starts with *, set overwrite to true
						if (attName.startsWith("*")) {
							attName = attName.substring(1);
							overwrite = true;
						}

						// Parse the remainder
						fileInfo = fileInfo.substring(index+1);
						index = fileInfo.indexOf(',');

						// If both the name and value are specified, get them
						if (index > -1) {
							// Now get the attribute value (profile tag document attribute value)
							attValue = fileInfo.substring(0,index);
							fileInfo = fileInfo.substring(index+1);
						}
					}

					// Lines with an empty attribute or an empty path, such as "name,", are
					// skipped. The path is relative to config in both profiles, and both files
					// must exist.
					if (attName.length() > 0 && fileInfo.length() > 0) {
						String sourcePath = this._sourceProfileInfo.getProfileBackupDirectory()+File.separator+"config"+File.separator+fileInfo;
						if (new File(sourcePath).exists()) {
							String targetPath = this._targetProfileInfo.getProfileDirectory()+File.separator+"config"+File.separator+fileInfo;
							if (new File(targetPath).exists()) {
								if (attValue != null) {
									MigrationLogger.logp(Level.FINE, CLASSNAME, "mergeFileContents()", "copying tags with attribute '" +
											attName+"' set to '" + attValue+ "' into file: " + sourcePath);
								} else {
									MigrationLogger.logp(Level.FINE, CLASSNAME, "mergeFileContents()", "copying tags with attribute '" +
											attName + "' into file: " + sourcePath);
								}
								XMLModifier modifier = new XMLModifier();
								// Tags are copied from the target file into the source backup
								// file. The backup file is rewritten only when loadInput and
								// copyTags both return true.
								if (modifier.loadInput(sourcePath)) {

									if (modifier.copyTags(targetPath, attName, attValue, overwrite)) {
										modifier.writeOutput(sourcePath);
									}
								}
							}
							else {
								MigrationLogger.logp(Level.FINE, CLASSNAME, "mergeFileContents()", "File not found: " + targetPath);
							}
						}
						else {
							MigrationLogger.logp(Level.FINE, CLASSNAME, "mergeFileContents()", "File not found: " + sourcePath);
						}
					}
				}
			}
		}

		MigrationLogger.exiting(CLASSNAME, "mergeFileContents()");
	}


	/* (non-Javadoc)
	 * @see com.ibm.wbicore.migration.internal.WBIUpgradeBase#invokeAdditionalMigrationActions()
	 */
	@Override
	protected void invokeAdditionalMigrationActions() throws MigrationException
	{
		final String METHOD = "invokeAdditionalMigrationActions()"; //$NON-NLS-1$
		MigrationLogger.entering(CLASSNAME, "invokeAdditionalMigrationActions()"); //$NON-NLS-1$

		try
		{
			if (!_isTransformPath) {
				// The source list is [<root>/websphere_backup, profile backup dir] and the target
				// list is [WAS home, profile dir, cell, node], with the "Post" phase name and the
				// inherited variables.
				String wasBackupDir = this._sourceProfileInfo
						.getBackupDirectoryRoot()
						+ File.separator + "websphere_backup"; //$NON-NLS-1$
				String targetWASHome = this._targetProfileInfo.getWasHome();
				Vector sourceParams = new Vector();
				sourceParams.addElement(wasBackupDir);
				sourceParams.addElement(this._sourceProfileInfo
						.getProfileBackupDirectory());
				Vector targetParams = new Vector();
				targetParams.addElement(targetWASHome);
				targetParams.addElement(this._targetProfileInfo
						.getProfileDirectory());
				targetParams.addElement(this._targetProfileInfo.getCellName());
				targetParams.addElement(this._targetProfileInfo.getNodeName());

				FileUtilities.processBackupFilesList("Post", //$NON-NLS-1$
						this._targetProfileInfo.getWasHome(), sourceParams,
						targetParams, this._sourceProfileInfo, variables);
				getWASHomeFromProperties(this._targetProfileInfo
						.getProfileDirectory());
				// After the backup files list is processed, files are rewritten for the target
				// environment using both WAS homes and both profile directories.
				FileUtilities.updateFilesForTargetEnvironment(this._sourceProfileInfo.getWasHome(),
						this._sourceProfileInfo.getProfileDirectory(), this._targetProfileInfo.getWasHome(),
						this._targetProfileInfo.getProfileDirectory(), variables);

				// Replace the port and host in the wsadmin.properties file with
				// the values from the source wsadmin.properties file.
				String oldWsadminPropsFileName = this._sourceProfileInfo
						.getProfileBackupDirectory()
						+ File.separator
						+ "properties" + File.separator + "wsadmin.properties"; //$NON-NLS-1$
				String newWsadminPropsFileName = this._targetProfileInfo
						.getProfileDirectory()
						+ File.separator
						+ "properties" + File.separator + "wsadmin.properties"; //$NON-NLS-1$

				File newWsadminPropsFile = new File(newWsadminPropsFileName);
				Properties oldWsadminProps = FileUtilities
						.loadPropertiesFile(oldWsadminPropsFileName);
				// Load new file into a String for regex
				String newWsadminProps = FileUtilities
						.loadFileToString(newWsadminPropsFile);

				// Port and host are carried over from the backup's wsadmin.properties into the
				// target's by text replacement, so the rest of the target file keeps its layout
				// and comments.
				String newPortValue = "com.ibm.ws.scripting.port=" + oldWsadminProps.get("com.ibm.ws.scripting.port"); //$NON-NLS-1$ //$NON-NLS-2$
				String newHostValue = "com.ibm.ws.scripting.host=" + oldWsadminProps.get("com.ibm.ws.scripting.host"); //$NON-NLS-1$ //$NON-NLS-2$

				// replaceFirst changes only the first match. The port pattern needs digits, so a
				// port line without a numeric value is left as it is; the host pattern takes
				// everything up to the line end.
				newWsadminProps = newWsadminProps.replaceFirst(
						"com\\.ibm\\.ws\\.scripting\\.port=\\d+", newPortValue); //$NON-NLS-1$
				newWsadminProps = newWsadminProps.replaceFirst(
						"com\\.ibm\\.ws\\.scripting\\.host=[^\\r\\n]*", newHostValue); //$NON-NLS-1$
				FileUtilities.writeTextFile(newWsadminProps,
						newWsadminPropsFile);
			}
		} catch (Exception e) {
			// Any exception, including I/O, is wrapped in a MigrationException.
			throw new MigrationException(e);
		}

		MigrationLogger.exiting(CLASSNAME, "invokeAdditionalMigrationActions()"); //$NON-NLS-1$
	}

	/**
	 * Do we run Ant Scripts
	 *
	 * @return
	 */
	protected boolean runAntScripts(String antScriptOption) throws MigrationException {
		final String METHOD = "runAntScripts"; //$NON-NLS-1$
		MigrationLogger.entering(CLASSNAME, "runAntScripts");
		// The option is compared case-insensitively by prefix. null gives true, NO... gives false
		// (NOTRUST included), and TRUST... gives true. Anything else, such as yes, keeps the
		// initial false.
		boolean check = false;
		if (null == antScriptOption) {
			check = true;
		} else if (antScriptOption.toUpperCase().startsWith("NO")) {
			check = false;
		} else if (antScriptOption.toUpperCase().startsWith("TRUST")) {
			check = true;
		}
		MigrationLogger.exiting(CLASSNAME, "runAntScripts");
		return check;
	}

	/**
	 * Run the WBI migration ant script in prepare mode for the installed apps
	 * of the source profile
	 */
	public void getInstalledApps() throws MigrationException {
		final String METHOD = "getInstalledApps()"; //$NON-NLS-1$
		MigrationLogger.entering(CLASSNAME, "getInstalledApps()");
		File backupDir = null;
		// This is the same backup check as in invokeWBIProfileUpgrade: <profile backup dir>/config
		// on i5/OS and <root>/websphere_backup elsewhere.
		if (Utilities.isI5OS()) {
			backupDir = new File(this._sourceProfileInfo
					.getProfileBackupDirectory(), "config"); //$NON-NLS-1$
			if (!backupDir.exists()) {
				throw new MigrationException(
						Messages.getFormattedMessage("WBIUpgradeBase.invalid_backup_dir", this._sourceProfileInfo.getBackupDirectoryRoot())); //$NON-NLS-1$
			}
			MigrationLogger
					.logp(Level.FINE, CLASSNAME, "invokeWBIProfileUpgrade", "i5:backupDir=[" + backupDir.getAbsolutePath() + "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} else {
			backupDir = new File(this._sourceProfileInfo.getBackupDirectoryRoot(), "websphere_backup"); //$NON-NLS-1$
			if (!backupDir.exists()) {
				throw new MigrationException(
						Messages.getFormattedMessage("WBIUpgradeBase.invalid_backup_dir", backupDir.getAbsolutePath())); //$NON-NLS-1$
			}

			MigrationLogger
					.logp(Level.FINE, CLASSNAME, "getInstalledApps()", "backupDirParent=[" + backupDir.getAbsolutePath() + "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

		// These are prepare-mode properties: wbi.prepare.migration=true and the source profile
		// name. Unlike invokeWBIProfileUpgrade, no user.install.root or preserve file is passed.
		Properties props = new Properties();
		props.put("migrationDir",
				FileUtilities.quotedFileName(this._sourceProfileInfo.getBackupDirectoryRoot().replace('\\', '/')));
		props.put("wbi.prepare.migration", "true");
		props.put("wbi.upgrade.previous.profileName", this._sourceProfileInfo.getProfileName());
		if (_sourceProfileInfo.getAugmentors().contains("wsfep"))
			props.put("wbi.upgrade.wsfep.source.enabled", "true");
		if (_targetProfileInfo.getAugmentors().contains("wsfep"))
			props.put("wbi.upgrade.wsfep.target.enabled", "true");
		try {
			CommandLineArgs.getInstance(_targetProfileInfo.getProfileDirectory());
			// Credentials are added only as a pair and only when processArgs saved a user name. An
			// IOException from getInstance only prints a message.
			if (_cmdLineArgs.getUserName() != null) {
				props.put("user", _cmdLineArgs.getUserName());
				props.put("password", _cmdLineArgs.getPassword());
			}
		} catch (IOException e) {
			System.out.println("Could not determine user or password.");
		}
		MigrationLogger.logp(Level.FINE, CLASSNAME, "getInstalledApps()", "Call WBI migration ant");
		// Called at the end of prepareForMigration, after the re-zip. A failure inside the script
		// is logged by invokeWsAnt and does not stop the run.
		invokeWsAnt("util/migration/WBIMigration.ant", props, _sourceProfileInfo.getBackupDirectoryRoot()+File.separator+"logs"+
				File.separator+"WBIMigration."+
				_targetProfileInfo.getProfileName()+
				".<TIMESTAMP>.log");
		MigrationLogger.exiting(CLASSNAME, "getInstalledApps()");
	}
}
