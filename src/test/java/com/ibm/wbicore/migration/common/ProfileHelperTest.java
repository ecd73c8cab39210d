/*
 * Checks that ProfileHelper reads a profile by install path and name, giving its folder, cell,
 * node, node type, server name and security flag, and that a missing profile is reported as
 * invalid. The second test lists the augmentation template paths of a profile through Utilities
 * and reduces them to their root template with RootProfilesProcessor.
 */
package com.ibm.wbicore.migration.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandIn;

class ProfileHelperTest {

	@Test
	void readsAProfileMadeByTheStandInHost(@TempDir Path dir) throws Exception {
		File install = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		File profile = StandIn.profile(install, "Dmgr01", "dmgr.bpc", "cellA", "nodeA");

		ProfileHelper helper = ProfileHelper.getProfile(install.getPath(), "Dmgr01");
		assertTrue(helper.isValid());
		// Both sides are made canonical, so differing forms of the same folder still compare
		// equal.
		assertEquals(profile.getCanonicalFile(), helper.getPath().getCanonicalFile());
		assertEquals("cellA", helper.getLocalCell("name"));
		assertEquals("nodeA", helper.getNodeName());
		assertEquals(ProfileHelper.NODE_TYPE_DEPLOYMENT_MANAGER, helper.getNodeType());
		// For this dmgr.bpc profile, the server name read back is dmgr.
		assertEquals("dmgr", helper.getServerName());
		assertFalse(helper.isSecurityEnabled());

		Path security = profile.toPath().resolve("config/cells/cellA/security.xml");
		// Flipping the enabled attribute in the cell's security.xml is enough for a helper
		// obtained afterwards to report security on.
		Files.writeString(security, Files.readString(security).replace("enabled=\"false\"", "enabled=\"true\""));
		assertTrue(ProfileHelper.getProfile(install.getPath(), "Dmgr01").isSecurityEnabled());
		// An unknown profile name still returns a helper, one whose isValid is false.
		assertFalse(ProfileHelper.getProfile(install.getPath(), "NoSuchProfile").isValid());
	}

	@Test
	void findsTheRootTemplatesOfAProfilesAugmentors(@TempDir Path dir) throws Exception {
		File install = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		StandIn.profile(install, "AppSrv01", "default.bpc", "cellA", "nodeA");

		List<String> augmentors = Utilities.getAugmentationTemplatePaths(Utilities.getProfile(install.getPath(), "AppSrv01"));
		// The default.bpc profile made here has two augmentation template paths.
		assertEquals(2, augmentors.size());
		List<String> roots = new RootProfilesProcessor().getRootProfiles(augmentors, null, "7.0.0.0");
		assertEquals(List.of(new File(install, "profileTemplates/default.bpc").getPath()), roots);
	}
}
