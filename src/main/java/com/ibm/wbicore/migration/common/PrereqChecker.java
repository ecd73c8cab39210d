package com.ibm.wbicore.migration.common;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;
import com.ibm.wsspi.profile.WSProfileTemplate;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.eclipse.emf.common.util.URI;

/**
 * Checking profile and node migration configuration prerequisites.
 * 
 *
 */
public class PrereqChecker {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";
	
	private final static String CLASSNAME = PrereqChecker.class.getSimpleName();
	
	
	/**
	 * Perform all required pre-migration checks.
	 * 
	 * @param backupDir
	 *            : filesystem directory containing a backup of the profile or
	 *            node
	 * @param sourceProfile
	 *            : migration source profile
	 * @param targetProfile
	 *            : migration target profile
	 * @throws MigrationException
	 *             if an error occurs
	 */
	public static void checkPrereqs(String backupDir,
			ProfileInfo sourceProfile, ProfileInfo targetProfile)
			throws MigrationException
	{
		Object[] params = { backupDir, sourceProfile, targetProfile};
		
		// z/OS takes a separate route that uses only ProfileInfo data, skips backupDir, and does
		// no entering log here, though exiting is still logged below.
		if (Utilities.isZOS()) {
			checkPrereqsZOS(sourceProfile,targetProfile);
		}
		else {
			MigrationLogger.entering(CLASSNAME, "checkPrereqs", params);
			
		// This throws if the profile cannot be found in the backup, so the checks after it always
		// have a non-null profile.
		Profile oldProfile = getOldProfile(backupDir, sourceProfile.getProfileName());
		
		MigrationLogger.logp(Level.FINER, CLASSNAME, "checkPrereqs", "getting New Profile");
		
		Profile newProfile = getNewProfile(targetProfile.getWasHome(), targetProfile.getProfileName());
				
		// Cell, node and profile type matching is enforced only for a source with the esbserver
		// augmentor at version 6.0.2.
		if (Utilities.hasAugmentor(oldProfile,
			"esbserver")		
			&& sourceProfile.getProfileWASVersion().startsWith("6.0.2")) 
		{
			MigrationLogger.logp(Level.FINER, CLASSNAME, "checkPrereqs", "checking cell node names match");
			
			checkCellNodeNames(sourceProfile, targetProfile);
									
			MigrationLogger.logp(Level.FINER, CLASSNAME, "checkPrereqs", "checking profile types match");
			
			checkProfileTypes(oldProfile, newProfile);
		}
				
		// On i5/OS the target profile must keep the source profile name.
		if ("i5/OS".equals(sourceProfile.getOSName()))
			{
				// Make sure the profile name matches the source profile

				if (!oldProfile.getName().equals(newProfile.getName()))
				{
					throw new MigrationException(Messages.getFormattedMessage(
							"PrereqChecker.profile_names_must_match",
							new Object[] { oldProfile.getName(),
									newProfile.getName() }));
				}
			}
		}
		MigrationLogger.exiting(CLASSNAME, "checkPrereqs");
	}

		/**
		 * @param sourceProfile : ProfileInfo object for migration source profile
		 * @param targetProfile : ProfileInfo object for migration target profile
		 * @throws MigrationException
		 */
		public static void checkPrereqsZOS(ProfileInfo sourceProfile,
				ProfileInfo targetProfile) throws MigrationException {
			final String METHOD = "checkPrereqsZOS(ProfileInfo sourceProfileInfo, ProfileInfo targetProfileInfo)";
		
			Object[] params = { sourceProfile, targetProfile };
	
			MigrationLogger.entering(CLASSNAME, METHOD, params);
		
			
			MigrationLogger.logp(Level.FINER, CLASSNAME, METHOD, "getting New Profile");
			
			MigrationLogger.logp(Level.FINER, CLASSNAME, METHOD, "checking cell node names match");
				
		    // The results of these two calls are discarded.
		    sourceProfile.getProfileDirectory();
		    Utilities.getProfileDirectoryByName(sourceProfile.getWasHome(),sourceProfile.getProfileName());
			
		    checkCellNodeNames(sourceProfile, targetProfile);
			
			MigrationLogger.logp(Level.FINER, CLASSNAME, METHOD, "checking profile types match");
			
		    checkProfileTypes(sourceProfile,targetProfile);
			
			MigrationLogger.exiting(CLASSNAME, METHOD);
		}

	
	/**
	 * Check the previous version. If a previous version is found, verify that
	 * migration is supported from the previous version.
	 * 
	 * @param backupDir
	 * @param productID
	 * @param prevVerOK
	 * @throws MigrationException
	 *             if an error occurs
	 */
	public static void requirePreviousVersion(String backupDir,
			String productID, String[] prevVerOK) throws MigrationException 
	{
		MigrationLogger.entering(CLASSNAME, "requirePreviousVersion");
		
			URI backupDirURI = URI.createFileURI(backupDir);

			// This overload looks in backupDir/websphere_backup, while the two-argument overload
			// uses backupDir as given.
			backupDirURI = backupDirURI.appendSegment("websphere_backup");

			backupDir = backupDirURI.toFileString();

			_requirePreviousVersion(backupDir, productID, prevVerOK);
		
		MigrationLogger.exiting(CLASSNAME, "requirePreviousVersion");
	}
	
