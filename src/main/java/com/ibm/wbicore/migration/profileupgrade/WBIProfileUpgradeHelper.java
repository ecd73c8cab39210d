package com.ibm.wbicore.migration.profileupgrade;

import com.ibm.wbicore.migration.common.ManageMigrationConfig;
import com.ibm.wbicore.migration.common.MigrationConfig;
import com.ibm.wbicore.migration.common.ProfileHelper;
import com.ibm.wbicore.migration.common.RootProfilesProcessor;
import com.ibm.wbicore.migration.common.Utilities;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * A helper class for the profile upgrade migration
 */
public class WBIProfileUpgradeHelper
{
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";

	
	private final String _wasHome;
    private final String _configDir;
    private final String _migrationDir;
    private final List _jaclScripts = new ArrayList();
	private final List _jythonScripts = new ArrayList();
	private Iterator _jaclIterator;
	private Iterator _jythonIterator;    
	
	 /**
	  * Both are static, so every instance shares one migration config; updateConfigStatus
	  * overwrites its fields on each call.
	  */
	 protected static ManageMigrationConfig manageConfiguration = new ManageMigrationConfig(); 
     protected static MigrationConfig config = new MigrationConfig();	
	
	/**
	 * Constructor
	 * @param wasHome String
	 * @param configDir String
	 * @param migrationDir String
	 */
	public WBIProfileUpgradeHelper(String wasHome, String configDir, String migrationDir) {
		_wasHome = wasHome;
        _migrationDir = migrationDir;
        _configDir = configDir;
            
		findScripts();
	}

	/**
	 * 
	 * @return next jacl script, or an empty string if there are no more
	 */	
	public String getNextJACLScript() {
		// The iterator is created on first use, so each script list can be walked only once per
		// instance; later calls keep returning the empty string.
		if (_jaclIterator == null) {
			_jaclIterator = _jaclScripts.iterator();
		}
			
		return _jaclIterator.hasNext() ? (String) _jaclIterator.next() :
			"";
	}
	
	/**
	 * 
	 * @return next Jython script, or an empty string if there are no more
	 */
	public String getNextJythonScript() {
		if (_jythonIterator == null) {
			_jythonIterator = _jythonScripts.iterator();
		}
			
		return _jythonIterator.hasNext() ? (String) _jythonIterator.next() :
			"";		
	}
	
	/**
	 * Obtain the versioned base product string for the previous version.
	 * @return String
	 * @throws Exception if there is a problem obtaining the version
	 */
	public String getWASPreviousVersion() throws Exception
	{		
		// With no migration directory the method returns the empty string; a migration directory
		// without a websphere_backup subdirectory throws instead.
		if (_migrationDir != null && _migrationDir.length() != 0) {
			String previousDir = _migrationDir + File.separator + "websphere_backup";
			if (new File(previousDir).exists()) {
				return Utilities.getWASProductVersion(previousDir);
			} else {
				throw new IOException("The directory '" + _migrationDir + "' is not a valid migration backup directory.");
			}
		}
		return "";
	}
	
	/**
	 * Obtain the versioned WBI product string for the previous version.
	 * @return String
	 * @throws Exception if there is a problem obtaining the version
	 */
	public String getWBIPreviousVersion() throws Exception
	{		
		if (_migrationDir != null && _migrationDir.length() != 0) {
			String previousDir = _migrationDir + File.separator + "websphere_backup";
			if (new File(previousDir).exists()) {
				return Utilities.getWBIProductVersion(previousDir);
			} else {
				throw new IOException("The directory '" + _migrationDir + "' is not a valid migration backup directory.");
			}
		}
		return "";
	}	
	
	
	/**
	 * Obtain the versioned BPM product string for the previous version.
	 * @return String
	 * @throws Exception if there is a problem obtaining the version
	 */
	public String getBPMPreviousVersion(String productID) throws Exception
	{		
		if (_migrationDir != null && _migrationDir.length() != 0) {
			String previousDir = _migrationDir + File.separator + "websphere_backup";
			if (new File(previousDir).exists()) {
				return Utilities.getBPMProductVersion(previousDir,productID);
			} else {
				throw new IOException("The directory '" + _migrationDir + "' is not a valid migration backup directory.");
			}
		}
		return "";
	}	
	
	/**
	 * Obtain the type of the node
	 * @return String
	 * @throws Exception if there is a problem obtaining the node type
	 */
	public String getNodeType() throws Exception
	{		
        ProfileHelper profile = new ProfileHelper(_wasHome, _configDir);
        return profile.getNodeType();	
	}

	
	/**
	 * Obtain the name of the node
	 * @return String
	 * @throws Exception if there is a problem obtaining the nodename 
	 */	
	public String getNodeName() throws Exception
	{		
        ProfileHelper profile = new ProfileHelper(_wasHome, _configDir);
		return profile.getNodeName();		
	}

