/*
 * Checks that BPMSnapshotNode copies a source profile into a snapshot directory, by either of two
 * routes chosen by the source's version. The snapshot helper builds a new install and an old one
 * holding ProcSrv01, runs the tool in its own JVM, and then checks the copied config, the registry
 * copy, DatabaseInfo.txt, the status row and the serialized profile info. Each test passes the
 * text it expects in the output that marks its route. A last test checks that a missing source
 * profile gives exit code 1 and a Failed row.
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

class BPMSnapshotNodeTest {
	private static final String TOOL = BPMSnapshotNode.class.getName();

	@TempDir
	Path dir;

	/**
	 * Returns the deserialized ProfileInfo so that callers can also check the WBI version, which
	 * differs between routes.
	 */
	private ProfileInfo snapshot(String wasVersion, String product, String expectedPath) throws Exception {
		File newInstall = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		File old = StandIn.install(dir.resolve("old"), product.substring(product.indexOf('=') + 1), "ND=" + wasVersion, product);
		StandIn.profile(old, "ProcSrv01", "default.bpc", "cellA", "nodeA");
		File snap = dir.resolve("snap").toFile();

		String result = StandIn.tool(newInstall, TOOL, old.getPath(), "ProcSrv01", snap.getPath());
		assertTrue(result.startsWith("0\n") && result.contains(expectedPath), result);
		assertTrue(new File(snap, "profiles/ProcSrv01/config/cells/cellA/nodes/nodeA/serverindex.xml").isFile());
		assertTrue(new File(snap, "websphere_backup/properties/profileRegistry.xml").isFile());
		assertTrue(new File(snap, "DatabaseInfo.txt").isFile());
		// The row must begin with the old install path, the profile, null, the snapshot path, null
		// and Success.
		assertTrue(StandIn.statusRows(newInstall).get(0).startsWith(old.getPath() + ",ProcSrv01,null," + snap.getPath() + ",null,Success,"));
		// The .profinfo file is a Java-serialized ProfileInfo, so reading it needs ProfileInfo on
		// the test classpath.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(snap, "profiles/ProcSrv01/ProcSrv01.profinfo")))) {
			ProfileInfo info = (ProfileInfo) in.readObject();
			assertEquals("cellA", info.getCellName());
			assertEquals("nodeA", info.getNodeName());
			assertEquals(wasVersion, info.getProfileWASVersion());
			return info;
		}
	}

	@Test
	void copiesA70SourceThroughTheBackupLists() throws Exception {
		assertEquals("7.0.0.3", snapshot("7.0.0.13", "WBI=7.0.0.3", "Copying files from source profile").getProfileWBIVersion());
		// On the 7.0 route a profileRegistry.xml must also sit directly under websphere_backup,
		// beside the one under properties.
		assertTrue(dir.resolve("snap/websphere_backup/profileRegistry.xml").toFile().isFile());
	}

	@Test
	void backsA61SourceUpThroughWASPreUpgrade() throws Exception {
		assertEquals("6.1.2.3", snapshot("6.1.0.29", "WBI=6.1.2.3", "bin/WASPreUpgrade.sh").getProfileWBIVersion());
	}

	@Test
	void failsForAProfileTheSourceLacks() throws Exception {
		// No profile is created in the old install, so asking for NoSuch must fail.
		File newInstall = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		File old = StandIn.install(dir.resolve("old"), "7.0.0.3", "ND=7.0.0.13", "WBI");
		File snap = dir.resolve("snap").toFile();

		String result = StandIn.tool(newInstall, TOOL, old.getPath(), "NoSuch", snap.getPath());
		assertTrue(result.startsWith("1\n") && result.contains("CWMCO0202E"), result);
		// A Failed status row is still written when the source profile is missing.
		assertTrue(StandIn.statusRows(newInstall).get(0).startsWith(old.getPath() + ",NoSuch,null," + snap.getPath() + ",null,Failed,"));
	}
}
