/*
 * Takes a snapshot of one source profile so that it can be migrated later. main checks the command
 * line (options first, then three positional values: source install directory, or profile
 * directory on i5/OS, then profile name and snapshot directory) and hands it to the inherited
 * migrate. The overrides here supply that driver with profile details, argument strings and extra
 * actions, all through the shared _sourceProfileInfo, _argsHash and config objects. processArgs
 * must run before invokeAdditionalMigrationActions because it sets sourceVersion, which the later
 * step reads. The snapshot status moves from "Started" to "Success" or "Failed" as
 * manageConfiguration saves config.
 */
package com.ibm.wbicore.migration.internal;

import com.ibm.bpmcommon.upgrade.database.BPMDatabaseUpgrade;
import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.common.Constants;
import com.ibm.wbicore.migration.common.DatabaseUpgradeHelper;
import com.ibm.wbicore.migration.common.DatabaseUpgradeUtilities;
import com.ibm.wbicore.migration.common.DeploymentTargetConfig;
import com.ibm.wbicore.migration.common.FileUtilities;
import com.ibm.wbicore.migration.common.PrereqChecker;
import com.ibm.wbicore.migration.common.ProfileHelper;
import com.ibm.wbicore.migration.common.Utilities;
import com.ibm.wbicore.migration.common.Variables;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

/**
 * Snapshot command for a source profile; it fills the hooks and the profile state kept by
 * WBIUpgradeBase.
 */
public class BPMSnapshotNode extends WBIUpgradeBase
{

    public static final String COPYRIGHT = "\ufffd Copyright Example Company 2009.";

    /**
     * Class name passed to every MigrationLogger call as the logging source.
     */
    public static final String CLASSNAME = BPMSnapshotNode.class.getSimpleName();
    private String sourceVersion = null;
    /**
     * Entry point: it validates, runs the migration, and records the outcome in the saved
     * migration configuration.
     */
    public static void main(String[] args)
    {

        final String METHOD = "main(String[] args)";

        BPMSnapshotNode upgrade = new BPMSnapshotNode();

        try
        {
            // A false result means usage was printed (no arguments or -help), so main does nothing
            // further and the process ends normally.
            if (upgrade.validateParams(args, Constants.VALID_PARAMS_SNAPSHOT))
            {
                upgrade.migrate(args);
                // "Success" is reached only when migrate returns without throwing.
                config.setSnapshotStatus("Success");
                manageConfiguration.updateMigrationConfig(config);
                MigrationLogger.logp(Level.INFO,
                                     CLASSNAME,
                                     METHOD,
                                     Messages.getMessage("snapshotnode.success"));
            }
        }
        catch (MigrationException e)
        {
            upgrade.displayOutput(e.getLocalizedMessage());
            MigrationLogger.logp(Level.ALL,
                                 CLASSNAME,
                                 METHOD,
                                 e.getMessage(),
                                 e);
            // The source install directory is only put into config by processArgs, so a failure
            // raised before that point, such as a validation error, writes no "Failed" status.
            if(config.getSourceInstallDir() != null)
            {
            	config.setSnapshotStatus("Failed");
            	manageConfiguration.updateMigrationConfig(config);
            }
            upgrade.displayFailure();
            // Exit code 1 marks failure; the success path simply returns from main.
            System.exit(1);

        }
    }

