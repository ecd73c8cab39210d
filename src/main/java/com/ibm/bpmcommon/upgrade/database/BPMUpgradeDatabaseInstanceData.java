/*
 * Migrates the instance data held in one database after a profile upgrade, as a command-line step.
 * main first checks the arguments and reads serialized deployment-target configs from the backup
 * directory. It keeps the configs whose database and schema match the given name and reads the
 * target profile from the backup's properties file. It then runs wsadmin scripts for the "BPC"
 * and/or "BSpace" components, and the BSpace step is wrapped in a server start and stop. Instance
 * fields carry state between these calls, so validateParams, mapDatabaseToComponentName and
 * invokeComponentCommand must run in that order on one object, and progress and outcome are saved
 * through the static MigrationConfig.
 */
package com.ibm.bpmcommon.upgrade.database;

import com.ibm.bpm.db.config.metadata.MetadataSpecsFactory;
import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.common.CommandLineArgs;
import com.ibm.wbicore.migration.common.Constants;
import com.ibm.wbicore.migration.common.DatabaseUpgradeHelper;
import com.ibm.wbicore.migration.common.DeploymentTargetConfig;
import com.ibm.wbicore.migration.common.FileUtilities;
import com.ibm.wbicore.migration.common.Invoker;
import com.ibm.wbicore.migration.common.ManageMigrationConfig;
import com.ibm.wbicore.migration.common.MigrationConfig;
import com.ibm.wbicore.migration.common.ProfileHelper;
import com.ibm.wbicore.migration.common.Utilities;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;
import com.ibm.wsspi.runtime.config.ConfigObject;
import com.ibm.wsspi.runtime.config.ConfigScope;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;

import org.eclipse.emf.common.util.URI;

/**
 * Holds the state of one run; main creates a single instance and each step fills in fields that
 * the later steps read.
 */
public class BPMUpgradeDatabaseInstanceData {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2011.";

    /**
     * Backup directory, taken from the last command-line argument; the deployment configs, the
     * profiles folder and the logs folder are all found under it.
     */
    private String migrationDir = null;
    /**
     * Database argument. It is compared with each config's database file name, plus "." and the
     * schema when one is set, for example "PROCDB.SCH1".
     */
    private String databaseName = null;
    /**
     * Schema of the last matching config. It becomes null when that config has no schema, and the
     * BPC step then leaves out -dbSchema.
     */
    private String schemaName = "";

    /**
     * Components for this database: config file name, such as "BPC" or "BSpace", mapped to its
     * config; a later config with the same file name replaces an earlier one.
     */
    private Map<String, DeploymentTargetConfig> componentList = new HashMap<String, DeploymentTargetConfig>();
    /**
     * Every config loaded from the backup folders, mapped to the name of the file it was
     * deserialized from.
     */
    private Map<DeploymentTargetConfig, String> configList = new HashMap<DeploymentTargetConfig, String>();

    private final static String CLASSNAME = BPMUpgradeDatabaseInstanceData.class.getName();
    private static HashMap<String, DatabaseUpgradeHelper.DBTYPE> dbTypeNameMap = new HashMap<String, DatabaseUpgradeHelper.DBTYPE>();

    private static HashMap<String, String> dbTypeMap = new HashMap<String, String>();

    MetadataSpecsFactory factory = MetadataSpecsFactory.INSTANCE;

    /**
     * Flag to value for each accepted option pair, for example "-serverName" to "server1".
     */
    protected Hashtable<String, String> _argsHash = new Hashtable<String, String>();

    /**
     * Static and shared by the whole run: main and invokeComponentCommand save the status held in
     * config through this manager.
     */
    protected static ManageMigrationConfig manageConfiguration = new ManageMigrationConfig();
    protected static MigrationConfig config = new MigrationConfig();
    private String profileName = null;
    String wasHome = null;
    String userInstallRoot = null;
    /**
     * Arguments of the next wsadmin call, each joined with a leading space; a new list is built
     * before each call.
     */
    List<String> invokeProperties = new ArrayList<String>();
    String hostName = null;
    String portNo = null;

    // Configurable properties. Provided as command line options
    String clusterName = null;
    String serverName = null;
    /**
     * Name of the serverindex.xml entry found by extractHostNameAndPortNumber; the start and stop
     * scripts pass it, so it must be set before they run.
     */
    String bsServerName = null;

    /**
     * Log file path built by initializeMigrationLogger; the BPC step passes it to the script as
     * the trace file.
     */
    String logFile = null;

