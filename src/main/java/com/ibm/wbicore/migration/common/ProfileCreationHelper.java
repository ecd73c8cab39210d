package com.ibm.wbicore.migration.common;

import com.ibm.wsspi.profile.registry.Profile;

import java.util.List;
import java.util.Properties;

public interface ProfileCreationHelper {

	 public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";
	/**
	 * Process the arguments required to create a profile for a given augmentation type.
	 * @param originalProperties
	 * @param baseProfile
	 * @param oldVersion
	 * @param argsCount
	 * @param args
	 * @return
	 */
	public Properties processArguments(Properties originalProperties, Profile baseProfile, String oldVersion, int argsCount, List<String> args); 
}
