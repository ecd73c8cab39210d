package com.ibm.wbicore.migration.internal;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.common.Constants;
import com.ibm.wbicore.migration.common.FileUtilities;
import com.ibm.wbicore.migration.common.ProfileHelper;
import com.ibm.wbicore.migration.common.Utilities;
import com.ibm.wbicore.migration.common.Variables;
import com.ibm.wbicore.migration.common.ZipUtilities;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;
import java.util.logging.Level;

public class WBIPreUpgrade extends WBIUpgradeBase
{
	//--------------------------------------------------------------------------
	//  Constants
	//--------------------------------------------------------------------------
	/** string containing copyright information */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";
	
	/*
	 * Class name for logging
	 */
	public static final String CLASSNAME = WBIPreUpgrade.class.getSimpleName();

	
	
	/**
	 * Entry point for the command line. Any MigrationException is shown to the user, logged, and
	 * ends the process with exit status 1. A normal return leaves the exit status to the JVM.
	 */
	public static void main(String[] args)
	{
		final String METHOD = "main(String[] args)";
		
		WBIPreUpgrade upgrade = new WBIPreUpgrade();
		try
		{
			upgrade.validateParams(args, com.ibm.wbicore.migration.common.Constants.VALID_PARAMS_PREUPGRADE);

			upgrade.migrate(args);
			
			MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, Messages.getMessage("preupgrade.success"));
			
		} 
		catch (MigrationException e)
		{
			upgrade.displayOutput(e.getLocalizedMessage());
			
			MigrationLogger.logp(Level.ALL, CLASSNAME, METHOD, e.getMessage(), e);
			
			upgrade.displayFailure();
			
			System.exit(1);			
		}	
	}
	
	
	@Override
	protected boolean validateParams(String[] args, String[] validArgs) throws MigrationException
	{
		// The base class checks the arguments first. The checks below then expect at least two
		// positional arguments: the backup directory and, depending on platform, the install root
		// or profile directory.
		super.validateParams(args, validArgs);
		
		if (args == null || args.length < 2)
		{
			String msg = Messages.getMessage("upgrade.incorrect_usage") + Constants.NL + retrieveUsage();
			throw new MigrationException(msg);
		}
		
		StringBuffer tempArgs = new StringBuffer();

		// Scanning starts at index 2 because indexes 0 and 1 are the positional arguments, which
		// processArgs reads directly.
		for (int i=2;i<args.length;i++)
		{
			// A dash-prefixed token followed by a token without a dash is treated as a name/value
			// pair. Neither the last token nor a token followed by another flag can take a value.
			if (i < (args.length-1) && args[i].startsWith("-") && !args[i+1].startsWith("-"))
			{
				// check for invalid arguments
				if (args[i].toUpperCase().startsWith("-DBUG"))
				{
					String msg = Messages.getFormattedMessage("ValidateParams.invalid_syntax", tempArgs.toString());
					throw new MigrationException(msg);
				}
				
				// The post-increment stores args[i] as the key and args[i+1] as the value. It also
				// advances i past the value so the loop does not read the value as a flag. For
				// "-username u" the entry is -username -> u.
				_argsHash.put(args[i++], args[i]);
			}
			else
			{
				if (args[i].toUpperCase().startsWith("-DBUG"))
				{
					// The key is stored upper-cased so that processArgs finds it under "-DBUG"
					// whatever case the user typed. A flag like this is stored with an empty
					// value.
					_argsHash.put(args[i].toUpperCase(), "");
				}
				else
				{
					// Any other lone token, such as a flag with no value or a stray value, is
					// rejected.
					String msg = Messages.getFormattedMessage("ValidateParams.invalid_syntax_no_value", args[i]);
					throw new MigrationException(msg);
				}
			}
		}

		return true;
	}
	

	@Override
	protected void processArgs(String[] args) throws MigrationException
	{
		final String METHOD = "processArgs";

		// getBaseArgs and the alternate path builder read the raw arguments from here, not from
		// the parsed hash.
		this._args = args;
		
		if (this._argsHash.containsKey("-DBUG"))
			this._isDBUG = true;
		
		// The backup directory must exist before the logger is initialized, because the log is
		// written beneath it. Do not reorder these steps.
		_sourceProfileInfo.setBackupDirectoryRoot(args[0]);
		createBackupDir(_sourceProfileInfo.getBackupDirectoryRoot());
		
		// now that we know where our backup directory is, we can initialize logging
		initializeMigrationLogger();
		MigrationLogger.setLogLevel(Level.ALL);
		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, Constants.NL + retrieveInitialMessage());
		
		if (Utilities.isI5OS())
		{
			// On i5/OS the second positional argument is a profile directory, not an install root.
			// The install root is derived from it in getSourceProfileInfo.
			_sourceProfileInfo.setProfileDirectory(args[1]);
			_sourceProfileInfo.setOSName("i5/OS");
			
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "i5/OS: profileDirectory = [" + _sourceProfileInfo.getProfileDirectory() + "]");
		}
		else
		{
			_sourceProfileInfo.setWasHome(args[1]);
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "sourceWASHome = [" + _sourceProfileInfo.getWasHome() + "]");
		}
		
		Utilities.printArgs(args);

		// determine the source versions (and on i5OS the install root)
		getSourceProfileInfo();

		// if an old profile name is provided, use it; otherwise, let the tool use
		// the default old profile name
		String sourceProfName = null;

		if (Utilities.isI5OS())
		{
			// in i5OS, no -oldProfile is allowed
			if (_argsHash.containsKey("-oldProfile"))
			{
				throw new MigrationException(Messages.getFormattedMessage("WBIPreUpgrade.incorrect_usage", "-oldProfile"));
			}
			
			ProfileHelper ph = null;
			try 
			{
				ph = ProfileHelper.getProfileByLocation(_sourceProfileInfo.getWasHome(), _sourceProfileInfo.getProfileDirectory());
			}
			catch (Exception e) 
			{
				throw new MigrationException(Messages.getFormattedMessage("WBIPreUpgrade.invalid_profile_directory", _sourceProfileInfo.getProfileDirectory()), e);
			}
			
			if (ph == null)
			{
				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "getProfileByLocation returned null");
				throw new MigrationException(Messages.getFormattedMessage("WBIPreUpgrade.invalid_profile_directory", _sourceProfileInfo.getProfileDirectory()));
			}

			sourceProfName = ph.getName();
		}
		else
		{
			if (!_argsHash.containsKey("-oldProfile"))
			{
				if (Utilities.isZOS())
				{
					// On z/OS, if no -oldProfile is given, the profile name "default" is used
					// without querying the registry.
					sourceProfName = "default";
				}
				else
				{
					String oldRoot = Utilities.getCanonicalPath(new File(_sourceProfileInfo.getWasHome()));
					// A null name asks for the default profile of this install root. If none is
					// found, the run fails.
					com.ibm.wsspi.profile.registry.Profile oldProfile = Utilities.getProfile(oldRoot, null);

					if (oldProfile == null)
						throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.no_default_profile", oldRoot));
	
					sourceProfName = oldProfile.getName();
				}
			}
			else
				sourceProfName = (String)this._argsHash.get("-oldProfile");
		}

		setSourceProfileDetails(sourceProfName);
	}


	/**
	 * Sets the name, profile directory, cell, node, augmentors, security and profile and node
	 * types of the named source profile.
	 * @throws MigrationException
	 */
	protected void setSourceProfileDetails(String sourceProfName)
	throws MigrationException
	{
		final String METHOD = "setSourceProfileDetails";

		_sourceProfileInfo.setProfileName(sourceProfName);

		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "sourceProfileName = " + _sourceProfileInfo.getProfileName());

		String oldRoot = Utilities.getCanonicalPath(new File(_sourceProfileInfo.getWasHome()));
		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "get source profile info from " + oldRoot);
		// This looks up the named profile, not the default one, to read its template and node
		// type. It comes before the lookups below, which fail on a profile the registry lacks.
		com.ibm.wsspi.profile.registry.Profile oldProfile = Utilities.getProfile(oldRoot, _sourceProfileInfo.getProfileName());

		if (oldProfile == null)
			throw new MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.no_default_profile", oldRoot));
		
		
		// get augmentors for this profile
		_sourceProfileInfo.setAugmentors(getAugmentors(_sourceProfileInfo.getWasHome(), _sourceProfileInfo.getProfileName()));
		
		
		// if we are running against a secured source profile, we must get the username and password
		_sourceProfileInfo.setSecure(Utilities.isSourceWBISecurityOn(_sourceProfileInfo, _sourceProfileInfo.getWasHome()));
		
		// Credentials are copied from the hash only when the source is secured. They may be null
		// if the user did not supply them.
		if (_sourceProfileInfo.isSecure())
		{
			String user = (String)this._argsHash.get("-username");
			String pw = (String)this._argsHash.get("-password");
			
			_sourceProfileInfo.setPassword(pw);
			_sourceProfileInfo.setUserName(user);
			
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "isSourceWBISecurityOn = true");
		}
		else
		{
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "isSourceWBISecurityOn = false");
		}
		
		
		// determine the profile directory from the profile name
		String profileDirectory = Utilities.getProfileDirectoryByName(_sourceProfileInfo.getWasHome(), _sourceProfileInfo.getProfileName());
		
		_sourceProfileInfo.setProfileDirectory(profileDirectory);
		File sourceProfileDir = new File(_sourceProfileInfo.getProfileDirectory());

		// get cell name
		String cellName = Utilities.getCellName(sourceProfileDir);
		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "cell name = " + cellName);
		_sourceProfileInfo.setCellName(cellName);


		// get node name
		String nodeName = Utilities.getSetupCmdLineNodeName(_sourceProfileInfo.getProfileDirectory());
		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "nodename = " + nodeName);
		_sourceProfileInfo.setNodeName(nodeName);

		
		// set profile type and node type
		// The profile type is the name of the template the profile was created from.
		_sourceProfileInfo.setProfileType(oldProfile.getTemplate().getName());
		
		// set node type
		ProfileHelper ph = new ProfileHelper(oldProfile);
		_sourceProfileInfo.setNodeType(ph.getNodeType());
	}


	@Override
	protected String retrieveInitialMessage()
	{
		return copyright("Product Upgrade PreUpgrade tool"); //$NON-NLS-1$
	}


	@Override
	protected String retrieveUsage()
	{
		StringBuffer buf = new StringBuffer();
		
		buf.append(Messages.getMessage("usage.pre.line1") + Constants.NL);
		
		if (Utilities.isI5OS())
		{
			buf.append(Messages.getMessage("usage.header3") + Constants.NL);
			buf.append("\t" + Messages.getMessage("usage.pre.line2") + Constants.NL);
			buf.append("\t" + Messages.getMessage("usage.pre.line6") + Constants.NL);
			buf.append("\t" + Messages.getMessage("usage.line2") + Constants.NL);
			buf.append("\t" + Messages.getMessage("usage.line3") + Constants.NL);
			buf.append("\t" + Messages.getMessage("usage.line4") + Constants.NL);
		}
		else
		{
			buf.append(Messages.getMessage("usage.header2") + Constants.NL);
			buf.append("\t" + Messages.getMessage("usage.pre.line2") + Constants.NL);
			buf.append("\t" + Messages.getMessage("usage.pre.line3") + Constants.NL);
			buf.append("\t" + Messages.getMessage("usage.pre.line7") + Constants.NL);
			buf.append("\t" + Messages.getMessage("usage.line4") + Constants.NL);
		}
		
		return buf.toString();
	}


	/**
	 * Create/verify backup directory for a backup of the administrative
	 * configuration, application configuration, I/O files, and any other
	 * information needed for reinserting deltas into the new install.
	 * @param backupDir
	 * @return String backupDirAbsolutePath - the absolute path of the
	 * backup directory
	 */
	protected String createBackupDir(String backupDir)
	throws MigrationException
	{
		MigrationLogger.entering(CLASSNAME, "createBackupDir", backupDir);

		File backupDirFile = new File(backupDir);
		// The logs subdirectory is part of the layout the tool expects, so both directories are
		// checked and created.
		File logsDirFile = new File(backupDir + File.separator + "logs");

		if (backupDirFile.exists() && backupDirFile.isDirectory()
		&&  logsDirFile.exists() && logsDirFile.isDirectory())
		{
			// If both directories already exist, the method returns early and the exiting trace is
			// not written.
			return backupDirFile.getAbsolutePath();
		}

		try
		{
			// mkdirs also creates missing parent directories. A path that exists but is a file
			// causes no creation attempt here.
			if ( (!backupDirFile.exists()) && (!backupDirFile.mkdirs()) )
			{
				throw new MigrationException(Messages.getMessage("WBIUpgradeBase.could_not_create_backupdir"));
			}
			if ( (!logsDirFile.exists()) && (!logsDirFile.mkdirs()) )
			{
				throw new MigrationException(Messages.getMessage("WBIUpgradeBase.could_not_create_logsbackupdir"));
			}
		} 
		catch (SecurityException e)
		{
			throw new MigrationException(Messages.getMessage("WBIUpgradeBase.could_not_create_backupdir"));
		}

		MigrationLogger.exiting(CLASSNAME, "createBackupDir", backupDirFile.getAbsolutePath());

		return backupDirFile.getAbsolutePath();
	}
	
	
	@Override
	protected String getCommandName()
	{
		return "WBIPreUpgrade";
	}

	
	@Override
	protected String getWASCommandName()
	{
		// The transform path delegates to WASPreUpgrade. The other path uses backupConfig, with
		// arguments built in getArgsForAlternatePath.
		if (Utilities.isTransformPath(_sourceProfileInfo.getProfileWASVersion()))
			return "WASPreUpgrade";
		else
			return "backupConfig";
	}
	
	
	@Override
	protected String getWASHomeForAlternatePathCommand()
	{
		return _sourceProfileInfo.getWasHome();
	}
	
	
	@Override 
	protected void invokeWBIProfileUpgrade(String[] args)
	throws MigrationException
	{
		//NO-OP
	}
	
	
	
	/**
	 * Based on the passed in args, we will build another String array
	 * that provides us with a set of args for the WASPreUpgrade command.
	 * This will also set the values for -username and -password so we don't
	 * have to process the argsHash.
	 */
	@Override
	protected String[] getBaseArgs()
	{
		// Returns the raw arguments without -DBUG, matched in any case. As a side effect it
		// records the values that follow -username and -password.
		MigrationLogger.entering(CLASSNAME, "getBaseArgs");

		LinkedList filteredList = new LinkedList(Arrays.asList(_args));
		Iterator it = filteredList.iterator();
		
		while(it.hasNext()) 
		{
			String argName = (String) it.next();
			if ("-DBUG".equals(argName.toUpperCase())) 
			{
				it.remove();
			}
			if ("-username".equals(argName) && it.hasNext())
			{
				// Calling next() here consumes the value, so a password that happens to equal a
				// flag name is never tested as a flag.
				_sourceProfileInfo.setUserName((String) it.next());
			}
			if ("-password".equals(argName) && it.hasNext())
			{
				_sourceProfileInfo.setPassword((String) it.next());
			}
		}
		
		MigrationLogger.exiting(CLASSNAME, "getBaseArgs");

		return (String [])filteredList.toArray(new String[filteredList.size()]);
	}

	
	
	@Override
	protected String getMigrationArgsString()
	throws MigrationException
	{
		final String METHOD = "getMigrationArgsString";

		MigrationLogger.entering(CLASSNAME, METHOD);

		String argString = null;
		
		// Example: a backup root of /bk and a profile named p1 give /bk/profiles/p1. The alternate
		// path places the zip and config copy here.
		String profileBackupDir = _sourceProfileInfo.getBackupDirectoryRoot() + File.separator + "profiles" + File.separator + _sourceProfileInfo.getProfileName();
		_sourceProfileInfo.setProfileBackupDirectory(profileBackupDir);
		
		
		// transformation path
		if (_isTransformPath)
		{
			StringBuffer argStringBuffer = new StringBuffer();

			String [] argsList = getBaseArgs();
			boolean hasTraceFile = false;
			boolean hasTraceString = false;

			for(int index = 0; index < argsList.length; index++)
			{
				// Every token is quoted individually, so paths with spaces survive when the string
				// is later split into a command line.
				argStringBuffer.append(" ").append(FileUtilities.quotedFileName(argsList[index]));
				
				if ("-traceFile".equalsIgnoreCase(argsList[index]))
				{
					hasTraceFile = true;
				}
				else if ("-traceString".equalsIgnoreCase(argsList[index]))
				{
					hasTraceString = true;
				}
			}

			// if -traceString is not specified we will add -traceString "*=off"
			if (!hasTraceString)
			{
				// When the user gives no trace string, tracing is explicitly turned off for
				// WASPreUpgrade.
				argStringBuffer.append(" ").append("-traceString");
				argStringBuffer.append(" ").append("\"*=off\"");
			}

			// if -traceFile is not specified we will add -traceFile "logFile"
			if (! hasTraceFile)
			{
				argStringBuffer.append(" ").append("-traceFile");
				// The default trace file goes under the backup logs directory and is stamped with
				// the current date string, so repeated runs do not overwrite each other.
				argStringBuffer.append(" ").append(FileUtilities.quotedFileName(_sourceProfileInfo.getBackupDirectoryRoot() + File.separator + "logs" + File.separator + "WASPreUpgrade." + Utilities.getDateString() + ".trace"));
			}


			// The literal <TIMESTAMP> placeholder is stored as is; this string is not an actual
			// file path yet.
			currentCommandLogFile = _sourceProfileInfo.getBackupDirectoryRoot() + File.separator + "WASPreUpgrade.<TIMESTAMP>." + "log";
			argString = argStringBuffer.toString();
		}
		// else it's an alternate path
		else
		{
			argString = getArgsForAlternatePath();
		}
		
		
		// Arguments may contain the password, so only the masked form is logged.
		MigrationLogger.exiting(CLASSNAME, METHOD, Utilities.maskSensitiveFields(argString));
		return argString;
	}

	
	
	/**
	 * Called from getMigrationArgsString() when we are in the alternate path.  
	 * By default strip out -profileName
	 */
	@Override
	protected String getArgsForAlternatePath()
	throws MigrationException
	{
		final String METHOD = "getArgsForAlternatePath()";
		MigrationLogger.entering(CLASSNAME, METHOD);

		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Creating newBackupDir [" + _sourceProfileInfo.getProfileBackupDirectory() + "]");
		

		// get info
		String backupFileZip = null;

		try
		{
			// Create subdirectory for the profile
			File profDir = FileUtilities.createDirectory(new File(_sourceProfileInfo.getProfileBackupDirectory()));  //$NON-NLS-1$ 

			// determine zip file name
			backupFileZip = profDir.getAbsolutePath() + File.separator + _sourceProfileInfo.getProfileName() + ".zip";

			// update object attributes
			_sourceProfileInfo.setProfileBackupZipFile(backupFileZip);
			
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "backupFileZip= [" + backupFileZip + "]");
		}
		catch(Exception e)
		{
			throw new MigrationException(e);
		}


		// we will need to scan for -traceFile and output a warning message if it was
		// specified.
		String traceFile = null;

		// This list starts from getBaseArgs, so -DBUG is already gone and the credential values
		// are already captured.
		LinkedList alternateList = new LinkedList(Arrays.asList(getBaseArgs()));
		Iterator it = alternateList.iterator();

		while(it.hasNext())
		{
			String argName = (String) it.next();

			// In each of these branches the flag and the token after it are removed together. A
			// value is expected to follow the flag, except for -traceEnabled, which is checked
			// with hasNext.
			// -oldProfile, -machineChange and -workspaceRoot are options of this tool, not of backupConfig
			if ("-profileName".equals(argName) || "-oldProfile".equals(argName) || "-machineChange".equals(argName) || "-workspaceRoot".equals(argName))
			{
				// remove this arg and its value
				it.remove();
				it.next();
				it.remove();
			}
			else if ("-zWAS".equals(argName))
			{
				// remove this arg and its value
				it.remove();
				it.next();
				it.remove();
			}
			else if ("-traceFile".equals(argName))
			{
				// remove this arg and its value after we get it
				it.remove();
				// The trace file is not passed on. It is only reported as ignored, and output goes
				// to the migration log instead.
				traceFile = (String)it.next();
				it.remove();
			}
			else if ("-summaryLogName".equals(argName))
			{
				// remove this arg and its value
				it.remove();
				it.next();
				it.remove();
			}
			else if ("-replacePorts".equals(argName))
			{
				// just remove them
				it.remove();
			}
			else if ("-DBUG".equals(argName))
			{
				// just remove them
				it.remove();
			}
			else if ("-traceString".equals(argName)) 
			{
				//Remove this arg as -trace is passed instead.
				it.remove();
				it.next();
				it.remove();
				
				// -traceString is replaced by a single -trace flag, which is appended after the
				// loop.
				_traceEnabled = true;
			}
			else if ("-traceEnabled".equals(argName)) 
			{
				//Remove this arg and its value.
				it.remove();
				if (it.hasNext()) 
				{
					it.next();
					it.remove();
				}
			}
		}


		// if we had a -traceFile issue a warning
		if (traceFile != null)
		{
			MigrationLogger.logp(Level.WARNING, CLASSNAME, METHOD, Messages.getFormattedMessage("traceFile.ignored", new Object[] {traceFile, MigrationLogger.getLogFileName()}));
		}
		
		
		if (_traceEnabled) 
		{
			alternateList.addLast("-trace");
		}


		// remove the first two elements - the backup directory and the source install root
		alternateList.removeFirst();
		alternateList.removeFirst();

		// determine the CommandLog and logFile
		StringBuffer logFilePath = new StringBuffer(_sourceProfileInfo.getBackupDirectoryRoot() + File.separator + "logs" + File.separator + "backupConfig");

		// now that we have the profile comprehension, we need -profileName on the
		// args collection for this command.  we also need -logfile for
		// backupConfig so add it as well with the correct filename.
		logFilePath.append(".").append(_sourceProfileInfo.getProfileName()).append(".").append(Utilities.getDateString()).append(".").append("log");
		// Because addFirst prepends, these calls run in reverse order. The final order is: zip
		// file, -profileName, name, -logfile, log path, then the remaining user options.
		alternateList.addFirst(FileUtilities.quotedFileName(logFilePath.toString()));
		
		alternateList.addFirst(FileUtilities.quotedFileName("-logfile"));
		// The unquoted path is kept so that the caller can locate the log file of the command.
		currentCommandLogFile = logFilePath.toString();

		// add additional flags to alternate list
		alternateList.addFirst(FileUtilities.quotedFileName(_sourceProfileInfo.getProfileName()));
		alternateList.addFirst(FileUtilities.quotedFileName("-profileName"));
		alternateList.addFirst(FileUtilities.quotedFileName(backupFileZip));


		StringBuffer argStringBuffer = new StringBuffer();
		String [] argsList = (String [])alternateList.toArray(new String[alternateList.size()]);

		for(int index = 0; index < argsList.length; index++)
		{
			argStringBuffer.append(" ").append(FileUtilities.quotedFileName(argsList[index]));
		}

		MigrationLogger.exiting(CLASSNAME, METHOD, Utilities.maskSensitiveFields(argStringBuffer.toString()));
		return argStringBuffer.toString();
	}

	
	
	/**
	 * Sets relevant properties of the source configuration
	 * @throws MigrationException
	 */
	protected void getSourceProfileInfo()
	throws MigrationException
	{
		final String METHOD = "getSourceProfileInfo";

		MigrationLogger.entering(CLASSNAME, METHOD);
		
		if (Utilities.isI5OS())
		{
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "i50S is found");

			String sourceWASHome = getWASHomeFromProperties(_sourceProfileInfo.getProfileDirectory());

			// The error message is built from sourceWASHome, which is null on this branch.
			if (sourceWASHome == null)
				throw new MigrationException(Messages.getFormattedMessage("WBIPreUpgrade.invalid_profile_directory", sourceWASHome));

			_sourceProfileInfo.setWasHome(sourceWASHome);

			// determine and set values for profileWASVersion and profileWBIVersion
			_sourceProfileInfo.setProfileWASVersion(getWASProfileVersion(_sourceProfileInfo.getWasHome()));
			_isTransformPath = Utilities.isTransformPath(_sourceProfileInfo.getProfileWASVersion());
			_sourceProfileInfo.setProfileWBIVersion(getWBIProfileVersion(_sourceProfileInfo.getWasHome()));

			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "i5OS: sourceWASHome = [" + _sourceProfileInfo.getWasHome() + "]");
		}
		else
		{
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "sourceWASHome = [" + _sourceProfileInfo.getWasHome() + "]");

			_sourceProfileInfo.setProfileWASVersion(getWASProfileVersion(_sourceProfileInfo.getWasHome()));
			_sourceProfileInfo.setProfileWBIVersion(getWBIProfileVersion(_sourceProfileInfo.getWasHome()));

			// Without a WAS version, the choice between transform path and alternate path cannot
			// be made, so the run stops.
			if (null == _sourceProfileInfo.getProfileWASVersion() || "".equals(_sourceProfileInfo.getProfileWASVersion()))
				throw new MigrationException(Messages.getMessage("WBIPreUpgrade.cannot_determine_profile_version"));

			// determine if we have the Transformation Path
			_isTransformPath = Utilities.isTransformPath(_sourceProfileInfo.getProfileWASVersion());

			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "sourceProfileVersion = " + _sourceProfileInfo.getProfileWASVersion());
		}

		MigrationLogger.exiting(CLASSNAME, METHOD);
	}
	
	
	
	/**
	 * Obtains the wbi install root from a profile directory.
	 * @param profileDirectory
	 * @throws MigrationException 
	 */
	protected String getWBIHomeFromProfileDirectory(String profileDirectory)
	throws MigrationException
	{
		MigrationLogger.entering(CLASSNAME, "getWBIHomeFromProfileDirectory", profileDirectory);

		String wbiHome = null;
		String filePath = Utilities.normalizedDirectory(profileDirectory);
		
		if (filePath != null)
		{
			filePath += File.separator + "properties" + File.separator + "wbiserver.properties";
				
			wbiHome = Utilities.getValueFromPropertiesFile(filePath, "templatePath");
			// This keeps everything before "profileTemplates" and drops the separator just before
			// it. For example, /opt/wbi/profileTemplates/default gives /opt/wbi. The code assumes
			// templatePath contains that segment.
			wbiHome = wbiHome.substring(0, wbiHome.indexOf("profileTemplates")-1);
	
			MigrationLogger.exiting(CLASSNAME, "getWBIHomeFromProfileDirectory", wbiHome);

			return wbiHome;
		}
		else
		{
			throw new MigrationException(Messages.getMessage("WBIUpgradeBase.cannot_determine_WASHOME"));
		}
	}
	
	
	/**
	 * Backs up the source configuration on the alternate path and serializes
	 * the source profile information.
	 * @throws MigrationException 
	 */
	@Override 
	protected void invokeAdditionalMigrationActions()
	throws MigrationException
	{
		final String METHOD = "invokeAdditionalMigrationActions";
		MigrationLogger.entering(CLASSNAME, "invokeAdditionalMigrationActions");
		
		if (!_isTransformPath)
		{
			String backupFileFullName = _sourceProfileInfo.getProfileBackupZipFile();
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "backupFileFullName = [" + backupFileFullName + "]");
			
			try 
			{
				String sourceWasHome = _sourceProfileInfo.getWasHome();
				// The profile backup directory is the parent of the zip file. Example:
				// /bk/profiles/p1/p1.zip gives /bk/profiles/p1.
				String profileBackupDir = backupFileFullName.substring(0, backupFileFullName.lastIndexOf(File.separator));
				File zipFile = new File(backupFileFullName);
				
				// The zip is produced by the backupConfig command run earlier. If it is missing,
				// that step failed.
				if (!zipFile.exists()) {
					throw new MigrationException(Messages.getFormattedMessage("cannot_find_file", profileBackupDir));
				}
				
				File configDir = FileUtilities.createDirectory(new File(profileBackupDir, "config"));
				
				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "creating properties directory = [" + configDir.getAbsolutePath() + "]");

				ZipUtilities.unzipFilesIntoDirectory(backupFileFullName, configDir.getAbsolutePath());
				
				String profileDirectory = Utilities.getProfileDirectoryByName(sourceWasHome, _sourceProfileInfo.getProfileName());
				
				_sourceProfileInfo.setProfileDirectory(profileDirectory);
				
				File wsbackupDir = FileUtilities.createDirectory(new File(_sourceProfileInfo.getBackupDirectoryRoot(), "websphere_backup"));
				String wasBackupDir = wsbackupDir.getAbsolutePath();

				Vector sourceParams = new Vector();
				sourceParams.add(0, sourceWasHome);
				sourceParams.add(1, _sourceProfileInfo.getProfileDirectory());
				
				Vector targetParams = new Vector();
				targetParams.add(0, wasBackupDir);
				targetParams.add(1, _sourceProfileInfo.getProfileBackupDirectory());
				
				if (this.variables == null)
				{
					// This call is made for its side effect of populating this.variables, which
					// collectDynamicFiles needs. Its return value is not used.
					this.getWASHomeFromProperties(_sourceProfileInfo.getProfileDirectory());
				}
				
				HashSet dynamicFiles = FileUtilities.collectDynamicFiles(_sourceProfileInfo.getWasHome(), _sourceProfileInfo.getProfileDirectory(), this.variables);
				_sourceProfileInfo.setDynamicFiles(dynamicFiles);
				
				String action = null;
				
				if ((!_sourceProfileInfo.getAugmentors().contains("wbmonitor")) && _sourceProfileInfo.getAugmentors().contains("wbiserver"))
				{
					action = "remove_wbm";
				}
				else if (_sourceProfileInfo.getAugmentors().contains("wbmonitor") && (!_sourceProfileInfo.getAugmentors().contains("wbiserver")))
				{
					action = "remove_wps";
				}
				
				// Call fileUtilities to dynamically process each file listing
				FileUtilities.processBackupFilesList("Pre", _targetProfileInfo.getWasHome(), sourceParams, targetParams, _sourceProfileInfo, this.variables);
				
				// special handling for profileRegistry.xml
				backupProfileRegistry();
				
				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Finished reading backup copy files...");
				
			}
			catch (Exception e) {
				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Problem during copying backup files...", e);
				throw new MigrationException(e);
			}
		}
		
		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "_sourceProfileInfo = [" + _sourceProfileInfo.toString() + "]");
		
		if (_isTransformPath)
		{
			File profilesDir = new File(_sourceProfileInfo.getBackupDirectoryRoot(), "profiles");
			
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "profilesDir = [" + profilesDir.getAbsolutePath() + "]");
			
			File[] folders = profilesDir.listFiles();
			
			// This assumes profiles contains at least one entry. An empty or missing directory
			// fails here before anything is serialized.
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "folders[0] = [" + folders[0].getAbsolutePath() + "]");
			
			// For the transform path, save a copy of the profinfo obj for each profile being backed up
			String sourceProfName = _sourceProfileInfo.getProfileName();
			for (int i = 0; i < folders.length; i++)
			{
				if (!folders[i].isDirectory())
					continue;
				String bProf = folders[i].getName() + File.separator + folders[i].getName() + ".profinfo";
				File file = new File(profilesDir.getAbsolutePath(), bProf);
				
				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Serializing file = [" + file.getAbsolutePath() + "]");

				// Each profile folder receives the details of its own profile.
				setSourceProfileDetails(folders[i].getName());
				FileUtilities.serializeObject(_sourceProfileInfo, file);
			}
			setSourceProfileDetails(sourceProfName);
		}
		else
		{
			File file = new File(_sourceProfileInfo.getProfileBackupDirectory(), _sourceProfileInfo.getProfileName() + ".profinfo");
			File destFile = new File(_sourceProfileInfo.getProfileBackupDirectory(), _sourceProfileInfo.getProfileName() + "-profinfo.txt");

			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Saving file = [" + destFile.getAbsolutePath() + "]");
			// The text file is a human-readable copy. The .profinfo file is the serialized form.
			FileUtilities.writeTextFile(_sourceProfileInfo.toString(), destFile);
			
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Serializing file = [" + file.getAbsolutePath() + "]");
			FileUtilities.serializeObject(_sourceProfileInfo, file);
		}
		
		MigrationLogger.exiting(CLASSNAME, "invokeAdditionalMigrationActions");
	}
	
	
	/**
	 *  Copies the profile registry file of the source installation into
	 *  the websphere_backup directory.
	 * @throws MigrationException 
	 */
	private void backupProfileRegistry()
	throws MigrationException
	{
		final String METHOD = "backupProfileRegistry";
		MigrationLogger.entering(CLASSNAME, METHOD);
		
		Variables props = new Variables();
		String profileRegPath = null;
		String wasProfilePropFilepath = _sourceProfileInfo.getWasHome() + File.separator + "properties" + File.separator + "wasprofile.properties";
		
		try 
		{
			// These keys are set before the file is loaded, so entries with the same name in
			// wasprofile.properties replace them.
			props.put("WAS_HOME", _sourceProfileInfo.getWasHome());
			props.put("was.install.root", _sourceProfileInfo.getWasHome());
			props.put("user.install.root", _sourceProfileInfo.getWasHome());
			
			props.load(new FileInputStream(new File(wasProfilePropFilepath)));
			
			profileRegPath = props.getProperty("WS_PROFILE_REGISTRY");
			_sourceProfileInfo.setProfileRegistryPath(profileRegPath);
			
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "profileRegistry location:"+profileRegPath);
			
			File sourceProfileRegFile = new File(profileRegPath);
			File backupProfileRegFile = new File(_sourceProfileInfo.getBackupDirectoryRoot() + File.separator + "websphere_backup" + File.separator + "properties" + File.separator + "profileRegistry.xml");
			
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "copying profileRegistry.xml:  " + sourceProfileRegFile.getAbsolutePath() + " to " + backupProfileRegFile.getAbsolutePath());

			// The registry is copied into websphere_backup/properties and, below, also into the
			// root of websphere_backup.
			FileUtilities.copyFile(sourceProfileRegFile, backupProfileRegFile, true, new ArrayList());

			// in addition to copying this file to websphere_backup/properties, also copy it to the root of
			// websphere_backup
			backupProfileRegFile = new File(_sourceProfileInfo.getBackupDirectoryRoot() + File.separator + "websphere_backup" + File.separator + "profileRegistry.xml");
			
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "copying profileRegistry.xml:  " + sourceProfileRegFile.getAbsolutePath() + " to " + backupProfileRegFile.getAbsolutePath());

			FileUtilities.copyFile(sourceProfileRegFile, backupProfileRegFile, true, new ArrayList());
		}
		catch (FileNotFoundException e)
		{
			throw new MigrationException(Messages.getFormattedMessage("cannot_find_file", wasProfilePropFilepath), e);
		}
		catch (IOException e)
		{
			throw new MigrationException(Messages.getFormattedMessage("ApplicationMigrationHelper.invalid_configuration", wasProfilePropFilepath), e);
		}

		MigrationLogger.exiting(CLASSNAME, METHOD);
		return;
	}
	
}
