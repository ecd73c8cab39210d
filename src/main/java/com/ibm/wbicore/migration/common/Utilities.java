package com.ibm.wbicore.migration.common;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;
import com.ibm.websphere.models.config.init.ConfigInit;
import com.ibm.websphere.product.WASDirectory;
import com.ibm.websphere.product.WASProductInfo;
import com.ibm.websphere.resource.WASResourceSetImpl;
import com.ibm.wsspi.migration.document.BasicTransformMapping;
import com.ibm.wsspi.migration.document.CellDocumentCollection;
import com.ibm.wsspi.migration.document.CopyDocumentProcessor;
import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.document.NodeDocumentCollection;
import com.ibm.wsspi.migration.document.ServerDocumentCollection;
import com.ibm.wsspi.migration.document.TransformMappingKey;
import com.ibm.wsspi.migration.document.exceptions.NotFoundException;
import com.ibm.wsspi.migration.document.wccm.WCCMTransformMapping;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.utility.Logger;
import com.ibm.wsspi.migration.utility.ProductImage;
import com.ibm.wsspi.migration.utility.Profile;
import com.ibm.wsspi.migration.utility.Scenario;
import com.ibm.wsspi.profile.WSProfile;
import com.ibm.wsspi.profile.WSProfileException;
import com.ibm.wsspi.profile.WSProfileTemplate;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Contains a number of utility methods that can be used for general purposes by
 * any migration code.
 */
public class Utilities {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009."; 

	/** the class name. */
	private static final String CLASSNAME = Utilities.class.getSimpleName();

	private static String _osName = null;

	static {
		prepareOSName();
	}

	/**
	 * Prepare OS Name, to be able to determine if we are on z/OS later
	 */
	private static void prepareOSName() {
		_osName = System.getProperty("os.name");
	}

	/**
	 * Check if on z/OS
	 * 
	 * @return
	 */
	public static boolean isZOS() {
		// _osName is read once, when the class loads, so changes made later to os.name are not
		// seen.
		return (_osName.indexOf("OS/390") != -1 || _osName.indexOf("z/OS") != -1);
	}

	/**
	 * Check if on i5/OS
	 * 
	 * @return
	 */
	public static boolean isI5OS() {
		return (_osName.indexOf("OS/400") != -1 || _osName.indexOf("i5/OS") != -1);
	}
	
	/**
	 * Check if on Windows
	 * 
	 * @return
	 */
	public static boolean isWindows() {
		return (_osName.indexOf("Windows") != -1);
	}	

	/**
	 * Method to get version for a specific product.
	 * 
	 * @param wasInstallDir
	 * @param productID
	 * @return
	 */
	public static String getProductVersion(String wasInstallDir, String productID) {
		MigrationLogger.logp(Level.FINE, "Utilities", "getProductVersion", "WAS Install Dir " + " productID " + productID);
		WASDirectory wasDirectory = new WASDirectory(wasInstallDir);
		WASProductInfo info = wasDirectory.getWASProductInfo(productID);

		MigrationLogger.logp(Level.FINE, "Utilities", "getProductVersion", "WASProductInfo " + info);

		if (info != null) {
			return info.getVersion();
		}

		return null;
	}

	/**
	 * Retrieve the WebSphere Application Server cell name.
	 * 
	 * @param pi
	 *            The image for which a cell name is required (the cell is
	 *            determined by traversing the document collection).
	 * @return The name of the target cell.
	 */
	public static String getCellName(ProductImage pi) {

		try {
			/*
			 * TODO: Must do better than assume the correct cell is the first
			 * one, but how do you determine?
			 */
			return pi.getProfile().getDocumentCollection().getChild("config").getChild("cells").getChildren()[0].getName();
		} catch (Exception nfe) {
			return null;
		}
	}

	/**
	 * Return the cell name from the profile's config/cells directory
	 * 
	 * @param profileDirectory
	 *            The profile directory
	 * @return cell name
	 */
	public static String getCellName(File profileDirectory) {
		final String METHOD = "getCellName"; //$NON-NLS-1$
		MigrationLogger.entering(CLASSNAME, METHOD, "[profileDirectory=" + profileDirectory); //$NON-NLS-1$
		File cellsDir = new File(new File(profileDirectory, "config"), "cells"); //$NON-NLS-1$ //$NON-NLS-2$
		File cellDir = null;

		File[] files = cellsDir.listFiles();

		int index = 0;

		// The first directory under config/cells is taken as the cell. A missing cells directory
		// makes files null, and a cells directory holding no subdirectory runs past the end of the
		// array.
		cellDir = files[index];
		while (cellDir.isDirectory() == false) {
			index++;
			cellDir = files[index];
		}

		String cellName = cellDir.getName();

		MigrationLogger.exiting(CLASSNAME, METHOD, cellName);

		return cellName;
	}

	/**
	 * A simple text replace function.
	 * 
	 * @param str
	 *            The text string to be modified.
	 * @param oldSub
	 *            The substring to be replaced.
	 * @param newSub
	 *            The string to be used for the replacement.
	 * @return A copy of
	 * 'str' where occurrences of 'oldSub' are replaced with 'newSub'; 'str' itself when 'oldSub'
	 * is empty.
	 */
	public static String replace(String str, String oldSub, String newSub) {
		if (str == null || oldSub.isEmpty()) {
			return str;
		}
		String newStr = str;
		// Each search goes on after the text just put in, so a newSub that contains oldSub is not
		// replaced again.
		for (int index = newStr.indexOf(oldSub); index >= 0; index = newStr.indexOf(oldSub, index + newSub.length())) {
			// Example: replace("a.b.c", ".", "/") gives "a/b/c" after two passes.
			newStr = newStr.substring(0, index) + newSub + newStr.substring(index + oldSub.length());
		}
		return newStr;
	}

	/**
	 * This function returns the appropriate script file extension based on the
	 * current environment.
	 * 
	 * @return The script file extension for the current OS.
	 */
	public static String fetchScriptExtension() {

		// Reads os.name afresh into a local that hides the static field. OS/400 gets no extension,
		// Windows gets ".bat", and every other system gets ".sh".
		String _osName = System.getProperty("os.name"); //$NON-NLS-1$

		String scriptFileExtension;
		if (_osName.indexOf("SunOS") != -1 || _osName.indexOf("Solaris") != -1) { //$NON-NLS-1$ //$NON-NLS-2$
			scriptFileExtension = ".sh"; //$NON-NLS-1$
		} else if (_osName.indexOf("OS/400") != -1) { //$NON-NLS-1$
			scriptFileExtension = ""; //$NON-NLS-1$
		} else if (_osName.indexOf("OS/390") != -1 || _osName.indexOf("z/OS") != -1) { //$NON-NLS-1$ //$NON-NLS-2$

			scriptFileExtension = ".sh"; //$NON-NLS-1$
		} else if (_osName.indexOf("Windows") != -1) { //$NON-NLS-1$
			scriptFileExtension = ".bat"; //$NON-NLS-1$
		} else if (_osName.indexOf("AIX") != -1) { //$NON-NLS-1$
			scriptFileExtension = ".sh"; //$NON-NLS-1$
		} else if (_osName.indexOf("HP-UX") != -1) { //$NON-NLS-1$
			scriptFileExtension = ".sh"; //$NON-NLS-1$
		} else {
			scriptFileExtension = ".sh"; //$NON-NLS-1$
		}

		return scriptFileExtension;
	}

