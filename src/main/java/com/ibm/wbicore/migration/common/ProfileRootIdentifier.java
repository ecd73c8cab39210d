package com.ibm.wbicore.migration.common;

import com.ibm.wbicore.migration.MigrationException;

import java.util.List;

/**
 * Description: Interface used by the migration framework to obtain from each
 * augmentor engine the templates, starting from the given source template, 
 * that must be augmented by the given target WAS product version.
 * 
 */

public interface ProfileRootIdentifier {
  /**
   * Implementations are found through the profile-root-identifier extension point by
   * RootProfilesProcessor.
   */
  static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";
  
  /**
   * Finds the list of templates, starting from the given sourceTemplate list,
   * that must be augmented by the given targetWASProductVersion
   * 
   * @param sourceTemplatePaths The list of source templates that will be augmented
   * @param rootTemplates the obtained list of the templates that must be augmented.
   *        This is an output parameter.
   * @param targetWASProductVersion The product version that is used to augment. 
   * @throws MigrationException if the call fails to complete succesfully.
   */
  public void getRootAugmentations(List<String> sourceTemplatePaths,  List<String> rootTemplates, String targetWASProductVersion) throws MigrationException; 
}
