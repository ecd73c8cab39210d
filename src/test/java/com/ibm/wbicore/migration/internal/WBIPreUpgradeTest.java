/*
 * Checks that WBIPreUpgrade backs up the profiles of an old install into a backup directory, by
 * either of two routes chosen by the source's version. The backUp helper builds a new install and
 * an old one with two profiles in different cells, then runs the tool in its own JVM. The profinfo
 * helper reads back the serialized ProfileInfo a backup wrote for one profile. The tests check the
 * route used, the copied files, the per-profile info, and the failure code for a missing profile.
 */
package com.ibm.wbicore.migration.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbicore.migration.common.ProfileInfo;

import standin.StandIn;

class WBIPreUpgradeTest {
	private static final String TOOL = WBIPreUpgrade.class.getName();

	@TempDir
	Path dir;

	/**
	 * backUp sets these fields, and profinfo and the assertions read them, so profinfo is only
	 * valid after backUp has run in the same test.
	 */
	private File newInstall, old, backup;

	/**
	 * Two profiles with different cells and nodes let the tests see whether each profile's info is
	 * kept apart from the other's.
	 */
	private String backUp(String wasVersion, String wbiVersion, String... options) throws Exception {
		newInstall = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		old = StandIn.install(dir.resolve("old"), wbiVersion, "ND=" + wasVersion, "WBI");
		StandIn.profile(old, "ProcSrv01", "default.bpc", "cellA", "nodeA");
		StandIn.profile(old, "ProcSrv02", "default.bpc", "cellB", "nodeB");
		backup = dir.resolve("backup").toFile();
		// The backup directory comes first and the old install second, then the options follow;
		// with six options the array holds eight entries.
		String[] args = new String[options.length + 2];
		args[0] = backup.getPath();
		args[1] = old.getPath();
		System.arraycopy(options, 0, args, 2, options.length);
		return StandIn.tool(newInstall, TOOL, args);
	}

	private ProfileInfo profinfo(String profile) throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(backup, "profiles/" + profile + "/" + profile + ".profinfo")))) {
			return (ProfileInfo) in.readObject();
		}
	}

	@Test
	void backsA70SourceUpThroughBackupConfig() throws Exception {
		// -oldProfile limits the backup to ProcSrv01, and the credentials are passed through on
		// the backupConfig route.
		String result = backUp("7.0.0.13", "7.0.0.3", "-oldProfile", "ProcSrv01", "-username", "admin", "-password", "pw");
		// The 7.0 route runs backupConfig.sh, which also leaves ProcSrv01.zip in the profile's
		// backup folder.
		assertTrue(result.startsWith("0\n") && result.contains("bin/backupConfig.sh"), result);
		assertTrue(new File(backup, "profiles/ProcSrv01/ProcSrv01.zip").isFile());
		assertTrue(new File(backup, "profiles/ProcSrv01/config/cells/cellA/nodes/nodeA/serverindex.xml").isFile());
		assertTrue(new File(backup, "profiles/ProcSrv01/properties/wsadmin.properties").isFile());
		assertTrue(new File(backup, "websphere_backup/properties/profileRegistry.xml").isFile());
		assertTrue(new File(backup, "websphere_backup/profileRegistry.xml").isFile());
		ProfileInfo info = profinfo("ProcSrv01");
		assertEquals("cellA", info.getCellName());
		assertEquals("nodeA", info.getNodeName());
		assertEquals("7.0.0.13", info.getProfileWASVersion());
		assertEquals("7.0.0.3", info.getProfileWBIVersion());
	}

	@Test
	void backsA61SourceUpThroughWASPreUpgrade() throws Exception {
		// With no -oldProfile, the 6.1 route runs WASPreUpgrade.sh and writes info for both
		// profiles.
		String result = backUp("6.1.0.29", "6.1.2.3");
		assertTrue(result.startsWith("0\n") && result.contains("bin/WASPreUpgrade.sh"), result);
		assertTrue(new File(backup, "profiles/ProcSrv01/config/cells/cellA/nodes/nodeA/serverindex.xml").isFile());
		assertTrue(new File(backup, "websphere_backup/properties/profileRegistry.xml").isFile());
		assertEquals("6.1.0.29", profinfo("ProcSrv01").getProfileWASVersion());
		ProfileInfo second = profinfo("ProcSrv02");
		assertEquals("cellB", second.getCellName());
		assertEquals("nodeB", second.getNodeName());
		assertTrue(second.getProfileDirectory().endsWith("ProcSrv02"), second.getProfileDirectory());
		// ProcSrv01 is checked again after ProcSrv02 to show its info was not overwritten with
		// ProcSrv02's.
		assertEquals("cellA", profinfo("ProcSrv01").getCellName());
	}

	@Test
	void failsForAProfileTheSourceLacks() throws Exception {
		// NoSuch matches no profile in the old install, so the expected result is exit code 1 and
		// CWMCO0202E.
		String result = backUp("7.0.0.13", "7.0.0.3", "-oldProfile", "NoSuch");
		assertTrue(result.startsWith("1\n") && result.contains("CWMCO0202E"), result);
	}
}
