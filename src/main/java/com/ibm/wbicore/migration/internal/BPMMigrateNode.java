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
import com.ibm.wbicore.migration.common.xmlutil.XMLModifier;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;
import com.ibm.websphere.models.config.init.ConfigInit;
import com.ibm.websphere.models.config.serverindex.ServerIndex;
import com.ibm.ws.runtime.service.ConfigRoot;
import com.ibm.ws.runtime.service.ConfigRootFactory;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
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
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class runs the configuration upgrade functions that turn a copied, unmigrated
 * profile into a migrated BPM profile.
 */
public class BPMMigrateNode extends WBIUpgradeBase {
    public final static String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";

    /********************************************************************************************************************
     * INSTANCE VARIABLES
     *******************************************************************************************************************/

    private final static String CLASSNAME = BPMMigrateNode.class.getSimpleName();

    protected static File _tempFile;
    protected static CommandLineArgs _cmdLineArgs = null;

    private String preserveTargetFile = null;

    private static boolean bpmProfileUpgradeStatus = true;

    public static final String SEPARATOR = System.getProperty("line.separator"); //$NON-NLS-1$

    private String sourceHostName = null;

    private String targetHostName = null;

    /**
     * Default no-arg constructor
     */
    public BPMMigrateNode() {
        super();
    }

    /**
     * Main entry point for this ant script
     *
     * @param args
     * command line arguments
     */
    @SuppressWarnings("unused")
    public static void main(String[] args) {
        final String METHOD = "main(String[] args)"; //$NON-NLS-1$

        BPMMigrateNode upgrade = new BPMMigrateNode();

        try {
            // validate the command line parameters
            if (upgrade.validateParams(args, Constants.VALID_PARAMS_BPMMIGRATENODE)) {
                upgrade.migrate(args);

                // The status comes from the static flag set by invokeWBIProfileUpgrade. It is only
                // false when the ant script returned non-zero.
                if (bpmProfileUpgradeStatus == false) {
                    config.setMigrateStatus("Partial Success"); //$NON-NLS-1$
                    manageConfiguration.updateMigrationConfig(config);
                    MigrationLogger.logp(Level.INFO, CLASSNAME, "main(String[] args)", Messages.getMessage("migratenode.profileupgrade.error")); //$NON-NLS-1$
                } else {
                    config.setMigrateStatus("Success"); //$NON-NLS-1$
                    manageConfiguration.updateMigrationConfig(config);
                    MigrationLogger.logp(Level.INFO, CLASSNAME, "main(String[] args)", Messages.getMessage("migratenode.success")); //$NON-NLS-1$
                    MigrationLogger.logp(Level.INFO, CLASSNAME, "main(String[] args)", Messages.getMessage("migratenode.referdocs")); //$NON-NLS-1$
                }

                // rename a file for successfully upgrade
                File successFile = new File(_targetProfileInfo.getProfileDirectory() + System.getProperty("file.separator") + "temp" + System.getProperty("file.separator") + "bpm_migration.properties.success"); //$NON-NLS-1$
                File file = new File(_targetProfileInfo.getProfileDirectory() + System.getProperty("file.separator") + "temp" + System.getProperty("file.separator") + "bpm_migration.properties"); //$NON-NLS-1$
                if (file.exists()) {
                    // On both success and partial success the marker file is renamed with a
                    // ".success" suffix. processMarkerFile renames it back, so the tool can be run
                    // again on the same profile.
                    file.renameTo(successFile);
                }
            }
        } catch (MigrationException e) {
            upgrade.displayOutput(e.getLocalizedMessage());
            MigrationLogger.logp(Level.ALL, CLASSNAME, "main(String[] args)", e.getMessage(), e); //$NON-NLS-1$

            // Only report a failed status once the migration configuration has been started

            if (config.getSourceInstallDir() != null) {
                config.setMigrateStatus("Failed"); //$NON-NLS-1$
                manageConfiguration.updateMigrationConfig(config);
            }
            upgrade.displayFailure();
            // Only failures end with exit code 1. Success returns normally from main.
            System.exit(1);
        }
    }

    /**
     * Invokes BPM profile upgrade.
     */
    @Override
    protected void invokeWBIProfileUpgrade(String[] args) throws MigrationException {
        MigrationLogger.entering(CLASSNAME, "invokeWBIProfileUpgrade", args); //$NON-NLS-1$

        if (!runAntScripts(antScriptOption)) {
            MigrationLogger.logp(Level.FINE, CLASSNAME, "invokeWBIProfileUpgrade", "Exiting without invoking ant scripts!"); //$NON-NLS-1$ //$NON-NLS-2$
            MigrationLogger.exiting(CLASSNAME, "invokeWBIProfileUpgrade"); //$NON-NLS-1$
            return;
        }

        // The backup directory is always the second-to-last command line argument.
        String _backupdir = args[args.length - 2];

        // Validate the backup directory
        File backupDir = null;
        // i5/OS validates a "config" directory under the profile backup directory. Other platforms
        // validate "websphere_backup" under the given backup directory.
        if (Utilities.isI5OS()) {
            backupDir = new File(_sourceProfileInfo.getProfileBackupDirectory(), "config"); //$NON-NLS-1$
            MigrationLogger.logp(Level.FINE, CLASSNAME, "invokeWBIProfileUpgrade", "i5:backupDir=[" + backupDir.getAbsolutePath() + "]"); //$NON-NLS-1$ //$NON-NLS-2$
            if (!backupDir.exists()) {
                throw new MigrationException(Messages.getFormattedMessage("BPMProfileCreator.invalid_backup_dir", //$NON-NLS-1$
                        _sourceProfileInfo.getProfileBackupDirectory()));
            }
        } else {
            backupDir = new File(_backupdir, "websphere_backup"); //$NON-NLS-1$
            if (!backupDir.exists()) {
                throw new MigrationException(Messages.getFormattedMessage("BPMProfileCreator.invalid_backup_dir", _backupdir)); //$NON-NLS-1$
            }
            MigrationLogger.logp(Level.FINE, CLASSNAME, "invokeWBIProfileUpgrade", "backupDir=[" + backupDir.getAbsolutePath() + "]"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        Properties props = new Properties();

        if (Utilities.isI5OS()) {
            props.put("was.root", FileUtilities.quotedFileName(_targetProfileInfo.getWasHome())); //$NON-NLS-1$ //$NON-NLS-2$
        }

        props.put("user.install.root", FileUtilities.quotedFileName(_targetProfileInfo.getProfileDirectory())); //$NON-NLS-1$ //$NON-NLS-2$
        // Backslashes are turned into forward slashes before the path is handed to ant. For
        // example, C:\mig becomes C:/mig.
        props.put("migrationDir", FileUtilities.quotedFileName(_sourceProfileInfo.getBackupDirectoryRoot().replace('\\', '/'))); //$NON-NLS-1$

        try {
            // If the saved arguments cannot be read, the ant script runs without user and password
            // properties, and syncNode gets no credentials either.
            CommandLineArgs cmdLineArgs = CommandLineArgs.getInstance(_targetProfileInfo.getProfileDirectory());
            if (cmdLineArgs.getUserName() != null) {
                props.put("user", FileUtilities.quotedFileName(cmdLineArgs.getUserName())); //$NON-NLS-1$
                if (cmdLineArgs.getPassword() != null) {
                    props.put("password", FileUtilities.quotedFileName(cmdLineArgs.getPassword())); //$NON-NLS-1$
                }
            }
        } catch (IOException e) {
            System.out.println("Could not determine user or password."); //$NON-NLS-1$
        }

        props.put("wbi.upgrade.previous.profileName", _sourceProfileInfo.getProfileName()); //$NON-NLS-1$
        props.put("bpm.upgrade.previous.profileName", _sourceProfileInfo.getProfileName()); //$NON-NLS-1$

        // The host names are only passed when the marker file supplied a source host name.
        if (sourceHostName != null) {
            props.put("bpm.upgrade.previous.hostName", sourceHostName);
            props.put("bpm.upgrade.current.hostName", targetHostName);
        }

        String fileName = new StringBuilder().append(_sourceProfileInfo.getBackupDirectoryRoot()).append(File.separator).append("logs"). //$NON-NLS-1$
                append(File.separator).append("BPMProfileUpgrade").append(".").append(_targetProfileInfo.getProfileName()).append(".").append(Utilities.getDateString()).toString(); //$NON-NLS-1$ //$NON-NLS-2$

        props.put("logFile", FileUtilities.quotedFileName(fileName)); //$NON-NLS-1$

        // This is only set on z/OS by savePropsFile. It names the temporary file of target
        // variables to keep.
        if (preserveTargetFile != null) {
            props.put("wbi.upgrade.preserve.file", preserveTargetFile); //$NON-NLS-1$
        }

        // call the invoke ant script here
        MigrationLogger.log(Level.FINE, "Call BPM profile upgrade ant");
        // A non-zero return code does not throw. It clears bpmProfileUpgradeStatus so main reports
        // "Partial Success". It also returns before syncNode and the i5/OS enablejvm step.
        int returnCode = invokeWsAnt("util/BPMProfileUpgrade.ant", props, fileName); //$NON-NLS-1$

        if (returnCode != 0) {
            bpmProfileUpgradeStatus = false;
            return;
        } else {
            // see if target node is managed
            Profile targetProfile = Utilities.getProfile(_targetProfileInfo.getWasHome(), _targetProfileInfo.getProfileName());
            if (targetProfile == null) {
                throw new MigrationException(Messages.getFormattedMessage("PrereqChecker.could_not_find_profile", new Object[] { //$NON-NLS-1$
                        _targetProfileInfo.getProfileName(), _targetProfileInfo.getWasHome() }));
            }

            ProfileHelper helper = new ProfileHelper(targetProfile);
            // syncNode runs only for a managed target node, and only after a successful ant run.
            if (helper.getNodeType() == "managed") { //$NON-NLS-1$
                // run syncNode
                MigrationLogger.log(Level.FINE, "Profile is managed, run syncNode on it");
                String host = helper.getHost();
                String port = helper.getPort();

                StringBuffer argString = new StringBuffer();
                // The arguments start with the deployment manager host and port taken from the
                // profile.
                argString.append(" ").append(host).append(" ").append(port);

                if (props.containsKey("user")) //$NON-NLS-1$
                {
                    argString.append(" ").append("-username").append(" ").append(props.get("user")); //$NON-NLS-1$
                    argString.append(" ").append("-password").append(" ").append(props.get("password")); //$NON-NLS-1$
                }

                // On z/OS, syncNode is not given -profileName.
                if (!Utilities.isZOS()) {
                    argString.append(" ").append("-profileName").append(" ").append(_targetProfileInfo.getProfileName()); //$NON-NLS-1$
                }

                if (_traceEnabled) {
                    argString.append(" ").append("-trace"); //$NON-NLS-1$
                }

                argString.append(" ").append("-logfile").append(" "); //$NON-NLS-1$
                StringBuffer logFileName = new StringBuffer();
                logFileName.append(_sourceProfileInfo.getBackupDirectoryRoot()).append(File.separator).append("logs").append(File.separator); //$NON-NLS-1$
                logFileName.append("syncNode.").append(Utilities.getDateString()).append(".").append("log"); //$NON-NLS-1$ //$NON-NLS-2$
                argString.append(FileUtilities.quotedFileName(logFileName.toString())); //$NON-NLS-1$
                // This is kept so the syncNode log can be pointed to if the step fails.
                currentCommandLogFile = FileUtilities.quotedFileName(logFileName.toString());

                invokeMigrationProcess("syncNode", argString.toString()); //$NON-NLS-1$
            }
        }

        /*-----------------------------------------------------------------
         * Enable the target profile for production level use for i5/OS.
         *-----------------------------------------------------------------*/
        if (Utilities.isI5OS()) {
            // enablejvm runs only on i5/OS, and only after a successful ant run.
            invokeEnableJvm();
        }
        MigrationLogger.exiting(CLASSNAME, "invokeBPMProfileUpgrade"); //$NON-NLS-1$
    }

    /**
     * Enable the profile for production use. This is only required for i5/OS.
     * 
     * @throws MigrationException
     */
    private void invokeEnableJvm() throws MigrationException {
        final String METHOD = "invokeEnableJvm"; //$NON-NLS-1$
        MigrationLogger.entering(CLASSNAME, METHOD);
        String jvmType = Utilities.getJvmType(_sourceProfileInfo.getProfileBackupDirectory());

        StringBuffer exeStr = new StringBuffer();
        exeStr.append(_targetProfileInfo.getWasHome()).append("/").append("bin"); //$NON-NLS-1$
        exeStr.append("/").append("enablejvm"); //$NON-NLS-1$
        exeStr.append(" -jvm ").append(jvmType); //$NON-NLS-1$
        exeStr.append(" -profile ").append(_targetProfileInfo.getProfileName()); //$NON-NLS-1$

        // If we have security on, the enablejvm command needs the user and password parameters
        if (_sourceProfileInfo.isSecure()) {
            String user = (String) _argsHash.get("-username"); //$NON-NLS-1$
            String pw = (String) _argsHash.get("-password"); //$NON-NLS-1$
            exeStr.append(" -user ").append(user); //$NON-NLS-1$
            exeStr.append(" -password ").append(pw); //$NON-NLS-1$
        }

        try {
            // The command holds the password, so only the masked form is logged.
            String message = Messages.getFormattedMessage("invoking.enablejvm", Utilities.maskSensitiveFields(exeStr.toString())); //$NON-NLS-1$
            MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, message);
            MigrationLogger.flush();

            int returnCode = new Invoker(null).exec(exeStr.toString());
            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "After enablejvm...[returnCode=" + returnCode + "]"); //$NON-NLS-1$ //$NON-NLS-2$
        } catch (MigrationException me) {
            MigrationLogger.logp(Level.SEVERE, CLASSNAME, METHOD, Messages.getMessage("WBIUpgradeBase.error_enablejvm"), me); //$NON-NLS-1$
            throw me;
        }
        MigrationLogger.exiting(CLASSNAME, METHOD);
    }

