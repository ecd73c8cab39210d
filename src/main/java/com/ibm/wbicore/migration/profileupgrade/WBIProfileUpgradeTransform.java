package com.ibm.wbicore.migration.profileupgrade;

import com.ibm.ejs.ras.Tr;
import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.common.CommandLineArgs;
import com.ibm.wbicore.migration.common.FileUtilities;
import com.ibm.wbicore.migration.common.Invoker;
import com.ibm.wbicore.migration.common.Utilities;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.transform.TransactionalDocumentTransform;
import com.ibm.wsspi.migration.utility.Logger;
import com.ibm.wsspi.migration.utility.Scenario;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.emf.common.util.URI;

/**
 * This is the main WBI profile upgrade class. It is called during the migration of profiles to migrate any old resource files.
 * This transform runs the WBIProfileUpgrade.ant file through the profile's ws_ant script.
 */

public class WBIProfileUpgradeTransform extends TransactionalDocumentTransform 
{
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";
    
    private static TraceComponent _tc = Tr.register(WBIProfileUpgradeTransform.class, null, "com.ibm.wbicore.migration.WBIMigrationPIIMessages");
    protected Scenario _scenario = null;
    protected Logger _logger = null;

    /**
     * Uses the "config" document collections of the old and new profiles.
     * @param scenario
     * @throws Exception
     */
    public WBIProfileUpgradeTransform(Scenario scenario) throws Exception {
        this(
                scenario, 
                scenario.getOldProductImage().getProfile().getDocumentCollection().getChild("config"), 
                scenario.getNewProductImage().getProfile().getDocumentCollection().getChild("config"), 
                null);
    }

    /**
     * It should be used if the old and new document collections should be explicitly specified.
     * This allows an existing transform to be used as a sub transform.
     * @param scenario
     * @param oldDocumentCollection
     * @param newDocumentCollection
     * @param parent
     * @throws Exception
     */
    public WBIProfileUpgradeTransform(
            Scenario scenario, 
            DocumentCollection oldDocumentCollection, 
            DocumentCollection newDocumentCollection, 
            DocumentTransform parent) throws Exception 
    {
        super(scenario, oldDocumentCollection, newDocumentCollection, parent);
        _scenario = scenario;
        _logger = scenario.getLogger();
    }

    /**
     * Runs WBIProfileUpgrade.ant through the new profile's ws_ant script, passing the backup
     * directory and, when a user name was given, the credentials.
     */
    public void complete() throws Exception 
    {
        Tr.entry(_tc, "complete");
		
		String profileName = _scenario.getNewProductImage().getProfile().getDocumentCollection().getName();
		String profilePath = _scenario.getNewProductImage().getProfile().getAbsoluteUrl().getFile();
		
		String message = Messages.getFormattedMessage("WBIProfileUpgradeTransform.executing_profile_upgrade_for_profile", profileName);
		_logger.println(Logger.Level.INFORMATION, message);

		Properties props = new Properties();
		
		// Backslashes are turned into forward slashes and the path is quoted, so a Windows path
		// with spaces reaches ant as one property value.
		props.put("migrationDir", FileUtilities.quotedFileName(new File(_scenario.getBackupDirectory().getFile()).getAbsolutePath().replace('\\', '/')));	
	
		CommandLineArgs args = CommandLineArgs.getInstance(profilePath);
		// The password goes in only together with a user name, so ant sees neither or both.
		if (args.getUserName() != null) {
			props.put("user", args.getUserName());
			props.put("password", args.getPassword());
		}
		
    	invokeWsAnt(props);
         
    }

	/**
	 * Invokes the 'ws_ant' script to perform the upgrade
	 * 
	 * @param p property mapping required for the ant processing
	 */
	private void invokeWsAnt(Properties p) {

		String wasRoot = System.getProperty("was.install.root");
		File antFile = new File(wasRoot, "util/WBIProfileUpgrade.ant");

		URI ws_antURI = URI.createFileURI(_scenario.getNewProductImage().getProfile()
				.getDirectory().getAbsolutePath())
				.appendSegment("bin").appendSegment("ws_ant" + Utilities.fetchScriptExtension());

		StringBuffer buf = new StringBuffer(" -f " + FileUtilities.quotedFileName(antFile.getAbsolutePath()));
		// Two command lines are built side by side: one is executed, and the other masks the
		// password so it can be written to the log.
		StringBuffer logBuf = new StringBuffer(buf.toString());

		for (Iterator iter = p.keySet().iterator(); iter.hasNext();) {
			String key = (String) iter.next();
			// Values are appended without quoting, apart from the pre-quoted migrationDir, so a
			// value containing spaces would split into separate arguments.
			buf.append(" -D" + key + "=" + p.getProperty(key));
			// keep the password out of the log
			logBuf.append(" -D" + key + "=" + ("password".equals(key) ? "********" : p.getProperty(key)));
		}

		String executableStr = new StringBuffer(
				FileUtilities.quotedFileName(ws_antURI.toFileString()))
				.append(buf).toString();
		String loggedStr = new StringBuffer(
				FileUtilities.quotedFileName(ws_antURI.toFileString()))
				.append(logBuf).toString();
		
		try {	
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			String message = Messages.getFormattedMessage("invoking.wsant", loggedStr);
			_logger.println(Logger.Level.INFORMATION, message);

			// Output of the script is buffered and logged only after the process returns, and a
			// failure is logged as an error rather than thrown, so the migration carries on.
			new Invoker(bos).exec(executableStr);
			String outputText = bos.toString();
			_logger.println(Logger.Level.INFORMATION, outputText);
		} catch (MigrationException me) {
			_logger.println(Logger.Level.ERROR, "Failed to invoke ws_ant", me);
		}
	}
}
