package com.ibm.wbicore.migration.internal;

import com.ibm.wbicore.migration.common.ProfileCreationHelper;
import com.ibm.wsspi.profile.registry.Profile;

import java.util.List;
import java.util.Properties;

/**
 * Profile creation arguments for an augmented source profile: the target is then created from its
 * first root augmentation template, so, as for the augmentations that follow, its database
 * configuration is delayed until the migration has carried the source's over.
 */
public class CommonProfileCreationHelper implements ProfileCreationHelper {

	public Properties processArguments(Properties originalProperties, Profile baseProfile, String oldVersion, int argsCount,
			List<String> rootTemplatePaths) {
		// A null or empty template list returns the properties untouched. The other arguments are
		// not read.
		if (rootTemplatePaths != null && !rootTemplatePaths.isEmpty()) {
			// This changes the caller's Properties and returns that same object.
			originalProperties.setProperty("-dbDelayConfig", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return originalProperties;
	}
}
