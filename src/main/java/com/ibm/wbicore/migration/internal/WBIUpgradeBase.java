package com.ibm.wbicore.migration.internal;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.common.Constants;
import com.ibm.wbicore.migration.common.FileUtilities;
import com.ibm.wbicore.migration.common.Invoker;
import com.ibm.wbicore.migration.common.ManageMigrationConfig;
import com.ibm.wbicore.migration.common.MigrationConfig;
import com.ibm.wbicore.migration.common.ProfileInfo;
import com.ibm.wbicore.migration.common.Utilities;
import com.ibm.wbicore.migration.common.Variables;
import com.ibm.wbicore.migration.common.xmlutil.XML;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.eclipse.emf.common.util.URI;

/**
 * WBIUpgradeBase
 * 
 * This abstract class provides the requisite utilities and methods for
 * migrating a previous version of WBI or BPM to the current version.
 * 
 * In its migrate() method it does the following:
 *      initialize(): sets the target WAS home and processes the command-line arguments
 *      checkPrereqs()
 *      prepareForMigration(): A noop implementation is provided here - sub-classes should
 *                             override if necessary. 
 *      invokeMigrationProcess(): only if getWASCommandName() is not null
 *      invokeAdditionalMigrationActions();
 *      invokeWBIProfileUpgrade(args);
 *      destroy(): a noop implementation is provided here - sub-classes should override if necessary.
 * 
 */

public abstract class WBIUpgradeBase {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";

    // Shared and instance variables 
    protected static ManageMigrationConfig manageConfiguration = new ManageMigrationConfig ();  
    /**
     * Static, so configuration and the source/target profile info below are shared by all
     * instances in the JVM; a second migration in the same JVM sees values left by the first.
     */
    protected static MigrationConfig config = new MigrationConfig();  
    protected boolean _isPre61Version = false;
    protected boolean _isTransformPath = false;
    protected String _defaultLogFileName = null;
    protected String _newLoggingDirectory = null;
    protected boolean _traceEnabled = false;
    protected String _traceString = null;
    protected String _args[] = null;
    protected Hashtable _argsHash = new Hashtable();
    protected boolean _isDBUG = false;
    protected boolean _ignorePrereqs = false;

    // Static Variables
    public static final String CLASSNAME = WBIUpgradeBase.class.getSimpleName();

    /**
     * Populated by sub-classes during argument processing; initialize only sets the target WAS
     * home.
     */
    protected static ProfileInfo _sourceProfileInfo = new ProfileInfo();
    protected static ProfileInfo _targetProfileInfo = new ProfileInfo();

    protected Variables variables = null;
    protected String antScriptOption = null;
    protected String currentCommandLogFile = null;
    
    /**
     * The single public entry point into the class. A number of protected methods
     * must be implemented by a sub-class in order to handle specific processing.
     * Sub-classes will override certain methods if they have specific processing
     * to perform. 
     * 
     * @throws MigrationException
     * @param args String array of command line arguments
     * @pre None
     * @post All migration actions have been performed
     */
    public void migrate(String[] args) throws MigrationException {
        try {
            // Core migration steps - perform in strict order. Individual step methods 
            // may be overridden by sub-classes, but any implementation should provide
            // equivalent functionality. The destroy method is last.

            // Perform migration utility-specific initializations, including
            // processing command-line arguments
            initialize(args);
            
            // Check that prerequisites have been met for this processing
            checkPrereqs();
            
            // Perform any actionable tasks required immediately prior to 
            // base migration. This step is just a place holder to provide 
            // a hook for migration utility-specific action
            prepareForMigration();

            // Perform core migration WASUpgrade step, if any required. May not be required if 
            // equivalent functionality is provided via alternative migration processing. Can be
            // overridden in sub-classes. Of all the steps, this is the only one where the sub-class
            // could elect to do nothing at all. If this is the case it should return null for
            // getWASCommandName.
            if (getWASCommandName() != null) {
                // getWASCommandName is called twice; it must return the same non-null value both
                // times.
                invokeMigrationProcess(getWASCommandName(), getMigrationArgsString());
            }

            // Perform any additional migration actions required following base migration
            // step. Still a necessary step if no base migration is performed.
            invokeAdditionalMigrationActions();

            // Run the WBI profile upgrade process
            invokeWBIProfileUpgrade(args);

            // Perform any cleanup necessary to leave a consistent state for server
            // This step will only implement functionality, if any is actually required, 
            // for specific utility sub-classes
            destroy();

            // Only reached when every step succeeded; no exiting trace is written on failure.
            MigrationLogger.exiting(CLASSNAME, "migrate");

        } catch (MigrationException me) {
            // MigrationExceptions are logged at SEVERE and rethrown unchanged; any other
            // Throwable, including Errors, is wrapped without being logged here, and destroy() is
            // skipped on every failure.
            MigrationLogger.logp(Level.SEVERE, CLASSNAME, "migrate", me.getMessage(), me);
            throw me;
        } catch (Throwable t) {
            throw new MigrationException(Messages.getMessage("WBIUpgradeBase.unexpected_error"), t);
        }
    }

