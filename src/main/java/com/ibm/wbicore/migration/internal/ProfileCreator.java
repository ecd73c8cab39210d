package com.ibm.wbicore.migration.internal;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.common.Constants;
import com.ibm.wbicore.migration.common.FileUtilities;
import com.ibm.wbicore.migration.common.Invoker;
import com.ibm.wbicore.migration.common.ProfileCreationHelper;
import com.ibm.wbicore.migration.common.ProfileHelper;
import com.ibm.wbicore.migration.common.ProfileInfo;
import com.ibm.wbicore.migration.common.RootProfilesProcessor;
import com.ibm.wbicore.migration.common.Utilities;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;
import com.ibm.websphere.models.config.init.ConfigInit;
import com.ibm.websphere.models.config.serverindex.ServerIndex;
import com.ibm.ws.bootstrap.WSLauncher;
import com.ibm.ws.runtime.service.ConfigRoot;
import com.ibm.ws.runtime.service.ConfigRootFactory;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class uses the manageprofiles command to create new profiles.
 * 
 * This class contains the minimally required parameters and leaves the
 * additional parameter determination to the enablement modules.
 */
public class ProfileCreator extends ExtensionManager {
    public static final String COPYRIGHT = "\ufffd " + //$NON-NLS-1$
        "Copyright Example Corporation 2009.";      //$NON-NLS-1$

    private static final String CLASSNAME = ProfileCreator.class.getSimpleName();

    // The old profile
    protected final Profile _oldProfile;

    // The profile directory of the old profile.
    protected final String _oldProfileDir;

    // The backup directory.
    protected final String _backupDir;

    // The installation home of the target installation.
    protected final String _newWBIHome;

    // The name of the new profile.
    protected final String _newProfileName;

    // The path of the new migrated profile.
    protected final String _newProfilePath;

    // The type of profile that is being migrated
    protected final int _profileType;

    // The root template paths of the augmentations of the old profile.
    protected List<String> rootTemplatePaths;

    // The host name of the new server if we have a remote migration
    public String _hostName = null;

    // Whether or not the migration is remote or not.
    public boolean _remoteMigration = false;

    // This is the object that contains the properties of the source profile.
    public ProfileInfo _sourceProfileInfo;

    // Augmentation argument strings taken out of the helper-produced properties.
    public String wbmonitorAug = null;
    public String esbserverAug = null;
    public String wbsfabricAug = null;
    public String wpbsAug = null;

    // Server name
    public String _serverName = null;

    /**
     * The constructor requires all of the information a profile creator needs to do the
     * basic work of creating a profile.
     *
     * @param oldProfile The profile that is being migrated.
     * @param sourceProfileInfo The source profile information
     * @param targetProfileInfo The target profile information
     * @param backupDir The backup directory
     */
    public ProfileCreator(Profile oldProfile, ProfileInfo sourceProfileInfo, ProfileInfo targetProfileInfo, String backupDir) {
        super("com.ibm.wbicommon.migration.profile-creation-helpers");
        final String METHOD = "ProfileCreator()";
        MigrationLogger.entering(CLASSNAME, METHOD);
        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "backupDir:" + backupDir);

        _sourceProfileInfo = sourceProfileInfo;
        _oldProfile = oldProfile;