	/**
	 * Obtain the type of the profile from its templates.
	 * @return String WPS, ESB or BPC depending on the templates found, WAS otherwise
	 * @throws Exception for any problems obtaining profile information
	 */
	public String getProfileType() throws Exception 
	{
		// A WBI template outranks ESB, and ESB outranks BPC, so a profile augmented with both
		// wbiserver and esbserver reports WPS.
		String profileType = "WAS";
		
		ProfileHelper profile = new ProfileHelper(_wasHome, _configDir);
		String[] templates = profile.getTemplates();

		boolean foundBPC = false;
		boolean foundESB = false;
		boolean foundWBI = false;
		
		if (templates != null)
		{
			for (int i=0; i<templates.length; i++)
			{
				String template = templates[i];
				// Only the text after the last dot counts, so "x.y.esbserver" matches as
				// "esbserver"; a name with no dot is compared whole.
				template = template.substring(template.lastIndexOf(".")+1);
				
				if (template.equals("esbserver")) {
					foundESB = true;	
				} else if (template.equals("wbiserver")) {
					foundWBI = true;		
				} else if (template.equals("bpc") || template.equals("bfm")) {
					foundBPC = true;
				}
			}
		}
			
		if (foundWBI) {
			profileType = "WPS";
		} else if (foundESB) {
			profileType = "ESB";	
		} else if (foundBPC) {
			profileType = "BPC";	
		}
			
		return profileType;
	}

	/**
	 * Obtain the comma separated list of the root BPM profile template types
	 * @return String
	 * @throws Exception for any problems obtaining profile information
	 */
	public String getBPMProfileType() throws Exception 
	{
		ProfileHelper profile = new ProfileHelper(_wasHome, _configDir);
		
		List templates = profile.getBPMTemplates();
		StringBuffer profileType = new StringBuffer();

		
		RootProfilesProcessor rootProcessor = new RootProfilesProcessor();
		List<String> rootTemplatePaths = rootProcessor.getRootProfiles(templates,_wasHome,"");
		
		String path = null;
		Iterator<String> i = rootTemplatePaths.iterator();
		while(i.hasNext()) {
			path = i.next();
			// A path with a dot contributes its last suffix, so "default.bpc" adds "bpc"; a
			// dotless path counts only when it contains "wbmonitor", and any other dotless path is
			// dropped.
			if (path.indexOf(".") != -1) {
				profileType.append(path.substring(path.lastIndexOf(".")+1)).append(",");
			} else if (path.indexOf("wbmonitor") != -1) {
				profileType.append("wbmonitor").append(",");
			}
		}
		

		String finalResult = profileType.toString();
		// Removes the single trailing comma, so "bpc,wbmonitor," becomes "bpc,wbmonitor"; with no
		// matching paths the result is the empty string.
		if (finalResult.endsWith(","))
			finalResult=finalResult.substring(0, finalResult.length() - 1);
		
		return finalResult;
	}
	
	/**
	 * Finds all the JACL and Python upgrade scripts
	 */
	private void findScripts()
	{
		File dir = new File(_wasHome, "util/upgrade");
        // A migration directory selects the ".scripts" list files; without one the ".upgrade"
        // files are read instead.
        final String extensionToLookFor = (_migrationDir != null && _migrationDir.length() != 0) ? ".scripts" : ".upgrade";

		File[] files = dir.listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.toLowerCase().endsWith(extensionToLookFor);
			}
		});
		
		// Sort the script lists by file name
		Arrays.sort(files, null);
		
		for (int index = 0; index < files.length; index++)
		{
			try (BufferedReader in = new BufferedReader(new FileReader(files[index]))) {
				String line = in.readLine();
				
				while (line != null) {
					// Each line is a path relative to the WAS home; lines ending in neither .jacl
					// nor .py, in any letter case, are skipped.
					File file = new File(_wasHome, line);
					if (file.getName().toLowerCase().endsWith(".jacl")) {
						_jaclScripts.add(file.getCanonicalPath());
					} else if (file.getName().toLowerCase().endsWith(".py")) {
						_jythonScripts.add(file.getCanonicalPath());
					}
					
					line = in.readLine();					
				}					
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}		
	}
	
    public String updateConfigStatus(String status, String clusterName, String logFileName )  throws Exception
	{     	
    	ProfileHelper profile = new ProfileHelper(_wasHome, _configDir);

	    config.setBackupDir(_migrationDir);
	    config.setTargetProfileName(profile.getName());
	    config.setClusterName(clusterName);
	    config.setClusterMigrateStatus(status);
	    config.setClusterMigrateLog(logFileName);
	    manageConfiguration.updateMigrationConfig(config);      
		
        return status;
	}
}