    /**
     * Invokes an ant file using the ws_ant.
     * 
     * @param antFileToRun
     * @param props
     * @param logFile
     * @return the return code of the ws_ant process
     */
    private int invokeWsAnt(String antFileToRun, Properties props, String logFile) {
        final String METHOD = "invokeWsAnt(String antFileToRun, Properties props)"; //$NON-NLS-1$
        // If Invoker throws, the error is logged and a non-zero code is returned. The caller then
        // treats the run as not successful.
        int returnCode = 0;

        MigrationLogger.setLogLevel(Level.ALL);
        MigrationLogger.entering(CLASSNAME, METHOD);
        // We need the location of the migration ant script.
        String wasRoot = System.getProperty("was.install.root"); //$NON-NLS-1$
        if (wasRoot == null) {
            wasRoot = System.getProperty("com.ibm.websphere.migration.serverRoot"); //$NON-NLS-1$
            if (wasRoot == null) {
                File wasFile = new File(_targetProfileInfo.getProfileDirectory());
                // With neither system property set, the install root is taken as the grandparent
                // of the target profile directory. For example, /opt/was/profiles/p gives
                // /opt/was.
                wasRoot = wasFile.getParentFile().getParent();
            }
        }
        File antFile = new File(wasRoot, antFileToRun);

        // We also need the location of the ws_ant executable.
        URI ws_antURI = URI.createFileURI(new File(_targetProfileInfo.getProfileDirectory()).getAbsolutePath()).appendSegment("bin").appendSegment("ws_ant" + Utilities.fetchScriptExtension()); //$NON-NLS-1$

        StringBuffer buf = new StringBuffer(" -f " + FileUtilities.quotedFileName(antFile.getAbsolutePath())); //$NON-NLS-1$
        if (props != null) {
            Iterator iter = props.keySet().iterator();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                // Each property becomes -Dkey=value. Values that are paths were already quoted by
                // the caller.
                buf.append(" -D" + key + "=" + props.getProperty(key)); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        // If we are in windows, we have to pass the wrapper bat file AS a parm TO the ws_ant.bat
        String wrapperBatName = ""; //$NON-NLS-1$
        String _osName = System.getProperty("os.name"); //$NON-NLS-1$
        // On Windows the wrapper script is placed in front of ws_ant, so ws_ant is passed as its
        // argument.
        if (_osName.indexOf("Windows") != -1) //$NON-NLS-1$
        {
            File wrapperBatFile = new File(wasRoot, "bin/BPMProfileUpgradeWrapper" + Utilities.fetchScriptExtension()); //$NON-NLS-1$
            wrapperBatName = FileUtilities.quotedFileName(wrapperBatFile.getAbsolutePath()) + " "; //$NON-NLS-1$
        }

        String executableStr = new StringBuffer(wrapperBatName).append(FileUtilities.quotedFileName(ws_antURI.toFileString())).append(buf).toString();

        // The command holds the user and password, so it is only logged through
        // maskSensitiveFields.
        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, Utilities.maskSensitiveFields(executableStr));
        String previousFileName = MigrationLogger.getLogFileName();
        try {
            String message = Messages.getFormattedMessage("invoking.wsant", Utilities.maskSensitiveFields(executableStr)); //$NON-NLS-1$
            MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, message);
            MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, Messages.getFormattedMessage("WBIUpgradeBase.see_log_file", logFile + ".log")); //$NON-NLS-1$
            System.out.println("File name is " + previousFileName);
            MigrationLogger.flush();
            MigrationLogger.cleanupHandlers();
            // The logger is flushed and its handlers released before the child ws_ant process
            // starts, and then reopened on the file name saved just above. Logging between
            // cleanupHandlers and initialize has no handlers to write to, so nothing should be
            // logged in that window.
            returnCode = new Invoker(null).exec(executableStr);
            MigrationLogger.flush();
            MigrationLogger.cleanupHandlers();
            // This reattaches the migration log to the same file it used before the ant run.
            // Without it, later messages in this process would lose their file handler.
            MigrationLogger.initialize(previousFileName, true);

            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "After ant file is invoked...[returnCode=" + returnCode + "]"); //$NON-NLS-1$ //$NON-NLS-2$
        } catch (MigrationException me) {
            returnCode = 1;
            try {
                MigrationLogger.initialize(previousFileName, true);
            } catch (Exception e) {
                // The migration log could not be reopened; the failure is still returned
            }
            MigrationLogger.logp(Level.SEVERE, CLASSNAME, METHOD, Messages.getMessage("failed.invoking.wsant"), me);
        }
        MigrationLogger.exiting(CLASSNAME, METHOD);
        return returnCode;
    }

    /**
     * Validates the input arguments passed to the command line
     */
    @Override
    protected boolean validateParams(String[] args, String[] validArgs) throws MigrationException {
        // No arguments or a lone -help only prints usage. Returning false makes main skip the
        // migration and the status update.
        if (args == null || args.length == 0) {
            displayOutput(retrieveUsage());
            return false;
        }

        if (args.length == 1 && args[0].equals("-help")) //$NON-NLS-1$
        {
            displayOutput(retrieveUsage());
            return false;
        }

        // Check to be sure <backupdir> <profile> are in required positions and not using old style parms
        if (args.length < 2) {
            String msg = Messages.getMessage("upgrade.incorrect_usage") + Constants.NL + retrieveUsage(); //$NON-NLS-1$
            throw new MigrationException(msg);
        } else if (args.length == 2) {
            for (int i = 0; i < Constants.VALID_PARAMS_BPMMIGRATENODE.length; i++) {
                String value = Constants.VALID_PARAMS_BPMMIGRATENODE[i];

                // With exactly two arguments, both must be the positional backup directory and
                // profile name. Neither may be one of the known option names.
                if (args[0].equals(value) || args[1].equals(value)) {
                    String msg = Messages.getMessage("upgrade.incorrect_usage") + Constants.NL + retrieveUsage(); //$NON-NLS-1$

                    throw new MigrationException(msg);
                }
            }
        }
        super.validateParams(args, validArgs);

        String value;
        // Make sure the 2nd to last variable is (at least) a valid directory.
        File bDir = new File(args[args.length - 2]);
        if (!bDir.isDirectory()) {
            String msg = Messages.getFormattedMessage("BPMProfileCreator.invalid_backup_dir", args[args.length - 2]); //$NON-NLS-1$
            throw new MigrationException(msg);
        }

        // parse the remaining params
        // It's all optional args from now on, so start looking from the
        // beginning and stop when you run out of args
        for (int i = 0; i < args.length - 2; i++) {

            displayOutput(Utilities.maskSensitiveFields("Args " + args[i] + " " + args[i + 1]));

            // Validate the syntax of the parameter name/value
            if (!args[i].startsWith("-") //$NON-NLS-1$
                    || (i + 1 >= args.length - 2) || (args[i + 1].startsWith("-"))) //$NON-NLS-1$
            {
                // Some parms don't have values...so if you find one, it's OK
                if (args[i].equalsIgnoreCase("-WBIIgnorePrereqCheck") || args[i].toUpperCase().startsWith("-DBUG")) //$NON-NLS-1$
                {
                    _argsHash.put(args[i], ""); //$NON-NLS-1$
                } else {
                    String msg = Messages.getFormattedMessage("ValidateParams.invalid_syntax_no_value", args[i]); //$NON-NLS-1$
                    throw new MigrationException(msg);
                }
            } else {
                // Parms without values must not be given a value
                if (args[i].equalsIgnoreCase("-WBIIgnorePrereqCheck") || args[i].toUpperCase().startsWith("-DBUG")) //$NON-NLS-1$
                {
                    String msg = Messages.getFormattedMessage("ValidateParams.invalid_syntax", args[i]); //$NON-NLS-1$
                    throw new MigrationException(msg);
                }
                // Save the command line name/value pair

                _argsHash.put(args[i++], args[i]);
            }
        }

        if (_argsHash.containsKey("-javaoption")) //$NON-NLS-1$
        {
            value = (String) _argsHash.get("-javaoption"); //$NON-NLS-1$

            // Valid values are integers >= 256
            try {
                Integer intValue = new Integer(value);
                // -javaoption must parse as an integer and be at least 256. Any failure, including
                // a non-numeric value, ends in a MigrationException.
                if (intValue.intValue() < 256) {
                    String msg = Messages.getFormattedMessage("migratenode.java.option.error", value); //$NON-NLS-1$
                    throw new MigrationException(msg);
                }
            } catch (Exception e) {
                String msg = Messages.getFormattedMessage("ValidateParams.invalid_syntax_javaoption_value", value); //$NON-NLS-1$
                throw new MigrationException(msg);
            }
        } else {
            // Flag to add the default javaoption argument
            _argsHash.put("-javaoption", "758"); //$NON-NLS-1$
        }

        // Check for trace
        if (_argsHash.containsKey("-trace")) //$NON-NLS-1$
        {
            displayOutput("Trace enabled"); //$NON-NLS-1$
            String traceValue = (String) _argsHash.get("-trace"); //$NON-NLS-1$
            if (!Arrays.asList(Constants.VALID_TRACE_OPTIONS).contains(traceValue)) {
                String msg = Messages.getFormattedMessage("ValidateParams.trace.error", traceValue); //$NON-NLS-1$
                throw new MigrationException(msg);
            }

            // Trace is valid set flag for later processing
            _traceEnabled = true;
            _traceString = traceValue;
        }

        return true;
    }

    /**
     * Processes the command line arguments passed to this class
     */
    @Override
    protected void processArgs(String[] args) throws MigrationException {
        final String METHOD = "processArgs";

        _args = args;

        // Make sure the 2nd to last variable is (at least) a valid directory.
        File bDir = new File(args[args.length - 2]);

        // i5OS - the given directory is the profile backup directory. The backupDirectoryRoot is
        // the parent of the parent of the profile directory.
        if (Utilities.isI5OS()) {
            _sourceProfileInfo.setProfileBackupDirectory(args[args.length - 2]);

            // Set the basedir to the parent of the parent
            File backupRootDir = bDir;
            // On i5/OS the backup root is two levels above the given profile backup directory. For
            // example, /a/b/profiles/p gives /a/b. Each step is skipped when no parent exists.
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

        if (_argsHash.containsKey("-DBUG")) //$NON-NLS-1$
        {
            _isDBUG = true;
        }

        // The source profile name is the last argument
        _sourceProfileInfo.setProfileName(args[args.length - 1]);

        if (_argsHash.containsKey("-targetProfileName")) //$NON-NLS-1$
        {
            // This is a unique parameter to BPMMigrateProfile.
            // Not available on i5/OS platform
            if (Utilities.isI5OS()) {
                throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.unsupported_arg_on_platform", "-profileName")); //$NON-NLS-1$
            }
            _targetProfileInfo.setProfileName((String) _argsHash.get("-targetProfileName")); //$NON-NLS-1$
        }

        // Validate the backup directory
        if (Utilities.isI5OS()) {
            // Validate the profile backup directory exists
            File backupDir = new File(_sourceProfileInfo.getProfileBackupDirectory(), "config"); //$NON-NLS-1$
            if (!backupDir.exists()) {
                throw new MigrationException(Messages.getFormattedMessage("WBIUpgradeBase.invalid_backup_diri5", _sourceProfileInfo.getProfileBackupDirectory())); //$NON-NLS-1$
            }
        } else {
            File backupDir = new File(_sourceProfileInfo.getBackupDirectoryRoot(), "websphere_backup"); //$NON-NLS-1$
            if (!backupDir.exists()) {
                throw new MigrationException(Messages.getFormattedMessage("BPMProfileCreator.invalid_backup_dir", _sourceProfileInfo.getBackupDirectoryRoot())); //$NON-NLS-1$
            }
        }

        Utilities.printArgs(args);

        displayOutput("backupDirectoryRoot = " + _sourceProfileInfo.getBackupDirectoryRoot()); //$NON-NLS-1$
        // Validate/set WBIIgnorePrereqCheck option
        if (_argsHash.containsKey("-WBIIgnorePrereqCheck")) //$NON-NLS-1$
        {
            _ignorePrereqs = true;
        }

        // Validate and set SourceProfile version
        String sourceProfileName = null;
        File sourceProfileBackupDir = null;

        displayOutput("Attempting to get the source profile name..."); //$NON-NLS-1$
        if (!Utilities.isI5OS()) {
            sourceProfileName = args[args.length - 1];
            displayOutput("sourceProfileName = [" + sourceProfileName + "]"); //$NON-NLS-1$ //$NON-NLS-2$

            sourceProfileBackupDir = new File(new File(_sourceProfileInfo.getBackupDirectoryRoot(), "profiles"), sourceProfileName); //$NON-NLS-1$
            String spPath = Utilities.getCanonicalPath(sourceProfileBackupDir);

            // Check that the source profile backup directory exists
            if (!sourceProfileBackupDir.exists()) {
                throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.source_profile_not_found", //$NON-NLS-1$
                        sourceProfileBackupDir.getAbsolutePath()));
            }
            getSourceProfileInfo(spPath, sourceProfileName);
        } else if (Utilities.isI5OS()) {
            // On i5/OS the source profile name is taken from the name of the
            // single profinfo file in the profile backup directory.
            sourceProfileName = null;
            List profileFiles = Utilities.getFilesByExtensionUnderDirectory(_sourceProfileInfo.getProfileBackupDirectory(), ".profinfo"); //$NON-NLS-1$
            // Exactly one .profinfo file must exist. None or several both fail.
            if (profileFiles.size() != 1) {
                throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.no_profileinfo_was_found", _sourceProfileInfo.getProfileBackupDirectory())); //$NON-NLS-1$
            }
            sourceProfileName = (String) profileFiles.get(0);
            // The profile name is the file name up to its first dot. For example, "prof.profinfo"
            // gives "prof".
            sourceProfileName = sourceProfileName.substring(0, sourceProfileName.indexOf('.'));

            MigrationLogger.logp(Level.FINE, CLASSNAME, "processArgs", "i5/OS: sourceProfileName=[" + sourceProfileName + "]"); //$NON-NLS-1$ //$NON-NLS-2$
            // Verify the validity of the profinfo file
            getSourceProfileInfo(_sourceProfileInfo.getProfileBackupDirectory(), sourceProfileName);
        } else {
            displayOutput("Attempting to get the defualt profile name..."); //$NON-NLS-1$
            if (Utilities.isZOS()) {
                sourceProfileName = "default"; //$NON-NLS-1$
            } else {
                String oldRoot = Utilities.getCanonicalPath(new File(_sourceProfileInfo.getBackupDirectoryRoot(), "websphere_backup"));
                Profile oldProfile = Utilities.getProfile(oldRoot, null);
                if (oldProfile == null) {
                    throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.no_default_profile", oldRoot)); //$NON-NLS-1$
                }
                sourceProfileName = oldProfile.getName();
            }

            sourceProfileBackupDir = new File(new File(_sourceProfileInfo.getBackupDirectoryRoot(), "profiles"), sourceProfileName); //$NON-NLS-1$
            String spPath = Utilities.getCanonicalPath(sourceProfileBackupDir);

            // Check that the source profile backup directory exists
            if (!sourceProfileBackupDir.exists()) {
                throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.source_profile_not_found", //$NON-NLS-1$
                        sourceProfileBackupDir.getAbsolutePath()));
            }
            getSourceProfileInfo(spPath, sourceProfileName);
            displayOutput(Messages.getFormattedMessage("WBIPostUpgrade.using_default_source_profile", sourceProfileName)); //$NON-NLS-1$
        }

        // On i5/OS assume the target name is the same as the source name.
        // This will be needed to locate the profile path.

        if (Utilities.isI5OS()) {
            _targetProfileInfo.setProfileName(_sourceProfileInfo.getProfileName());
        }

        // Get the target profile name
        // First see if its been explicitly given to us
        if (_argsHash.containsKey("-targetProfileName")) //$NON-NLS-1$
        {
            _targetProfileInfo.setProfileName((String) _argsHash.get("-targetProfileName")); //$NON-NLS-1$
        } else {
            _targetProfileInfo.setProfileName(_sourceProfileInfo.getProfileName());
        }

        // For i5OS, calculate the target profile directory from its name.
        if (Utilities.isI5OS()) {
            // This call is to (re)set the target profile's profileDir now that it's name is known
            String newProfilePath = Utilities.getDefaultI5OSProfileDir(_targetProfileInfo.getWasHome(), _targetProfileInfo.getProfileName());
            _targetProfileInfo.setProfileDirectory(newProfilePath);
        }
        displayOutput("target profile name = [" + _targetProfileInfo.getProfileName() + "]"); //$NON-NLS-1$ //$NON-NLS-2$


        // Don't execute the following options validation in case we're calling this method
        // from the Tranformation logic
        if (_isTransformPath == false) {
            // Verify that some old parm options from version 70 aren't being used

            MigrationLogger.logp(Level.FINE, CLASSNAME, "processArgs", "Validating args for unsupported 70 ->75 args ..."); //$NON-NLS-1$ //$NON-NLS-2$

            String message = null;
            if (_argsHash.containsKey("-basePort")) //$NON-NLS-1$
            {
                message = Messages.getFormattedMessage("WBIPostUpgrade.incorrect_usage", "-basePort"); //$NON-NLS-1$
            }
            if (_argsHash.containsKey("-backupConfig")) //$NON-NLS-1$
            {
                message = Messages.getFormattedMessage("WBIPostUpgrade.incorrect_usage", "-backupConfig"); //$NON-NLS-1$
            }
            if (_argsHash.containsKey("-replacePorts")) //$NON-NLS-1$
            {
                message = Messages.getFormattedMessage("WBIPostUpgrade.incorrect_usage", "-replacePorts"); //$NON-NLS-1$
            }
            if (_argsHash.containsKey("-scriptCompatibility")) //$NON-NLS-1$
            {
                message = Messages.getFormattedMessage("WBIPostUpgrade.incorrect_usage", "-scriptCompatibility"); //$NON-NLS-1$
            }
            if (_argsHash.containsKey("-appInstallDirectory")) //$NON-NLS-1$
            {
                message = Messages.getFormattedMessage("WBIPostUpgrade.incorrect_usage", "-appInstallDirectory"); //$NON-NLS-1$
            }
            if (_argsHash.containsKey("-keepDmgrEnabled")) {
                message = Messages.getFormattedMessage("WBIPostUpgrade.incorrect_usage", "-keepDmgrEnabled");//$NON-NLS-1$
            }
            if (_argsHash.containsKey("-keepAppDirectory")) {
                message = Messages.getFormattedMessage("WBIPostUpgrade.incorrect_usage", "-keepAppDirectory");//$NON-NLS-1$
            }
            if (message != null) {
                throw new MigrationException(message);
            }
        }

        String user = (String) _argsHash.get("-username"); //$NON-NLS-1$
        String pw = (String) _argsHash.get("-password"); //$NON-NLS-1$
        String backPath = null;

        if (Utilities.isI5OS()) {
            backPath = _sourceProfileInfo.getProfileBackupDirectory();
            // The path is cut just before the last "profiles" segment. The path must contain
            // "profiles", or substring throws.
            backPath = backPath.substring(0, backPath.lastIndexOf("profiles")); //$NON-NLS-1$
        } else {
            backPath = _sourceProfileInfo.getBackupDirectoryRoot();
        }

        // Validate that secure profiles have user and password
        displayOutput("Checking username/password..."); //$NON-NLS-1$
        // A secure source profile requires both -username and -password, each non-empty.
        if (_sourceProfileInfo.isSecure() && (user == null || user.length() < 1 || pw == null || pw.length() < 1)) {
            throw new MigrationException(Messages.getMessage("WBIPostUpgrade.credentials_required")); //$NON-NLS-1$
        }

        Profile newProfile = Utilities.getProfile(_targetProfileInfo.getWasHome(), _targetProfileInfo.getProfileName());

        if (newProfile == null) {
            // With no profile found and no name known, a different message is used than when a
            // named profile is missing.
            if (_targetProfileInfo.getProfileName() == null) {
                throw new MigrationException(Messages.getMessage("WBIPostUpgrade.no_target_profiles")); //$NON-NLS-1$
            }
            throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.no_target_profile_of_specified_name", _targetProfileInfo.getProfileName())); //$NON-NLS-1$
        }

        _targetProfileInfo.setAugmentors(getAugmentors(_targetProfileInfo.getWasHome(), _targetProfileInfo.getProfileName()));

        // If no target name is known yet, use the name of the found target profile.
        if (_targetProfileInfo.getProfileName() == null) {
            _targetProfileInfo.setProfileName(newProfile.getName());
            displayOutput(Messages.getFormattedMessage("WBIPostUpgrade.using_default_target_profile", _targetProfileInfo.getProfileName())); //$NON-NLS-1$
        }

        // Populate target profile info with current server info.
        MigrationLogger.logp(Level.FINE, CLASSNAME, "processArgs", "newProfile.getPath = [" + newProfile.getPath() + "]"); //$NON-NLS-1$ //$NON-NLS-2$
        // The target profile info is refreshed from the registry entry. Later steps build config
        // paths from this cell and node name.
        _targetProfileInfo.setProfileDirectory(Utilities.getCanonicalPath(newProfile.getPath()));
        _targetProfileInfo.setCellName(Utilities.getCellName(newProfile.getPath()));
        _targetProfileInfo.setNodeName(Utilities.getSetupCmdLineNodeName(newProfile.getPath().getAbsolutePath()));
        _targetProfileInfo.setProfileType(newProfile.getTemplate().getName()); // profileType
        ProfileHelper ph = new ProfileHelper(newProfile);
        _targetProfileInfo.setNodeType(ph.getNodeType()); // nodeType
        displayOutput("Target profile info " + _targetProfileInfo); //$NON-NLS-1$

        // -requestTimeout is only accepted when the target profile type is "managed".
        if (!_targetProfileInfo.getProfileType().equals("managed") && _argsHash.containsKey("-requestTimeout")) {
            throw new MigrationException(Messages.getMessage("migratenode.invalid_option_federated.error")); //$NON-NLS-1$
        }

        if (_targetProfileInfo.getProfileType().equals("managed")) {
            if (_argsHash.containsKey("-requestTimeout")) {
                String value = (String) _argsHash.get("-requestTimeout");

                try {
                    Integer intValue = new Integer(value);
                    if (intValue.intValue() < 10) {
                        String msg;
                        msg = Messages.getFormattedMessage("ValidateParams.invalid_syntax_requesttimeout_value", value);
                        throw new MigrationException(msg);
                    }
                } catch (Exception e) {
                    String msg;
                    msg = Messages.getFormattedMessage("ValidateParams.invalid_syntax_requesttimeout_value", value);
                    throw new MigrationException(msg);
                }
            } else {
                // Flag to add the default requestTimeout argument
                _argsHash.put("-requestTimeout", "80"); //$NON-NLS-1$
            }
        }

        if (!"dmgr".equals(_targetProfileInfo.getProfileType()) && _argsHash.containsKey("-keepSourceDMgrEnabled")) {
            throw new MigrationException(Messages.getMessage("migratenode.invalid_option_dmgr.error")); //$NON-NLS-1$
        }

        if (("dmgr".equals(_targetProfileInfo.getProfileType()) || "managed".equals(_targetProfileInfo.getProfileType())) && (_argsHash.containsKey("-replacePorts") || _argsHash.containsKey("-basePort"))) //$NON-NLS-1$
        {
            throw new MigrationException(Messages.getMessage("migratenode.invalid_option_standalone.error")); //$NON-NLS-1$
        }

        // Check for target profile marker file and set up messages to come to
        // the console

        if (!_argsHash.containsKey("-WBIIgnorePrereqCheck")) //$NON-NLS-1$
        {
            processMarkerFile(_targetProfileInfo);
        }

        // Trace levels are applied after the logger is initialized, so they override its default
        // level. Without -trace the level is INFO.
        initializeMigrationLogger();

        // Set log level according to trace option
        if (_traceEnabled) {
            if (_traceString.equalsIgnoreCase("FINE")) //$NON-NLS-1$
            {
                MigrationLogger.setLogLevel(Level.FINE);
            }

            if (_traceString.equalsIgnoreCase("FINER")) //$NON-NLS-1$
            {
                MigrationLogger.setLogLevel(Level.FINER);
            }

            if (_traceString.equalsIgnoreCase("FINEST")) //$NON-NLS-1$
            {
                MigrationLogger.setLogLevel(Level.FINEST);
            }

            if (_traceString.equalsIgnoreCase("ALL")) //$NON-NLS-1$
            {
                MigrationLogger.setLogLevel(Level.ALL);
            }
        } else {
            MigrationLogger.setLogLevel(Level.INFO);
        }

        StringBuffer migrationCommand = new StringBuffer().append("Command Exceuted is -------BPMMigrateProfile"); //$NON-NLS-1$
        for (int i = 0; i < args.length; i++) {
            migrationCommand.append(" " + args[i]); //$NON-NLS-1$
        }

        // Dump the command line passed in to the respective log file
        MigrationLogger.logp(Level.INFO, CLASSNAME, "processArgs", Utilities.maskSensitiveFields(migrationCommand.toString())); //$NON-NLS-1$

        // Run the deployment configuration validation script
        File sourceProfileDir = new File(_sourceProfileInfo.getProfileDirectory());
        URI commandURI = null;
        String commandForValidationScript = ""; //$NON-NLS-1$

        MigrationLogger.logp(Level.INFO, CLASSNAME, "processArgs", "Source profile directory " + sourceProfileDir.getAbsolutePath() + " Target profile directory " + _targetProfileInfo.getProfileDirectory());

        // With no source host name in the marker file, the validation script runs through the
        // source profile's wsadmin. Otherwise it runs through the target profile's wsadmin with
        // "-remote" added.
        if (sourceHostName == null) {
            commandURI = URI.createFileURI(_sourceProfileInfo.getProfileDirectory()).appendSegment("bin").appendSegment("wsadmin" + Utilities.fetchScriptExtension()); //$NON-NLS-1$ //$NON-NLS-2$

            commandForValidationScript = FileUtilities.quotedFileName(commandURI.toFileString()) + " -conntype NONE -lang jython -connType NONE -f " + //$NON-NLS-1$
                    FileUtilities.quotedFileName(_targetProfileInfo.getWasHome()) +
                    "/util/upgrade/ValidateDeploymentConfiguration.py -snapshotDir " + //$NON-NLS-1$
                    bDir.getPath().replace("\\", "/") + " -sourceProfileName " + _sourceProfileInfo.getProfileName() + " -targetInstall " + _targetProfileInfo.getWasHome(); //$NON-NLS-1$

        } else {
            commandURI = URI.createFileURI(_targetProfileInfo.getProfileDirectory()).appendSegment("bin").appendSegment("wsadmin" + Utilities.fetchScriptExtension()); //$NON-NLS-1$ //$NON-NLS-2$

            commandForValidationScript = FileUtilities.quotedFileName(commandURI.toFileString()) + " -conntype NONE -lang jython -connType NONE -f " +
                    FileUtilities.quotedFileName(_targetProfileInfo.getWasHome()) +
                    "/util/upgrade/ValidateDeploymentConfiguration.py -snapshotDir " +
                    bDir.getPath().replace("\\", "/") + " -sourceProfileName " + _sourceProfileInfo.getProfileName() +
                    " -targetInstall " + _targetProfileInfo.getWasHome() +
                    " -remote";

        }

        // On z/OS the deployment configuration validation script is not run at all.
        if (!Utilities.isZOS()) {
            MigrationLogger.logp(Level.INFO, CLASSNAME, "processArgs", "Executing validation command " + commandForValidationScript + Constants.NL);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            Invoker invoker = new Invoker(bos);
            invoker.exec(commandForValidationScript);

            String outputText = bos.toString();
            MigrationLogger.logp(Level.FINE, CLASSNAME, "processArgs", outputText);

            // Success is detected only by this exact text in the script output, not by the exit
            // code. If the script's final message changes, every run fails here.
            if (outputText.indexOf("ValidateDeploymentConfiguration script completed successfully") == -1) {
                throw new MigrationException(Messages.getMessage("migratenode.validatescript.error")); //$NON-NLS-1$
            }
        }

        // From here the configuration records "Started" and a source install dir. main uses that
        // source install dir to decide whether a failure must be recorded.
        config.setSourceProfileName(_sourceProfileInfo.getProfileName());
        config.setSourceInstallDir(_sourceProfileInfo.getWasHome());
        config.setBackupDir(_sourceProfileInfo.getBackupDirectoryRoot());
        config.setTargetProfileName(_targetProfileInfo.getProfileName());
        config.setMigrateStatus("Started"); //$NON-NLS-1$
        manageConfiguration.updateMigrationConfig(config);

        try {
            // The user, password and ignore-prereq flag are saved per target profile directory.
            // invokeWBIProfileUpgrade reads them back from here to pass to the ant script and
            // syncNode.
            CommandLineArgs commandLineArgs = CommandLineArgs.getInstance(_targetProfileInfo.getProfileDirectory());
            if (_ignorePrereqs) {
                commandLineArgs.setIgnorePrereqs();
            }

            commandLineArgs.setUserName((String) _argsHash.get("-username")); //$NON-NLS-1$
            commandLineArgs.setPassword((String) _argsHash.get("-password")); //$NON-NLS-1$
            commandLineArgs.setAppInstallDirectory((String) _argsHash.get("-appInstallDirectory")); //$NON-NLS-1$
            commandLineArgs.save();
            _cmdLineArgs = commandLineArgs;
        } catch (IOException ioe) {
            throw new MigrationException(Messages.getFormattedMessage("WBIUpgradeBase.error_saving_commandline_options", ioe.getMessage())); //$NON-NLS-1$
        }

        MigrationLogger.logp(Level.FINE, CLASSNAME, "processArgs", "_sourceProfileInfo=" + _sourceProfileInfo.toString()); //$NON-NLS-1$ //$NON-NLS-2$
        MigrationLogger.logp(Level.FINE, CLASSNAME, "processArgs", "_targetProfileInfo=" + _targetProfileInfo.toString()); //$NON-NLS-1$ //$NON-NLS-2$
        MigrationLogger.exiting(CLASSNAME, "processArgs"); //$NON-NLS-1$
    }

    private void processMarkerFile(ProfileInfo _targetProfile) throws MigrationException {

        // On z/OS the marker file is created here instead of being required, and no host names are
        // read.
        if (Utilities.isZOS()) {
            createMigrationMarkerFile();
            return;
        }

        File file = new File(_targetProfile.getProfileDirectory() + System.getProperty("file.separator") + "temp" + System.getProperty("file.separator") + "bpm_migration.properties");
        File successFile = new File(_targetProfile.getProfileDirectory() + System.getProperty("file.separator") + "temp" + System.getProperty("file.separator") + "bpm_migration.properties.success");

        // If the success file exists, rename it back to bpm_migration.properties
        if (successFile.exists()) {
            // This undoes the rename done at the end of main, so a rerun finds the marker file
            // under its normal name.
            successFile.renameTo(file);
        }

        // Retrieve sourceHostName and targetHostName from the marker file
        try {
            // A missing or unreadable marker file is not reported here; both host names just stay
            // null. The existence check after the try block is what fails the run, so that check
            // must stay after the load.
            Properties props = new Properties();
            try (FileInputStream inputStream = new FileInputStream(file)) {
                props.load(inputStream);
            }
            sourceHostName = props.getProperty("SourceHostName");
            targetHostName = props.getProperty("TargetHostName");
        } catch (Exception e) {
            // A missing marker file is reported below
        }

        // Only existence is checked. An empty marker file passes, and both host names stay null.
        if (!file.exists()) {
            throw new MigrationException(Messages.getMessage("WBIPostUpgrade.markerfile.error")); //$NON-NLS-1$
        }
    }

    /**
     * Loads the serialized source ProfileInfo object from the specified dir and restores the
     * backup directory and profile name fields on it
     */
    protected void getSourceProfileInfo(String sourceProfileDir, String sourceProfileName) throws MigrationException {
        final String METHOD = "getSourceProfileInfo"; //$NON-NLS-1$
        MigrationLogger.entering(CLASSNAME, METHOD, "[sourceProfileDir = " + sourceProfileDir + "][sourceProfileName" + sourceProfileName + "]"); //$NON-NLS-1$ //$NON-NLS-2$,//$NON-NLS-3$
        // Validate that profinfo file exists

        String backupDirRoot = _sourceProfileInfo.getBackupDirectoryRoot();
        // Get the ProfileInfo object that we serialized during previous migration
        // We need to check that the name ends with ".profinfo"
        File file = null;

        // The name is accepted with or without the ".profinfo" extension.
        if (sourceProfileName.endsWith(".profinfo")) {
            file = new File(sourceProfileDir, sourceProfileName);
        } else {
            file = new File(sourceProfileDir, sourceProfileName + ".profinfo"); //$NON-NLS-1$
        }

        MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, "Serialized source profile info = " + file.getAbsolutePath()); //$NON-NLS-1$

        if (file == null || file != null & !file.exists()) {
            throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.no_profileinfo_was_found", Utilities.getCanonicalPath(file)));
        }

        // Replace the source profile info object
        // but keep the fields currently populated

        _sourceProfileInfo = (ProfileInfo) FileUtilities.getSerializedObject(file);
        // Deserializing replaces the whole ProfileInfo object. The backup directory, profile name
        // and backup root are re-applied from the values captured before, because the stored copy
        // holds the values from when it was written.
        _sourceProfileInfo.setProfileBackupDirectory(sourceProfileDir);
        _sourceProfileInfo.setProfileName(sourceProfileName);
        _sourceProfileInfo.setBackupDirectoryRoot(backupDirRoot);

        MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, "Using cell name from serialized source profile info: " + _sourceProfileInfo.getCellName()); //$NON-NLS-1$
        MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, "Using node name from serialized source profile info: " + _sourceProfileInfo.getNodeName()); //$NON-NLS-1$

        // This flag decides whether getMigrationArgsString builds WASPostUpgrade arguments. It
        // also decides whether processArgs checks for obsolete options and
        // invokeAdditionalMigrationActions copies backed-up files. It must be set before those
        // run.
        _isTransformPath = Utilities.isTransformPath(_sourceProfileInfo.getProfileWASVersion());

        MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, "sourceProfileVersion = " + _sourceProfileInfo.getProfileWASVersion());

        MigrationLogger.exiting(CLASSNAME, METHOD);
    }

    /**
     * Perform any final actions necessary to complete the migration
     */
    @Override
    protected void destroy() {
        CommandLineArgs.deleteInstance(_targetProfileInfo.getProfileDirectory());

        File tempDir = new File(_targetProfileInfo.getProfileDirectory() + "/temp");
        // This is the wbi_migration.properties file. The bpm_migration.properties marker is
        // handled by main and processMarkerFile.
        File tempFile = new File(tempDir, "wbi_migration.properties");
        if (tempFile.exists()) {
            boolean success = tempFile.delete();
            if (!success) {
                System.out.println("Failed to delete temporary file: " + tempFile.getAbsolutePath() + ".  Delete this file manually before starting the server.");
            }
        }
    }

    /**
     * Returns the initial message for this class
     * 
     * @return Initial message as a String
     */
    @Override
    protected String retrieveInitialMessage() {
        return copyright("Product Migration BPMMigrateProfile tool"); //$NON-NLS-1$
    }

    /**
     * Returns the proper usage for this migrate class as a String
     * 
     * @return The usage statement for this tool
     */
    @Override
    protected String retrieveUsage() {
        StringBuffer buf = new StringBuffer();
        buf.append(Messages.getMessage("usage.migrate.line1") + Constants.NL); //$NON-NLS-1$
        if (Utilities.isI5OS()) {
            buf.append(Messages.getMessage("usage.header3") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.post.line11") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.line2") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.line3") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.line4") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.post.line12") + Constants.NL); //$NON-NLS-1$
        } else {
            buf.append(Messages.getMessage("usage.migrate.line2") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.migrate.line3") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.migrate.line4") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.migrate.line5") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.migrate.line6") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.migrate.line7") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.migrate.line8") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.migrate.line9") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.migrate.line10") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.migrate.line11") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.migrate.line12") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.migrate.line13") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.migrate.line14") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.migrate.line15") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Messages.getMessage("usage.migrate.line16") + Constants.NL); //$NON-NLS-1$
            buf.append("\t" + Constants.NL); //$NON-NLS-1$
        }
        return buf.toString();
    }

    /**
     * Pre-req check common to all of the migration tools
     * 
     * @exception MigrationException
     */
    @Override
    protected void checkPrereqs() throws MigrationException {
        MigrationLogger.entering(CLASSNAME, "checkPrereqs"); //$NON-NLS-1$
        // -WBIIgnorePrereqCheck skips every prerequisite check.
        if (!_ignorePrereqs) {
            PrereqChecker.checkPrereqs(_sourceProfileInfo.getBackupDirectoryRoot(), _sourceProfileInfo, _targetProfileInfo);
        }
        MigrationLogger.exiting(CLASSNAME, "checkPrereqs"); //$NON-NLS-1$
    }

    @Override
    protected String getCommandName() {

        return "BPMMigrateProfile";
    }

    @Override
    protected String getWASCommandName() {

        // WASPostUpgrade is named only on the transform path. Otherwise there is no WAS command.
        if (Utilities.isTransformPath(_sourceProfileInfo.getProfileWASVersion())) {
            return "WASPostUpgrade";
        } else
            return null;
    }

    @Override
    protected String getWASHomeForAlternatePathCommand() {
        return _targetProfileInfo.getWasHome();
    }

    @Override
    protected String getMigrationArgsString() throws MigrationException {

        MigrationLogger.entering(CLASSNAME, "getMigrationArgsString");
        String argString = null;

        if (_isTransformPath) {

            StringBuffer argStringBuffer = new StringBuffer();

            // get base arguments from the migration script in string array
            String[] args = getBaseArgs();
            // the defaults that validateParams and processArgs put in _argsHash for options that
            // were not given go on as if they had been given
            for (String option : new String[] { "-javaoption", "-requestTimeout" }) { //$NON-NLS-1$ //$NON-NLS-2$
                if (_argsHash.containsKey(option) && !Arrays.asList(args).contains(option)) {
                    LinkedList withDefault = new LinkedList(Arrays.asList(args));
                    withDefault.addFirst(_argsHash.get(option));
                    withDefault.addFirst(option);
                    args = (String[]) withDefault.toArray(new String[withDefault.size()]);
                }
            }
            // get all parameter names from arg string array of the command
            String[] argsList = Utilities.processParamNames(args);

            boolean hasTraceFile = false;
            boolean hasTraceString = false;
            boolean hasProfileName = false;

            // The second-to-last argument, the backup directory, goes first. The last argument,
            // the source profile name, follows as the value of -oldProfile.
            argStringBuffer.append(" ").append(FileUtilities.quotedFileName(argsList[argsList.length - 2])).append(" "); //$NON-NLS-1$
            argStringBuffer.append(" ").append("-oldProfile"); //$NON-NLS-1$
            argStringBuffer.append(" ").append(FileUtilities.quotedFileName(argsList[argsList.length - 1])); //$NON-NLS-1$

            // Add the optional arguments preceding the 2nd last and last arguments
            for (int index = 0; index < argsList.length - 2; index++) {
                // Replace traceFile and traceString. We don't want to pass these values to
                // WASPostUpgrade. We are overloading -traceString and it would otherwise get
                // passed through here
                if ("-traceFile".equalsIgnoreCase(argsList[index])) { //$NON-NLS-1$
                    // -traceFile and its value are dropped. hasTraceFile is never set to true, so
                    // the default -traceFile below is always appended.
                    index++;
                    continue;
                } else if ("-traceString".equalsIgnoreCase(argsList[index])) //$NON-NLS-1$
                {
                    hasTraceString = true;
                    argStringBuffer.append(" ").append("-traceString"); //$NON-NLS-1$
                    // The trace level given here is rewritten into a trace spec. For example,
                    // -traceString fine becomes *=fine=enabled.
                    argStringBuffer.append(" ").append("*=" + argsList[index + 1] + "=enabled"); //$NON-NLS-1$
                    index++;
                    continue;
                } else if ("-profileName".equalsIgnoreCase(argsList[index])) //$NON-NLS-1$
                {
                    hasProfileName = true;
                } else if ("-javaoption".equalsIgnoreCase(argsList[index])) //$NON-NLS-1$
                {
                    // When we specify "-javaoption XYZ" the java memoryHeap size is set to -Xmx and -Xms
                    // with the value XYZ for the WASPostUpgrade program which is running in its own JVM.
                    argStringBuffer.append(" ").append("-javaoption"); //$NON-NLS-1$
                    if (Utilities.isWindows()) {
                        // On Windows, the max and min heap values go as two separate -javaoption
                        // pairs. For example, 758 gives -javaoption -Xmx758m -javaoption -Xms758m.
                        argStringBuffer.append(" ").append("-Xmx" + argsList[index + 1] + "m"); //$NON-NLS-1$
                        argStringBuffer.append(" ").append("-javaoption"); //$NON-NLS-1$
                        argStringBuffer.append(" ").append("-Xms" + argsList[index + 1] + "m"); //$NON-NLS-1$
                    } else {
                        // Off Windows, both heap options are packed into one quoted argument. For
                        // example, -javaoption 758 becomes "-Xmx758m -javaoption -Xms758m".
                        argStringBuffer.append(" ").append("\"-Xmx" + argsList[index + 1] + "m" + " " + "-javaoption" + " " + "-Xms" + argsList[index + 1] + "m" + "\""); //$NON-NLS-1$
                    }
                    index++;
                    continue;
                }
                argStringBuffer.append(" ").append(FileUtilities.quotedFileName(argsList[index])); //$NON-NLS-1$
            }

            // Add the defaults for the parms that were not given
            if (hasProfileName == false) {
                argStringBuffer.append(" ").append("-profileName"); //$NON-NLS-1$
                argStringBuffer.append(" ").append(_targetProfileInfo.getProfileName()); //$NON-NLS-1$
            }
            if (hasTraceFile == false) {
                argStringBuffer.append(" ").append("-traceFile"); //$NON-NLS-1$
                argStringBuffer.append(" ").append(FileUtilities.quotedFileName(_sourceProfileInfo.getBackupDirectoryRoot() + File.separator + "logs" + File.separator + "WASPostUpgrade." + _targetProfileInfo.getProfileName() + "." + Utilities.getDateString() + ".trace")); //$NON-NLS-1$
            }
            if (hasTraceString == false) {
                argStringBuffer.append(" ").append("-traceString"); //$NON-NLS-1$
                argStringBuffer.append(" ").append("\"*=off\""); //$NON-NLS-1$
            }

            // Save off the current command log file (used in case of failure)
            currentCommandLogFile = _sourceProfileInfo.getBackupDirectoryRoot() + File.separator + "logs" + File.separator + "WASPostUpgrade." + _targetProfileInfo.getProfileName() + "." + "<TIMESTAMP>." + "log";
            argString = argStringBuffer.toString();
        } else {
            // Default arg string to get args for other Migration Alternate Paths.
            // override this method for any other migration paths.
            argString = getArgsForAlternatePath();
        }

        MigrationLogger.exiting(CLASSNAME, "getMigrationArgsString", Utilities.maskSensitiveFields(argString));

        return argString;
    }

    @Override
    protected String getArgsForAlternatePath() throws MigrationException {

        // null means no arguments are given for other alternate paths.
        return null;
    }

    @Override
    protected String[] getBaseArgs() {

        // WASPostUpgrade command args should not have following options...remove them...
        // WBIIgnorePrereqCheck and -DBUG, -targetProfilePath.
        LinkedList filteredList = new LinkedList(Arrays.asList(_args));

        // Remove -DBUG from WASPostUpgrade argument list
        Iterator it = filteredList.iterator();

        while (it.hasNext()) {
            String argName = (String) it.next();
            // -DBUG is matched in any letter case, while -WBIIgnorePrereqCheck and
            // -targetProfilePath must match exactly.
            if ("-DBUG".equals(argName.toUpperCase())) //$NON-NLS-1$
            {
                it.remove();
                continue; // short circuit
            } else if ("-WBIIgnorePrereqCheck".equals(argName)) //$NON-NLS-1$
            {
                it.remove();
            } else if ("-targetProfilePath".equals(argName)) //$NON-NLS-1$
            {
                it.remove(); // remove the actual parm
                // The value following -targetProfilePath is removed too. If -targetProfilePath is
                // the last element, next() throws NoSuchElementException.
                it.next();
                it.remove(); // remove the value before the iterator goes to the next element
            }
        }

        return (String[]) filteredList.toArray(new String[filteredList.size()]);
    }

    /*****************************************************************************************************************
     * METHOD - savePropsFile NOTES - saves the target node variables that must be preserved into a temporary
     * properties file, whose path is passed to the profile upgrade ant script
     * 
     * @throws MigrationException
     ****************************************************************************************************************/
    private void savePropsFile(Variables newVariables, Variables cellVariables) throws MigrationException {
        final String METHOD = "savePropsFile"; //$NON-NLS-1$

        MigrationLogger.entering(CLASSNAME, METHOD);

        HashSet<String> keepNames = new HashSet<String>();

        keepNames.add("WAS_INSTALL_ROOT");
        keepNames.add("USER_INSTALL_ROOT");
        keepNames.add("WAS_PRODUCT_ROOT");
        keepNames.add("WAS_LIBS_DIR");
        keepNames.add("WAS_PROPS_DIR");
        keepNames.add("WAS_TEMP_DIR");
        keepNames.add("APP_INSTALL_ROOT");
        keepNames.add("DRIVER_PATH");
        keepNames.add("JAVA_HOME");
        keepNames.add("DEPLOY_TOOL_ROOT");
        keepNames.add("CONNECTOR_INSTALL_ROOT");
        keepNames.add("TRANLOG_ROOT");
        keepNames.add("WAS_ETC_DIR");
        keepNames.add("CLOUDSCAPE_JDBC_DRIVER_PATH");
        keepNames.add("WEMPS_USER_ROOT");
        keepNames.add("MQ_INSTALL_ROOT");

        keepNames.add("WAS_DAEMON_ONLY_ICU_DATA");
        keepNames.add("WAS_DAEMON_ONLY_CONFIG_ROOT");
        keepNames.add("WAS_DAEMON_primordial_root");
        keepNames.add("WAS_DAEMON_daemon_was_env_file");
        keepNames.add("WAS_DAEMON_ONLY_server_specific_short_name");

        keepNames.add("NODE_DAEMON_START_CMD");

        keepNames.add("WAS_DAEMON_daemon_start_command");
        keepNames.add("WAS_DAEMON_daemonInstanceName");

        keepNames.add("WAS_SERVER_ONLY_default_jvm_options");

        try {
            File file = File.createTempFile("WBIMIG", "properties"); //$NON-NLS-1$

            // The path is recorded before the file is written. invokeWBIProfileUpgrade only passes
            // it to ant when this has run.
            preserveTargetFile = file.getAbsolutePath();

            FileOutputStream fos = new FileOutputStream(file);

            PrintStream printStream = new PrintStream(fos);

            Enumeration keys = newVariables.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                // Besides the fixed names, every variable starting with WAS_SERVER_ONLY_ or
                // WAS_DEFAULT_ is kept. Variables without a raw value are skipped.
                if (keepNames.contains(key) || key.startsWith("WAS_SERVER_ONLY_") || key.startsWith("WAS_DEFAULT_")) {
                    String value = newVariables.getRawProperty(key);
                    if (value != null) {
                        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "saving " + key + "=" + value);
                        printStream.println(key + "=" + value);
                    }
                }
            }
            String icuValue = cellVariables.getRawProperty("WAS_DAEMON_ONLY_ICU_DATA");
            if (icuValue != null) {
                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "saving Cell_Level_WAS_DAEMON_ONLY_ICU_DATA=" + icuValue);
                // The cell-level ICU value is written under a prefixed key, so it stays separate
                // from the node-level WAS_DAEMON_ONLY_ICU_DATA entry.
                printStream.println("Cell_Level_WAS_DAEMON_ONLY_ICU_DATA=" + icuValue);
            }

            printStream.flush();
            fos.flush();
            printStream.close();
            fos.close();
            // The file lives until this JVM exits. The ant script must read it through
            // wbi.upgrade.preserve.file before then.
            file.deleteOnExit();
        } catch (Exception e) {
            throw new MigrationException("Unable to create temporary file", e); //$NON-NLS-1$
        }
        MigrationLogger.exiting(CLASSNAME, METHOD);
    }

    /**
     * Modify variables.xml for Jython JIT
     * 
     * @throws MigrationException
     */
    @Override
    protected void prepareForMigration() throws MigrationException {
        final String METHOD = "prepareForMigration()"; //$NON-NLS-1$
        // Update variables IBMJITPMC
        String variablesXml = _targetProfileInfo.getProfileDirectory() + File.separator + "config" + File.separator + "cells" + File.separator + _targetProfileInfo.getCellName() + File.separator + "nodes" + File.separator
                + _targetProfileInfo.getNodeName() + File.separator + "variables.xml"; //$NON-NLS-1$

        Hashtable variables = new Hashtable();

        // 67108864 bytes is 64 * 1024 * 1024, that is 64 MB.
        variables.put("IBMJITPMC", "-Xjit:iprofilerMemoryConsumptionLimit=67108864");

        variables.put("SUNMAXPERMSIZE", "-XX:MaxPermSize=512m");

        XMLModifier.updateVariableXMLFile(variablesXml, variables);
    }

    //
    // Copies the backed up files to the target profile, carries over the wsadmin
    // port and host settings, resets the JIT variables in variables.xml and,
    // for a dmgr migrated from version 6, normalizes the Oracle database types
    // in wbi-topologies.xml.
    //
    @Override
    protected void invokeAdditionalMigrationActions() throws MigrationException {
        final String METHOD = "invokeAdditionalMigrationActions()"; //$NON-NLS-1$
        MigrationLogger.entering(CLASSNAME, "invokeAdditionalMigrationActions()");

        try {

            // File copying, host handling and wsadmin properties only apply when the transform
            // path is not used. The variables.xml reset below always runs.
            if (!_isTransformPath) {

                if (Utilities.isZOS()) {
                    // load the node and cell variables to preserve
                    String newVariablesXml = _targetProfileInfo.getProfileDirectory() + File.separator + "config" + File.separator + "cells" + File.separator + _targetProfileInfo.getCellName() + File.separator + "nodes" + File.separator
                            + _targetProfileInfo.getNodeName() + File.separator + "variables.xml"; //$NON-NLS-1$    
                    MigrationLogger.logp(Level.FINE, CLASSNAME, "invokeAdditionalMigrationActions()", "loading target profile variablesXml = " + newVariablesXml);

                    Variables newVariables = new Variables();
                    newVariables.addFile(newVariablesXml);

                    String cellVariablesXml = _targetProfileInfo.getProfileDirectory() + File.separator + "config" + File.separator + "cells" + File.separator + _targetProfileInfo.getCellName() + File.separator + "variables.xml"; //$NON-NLS-1$   
                    MigrationLogger.logp(Level.FINE, CLASSNAME, "invokeAdditionalMigrationActions()", "loading target profile variablesXml = " + cellVariablesXml);

                    Variables cellVariables = new Variables();
                    cellVariables.addFile(cellVariablesXml);

                    savePropsFile(newVariables, cellVariables);
                }

                String wasBackupDir = _sourceProfileInfo.getBackupDirectoryRoot() + File.separator + "websphere_backup"; //$NON-NLS-1$
                String targetWASHome = _targetProfileInfo.getWasHome();

                Vector sourceParams = new Vector();
                sourceParams.addElement(wasBackupDir);
                sourceParams.addElement(_sourceProfileInfo.getProfileBackupDirectory());

                Vector targetParams = new Vector();
                targetParams.addElement(targetWASHome);
                targetParams.addElement(_targetProfileInfo.getProfileDirectory());
                targetParams.addElement(_targetProfileInfo.getCellName());
                targetParams.addElement(_targetProfileInfo.getNodeName());

                // When the marker file named a source host but no target host, the target host is
                // read from the target profile's serverindex.xml.
                if (sourceHostName != null && targetHostName == null) {
                    // Get a target host name
                    targetHostName = getDefaultHostName();
                }

                // The backup files are copied before the environment update and the wsadmin edit
                // below, which work on the copied target files.
                FileUtilities.processBackupFilesList("Post", _targetProfileInfo.getWasHome(), sourceParams, targetParams, _sourceProfileInfo, this.variables);

                getWASHomeFromProperties(_targetProfileInfo.getProfileDirectory());

                FileUtilities.updateFilesForTargetEnvironment(_sourceProfileInfo.getWasHome(), _sourceProfileInfo.getProfileDirectory(), _targetProfileInfo.getWasHome(), _targetProfileInfo.getProfileDirectory(), this.variables);

                // Carry over the wsadmin port and host from the source profile
                String oldWsadminPropsFileName = _sourceProfileInfo.getProfileBackupDirectory() + File.separator + "properties" + File.separator + "wsadmin.properties";
                String newWsadminPropsFileName = _targetProfileInfo.getProfileDirectory() + File.separator + "properties" + File.separator + "wsadmin.properties";
                File newWsadminPropsFile = new File(newWsadminPropsFileName);
                Properties oldWsadminProps = FileUtilities.loadPropertiesFile(oldWsadminPropsFileName);
                String newWsadminProps = FileUtilities.loadFileToString(newWsadminPropsFile);

                String newPortValue = "com.ibm.ws.scripting.port=" + oldWsadminProps.get("com.ibm.ws.scripting.port");
                String newHostValue = "com.ibm.ws.scripting.host=" + oldWsadminProps.get("com.ibm.ws.scripting.host");

                // Only the first port line with a numeric value, and the first host line made of
                // word characters and dots, are replaced. A key missing from the old file is
                // written as "null".
                newWsadminProps = newWsadminProps.replaceFirst("com\\.ibm\\.ws\\.scripting\\.port=\\d+", newPortValue);
                newWsadminProps = newWsadminProps.replaceFirst("com\\.ibm\\.ws\\.scripting\\.host=[\\w\\d\\.]+", newHostValue);

                FileUtilities.writeTextFile(newWsadminProps, newWsadminPropsFile);

            }

            //Update variable xml

            String variablesXml = _targetProfileInfo.getProfileDirectory() + File.separator + "config" + File.separator + "cells" + File.separator + _targetProfileInfo.getCellName() + File.separator + "nodes" + File.separator
                    + _targetProfileInfo.getNodeName() + File.separator + "variables.xml"; //$NON-NLS-1$ 

            MigrationLogger.logp(Level.INFO, CLASSNAME, "invokeAdditionalMigrationActions()", "Updating variable xml:" + variablesXml);

            Hashtable variables = new Hashtable();

            // The JIT and MaxPermSize values set by prepareForMigration are emptied again once
            // migration actions are done. Both steps must run as a pair.
            variables.put("IBMJITPMC", "");
            variables.put("SUNMAXPERMSIZE", "");
            XMLModifier.updateVariableXMLFile(variablesXml, variables);

            MigrationLogger.logp(Level.INFO, CLASSNAME, "invokeAdditionalMigrationActions()", "Variable xml:" + variablesXml + "was updated.");

            // Update wbi-topologies.xml
            if (_targetProfileInfo.getNodeType().equals("dmgr") && _sourceProfileInfo.getProfileWBIVersion().startsWith("6"))//Only for Dmgr
            {
                String wbiTopologiesXml = _targetProfileInfo.getProfileDirectory() + File.separator + "config" + File.separator + "cells" + File.separator + _targetProfileInfo.getCellName() + File.separator + "wbi-topologies.xml"; //$NON-NLS-1$ 

                OutputStreamWriter outStream = null;
                BufferedReader inStream = null;

                inStream = new BufferedReader(new FileReader(wbiTopologiesXml));

                String fileContent = "";

                String line = null;
                while ((line = inStream.readLine()) != null) {
                    // Lines are re-joined with the platform line separator. A trailing newline at
                    // the end of the file is not kept.
                    if (fileContent.equals("")) {
                        fileContent = line;
                    } else {
                        fileContent = fileContent + SEPARATOR + line;
                    }
                }

                inStream.close();

                // Both versioned Oracle types are reduced to the plain ORACLE type.
                fileContent = fileContent.replace("databaseType=\"ORACLE10G\"", "databaseType=\"ORACLE\"");
                fileContent = fileContent.replace("databaseType=\"ORACLE11G\"", "databaseType=\"ORACLE\"");

                FileOutputStream stream = new FileOutputStream(wbiTopologiesXml);

                // The file is read with the platform default encoding but written back as UTF-8.
                outStream = new OutputStreamWriter(stream, "UTF-8");
                char[] buffer = new char[fileContent.length()];
                fileContent.getChars(0, fileContent.length(), buffer, 0);
                outStream.write(buffer);
                outStream.close();
            }
        } catch (Exception e) {
            throw new MigrationException(e);
        }
        MigrationLogger.exiting(CLASSNAME, "invokeAdditionalMigrationActions()"); //$NON-NLS-1$

    }

    private String getDefaultHostName() throws MigrationException {

        ConfigInit.init();
        String configURI = URI.createFileURI(_targetProfileInfo.getProfileDirectory()).appendSegment("config").toFileString();

        // The cell and node names come from the source profile and are used against the target
        // configuration directory.
        ConfigRoot configRoot = ConfigRootFactory.createConfigRoot(configURI, _sourceProfileInfo.getCellName(), _sourceProfileInfo.getNodeName(), null, null);

        // 3 is the config file type of serverindex.xml
        ServerIndex index = (ServerIndex) locateResource(configRoot, 3, "serverindex.xml", ServerIndex.class); //$NON-NLS-1$
        return index.getHostName();
    }

    /**
     * Helper method for locating a resource by name.
     * 
     * @param configRoot
     * the config root to read the resource from.
     * @param type
     * one of the config file types.
     * @param uri
     * the relative uri path to the resource.
     * @param resourceClass
     * the type of resource to expect.
     * @return the found resource or null.
     */
    private Object locateResource(ConfigRoot configRoot, int type, String uri, Class resourceClass) {
        Resource resource = null;
        try {
            resource = configRoot.getResource(type, uri);
        } catch (Exception xcpt) {
            throw new RuntimeException(xcpt);
        }

        Iterator iterator = resource.getContents().iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            // The first content object assignable to the requested class is returned. If none
            // matches, null is returned.
            if (resourceClass.isAssignableFrom(obj.getClass())) {
                return obj;
            }
        }
        return null;
    }

    protected boolean runAntScripts(String antScriptOption) throws MigrationException {
        final String METHOD = "runAntScripts";
        MigrationLogger.entering(CLASSNAME, "runAntScripts");
        boolean check = false;

        // A null option means the ant scripts run. Options starting with NO do not run them, and
        // options starting with TRUST do, both in any case. Any other value also skips them.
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

    private static void createMigrationMarkerFile() throws MigrationException {

        File tempDir = new File(_targetProfileInfo.getProfileDirectory() + System.getProperty("file.separator") + "temp");

        File markerFile = new File(tempDir, "bpm_migration.properties");
        // An existing marker file is left untouched, so properties recorded by an earlier run are
        // kept.
        if (markerFile.exists()) {
            return;
        }
        try {
            // A creation failure is only printed. The write further down then reports the problem
            // through a MigrationException.
            markerFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        MigrationLogger.entering(CLASSNAME, "addPropsToTempFile"); //$NON-NLS-1$

        String oldRoot = Utilities.getCanonicalPath(new File(_sourceProfileInfo.getBackupDirectoryRoot(), "websphere_backup"));
        MigrationLogger.logp(Level.FINE, CLASSNAME, "addPropsToTempFile", "oldRoot=" + oldRoot); //$NON-NLS-1$

        // Record the source profile name, versions and augmentors in the marker file
        Properties props = new Properties();

        props.put("SourceProfileName", _sourceProfileInfo.getProfileName()); //$NON-NLS-1$

        props.put("SourceProfileVersion", _sourceProfileInfo.getProfileWBIVersion()); //$NON-NLS-1$
        props.put("SourceProfileWASVersion", _sourceProfileInfo.getProfileWASVersion()); //$NON-NLS-1$

        List augmentors;
        // On z/OS the augmentors come from the registry file. Elsewhere they come from the source
        // profile found under the backup root.
        if (Utilities.isZOS()) {
            // On z/OS, read augmentor information directly from the registry file
            augmentors = Utilities.getAugmentorsFromRegistryFile(oldRoot, _sourceProfileInfo.getProfileName());
        } else {
            Profile profile = Utilities.getProfile(oldRoot, _sourceProfileInfo.getProfileName());
            augmentors = Utilities.getAugmentors(profile);
        }

        Iterator iter = augmentors.iterator();
        while (iter.hasNext()) {
            String augmentor = (String) iter.next();
            // Each augmentor is stored as "augmentor.<name>=true".
            props.put("augmentor." + augmentor, "true"); //$NON-NLS-1$
        }

        try {
            FileOutputStream fos = new FileOutputStream(markerFile);
            props.store(fos, "Temporary file for migration properties"); //$NON-NLS-1$
            fos.close();
        } catch (FileNotFoundException e) {
            throw new MigrationException(Messages.getFormattedMessage("WBIUpgradeBase.cannot_find_temp_prop_file", markerFile), e); //$NON-NLS-1$
        } catch (IOException e) {
            throw new MigrationException(Messages.getFormattedMessage("WBIUpgradeBase.cannot_write_to_temp_prop_file", markerFile), e); //$NON-NLS-1$
        }

        MigrationLogger.exiting(CLASSNAME, "addPropsToTempFile"); //$NON-NLS-1$
    }
}
