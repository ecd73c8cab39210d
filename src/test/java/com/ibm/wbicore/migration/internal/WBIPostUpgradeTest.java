/*
 * Tests the post-upgrade restore tool. A helper builds an old install whose profile has an extra
 * variable pointing into that profile, and backs it up with WBIPreUpgrade. It then runs the tool
 * to create Target01 and restore into it. Afterward it checks the command the tool ran, the
 * restored MIGRATION_VERSION, and that the temporary migration properties file is gone. The cases
 * cover path rewriting for a 7.0 source, routing of a 6.1 source through WASPostUpgrade, and
 * failure on an empty backup directory.
 */
package com.ibm.wbicore.migration.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbicore.migration.common.Variables;

import standin.StandIn;

class WBIPostUpgradeTest {
	private static final String TOOL = WBIPostUpgrade.class.getName();

	@TempDir
	Path dir;

	/** Backs a source profile up with WBIPreUpgrade and restores it into a profile that the tool creates. */
	private Variables restore(String version, String wasVersion, String expectedCommand) throws Exception {
		File newInstall = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		// The source product version and its ND version vary per case, while the new install stays
		// fixed.
		File old = StandIn.install(dir.resolve("old"), version, "ND=" + wasVersion, "WBI");
		File source = StandIn.profile(old, "ProcSrv01", "default.bpc", "cellA", "nodeA");
		Path variables = source.toPath().resolve("config/cells/cellA/nodes/nodeA/variables.xml");
		// APP_DIR points under the source profile, so a test can check that the restore moves it
		// to the target profile.
		Files.writeString(variables, Files.readString(variables).replace("</variables:VariableMap>",
				"<entries xmi:id=\"V_9\" symbolicName=\"APP_DIR\" value=\"" + source + "/apps\"/></variables:VariableMap>"));
		File backup = dir.resolve("backup").toFile();
		// The backup must succeed first, because the tool reads this backup directory.
		assertTrue(StandIn.tool(newInstall, WBIPreUpgrade.class.getName(), backup.getPath(), old.getPath(), "-oldProfile", "ProcSrv01").startsWith("0\n"));

		// With -createTargetProfile, the tool creates Target01 itself before restoring.
		String result = StandIn.tool(newInstall, TOOL, backup.getPath(), "-oldProfile", "ProcSrv01", "-profileName", "Target01", "-createTargetProfile");
		assertTrue(result.startsWith("0\n") && result.contains("CWMCO0840I") && result.contains(expectedCommand), result);
		Variables restored = new Variables();
		// Reads the node-scope variables.xml of the created profile.
		restored.addFile(new File(newInstall, "profiles/Target01/config/cells/cellA/nodes/nodeA/variables.xml").getPath());
		assertEquals(version, restored.getProperty("MIGRATION_VERSION"));
		assertFalse(new File(newInstall, "profiles/Target01/temp/bpm_migration.properties").exists());
		return restored;
	}

	@Test
	void restoresA70BackupWithItsPathsRewritten() throws Exception {
		Variables restored = restore("7.0.0.3", "7.0.0.13", "bin/restoreConfig.sh");
		// The source profile prefix of APP_DIR becomes Target01's path, and WAS_INSTALL_ROOT
		// becomes the new install.
		assertEquals(dir.resolve("new/profiles/Target01/apps").toString(), restored.getProperty("APP_DIR"));
		assertEquals(dir.resolve("new").toString(), restored.getProperty("WAS_INSTALL_ROOT"));
	}

	@Test
	void restoresA61BackupThroughWASPostUpgrade() throws Exception {
		// Only the expected command is checked here, so the returned variables are ignored.
		restore("6.1.2.3", "6.1.0.29", "bin/WASPostUpgrade.sh");
	}

	@Test
	void failsForABackupWithoutWebsphereBackup() throws Exception {
		File newInstall = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		// An empty directory passed as the backup makes the tool exit with 1.
		String result = StandIn.tool(newInstall, TOOL, Files.createDirectories(dir.resolve("empty")).toString());
		assertTrue(result.startsWith("1\n") && result.contains("CWMCO0204E"), result);
	}
}
