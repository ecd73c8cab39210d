/*
 * Checks that a subclass of WASMigrationModificationImpl can drop applications from an
 * applications transform. shouldRemoveApplicationTransform picks them by name, and
 * excludeAppsFromApplicationsTransform, called from modifyPostUpgradeTransform, removes each one
 * picked and logs a CWMCO0401I message naming it. The test calls providePreUpgradeTransforms with
 * the scenario before the post-upgrade step and reads the log through the scenario's Logger.
 */
package com.ibm.wbicore.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.utility.Logger;
import com.ibm.wsspi.migration.utility.Scenario;
import com.ibm.wsspi.profile.registry.Profile;

class WASMigrationModificationImplTest {

	/** A plug-in that leaves its own application out of the migration. */
	static class LeavesOutShop extends WASMigrationModificationImpl {
		public boolean shouldRemoveApplicationTransform(DocumentTransform application) {
			// Only a child named exactly shop.ear is picked; any other name is kept.
			return application.getName().equals("shop.ear");
		}

		public void modifyPostUpgradeTransform(DocumentTransform applications) throws Exception {
			excludeAppsFromApplicationsTransform(applications);
		}

		/**
		 * Empty body, so no scenario check runs here.
		 */
		public void confirmScenario(Scenario scenario, Profile oldProfile, Profile newProfile) {
		}
	}

	@Test
	void leavesOutTheApplicationsItShouldRemove(@TempDir Path dir) throws Exception {
		// The two folders give the old document collection a directory for each child created on
		// the transform below.
		Files.createDirectories(dir.resolve("old/shop.ear"));
		Files.createDirectories(dir.resolve("old/other.ear"));
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// The logger writes into the byte array, so the last assert can search its text.
		Scenario scenario = new Scenario(null, null, new Logger(new PrintStream(log, true)), null);
		DocumentTransform applications = new DocumentTransform(scenario, new DocumentCollection(dir.resolve("old").toFile(), null),
				new DocumentCollection(new File(dir.toFile(), "new"), null), null);
		// Each getChild call adds the named child, giving two children before the plug-in runs.
		applications.getChild("shop.ear");
		applications.getChild("other.ear");

		LeavesOutShop plugin = new LeavesOutShop();
		// Called first with an empty list, ahead of the post-upgrade step.
		plugin.providePreUpgradeTransforms(new Vector<Object>(), scenario);
		plugin.modifyPostUpgradeTransform(applications);

		// Of the two children, only other.ear is left.
		assertEquals(1, applications.getChildren().size());
		assertEquals("other.ear", applications.getChildren().get(0).getName());
		assertTrue(log.toString().contains("CWMCO0401I: The Business Process Management shop.ear application"), log.toString());
	}
}