    /*
     * Abstract base class methods
     */

    // All sub-classes must properly implement or return a String containing 
    // only whitespace to be displayed for the particular utility when initialized
    protected abstract String retrieveInitialMessage();

    // Method to perform additional actions specific to the migration utility
    // and required following a basic migration or as an alternative
    protected abstract void invokeAdditionalMigrationActions() throws MigrationException;

    // Method that executes the chained WBI migration utility
    protected abstract void invokeWBIProfileUpgrade(String[] args) throws MigrationException;
    
    /*
     * Default base class methods
     */

    // Provided to just provide a hook to do actions relating to prerequisite
    // checking. Sub-classes may override this method. 
    protected void checkPrereqs() throws MigrationException {
        // no-op
    }

    // Provided to perform any pre-migration tasks that can be overriden in any appropriate
    // sub-classes that elect to do this
    protected void prepareForMigration() throws MigrationException { }

    // Provide to do any post migration cleanup that is specific to a derived utility
    protected void destroy() {
        // no-op
    }

    // Methods can be invoked by sub-classes

    /**
     * Invoke the migration process. This method handles the WASUpgrade step and processes
     * error messages to look for successful command completion.
     * 
     * @throws MigrationException
     * @param commandName String the WASUpgrade command-line protion for this step
     * @param migArgString String corresponding to the command-line arguments for the command 
     * @pre None
     * @post Log file contains information for migration or error messages
     */
    protected void invokeMigrationProcess(String commandName, String migArgString)
    throws MigrationException { 
        
        MigrationLogger.logp(Level.INFO, CLASSNAME, "invokeMigrationProcess", 
                             "backupDirectoryRoot = " + _sourceProfileInfo.getBackupDirectoryRoot() +
                             "\n\tsourceProfileVersion = " + _sourceProfileInfo.getProfileWASVersion() +
                             "\n\t_newWebSphereHome = " + _targetProfileInfo.getWasHome()); 
        
        MigrationLogger.logp(Level.INFO, CLASSNAME, "invokeMigrationProcess", 
                "sourceProfileInfo" + _sourceProfileInfo.toString());

        MigrationLogger.logp(Level.INFO, CLASSNAME, "invokeMigrationProcess", 
                "targetProfileInfo" + _targetProfileInfo.toString());

        MigrationLogger.logp(Level.INFO, CLASSNAME, "invokeMigrationProcess", 
                             "commandName = " +  commandName); 

        // Determine the WASHome to use... if a transform path (WBI to BPM)
        // is being processed, _targetProfileInfo will be the WASHome.
        // If we are in a alternate processing path (non-transform)
        // then getWASHomeForAlternatePathCommand() supplies the WASHome to use.
        String wasHome = null;
        // On the transform path the target profile's WAS home is used; otherwise the sub-class
        // supplies it, so getWASHomeForAlternatePathCommand must not return null when
        // getWASCommandName is non-null.
        if (_isTransformPath) {
            wasHome = _targetProfileInfo.getWasHome();
        } else {
        	wasHome = getWASHomeForAlternatePathCommand();
        }
        
        MigrationLogger.logp(Level.INFO, CLASSNAME, "invokeMigrationProcess", 
                             "wasHome = " +  wasHome);
        
        // Identify the command to be executed
        URI wasUpgradeURI = URI.createFileURI(wasHome)
                                     .appendSegment("bin")
                                     .appendSegment(commandName + Utilities.fetchScriptExtension());
        
        // and build the command and argument strings
        String executableStr = new StringBuffer(FileUtilities.quotedFileName(wasUpgradeURI.toFileString()))
                                            .append(migArgString).toString();
        
        // The command line may carry credentials, so only the masked form is logged or shown.
        MigrationLogger.logp(Level.INFO, CLASSNAME, "invokeMigrationProcess", 
                             "executableStr = " +  Utilities.maskSensitiveFields(executableStr));        
        
        MigrationLogger.logp(Level.INFO, CLASSNAME, "invokeMigrationProcess", 
                             "currentCommandLogFile = " +  currentCommandLogFile);
        
        // Let the user know we're about to start and flush the log file
        String message = Messages.getFormattedMessage("WBIUpgradeBase.starting_base_WASUpgrade_migration", Utilities.maskSensitiveFields(executableStr));
        MigrationLogger.logp(Level.INFO, CLASSNAME, "invokeMigrationProcess", message);
        message = Messages.getFormattedMessage("WBIUpgradeBase.see_log_file", currentCommandLogFile);
        MigrationLogger.logp(Level.INFO, CLASSNAME, "invokeMigrationProcess", message);            
        
        // Flushing before exec makes the start and log-file messages visible before the external
        // command, which can run for a long time, begins writing.
        MigrationLogger.flush();
        
        // Issue the migration command
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The command's output is captured in memory so it can be scanned for message codes after
        // the process ends.
        int returnCode = new Invoker(bos).exec(executableStr);
        String outputText = bos.toString();
        
        MigrationLogger.logp(Level.FINE, CLASSNAME, "invokeMigrationProcess", 
                             "returnCode = " + returnCode + "[outputText = " + outputText + "]");          
        
        // General back-stop error handling: if the return code is non-zero
        // then the command can be assumed to have failed in its entirety. Quit
        // immediately.
        if (returnCode != 0) {
               String failureMessage = Messages.getFormattedMessage("WBIUpgradeBase.unsuccessful_base_migration_rc", 
                                new Object[] {"" + returnCode});
               throw new MigrationException(failureMessage);
        }
        
        // Additional error processing based on command output: certain error
        // messages herald an actual error in spite of an apparent success
        // return code from the migration command.
        else if ((outputText.indexOf("MIGR0286E") > 0) || 
                 (outputText.indexOf("MIGR0272E") > 0)) {
        	// A WASPost run on a non-managed target whose output has CWMCO0917I but no CWMCO0916I
        	// is reported with the node-migration failure message instead of the generic one;
        	// every other MIGR0286E/MIGR0272E case gets the generic base-migration message.
        	if (commandName.startsWith("WASPost") && !_targetProfileInfo.getProfileType().equals("managed") && outputText.indexOf("CWMCO0917I:") > 0&&  outputText.indexOf("CWMCO0916I:") < 0){
        		MigrationLogger.log(Level.SEVERE, Messages.getMessage("WBIUpgradeBase.base_migr_error_message_detected"));
        		MigrationLogger.log(Level.SEVERE, Messages.getMessage("migratenode.was.failed.error"));
                throw new MigrationException (Messages.getMessage("migratenode.was.failed.error")); 
        	}else{
        		throw new MigrationException (Messages.getMessage("WBIUpgradeBase.base_migr_error_message_detected")); 
        	}
        } else if (outputText.indexOf("WASX7022E") > 0) {
            throw new MigrationException (Messages.getMessage("WBIUpgradeBase.wsadmin_script_error_message_detected")); 
        } else if (outputText.indexOf("ADMU5503E") > 0) {
            throw new MigrationException (Messages.getMessage("WBIUpgradeBase.restore_config_error_message_detected")); 
        } else if(commandName.startsWith("WASPost") && outputText.indexOf("CWMCO0917I:") < 0){
        	MigrationLogger.log(Level.SEVERE, Messages.getMessage("migratenode.was.migration.error"));
            throw new MigrationException (Messages.getMessage("migratenode.was.migration.error")); 
        } else {
        	// In the absence of any other information we presume successful execution here
        	// and exit quietly
            MigrationLogger.logp(Level.INFO, CLASSNAME, "invokeMigrationProcess", 
                                 Messages.getMessage("WBIUpgradeBase.finishing_base_WAS_migration"));
            MigrationLogger.logp(Level.INFO, CLASSNAME, "invokeMigrationProcess", 
                                 Messages.getFormattedMessage("WBIUpgradeBase.see_log_file", currentCommandLogFile));            
            MigrationLogger.exiting(CLASSNAME, "invokeMigrationProcess");
            return;
        }
    }