	/**
	 * Check the previous version. If a previous version is found, verify that
	 * migration is supported from the previous version.
	 * 
	 * @param backupDir
	 * @param productID
	 * @throws MigrationException
	 *             if an error occurs
	 */
	public static void requirePreviousVersion(String backupDir, String productID) throws MigrationException 
	{
		MigrationLogger.entering(CLASSNAME, "requirePreviousVersion");
		
		_requirePreviousVersion(backupDir, productID, Constants.MIGRATEABLE_PREV_VERSIONS);
		
		MigrationLogger.exiting(CLASSNAME, "requirePreviousVersion");
	}
	
	/**
	 * Check the previous version. If a previous version is found, verify that
	 * migration is supported from the previous version.
	 * 
	 * @param backupDir
	 * @param productID
	 * @param prevVerOK
	 * @throws MigrationException
	 *             if an error occurs
	 */
	private static void _requirePreviousVersion(String backupDir, String productID, String[] prevVerOK) throws MigrationException 
	{
		MigrationLogger.entering(CLASSNAME, "requirePreviousVersion");
		
		URI backupDirURI = URI.createFileURI(backupDir);

		backupDir = backupDirURI.toFileString();

		String previousVersion = Utilities.getProductVersion(backupDir, productID);
		// A version that cannot be read is not an error; the check passes.
		if (previousVersion != null) {

			boolean okFound = false;
			for (int i = 0; i < prevVerOK.length; i++) {

				// The version passes if it matches any one of the allowed entries.
				okFound |= versionCompatible(previousVersion, prevVerOK[i]);
			}

			if (!okFound) {
				throw new MigrationException(Messages.getFormattedMessage("PrereqChecker.WBI_version_not_supported", previousVersion));
			}
		}
		
		MigrationLogger.exiting(CLASSNAME, "requirePreviousVersion");
	}
	
	public static void requirePreviousVersion(String backupDir) throws MigrationException {
		MigrationLogger.entering(CLASSNAME, "requirePreviousVersion");
		
		try {
			URI backupDirURI = URI.createFileURI(backupDir);

			backupDir = backupDirURI.toFileString();

			String wbiVersion = Utilities.getWBIProductVersion(backupDir);
			String[] prevVerOK = Constants.MIGRATEABLE_PREV_VERSIONS;

			// An empty or null version skips the check, and any failure, including the unsupported
			// version error, is rethrown wrapped in a MigrationException.
			if (wbiVersion != null && !wbiVersion.equals("")) {
				boolean okFound = false;
				for (int i = 0; i < prevVerOK.length; i++) {
					okFound |= versionCompatible(wbiVersion, prevVerOK[i]);
					if (okFound == true) break;
				}
				
				
				
				if (!okFound) {
					throw new MigrationException(
						Messages.getFormattedMessage("PrereqChecker.WBI_version_not_supported", wbiVersion));
				}
			}
		}
		catch (Exception e) {
			throw new MigrationException(e);
		}
		
		MigrationLogger.exiting(CLASSNAME, "requirePreviousVersion");
	}
	
