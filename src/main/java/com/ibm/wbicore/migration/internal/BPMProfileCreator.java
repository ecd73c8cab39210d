/*
 * Creates a new target profile from a backed-up source profile, driven by command-line arguments.
 * main calls validateParams to check the arguments and store the flag/value pairs in _argsHash,
 * then calls processArgs. processArgs resolves the source profile's ProfileInfo, picks the target
 * name and directory, starts the log, records progress in the static MigrationConfig and calls
 * createTargetProfile. That method hands both ProfileInfo objects to ProfileCreator, then writes a
 * bpm_migration.properties file into the new profile and into the source snapshot. The static
 * ProfileInfo and config fields carry state between these steps, so validateParams must run before
 * processArgs and the steps inside processArgs must keep their order.
 */
package com.ibm.wbicore.migration.internal;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.common.Constants;
import com.ibm.wbicore.migration.common.FileUtilities;
import com.ibm.wbicore.migration.common.ManageMigrationConfig;
import com.ibm.wbicore.migration.common.MigrationConfig;
import com.ibm.wbicore.migration.common.ProfileInfo;
import com.ibm.wbicore.migration.common.Utilities;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;
import com.ibm.websphere.models.config.init.ConfigInit;
import com.ibm.websphere.models.config.serverindex.ServerIndex;
import com.ibm.ws.runtime.service.ConfigRoot;
import com.ibm.ws.runtime.service.ConfigRootFactory;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class creates a target profile based on an old one.
 */
public class BPMProfileCreator
{
  public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";

  /**
   * The classname string used for tracing.
   */
  private static final String CLASSNAME = BPMProfileCreator.class.getSimpleName();

  /**
   * Profile info for the source profile.
   */
  protected static ProfileInfo _sourceProfileInfo = new ProfileInfo();

  /**
   * Profile info for the target profile.
   */
  protected static ProfileInfo _targetProfileInfo = new ProfileInfo();

  /**
   * A hashtable of the args.
   */
  protected Hashtable<String, String> _argsHash = new Hashtable<String, String>();

  /**
   * main and processArgs pass config to updateMigrationConfig each time the create status changes,
   * moving it through "Started" and then "Success" or "Failed".
   */
  protected static ManageMigrationConfig manageConfiguration = new ManageMigrationConfig();
  /**
   * Collects the source and target profile names, the source install directory, the backup
   * directory, the log file name and the create status for this run.
   */
  protected static MigrationConfig config = new MigrationConfig();
  /**
   * Method retrieves initial copyright message.
   *
   * @return String
   */
  protected static String copyright(String toolName)
  {
    StringBuffer buf = new StringBuffer();
    // build message with parameterized initial section
    buf.append("IBM Business Process Management, Release 7.5" + Constants.NL);
    buf.append(toolName + Constants.NL);
    buf.append("Copyright IBM Corp., 2009" + Constants.NL);
    buf.append(Constants.NL);
    return buf.toString();
  }

  public static void main(String[] args)
  {
    String METHOD = "main(String[] args)";
    BPMProfileCreator creator = new BPMProfileCreator();
    try
    {
      // A false result means usage was printed for empty input or a lone -help, and the run ends
      // normally. Invalid arguments throw a MigrationException instead, which the catch block
      // below reports.
      if (creator.validateParams(args))
      {
        // The target install root must be set before processArgs runs, because the isI5OS branch
        // there builds the target profile directory from _targetProfileInfo.getWasHome().
        String _newWebSphereHome = System.getProperty("com.ibm.websphere.migration.serverRoot");
        _targetProfileInfo.setWasHome(_newWebSphereHome);
        creator.processArgs(args);
        // Reached only when processArgs returns normally, so this replaces the "Started" status
        // that processArgs wrote earlier.
        config.setCreateStatus("Success");
        manageConfiguration.updateMigrationConfig(config);
      }

    }
    catch (MigrationException e)
    {
      creator.displayOutput(e.getLocalizedMessage());
      MigrationLogger.logp(Level.ALL, CLASSNAME, METHOD, e.getMessage(), e);
      // The source profile name is stored in config only once processArgs reaches its config step.
      // Failures before that point, such as bad arguments, have no config entry to mark as failed.
      if (config.getSourceProfileName() != null)
      {
        config.setCreateStatus("Failed");
        manageConfiguration.updateMigrationConfig(config);
      }
      creator.displayFailure();
      // A failure exits with status 1, while success simply returns from main.
      System.exit(1);
    }
  }