        _oldProfileDir = sourceProfileInfo.getProfileBackupDirectory() != null ? sourceProfileInfo.getProfileBackupDirectory() : sourceProfileInfo.getProfileDirectory();
        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "_oldProfileDir:" + _oldProfileDir);

        _backupDir = backupDir;
        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "_backupDir:" + _backupDir);

        _newWBIHome = targetProfileInfo.getWasHome();
        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "_newWBIHome:" + _newWBIHome);

        _newProfileName = targetProfileInfo.getProfileName();
        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "_newProfileName:" + _newProfileName);

        // get the server name from the old profile.
        ProfileHelper helper = new ProfileHelper(_oldProfileDir, oldProfile);
        _serverName = helper.getServerName();

        //  set the location of the new profile, defaulting to <home>/profiles/<name>.
        _newProfilePath = targetProfileInfo.getProfileDirectory() == null ? getDefaultProfilePath() : targetProfileInfo.getProfileDirectory();

        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "_newProfilePath:" + _newProfilePath);

        // Determine the template for the new profile
        String profileType = URI.createFileURI(_oldProfile.getTemplate().getAbsolutePath()).lastSegment();
        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "profileType:" + profileType);
        // The checks run in this order and the first match wins, so a template name containing
        // both "dmgr" and "default" is treated as type 2. "management" does not contain "managed",
        // so types 3 and 4 do not overlap.
        if (profileType.indexOf("dmgr") >= 0) { //$NON-NLS-1$
            _profileType = Constants.DMGR_PROFILE_TYPE;
        } else if (profileType.indexOf("default") >= 0) { //$NON-NLS-1$
            _profileType = Constants.STANDALONE_PROFILE_TYPE;
        } else if (profileType.indexOf("managed") >= 0) { //$NON-NLS-1$
            _profileType = Constants.MANAGED_PROFILE_TYPE;
        } else if (profileType.indexOf("management") >= 0) { //$NON-NLS-1$
            _profileType = Constants.MANAGEMENT_PROFILE_TYPE;
        } else {
            // Any other template name stops construction, so no creator exists for a profile whose
            // type cannot be mapped to the codes 1 to 4 used in createProfile.
            throw new IllegalArgumentException("The profile template '" + _oldProfile.getTemplate().getAbsolutePath() + "' is an unknown type."); //$NON-NLS-1$
        }
        MigrationLogger.exiting(CLASSNAME, METHOD);
    }

    /**
     * Here we invoke the manageprofiles command to construct the new
     * profile.
     *
     * This method also provides the processing of extension points contributed by enablement modules.
     *
     * Note: <code>com.ibm.websphere.models.config.init.ConfigInit.init()</code> is called in <code>getHostName()</code>
     * for a local migration.
     * @throws MigrationException
     */
    public void createProfile() throws MigrationException {
        final String METHOD = "createProfile"; //$NON-NLS-1$
        MigrationLogger.entering(CLASSNAME, METHOD);

        /* check if new profile path exists, if it does, then don't continue with migration */
        if (new File(_newProfilePath).exists()) {
            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "profile path already exists");
            String message = Messages.getFormattedMessage("ProfileCreator.profile_path_already_exists", _newProfilePath);
            throw new MigrationException(message);
        }

        // construct the arguments to manageprofiles
        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "setting argument properties: "); //$NON-NLS-1$

        Properties args = new Properties();

        // args are: -create -templatePath <template> -profilePath <path> -profileName <name>
        // -nodeName <nodeName> -cellName <Cell Name> -hostName <hostname> -serverName <servername> -createDefaultProfileForMigration true"
        args.setProperty("-create", ""); //$NON-NLS-1$ //$NON-NLS-2$
        args.setProperty("-templatePath", getDefaultTemplatePath()); //$NON-NLS-1$
        args.setProperty("-profilePath", _newProfilePath); //$NON-NLS-1$
        args.setProperty("-profileName", _newProfileName); //$NON-NLS-1$
        args.setProperty("-cellName", _sourceProfileInfo.getCellName()); //$NON-NLS-1$
        args.setProperty("-nodeName", _sourceProfileInfo.getNodeName()); //$NON-NLS-1$

        // A hostName argument is added for a local migration, where it is read from the old
        // serverindex.xml, or for a remote migration with an explicit host name. A remote
        // migration with no host name leaves the argument out.
        if(!_remoteMigration || _hostName != null) {
            args.setProperty("-hostName", getHostName()); //$NON-NLS-1$
        }

        if(_serverName != null) {
            args.setProperty("-serverName",_serverName);  //$NON-NLS-1$
        }

        args.setProperty("-createDefaultProfileForMigration", "true"); //$NON-NLS-1$

        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Creating profileType [" + _profileType + "]"); //$NON-NLS-1$ //$NON-NLS-2$


        // 2 = dmgr, 1 = default, 4 = management, 3 = managed
        if ((_profileType == Constants.DMGR_PROFILE_TYPE)|| (_profileType == Constants.STANDALONE_PROFILE_TYPE) || (_profileType == Constants.MANAGEMENT_PROFILE_TYPE)) {
            args.setProperty("-winserviceCheck", "false"); //$NON-NLS-1$
            args.setProperty("-omitAction", "defaultAppDeployAndConfig samplesInstallAndConfig"); //$NON-NLS-1$
            args.setProperty("-enableAdminSecurity", "false"); //$NON-NLS-1$
        }else if (_profileType == Constants.MANAGED_PROFILE_TYPE) {
            args.setProperty("-federateLater", "true"); //$NON-NLS-1$
        }

             // Do all of the processing required by enablement modules
             // this processing may add or alter arguments being passed.
             args = processExtensions(args);

         // This depends on rootTemplatePaths, so it must run after processExtensions. It returns
         // at once when the source profile has no augmentations.
         checkForUnsupportedProfiles();

             // pull all of the augmentation properties out of the
             // properties that the helpers have produced.
             processAugmentationProps(args);

             // A null list means the source profile had no augmentation templates. In that case a
             // client install moves types 1 and 3 onto the SCA templates, and the other types keep
             // the default template.
             if ( rootTemplatePaths == null ) {
                  MigrationLogger.log(Level.FINE, "WAS Profile found");
                  if (Utilities.getProductVersion(_sourceProfileInfo.getWasHome(), "WPSCLIENT" ) != null ||
                      checkWPSClient()) {
                  MigrationLogger.log(Level.FINE, "WPS Client Profile found");
              MigrationLogger.log(Level.FINE, "Profile type is " + _profileType);
              if (_profileType == Constants.STANDALONE_PROFILE_TYPE) {
                  args.setProperty("-templatePath", _newWBIHome + "/profileTemplates/SCA/default.sdo"); //$NON-NLS-1$
              }
              if (_profileType == Constants.MANAGED_PROFILE_TYPE) {
                  args.setProperty("-templatePath", _newWBIHome + "/profileTemplates/SCA/managed.sdo"); //$NON-NLS-1$
              }
             }
             }

             // If this an augmented profile we need to swap the default
             // root template for the first one in the augmentation list.
             if ( rootTemplatePaths != null && rootTemplatePaths.size() > 0){
                  args.setProperty("-templatePath", rootTemplatePaths.get(0)); //$NON-NLS-1$
         }

         // Now we've got enough to turn the properties into an argument string.
             String argsStr = getArgsFromProperties(args);

             MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "List of args [" + argsStr + "]"); //$NON-NLS-1$

         // The profile must exist before any augmentation runs, because each augment command
         // refers to it by -profileName.
         invokeManageProfilesCommand(argsStr);


         //Process Augmentation profiles
         if (  rootTemplatePaths != null && rootTemplatePaths.size() > 1){
              // Index 0 was already used as the create template, so the loop starts at 1. The runs
              // follow list order, and the first failure stops the remaining ones.
              for(int i = 1; i < rootTemplatePaths.size(); i++){
                   String argsStrForAugmenting = getArgsForAugmentation(rootTemplatePaths.get(i));
                   MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "List of augmentation args [" + argsStrForAugmenting + "]"); //$NON-NLS-1$
                   MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Calling manageProfiles command to augment the profile with: " + rootTemplatePaths.get(i));
                   invokeManageProfilesCommand(argsStrForAugmenting);
              }
         }

        MigrationLogger.exiting(CLASSNAME, METHOD);
    }


    /**
     * For each mapping whose comma-separated source names all occur in the root templates, this
     * replaces the matching templates with one target template under the new home. The keys come
     * in hash order, so when several entries match, the order of the appended targets is not
     * fixed.
     */
    private void processAugmentMappings(List<String> rootTemplates) throws MigrationException{
         InputStream propStream = this.getClass().getResourceAsStream("AugmentMappings.properties");
         Properties augMappings = new Properties();
         try {
             // A missing resource gives a null stream here.
             augMappings.load(propStream);
         } catch (IOException e) {
             throw new MigrationException(e);
         }

         Enumeration sourceAugments = augMappings.keys();

         while(sourceAugments.hasMoreElements()){
              String mapEntry = (String)sourceAugments.nextElement();

              if(isEntryMatching(rootTemplates, mapEntry)){
                   String targetAugName = augMappings.getProperty(mapEntry);
                   MigrationLogger.logp(Level.FINE, CLASSNAME, "processAugmentMappings", "Found a match in the root templates for the augmentation map entry:" + mapEntry + ".");
                   updateRootTemplates(rootTemplates, mapEntry, targetAugName);
              }
         }

    }

    /**
     * Each comma-separated part removes at most one template, the first one whose path contains
     * it. The new target is then appended at the end of the list, so it is never the create
     * template at index 0 unless the list was emptied.
     */
    private void updateRootTemplates(List<String> rootTemplates, String mapEntry, String targetAugment) {
         StringTokenizer augTokenizer = new StringTokenizer(mapEntry, ",");
         while(augTokenizer.hasMoreTokens()){
              String subAugment = augTokenizer.nextToken();
              for(int i=0; i < rootTemplates.size(); i++){
                   if(rootTemplates.get(i).contains(subAugment)){
                        MigrationLogger.logp(Level.FINE, CLASSNAME, "updateRootTemplates", "Removing old root template: " + rootTemplates.get(i));
                        // The break means the index never moves past a removed element, so no
                        // entry is skipped.
                        rootTemplates.remove(i);
                        break;
                   }
              }
         }

         MigrationLogger.logp(Level.FINE, CLASSNAME, "updateRootTemplates", "Setting new root target template:" +_newWBIHome + "/profileTemplates/" + targetAugment);
         rootTemplates.add(_newWBIHome + "/profileTemplates/" + targetAugment);

    }

    /**
     * This is true only when every comma-separated part of the entry is a substring of at least
     * one root template. An entry with no tokens, for example ",", matches any list.
     */
    private boolean isEntryMatching(List<String> rootTemplates, String mapEntry){
         StringTokenizer augTokenizer = new StringTokenizer(mapEntry, ",");
         while(augTokenizer.hasMoreTokens()){
              String subAugment = augTokenizer.nextToken();
              boolean foundMatchingTemplate = false;
              for(int i=0; i < rootTemplates.size(); i++){
                   if(rootTemplates.get(i).indexOf(subAugment)!=-1){
                        //We have a matching root template.
                        foundMatchingTemplate = true;
                        break;
                   }
              }
              if(!foundMatchingTemplate){
                   return false;
              }
         }

         return true;
    }

    /**
     * Keys that are absent leave the field null, and the field values are not checked here.
     */
    private void processAugmentationProps(Properties props){
         wbmonitorAug = (String)props.remove("wbmonitorAugments");
         esbserverAug = (String)props.remove("esbserverAugments");
         wbsfabricAug = (String)props.remove("wbsfabricAugments");
     wpbsAug = (String) props.remove("wpbsAugments");
    }

     protected void checkForUnsupportedProfiles() throws MigrationException
     {
          if (rootTemplatePaths == null) {
              return;
          }

          Iterator<String> i = rootTemplatePaths.iterator();
          while (i.hasNext()) {
              String path = i.next();

              // The type is the text after the last dot, for example "x/y.esbserver" gives
              // "esbserver". Paths with no dot are not checked.
              if (path.lastIndexOf(".") != -1) {
                  String profileType = path.substring(path.lastIndexOf(".")+1);

                  if (profileType.equals("esbserver")
                          && _sourceProfileInfo.getProfileWASVersion().startsWith("6.0.2")) {
                      throw new MigrationException(Messages.getMessage("profileCreator.invalidSourceProfile"));
                  }
              }
          }
     }

     /**
      * -dbDelayConfig is set only on augment runs, not on the create run.
      */
     private String getArgsForAugmentation(String augmentationPath){
          Properties augProps = new Properties();
          augProps.setProperty("-augment", "");
          augProps.setProperty("-templatePath",augmentationPath);
          augProps.setProperty("-profileName", _newProfileName);
          augProps.setProperty("-createDefaultProfileForMigration", "true");
          augProps.setProperty("-dbDelayConfig", "true");

          // Helper-supplied augmentation arguments are appended as raw text after the quoted
          // arguments, with a single space before them.
          String argsStr = getArgsFromProperties(augProps);

          // Only the first branch that matches the lower-cased path applies. A wdpe path receives
          // both the monitor and fabric arguments when present.
          if (augmentationPath.toLowerCase().indexOf("wbmonitor")!=-1 && wbmonitorAug!=null && !wbmonitorAug.equals("")){
               argsStr = argsStr + " " + wbmonitorAug;
          }
          else if(augmentationPath.toLowerCase().indexOf("esbserver")!=-1 && esbserverAug!=null && !esbserverAug.equals("")){
               argsStr = argsStr + " " + esbserverAug;
          }
          else if(augmentationPath.toLowerCase().indexOf("wbsfabric")!=-1 && wbsfabricAug!=null && !wbsfabricAug.equals("")){
               argsStr = argsStr + " " + wbsfabricAug;
          }
          else if(augmentationPath.toLowerCase().indexOf("wpbs")!=-1 && wpbsAug!=null && !wpbsAug.equals("")){
               argsStr = argsStr + " " + wpbsAug;
          }
          else if(augmentationPath.toLowerCase().indexOf("wdpe")!=-1){
               if(wbmonitorAug!=null && !wbmonitorAug.equals("")){
                    argsStr = argsStr + " " + wbmonitorAug;
               }
               if(wbsfabricAug!=null && !wbsfabricAug.equals("")){
                    argsStr = argsStr + " " + wbsfabricAug;
               }
         }

          return argsStr;
     }

     private Properties processExtensions(Properties args) throws MigrationException{
          List<String> sourceTemplatePaths = Utilities.getAugmentationTemplatePaths(_oldProfile);

          // When there are no augmentation templates, rootTemplatePaths stays null and no helper
          // is called, so helpers run only for augmented profiles.
          if(sourceTemplatePaths.size()==0){
               return args;
          }

          RootProfilesProcessor rootProcessor = new RootProfilesProcessor();
          // The list returned here is the same list that helpers receive and that createProfile
          // later reads, so any change a helper makes to it carries through.
          rootTemplatePaths = rootProcessor.getRootProfiles(sourceTemplatePaths, _newWBIHome, "");

          Iterator<String> i = rootTemplatePaths.iterator();
          while(i.hasNext()){
               String path = i.next();
               MigrationLogger.logp(Level.FINE, CLASSNAME, "processExtensions", "Root template path: " + path);
          }

          Properties props = args;
          for (Iterator iter = _extensions.iterator(); iter.hasNext();) {
               ProfileCreationHelper helper = (ProfileCreationHelper)iter.next();

               // Each helper receives the output of the previous one, so the extension order
               // decides which helper's value wins when two set the same key.
               props = helper.processArguments(props, _oldProfile, _oldProfileDir, _profileType, rootTemplatePaths);
          }

         return props;
    }

    // Retrieves the host name from the serverindex.xml of the old profile.
    private String getDefaultHostName() throws MigrationException{

        // get the old host name
        ConfigInit.init();
        String configURI = URI.createFileURI(_oldProfileDir).appendSegment("config").toFileString(); //$NON-NLS-1$

        // The cell and node names identify the node directory inside the old config.
        // ConfigInit.init() must run before this call.
        ConfigRoot configRoot = ConfigRootFactory.createConfigRoot(configURI, _sourceProfileInfo.getCellName(), _sourceProfileInfo.getNodeName(), null, null);

        // Type 3 is passed as a ConfigRoot type code. If no ServerIndex is found this returns
        // null, and the next line fails with an exception.
        ServerIndex index = (ServerIndex)locateResource(configRoot, 3, "serverindex.xml", ServerIndex.class); //$NON-NLS-1$
        return index.getHostName();
    }

    private String getDefaultProfilePath()
    {
    // The default is <home>/profiles/<name>, for example /opt/wbi with profile P gives
    // /opt/wbi/profiles/P.
    return URI.createFileURI(_newWBIHome).appendSegment("profiles").appendSegment(_newProfileName).toFileString(); //$NON-NLS-1$
    }

    /**
     * Turn a set of arguments into a command line argument string.
     *
     * @param args the arguments and their values
     * @return the argument string
     */
    private String getArgsFromProperties(Properties args) {

    StringBuffer buf = new StringBuffer(""); //$NON-NLS-1$

          // args are: -create -templatePath <template> -profilePath <path> -profileName <name>
          // -nodeName <nodeName> -cellName <Cell Name> -hostName <hostname> -serverName <servername>
          // -createDefaultProfileForMigration true"

    for (Iterator iter = args.keySet().iterator(); iter.hasNext();) {
            String key = (String)iter.next();

            buf.append(" ").append(key); //$NON-NLS-1$

            // A blank value, as for -create, produces a bare flag. Other values are quoted by
            // FileUtilities.quotedFileName.
            if (args.getProperty(key).trim().length() > 0) {
            String val = args.getProperty(key);
            buf.append(" ").append(FileUtilities.quotedFileName(val)); //$NON-NLS-1$
        }
    }

    return buf.toString();
    }

    /**
     * Get the new profile template path to use for creating the new profile/server.
     *
     * @return the new profile template path.
     */
    private String getDefaultTemplatePath() {
        final String METHOD = "getDefaultTemplatePath"; //$NON-NLS-1$
        MigrationLogger.entering(CLASSNAME, METHOD);
        String oldTemplatePath = _oldProfile.getWSProfileTemplateRelaxed().getProfileTemplatePath().getPath();

        String newTemplatePath = Utilities.getNewTemplatePath(oldTemplatePath, _newWBIHome);
        MigrationLogger.exiting(CLASSNAME, METHOD, newTemplatePath);
        return newTemplatePath;
    }


    /**
     * Runs the manageprofiles command of the new installation with the given arguments.
     * The combined output of the command is logged.
     *
     * @param additionalArgs a string of additional arguments to add.
     * @throws MigrationException if the command fails or does not report success.
     */
    protected void invokeManageProfilesCommand(String additionalArgs) throws MigrationException {
        final String METHOD = "invokeManageProfilesCommand"; //$NON-NLS-1$
        MigrationLogger.entering(CLASSNAME, METHOD);

        // this is the URI for the profile command of the new installation
        // which is '[WBI_Install]/bin/manageprofiles.[bat/sh].
        URI manageprofilesURI = URI.createFileURI(_newWBIHome).appendSegment("bin").appendSegment("manageprofiles" + Utilities.fetchScriptExtension()); //$NON-NLS-1$

        // This works without an extra separator because the argument string already begins with a
        // space.
        String executableStr = new StringBuffer(FileUtilities.quotedFileName(manageprofilesURI.toFileString())).append(additionalArgs).toString();

        String message = Messages.getFormattedMessage("WBIUpgradeBase.starting_base_WASUpgrade_migration", executableStr); //$NON-NLS-1$

        MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, message);
        // The log is flushed so the command line is written out before a long external run.
        MigrationLogger.flush();

        // We create a combined buffer for error and output, capture the return code from the command.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Output and error share one buffer, so the logged text contains both streams.
        int returnCode = new Invoker(bos).exec(executableStr);

        // Log the command output.
        String outputText = bos.toString(); //$NON-NLS-1$
        MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, outputText);

        // If the return code is 0, then we check if INSTCONFSUCCESS was written to indicate that the profile
        // successfuly created.
        if(returnCode != 0) {
            throw new MigrationException("Profile creation failed. code=" + returnCode); //$NON-NLS-1$
        }

        if(outputText.indexOf("INSTCONFSUCCESS") != -1) { //$NON-NLS-1$
            message = Messages.getMessage("ProfileCreator.manage_profiles_success");  //$NON-NLS-1$
            MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, message);
            MigrationLogger.exiting(CLASSNAME, METHOD);
            return;
        }

        throw new MigrationException(Messages.getMessage("ProfileCreator.manage_profiles_failed")); //$NON-NLS-1$
    }

    /**
     * Retrieve a resource from the configuration root.
     *
     * @param configRoot the ConfigRoot to load from.
     * @param type the type of configurtion file ( ConfigRoot.XXX )
     * @param uri the relative uri of the configuration file to load.
     * @param resourceClass the class of the resource that you are looking for.
     * @return an object that is an instance of the resourceClass specified.
     */
    private Object locateResource(ConfigRoot configRoot, int type, String uri, Class resourceClass){
        Resource resource = null;
        try {
            resource = configRoot.getResource(type, uri);
        }
        catch (Exception xcpt) {
            throw new RuntimeException(xcpt);
        }
        for (Iterator iterator = resource.getContents().iterator(); iterator.hasNext();) {
            Object obj = iterator.next();

            // The first object whose class fits is returned. When none fits, the result is null.
            if (resourceClass.isAssignableFrom(obj.getClass())) {
                return obj;
            }
        }

        return null;
    }

    /**
     * @return the host name of the old profile for a local migration; otherwise the
     *         host name that was set, or the local host name.
     * @throws MigrationException
     */
    public String getHostName() throws MigrationException {
        // A local migration always reads the host name from the old profile and ignores _hostName.
        // Only a remote migration uses the set value or falls back to the local host name.
        if(!_remoteMigration) {
            return getDefaultHostName();
        }

        if(_hostName != null) {
            return _hostName;
        }

        try {
            InetAddress address = InetAddress.getLocalHost();
            return address.getHostName();
        }
        catch (Exception e) {
            throw new MigrationException(e);
        }
    }

    /**
     * @param name set the hostname to the argument.
     */
    public void setHostName(String name) {
        _hostName = name;
    }

    /**
     * Returns true if this migration is migrating from a remote configuration to a local configuration.
     * @return whether the migration is remote
     */
    public boolean isRemoteMigration() {
        return _remoteMigration;
    }

    /**
     * Set the flag which indicates that a remote migration
     * is taking place.
     * @param migration whether the migration is remote
     */
    public void setRemoteMigration(boolean migration) {
        _remoteMigration = migration;
    }

    private boolean checkWPSClient()
    {
        MigrationLogger.logp(Level.FINE, CLASSNAME, "checkWPSClient", "Entering method");
        boolean WPSClient = false;
        // The result of this call is not used.
        System.getProperty( "server.root" );
        String installRoot = System.getProperty( "was.install.root" );
        // Any Throwable, including errors from WSLauncher, is treated as "not a client".
        try {
            if(WSLauncher.isZOS()) {
                WPSClient = zClientCheck(installRoot);
            }
        else {
            // a client install has soacore.pak but no soacore.wbi.pak
              if(installRoot!=null) {
                   File soacorePak =
                           new File( installRoot +  File.separator + "properties" + File.separator  +"version" + File.separator + "nif" + File.separator + "backup" + File.separator + "soacore.pak");
                   File soacoreWbiPak =
                           new File( installRoot +  File.separator + "properties" + File.separator  +"version" + File.separator + "nif" + File.separator + "backup" + File.separator + "soacore.wbi.pak");
                   // A client install is recognized by soacore.pak being present in nif/backup
                   // while soacore.wbi.pak is absent.
                   if( soacorePak.exists() && !soacoreWbiPak.exists()){
                        MigrationLogger.logp(Level.FINE, CLASSNAME, "checkWPSClient", "WPS Client found");
                        WPSClient = true;
                    }
                   else{
                        WPSClient = false;
                   }
              }
              else {
                   WPSClient = false;
              }
            }
        }
        catch(Throwable th)
        {
            WPSClient = false;
        }

        MigrationLogger.logp(Level.FINE, CLASSNAME, "checkWPSClient", "Exiting method " + WPSClient);
        return WPSClient;
    }


    /**
     * Support method for zClient checking
     * @param installRoot the installation root
     * @return true if WBI.product identifies a client install
     */
    private static boolean zClientCheck(String installRoot) {
    MigrationLogger.logp(Level.FINE, CLASSNAME, "zClientCheck", "Entering method");
    boolean WPSClient = false;
    try {
        // On z/OS, the client is identified through WBI.product
        if(installRoot!=null) {
            File f = new File(installRoot + File.separator +"properties" + File.separator  +"version" + File.separator + "WBI.product");
            if(f.exists()) {

                InputStream is = null;
                is = new BufferedInputStream(new FileInputStream(f));
                // The file is read 1000 bytes at a time and decoded with the platform charset. A
                // read error during the loop keeps whatever was read so far.
                byte[] buffer = new byte[1000];
                int bytesRead = 0;
                //Get file contents into string
                bytesRead = is.read(buffer);
                StringBuffer sb = new StringBuffer();
                try {
                while (bytesRead != -1) {
                    sb.append(new String(buffer, 0, bytesRead));
                    bytesRead = is.read(buffer);
                }
                }
                catch(IOException ignored) {}


                //Look for 'WPSCLIENT' identifying string
                    if(sb.toString().indexOf("WPSCLIENT") > -1) {
                        MigrationLogger.logp(Level.FINE, CLASSNAME, "zClientCheck", "WPS Client found");
                    WPSClient = true;
                    }
                    else {
                        WPSClient = false;
                    }

            }
            else {
                WPSClient = false;
            }
        }

    }
    catch(Throwable th) {
        WPSClient = false;
    }
    MigrationLogger.logp(Level.FINE, CLASSNAME, "zClientCheck", "Exiting method");
    return WPSClient;
    }
}