	/** 
	 * Checks to see if the current system property is compatible with the one passed
	 * - A basic check is made, checking for major and minor number versions
	 * Current is determined from the system property com.ibm.websphere.migration.serverRoot 
	 * @param wbiVersion
	 * @throws MigrationException
	 */	
	private void checkCurrentVersionCompat(String wbiVersion) throws MigrationException {
		try {
			String _newWebSphereHome = System.getProperty("com.ibm.websphere.migration.serverRoot");
			String migrationVersion = Utilities.getWBIProductVersion(_newWebSphereHome);
			// Versions sharing the running product's major and minor prefix must match it exactly;
			// for running "7.0.0", "7.0.1" is rejected.
			if (wbiVersion.startsWith(migrationVersion.substring(0,migrationVersion.lastIndexOf(".")))) {
				if (!wbiVersion.equals(migrationVersion)) {
					throw new MigrationException(
							Messages.getFormattedMessage("PrereqChecker.WBI_version_not_supported", wbiVersion));
				}
			}
		}
		catch (Exception e) {
			throw new MigrationException(e);
		}
	}
	
	
	/**
	 *
	 * Returns whether or not current Major/Minor version is compatible with the minimum version
	 * 
	 * @param currVersion
	 * @param minVersion
	 * @return
	 */
	protected static boolean versionCompatible(String currVersion, String minVersion) throws MigrationException 
	{
		try {
			MigrationLogger.logp(Level.FINER, CLASSNAME, "versionCompatible", "Version is " + currVersion + " minimum is " + minVersion);
		
			if (currVersion == null || minVersion == null) throw new IllegalArgumentException();
			
			// A minVersion without a dot makes substring throw, which is wrapped as a
			// MigrationException.
			String version = minVersion.substring(0, minVersion.lastIndexOf("."));
			if (currVersion.startsWith(version))
				return true; 
			else 
				return false;
		} catch(Exception e) {
			throw new MigrationException(e);
		}
	}	
	
	/**
	 * Checks that an ESB server augmentation of the old profile is also present in the new profile
	 * @param oldProfile
	 * @param newProfile
	 * @param augmentorID
	 * @param augmentorName
	 * @throws MigrationException 
	 */
	public static void checkProfileAugmentor(Profile oldProfile, Profile newProfile, 
			String augmentorID, String augmentorName) throws MigrationException 
	{	
		MigrationLogger.entering(CLASSNAME, "checkProfileAugmentor");
		//Check if we are checking ESBServer augmentor
		if(!augmentorID.equals("esbserver"))
			return;
		if(oldProfile == null)
		{
			MigrationLogger.logp(Level.FINE, CLASSNAME, "checkProfileAugmentor","oldProfile is null, skipping check");			
			return;
		}

		List<String> oldRoots = getRootTemplates(oldProfile);
		List<String> newRoots = getRootTemplates(newProfile);

		//If ESB Profile is here and new root profiles indicate no ESB integration, fail migration
		if(hasAugmentation(oldRoots,"esbserver") 
				&& !hasAugmentation(newRoots,"esbserver"))
		{		
			throw new MigrationException(Messages.getFormattedMessage("PrereqChecker.upgrade_scenario_not_supported", new Object[] { augmentorName }));			
		}

		MigrationLogger.exiting(CLASSNAME, "checkProfileAugmentor");
	}


	/**
	 * Get the root templates from a profile object
	 * @param profile
	 * @return
	 * @throws MigrationException 
	 */
	private static List<String> getRootTemplates(Profile profile) throws MigrationException {
		List<WSProfileTemplate> augProfiles = profile.getAugmentationTemplatesRelaxed();
		List<String> currTemplates = new ArrayList<String>();

		// A null augmentation list gives an empty template list instead of failing.
		for (int i = 0; augProfiles != null && i < augProfiles.size(); i++) 
			currTemplates.add((augProfiles.get(i)).getProfileTemplatePath().getPath());

		RootProfilesProcessor rpp = new RootProfilesProcessor(); 

		return rpp.getRootProfiles(currTemplates, null, "");		
	}
	