  /**
   * Method retrieves initial copyright message.
   */
  protected String retrieveInitialMessage()
  {
    return BPMProfileCreator.copyright("Product Migration BPMCreateTargetProfile tool");
  }

  /**
   * The log goes to the "logs" folder under the backup directory, which is the second-to-last
   * argument. The file name includes the target profile name, so processArgs must set that name
   * first. For example, with backup directory /bk and target name newProf, the file is
   * /bk/logs/BPMCreateTargetProfile.newProf. followed by the date string.
   */
  private void initializeMigrationLogger(String[] args) throws MigrationException
  {
    // initialize logger
    String _newLoggingDirectory = args[args.length - 2] + File.separator + "logs";
    String fileName = "BPMCreateTargetProfile." + _targetProfileInfo.getProfileName() + "." + Utilities.getDateString();
    String logFilePath = URI.createFileURI(_newLoggingDirectory).appendSegment(fileName).toFileString();
    MigrationLogger.initialize(logFilePath, false);
    // Stores the log file name the logger actually chose, so the config written with each status
    // update points at this log.
    config.setCreateLog(MigrationLogger.getLogFileName());
    MigrationLogger.addSystemOutHandler();
    MigrationLogger.flush();
    System.out.println(Messages.getFormattedMessage("WBIUpgradeBase.logger_initialized", new String[]
    {
    MigrationLogger.getLogFileName() }));
    MigrationLogger.setLogLevel(Level.ALL);
  }

  protected void displayFailure()
  {
    displayOutput(Messages.getMessage("WBIUpgradeBase.migration_failed"));
  }

  /**
   * Method prints statement to system out and/or the log.
   *
   * @param msg
   */
  protected void displayOutput(String msg)
  {
    displayOutput(msg, Level.INFO);
  }

  /**
   * Method prints statement to system out and/or the log.
   *
   * @param msg
   * @param level
   */
  protected void displayOutput(String msg, Level level)
  {
    // Messages go straight to standard output until initializeMigrationLogger has run. That covers
    // argument validation and the source profile lookup. After that point, messages go through the
    // logger at the given level.
    if (MigrationLogger.isInitialized())
    {
      MigrationLogger.log(level, msg);
    }
    else
    {
      System.out.println(msg);
    }
  }

  /**
   * retrieve usage for -help.
   */
  protected String retrieveUsage()
  {
    StringBuffer buf = new StringBuffer();
    buf.append(Messages.getMessage("usage.create.line1") + Constants.NL);
    buf.append(Messages.getMessage("usage.create.line2") + Constants.NL);
    buf.append("\t" + Messages.getMessage("usage.create.line3") + Constants.NL);
    buf.append("\t" + Messages.getMessage("usage.create.line4") + Constants.NL);
    buf.append("\t" + Messages.getMessage("usage.create.line5") + Constants.NL);
    buf.append("\t" + Messages.getMessage("usage.create.line6") + Constants.NL);
    return buf.toString();
  }

