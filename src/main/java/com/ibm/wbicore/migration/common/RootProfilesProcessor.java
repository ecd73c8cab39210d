/*
 * Asks every registered profile-root-identifier extension which templates must be augmented, and
 * gathers their answers. When a target install is given, the source template paths are first
 * passed to Utilities.updateTemplatePathsForTarget, and each identifier then appends to one shared
 * result list.
 */
package com.ibm.wbicore.migration.common;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.internal.ExtensionManager;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public class RootProfilesProcessor extends ExtensionManager
  {
  private static final String CLASSNAME = "RootProfilesProcessor";
  
  public RootProfilesProcessor()
    {
    super("com.ibm.wbicommon.migration.profile-root-identifier");
    }
  
  public List<String> getRootProfiles(List<String> sourceTemplatePaths, String targetWASHome, String sourceVersion) throws MigrationException
    {
    if(targetWASHome != null)
      Utilities.updateTemplatePathsForTarget(sourceTemplatePaths, targetWASHome);
    
    List<String> rootTemplates = new ArrayList<String>();
    // Each extension is cast to ProfileRootIdentifier, so one of any other type ends the call with
    // a ClassCastException.
    Iterator iter = _extensions.iterator();
    while (iter.hasNext())
      {
      ProfileRootIdentifier identifier = (ProfileRootIdentifier) iter.next();
      MigrationLogger.logp(Level.FINE, CLASSNAME, "getRootProfiles", identifier.getClass().getName());
      // All identifiers write into the same list, so later ones see what earlier ones added, and
      // duplicates are not removed here.
      identifier.getRootAugmentations(sourceTemplatePaths, rootTemplates, sourceVersion);
      }
    return rootTemplates;
    }
  }
