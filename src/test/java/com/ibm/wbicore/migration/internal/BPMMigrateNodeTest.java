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

class BPMMigrateNodeTest {
	private static final String TOOL = BPMMigrateNode.class.getName();

	@Test
	void migratesA75SnapshotIntoTheCreatedTarget(@TempDir Path dir) throws Exception {
		File newInstall = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		File old = StandIn.install(dir.resolve("old"), "7.5.0.1", "ND=7.0.0.13", "BPMSTD");
		File source = StandIn.profile(old, "ProcSrv01", "default.bpc", "cellA", "nodeA");
		Path variables = source.toPath().resolve("config/cells/cellA/nodes/nodeA/variables.xml");
		// APP_DIR points inside the source profile, so the migrate step has a profile path to
		// rewrite.
		Files.writeString(variables, Files.readString(variables).replace("</variables:VariableMap>",
				"<entries xmi:id=\"V_9\" symbolicName=\"APP_DIR\" value=\"" + source + "/apps\"/></variables:VariableMap>"));
		// A port and host written into the source let the asserts show that the target keeps the
		// source's values.
		Files.writeString(source.toPath().resolve("properties/wsadmin.properties"),
				"com.ibm.ws.scripting.port=9809\ncom.ibm.ws.scripting.host=oldhost\n");
		File snap = dir.resolve("snap").toFile();
		assertTrue(StandIn.tool(newInstall, BPMSnapshotNode.class.getName(), old.getPath(), "ProcSrv01", snap.getPath()).startsWith("0\n"));
		assertTrue(StandIn.tool(newInstall, BPMProfileCreator.class.getName(), snap.getPath(), "ProcSrv01").startsWith("0\n"));

		String result = StandIn.tool(newInstall, TOOL, snap.getPath(), "ProcSrv01");
		assertTrue(result.startsWith("0\n") && result.contains("CWMCO0822I"), result);

		File target = new File(newInstall, "profiles/ProcSrv01");
		Variables migrated = new Variables();
		migrated.addFile(new File(target, "config/cells/cellA/nodes/nodeA/variables.xml").getPath());
		// The source profile prefix is replaced by the target's; for example,
		// old/profiles/ProcSrv01/apps becomes new/profiles/ProcSrv01/apps.
		assertEquals(target.getPath() + "/apps", migrated.getProperty("APP_DIR"));
		assertEquals(newInstall.getPath(), migrated.getProperty("WAS_INSTALL_ROOT"));
		// MIGRATION_VERSION holds the source's version, not the new install's 7.5.1.2.
		assertEquals("7.5.0.1", migrated.getProperty("MIGRATION_VERSION"));
		String wsadmin = Files.readString(target.toPath().resolve("properties/wsadmin.properties"));
		assertTrue(wsadmin.contains("com.ibm.ws.scripting.port=9809") && wsadmin.contains("com.ibm.ws.scripting.host=oldhost"), wsadmin);
		assertTrue(new File(target, "temp/bpm_migration.properties.success").isFile());
		assertFalse(new File(target, "temp/bpm_migration.properties").exists());
		// The first row has three Success fields, each followed by one other field, and then text
		// holding BPMMigrateProfile.ProcSrv01. as part of a log name.
		assertTrue(StandIn.statusRows(newInstall).get(0).matches(".*,ProcSrv01,Success,[^,]*,Success,[^,]*,Success,[^,]*BPMMigrateProfile\\.ProcSrv01\\..*"));

		// A profile name absent from the snapshot makes the tool start with 1 and print
		// CWMCO0216E.
		result = StandIn.tool(newInstall, TOOL, snap.getPath(), "NoSuch");
		assertTrue(result.startsWith("1\n") && result.contains("CWMCO0216E"), result);
	}
}