	/**
	 * Returns a string specifying the current date.
	 * 
	 * @return The current date, as a string.
	 */
	public static String getDateString() {
		// Spaces become dashes and colons dots so the date can be used in file names. Example:
		// "Mon Jan 05 10:20:30 EST 2009" gives "Mon-Jan-05-10.20.30-EST-2009".
		return (new Date().toString()).replaceAll(" ", "-").replaceAll(":", "."); //$NON-NLS-1$
	}

	/**
	 * Loads the resource at the given URI using a WAS resource set.
	 * 
	 * @param uri
	 * @return
	 * @throws IOException
	 */
	public static Resource loadResource(org.eclipse.emf.common.util.URI uri) throws java.io.IOException {

		org.eclipse.emf.ecore.resource.Resource resource = null;

		// ConfigInit.init() runs before the resource set is created.
		ConfigInit.init();
		ResourceSet aResourceSet = new WASResourceSetImpl();

		resource = aResourceSet.createResource(uri);

		resource.load(aResourceSet.getLoadOptions());
		return resource;
	}

	/**
	 * Returns the nodename associated with the profile.
	 * 
	 * @param profileDir
	 *            - profile directory
	 * @param wasHome
	 *            - the WebSphere Home directory
	 * 
	 * @return the nodename
	 */
	public static String getNodeName(File profileDir, String wasHome) {
		try {
			String profileRoot = profileDir.getAbsolutePath();
			ProfileHelper helper = ProfileHelper.getProfileByLocation(wasHome, profileRoot);
			return helper.getNodeName();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a null helper, is rethrown unchecked after its stack trace is
			// printed.
			throw new IllegalStateException("Cannot determine the node name for install " + wasHome + "profile location " + profileDir); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Get the name of the owning Node for the supplied profile/root directory.
	 * 
	 * @param profile
	 *            The WAS profile being utilised.
	 * @param wasHome
	 *            The host WAS directory.
	 * @return The name of the owning WAS Node.
	 */
	public static String getOwningNodeName(Profile profile, File wasHome) {
		return getNodeName(profile.getDirectory(), wasHome.getAbsolutePath());
	}

	/**
	 * Return the path to WSADMIN.
	 * 
	 * @param scenario
	 *            The Scenario that supplies details required to obtain the
	 *            WSADMIN command.
	 * @return The path to WSADMIN as a string.
	 */
	public static String getWSADMINCommand(Scenario scenario) {

		// Example: a profile in /opt/p gives "/opt/p/bin/wsadmin.sh" on Unix.
		return URI.createFileURI(scenario.getNewProductImage().getProfile().getDirectory().getAbsolutePath()).appendSegment("bin").appendSegment("wsadmin" + fetchScriptExtension()).toFileString();

	}

	/**
	 * Return a WCCM transform mapping using the specified key and class.
	 * 
	 * @param key
	 *            A text string that describes the transform.
	 * @param docProcClass
	 *            The type of the transform.
	 * @return A WCCM transform mapping.
	 */
	public static WCCMTransformMapping getWCCMTransformMapping(String key, Class docProcClass) {

		return new WCCMTransformMapping(new TransformMappingKey(key), docProcClass);
	}

	/**
	 * Return the NodeDocumentCollection holding the specified profile.
	 * 
	 * @param profile
	 *            The WebSphere profile.
	 * @param wasHome
	 *            The root directory of the WebSphere installation.
	 * @return A NodeDocumentCollection (shared between CELL and SERVER
	 *         document
	 *         collections).
	 * @throws Exception
	 */
	public static NodeDocumentCollection getOwningNodeDocumentCollection(Profile profile, File wasHome) throws Exception {

		String owningNode = Utilities.getOwningNodeName(profile, wasHome);
		// Assumes the first cell child holds the owning node; the cast fails if the child found is
		// not a NodeDocumentCollection.
		return (NodeDocumentCollection) profile.getDocumentCollection().getChild("config").getChild("cells").getChildren()[0].getChild("nodes").getChild(owningNode);
	}

	public final static String WAS_VARIABLE_OPEN = "${";
	public final static String WAS_VARIABLE_CLOSE = "}";

	/**
	 * Method to expand variables using the supplied variable properties.
	 * 
	 * @param source
	 *            - text string including variables
	 * @param variables
	 *            - list of variables and their values
	 * @return - expanded text string
	 */
	public static File expandVariables(String source, Properties variables) {

		if (source == null) {
			throw new IllegalArgumentException();
		}

		if (variables == null) {
			throw new IllegalArgumentException();
		}

		// define the search locations
		int start = 0;
		// Only "${" starts a variable and the first "}" after it ends it. Nested variables are not
		// supported: in "${a${b}}" the name read is "a${b".
		int end = source.indexOf(Utilities.WAS_VARIABLE_OPEN);

		StringBuffer expandedtext = new StringBuffer(source.length());

		// If the text holds no "${" at all, it goes straight into a File with no copying.
		if (end < 0) {
			return new File(source);
		}

		while (end != -1) {

			// copy the non-variable characters to the expanded text.
			expandedtext.append(source.substring(start, end));

			// find the variable name
			start = end;
			end = source.indexOf(Utilities.WAS_VARIABLE_CLOSE, start);

			// if there is a beginning marker but no end marker, just bail...
			if (end < 0) {
				// An opening marker with no closing marker stops the scan. The trailing append
				// that follows then copies everything from that "${" onward unchanged.
				break;
			}

			// extract the name and expand - or leave as is if there are no
			// matching variables
			String varName = source.substring(start + Utilities.WAS_VARIABLE_OPEN.length(), end);
			String expandedvar = variables.getProperty(varName);

			if (expandedvar != null) {
				expandedtext.append(expandedvar);
			} else { // include the variable itself
				// An unknown variable is kept literally, markers included, so the caller can spot
				// it later in the resulting path.
				expandedtext.append(source.substring(start, end + Utilities.WAS_VARIABLE_CLOSE.length()));
			}

			// Scanning resumes after the closing brace, so a value that was inserted is never
			// itself expanded again.
			start = end + Utilities.WAS_VARIABLE_CLOSE.length();

			// get the next open variable marker and continue...
			end = source.indexOf(Utilities.WAS_VARIABLE_OPEN, start);
		}

		// add the tail
		expandedtext.append(source.substring(start, source.length()));

		return new File(expandedtext.toString());
	}

	/**
	 * Get all the variables for a specific document collection.
	 * 
	 * @param collection
	 *            - the document collection
	 * @return - variables of the nearest cell, node or server collection
	 *         among the collection and its parents.
	 */
	public static Properties getVariables(DocumentCollection collection) {
		DocumentCollection current = collection;
		try {
			// Walks up the parent chain until it reaches the first cell, node or server
			// collection; the nearest match wins, so server variables take precedence over node
			// variables, and node variables over cell variables.
			while (true) {
				if (current instanceof CellDocumentCollection) {
					return ((CellDocumentCollection) current).getVariables();
				}
				if (current instanceof NodeDocumentCollection) {
					return ((NodeDocumentCollection) current).getVariables();
				}
				if (current instanceof ServerDocumentCollection) {
					return ((ServerDocumentCollection) current).getVariables();
				}
				current = current.getParent();
			}
		} catch (NotFoundException e) {
			// Running out of parents, reported as NotFoundException, yields an empty set of
			// properties instead of an error.
			return new Properties();
		}
	}

	/**
	 * Method used to determine the location of the backup profile
	 * 
	 * @param scenario
	 *            The Scenario information for the backup profile name
	 * @return The profile location
	 */
	public static com.ibm.wsspi.profile.registry.Profile getOldProfileFromScenario(Scenario scenario) throws MigrationException {
		String directory;
		String profileName;
		/* get backup directory then append websphere_backup */
		directory = new File(scenario.getBackupDirectory().getFile(), "websphere_backup").getAbsolutePath();
		/* use the profile registry to obtain profile name if not in z/OS mode */
		profileName = scenario.getOldProductImage().getProfile().getDocumentCollection().getName();
		// On z/OS the registry is not consulted and the collection name is passed through;
		// getProfile then ignores it and returns the default profile.
		if (!Utilities.isZOS()) {
			try {
				File profileRegistry = WSProfile.getRegistryFile(directory);
				List list = WSProfile.getProfileList(profileRegistry);
				Iterator iter = list.iterator();
				while (iter.hasNext()) {
					com.ibm.wsspi.profile.registry.Profile profile = (com.ibm.wsspi.profile.registry.Profile) iter.next();
					// Matches by path suffix, and the last matching registry entry wins. With no
					// match, the collection name itself is used as the profile name.
					if (profile.getPath().getCanonicalPath().endsWith(profileName)) {
						profileName = profile.getName();
					}
				}
			} catch (Exception e) {
				throw new MigrationException(e);
			}
		}
		return getProfile(directory, profileName);
	}

	/**
	 * Method used to determine the location of the new profile
	 * 
	 * @param scenario
	 *            The Scenario information for the new profile name
	 * @return The profile location
	 */
	public static com.ibm.wsspi.profile.registry.Profile getNewProfileFromScenario(Scenario scenario) throws MigrationException {
		try {
			if (Utilities.isZOS()) {
				return WSProfile.getDefaultProfile();
			} else {
				String directory = scenario.getNewProductImage().getInstallationDirectory().getAbsolutePath();
				File registry = WSProfile.getRegistryFile(directory);
				// Missing registry is reported as a MigrationException naming the file path.
				if (!registry.exists()) {
					throw new MigrationException(Messages.getFormattedMessage("cannot_find_file", registry.getAbsolutePath()));
				}
				File profilePath = scenario.getNewProductImage().getProfile().getDirectory();
				String profileName = WSProfile.getProfileName(profilePath, registry);
				return getProfile(directory, profileName);
			}
		} catch (WSProfileException wspe) {
			throw new MigrationException(wspe);
		}
	}

	/**
	 * Method used to determine the location of the backup profile
	 * 
	 * @param directory
	 *            the directory
	 * @param profileName
	 *            the name of the profile
	 * @return The profile location
	 */
	public static com.ibm.wsspi.profile.registry.Profile getProfile(String directory, String profileName) throws MigrationException {
		final String METHOD = "getProfile";
		MigrationLogger.entering(CLASSNAME, METHOD, "[directory=" + directory + "][profileName=" + profileName + "]");

		com.ibm.wsspi.profile.registry.Profile prof = null;
		try {
			if (Utilities.isZOS()) {
				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Utilities::getProfile --> Found zOS system...");
				File profileRegistryFile = WSProfile.getRegistryFile(directory);

				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "profileRegistryFile=" + profileRegistryFile.getAbsolutePath());

				// On z/OS a missing registry file is not an error: the global default profile is
				// used.
				if (!profileRegistryFile.exists()) {
					// file doesn't exist just get default profile
					prof = WSProfile.getDefaultProfile();
				} else {
					// get the default profile from the registry file
					prof = WSProfile.getDefaultProfile(profileRegistryFile);
				}

				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Utilities::getProfile --> Profile Object is " + prof);
			} else {
				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Utilities::getProfile --> Getting registry info from directory = [" + directory + "]");

				File profileRegistryFile = WSProfile.getRegistryFile(directory);

				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "profileRegistryFile=" + profileRegistryFile.getAbsolutePath());

				if (!profileRegistryFile.exists()) {
					throw new MigrationException(Messages.getFormattedMessage("cannot_find_file", profileRegistryFile.getAbsolutePath()));
				}

				// A null name selects the registry's default profile.
				if (profileName == null) {
					prof = WSProfile.getDefaultProfile(profileRegistryFile);
				} else {
					prof = WSProfile.getProfile(profileName, profileRegistryFile);
				}
			}
		} catch (WSProfileException wspe) {
			throw new MigrationException(wspe);
		}

		MigrationLogger.exiting(CLASSNAME, METHOD, prof);

		return prof;

	}

