/*
 * Holds one migration profile's settings (install home, profile name, versions, backup and
 * registry paths, cell and node names, and security credentials) as a serializable bean filled
 * through its setters. Path setters store the result of Utilities.normalizedDirectory rather than
 * the raw argument, while name, type and version setters store values as given. The user name and
 * password are transient, so a serialized copy keeps the security flag but not the credentials.
 * toString lists most fields for logging and never includes the password.
 */
package com.ibm.wbicore.migration.common;

import java.io.Serializable;
import java.util.HashSet;

public class ProfileInfo implements Serializable
{
  private String wasHome = null;
  private String profileName = null;
  private String OSName = null;   // of the server where the profile exists
  private String profileWASVersion = null;
  private String profileWBIVersion = null;
  /**
   * Besides recording security, this flag decides whether toString prints the user name.
   */
  private boolean isSecure = false;
  private transient String userName = null;   // Security user name for wsadmin commands
  private transient String password = null;   // Security password for wsadmin commands
  private String profileDirectory = null;
  private String backupDirectoryRoot = null;
  private String profileBackupDirectory = null;
  private String profileBackupZipFile = null;
  private String augmentors = null;
  /**
   * Starts as an empty set, so getDynamicFiles returns null only after setDynamicFiles has been
   * given null; the raw type fixes no element type.
   */
  private HashSet dynamicFiles = new HashSet();
  private String cellName = null;
  private String nodeName = null;
  private String profileRegistryPath = null;
  private String profileType = null;
  private String nodeType = null;


  //Empty constructor to use with setXXXX methods
  public ProfileInfo()
  {
  }

  /**
   * Assigns wasHome exactly as passed, without the normalization that setWasHome applies.
   */
  public ProfileInfo(String wasHome, String profileName)
  {
    this.wasHome = wasHome;
    this.profileName = profileName;
  }

  public String getPassword()
  {
    return password;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  public String getProfileName()
  {
    return profileName;
  }

  public void setProfileName(String profileName)
  {
    this.profileName = profileName;
  }

  public String getOSName()
  {
    return OSName;
  }

  public void setAugmentors(String augments)
  {
    this.augmentors = augments;
  }

  public String getAugmentors()
  {
    return augmentors;
  }

  public HashSet getDynamicFiles()
  {
    // Returns the field's own set, so additions made by a caller change this object's contents.
    return this.dynamicFiles;
  }

  public void setDynamicFiles(HashSet dynamicFiles)
  {
    // Keeps the caller's set reference instead of copying it.
    this.dynamicFiles = dynamicFiles;
  }


  public void setOSName(String osName)
  {
    OSName = osName;
  }

  public String getProfileWASVersion()
  {
    return profileWASVersion;
  }

  public void setProfileWASVersion(String profileWASVersion)
  {
    this.profileWASVersion = profileWASVersion;
  }

  public String getProfileWBIVersion()
  {
    return profileWBIVersion;
  }

  public void setProfileWBIVersion(String profileWBIVersion)
  {
    this.profileWBIVersion = profileWBIVersion;
  }

  public String getUserName()
  {
    return userName;
  }

  public void setUserName(String userName)
  {
    this.userName = userName;
  }

  public String getWasHome()
  {
    return wasHome;
  }

  /**
   * Stores the normalized form, so getWasHome can return a different string from the one passed
   * in.
   */
  public void setWasHome(String wasHome)
  {
    wasHome = Utilities.normalizedDirectory(wasHome);
    this.wasHome= wasHome;
  }

  public boolean isSecure()
  {
    return isSecure;
  }

  public void setSecure(boolean isSecure)
  {
    this.isSecure = isSecure;
  }

  public String getProfileDirectory()
  {
    return profileDirectory;
  }

  public void setProfileDirectory(String profileDirectory)
  {
    profileDirectory = Utilities.normalizedDirectory(profileDirectory);
    this.profileDirectory= profileDirectory;
  }

  public String getBackupDirectoryRoot()
  {
    return backupDirectoryRoot;
  }

  public void setBackupDirectoryRoot(String rootDir)
  {
    rootDir = Utilities.normalizedDirectory(rootDir);
    backupDirectoryRoot = rootDir;
  }

  public String getProfileBackupDirectory()
  {
    return profileBackupDirectory;
  }

  public void setProfileBackupDirectory(String profileBackDir)
  {
    profileBackDir = Utilities.normalizedDirectory(profileBackDir);
    profileBackupDirectory = profileBackDir;
  }

  public String getProfileBackupZipFile()
  {
    return profileBackupZipFile;
  }

  public void setProfileBackupZipFile(String backupZipFilePath)
  {
    // Although this is a file path, it goes through the same directory normalization as the
    // directory setters.
    backupZipFilePath = Utilities.normalizedDirectory(backupZipFilePath);
    profileBackupZipFile = backupZipFilePath;
  }

  public String getCellName()
  {
    return cellName;
  }

  public void setCellName(String cellName)
  {
    this.cellName = cellName;
  }

  public String getNodeName()
  {
    return nodeName;
  }

  public void setNodeName(String nodeName)
  {
    this.nodeName = nodeName;
  }

  public String getProfileRegistryPath()
  {
    return profileRegistryPath;
  }

  public void setProfileRegistryPath(String profileRegistryPath)
  {
    // Normalized like the other path setters; the cell, node, node type and profile type setters
    // store their values unchanged.
    this.profileRegistryPath = Utilities.normalizedDirectory(profileRegistryPath);
  }


  public String getNodeType()
  {
    return nodeType;
  }

  public void setNodeType(String nodeType)
  {
    this.nodeType = nodeType;
  }


  public String getProfileType()
  {
    return profileType;
  }

  public void setProfileType(String profileType)
  {
    this.profileType = profileType;
  }

  /**
   * Builds a newline-separated key=value listing that starts with "ProfileInfo:".
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer("ProfileInfo:");
    buffer.append("\nOSName=");
    buffer.append(OSName);
    buffer.append("\nprofileName=");
    buffer.append(profileName);
    buffer.append("\nprofileWASVersion=");
    buffer.append(profileWASVersion);
    buffer.append("\nprofileWBIVersion=");
    buffer.append(profileWBIVersion);
    buffer.append("\naugmentors=");
    buffer.append( augmentors);
    buffer.append("\ndynamicFiles=");
    buffer.append( dynamicFiles); 
    buffer.append("\nwasHome=");
    buffer.append(wasHome);

    buffer.append("\nbackupDirectoryRoot=");
    buffer.append(backupDirectoryRoot);

    buffer.append("\nprofileDirectory=");
    buffer.append(profileDirectory);
    buffer.append("\nprofileBackupDirectory=");
    buffer.append(profileBackupDirectory);
    buffer.append("\nprofileBackupZipFile=");
    buffer.append(profileBackupZipFile);
    buffer.append("\nprofileRegistryPath=");
    buffer.append(profileRegistryPath);

    buffer.append("\nprofileType=");
    buffer.append(profileType);
    buffer.append("\nnodeType=");
    buffer.append(nodeType);
    
    buffer.append("\nsecurity enabled=");
    buffer.append(isSecure);
    // The user name is printed only when security is enabled, so a user name left on an unsecured
    // profile stays out of the output.
    if (isSecure)
    {
      buffer.append("\nuserName=");
      buffer.append(userName);
    }
    buffer.append("\ncellName=");
    buffer.append(cellName);
    buffer.append("\nnodeName=");
    buffer.append(nodeName);
    return buffer.toString();
  }
}