	/**
	 * Go through the root profiles and determine if one of them is of the given augmentation type
	 * @param rootTemplatePaths
	 * @param aug
	 * @return
	 */
	private static boolean hasAugmentation(List<String> rootTemplatePaths, String aug)
	{
		String profileType;
		for(Iterator<String> i = rootTemplatePaths.iterator(); i.hasNext();)
		{
			String path = i.next();
			// The profile type is the text after the last dot of the template path; paths with no
			// dot are skipped.
			if (path.lastIndexOf(".") != -1) {
				profileType = path.substring(path.lastIndexOf(".") + 1);
				
				/*
				 * Is this the same type of server root profile that we are doing augmentation for?
				 */
				if (profileType.equalsIgnoreCase(aug)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
     * Get the old profile augmentation information
     * @param backupDir
     * @param newProfile
     * @param augmentorID
     * @param augmentorName
     * @throws MigrationException 
     */
    public static void checkProfileAugmentor(String backupDir, Profile newProfile, 
            String augmentorID, String augmentorName) throws MigrationException {
        
        try {
            MigrationLogger.entering(CLASSNAME, "checkProfileAugmentor");
            
            // The old profile's augmentors are read from the default profile registry in
            // backupDir/websphere_backup.
            File root = new File(backupDir,"websphere_backup");
            
            List oldProfileAugmentors = Utilities.getAugmentorsFromRegistryFile(root.getCanonicalPath(), "default");
            List newProfileAugmentors = Utilities.getAugmentors(newProfile);
            
            checkProfileAugmentor(oldProfileAugmentors, newProfileAugmentors, augmentorID, augmentorName);
        }
        catch (IOException ioe) {
            throw new MigrationException(ioe);
        }
        MigrationLogger.exiting(CLASSNAME, "checkProfileAugmentor");
        
    }
	
	public static void checkProfileAugmentor(List oldProfileAugmentors, List newProfileAugmentors, String augmentorID, String augmentorName) throws MigrationException 
	{		
		MigrationLogger.entering(CLASSNAME, "checkProfileAugmentor");

		String newAugmentorID = augmentorID;
		
		// An old profile augmented with bfm/bpc but not with wbiserver is checked as bfm
        if (augmentorID.equalsIgnoreCase("wbiserver") && !oldProfileAugmentors.contains("wbiserver") &&
        		(oldProfileAugmentors.contains("bfm") || oldProfileAugmentors.contains("bpc")) )
        {
            augmentorID = "bfm";
        }

		if (augmentorID.equalsIgnoreCase("bpc") || augmentorID.equalsIgnoreCase("bfm") )
		{
			System.out.println("changing newAugmentorID to bpc");
			newAugmentorID = "bpc";
		}
		
		// This edits the caller's list in place, replacing bfm with bpc so old names match the new
		// profile's naming.
		if (oldProfileAugmentors.contains("bfm")) {
			oldProfileAugmentors.remove("bfm");
			oldProfileAugmentors.add("bpc");
		}
		
		
		boolean changeResult = true;
		if(augmentorID.equals("esbserver")) //Handle ESB specific condition
		{
			//if the new profile is augmented to wbiserver there is no conflict
			if( newProfileAugmentors.contains("wbiserver") )  
			{
				changeResult = true;
			}
			else 
			{
				// XOR fails only when exactly one profile has the augmentor; both or neither
				// passes.
				changeResult = !(oldProfileAugmentors.contains(newAugmentorID) ^ newProfileAugmentors.contains(newAugmentorID));
			}
		}
		else if ( (augmentorID.equals("wbmonitor") || augmentorID.equals("wbsfabric")) && 
				oldProfileAugmentors.contains("wbmonitor") && oldProfileAugmentors.contains("wbsfabric") &&
				newProfileAugmentors.contains("wdpe"))
			changeResult = true;				
		else 
		{
			// supported only if both profiles have the augmentor or neither has it
			changeResult = !(oldProfileAugmentors.contains(newAugmentorID) ^ newProfileAugmentors.contains(newAugmentorID));
		}
		
		if (!changeResult)
			throw new MigrationException(Messages.getFormattedMessage("PrereqChecker.upgrade_scenario_not_supported", new Object[] { augmentorName }));
			
		MigrationLogger.exiting(CLASSNAME, "checkProfileAugmentor");
	}	
	
     /**
	 * Check for consistent target (migration) profile type
	 * 
	 * This method checks for the profile type. Profile types must match
	 * except when:
	 * 
	 * <ul>
     *   <li>the old profile is "dmgr" and the new profile is "management"
     *   <li>the old profile starts with "default" or the new profile starts with "managed",
     *       and the old node is a managed node
	 * </ul>
	 * 
	 * @param oldProfile
	 * @param newProfile
	 * @throws MigrationException
	 */
	private static void checkProfileTypes(Profile oldProfile, Profile newProfile)
			  throws MigrationException {
		
		String oldProfileType = oldProfile.getTemplate().getName();
		String newProfileType = newProfile.getTemplate().getName();
	
		MigrationLogger.logp(Level.FINE, CLASSNAME, "checkProfileTypes", "oldProfile is "+oldProfileType+", newProfile is "+newProfileType);
	
		// check for dmgr to management upgrades
		if (oldProfileType.equals("dmgr")
				&& newProfileType.equals("management")) {
			return;
		}
	
		if (!oldProfileType.equals(newProfileType)) {
		
			// Types may differ only when the old type starts with "default" or the new one starts
			// with "managed", and the old node is also managed.
			if (!oldProfileType.startsWith("default")
					&& !newProfileType.startsWith("managed")) {
				throw new MigrationException(
						 Messages.getFormattedMessage(											
		  							"PrereqChecker.profile_types_must_match", new Object[] { oldProfileType,
										newProfileType }));
			}
			ProfileHelper ph = new ProfileHelper(oldProfile);
				
			if (!ph.getNodeType().equals("managed")) {
				throw new MigrationException(
						 Messages.getFormattedMessage(											
		  							"PrereqChecker.profile_types_must_match", new Object[] { oldProfileType,
										newProfileType }));
			}
		}
	}
	
	/**
	 * Check for consistent target (migration) profile type
	 * 
	 * This method checks for the profile type. Profile types must match 
	 * except when:
	 * 
	 * <ul>
	 * <li> the old profile is "dmgr" and the new profile is "management" 
	 * <li> the old profile starts with "default" or the new profile starts with "managed",
	 *      and the old node is a managed node
	 * </ul>
	 *        
	 * @param oldProfile
	 * @param newProfile
	 * @throws MigrationException 
	 */
	private static void checkProfileTypes(ProfileInfo oldProfile, ProfileInfo newProfile) throws MigrationException 
	{
	String oldProfileType = oldProfile.getProfileType();
	String newProfileType = newProfile.getProfileType();

	   MigrationLogger.logp(Level.FINE, CLASSNAME, "checkProfileTypes", "oldProfile is "+oldProfileType+", newProfile is "+newProfileType);

	   // check for dmgr to management upgrades
	   if (oldProfileType.equals("dmgr") &&
          newProfileType.equals("management") ) {

           return;
	   }	   
	  
	   if (!oldProfileType.equals(newProfileType))
	   {
	      if ( !oldProfileType.startsWith("default") && 
	    		  !newProfileType.startsWith("managed") ) 
	      {
          throw new MigrationException( 
  		  Messages.getFormattedMessage(											
		  "PrereqChecker.profile_types_must_match", new Object[]{oldProfileType, newProfileType}));
	      }
	    	// check if the old profile is a managed profile         
          if (!oldProfile.getNodeType().equals("managed")) {
          throw new MigrationException( 
  		  Messages.getFormattedMessage(											
		  "PrereqChecker.profile_types_must_match", new Object[]{oldProfileType, newProfileType}));
          }
	   }
	}
	
	private static Profile getOldProfile(String backupDir, String oldProfileName) throws MigrationException 
	{

		return getProfile(Utilities.getWebSphereBackup(backupDir),

		oldProfileName);
	}
	
	private static Profile getNewProfile(String newWebSphereHome, String newProfileName) throws MigrationException 
	{
		return getProfile(newWebSphereHome, newProfileName);
	}
	
	/**
	 * A profile that is not found becomes a MigrationException that names the profile and the
	 * directory.
	 */
	private static Profile getProfile(String directory, String profileName) throws MigrationException 
	{
		Profile profile = Utilities.getProfile(directory, profileName);
		if (profile == null) {
			throw new MigrationException(Messages
			.getFormattedMessage(
			      "PrereqChecker.could_not_find_profile", new Object[] { profileName, directory }));
		}
		return profile;
	}
		
	private static void checkCellNodeNames(ProfileInfo sourceProfile, ProfileInfo targetProfile)
			 throws MigrationException {
		
		final String METHOD = "checkCellNodeNames(ProfileInfo sourceProfile, ProfileInfo targetProfile)";
			String oldCellName = sourceProfile.getCellName();	
			String newCellName = targetProfile.getCellName();
			
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "source cell name: "+oldCellName+" target cell name: "+newCellName);
			
			// Cell naming is a little bit more flexible on the target profile.  If
		    // the migration target is a managed node, then cell names can differ.
			if (!oldCellName.equals(newCellName)) {
				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "target profile type: "+targetProfile.getProfileType());

				if (targetProfile.getProfileType().equals(
						"managed")) {
					// no-op
				} else {
					throw new MigrationException(
							 Messages
									.getFormattedMessage(
											"PrereqChecker.cell_names_must_match",
											new Object[] { oldCellName,
													newCellName }));
				}
			}
			
			
			String oldNodeName = sourceProfile.getNodeName();
			String newNodeName = targetProfile.getNodeName();
			
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "source node name: "+oldNodeName+",  target node name: "+newNodeName);
			
			if (!oldNodeName.equals(newNodeName)) {
				throw new MigrationException( 
					Messages
						.getFormattedMessage(
								"PrereqChecker.node_names_must_match",
								new Object[] { oldNodeName, newNodeName }));
			}
		}
		
}