	/**
	 * This method reads in a list of profile template paths (as in a registry
	 * file), and changes them to the same name path in the new WBI install.
	 * This is necessary to make the profile consistent within the new WBI
	 * install (it won't choke trying to find the original paths to the templates
	 * when doing augmentation).
	 * 
	 * @param templates
	 *            list of strings of template paths, updated in place
	 * @param newWBIHome
	 *            the new WBI install directory
	 */
	public static void updateTemplatePathsForTarget(List<String> templates, String newWBIHome) {
		// Uses ListIterator.set so the caller's list is rewritten in place; the list must
		// therefore support set.
		ListIterator<String> it = templates.listIterator();
		while (it.hasNext()) {
			String templatePath = it.next();
			String newTemplatePath = getNewTemplatePath(templatePath, newWBIHome);
			it.set(newTemplatePath);
		}
	}

	/**
	 * Get a new profile template path part, given the old path and the new home
	 * WBI install
	 * 
	 * @param oldTemplatePath
	 * @param newWBIHome
	 * @return
	 */
	public static String getNewTemplatePath(String oldTemplatePath, String newWBIHome) {
		// The index is found in the lowercased copy but applied to the original string; this works
		// because both have the same length. If "profiletemplates" is absent, the index is -1 and
		// substring throws.
		int index = oldTemplatePath.toLowerCase().indexOf("profiletemplates");
		oldTemplatePath = oldTemplatePath.replace('\\', '/');
		// Only the part from "profileTemplates" onward is kept and then rebased under the new
		// home. Example: "C:\old\profileTemplates\x" becomes "<newWBIHome>/profileTemplates/x".
		oldTemplatePath = oldTemplatePath.substring(index);
		String[] segments = oldTemplatePath.split("/");
		String newTemplatePath = URI.createFileURI(newWBIHome).appendSegments(segments).toFileString();
		// The result always uses forward slashes, whatever the platform.
		newTemplatePath = newTemplatePath.replace('\\', '/');
		return newTemplatePath;
	}

	/**
	 * Method to return a list of augmentations for a specific profile. Assumes
	 * that the PROFILE_REGISTRY can be found in the standard location (based on
	 * the target WAS_HOME.
	 * 
	 * @param directory
	 *            - this is the WAS_HOME that contains the profileRegistry.xml
	 * @param profileName
	 *            - the name of the of the WAS profile
	 * 
	 * @return -A list of Strings containing the profile augmenters
	 *         on this profile
	 * @throws MigrationException
	 */
	public static List getAugmentorsFromRegistryFile(String directory, String profileName) throws MigrationException {

		final String METHOD = "getAugmentorsFromRegistryFile(String directory, String profileName)";
		List augmentationPaths = getTemplatePathsFromRegistryFile(directory, profileName);

		// get just the name of the augmentors
		return getAugmentorsFromProfileTemplatesList(augmentationPaths);
	}