  /**
   * Processes any arguments passed in. Returns true if valid arguments and false if invalid arguments or no arguments.
   */
  protected boolean validateParams(String[] args) throws MigrationException
  {
    // The banner is always shown first, even when the method then prints usage and returns false.
    displayOutput(retrieveInitialMessage());

    // if no values were specified - no need ot continue
    if ((args == null) || (args.length == 0))
    {
      displayOutput(retrieveUsage());
      return false;
    }
    // On z/OS, skip the validation
    if (Utilities.isZOS())
      return true;
        // if -help was the only value, display usage
    if ((args.length == 1) && (args[0].equals("-help")))
    {
      displayOutput(retrieveUsage());
      return false;
    }
    // The last two positions always hold the backup directory and the source profile name.
    // Everything before them must be flag/value pairs, which the loop below enforces.
    if ((args.length < 2) || (args.length > 11))
    {
      String msg = Messages.getMessage("upgrade.incorrect_usage") + Constants.NL + retrieveUsage();
      throw new MigrationException(msg);
    }

    // With only two args, neither of them may be a parameter flag.
    if (args.length == 2)
    {
      // With exactly two arguments, neither may be a known flag. For example, "-targetProfileName
      // x" alone would otherwise be read as backup directory "-targetProfileName" and profile "x".
      for (int i = 0; i < Constants.VALID_PARAMS_BPMCREATETARGETPROFILE.length; i++)
      {
        String value = Constants.VALID_PARAMS_BPMCREATETARGETPROFILE[i];
        if ((args[0].equals(value)) || (args[1].equals(value)))
        {
          String msg = Messages.getMessage("upgrade.incorrect_usage") + Constants.NL + retrieveUsage();
          throw new MigrationException(msg);
        }
      }
    }

    Utilities.validateParams(args, Constants.VALID_PARAMS_BPMCREATETARGETPROFILE);

    // validate backupDirectory is legit
    File bDir = new File(args[args.length - 2]);
    // The backup directory is the second-to-last argument and must be an existing directory.
    if (!bDir.isDirectory())
    {
      String msg = Messages.getFormattedMessage("BPMProfileCreator.invalid_backup_dir", args[args.length - 2]);

      throw new MigrationException(msg);
    }

    // validate syntax and verify that appropriate acceptable flags with
    // appropriate values are passed in
    for (int i = 0; i < args.length - 2; i++)
    {
      // Each flag must start with "-" and have a following value that is still before the two
      // trailing arguments and does not start with "-". For example, "-targetProfileName new /bk
      // old" passes at i=0. In "-remoteMigration /bk old", i+1 is 1, which is not below 1, so it
      // is rejected.
      if (!((args[i].startsWith("-")) && (i + 1 < args.length - 2) && (!args[i + 1].startsWith("-"))))
      {
        String msg = Messages.getFormattedMessage("ValidateParams.invalid_syntax_no_value", args[i]);
        throw new MigrationException(msg);

      }
      // args[i++] is evaluated before args[i], so the key is at i and the value at i+1. The loop's
      // own increment then moves to the next flag. A repeated flag keeps its last value.
      _argsHash.put(args[i++], args[i]);
    }

    // Under Utilities.isI5OS() these two flags are refused. processArgs finds the source profile
    // name from the single .profinfo file in the backup directory instead.
    if (Utilities.isI5OS())
    {
      if (_argsHash.containsKey("-oldProfile"))
      {
        throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.unsupported_arg_on_platform",
            "-oldProfile"));
      }
      if (_argsHash.containsKey("-profileName"))
      {
        throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.unsupported_arg_on_platform",
            "-profileName"));
      }

    }

    // -hostName is accepted only together with -remoteMigration set to "true", in any letter case.
    if (_argsHash.containsKey("-hostName"))
    {
      if (!_argsHash.containsKey("-remoteMigration"))
      {
        String msg = Messages.getMessage("upgrade.incorrect_usage") + Constants.NL + retrieveUsage();
        throw new MigrationException(msg);
      }
      if (!_argsHash.get("-remoteMigration").equalsIgnoreCase("true"))
      {
        String msg = Messages.getMessage("upgrade.incorrect_usage") + Constants.NL + retrieveUsage();
        throw new MigrationException(msg);
      }
    }
    return true;
  }

  /**
   * Processes the command arguments.
   */
  protected void processArgs(String[] args) throws MigrationException
  {
    String METHOD = "processArgs";

    // determine the backupDirectory
    File bDir = new File(args[args.length - 2]);

    // Under isI5OS the given directory is kept as the profile backup directory, and the backup
    // root is taken up to two parent levels above it. For example, /a/b/c gives /a. A directory
    // with only one parent, such as /a, gives /.
    if (Utilities.isI5OS())
    {
      _sourceProfileInfo.setProfileBackupDirectory(args[args.length - 2]);
      // On i5/OS, the backup root is up to two levels above the given directory
      File backupRootDir = bDir;
      if (backupRootDir.getParentFile() != null)
        backupRootDir = backupRootDir.getParentFile();
      if (backupRootDir.getParentFile() != null)
        backupRootDir = backupRootDir.getParentFile();

      _sourceProfileInfo.setBackupDirectoryRoot(backupRootDir.getPath());
    }
    else
    {

      // Elsewhere the backup root is the backup directory's absolute path, and the profile backup
      // directory is set only later, by getSourceProfileInfo.
      _sourceProfileInfo.setBackupDirectoryRoot(bDir.getAbsolutePath());
    }

    // always print args
    Utilities.printArgs(args);

    // get source old profile name
    String sourceProfileName = null;
    File sourceProfileBackupDir = null;
    if (!Utilities.isI5OS())
    {
      // The source profile name is the last argument, and its snapshot is expected under <backup
      // root>/profiles/<name>. For example, /bk and old give /bk/profiles/old.
      sourceProfileName = args[args.length - 1];
      sourceProfileBackupDir = new File(new File(_sourceProfileInfo.getBackupDirectoryRoot(), "profiles"),
          sourceProfileName);
      String spPath = Utilities.getCanonicalPath(sourceProfileBackupDir);
      if (!sourceProfileBackupDir.exists())
      {
        throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.source_profile_not_found",
            sourceProfileBackupDir.getAbsolutePath()));
      }
      // Fills _sourceProfileInfo from <name>.profinfo in the snapshot directory, or from the
      // backed-up profile registry when that file is absent.
      getSourceProfileInfo(spPath, sourceProfileName);
    }
    else if (Utilities.isI5OS())
    {
      sourceProfileName = null;
      List profileFiles = Utilities.getFilesByExtensionUnderDirectory(_sourceProfileInfo.getProfileBackupDirectory(),
          ".profinfo");
      // Exactly one .profinfo file must exist. Both zero and several are rejected with the same
      // message.
      if (profileFiles.size() != 1)
      {
        throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.no_profileinfo_was_found",
            _sourceProfileInfo.getProfileBackupDirectory()));
      }
      sourceProfileName = (String) profileFiles.get(0);
      // The profile name is the text before the first '.', so "myProf.profinfo" gives "myProf".
      sourceProfileName = sourceProfileName.substring(0, sourceProfileName.indexOf('.'));

      displayOutput("i5/OS: sourceProfileName=[" + sourceProfileName + "]", Level.FINE);
      getSourceProfileInfo(_sourceProfileInfo.getProfileBackupDirectory(), sourceProfileName);
    }
    else
    {
      if (Utilities.isZOS())
      {
        sourceProfileName = "default";
      }
      else
      {
        // by default use the default profile
        String oldRoot = Utilities.getCanonicalPath(new File(_sourceProfileInfo.getBackupDirectoryRoot(),
            "websphere_backup"));
        Profile oldProfile = Utilities.getProfile(oldRoot, null);
        if (oldProfile == null)
        {
          throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.no_default_profile", oldRoot));
        }
        sourceProfileName = oldProfile.getName();
      }
      sourceProfileBackupDir = new File(new File(_sourceProfileInfo.getBackupDirectoryRoot(), "profiles"),
          sourceProfileName);
      String spPath = Utilities.getCanonicalPath(sourceProfileBackupDir);
      if (!sourceProfileBackupDir.exists())
      {
        throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.source_profile_not_found",
            sourceProfileBackupDir.getAbsolutePath()));
      }
      getSourceProfileInfo(spPath, sourceProfileName);

      displayOutput(Messages.getFormattedMessage("WBIPostUpgrade.using_default_source_profile", sourceProfileName));
    }

    // The default target name comes from _sourceProfileInfo, which getSourceProfileInfo has just
    // filled, so that lookup must come before this step.
    if (_argsHash.containsKey("-targetProfileName"))
    {
      _targetProfileInfo.setProfileName(_argsHash.get("-targetProfileName"));
    }
    else
    {
      _targetProfileInfo.setProfileName(_sourceProfileInfo.getProfileName()); // use source profile name for target
      // profile name
    }

    // The logger starts only now because its file name needs the target profile name. All earlier
    // displayOutput calls went to standard output.
    initializeMigrationLogger(args);

    MigrationLogger.setLogLevel(Level.ALL);
    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, Constants.NL + retrieveInitialMessage());
    // Logs the full command line, arguments in order, so the log records exactly how the tool was
    // run.
    StringBuffer migrationCommand = new StringBuffer().append("Command executed is ------BPMCreateTargetProfile");
    for (int i = 0; i < args.length; i++)
    {
      migrationCommand.append(" " + args[i]);
    }
    MigrationLogger.logp(Level.ALL, CLASSNAME, METHOD, migrationCommand.toString());
    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
        "backupDirectoryRoot = " + _sourceProfileInfo.getBackupDirectoryRoot());

    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "sourceProfileName = [" + sourceProfileName + "]");
    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
        "targetProfileName = [" + _targetProfileInfo.getProfileName() + "]");

    // The target directory is chosen in three ways. Under isI5OS it is derived from the install
    // root set in main and the target name. Otherwise -targetProfileDirectory is used if given.
    // Failing that, it is <was.install.root>/profiles/<target name>; for example, /opt/was with
    // newProf gives /opt/was/profiles/newProf.
    if (Utilities.isI5OS())
    {
      // Generate new target profile dir using the target profile name
      String newProfilePath = Utilities.getDefaultI5OSProfileDir(_targetProfileInfo.getWasHome(),
          _targetProfileInfo.getProfileName());

      _targetProfileInfo.setProfileDirectory(newProfilePath);
    }
    else if (_argsHash.containsKey("-targetProfileDirectory"))
    {
      // get target profile directory
      _targetProfileInfo.setProfileDirectory(_argsHash.get("-targetProfileDirectory"));
    }
    else
    {
      _targetProfileInfo.setProfileDirectory(System.getProperty("was.install.root") + System.getProperty("file.separator") + "profiles"
          + System.getProperty("file.separator") + _targetProfileInfo.getProfileName());
    }

    config.setSourceProfileName(_sourceProfileInfo.getProfileName());
    config.setSourceInstallDir(_sourceProfileInfo.getWasHome());

    config.setBackupDir(_sourceProfileInfo.getBackupDirectoryRoot());
    config.setTargetProfileName(_targetProfileInfo.getProfileName());

    // Writing "Started" and the source name before the profile is built means any later
    // MigrationException is recorded as "Failed" by main.
    config.setCreateStatus("Started");
    manageConfiguration.updateMigrationConfig(config);
    // The path is the backup root, Constants.FSDB, the source profile name and
    // Constants.SCRIPT_EXT, with backslashes turned into forward slashes. If the file is missing,
    // it is created empty. An IOException from that creation does not stop the run.
    String filePath = _sourceProfileInfo.getBackupDirectoryRoot() + Constants.FSDB + _sourceProfileInfo.getProfileName()
        + Constants.SCRIPT_EXT;
    File file = new File(filePath.replace("\\", "/"));
    if (!file.exists())
    {
      try
      {
        file.createNewFile();
      }
      catch (IOException e)
      {

      }
    }

    // Uses both ProfileInfo objects and _argsHash, all of which must be complete by this point.
    createTargetProfile();
    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "new profile name = [" + _targetProfileInfo.getProfileName()
        + "]");

  }

  /**
   * Get Profile Info for the profile to be duplicated.
   *
   * @param sourceProfileDir
   * @param sourceProfileName
   */
  protected void getSourceProfileInfo(String sourceProfileDir, String sourceProfileName) throws MigrationException
  {
    final String METHOD = "getSourceProfileInfo";
    MigrationLogger.entering(CLASSNAME, METHOD, "[sourceProfileDir = " + sourceProfileDir + "][sourceProfileName"
        + sourceProfileName + "]");

    // The backup root is read before the serialized branch replaces _sourceProfileInfo, and it is
    // then written back onto the new object.
    String backupDirRoot = _sourceProfileInfo.getBackupDirectoryRoot();
    File file = null;
    // Accepts the name with or without the .profinfo suffix, so "old" and "old.profinfo" both
    // resolve to old.profinfo in sourceProfileDir.
    if (sourceProfileName.endsWith(".profinfo"))
    {
      file = new File(sourceProfileDir, sourceProfileName);
    }
    else
    {
      file = new File(sourceProfileDir, sourceProfileName + ".profinfo");
    }
    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Serialized source profile info = " + file.getAbsolutePath());

    // Without a .profinfo file, the details come from the profile registry under the backup root,
    // and the cell, node and product versions are read from the backed-up files.
    if ((file == null) || !file.exists())
    {
      // use contents of source profile registry
      // to obtain appropriate info
      Profile oldProfile = Utilities.getProfile(backupDirRoot, sourceProfileName);
      if (oldProfile == null)
      {
        throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.no_profileinfo_was_found",
            Utilities.getCanonicalPath(file)));
      }
      _sourceProfileInfo.setProfileName(sourceProfileName);
      // A null profile backup directory marks registry-derived info. createTargetProfile,
      // createMigrationMarkerFile and getDefaultHostName use it to choose the registry root or the
      // config directory.
      _sourceProfileInfo.setProfileBackupDirectory(null);
      _sourceProfileInfo.setProfileDirectory(oldProfile.getPath().getAbsolutePath());

      _sourceProfileInfo.setCellName(Utilities.getCellName(new File(_sourceProfileInfo.getProfileDirectory())));

      _sourceProfileInfo.setNodeName(Utilities.getSetupCmdLineNodeName(_sourceProfileInfo.getProfileDirectory()));
      try
      {
        // Any exception from the version lookups is wrapped, so callers only see
        // MigrationException.
        _sourceProfileInfo.setProfileWASVersion(Utilities.getWASProductVersion(backupDirRoot));
        _sourceProfileInfo.setProfileWBIVersion(Utilities.getWBIProductVersion(backupDirRoot));
      }
      catch (Exception e)
      {
        throw new MigrationException(e);
      }
    }
    else
    {
      // The deserialized object replaces the shared static instance. The three setters then
      // overwrite its stored location and name with this run's values.
      _sourceProfileInfo = (ProfileInfo) FileUtilities.getSerializedObject(file);
      _sourceProfileInfo.setProfileBackupDirectory(sourceProfileDir);
      _sourceProfileInfo.setProfileName(sourceProfileName);
      _sourceProfileInfo.setBackupDirectoryRoot(backupDirRoot);
    }
    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
        "Using cell name from serialized source profile info: " + _sourceProfileInfo.getCellName());
    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
        "Using node name from serialized source profile info: " + _sourceProfileInfo.getNodeName());

    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
        "sourceProfileVersion = " + _sourceProfileInfo.getProfileWASVersion());
    MigrationLogger.exiting(CLASSNAME, METHOD);
  }

  /**
   * Create an empty new profile.
   */
  protected void createTargetProfile() throws MigrationException
  {
    final String METHOD = "createTargetProfile";

    MigrationLogger.entering(CLASSNAME, METHOD);

    // get the old profile object using the old profile registry
    // look to backupDirectory
    String oldRoot = null;
    // Registry-derived info reads the registry from the backup root itself. Serialized info reads
    // it from <backup root>/websphere_backup, so /bk becomes the canonical path of
    // /bk/websphere_backup.
    if (_sourceProfileInfo.getProfileBackupDirectory() == null)
    {
      oldRoot = _sourceProfileInfo.getBackupDirectoryRoot();
    }
    else
    {
      oldRoot = Utilities.getCanonicalPath(new File(_sourceProfileInfo.getBackupDirectoryRoot(), "websphere_backup"));
    }
    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "oldRoot = " + oldRoot);
    Profile oldProfile = Utilities.getProfile(oldRoot, _sourceProfileInfo.getProfileName());
    if (oldProfile == null)
    {
      throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.no_default_profile", oldRoot));
    }

    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "creating profile = " + oldProfile.getName());
    // Remote migration and host name are set on the creator before createProfile, so they take
    // effect during creation.
    ProfileCreator profileCreator = new ProfileCreator(oldProfile, _sourceProfileInfo, _targetProfileInfo, _sourceProfileInfo.getBackupDirectoryRoot());

    if (_argsHash.containsKey("-remoteMigration"))
    {
      // Remote migration is enabled only when the value is "true", ignoring case; any other value
      // disables it.
      profileCreator.setRemoteMigration(_argsHash.get("-remoteMigration").equalsIgnoreCase("true"));
    }

    if (_argsHash.containsKey("-hostName"))
    {
      profileCreator.setHostName(_argsHash.get("-hostName"));
    }

    profileCreator.createProfile();

    // The marker file is written only after createProfile returns, because it goes into the new
    // profile's temp directory.
    createMigrationMarkerFile(_targetProfileInfo.getProfileDirectory());

    MigrationLogger.exiting(CLASSNAME, METHOD);
  }

  /**
   * Writes the migration properties to the new profile's temp directory and to the source profile snapshot.
   *
   * @param newProfileDir
   */
  private void createMigrationMarkerFile(String newProfileDir) throws MigrationException
  {

    // The same properties go to <new profile>/temp/bpm_migration.properties and to <backup
    // root>/profiles/<source name>/bpm_migration.properties.
    File tempDir = new File(newProfileDir + File.separator + "temp");
    File snapshotCopy = new File(_sourceProfileInfo.getBackupDirectoryRoot() + File.separator + "profiles" + File.separator
        + _sourceProfileInfo.getProfileName());

    File _tempFile = new File(tempDir, "bpm_migration.properties");
    File _snapshotFile = new File(snapshotCopy, "bpm_migration.properties");

    try
    {
      // An IOException here is ignored. If the temp folder does not exist, opening the stream
      // below fails and is reported as cannot_find_temp_prop_file.
      _tempFile.createNewFile();
    }
    catch (IOException e)
    {

    }

    MigrationLogger.entering(CLASSNAME, "addPropsToTempFile");
    // the registry root that createTargetProfile used
    String oldRoot = _sourceProfileInfo.getProfileBackupDirectory() == null ? _sourceProfileInfo.getBackupDirectoryRoot()
        : Utilities.getCanonicalPath(new File(_sourceProfileInfo.getBackupDirectoryRoot(), "websphere_backup"));
    MigrationLogger.logp(Level.FINE, CLASSNAME, "addPropsToTempFile", "oldRoot=" + oldRoot);

    Properties props = new Properties();
    // Properties is a Hashtable, so a null name or version here throws NullPointerException
    // instead of being stored.
    props.put("SourceProfileName", _sourceProfileInfo.getProfileName());
    props.put("SourceProfileVersion", _sourceProfileInfo.getProfileWBIVersion());
    props.put("SourceProfileWASVersion", _sourceProfileInfo.getProfileWASVersion());
    // Host names are added whenever -remoteMigration is present, whatever its value. The source
    // host comes from the source serverindex.xml, and the target host comes from -hostName or the
    // local host name.
    if (_argsHash.containsKey("-remoteMigration"))
    {
      try
      {
        props.put("SourceHostName", getDefaultHostName());
      }
      catch (Exception e)
      {
        throw new MigrationException(e);
      }
      if (_argsHash.containsKey("-hostName"))
      {
        props.put("TargetHostName", _argsHash.get("-hostName"));
      }
      else
      {
        try
        {
          InetAddress address = InetAddress.getLocalHost();
          props.put("TargetHostName", address.getHostName());
        }
        catch (Exception e)
        {
          throw new MigrationException(e);
        }
      }
    }

    props.put("TargetProfileName", _targetProfileInfo.getProfileName());

    List augmentors;
    // Under isZOS the augmentor list is read from the registry file. Elsewhere it comes from the
    // Profile object.
    if (Utilities.isZOS())
    {
      augmentors = Utilities.getAugmentorsFromRegistryFile(oldRoot, _sourceProfileInfo.getProfileName());
    }
    else
    {
      final Profile profile = Utilities.getProfile(oldRoot, _sourceProfileInfo.getProfileName());
      augmentors = Utilities.getAugmentors(profile);
    }
    for (final Iterator iter = augmentors.iterator(); iter.hasNext();)
    {
      final String augmentor = (String) iter.next();
      // Each augmentor becomes a key "augmentor." plus its name, with the value "true". For
      // example, an augmentor abc gives augmentor.abc=true.
      props.put("augmentor." + augmentor, "true");
    }
    try
    {
      // The temp copy is written first. If it fails, the snapshot copy is not written, and the
      // error message names the temp file.
      FileOutputStream fos = new FileOutputStream(_tempFile);
      props.store(fos, "Temporary file for migration properties");
      fos.close();
      fos = new FileOutputStream(_snapshotFile);
      props.store(fos, "Temporary file for migration properties");
      fos.close();
    }
    catch (FileNotFoundException e)
    {
      throw new MigrationException(Messages.getFormattedMessage(
          "WBIUpgradeBase.cannot_find_temp_prop_file", _tempFile), e);
    }
    catch (IOException e)
    {
      throw new MigrationException(Messages.getFormattedMessage(
          "WBIUpgradeBase.cannot_write_to_temp_prop_file", _tempFile), e);
    }

    MigrationLogger.exiting(CLASSNAME, "addPropsToTempFile");
  }

  private String getDefaultHostName() throws MigrationException
  {

    // ConfigInit.init() runs before the ConfigRoot is created from the source profile's config
    // directory.
    ConfigInit.init();
    // Registry-derived info uses the profile directory, and serialized info uses the snapshot
    // directory. In both cases "config" is appended, and the source cell and node names select the
    // node.
    String profileConfigDir = _sourceProfileInfo.getProfileBackupDirectory() == null ? _sourceProfileInfo.getProfileDirectory()
        : _sourceProfileInfo.getProfileBackupDirectory();
    String configURI = URI.createFileURI(profileConfigDir).appendSegment("config").toFileString();
    ConfigRoot configRoot = ConfigRootFactory.createConfigRoot(configURI, _sourceProfileInfo.getCellName(), _sourceProfileInfo.getNodeName(), null,
        null);
    // Takes the host name from the first ServerIndex in the node's serverindex.xml. If none is
    // found, getHostName fails here, and the exception is wrapped as a MigrationException in
    // createMigrationMarkerFile.
    ServerIndex index = (ServerIndex) this.locateResource(configRoot, 3, "serverindex.xml", ServerIndex.class);

    return index.getHostName();
  }

  /**
   * Loads the resource and returns the first content object whose class is resourceClass or a
   * subclass of it, or null if none matches. Any failure from getResource is rethrown as a
   * RuntimeException.
   */
  private Object locateResource(ConfigRoot configRoot, int type, String uri, Class resourceClass)
  {

    Resource resource = null;
    try
    {
      resource = configRoot.getResource(type, uri);
    }
    catch (Exception xcpt)
    {
      throw new RuntimeException(xcpt);
    }
    for (Iterator iterator = resource.getContents().iterator(); iterator.hasNext();)
    {

      Object obj = iterator.next();
      if (resourceClass.isAssignableFrom(obj.getClass()))
      {
        return obj;
      }
    }
    return null;
  }
}