    /**
     * validateParams
     *
     * @param args
     * @param validArgs
     * @throws MigrationException
     */
    protected boolean validateParams(String[] args,
                                     String[] validArgs) throws MigrationException
    {

        // With no arguments, the usage text is shown and the caller is told to stop, without any
        // error.
        if (null == args || 0 == args.length)
        {
            displayOutput(retrieveUsage());
            return false;
        }
        else if (1 == args.length && args[0].equals("-help"))
        {
            displayOutput(retrieveUsage());
            return false;
        }
        else if (3 > args.length)
        {
            // The last three arguments are positional, so fewer than three can never be complete.
            String msg = Messages.getMessage("upgrade.incorrect_usage") + Constants.NL
                         + retrieveUsage();
            throw new MigrationException(msg);
        }
        else if (args.length == 3)
        {
            // With exactly three arguments there can be no options, so any of them that matches an
            // option name means a positional value is missing.
            for (int i = 0; i < Constants.VALID_PARAMS_SNAPSHOT.length; i++)
            {
                String value = Constants.VALID_PARAMS_SNAPSHOT[i];

                if (args[0].equals(value) || args[1].equals(value) || args[2].equals(value))
                {
                    String msg = Messages.getMessage("upgrade.incorrect_usage") + Constants.NL
                                 + retrieveUsage();
                    throw new MigrationException(msg);
                }

            }

        }
        // The inherited check runs before the option part is parsed into _argsHash below.
        super.validateParams(args, validArgs);
        StringBuffer tempArgs = new StringBuffer();
        // Only the leading part before the three positional values is scanned. For example,
        // "-trace fine /src prof /bk" scans indexes 0 and 1, and stores -trace=fine.
        for (int i = 0; i < args.length - 3; i++)
        {
            // a parameter name followed by its value
            if (args[i].startsWith("-") && i + 1 < args.length - 3 && !args[i + 1].startsWith("-"))
            {
                // -DBUG takes no value, so a following non-option token is a syntax error.
                if (args[i].toUpperCase().startsWith("-DBUG"))
                {
                    String msg = Messages.getFormattedMessage("ValidateParams.invalid_syntax",
                                                              tempArgs.toString());
                    throw new MigrationException(msg);
                }
                // args[i++] is evaluated first as the key, and then args[i] is the value; together
                // with the loop's own increment, this skips past the value.
                _argsHash.put(args[i++], args[i]);

            }
            else
                // all parameter names should have values except for -DBUG
                // which should not be case sensitive
                if (args[i].toUpperCase().startsWith("-DBUG"))
                {
                    // The key is stored in upper case with an empty value, so "-dbug" or "-DBug"
                    // is found later by the lookup of "-DBUG" in processArgs.
                    _argsHash.put(args[i].toUpperCase(), "");
                }
                else
                {
                    // Reached by any option other than -DBUG that has no value, and also by a
                    // stray token that does not start with "-".
                    String msg = Messages.getFormattedMessage("ValidateParams.invalid_syntax_no_value",
                                                              args[i]);
                    throw new MigrationException(msg);
                }

        }

        // Keys keep the case the user typed, so only "-trace" in exactly this case is recognised.
        if (_argsHash.containsKey("-trace"))
        {
            // if -trace entered, value should be one of valid trace options
            String traceValue = (String) _argsHash.get("-trace");
            // The value must equal an entry of VALID_TRACE_OPTIONS exactly, with case included.
            if (!Arrays.asList(Constants.VALID_TRACE_OPTIONS).contains(traceValue))
            {
                String msg = Messages.getFormattedMessage("ValidateParams.trace.error",
                                                          traceValue);
                throw new MigrationException(msg);
            }
            else
            {
                // set trace mode
                _traceEnabled = true;
                // The trace string is kept for processArgs, which turns it into a logger level.
                _traceString = traceValue;
            }
        }

        if (_argsHash.containsKey("-remoteMigration"))
        {
            // Only the value is checked here. "TRUE" or "False" are accepted, and anything else
            // brings back the usage error.
            String value = (String) _argsHash.get("-remoteMigration");
            // If remoteMigration args are passed in, value must be 'true' or
            // 'false' - case-insensitve
            if (!(value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")))
            {
                String msg = Messages.getMessage("upgrade.incorrect_usage") + Constants.NL
                             + retrieveUsage();
                throw new MigrationException(msg);
            }
        }

        // check SourceInstall Dir exists
        File sourceWasHome = new File(args[args.length - 3]);

        // The third-from-last argument must exist on disk; it is not checked to be a directory or
        // an installation here.
        if (!sourceWasHome.exists())
        {
            String msg = Messages.getFormattedMessage("snapshotnode.invalid_source_install",
                                                      sourceWasHome.getAbsolutePath());
            throw new MigrationException(msg);
        }

        // True tells main to go on to migrate.
        return true;
    }

    /**
     * Fills _sourceProfileInfo and config from the validated arguments and the profile registry,
     * sets up logging, and rejects snapshots whose component databases use unsupported types.
     */
    protected void processArgs(String[] args) throws MigrationException
    {

        final String METHOD = "processArgs";

        // The raw arguments are kept for getBaseArgs, which filters them for the command-line
        // tool.
        _args = args;

        // The key is upper case because validateParams stored -DBUG in upper case.
        if (_argsHash.containsKey("-DBUG"))
        {
            _isDBUG = true;
        }

        // On platforms other than Windows, spaces are removed from the snapshot path, so "/tmp/my
        // snap" becomes "/tmp/mysnap"; getMigrationArgsString strips spaces the same way so that
        // the two paths agree.
        if (!Constants.WINDOWS)
        {
            _sourceProfileInfo.setBackupDirectoryRoot(args[args.length - 1].replace(" ", ""));
        }
        else
        {
            _sourceProfileInfo.setBackupDirectoryRoot(args[args.length - 1]);
        }
        // create the backup directory, and keep its absolute path as the status row's key
        _sourceProfileInfo.setBackupDirectoryRoot(createBackupDir(_sourceProfileInfo.getBackupDirectoryRoot()));

        // On i5/OS the third-from-last argument is a profile directory, and getSourceProfileInfo
        // derives the install directory from it; elsewhere it is the install directory itself.
        if (Utilities.isI5OS())
        {
            _sourceProfileInfo.setProfileDirectory(args[args.length - 3]);
            _sourceProfileInfo.setOSName("i5/OS");
            displayOutput("i5/OS: profileDirectory = ["
                          + _sourceProfileInfo.getProfileDirectory() + "]");
        }
        else
        {
            _sourceProfileInfo.setWasHome(args[args.length - 3]);
            displayOutput("sourceWASHome = ["
                          + _sourceProfileInfo.getWasHome() + "]");
        }

        Utilities.printArgs(args);

        // get source Profile info
        getSourceProfileInfo();
        // The profile name is the second-from-last argument, between the source path and the
        // snapshot directory.
        _sourceProfileInfo.setProfileName(args[args.length - 2]);
        displayOutput("sourceProfileName: [" + args[args.length - 2] + "]");

        // start the logger
        initializeMigrationLogger();
        // Only FINE, FINER, FINEST and ALL, with any case, change the level here; any other
        // accepted trace value leaves the logger level as it was.
        if (_traceEnabled)
        {

            if (_traceString.equalsIgnoreCase("FINE"))
            {
                MigrationLogger.setLogLevel(Level.FINE);
            }
            if (_traceString.equalsIgnoreCase("FINER"))
            {
                MigrationLogger.setLogLevel(Level.FINER);
            }
            if (_traceString.equalsIgnoreCase("FINEST"))
            {
                MigrationLogger.setLogLevel(Level.FINEST);
            }
            if (_traceString.equalsIgnoreCase("ALL"))
            {
                MigrationLogger.setLogLevel(Level.ALL);
            }

        }
        else
        {
            // Without -trace, the logger stays at INFO.
            MigrationLogger.setLogLevel(Level.INFO);
        }

        // The full command is logged through maskSensitiveFields so that values such as passwords
        // are hidden.
        StringBuffer migrationCommand = new StringBuffer().append("Command executed is ------BPMSnapshotSourceProfile");
        for (int i = 0; i < args.length; i++)
            migrationCommand.append(" " + args[i]);
        MigrationLogger.logp(Level.INFO,
                             CLASSNAME,
                             METHOD,
                             Utilities.maskSensitiveFields(migrationCommand.toString()));

        // From here on config holds the source install directory, so a failure from this point
        // makes main record "Failed".
        config.setSourceProfileName(_sourceProfileInfo.getProfileName());
        config.setSourceInstallDir(_sourceProfileInfo.getWasHome());
        config.setBackupDir(_sourceProfileInfo.getBackupDirectoryRoot());
        config.setSnapshotStatus("Started");
        manageConfiguration.updateMigrationConfig(config);

        // get additional information from the profile using WS api's
        String oldRoot = Utilities.getCanonicalPath(new File(_sourceProfileInfo.getWasHome()));

        MigrationLogger.logp(Level.FINE,
                             CLASSNAME,
                             METHOD,
                             "get source profile info from " + oldRoot);

        // fill in the profile type and WBI profile type
        Profile oldProfile = Utilities.getProfile(oldRoot,
                                                  _sourceProfileInfo.getProfileName());

        // Stops with an error when the named profile is not in the source installation's registry.
        // Without this check, the lookups below would fail on a null profile.
        if (null == oldProfile)
        {
            throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.no_default_profile",
                                                                      oldRoot));
        }

        // Get augmentor info
        MigrationLogger.logp(Level.INFO,
                             CLASSNAME,
                             METHOD,
                             "sourceProfileInfo = " + _sourceProfileInfo);

        // The augmentor list is looked up from the install directory and the profile name.
        _sourceProfileInfo.setAugmentors(getAugmentors(_sourceProfileInfo.getWasHome(),
                                                       _sourceProfileInfo.getProfileName()));

        // Whether security is on decides whether the credentials given on the command line are
        // attached below.
        _sourceProfileInfo.setSecure(Utilities.isSourceWBISecurityOn(_sourceProfileInfo,
                                                                     _sourceProfileInfo.getWasHome()));

        // If -username or -password were not given, get returns null, and null is stored.
        if (_sourceProfileInfo.isSecure())
        {
            String user = (String) _argsHash.get("-username");
            String pw = (String) _argsHash.get("-password");
            _sourceProfileInfo.setPassword(pw);
            _sourceProfileInfo.setUserName(user);
            MigrationLogger.logp(Level.FINE,
                                 CLASSNAME,
                                 METHOD,
                                 "isSourceWBISecurityOn = true");
        }
        else
            MigrationLogger.logp(Level.FINE,
                                 CLASSNAME,
                                 METHOD,
                                 "isSourceWBISecurityOn = false");

        String profileDirectory = null;
        // The directory comes from the profile name in the installation's registry, and it
        // replaces any directory set earlier, including the i5/OS argument.
        profileDirectory = Utilities.getProfileDirectoryByName(_sourceProfileInfo.getWasHome(),
                                                               _sourceProfileInfo.getProfileName());

        MigrationLogger.logp(Level.INFO,
                             CLASSNAME,
                             METHOD,
                             "Source profile directory " + profileDirectory);
        _sourceProfileInfo.setProfileDirectory(profileDirectory);

        File sourceProfileDir = new File(_sourceProfileInfo.getProfileDirectory());
        // The cell name is read from the profile directory.
        String cellName = Utilities.getCellName(sourceProfileDir);
        MigrationLogger.logp(Level.INFO,
                             CLASSNAME,
                             METHOD,
                             "cell name = " + cellName);
        _sourceProfileInfo.setCellName(cellName);

        // trying for nodename
        String nodeName = Utilities.getSetupCmdLineNodeName(_sourceProfileInfo.getProfileDirectory());
        MigrationLogger.logp(Level.INFO,
                             CLASSNAME,
                             METHOD,
                             "nodename = " + nodeName);
        _sourceProfileInfo.setNodeName(nodeName);


        // oldProfile is known to be non-null here because of the check above; the template name
        // becomes the profile type.
        _sourceProfileInfo.setProfileType(oldProfile.getTemplate().getName());

        ProfileHelper ph = new ProfileHelper(oldProfile);

        // ProfileHelper derives the node type from the registry profile.
        _sourceProfileInfo.setNodeType(ph.getNodeType());

        MigrationLogger.logp(Level.INFO,
                             CLASSNAME,
                             METHOD,
                             "Source profile details " + _sourceProfileInfo);

        // These values are published as JVM system properties for code that reads them from there.
        System.setProperty("profileDir", _sourceProfileInfo.getProfileDirectory());
        System.setProperty("sourceInstallRoot", _sourceProfileInfo.getWasHome());
        System.setProperty("sourceProfileName", _sourceProfileInfo.getProfileName());
       
        // The WBI profile version is preferred, and the WAS profile version is used when it is
        // missing or empty.
        sourceVersion = _sourceProfileInfo.getProfileWBIVersion();
        if(sourceVersion==null || sourceVersion.equals(""))
        	sourceVersion = _sourceProfileInfo.getProfileWASVersion();
       
        	
        sourceVersion = ""+ sourceVersion.charAt(0)+sourceVersion.charAt(2)+sourceVersion.charAt(4)+sourceVersion.charAt(6);
        System.setProperty("sourceProfileVersion", sourceVersion);

        if(!sourceVersion.startsWith("751"))
        {
		// check the database types used by the component configurations
        	BPMDatabaseUpgrade upgrade = new BPMDatabaseUpgrade(_targetProfileInfo.getWasHome(), _sourceProfileInfo.getBackupDirectoryRoot() ,sourceVersion);
        	// Each helper describes one component and the database configurations of its
        	// deployment targets.
        	List<DatabaseUpgradeHelper> configList =  upgrade.getComponentConfiguration();
        	for(int i=0; i < configList.size(); i++)
		{
			DatabaseUpgradeHelper helper = configList.get(i);
			List<DeploymentTargetConfig> depConfigList = helper.getComponentDatabaseConfig();
			MigrationLogger.logp(Level.FINE,
					CLASSNAME,
					METHOD,
					"Deployment target list "+depConfigList);
			// A component with no deployment target list is skipped.
			if(depConfigList != null)
			{
				for(int j=0 ; j< depConfigList.size(); j++)
				{
					DeploymentTargetConfig depConfiguration = depConfigList.get(j);
					MigrationLogger.logp(Level.FINE,
							CLASSNAME,
							METHOD,
							"Deployment target config "+depConfiguration);
					String providerType = depConfiguration.getProviderType();
					MigrationLogger.logp(Level.FINE,
							CLASSNAME,
							METHOD,
							"Provider Type is "+providerType);
					// The provider type string is mapped to a database type before the comparison.
					DatabaseUpgradeHelper.DBTYPE dbType = DatabaseUpgradeUtilities.getDBTypeForProviderType(providerType);
					// Derby, Informix and DB2iSeries are rejected; the first match stops the
					// snapshot with the type name and the component name.
					if(dbType == DatabaseUpgradeHelper.DBTYPE.Derby || dbType == DatabaseUpgradeHelper.DBTYPE.Informix
							|| dbType == DatabaseUpgradeHelper.DBTYPE.DB2iSeries)
					{
						throw new MigrationException(Messages.getFormattedMessage("snapshotnode.invalid.database", 
								new Object[]{dbType.name(), helper.getComponentName()}));
					}
				}
			}
		}
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.ibm.wbicore.migration.internal.WBIUpgradeBase#retrieveInitialMessage
     * ()
     */
    protected String retrieveInitialMessage()
    {
        return copyright("Product Migration BPMSnapshotSourceProfile tool");
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.ibm.wbicore.migration.internal.WBIUpgradeBase#retrieveUsage()
     */
    protected String retrieveUsage()
    {

        StringBuffer buf = new StringBuffer();

        buf.append(Messages.getMessage("usage.snapshot.line1") + Constants.NL);
        // On i5/OS the usage text comes from a different set of message keys, because the first
        // positional argument there is a profile directory.
        if (Utilities.isI5OS())
        {

            buf.append(Messages.getMessage("usage.header3") + Constants.NL);
            buf.append("\t" + Messages.getMessage("usage.pre.line2") + Constants.NL);
            buf.append("\t" + Messages.getMessage("usage.pre.line6") + Constants.NL);

            buf.append("\t" + Messages.getMessage("usage.line4") + Constants.NL);
        }
        else
        {
            buf.append(Messages.getMessage("usage.snapshot.line2") + Constants.NL);
            buf.append("\t" + Messages.getMessage("usage.snapshot.line3") + Constants.NL);
            buf.append("\t" + Messages.getMessage("usage.snapshot.line4") + Constants.NL);
            buf.append("\t" + Messages.getMessage("usage.snapshot.line5") + Constants.NL);
            buf.append("\t" + Messages.getMessage("usage.snapshot.line6") + Constants.NL);

        }

        return buf.toString();

    }

    /**
     * Makes sure the snapshot directory and its "logs" subdirectory exist, and returns the
     * absolute path, which processArgs stores in place of the typed path.
     */
    protected String createBackupDir(String backupDir) throws MigrationException
    {
        MigrationLogger.entering(CLASSNAME,
                                 "createBackupDir",
                                 backupDir);

        File backupDirFile = new File(backupDir);
        // "logs" is where getMigrationArgsString puts its trace and log files.
        File logsDirFile = new File(backupDir + File.separator + "logs");

        // if the backup directory already exists, assume no error
        if (backupDirFile.exists() && backupDirFile.isDirectory()
            && logsDirFile.exists() && logsDirFile.isDirectory())
        {
            // If both directories already exist, that counts as success, and earlier content is
            // left alone.
            return backupDirFile.getAbsolutePath();
        }

        // try creating the directory
        try
        {
            if (!backupDirFile.exists())
            {
                // mkdirs also creates any missing parent directories; a false result means the
                // directory could not be made.
                if (!backupDirFile.mkdirs())
                {
                    throw new MigrationException(Messages.getMessage("WBIUpgradeBase.could_not_create_backupdir"));
                }
            }
            // The logs subdirectory is created even when the snapshot directory was already there.
            if (!logsDirFile.exists())
            {
                if (!logsDirFile.mkdirs())
                {
                    throw new MigrationException(Messages.getMessage("WBIUpgradeBase.could_not_create_logsbackupdir"));
                }
            }
        }
        catch (SecurityException e)
        {
            // A SecurityException from the file calls is reported with the same message as a
            // failed mkdirs.
            throw new MigrationException(Messages.getMessage("WBIUpgradeBase.could_not_create_backupdir"));
        }

        MigrationLogger.exiting(CLASSNAME,
                                "createBackupDir",
                                backupDirFile.getAbsolutePath());
        // A relative argument such as "snap" is resolved against the working directory.
        return backupDirFile.getAbsolutePath();
    }

    /**
     * Name of this command, which also appears in the logged command line.
     */
    protected String getCommandName()
    {
        return "BPMSnapshotSourceProfile";
    }
    /**
     * The alternate tool name is given only when the WAS profile version needs the transform path;
     * otherwise null means there is no alternate command.
     */
    protected String getWASCommandName()
    {
        if(Utilities.isTransformPath(_sourceProfileInfo.getProfileWASVersion()))
            return "WASPreUpgrade";
        else
            return null;
    }
    /**
     * The alternate command runs against the source installation.
     */
    protected String getWASHomeForAlternatePathCommand()
    {
        return _sourceProfileInfo.getWasHome();
    }
    /*
     * (non-Javadoc)
     *
     * @see
     * com.ibm.wbicore.migration.internal.WBIUpgradeBase#invokeWBIProfileUpgrade
     * (String[])
     */
    protected void invokeWBIProfileUpgrade(String[] args) throws MigrationException
    {

    }

    /**
     * Returns a copy of the saved arguments without any -DBUG token, in any case, so that flag is
     * never passed on to the alternate tool.
     */
    protected String[] getBaseArgs()
    {
        MigrationLogger.entering(CLASSNAME,
                "getBaseArgs");
        // The copy goes into a LinkedList because the list from Arrays.asList has a fixed size,
        // and its iterator's remove would throw.
        LinkedList filteredList = new LinkedList(Arrays.asList(_args));

        for (Iterator it = filteredList.iterator(); it.hasNext();)
        {
            String argName = (String) it.next();
            if ("-DBUG".equals(argName.toUpperCase()))
            {
                it.remove();
            }

        }
        MigrationLogger.exiting(CLASSNAME,
                "getBaseArgs");
        // Argument order is kept; only the -DBUG tokens are dropped.
        return (String[]) filteredList.toArray(new String[filteredList.size()]);
    }

    /**
     * Sets the profile backup directory and, on the transform path only, builds the argument
     * string for the alternate tool: snapshot directory, source path, -oldProfile and name, then
     * the options. Otherwise it returns null.
     */
    protected String getMigrationArgsString() throws MigrationException
    {
        MigrationLogger.entering(CLASSNAME,
                "getMigrationArgsString");

        String argString = null;
        String profileBackupDir = null;

        // For example, a snapshot directory "/bk" and profile "p1" give "/bk/profiles/p1".
        profileBackupDir = _sourceProfileInfo.getBackupDirectoryRoot() + File.separator + "profiles" + File.separator +
                _sourceProfileInfo.getProfileName();
        // This is set on both paths; invokeAdditionalMigrationActions later writes the profile
        // info files into this directory.
        _sourceProfileInfo.setProfileBackupDirectory(profileBackupDir);
        if(_isTransformPath == true)
        {
            StringBuffer argStringBuffer = new StringBuffer();


            String args[] = getBaseArgs();

            String argsList[] = Utilities.processParamNames(args);

            //ProfileDir backupDir

            boolean hasTraceFile = false;
            boolean hasTraceString = false;
            //BackupDirectory
            if (!Constants.WINDOWS)
            {
                // Spaces are stripped here the same way processArgs did, so the directory matches
                // the one it created.
                argStringBuffer.append(" ").append(argsList[argsList.length -1].replace(" ",""))
                        .append(" ");
            }
            else
            {
                argStringBuffer.append(" ").append(FileUtilities.quotedFileName(argsList[argsList.length -1]))
                        .append(" ");
            }
            //ProfileDir
            argStringBuffer.append(FileUtilities.quotedFileName(argsList[argsList.length -3]))
                    .append(" ");
            argStringBuffer.append(" ").append("-oldProfile");

            argStringBuffer.append(" ").append(argsList[argsList.length - 2]);

            // Only the option part is copied; the three positional values were already placed at
            // the front.
            for (int index = 0; index < argsList.length-3; index++)
            {
            	// Each option token is echoed to standard output, except the token that follows
            	// -password.
            	if (index == 0 || !"-password".equalsIgnoreCase(argsList[index - 1]))
            	    System.out.println(argsList[index]);
                // A user -traceFile and its value are dropped; the block below adds a -traceFile
                // under the snapshot logs directory.
                if("-traceFile".equalsIgnoreCase(argsList[index]))
                {
                    index = index+1;
                }
                else if(("-traceString").equalsIgnoreCase(argsList[index]))
                {
                     // For example, "-traceString fine" is passed on as "-traceString
                     // *=fine=enabled".
                     hasTraceString = true;
                     argStringBuffer.append(" ").append("-traceString");
                     argStringBuffer.append(" ").append("*="+argsList[index+1]+"=enabled");
                     index= index+1;
                }
                else
                {
                    argStringBuffer.append(" ").append(FileUtilities.quotedFileName(argsList[index]));
                }
            }
            // Without a -traceString option, tracing of the alternate tool is turned off with
            // "*=off".
            if(!hasTraceString)
            {
               argStringBuffer.append(" ").append("-traceString");
               argStringBuffer.append(" ").append("\"*=off\"");
            }
            if(!hasTraceFile)
            {
                argStringBuffer.append(" ").append("-traceFile");
                // Spaces in the snapshot path are escaped before quoting, so "/my bk" becomes
                // "/my\ bk".
                String escapedBackupDirRoot = _sourceProfileInfo.getBackupDirectoryRoot();
                if(escapedBackupDirRoot.contains(" "))
                    escapedBackupDirRoot = escapedBackupDirRoot.replace(" ", "\\ ");
                // The trace file is named from the profile name and a date string, for example
                // logs/WASPreUpgrade.p1.<date>.trace.
                argStringBuffer.append(" ").append(FileUtilities.quotedFileName(escapedBackupDirRoot+File.separator+"logs"+File.separator+
                        "WASPreUpgrade."+_sourceProfileInfo.getProfileName()+"."+Utilities.getDateString()+".trace"));
            }
            // The log path keeps a literal <TIMESTAMP> marker and is stored in the inherited
            // currentCommandLogFile field.
            currentCommandLogFile = FileUtilities.quotedFileName(
                    _sourceProfileInfo.getBackupDirectoryRoot()+File.separator+"logs"+File.separator+
                        "WASPreUpgrade."+_sourceProfileInfo.getProfileName()+".<TIMESTAMP>.log");

            argString = argStringBuffer.toString();


        }
        // argString is null here unless the transform path built it.
        MigrationLogger.exiting(CLASSNAME, "getMigrationArgsString", Utilities.maskSensitiveFields(argString));
        return argString;
    }

    /**
     * The migration args to pass to the alternate migration tool (e.g.
     * WASPreUpgrade); this tool passes none.
     *
     * @return always null
     * @throws MigrationException
     */
    protected String getArgsForAlternatePath() throws MigrationException
    {
        return null;
    }


    // utils
    protected void getSourceProfileInfo() throws MigrationException
    {

        // Fills in the install directory (on i5/OS), the WAS and WBI profile versions, the
        // transform-path flag and any credentials given on the command line.
        final String METHOD = "getSourceProfileInfo";
        MigrationLogger.entering(CLASSNAME,
                                 METHOD);

        // On i5/OS only the profile directory is known at this point, so the install directory has
        // to be read from its properties.
        if (Utilities.isI5OS())
        {
            MigrationLogger.logp(Level.INFO,
                                 CLASSNAME,
                                 METHOD,
                                 "i50S is found");

            // getting wasHome from profileDir
            String sourceWASHome = getWASHomeFromProperties(_sourceProfileInfo.getProfileDirectory());

            // Without an install directory no versions can be read, so the snapshot stops here.
            if (null == sourceWASHome)
            {
                throw new MigrationException(Messages.getFormattedMessage("WBIPreUpgrade.invalid_profile_directory",
                                                                          sourceWASHome));
            }
            _sourceProfileInfo.setWasHome(sourceWASHome);
            _sourceProfileInfo.setProfileWASVersion(getWASProfileVersion(_sourceProfileInfo.getWasHome()));
            // The flag decides whether getMigrationArgsString builds arguments and whether
            // invokeAdditionalMigrationActions copies files itself.
            _isTransformPath=Utilities.isTransformPath(_sourceProfileInfo.getProfileWASVersion());

            // after we have the WASHOME, we can get the WBI profile version
            _sourceProfileInfo.setProfileWBIVersion(getWBIProfileVersion(_sourceProfileInfo.getWasHome()));

            MigrationLogger.logp(Level.INFO,
                                 CLASSNAME,
                                 METHOD,
                                 "i5OS: sourceWASHome = ["
                                 + _sourceProfileInfo.getWasHome() + "]");

        }
        else
        {
            MigrationLogger.logp(Level.INFO,
                                 CLASSNAME,
                                 METHOD,
                                 "sourceWASHome = ["
                                 + _sourceProfileInfo.getWasHome() + "]");

            // Both versions are read from the install directory given on the command line.
            _sourceProfileInfo.setProfileWASVersion(getWASProfileVersion(_sourceProfileInfo.getWasHome()));
            _sourceProfileInfo.setProfileWBIVersion(getWBIProfileVersion(_sourceProfileInfo.getWasHome()));

            // Only the WAS version is required; an empty WBI version is allowed, and processArgs
            // then falls back to the WAS version.
            if (null == _sourceProfileInfo.getProfileWASVersion()
                || "".equals(_sourceProfileInfo.getProfileWASVersion()))
            {
                throw new MigrationException(Messages.getMessage("WBIPreUpgrade.cannot_determine_profile_version"));
            }

            _isTransformPath=Utilities.isTransformPath(_sourceProfileInfo.getProfileWASVersion());

            MigrationLogger.logp(Level.INFO,
                                 CLASSNAME,
                                 METHOD,
                                 "sourceProfileVersion = "
                                 + _sourceProfileInfo.getProfileWASVersion());
        }

        // The credentials are copied whenever they are present; processArgs sets them again only
        // when security is on.
        if (_argsHash.containsKey("-username"))
        {
            _sourceProfileInfo.setUserName((String) _argsHash.get("-username"));
        }
        if (_argsHash.containsKey("-password"))
        {
            _sourceProfileInfo.setPassword((String) _argsHash.get("-password"));
        }

        MigrationLogger.exiting(CLASSNAME,
                                METHOD);
    }

    /**
     * checkPrereqs
     *
     * @throws MigrationException
     */
    protected void checkPrereqs() throws MigrationException
    {
        MigrationLogger.entering(CLASSNAME, "checkPrereqs");
        // The -ignorePrereqs state held in _ignorePrereqs skips the previous-version check
        // entirely.
        if (!_ignorePrereqs)
            PrereqChecker.requirePreviousVersion(_sourceProfileInfo.getWasHome());
        MigrationLogger.exiting(CLASSNAME, "checkPrereqs");
    }

    /**
     * Finds the WBI install root from the templatePath value in the profile's
     * properties/wbiserver.properties, or throws when the directory cannot be normalised.
     */
    protected String getWBIHomeFromProfileDirectory(String profileDirectory) throws MigrationException
    {

        MigrationLogger.entering(CLASSNAME,
                                 "getWBIHomeFromProfileDirectory",
                                 profileDirectory);

        String wbiHome = null;

        String filePath = Utilities.normalizedDirectory(profileDirectory);

        if (null != filePath)
        {
            filePath = filePath + File.separator + "properties" + File.separator + "wbiserver.properties";

            wbiHome = Utilities.getValueFromPropertiesFile(filePath,
                                                           "templatePath");

            // The text before "profiletemplates" is kept, ignoring case, minus its separator:
            // "/opt/app/profileTemplates/default" finds the index 9 and gives "/opt/app".
            wbiHome = wbiHome.substring(0, wbiHome.toLowerCase().indexOf("profiletemplates") - 1);

            MigrationLogger.exiting(CLASSNAME,
                                    "getWBIHomeFromProfileDirectory",
                                    wbiHome);

            return wbiHome;
        }
        else
            throw new MigrationException(Messages.getMessage("WBIUpgradeBase.cannot_determine_WASHOME"));

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.ibm.wbicore.migration.internal.WBIUpgradeBase#invokeAdditionalMigrationActions
     * ()
     */
    @Override
    protected void invokeAdditionalMigrationActions() throws MigrationException
    {

        // Saves the database configuration, copies profile files when not on the transform path,
        // and writes _sourceProfileInfo into the profile backup directory as text and as a
        // serialized object.
        final String METHOD = "invokeAdditionalMigrationActions";

        MigrationLogger.entering(CLASSNAME,
                "invokeAdditionalMigrationActions");
		// This relies on sourceVersion from processArgs, with the same "751" cut-off as the
		// database type check there.
		if(!sourceVersion.startsWith("751"))
		{
			BPMDatabaseUpgrade upgrade = new BPMDatabaseUpgrade(_targetProfileInfo.getWasHome(),_sourceProfileInfo.getBackupDirectoryRoot() ,sourceVersion);
			// The component database configuration is gathered into the snapshot location before
			// any profile files are copied.
			upgrade.gatherComponentConfiguration();
			MigrationLogger.logp(Level.INFO,
							CLASSNAME,
							METHOD,
							"Successfully extracted database configuration and saved it in snapshot location");
		}

         // On the transform path the alternate tool handles the copying, so this block runs only
         // otherwise.
         if(!_isTransformPath)
        {
            displayOutput("Copying files from source profile to snapshot directory ");
            // This recomputes the same profile backup path as getMigrationArgsString, so both
            // paths lead to the same directory.
            String profileBackupDir = _sourceProfileInfo.getBackupDirectoryRoot() + File.separator + "profiles"
                    + File.separator + _sourceProfileInfo.getProfileName();
            _sourceProfileInfo.setProfileBackupDirectory(profileBackupDir);

            try
            {
                 String sourceWasHome = _sourceProfileInfo.getWasHome();
                String profileDirectory = Utilities.getProfileDirectoryByName(sourceWasHome,
                        _sourceProfileInfo.getProfileName());
                _sourceProfileInfo.setProfileDirectory(profileDirectory);
                // Files from the install directory go under "websphere_backup" in the snapshot
                // directory.
                File wsbackupDir = FileUtilities.createDirectory(new File(_sourceProfileInfo.getBackupDirectoryRoot(), "websphere_backup"));
                String wasBackupDir = wsbackupDir.getAbsolutePath();
                // Source and target entries are paired by index: 0 is the install directory and
                // its copy, and 1 is the profile directory and its profile backup directory.
                Vector sourceParams = new Vector();
                sourceParams.add(0,sourceWasHome);
                sourceParams.add(1, _sourceProfileInfo.getProfileDirectory());

                Vector targetParams = new Vector();
                targetParams.add(0,wasBackupDir);
                MigrationLogger.logp(Level.ALL, CLASSNAME, METHOD,
               "Backup directory is "+_sourceProfileInfo.getProfileBackupDirectory());
                targetParams.add(1, _sourceProfileInfo.getProfileBackupDirectory());
                // This call is made for its side effect of populating variables, which
                // processBackupFilesList needs. Its return value is not used.
                if (variables == null)
                {
                    getWASHomeFromProperties(_sourceProfileInfo.getProfileDirectory());
                }
                // The "Pre" mode and the target install directory go to the shared copy routine,
                // together with the Vectors above.
                FileUtilities.processBackupFilesList("Pre", _targetProfileInfo.getWasHome(), sourceParams, targetParams,
                      _sourceProfileInfo,  variables);
                // The profile registry copy is made after the file list has been processed, into
                // the same websphere_backup tree.
                backupProfileRegistry();
                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
                             "Finished reading backup copy files...");
            }
        catch (Exception ex)
        {
                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
                             "Problem during copying backup files...", ex);
                // Every failure in the copy, MigrationException included, is wrapped in a new
                // MigrationException.
                throw new MigrationException(ex);
        }
        }
        // Serialize _sourceProfile info object and save it in the profile backup directory.
        // The filename is the name of profile + ".profinfo"

         MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
                "_sourceProfileInfo = [" + _sourceProfileInfo.toString() + "]");

        // The directory may not exist yet, for example on the transform path, so it is created
        // before the two files are written.
        new File(_sourceProfileInfo.getProfileBackupDirectory()).mkdirs();
        File file = new File(_sourceProfileInfo.getProfileBackupDirectory(),
	                _sourceProfileInfo.getProfileName() + ".profinfo");


        // A readable text copy of the profile info is written next to the serialized .profinfo
        // file.
        File destFile = new File(_sourceProfileInfo.getProfileBackupDirectory(),
                _sourceProfileInfo.getProfileName() + "-profinfo.txt");
        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
                "Saving file = [" + destFile.getAbsolutePath() +"]");
        
	FileUtilities.writeTextFile(_sourceProfileInfo.toString(), destFile);

        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
                "Serializing file = [" + file.getAbsolutePath() +"]");
       