    /**
     * Returns a string with a list of the augmentors for a given profile.
     * Augmentor string is formatted as [augmentor1][augmentor2]...
     * 
     * @param wasHome the location of the WebSphere Installation.
     * @param profName the name of the profile.
     * 
     * @return augmentorString String containing the augmentors for the given profile.
     * 
     * @throws MigrationException
     */
    protected String getAugmentors(String wasHome, String profName) throws MigrationException { 
        final String METHOD = "getAugmentors";
        
        MigrationLogger.entering(CLASSNAME, METHOD, "[wasHome=" + wasHome + "][profName=" + profName +"]");

        List augmentors = null;
        StringBuffer buff = new StringBuffer();
        
        try {
            // On z/OS the augmentors come from the registry file; elsewhere from the profile
            // registry API.
            if (Utilities.isZOS()) {
                augmentors = Utilities.getAugmentorsFromRegistryFile(wasHome, profName);
            } else {
                Profile profile = Utilities.getProfile(wasHome, profName);
                augmentors = Utilities.getAugmentors(profile);
            }
            
            Iterator iter = augmentors.iterator();
            while (iter.hasNext()) {
                String augmentor = (String) iter.next();
                // Any augmentor ending in "default" is collapsed to the single tag "[default]";
                // others are wrapped as-is, e.g. a, xdefault gives "[a][default]".
                if (augmentor.endsWith("default"))
                    buff.append("[default]");
                else
                    buff.append("[" + augmentor + "]");
                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "augmentors=" + buff.toString());
            }      
        } catch (Exception e) {
            // Every failure, including a null augmentor list, surfaces as a MigrationException
            // wrapping the cause.
            throw new MigrationException(e);
        }
        