	/**
	 * Method to return a list of augmentations for a specific profile. Assumes
	 * that the PROFILE_REGISTRY can be found in the standard location (based on
	 * the target WAS_HOME. This returns the full path name for the augmentors
	 * 
	 * @param directory
	 *            - this is the WAS_HOME that contains the profileRegistry.xml,
	 *            either in its properties directory or directly
	 * @param profileName
	 *            - the name of the of the WAS profile
	 * 
	 * @return -A list of Strings containing the profile augmenters
	 *         on this profile
	 * @throws MigrationException
	 */
	public static List getTemplatePathsFromRegistryFile(String directory, String profileName) throws MigrationException {
		final String METHOD = "getAugmentationTemplatesFromRegistryFile(String directory, String profileName)";
		// The registry is looked for first under properties/ and then directly in the given
		// directory. Which file was chosen is logged, not checked for existence, so a missing file
		// fails at parse time.
		File registryFile = new File(directory, "properties" + File.separator + "profileRegistry.xml");

		if (!registryFile.exists()) {
			registryFile = new File(directory, "profileRegistry.xml");
		}

		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "zOSRegistryFile = " + registryFile);
		DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
		Document document;
		try {
			// do not resolve external entities
			documentbuilderfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentbuilderfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			document = documentbuilderfactory.newDocumentBuilder().parse(registryFile);
			NodeList nodelistProfiles = document.getElementsByTagName("profile");
			return getAugmentorsFromProfilesNodeList(profileName, nodelistProfiles);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MigrationException(e);
		}
	}

	/**
	 * Helper method to parse the augmentors (template names out of the
	 * ProfileNodeList)
	 * 
	 * @see getTemplatePathsFromRegistryFile(String directory, String
	 *      profileName)
	 * @param profileName
	 *            - name of of profile (retrieve augmentors for this profile
	 * @param nodelistProfiles
	 *            - list of profiles read from the registry xml
	 * @return list of augmentors
	 */
	private static List getAugmentorsFromProfilesNodeList(String profileName, NodeList nodelistProfiles) {
		List augmentors = new Vector();
		boolean found = false;

		// Stops at the first profile whose name attribute matches. If none matches, the result is
		// an empty list.
		for (int i = 0; (!found) && i < nodelistProfiles.getLength(); i++) {

			Node nodeProfileThis = nodelistProfiles.item(i);
			// Every profile element must carry a name attribute, otherwise getNamedItem returns
			// null and this throws.
			String sName = nodeProfileThis.getAttributes().getNamedItem("name").getNodeValue();

			if (sName.equals(profileName)) {
				found = true;
				augmentors = getAugmentorsFromProfileElement((Element) nodeProfileThis);
			}
		}
		return augmentors;
	}

	/**
	 * Helper method to locate the augmentors (node)out of the profile element.
	 * 
	 * @param nodeProfileThis
	 * @return the list of augmentors (empty if none found)
	 */

	private static List getAugmentorsFromProfileElement(Element nodeProfileThis) {

		List augmentors = null;
		// getElementsByTagName searches all descendants, not just the direct children.
		NodeList nodelistAugmentors = nodeProfileThis.getElementsByTagName("augmentor");

		augmentors = new Vector();

		for (int j = 0; j < nodelistAugmentors.getLength(); j++) {
			Node nodeAugmentorThis = nodelistAugmentors.item(j);
			// Each augmentor must have a template attribute.
			String sAugmentorPath = nodeAugmentorThis.getAttributes().getNamedItem("template").getNodeValue();
			augmentors.add(sAugmentorPath);
		}
		return augmentors;
	}
	
	

	/**
	 * look for an augmentor in the registry for the profile
	 * 
	 * @param profile
	 *            - the profile to check against
	 * @param augmentor
	 *            - name of the augmentor
	 * 
	 * @return true if this augmentor is found in the registry file
	 */

	public static boolean hasAugmentor(com.ibm.wsspi.profile.registry.Profile profile, String augmentor) {

		List augs = getAugmentors(profile);

		return augs.contains(augmentor);
	}

	/**
	 * Returns the augmentors string names, in a list, given the profile obj.
	 * 
	 * @param profile
	 *            - the WSProfile obj for a specific server
	 * @return - a list of string augmentor names
	 */
	public static List getAugmentors(com.ibm.wsspi.profile.registry.Profile profile) {
		List augs = profile.getAugmentors();

		return getAugmentorsFromProfileTemplatesList(augs);
	}

	/**
	 * Returns a list of the of augmentation template paths, given the profile
	 * obj.
	 * 
	 * @param profile
	 *            - the WSProfile obj for a specific server
	 * @return - a list of paths to the profile augmentation templates
	 */
	public static List<String> getAugmentationTemplatePaths(com.ibm.wsspi.profile.registry.Profile profile) {
		if (null == profile)
			return null;

		List<WSProfileTemplate> templates = profile.getAugmentationTemplatesRelaxed();
		// The extra slot in the capacity is unused headroom. A null template list gives an empty
		// list, while a null profile gives null.
		List<String> augs = new ArrayList<String>(templates == null ? 0 : templates.size() + 1);
		for (int i = 0; templates != null && i < templates.size(); i++) {
			augs.add(i, templates.get(i).getProfileTemplatePath().getPath());
		}
		return augs;
	}

	/**
	 * Iterates over the profile templates list whether it is a list element of
	 * type WSProfileTemplate or a String and extracts the name of the
	 * augmentor.
	 * 
	 * @param templates
	 *            - list of templates for a particular profile
	 * @return - list of augmentor names for that profile.
	 */
	private static List getAugmentorsFromProfileTemplatesList(List templates) {
		List augSet = new ArrayList(templates.size());
		Iterator iter = templates.iterator();
		while (iter.hasNext()) {
			Object item = iter.next();
			String aug;
			if (item instanceof WSProfileTemplate) {
				WSProfileTemplate template = (WSProfileTemplate) item;
				aug = template.getProfileTemplatePath().getAbsolutePath();
			} else { // we have a String
				aug = (String) item;
			}
			MigrationLogger.logp(Level.FINE, CLASSNAME, "getAugmentorsFromProfileTemplatesList", "Augmentor list " + aug);
			// Splits on both slash forms so that Windows and Unix template paths give the same
			// segments.
			String[] path = aug.split("[\\\\/]");
			// The scan goes from the end toward the start and stops at index 1, so a
			// "profileTemplates" segment at index 0 is never matched. Each match adds one entry,
			// so a path that contains the segment twice adds two.
			for (int i = path.length - 1; i > 0; i--) {
				MigrationLogger.logp(Level.FINE, CLASSNAME, "getAugmentorsFromProfileTemplatesList", "Path is " + path[i]);
				if ("profileTemplates".equalsIgnoreCase(path[i])) {
					// The next portion of the path is used as the augmentor
					// name ONLY for wbmonitor/*; otherwise the last segment is used

					String augName = path[i + 1]; // advance one portion from
					// profileTemplates
					MigrationLogger.logp(Level.FINE, CLASSNAME, "getAugmentorsFromProfileTemplatesList", "Augmentation is " + augName);
					if ("wbmonitor".equals(augName)) {
						augSet.add(augName);
						MigrationLogger.logp(Level.FINE, CLASSNAME, "getAugmentorsFromProfileTemplatesList", "Augmentation added " + augName);
					} else {
						String last = path[path.length - 1];
						MigrationLogger.logp(Level.FINE, CLASSNAME, "getAugmentorsFromProfileTemplatesList", "Augmentation added " + last);
						// Example: ".../profileTemplates/default.wbiserver" adds "wbiserver". A
						// last segment with no dot is added whole, because lastIndexOf gives -1
						// and the substring then starts at 0.
						augSet.add(last.substring(last.lastIndexOf(".") + 1));
					}
				}
			}
		}
		return augSet;
	}

	/**
	 * A helper method that adds a copy mapping to an existing transform. This
	 * method also checks that the new product image has a writable destination.
	 * If not then the user is advised to perform the copy manually.
	 * 
	 * @param transform
	 *            - the existing transform
	 * @param name
	 *            - the name of the file or directory to be copied across
	 */
	public static void addCopyMapping(DocumentTransform transform, String name) throws Exception {
		// Does nothing when the old collection lacks the document.
		if (transform.getOldDocumentCollection().documentExists(name)) {
			// When the target is not writable, the copy mapping is not added at all; a warning
			// asking for a manual copy is logged instead.
			if (!FileUtilities.isWritableDirectory(new File(transform.getNewDocumentCollection().getAbsoluteUrl().getFile()))) {
				URL oldDCURL = transform.getOldDocumentCollection().getAbsoluteUrl();
				// Falls back to the alias URL when the old collection has no absolute URL; this is
				// used only for the warning text.
				if (oldDCURL == null) {
					oldDCURL = transform.getOldDocumentCollection().getAliasUrl();
				}
				URL newDCURL = transform.getNewDocumentCollection().getAbsoluteUrl();
				String oldFile = new File(new File(oldDCURL.getFile()), name).getAbsolutePath();
				String newFile = new File(new File(newDCURL.getFile()), name).getAbsolutePath();
				String message = Messages.getFormattedMessage("Utilities.manual_file_copy_required", new Object[] { oldFile, newFile });
				transform.getScenario().getLogger().println(Logger.Level.WARNING, message);
			} else {
				Vector mappings = transform.getTransformMappings();
				TransformMappingKey key = new TransformMappingKey(name);
				mappings.addElement(new BasicTransformMapping(key, CopyDocumentProcessor.class));
			}
		}
	}

	/**
	 * convenience method to get the websphere_backup directory
	 * 
	 * @param backupDir
	 *            directory that contains the backup.
	 * @return path of the websphere_backup directory within the backup
	 *         directory.
	 */
	public static String getWebSphereBackup(String backupDir) {
		return URI.createFileURI(backupDir).appendSegment("websphere_backup").toFileString();
	}

	/**
	 * Check if the version we are migrating from is pre 6.1 or not
	 * 
	 * @param version
	 *            - version of the product
	 * @return - true is pre 6.1 false otherwise
	 */
	public static boolean isPre61Version(String version) {
		// Only a version starting with "6.0" counts as pre 6.1; a null version throws.
		if (version.startsWith("6.0"))
			return true;
	
		return false;
	}

	
	
	public static boolean isTransformPath(String version) {

		MigrationLogger.logp(Level.ALL, CLASSNAME, "Source Version is ", version);

		// Only sources whose version starts with "7." skip the transform path; every other
		// version, including later ones, returns true.
		if (version.startsWith("7.")) { // migrating from a 7.x version
			return false;
		}

		return true;
	}

	/*
	 * Get the canonical path of the directory, or null if it cannot be determined
	 */

	public static String normalizedDirectory(String dir) {
		try {
			File file = new File(dir);
			// File construction never yields null; a null dir throws inside the try and so gives
			// null.
			if (null != file)
				dir = file.getCanonicalPath();
		} catch (Exception e) {

			MigrationLogger.logp(Level.ALL, CLASSNAME, "normalizedDirectory", e.getMessage());

			dir = null;
		}
		return dir;
	}

	/**
	 * Extract the value for the key from the properties file at the given path
	 * 
	 * @param filePath
	 * @param key
	 * @return
	 */
	public static String getValueFromPropertiesFile(String filePath, String key) {

		Properties props = new Properties();
		String value = null;

		try {
			// The input stream is never closed. A missing file or key gives null, after a stack
			// trace.
			props.load(new FileInputStream(new File(filePath)));
			value = props.getProperty(key);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return value;

	}

	/**
	 * Recursively traverse a base directory to find all files with a given
	 * extension.
	 * 
	 * @param dir
	 *            path as a String, pointing to base directory for start of the
	 *            search; a recursive traversal of all sub-directories is done
	 * @param extension
	 *            identifies kind of file to be found
	 * @return List of Strings of matching File names
	 */

	public static List getFilesByExtensionUnderDirectory(String dir, String extension) {
		final String METHOD = "getFilesByExtensionUnderDirectory";
		MigrationLogger.entering(CLASSNAME, METHOD, "[dir=" + dir + "][extension=" + extension + "]");

		List files = new ArrayList();
		// normalizedDirectory can return null, and the File constructor then throws
		// NullPointerException.
		dir = normalizedDirectory(dir);

		String[] list = new File(dir).list();

		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				File file = new File(dir + "/" + list[i]);
				if (file != null) {
					if (file.isDirectory()) {
						files.addAll(getFilesByExtensionUnderDirectory(file.getAbsolutePath(), extension));
					} else {
						if (list[i].endsWith(extension)) {
							MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "[found file =" + file.getName() + "]");
							// Only bare file names are collected, not paths, so matches with the
							// same name in different subdirectories cannot be told apart.
							files.add(list[i]);
						}
					}
				}
			}
		}

		MigrationLogger.exiting(CLASSNAME, METHOD, files.toString());

		return files;
	}

	/**
	 * Extract a value from the file located at the path, whose nodes (with
	 * the given value of tagName) have one or more sub-nodes with the given
	 * nodeName. Example: given an XML log file such as
	 * 
	 * <Edition selected="true"><Name>Managed Client</Name><Version>6.2</Version
	 * ></Edition>
	 * 
	 * @param pathToXml
	 *            location of the xml file
	 * @param tagName
	 *            value of the XML tag for the matching nodes in the file
	 * @param nodeName
	 *            value of the named tag for the sub-node of the matching node
	 *            whose value will be extracted
	 * @return text value of the last matching named sub-node appearing in the
	 *         file, or an empty string
	 */
	public String getValueByNodeNameFromXml(String pathToXml, String tagName, String nodeName) {
		Object[] params = { pathToXml, tagName, nodeName };
		final String METHOD = "getValueByNodeNameFromXml";
		MigrationLogger.entering(CLASSNAME, METHOD, params);

		String valueFound = "";
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setValidating(false);

		Document doc;

		try {
			// do not resolve external entities
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			doc = dbf.newDocumentBuilder().parse(pathToXml);

			NodeList nodes = doc.getElementsByTagName(tagName);
			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i);

				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "node = " + node.getNodeName() + "]");

				NodeList nodeChildren = node.getChildNodes();

				for (int j = 0; j < nodeChildren.getLength(); j++) {
					Node editionChild = nodeChildren.item(j);

					MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "editionChild = " + editionChild.getNodeName() + "]");

					if (editionChild.getNodeName().equals(nodeName)) {
						NodeList valueChildren = editionChild.getChildNodes();
						for (int k = 0; k < valueChildren.getLength(); k++) {
							Node valueChild = valueChildren.item(k);

							MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "valueChild = " + valueChild.getNodeName() + "]");

							if (valueChild.getNodeType() == Node.TEXT_NODE) {
								// Keeps overwriting the value, so the last text child of the last
								// matching node wins. If nothing matches, or on any error, the
								// result is an empty string.
								valueFound = valueChild.getNodeValue();
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		MigrationLogger.exiting(CLASSNAME, METHOD, valueFound);

		return valueFound;
	}

	/**
	 * Get the current WAS product version. This is a method to be used in all
	 * migration cases
	 * 
	 * @param WASDir
	 *            - the WAS_HOME - could be from previous or current install
	 * @return - a string version of the WAS product from the
	 *         installed location, or an empty string
	 */

	public static String getWASProductVersion(String WASDir) throws Exception {

		// Product IDs are probed in a fixed order and the first one installed wins; reordering
		// them changes which version is reported when several are installed.
		String version = Utilities.getProductVersion(WASDir, "BASE");
		if (version == null) {
			version = Utilities.getProductVersion(WASDir, "ND");
		}
		if (version == null) {
			version = Utilities.getProductVersion(WASDir, "embeddedEXPRESS");
		}
		if (version == null) {
			version = Utilities.getProductVersion(WASDir, "EXPRESS");
		}
		if (version == null) {
			version = Utilities.getProductVersion(WASDir, "XD");
		}		
		if (version == null) {
			version = Utilities.getProductVersion(WASDir, "WXD");
		}		
		
		// A missing version is normalised to "" so callers can use startsWith safely.
		if (version == null) {
			version = "";
		}
		return version;
	}

	/**
	 * Get the current WBI product version. This is a method to be used in all
	 * migration cases. The WBI_HOME is supplied as a parameter. It will be used
	 * to get the version via the WASDirectory call.
	 * 
	 * @param WBIDir
	 *            - the WBI_HOME - could be from previous or current install
	 * @return - a string version of the WBI product from the
	 *         installed location, or an empty string
	 */
	public static String getWBIProductVersion(String WBIDir) throws Exception {

		// The same first-match rule applies across the WBI and BPM product IDs.
		String version = Utilities.getProductVersion(WBIDir, "WBI");
		if (version == null) {
			version = Utilities.getProductVersion(WBIDir, "ESB");
		}
		if (version == null) {
			version = Utilities.getProductVersion(WBIDir, "BPC");
		}
		if (version == null) {
			version = Utilities.getProductVersion(WBIDir, "WBM");
		}
		if (version == null) {
			version = Utilities.getProductVersion(WBIDir, "BPMEXP");
		}
		if (version == null) {
			version = Utilities.getProductVersion(WBIDir, "BPMSTD");
		}
		if (version == null) {
			version = Utilities.getProductVersion(WBIDir, "BPMPS");
		}
		if (version == null) {
			version = Utilities.getProductVersion(WBIDir, "BPMPC");
		}
		if (version == null) {
			version = "";
		}
		return version;
	}
	
	/**
	 * Get the current BPM product version. This is a method to be used in BPM
	 * migration cases. The BPM_HOME is supplied as a parameter. It will be used
	 * to get the version via the WASDirectory call.
	 * 
	 * @param BPMDir
	 *            - the BPM_HOME could be from previous or current version
	 * @param productID
	 *            - the product to look up
	 * @return - a string version of the BPM product from the
	 *         installed location, or an empty string
	 */
	public static String getBPMProductVersion(String BPMDir,String productID) throws Exception {

		String version = Utilities.getProductVersion(BPMDir, productID);

		if (version == null) {
			version = "";
		}
		return version;
	}

	/**
	 * Checks if Sources WBI security is turned on or not
	 * 
	 * @param profInfo
	 *            - profilename, cellname, nodename for the wbucc and NDorBase
	 *            profiles
	 * @param wsOldRoot
	 *            - the source install directory
	 * @return boolean with value as true if security is turned on on source wbi
	 * @throws MigrationException
	 */
	public static boolean isSourceWBISecurityOn(ProfileInfo profInfo,
			String wsOldRoot) throws MigrationException {
		Object[] params = { profInfo, wsOldRoot };
		final String METHOD = "isSourceWBISecurityOn"; //$NON-NLS-1$
		MigrationLogger.entering(CLASSNAME, METHOD, params);

		boolean isRequired = false;
		try {
			com.ibm.wsspi.profile.registry.Profile oldProfile = getProfile(wsOldRoot, profInfo.getProfileName());
			MigrationLogger.log(Level.FINE, "Utilities::isSourceWBISecurityOn --> wsOldRoot = [" + wsOldRoot + "] profileInfo is " + profInfo);
			ProfileHelper helper = new ProfileHelper(oldProfile);
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "profileLocation[" + helper.getPath() + "]");
			isRequired = helper.isSecurityEnabled();
		} catch (Exception e) {
			throw new MigrationException(Messages.getMessage("WBIPostUpgrade.error_detecting_security"), e); //$NON-NLS-1$
		}

		MigrationLogger.exiting(CLASSNAME, METHOD, new Boolean(isRequired));

		return isRequired;
	}
	
	/**
	 * The File.getCanonicalPath returns an IOException. This utility helps to
	 * raise / throw a MigrationException with appropriate message when this
	 * error is caught.
	 * 
	 * @param file
	 *            Is the File object for which the path string is required
	 * @return the path in a canonical form
	 * @exception MigrationException
	 *                if the underlying operation results in an IOException
	 **/
	public static String getCanonicalPath(File file) throws MigrationException {
		try {
			// The original IOException is logged but not chained onto the MigrationException.
			return file.getCanonicalPath();
		} catch (Exception e) {
			MigrationLogger.log(Level.SEVERE, Messages.getMessage("WBIUpgradeBase.unexpected_error"), e); //$NON-NLS-1$
			throw new MigrationException(Messages.getMessage("WBIUpgradeBase.unexpected_error")); //$NON-NLS-1$
		}
	}
	
	/**
	 * A routine to assist in debugging. When the mode is set to debug, all
	 * remarks are printed on to the console
	 * 
	 * @param text
	 *            text that may need to be printed.
	 * @param e
	 *            exception whose text may need to be printed.
	 * @param isDBUG
	 *            whether debug mode is on
	 **/
	public static void DBUG(String text, Throwable e, boolean isDBUG) {

		if (isDBUG) // print only if in debug mode

		{
			if (null != text) {
				System.out.println("DBUG: " + text);
			}

			if (null != e) {
				System.out.println("DBUG: " + e.getMessage());
				e.printStackTrace();
			}
		}

	}

	/**
	 * Helper method to return the profile directory (which can then be added to
	 * the scenario), based on name WAS_HOME
	 * 
	 * @param wasHome
	 *            - location of the WAS HOME directory
	 * @param profileName
	 *            - the name of the profile
	 * @return the directory of this profile
	 */
	public static String getProfileDirectoryByName(String wasHome, String profileName) throws MigrationException {
		Object[] params = { wasHome, profileName };
		final String METHOD = "getProfileDirectoryByName";
		MigrationLogger.entering(CLASSNAME, METHOD, params);

		String profileDirectory = null;

		try {
			com.ibm.wsspi.profile.registry.Profile prof = Utilities.getProfile(wasHome, profileName);
			ProfileHelper helper = new ProfileHelper(prof);
			profileDirectory = helper.getPath().getAbsolutePath();
		} catch (Exception e) {
			throw new MigrationException(Messages.getMessage("WBIPostUpgrade.error_getting_profile_directory"), e); //$NON-NLS-1$
		}

		MigrationLogger.exiting(CLASSNAME, METHOD, profileDirectory);

		return profileDirectory;
	}

	/**
	 * returns a string with the sensitive fields masked. In this case, it looks
	 * for -Dpassword= and -password values and masks them with *
	 * 
	 * @param sensitiveString
	 *            String with the sensitive information in clear text
	 * @return the String with the sensitive information masked
	 */
	public static String maskSensitiveFields(String sensitiveString) {
		String[] SENSITIVE_PROPS = { "-Dpassword=", "-password " };
		if (sensitiveString == null || sensitiveString.length() == 0) {
			return sensitiveString;
		}

		try {
			StringBuffer buffer = new StringBuffer(sensitiveString);
			for (int i = 0; i < SENSITIVE_PROPS.length; i++) {
				String field = SENSITIVE_PROPS[i];
				// Each search resumes one past the last match, so a field that appears several
				// times is masked at every occurrence; after masking, the next search still starts
				// inside the replaced text, which cannot contain the field again because "*****"
				// holds no dash.
				for (int index = buffer.indexOf(field); index != -1; index = buffer.indexOf(field, index + 1)) {
					int pwdStart = index + field.length();
					// Masking starts only when a value follows the field; a field at the very end,
					// or one followed directly by another dash option, is left as is. Example:
					// "-password secret -x" becomes "-password ***** -x".
					if (pwdStart < buffer.length() && buffer.charAt(pwdStart) != '-') { // a value follows, not another option
						// The value ends at the next space or at the end of the buffer, so a value
						// that itself contains spaces is masked only up to its first space.
						int pwdEnd = buffer.indexOf(" ", pwdStart);
						if (pwdEnd == -1) {
							pwdEnd = buffer.length();
						}
						if (pwdStart < pwdEnd)
							buffer.replace(pwdStart, pwdEnd, "*****");
					}
				}
			}

			return buffer.toString();
		} catch (Exception e) {
			return sensitiveString;
		}

	}

	/**
	 * Helper method to print the array arguments for debug level of logging.
	 * 
	 * @param args
	 *            - array of arguments to log.
	 */
	public static void printArgs(String[] args) {
		// get options
		for (int i = 1; i < args.length; i++) {
			// print options
			if (i < args.length - 1 && !args[i + 1].startsWith("-")) {
				// The value after -password is written as ***** and i++ consumes it, so a value is
				// never logged separately as an option. Logging starts at index 1, so args[0] is
				// never printed.
				if (args[i].equals("-password")) {
					MigrationLogger.logp(Level.FINE, CLASSNAME, "printArgs", "args[" + i + "," + (i + 1) + "]=" + args[i++] + "  *****");
				} else
					MigrationLogger.logp(Level.FINE, CLASSNAME, "printArgs", "args[" + i + "," + (i + 1) + "]=" + args[i++] + "  " + args[i]);
			} else if (!args[i].toUpperCase().startsWith("-DBUG"))
				MigrationLogger.logp(Level.FINE, CLASSNAME, "printArgs", "args[" + i + "]=" + args[i]);
		}
	}


	/**
	 * Gets the default profile directory for i5/OS.
	 * 
	 * @param wasHome
	 *            The root directory for the installation.
	 * @param profileName
	 *            The profile whose directory is required.
	 * @return The profile directory, as an absolute path name.
	 */
	public static String getDefaultI5OSProfileDir(String wasHome, String profileName) {
		Properties props = new Properties();
		File productProps = new File(wasHome, "properties/product.properties");
		String userDataPath = wasHome;
		try {
			props.load(new FileInputStream(productProps));
			// If the property is missing, userDataPath becomes null and the File constructor then
			// resolves the profiles path as relative. If the file cannot be read, userDataPath
			// stays wasHome.
			userDataPath = (String) props.get("was.userdata.path");
		} catch (Exception e) {
			MigrationLogger.logp(Level.FINE, CLASSNAME, "getDefaultI5OSProfileDir", "Error reading product.properties", e);
		}

		File profilePath = new File(userDataPath, "profiles/" + profileName);
		return profilePath.getAbsolutePath();
	}

	/**
	 * Gets the current JVM type of the given profile.
	 * 
	 * @param profileDir
	 *            The root directory of the profile to interrogate.
	 * @return The JVM type, as a string.
	 */
	public static String getJvmType(String profileDir) {
		Properties instanceProps = new Properties();
		String jvmType = null;
		try {
			instanceProps.load(new FileInputStream(new File(new File(profileDir, "properties"), ".instance.properties")));
			String useJ9 = instanceProps.getProperty("instance.use.j9", "false");
			if (Boolean.parseBoolean(useJ9)) {
				// Any j9 version value other than "32bit" is treated as std64.
				jvmType = instanceProps.getProperty("instance.j9.version", "32bit");
				if ("32bit".equals(jvmType)) {
					jvmType = "std32";
				} else {
					jvmType = "std64";
				}
			} else {
				jvmType = "classic";
			}

		} catch (Exception e) {
			MigrationLogger.logp(Level.FINE, CLASSNAME, "getJvmType", "Error reading .instance.properties", e);
		}
		return jvmType;
	}

	/**
	 * Validate parameters against the list of supported parameters. Throw an
	 * exception if an unsupported param exists.
	 * 
	 * @param args The arguments already parsed
	 * @param validArgs The valid args to map arguments to.
	 **/
	public static void validateParams(String[] args, String[] validArgs) throws com.ibm.wbicore.migration.MigrationException {

		// On z/OS no validation happens and every argument is accepted.
		if (isZOS())
			return;

		Set dashArgs = new HashSet();
		for (int i = 0; i < args.length; i++) {
			String arg = args[i];
			MigrationLogger.log(Level.FINE, "args" + i + " value is " + arg);
		}
		for (int i = 0; i < args.length; i++) {
			String arg = args[i];
			// Only arguments that begin with a dash are checked; values are ignored. Matching is
			// exact and case-sensitive.
			if (arg.length() != 0 && arg.charAt(0) == '-') {
				dashArgs.add(arg);
			}
		}
		for (int i = 0; i < validArgs.length; i++) {
			String validArg = validArgs[i];
			dashArgs.remove(validArg);
		}
		if (dashArgs.size() > 0) {
			// A HashSet has no order, so which invalid argument gets reported is arbitrary when
			// there are several.
			String firstInvalidArg = (String) dashArgs.iterator().next();
			throw new com.ibm.wbicore.migration.MigrationException(Messages.getFormattedMessage("WBIPostUpgrade.unsupported_arg_on_platform", firstInvalidArg));
		}
	}

	/**
     * Process parameter names to ensure that they were translated based on their
     * locale.
     *
     * @param args The arguments to process.
     *
     * @return The processed argument names.
     */
    public static String[] processParamNames(String[] args)
        throws MigrationException
    {
    	
    	String[] returnArgs = new String[0]; 
    	// The mapping file is looked up relative to this class's package. If it is missing,
    	// propStream is null and load throws NullPointerException, not IOException.
    	InputStream propStream = Utilities.class.getResourceAsStream("ParamMappings.properties");
        Properties paramMappings = new Properties();

        try
        {
            paramMappings.load(propStream);
        }
        catch (IOException e)
        {
            throw new MigrationException(e);
        }

        if (args != null && args.length > 0)
        {
            returnArgs = new String[args.length];
            for (int i = 0; i < args.length; i++)
            {
                String arg = args[i];
                // Arguments with no mapping pass through unchanged; null or empty input gives an
                // empty array.
                if (paramMappings.containsKey(arg))
                {
                    returnArgs[i] = paramMappings.getProperty(arg);
                }
                else
                {
                    returnArgs[i] = args[i];
                }
            }
        }

        return returnArgs;
    }
    
	private static BufferedReader openFile(File file)
			throws java.io.FileNotFoundException,
			java.io.UnsupportedEncodingException {
		final String METHOD = "openFile";
		MigrationLogger.entering(CLASSNAME, METHOD, "[file=" + file.getAbsolutePath() + "]");

		if (isWindows()) {
			// On Windows a Cp1252 default encoding is read as Cp850 instead; other defaults use
			// the platform charset.
			if (System.getProperty("file.encoding").equals(
					"Cp1252")) {
				return new BufferedReader(new InputStreamReader(
						new FileInputStream(file), "Cp850"));
			}
			else
				return new BufferedReader(new InputStreamReader(
						new FileInputStream(file)));
		} else if (isZOS()) {
			// z/OS reads files as EBCDIC cp1047.
			return new BufferedReader(new InputStreamReader(
					new FileInputStream(file), "cp1047"));
        } else {
        	return new BufferedReader(new FileReader(file));
        }        
     }

	/**
	 * Obtains the node name from the setupCmdLine file within the specified
	 * profile directory. If the setupCmdLine file is not found, <code>null</code>
	 * is returned; if the <code>WAS_NODE</code> variable is not found, an empty
	 * string is returned.
	 * 
	 * @param profileDir
	 *            The profile directory containing the setupCmdLine file to get
	 *            the node name from.
	 * 
	 * @return The name of the node, an empty string, or <code>null</code>.
	 */
	public static String getSetupCmdLineNodeName(String profileDir)
			throws com.ibm.wbicore.migration.MigrationException {
		final String METHOD = "getSetupCmdLineNodeName"; //$NON-NLS-1$
		MigrationLogger.entering(CLASSNAME, METHOD, "[profileDir=" + profileDir + "]"); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			String fileToParse = profileDir + File.separator + "bin" + File.separator + "setupCmdLine" + fetchScriptExtension();
			if (new File(fileToParse).exists() == false) {
				MigrationLogger.exiting(CLASSNAME, METHOD,
						"setupCmdLine file not found. Returning null."); //$NON-NLS-1$
				return null;
			}
			
			BufferedReader in = openFile(new File(fileToParse));
			
			String tempLine = null;
			String nodeName = ""; //$NON-NLS-1$
			// read the file until the WAS_NODE line or the last line is read
			while ((tempLine = in.readLine()) != null) {
				if (tempLine.trim().startsWith("WAS_NODE")
						|| tempLine.trim().startsWith("SET WAS_NODE")) {
					// Takes everything after the first "=" and trims it, and the first matching
					// line wins. A matching line with no "=" gives the whole line, because indexOf
					// returns -1 and substring then starts at 0.
					nodeName = tempLine.substring(tempLine.indexOf("=") + 1).trim();
					break;
				}
			}
			// The reader is not closed if readLine throws.
			in.close();
			MigrationLogger.exiting(CLASSNAME, METHOD, "nodeName=" + nodeName); //$NON-NLS-1$
			return nodeName;
		} catch (java.io.FileNotFoundException e) {
			throw new com.ibm.wbicore.migration.MigrationException(e
					.getMessage());
		} catch (java.io.IOException e) {
			throw new com.ibm.wbicore.migration.MigrationException(e
					.getMessage());
		}
	}

	/**
	 * Get version info from profileinfo<br>
	 * */
	public String getSourceVersionFromProfileInfo(String migrationDir) throws MigrationException
	{
		String sourceVersion = null;
		String[] profileFiles = new File(migrationDir + File.separator + "profiles").list();
		// list() returns null when the profiles directory is missing, so the check above then
		// fails with a NullPointerException before this message is ever reached.
		if (profileFiles.length == 0)
		{
			String msg = Messages.getFormattedMessage("BPMMigrateCluster.invalid_backup_dir", migrationDir);
			throw new MigrationException(msg);
		}
		// Takes the first entry in whatever order list() returns, which is not guaranteed to be
		// sorted, and uses it as both the directory name and the file name prefix.
		String sourceProfileName = profileFiles[0];
		MigrationLogger.logp(Level.FINE, CLASSNAME, "getSourceVersionFromProfileInfo", "sourceProfileName=[" + sourceProfileName + "]");
		File propertiesFile = new File(migrationDir + File.separator + "profiles"+
				File.separator
				+ sourceProfileName + 
				File.separator
				+ sourceProfileName + ".profinfo");
		
		try {
			ProfileInfo sourceInfo = (ProfileInfo)FileUtilities.getSerializedObject(propertiesFile);
			sourceVersion = sourceInfo.getProfileWBIVersion();
			// An empty or missing WBI version falls back to the WAS version.
			if(sourceVersion == null || sourceVersion.equals(""))
				sourceVersion = sourceInfo.getProfileWASVersion();
		    //formatting source version to make it versionInString (e.g. 610 for 6.1.0)
			sourceVersion = ""+sourceVersion.charAt(0) + sourceVersion.charAt(2) + sourceVersion.charAt(4);
		} catch (Exception e) {
			throw new MigrationException(e);
		}
		
		return sourceVersion;
	}
	
	/**
	 * Obtains the profile name from the given profile migration directory by retrieving the first sub-directory within the <code>profiles</code>
	 * sub-directory. 
	 * 
	 * @param profileBackupDir
	 *            The profile backup/migration directory.
	 * 
	 * @return The name of the profile.
	 */	
	public static String getProfileNameFromMigrationDir(String profileBackupDir) {
		
		final String METHOD = "getProfileNameFromMigrationDir"; //$NON-NLS-1$
		MigrationLogger.entering(CLASSNAME, METHOD, "[profileBackupDir=" + profileBackupDir); //$NON-NLS-1$
		File profilesDir = new File(profileBackupDir, "profiles");
		File profileDir = null;
		
		File[] files = profilesDir.listFiles();
		
		int index = 0;
		
		// Skips plain files until it finds the first directory. If there is no directory, this
		// throws ArrayIndexOutOfBoundsException, and if there are no entries at all it fails the
		// same way.
		profileDir = files[index];
		while (profileDir.isDirectory() == false) 
		{		
			index++;
			profileDir = files[index];
		}
		
		String profileName = profileDir.getName();
		
		MigrationLogger.exiting(CLASSNAME, METHOD, profileName);
		
		return profileName;
	}

}