    /**
     * Target profile, set in mapDatabaseToComponentName; used to find the cell, the node and
     * serverindex.xml.
     */
    ProfileHelper helper = null;
    /**
     * Read from the backup's properties file; it decides whether the BPC step runs.
     */
    String sourceProfileVersion = null;

    /**
     * This is the starting point for the upgrade plug-in
     * @param args see retrieveUsage() for parameters
     */
    public static void main(String[] args) {
        final String METHOD = "main(String[] args)";

        BPMUpgradeDatabaseInstanceData upgrade = new BPMUpgradeDatabaseInstanceData();
        try {
            // A false result means usage text was shown; the run then ends with a normal exit and
            // saves no status.
            if (!upgrade.validateParams(args))
                return;

            /**
             * Map the Database to one or more components (BPC and/or BSpace)
             */
            upgrade.mapDatabaseToComponentName();

            /**
             * For each component, go through the list and invoke the command for
             * that component
             */
            upgrade.invokeComponentCommand();

            // Success is recorded even when a start or stop step failed. Those methods only log
            // their errors and return; a failed wsadmin step throws.
            config.setUpgradeInstanceStatus("Success");
            manageConfiguration.updateMigrationConfig(config);
            MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, Messages.getMessage("upgradedata.success"));
        } catch (Exception e) {
            upgrade.displayOutput(e.getLocalizedMessage());
            MigrationLogger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
            // A failure status is saved only when the run's row was started (its database name is
            // set). Failures in parameter checks leave the stored status unchanged.
            if (config.getDatabaseName() != null) {
                config.setUpgradeInstanceStatus("Failed");
                manageConfiguration.updateMigrationConfig(config);
            }
            upgrade.displayOutput(Messages.getMessage("upgradedata.failed"));
            // Exit code 1 marks the step as failed for the caller; on success main simply returns.
            System.exit(1);
        }
    }

    /**
     * Builds componentList from configList and loads the target profile; validateParams must have
     * run first, since it sets databaseName, migrationDir and configList.
     */
    protected void mapDatabaseToComponentName() throws MigrationException {
        MigrationLogger.entering(CLASSNAME, "mapDatabaseToComponent");

        // No config files under any of the backup folders means there is nothing to match.
        if (configList.size() == 0) {
            throw new MigrationException(Messages.getFormattedMessage("upgradedata.no.component", databaseName));
        }

        Map properties = null;
        String schName = null;
        String dbName = null;

        Iterator<DeploymentTargetConfig> i = configList.keySet().iterator();
        while (i.hasNext()) {
            DeploymentTargetConfig config = i.next();
            properties = config.getPropertiesMap();

            schName = (String) properties.get("schemaName");
            dbName = (String) properties.get("databaseName");

            // Only the last path element of the configured database is compared. A database given
            // as "db/PROCDB" with schema "SCH1" yields "PROCDB.SCH1", and the argument must equal
            // that exactly.
            File databaseFile = new File(dbName);
            dbName = databaseFile.getName();

            if (schName != null)
                dbName = dbName + "." + schName;

            // Several configs may match; each one is added, and schemaName keeps the schema of the
            // last one seen.
            if (databaseName.equals(dbName)) {
                schemaName = schName;
                componentList.put(configList.get(config), config);
            }
        }

        // Only the first entry of the profiles folder is used as the source profile.
        String[] profileFiles = new File(migrationDir + File.separator + "profiles").list();
        if (profileFiles.length == 0) {
            String msg = Messages.getFormattedMessage("BPMMigrateCluster.invalid_backup_dir", migrationDir);
            throw new MigrationException(msg);
        }

        String sourceProfileName = profileFiles[0];
        displayOutput("sourceProfileName=[" + sourceProfileName + "]", Level.FINE);

        // The log starts here, so messages written before this point went to the console through
        // displayOutput.
        initializeMigrationLogger();

        File propertiesFile = new File(migrationDir + File.separator + "profiles" + File.separator + sourceProfileName + File.separator + "bpm_migration.properties");

        Properties props = new Properties();
        try {
            props.load(new FileInputStream(propertiesFile));
            sourceProfileVersion = props.getProperty("SourceProfileVersion");
            profileName = props.getProperty("TargetProfileName");

            if (profileName == null)
                throw new MigrationException("Cannot find target profile name");

            helper = ProfileHelper.getProfile(wasHome, profileName);

            // A profile with node type "dmgr" is refused, and the run fails.
            if (helper.getNodeType().equals("dmgr"))
                throw new MigrationException(Messages.getFormattedMessage("upgradedata.invalid.profile", profileName));

            File path = helper.getPath();
            // Root for the bin, logs and BusinessSpace paths that the script calls build.
            userInstallRoot = path.getAbsolutePath();

        } catch (Exception e) {
            // Every failure in this block, including the MigrationExceptions thrown above, is
            // wrapped in a new MigrationException.
            throw new MigrationException(e);
        }

        MigrationLogger.exiting(CLASSNAME, "mapDatabaseToComponent");

    }

    /**
     * Runs the profile's startServer script with bsServerName and returns the process exit code;
     * failures are logged, not thrown.
     */
    private int invokeStartServer() {
        final String METHOD = "invokeStartServer()";

        int returnCode = 0;

        MigrationLogger.setLogLevel(Level.ALL);

        MigrationLogger.entering(CLASSNAME, "invokeStartServer()");

        // The path is <profile root>/bin/startServer plus the suffix from
        // Utilities.fetchScriptExtension, and the server name is the only argument.
        URI startserverURI = URI.createFileURI(userInstallRoot).appendSegment("bin").appendSegment("startServer" + Utilities.fetchScriptExtension());

        String executableStr = new StringBuffer(FileUtilities.quotedFileName(startserverURI.toFileString())).append(" " + bsServerName).toString();

        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, Utilities.maskSensitiveFields(executableStr));

        displayOutput(executableStr);

        try {
            String message = Messages.getFormattedMessage("invoking.startserver", bsServerName);
            MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, message);

            // Display logging information to the user
            URI logURI = URI.createFileURI(userInstallRoot).appendSegment("logs").appendSegment("systemOut.log");
            String logFileName = FileUtilities.quotedFileName(logURI.toFileString());
            MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, Messages.getFormattedMessage("WBIUpgradeBase.see_log_file", logFileName));

            // Output is captured in memory so it can be searched for the started-server message.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Invoke the command to start server
            returnCode = new Invoker(bos).exec(executableStr);
            
            String outputText = bos.toString();
            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, outputText);

            // Success is judged by this text in the output, not by the exit code. A missing
            // message is thrown, caught below and logged, so the method still returns the exit
            // code normally.
            if(outputText.indexOf("open for e-business; process id is") == -1)
            {
                throw new MigrationException(Messages.getMessage("failed.invoking.startserver"));
            }
            
            MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, "After startServer is invoked...[returnCode=" + returnCode + "]");
        } catch (MigrationException me) {
            MigrationLogger.logp(Level.SEVERE, CLASSNAME, METHOD, Messages.getMessage("failed.invoking.startserver"), me);
        }

        MigrationLogger.exiting(CLASSNAME, "invokeStartServer()");
        return returnCode;
    }

    /**
     * Same steps as invokeStartServer, but it runs stopServer and looks for "stop completed." as
     * the success marker.
     */
    private int invokeStopServer() {
        final String METHOD = "invokeStopServer()";

        int returnCode = 0;

        MigrationLogger.setLogLevel(Level.ALL);

        MigrationLogger.entering(CLASSNAME, "invokeStopServer()");

        URI stopServerURI = URI.createFileURI(userInstallRoot).appendSegment("bin").appendSegment("stopServer" + Utilities.fetchScriptExtension());

        String executableStr = new StringBuffer(FileUtilities.quotedFileName(stopServerURI.toFileString())).append(" " + bsServerName).toString();

        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, Utilities.maskSensitiveFields(executableStr));

        displayOutput(executableStr);

        try {
            String message = Messages.getFormattedMessage("invoking.stopserver", bsServerName);
            MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, message);

            // Display logging information to the user
            URI logURI = URI.createFileURI(userInstallRoot).appendSegment("logs").appendSegment("systemOut.log");
            String logFileName = FileUtilities.quotedFileName(logURI.toFileString());
            MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, Messages.getFormattedMessage("WBIUpgradeBase.see_log_file", logFileName));

            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            // Invoke the command to stop server
            returnCode = new Invoker(bos).exec(executableStr);
            
            String outputText = bos.toString();
            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, outputText);

            if(outputText.indexOf("stop completed.") == -1)
            {
                throw new MigrationException(Messages.getMessage("failed.invoking.stopserver"));
            }
            
            MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, "After stopServer is invoked...[returnCode=" + returnCode + "]");
        } catch (MigrationException me) {
            MigrationLogger.logp(Level.SEVERE, CLASSNAME, METHOD, Messages.getMessage("failed.invoking.stopserver"), me);
        }

        MigrationLogger.exiting(CLASSNAME, "invokeStopServer()");
        return returnCode;
    }

    /**
     * Runs wsadmin with the current invokeProperties as arguments; returns the exit code, or -1
     * when Invoker throws.
     */
    private int invokeWsAdmin() {
        final String METHOD = "invokeWsAdmin()";

        int returnCode = 0;

        MigrationLogger.setLogLevel(Level.ALL);

        MigrationLogger.entering(CLASSNAME, "invokeWsAdmin()");

        URI wsadminURI = URI.createFileURI(userInstallRoot).appendSegment("bin").appendSegment("wsadmin" + Utilities.fetchScriptExtension());
        StringBuffer buf = new StringBuffer();
        // For example, the list ["-lang jython", "-f x.py"] gives the argument string " -lang
        // jython -f x.py".
        Iterator iter = invokeProperties.iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();

            buf.append(" " + key);
        }

        String executableStr = new StringBuffer(FileUtilities.quotedFileName(wsadminURI.toFileString())).append(buf).toString();

        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, Utilities.maskSensitiveFields(executableStr));

        // Shown in the same masked form as the logged copy, since the list can carry -password and
        // -dbPassword values.
        displayOutput(Utilities.maskSensitiveFields(executableStr));

        try {
            String message = Messages.getFormattedMessage("invoking.wsadmin", Utilities.maskSensitiveFields(executableStr));
            MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, message);

            MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, Messages.getFormattedMessage("WBIUpgradeBase.see_log_file", logFile));

            // Invoke the wsadmin command
            returnCode = new Invoker(null).exec(executableStr);

            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "After wsadmin is invoked...[returnCode=" + returnCode + "]");
        } catch (MigrationException me) {
            MigrationLogger.logp(Level.SEVERE, CLASSNAME, METHOD, Messages.getMessage("failed.invoking.wsant"), me);
            // The value -1 makes each caller's nonzero check fail the step.
            returnCode = -1;
        }

        MigrationLogger.exiting(CLASSNAME, "invokeWsAdmin()");
        return returnCode;
    }

    /**
     * Display output to the migration log, or to the console if the log is not initialized
     * 
     * @param msg
     */
    protected void displayOutput(final String msg) {
        displayOutput(msg, Level.INFO);
    }

    /**
     * Display output at the given log level, or to the console if the log is not initialized
     * @param msg
     * @param level
     */
    protected void displayOutput(final String msg, final Level level) {
        if (MigrationLogger.isInitialized()) {
            MigrationLogger.log(level, msg);
        } else {
            System.out.println(msg);
        }
    }

    /**
     * Usage for Upgrade utility.
     */
    protected String retrieveUsage() {
        // The first two message lines are headers; the remaining ones are indented with a tab as
        // option lines.
        StringBuffer buf = new StringBuffer();
        buf.append(Messages.getMessage("usage.upgrade.database.data.line1") + Constants.NL);
        buf.append(Messages.getMessage("usage.upgrade.database.data.line2") + Constants.NL);
        buf.append("\t" + Messages.getMessage("usage.upgrade.database.data.line3") + Constants.NL);
        buf.append("\t" + Messages.getMessage("usage.upgrade.database.data.line4") + Constants.NL);
        buf.append("\t" + Messages.getMessage("usage.upgrade.database.data.line5") + Constants.NL);
        buf.append("\t" + Messages.getMessage("usage.upgrade.database.data.line6") + Constants.NL);
        buf.append("\t" + Messages.getMessage("usage.upgrade.database.data.line7") + Constants.NL);
        buf.append("\t" + Messages.getMessage("usage.upgrade.database.data.line8") + Constants.NL);
        buf.append("\t" + Messages.getMessage("usage.upgrade.database.data.line9") + Constants.NL);
        buf.append("\t" + Messages.getMessage("usage.upgrade.database.data.line10") + Constants.NL);
        buf.append("\t" + Messages.getMessage("usage.upgrade.database.data.line11") + Constants.NL);
        buf.append("\t" + Messages.getMessage("usage.upgrade.database.data.line12") + Constants.NL);
        return buf.toString();
    }

    /**
     * Parses [options] <database> <backupDir>, checks that the directory exists and loads every
     * serialized config; returns false only when usage was printed.
     */
    public boolean validateParams(String[] args) throws MigrationException {
        // Validate remaining params
        if ((args == null) || (args.length == 0)) {
            displayOutput(retrieveUsage());
            return false;
        } else if ((args.length == 1) && (args[0].equals("-help"))) {
            displayOutput(retrieveUsage());
            return false;
        } else if (args.length < 2) {
            // A single argument other than -help cannot hold both a database and a directory.
            displayOutput(Messages.getMessage("upgrade.incorrect_usage") + Constants.NL + retrieveUsage());
            return false;
        } else if (args.length == 2) {
            // Check for incorrect parameters
            for (int i = 0; i < Constants.VALID_PARAMS_UPGRADE_INSTANCE_DATA.length; i++) {
                // With exactly two arguments both must be positional, so if either is a known flag
                // the call fails.
                String value = Constants.VALID_PARAMS_UPGRADE_INSTANCE_DATA[i];
                if ((args[0].equals(value)) || (args[1].equals(value))) {
                    String msg = Messages.getMessage("upgrade.incorrect_usage") + Constants.NL + retrieveUsage();
                    throw new MigrationException(msg);
                }
            }
        }

        boolean found = false;
        int length = args.length;
        // Extract parameters, database name and backup directory
        for (int i = 0; i < length - 2; i++) {
            // Only arguments before the last two are scanned, and those not starting with "-" are
            // skipped. A flag is stored only if its value also lies before the last two: for
            // ["-serverName","s1","PROCDB","dir"], i is 0 and 1 < 2 holds. The put then reads the
            // key, advances i so the value is the next argument, and the loop's own increment
            // moves past it.
            if (args[i].startsWith("-")) {
                // Extract params and corresponding values.
                if (i + 1 < (args.length - 2)) {
                    // Make sure parameter is valid
                    found = false;
                    // The flag must appear in Constants.VALID_PARAMS_UPGRADE_INSTANCE_DATA; an
                    // unknown flag ends the run.
                    for (int j = 0; j < Constants.VALID_PARAMS_UPGRADE_INSTANCE_DATA.length; j++) {
                        String value = Constants.VALID_PARAMS_UPGRADE_INSTANCE_DATA[j];
                        if (args[i].equals(value)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        String msg = Messages.getFormattedMessage("ValidateParams.invalid_param", new Object[] { args[i], getClass().getSimpleName() });
                        throw new MigrationException(msg);
                    }

                    // Make sure value is not another flag
                    if (args[i + 1].startsWith("-")) {
                        String msg = Messages.getFormattedMessage("ValidateParams.invalid_syntax_no_value", args[i]);
                        throw new MigrationException(msg);
                    }

                    // We've got a good parameter and value, put them in our hash map
                    _argsHash.put(args[i++], args[i]);

                }
            }
        }

        // The last two arguments are always the database and the backup directory, whatever flags
        // come before them.
        databaseName = args[length - 2];

        migrationDir = args[length - 1];

        // Does the directory exist?
        File snapshotDirectory = new File(migrationDir);
        if (!snapshotDirectory.exists()) {
            String msg = Messages.getFormattedMessage("BPMMigrateCluster.invalid_backup_dir", migrationDir);
            throw new MigrationException(msg);
        }

        // Either a server name or a cluster name is required
        if (_argsHash.containsKey("-serverName")) {
            // -serverName wins when both flags are given, and clusterName then stays null.
            serverName = _argsHash.get("-serverName");
        } else if (_argsHash.containsKey("-clusterName")) {
            clusterName = _argsHash.get("-clusterName");
        } else {
            throw new MigrationException(Messages.getMessage("upgradedata.missing.param"));
        }

        /* Loads the deployment configuration files */
        File cellFolder = new File(snapshotDirectory.getAbsolutePath() + File.separator + DatabaseUpgradeHelper.TYPE.Cell);
        // The cell, cluster, server and node folders are read in that order, and all their configs
        // go into the one configList map.
        loadDeploymentConfig(cellFolder);

        File clusterFolder = new File(snapshotDirectory.getAbsolutePath() + File.separator + DatabaseUpgradeHelper.TYPE.ServerCluster);
        loadDeploymentConfig(clusterFolder);

        File serverFolder = new File(snapshotDirectory.getAbsolutePath() + File.separator + DatabaseUpgradeHelper.TYPE.Server);
        loadDeploymentConfig(serverFolder);

        File nodeFolder = new File(snapshotDirectory.getAbsolutePath() + File.separator + DatabaseUpgradeHelper.TYPE.Node);
        loadDeploymentConfig(nodeFolder);

        // Install root from the JVM system property; the script files are resolved under it.
        wasHome = System.getProperty("was.install.root");

        return true;
    }

    /**
     * Reads the first child of folder, such as one cell or server directory, and deserializes each
     * file in it as a DeploymentTargetConfig; a missing folder is skipped. Which child comes first
     * follows File.listFiles order, which the platform does not fix.
     */
    private void loadDeploymentConfig(File folder) throws MigrationException {
        if (folder.exists()) {
            File[] Folders = folder.listFiles();
            if (Folders.length > 0) {    //Cell, Cluster, Node, Server name
                File childFolder = Folders[0];
                File[] deploymentConfigFiles = childFolder.listFiles();
                if (deploymentConfigFiles.length > 0) {
                    for (int i = 0; i < deploymentConfigFiles.length; i++) {
                        // Each config object is the key and its file name the value; that file
                        // name later serves as the component name.
                        configList.put((DeploymentTargetConfig) FileUtilities.getSerializedObject(deploymentConfigFiles[i]), deploymentConfigFiles[i].getName());
                    }
                }
            }
        }
    }

    /**
     * Starts the migration log under <backupDir>/logs and adds output to standard out.
     */
    private void initializeMigrationLogger() throws MigrationException {
        String _newLoggingDirectory = migrationDir + File.separator + "logs";
        String logFileName = null;

        // The name joins the class name, profileName, database, cluster or server name and a date
        // string with dots, for example containing ".PROCDB.cluster1." before the date.
        if (clusterName != null)
            logFileName = this.getClass().getSimpleName() + "." + profileName + "." + databaseName + "." + clusterName + "." + Utilities.getDateString();
        else
            logFileName = this.getClass().getSimpleName() + "." + profileName + "." + databaseName + "." + serverName + "." + Utilities.getDateString();

        logFile = URI.createFileURI(_newLoggingDirectory).appendSegment(logFileName).toFileString();

        MigrationLogger.initialize(logFile, false);

        MigrationLogger.addSystemOutHandler();
        MigrationLogger.flush();

        System.out.println(Messages.getFormattedMessage("WBIUpgradeBase.logger_initialized", new String[]
                            { MigrationLogger.getLogFileName() }));

        MigrationLogger.setLogLevel(Level.ALL);

    }

    /**
     * Migrates BSpace data: starts the server, runs one wsadmin script (two more for a cluster),
     * then stops the server.
     */
    private void invokeCommandForBSpace() throws MigrationException {
        MigrationLogger.entering(CLASSNAME, "invokeCommandForBSpace");

        // extractHostNameAndPortNumber must run before invokeStartServer, because it sets
        // bsServerName, which the start and stop scripts pass.
        MigrationLogger.logp(Level.INFO, CLASSNAME, "invokeCommandForBSpace", "Invoking instance data migration for Business Space");

        //* Extract host name and Port number *//
        Map<String, String> hostInfo = extractHostNameAndPortNumber();
        //startServer.bat servername
        invokeStartServer();
        // Host and port come from the SOAP_CONNECTOR_ADDRESS endpoint, which matches the -connType
        // SOAP used below.
        String name = hostInfo.get("name");
        String port = hostInfo.get("port");

        /**
         * Invoke the BSpace data migration command.
         */
        invokeProperties = new ArrayList<String>();
        invokeProperties.add("-connType SOAP");
        invokeProperties.add("-host " + name);
        invokeProperties.add("-port " + port);
        invokeProperties.add("-lang jython");
        try {
            // User name and password come from CommandLineArgs for the profile, and both are added
            // only when a user name is set.
            CommandLineArgs args = CommandLineArgs.getInstance(userInstallRoot);
            if (args.getUserName() != null) {
                invokeProperties.add("-user " + args.getUserName());
                invokeProperties.add("-password " + args.getPassword());
            }
        } catch (Exception e) {
            throw new MigrationException(e);
        }
        String fileName = "BusinessSpace" + File.separator + "scripts" + File.separator + "migrateBSpaceData.jy";
        // Script paths are resolved under wasHome, the install root, not under the profile.
        File file = new File(wasHome, fileName);
        invokeProperties.add("-f " + file.getAbsolutePath());

        if (invokeWsAdmin() != 0)
            throw new MigrationException(Messages.getMessage("failed.invoking.wsant"));

        // The cluster-only script runs once with -catalogs and once with -endpoints; neither run
        // gets -user or -password, since the list is rebuilt.
        if (clusterName != null && !clusterName.equals("")) {
            // Invoke the BSpace command for cluster catalogs
            fileName = "util" + File.separator + "upgrade" + File.separator + "updateBSpaceCatOrEPoint.jy";
            // quotedFileName is applied only to the profile root, and the rest of the path is
            // appended after it.
            String catalogLoc = FileUtilities.quotedFileName(userInstallRoot) + File.separator + "BusinessSpace" + File.separator + "datamigration" + File.separator + "catalog";
            String endPointLoc = FileUtilities.quotedFileName(userInstallRoot) + File.separator + "BusinessSpace" + File.separator + "datamigration" + File.separator + "endPoint";

            file = new File(wasHome, fileName);
            invokeProperties = new ArrayList<String>();
            invokeProperties.add("-connType SOAP");
            invokeProperties.add("-host " + name);
            invokeProperties.add("-port " + port);
            invokeProperties.add("-lang jython");
            invokeProperties.add("-f " + file.getAbsolutePath());
            invokeProperties.add("-clusterName " + clusterName);
            invokeProperties.add("-catalogs " + catalogLoc);
            if (invokeWsAdmin() != 0)
                throw new MigrationException(Messages.getMessage("failed.invoking.wsant"));

            // Invoke the BSpace command for endpoints
            invokeProperties.remove("-catalogs " + catalogLoc);
            // Removing the exact -catalogs string leaves all the other arguments in place for the
            // endpoints run.
            invokeProperties.add("-endpoints " + endPointLoc);
            if (invokeWsAdmin() != 0)
                throw new MigrationException(Messages.getMessage("failed.invoking.wsant"));
        }
        // stopServer.bat servername
        invokeStopServer();

        MigrationLogger.exiting(CLASSNAME, "invokeCommandForBSpace");
    }

    /**
     * Runs migrateDB.py through wsadmin with -connType NONE, so no server connection is made and
     * no start or stop happens here.
     */
    private void invokeCommandForBPC() throws MigrationException {
        MigrationLogger.entering(CLASSNAME, "invokeCommandForBPC");

        // A null or empty version, or one starting with "6.1" such as "6.1.2", skips the step
        // without error; a version such as "7.0" runs it.
        MigrationLogger.logp(Level.INFO, CLASSNAME, "invokeCommandForBPC", "Invoking instance data migration for Business Process Choreographer");

        // Only sources newer than 6.1 are migrated
        if (sourceProfileVersion != null && !sourceProfileVersion.isEmpty() && !sourceProfileVersion.startsWith("6.1")) {
            // Upgrade data
            invokeProperties = new ArrayList<String>();
            invokeProperties.add("-connType NONE");
            invokeProperties.add("-lang jython");
            // The script traces into the same log file as this run.
            invokeProperties.add("-tracefile " + FileUtilities.quotedFileName(logFile));

            String fileName = "ProcessChoreographer" + File.separator + "admin" + File.separator + "migrateDB.py";
            File file = new File(wasHome, fileName);
            invokeProperties.add("-f " + file.getAbsolutePath());

            // Database credentials come only from the -username and -password options.
            if (_argsHash.containsKey("-username"))
                invokeProperties.add("-dbUser " + _argsHash.get("-username"));

            if (_argsHash.containsKey("-password"))
                invokeProperties.add("-dbPassword " + _argsHash.get("-password"));

            if (schemaName != null)
                invokeProperties.add("-dbSchema " + schemaName);

            // The scope value is taken from _argsHash, following the same server-first choice made
            // in validateParams.
            if (serverName != null)
                invokeProperties.add("-server " + _argsHash.get("-serverName"));
            else if (clusterName != null)
                invokeProperties.add("-cluster " + _argsHash.get("-clusterName"));

            // Optional flags are passed through with their values unchanged.
            if (_argsHash.containsKey("-slice"))
                invokeProperties.add("-slice " + _argsHash.get("-slice"));

            if (_argsHash.containsKey("-force"))
                invokeProperties.add("-force " + _argsHash.get("-force"));

            if (_argsHash.containsKey("-dbDesign"))
                invokeProperties.add("-dbDesign " + _argsHash.get("-dbDesign"));

            if (_argsHash.containsKey("-skipTablespaceMigration"))
                invokeProperties.add("-skipTablespaceMigration " + _argsHash.get("-skipTablespaceMigration"));

            if (invokeWsAdmin() != 0)
                throw new MigrationException(Messages.getMessage("failed.invoking.wsant"));

            MigrationLogger.exiting(CLASSNAME, "invokeCommandForBPC");
        }
    }

    /**
     * This function supports data migration for multiple componets (e.g. BSpace and BPC, etc)
     * @throws MigrationException 
     */
    private void invokeComponentCommand() throws MigrationException {
        // Saves a "Started" row first so that main can later record "Failed", then runs BPC before
        // BSpace whatever the map's key order.
        MigrationLogger.entering(CLASSNAME, "invokeComponentCommand");

        // Also reached when config files exist but none of them matched the database name.
        if (componentList.size() == 0)
            throw new MigrationException(Messages.getFormattedMessage("upgradedata.no.component", databaseName));

        config.setBackupDir(migrationDir);
        config.setClusterName(clusterName);
        config.setTargetProfileName(profileName);
        config.setDatabaseName(databaseName);
        config.setServerName(serverName);
        config.setUpgradeInstanceStatus("Started");
        config.setUpgradeInstanceDataLog(MigrationLogger.getLogFileName());
        // The static config now holds the database name, which is main's test for saving a failure
        // status.
        manageConfiguration.updateMigrationConfig(config);

        boolean invokeBpc = false;
        boolean invokeBspace = false;

        Iterator<String> i = componentList.keySet().iterator();
        while (i.hasNext()) {
            // Any component file name other than "BSpace" or "BPC" fails the whole run before
            // either step starts.
            String compName = i.next();
            if (compName.equals("BSpace"))
                invokeBspace = true;
            else if (compName.equals("BPC"))
                invokeBpc = true;
            else
                throw new MigrationException(Messages.getFormattedMessage("upgradedata.no.component", databaseName));

        }

        if (invokeBpc)
            invokeCommandForBPC();

        if (invokeBspace)
            invokeCommandForBSpace();

        MigrationLogger.exiting(CLASSNAME, "invokeComponentCommand");

    }

    /**
     * Finds the serverindex.xml entry whose server name starts with the target and returns its
     * SOAP host and port under the keys "name" and "port".
     */
    private Map<String, String> extractHostNameAndPortNumber() throws MigrationException {

        HashMap<String, String> map = new HashMap<String, String>();
        String cellName = helper.getLocalCell("name");
        String nodeName = helper.getLocalNode("name");

        /* Create a node-level ConfigScope to query the configuration documents */
        ConfigScope scope = helper.createScope(3, cellName, nodeName, null, null);

        //using the server index document to get host and port
        List<ConfigObject> configObjectList = helper.getDocumentObjectList(scope, 3, "serverindex.xml");

        // Only the first serverindex document returned is read.
        List<ConfigObject> configObjects = configObjectList.get(0).getObjectList("serverEntries");
        ConfigObject configObject = null;
        boolean found = false;
        String targetName = null;
        for (int i = 0; i < configObjects.size(); i++) {
            configObject = configObjects.get(i);

            // bsServerName is overwritten on each pass and keeps the name of the matched entry
            // after the break.
            bsServerName = helper.getStringAttribute(configObject, "serverName");

            // Cluster members are matched by the prefix clusterName.nodeName., so "C1.N1." matches
            // "C1.N1.0"; a single server is matched by its name used as a prefix.
            if (clusterName != null)
                targetName = clusterName + "." + nodeName + ".";
            else
                targetName = serverName;

            if (bsServerName.startsWith(targetName)) {
                List serverProperties = configObject.getObjectList("specialEndpoints");
                for (int j = 0; j < serverProperties.size(); j++) {
                    ConfigObject serverProp = (ConfigObject) serverProperties.get(j);
                    String endPointName = helper.getStringAttribute(serverProp, "endPointName");

                    if (endPointName.equals("SOAP_CONNECTOR_ADDRESS")) {
                        ConfigObject endPoint = serverProp.getObject("endPoint");
                        String hostName = helper.getStringAttribute(endPoint, "host");
                        String port = helper.getStringAttribute(endPoint, "port");

                        map.put("name", hostName);
                        map.put("port", port);
                        break;
                    }
                }
                // Only the first matching server is examined; if it has no SOAP_CONNECTOR_ADDRESS
                // endpoint, the map stays empty and the call fails.
                break;
            }
        }

        // targetName in the message is the last prefix built, or null when serverindex.xml lists
        // no server entries.
        if (map.size() == 0)
            throw new MigrationException(Messages.getFormattedMessage("upgradedata.no.hostport", targetName));

        return map;
    }

}
