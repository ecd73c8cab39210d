package com.ibm.wbicore.migration.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbicore.migration.common.ProfileHelper;
import com.ibm.wbicore.migration.common.Utilities;

import standin.StandIn;

class BPMProfileCreatorTest {
	/**
	 * StandIn.tool runs this main class with java, with was.install.root set to the new install,
	 * so each run returns its exit code and merged output as "rc\noutput".
	 */
	private static final String TOOL = BPMProfileCreator.class.getName();

	/**
	 * JUnit gives each test a fresh directory, so the installs, the snapshot and the status file
	 * never carry over between tests.
	 */
	@TempDir
	Path dir;
	File newInstall;
	File snap;

	/**
	 * The snapshot comes first because both tests feed it to the creator; the "0\n" check makes a
	 * failed snapshot stop the test here and not later.
	 */
	@BeforeEach
	void snapshotA70Source() throws Exception {
		newInstall = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		File old = StandIn.install(dir.resolve("old"), "7.0.0.3", "ND=7.0.0.13", "WBI");
		StandIn.profile(old, "Dmgr01", "dmgr.bpc", "cellA", "nodeA");
		snap = dir.resolve("snap").toFile();
		assertTrue(StandIn.tool(newInstall, BPMSnapshotNode.class.getName(), old.getPath(), "Dmgr01", snap.getPath()).startsWith("0\n"));
	}

	@Test
	void createsTheTargetLikeTheSourceAndWritesTheMarker() throws Exception {
		// With -remoteMigration the given -hostName becomes the marker's TargetHostName, while
		// SourceHostName stays localhost.
		String result = StandIn.tool(newInstall, TOOL, "-targetProfileName", "Target01", "-remoteMigration", "true", "-hostName", "newhost",
				snap.getPath(), "Dmgr01");
		assertTrue(result.startsWith("0\n"), result);

		ProfileHelper target = ProfileHelper.getProfile(newInstall.getPath(), "Target01");
		// Both sides are made canonical so that symbolic links or relative parts in the temp path
		// don't fail an otherwise equal match.
		assertEquals(new File(newInstall, "profiles/Target01").getCanonicalFile(), target.getPath().getCanonicalFile());
		assertEquals("cellA", target.getLocalCell("name"));
		assertEquals("nodeA", target.getNodeName());
		assertEquals(ProfileHelper.NODE_TYPE_DEPLOYMENT_MANAGER, target.getNodeType());
		// List equality is order-sensitive, so wbicore must come before bpc.
		assertEquals(List.of("wbicore", "bpc"), Utilities.getAugmentors(Utilities.getProfile(newInstall.getPath(), "Target01")));

		Properties marker = new Properties();
		try (FileInputStream in = new FileInputStream(new File(target.getPath(), "temp/bpm_migration.properties"))) {
			marker.load(in);
		}
		assertEquals("Dmgr01", marker.getProperty("SourceProfileName"));
		assertEquals("7.0.0.3", marker.getProperty("SourceProfileVersion"));
		assertEquals("localhost", marker.getProperty("SourceHostName"));
		assertEquals("newhost", marker.getProperty("TargetHostName"));
		assertEquals("true", marker.getProperty("augmentor.bpc"));
		// statusRows drops the file's first two lines, so get(0) is the first data row.
		String row = StandIn.statusRows(newInstall).get(0);
		// The [^,]* parts each stay inside one comma-separated field, so the row must hold two
		// Success fields, then a field naming BPMCreateTargetProfile.Target01., then NotStarted.
		assertTrue(row.matches(".*,Target01,Success,[^,]*,Success,[^,]*BPMCreateTargetProfile\\.Target01\\.[^,]*,NotStarted,.*"), row);
	}

	@Test
	void failsWhenTheTargetPathExists() throws Exception {
		// The directory is created first so that the target path already exists when the creator
		// checks it.
		File taken = Files.createDirectories(dir.resolve("taken")).toFile();
		String result = StandIn.tool(newInstall, TOOL, "-targetProfileDirectory", taken.getPath(), snap.getPath(), "Dmgr01");
		assertTrue(result.startsWith("1\n") && result.contains("CWMCO0700E"), result);
		String row = StandIn.statusRows(newInstall).get(0);
		// With no -targetProfileName the step's log name carries the source name Dmgr01, and the
		// row records Success and then Failed.
		assertTrue(row.matches(".*,Success,[^,]*,Failed,[^,]*BPMCreateTargetProfile\\.Dmgr01\\.[^,]*,NotStarted,.*"), row);
	}
}