        MigrationLogger.exiting(CLASSNAME, METHOD);
        return buff.toString();
    }

    /**
     * Perform upgrade specific initialization. This includes:
     * - setting the target WAS home from the migration server root system property
     * - displaying the utility's initial message
     * - processing the command-line arguments
     *  
     * @throws MigrationException if anything in the setup goes wrong such that the
     *                            migration upgrade process does not appear possible.
     */
    protected void initialize(String[] args) throws MigrationException { 
        // read the migration server root system property as the target WAS home
        String _newWebSphereHome= System.getProperty("com.ibm.websphere.migration.serverRoot");
        // The target WAS home comes only from this system property; if it is unset the target home
        // is null.
        _targetProfileInfo.setWasHome(_newWebSphereHome);
        MigrationLogger.log(Level.FINE,_targetProfileInfo.getWasHome());
        // The logger is usually not yet initialized here, so displayOutput sends this to standard
        // output.
        displayOutput (retrieveInitialMessage());
        
        // Do any utility-specific command-line argument processing
        processArgs(args);
        
        // Flush any output to the logger
        MigrationLogger.flush();
    
    }
    
    // Provided to subclasses if they need to initialize the logger, typically
    // after command-line parsing has been completed
    protected void initializeMigrationLogger () throws MigrationException {        
        // Logs go under <backupDirectoryRoot>/logs, so the backup directory root must already be
        // set from the arguments.
        _newLoggingDirectory = _sourceProfileInfo.getBackupDirectoryRoot() +
                          File.separator +
                          "logs";
        
        _defaultLogFileName = getCommandName();

        // compose the name including the profile name
        StringBuffer fileName = new StringBuffer(_defaultLogFileName);
        // The target profile name is preferred over the source name so that runs against different
        // targets sharing one backup get distinct log files; e.g. name "WBIPostUpgrade", target
        // "p1" gives "WBIPostUpgrade.p1.<date>".
        if (_targetProfileInfo.getProfileName() != null) {
        	// Since previous back-up may reside in the _sourceProfiles,append ._targetProfileInfo profile name to 
        	//differentiate the log file names
        	fileName.append(".").append(_targetProfileInfo.getProfileName());
        } else if (_sourceProfileInfo.getProfileName() != null) {  
            fileName.append(".").append(_sourceProfileInfo.getProfileName());
        }
               
        fileName.append(".").append(Utilities.getDateString());
        
        // and get the fully qualified file name
        String logFilePath = URI.createFileURI(_newLoggingDirectory)
                                         .appendSegment(fileName.toString()).toFileString();

        // A target profile name marks this as a migrate run and records the migrate log; without
        // one it is treated as a snapshot and records the snapshot log.
        if (_targetProfileInfo.getProfileName() != null) {
            config.setMigrateLog(logFilePath + ".log");
        } else {
            config.setSnapshotLog(logFilePath + ".log");
        }

        // Allow the user to specify their own trace file name        
        if (_argsHash.containsKey("-traceFile")) {
            // A -traceFile key present with a null value is ignored.
            String _traceFile = (String) _argsHash.get("-traceFile");
            if (_traceFile != null) {
                MigrationLogger.setTraceFile(_traceFile);
            }
        }
        
        // setup the primary log file for this utility.
        MigrationLogger.initialize(logFilePath, false);
        
        MigrationLogger.addSystemOutHandler();
        MigrationLogger.flush();
        // Printed directly to standard output so the log location is shown whatever handlers the
        // logger has.
        System.out.println (Messages.getFormattedMessage("WBIUpgradeBase.logger_initialized", new String [] {MigrationLogger.getLogFileName() }) );

    }
    
    // Abstract method provided for sub-classes so they may implement the mechanism
    // they use to identify the current command
    protected abstract String getCommandName();

    // Abstract method provided for sub-classes so they may implement the mechanism
    // they use to identify the command-line arguments for current command
    protected abstract String getMigrationArgsString() throws MigrationException;

    // Retrive the arguments for the alternate path command
    protected abstract String getArgsForAlternatePath() throws MigrationException;

    // Retrieve the WAS Command name
    // Returns the name of the WAS command. May or may not refer to an actual file
    // May return null if no WAS Command Name for the path / profile
    protected abstract String getWASCommandName();

    // Retrieve the WAS Home to use if processing down an alternate path rather that
    // through WASUpgrade steps
    protected abstract String getWASHomeForAlternatePathCommand();

    // Abstract method for subclasses to implement their formatted usage string to be displayed
    protected abstract String retrieveUsage();

    // This abstract method is implemented in subclasses to do anything 
    // specific to the utility in terms of command-line arguments.
    // This method is invoked from initialize()
    protected abstract void processArgs(String[] args) throws MigrationException;
    
    
    protected String[] getBaseArgs() {
        return _args;
    }
    
    /*
     * Utility methods 
     */
    
    protected String getWASProfileVersion(String WASDir) throws MigrationException {
        MigrationLogger.entering(CLASSNAME, "getProfileVersion", WASDir);
        String version = null;
        
        try {
            version = Utilities.getWASProductVersion(WASDir);
        } catch (Exception e) {
            // The underlying cause is dropped; only this message key is carried.
            throw new MigrationException ("WBIUpgradeBase.could_not_get_version");
        }
        
        MigrationLogger.exiting(CLASSNAME, "getProfileVersion", version);
        return version;
    }

    protected String getWBIProfileVersion(String WBIDir) throws MigrationException {
        MigrationLogger.entering(CLASSNAME, "getProfileVersion", WBIDir);
        String version = null;
        
        try {
            version = Utilities.getWBIProductVersion(WBIDir);
        } catch (Exception e) {
            throw new MigrationException ("WBIUpgradeBase.could_not_get_version");
        }
        
        MigrationLogger.exiting(CLASSNAME, "getProfileVersion", version);
        return version;
    }
    
    // Calls the overloaded displayOutput() method - this one is a convenience method
    protected void displayOutput (String msg) {
        displayOutput (msg, Level.INFO);
    }
    
    protected void displayOutput (String msg, Level level) {
        // Before the logger is set up, output goes to standard output so early messages are not
        // lost.
        if (MigrationLogger.isInitialized()) {
            MigrationLogger.log(level, msg);
        } else {
            System.out.println(msg);
        }
    }

    protected void displayFailure() {
        displayOutput (Messages.getMessage("WBIUpgradeBase.migration_failed"));
    }
    
    protected static String copyright(String toolName) {
        StringBuffer buf = new StringBuffer();
        buf.append("IBM Business Process Management, Release 7.5" + Constants.NL);
        buf.append(toolName + Constants.NL);
        buf.append("Copyright IBM Corp., 2009" + Constants.NL );
        buf.append(Constants.NL);
        return buf.toString();
    }

    /**
     * Retrieves WAS_INSTALL_ROOT from the cells's variables.xml
     * Caller is responsible for identifying the profile
     * 
     * @param profileDirectory  the normalized profile directory 
     * 
     * @return the WAS_INSTALL_ROOT in the profile directory, or null if it cannot be determined
     * 
     * @pre valid profileDirectory
     * @post WAS_INSTALL_ROOT returned
     *  
     * @throws MigrationException
     */
    protected String getWASHomeFromProperties(String profileDirectory) throws MigrationException {
        MigrationLogger.entering(CLASSNAME, "getWBIHomeFromProperties", profileDirectory);
        String wasHome = null;
        
        try {                
            variables = new Variables ();
            String filePath;
            // The normalized directory is only used to find the cell name; the cell path below is
            // built from the original profileDirectory.
            filePath = Utilities.normalizedDirectory(profileDirectory);
            if (filePath == null) {
                throw new MigrationException (Messages.getMessage("WBIUpgradeBase.cannot_determine_WASHOME"));
            }
                
            File file = new File(filePath);
            
            String cellName = Utilities.getCellName (file);
            
            // Our profile directory can contain variables.xml files from multiple (sibling) cells
            // So, set the file object to the correct cell specific directory
            file = new File (new File (new File (profileDirectory, "config"), "cells"), cellName);
            ArrayList variableFiles = FileUtilities.getFilesWithNameFromGivenDirectory("variables.xml", file);
                    
            Iterator iter = variableFiles.iterator();
            while (iter.hasNext()) {
                variables.addFile (((File) iter.next()).getAbsolutePath());
            }

            // We may have two files for every variable, one with values for the 
            // appserver scope and one with values for the nodeagent or dmgr scope 
            // So overwite appserver values for the server name
            variables.put("CELL", cellName);
            
            String nodeName = Utilities.getSetupCmdLineNodeName(profileDirectory);      
            variables.put("NODE", nodeName);
    
            // now find the servername by going directly to the file
            File nodeDir  = new File (new File (file, "nodes"), nodeName);
            file = new File (nodeDir, "servers");
            File[] files = file.listFiles();
            File serverDir = null;
            File serverXML = null;
            // Takes the first server directory that has a server.xml; with none found, serverXML
            // stays null or holds a missing file and the parse below fails.
            for (int i=0; i < files.length; i++) {
                serverDir = files[i];
                if (serverDir.isDirectory()) {
                    serverXML = new File (serverDir, "server.xml");
                    if (serverXML.exists()) break;
                }
            }
    
            // open the server xml
            XML xml = new XML (serverXML.getAbsolutePath());
            // The server name is taken from the parent of the first element matching .//name in
            // server.xml.
            XML [] foundAttNodes = xml.get(".//name");
            XML foundAtt = foundAttNodes [0];
            XML parentNode = foundAtt.getParent();
            String serverName = parentNode.getString("name");
    
            // put the server name into the variables hashtable    
            variables.put("SERVER", serverName);
    
            // Return the value for WAS_INSTALL_ROOT
            wasHome = variables.getProperty("WAS_INSTALL_ROOT");
        } catch (Exception e) {
            // Any failure here is printed rather than thrown, so the method returns null; callers
            // must check for null.
            e.printStackTrace();
        }
        
        MigrationLogger.exiting(CLASSNAME, "getWBIHomeFromProperties", wasHome);
        return wasHome;
    }

    protected boolean validateParams (String[] args, String[] validArgs) throws MigrationException {
        // Returns true only if Utilities.validateParams does not throw; invalid arguments surface
        // as that exception.
        Utilities.validateParams(args, validArgs);
        return true;
    }

}