        // The serialized file is named after the profile, for example "p1.profinfo".
        FileUtilities.serializeObject(_sourceProfileInfo, file);

        MigrationLogger.logp(Level.INFO,
                CLASSNAME,
                METHOD,
                Messages.getMessage("snapshotnode.success.config"));

        MigrationLogger.exiting(CLASSNAME, "invokeAdditionalMigrationActions");
    }
    /**
     * Finds profileRegistry.xml through the install directory's wasprofile.properties and copies
     * it into the snapshot twice, then creates an empty fsdb script placeholder.
     */
    private void backupProfileRegistry() throws MigrationException
    {
        final String METHOD = "backupProfileRegistry";
        MigrationLogger.entering(CLASSNAME,
                "backupProfileRegistry");
        // Three install-root names are seeded with the install directory before the properties
        // file is loaded.
        Variables props = new Variables();
        String profileRegPath = null;

        String wasProfilePropFilepath = _sourceProfileInfo.getWasHome() + File.separator
        + "properties" + File.separator + "wasprofile.properties";
        try
        {
        props.put("WAS_HOME", _sourceProfileInfo.getWasHome());
        props.put("was.install.root", _sourceProfileInfo.getWasHome());
        props.put("user.install.root", _sourceProfileInfo.getWasHome());
        props.load(new FileInputStream(new File(wasProfilePropFilepath)));

        // profileRegistry.xml location
        profileRegPath = props.getProperty("WS_PROFILE_REGISTRY");
        // The registry location is also kept in the profile info that is saved later.
        _sourceProfileInfo.setProfileRegistryPath(profileRegPath);

        MigrationLogger.logp(Level.FINE,
                CLASSNAME,
                METHOD,
                "profileRegistry location:"+profileRegPath);

        // backup the profile registry
        File sourceProfileRegFile = new File(profileRegPath);
        File backupProfileRegFile = new File(_sourceProfileInfo.getBackupDirectoryRoot() + File.separator
                + "websphere_backup"+ File.separator +"properties"
                + File.separator+ "profileRegistry.xml");
         MigrationLogger.logp(Level.FINE,
                CLASSNAME,
                METHOD,
                "copying profileRegistry.xml:  "+sourceProfileRegFile.getAbsolutePath()+" to "+backupProfileRegFile.getAbsolutePath());
        // The first copy goes under websphere_backup/properties.
        FileUtilities.copyFile(sourceProfileRegFile,backupProfileRegFile, true, new ArrayList());
         // also copy it directly under websphere_backup
          backupProfileRegFile = new File(_sourceProfileInfo.getBackupDirectoryRoot() + File.separator
                + "websphere_backup"+ File.separator +
                "profileRegistry.xml");
         MigrationLogger.logp(Level.FINE,
                CLASSNAME,
                METHOD,
                "copying profileRegistry.xml:  "+sourceProfileRegFile.getAbsolutePath()+" to "+backupProfileRegFile.getAbsolutePath());
        // The second copy goes directly under websphere_backup.
        FileUtilities.copyFile(sourceProfileRegFile,backupProfileRegFile, true, new ArrayList());
        // create an empty fsdb script of the other platform's type
        new File(_sourceProfileInfo.getBackupDirectoryRoot(), "websphere_backup" + File.separator + "properties" + File.separator + "fsdb").mkdirs();

        // On Windows an empty .sh script is created; on every other platform an empty .bat is
        // created.
        if(Utilities.isWindows())
      {
          File unixFile = new File(_sourceProfileInfo.getBackupDirectoryRoot() + File.separator + "websphere_backup" +File.separator+
                "properties"+File.separator + "fsdb" +File.separator + _sourceProfileInfo.getProfileName()+ ".sh");
          // createNewFile leaves an existing file alone.
          unixFile.createNewFile();
          
      }
      if(!Utilities.isWindows())
      {
          File batFile = new File(_sourceProfileInfo.getBackupDirectoryRoot() + File.separator + "websphere_backup" +File.separator +
                  "properties"+ File.separator + "fsdb"+File.separator + _sourceProfileInfo.getProfileName()+ ".bat");
          batFile.createNewFile();
          
      }
        }
        catch (FileNotFoundException e)
        {
            // A missing wasprofile.properties or registry file is reported with the properties
            // file path.
            throw new MigrationException(Messages.getFormattedMessage("cannot_find_file",
                    wasProfilePropFilepath),e);
        }
        catch (IOException e)
        {
            // Any other read or copy error is reported as an invalid configuration, with the
            // properties file path.
            throw new MigrationException(Messages.getFormattedMessage("ApplicationMigrationHelper.invalid_configuration",
                    wasProfilePropFilepath),e);
        }
        MigrationLogger.exiting(CLASSNAME,
                "backupProfileRegistry");
    }

}
