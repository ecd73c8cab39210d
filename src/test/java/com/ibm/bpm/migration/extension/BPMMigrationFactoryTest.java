package com.ibm.bpm.migration.extension;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbicore.migration.internal.BPMMigrateNode;
import com.ibm.wbicore.migration.internal.BPMProfileCreator;
import com.ibm.wbicore.migration.internal.BPMSnapshotNode;

import standin.StandIn;

class BPMMigrationFactoryTest {

	@Test
	void migratesA61SourceThroughThePlugins(@TempDir Path dir) throws Exception {
		File newInstall = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		File old = StandIn.install(dir.resolve("old"), "6.1.2.3", "ND=6.1.0.29", "WBI");
		// Both applications live under the source cell's applications folder, and only bound.ear
		// gets an ibm-web-bnd.xmi in its web module; that difference is what the last two asserts
		// tell apart.
		Path applications = StandIn.profile(old, "ProcSrv01", "default.bpc", "cellA", "nodeA").toPath().resolve("config/cells/cellA/applications");
		Files.createDirectories(applications.resolve("shop.ear/deployments/shop/web.war/WEB-INF"));
		Files.writeString(applications.resolve("shop.ear/shop.ear"), "ear");
		Files.createDirectories(applications.resolve("bound.ear/deployments/bound/web.war/WEB-INF"));
		Files.writeString(applications.resolve("bound.ear/deployments/bound/web.war/WEB-INF/ibm-web-bnd.xmi"), "<bindings/>");
		Files.writeString(applications.resolve("bound.ear/bound.ear"), "ear");
		Files.writeString(Files.createDirectories(old.toPath().resolve("properties/db")).resolve("ProcessDB.xml"), "<db/>");
		// The text file beside ProcessDB.xml lets the snapshot asserts show that only the XML
		// document is gathered.
		Files.writeString(old.toPath().resolve("properties/db/notes.txt"), "not a db document");
		File snap = dir.resolve("snap").toFile();

		assertTrue(StandIn.tool(newInstall, BPMSnapshotNode.class.getName(), old.getPath(), "ProcSrv01", snap.getPath()).startsWith("0\n"));
		assertTrue(new File(snap, "websphere_backup/properties/db/ProcessDB.xml").isFile());
		assertFalse(new File(snap, "websphere_backup/properties/db/notes.txt").exists());
		assertTrue(StandIn.tool(newInstall, BPMProfileCreator.class.getName(), snap.getPath(), "ProcSrv01").startsWith("0\n"));
		// The output is kept so that a failing assert prints it in full.
		String result = StandIn.tool(newInstall, BPMMigrateNode.class.getName(), snap.getPath(), "ProcSrv01");
		assertTrue(result.startsWith("0\n"), result);

		// The database document gathered into the snapshot is found in the new install's
		// properties/db after the migrate step.
		assertTrue(new File(newInstall, "properties/db/ProcessDB.xml").isFile());
		Path migrated = newInstall.toPath().resolve("profiles/ProcSrv01/config/cells/cellA/applications");
		// shop.ear had no binding document, so its deployment gains the default-bindings option
		// with its own app name; bound.ear, which kept its bindings, must not gain it.
		assertTrue(Files.readString(migrated.resolve("shop.ear/deployments/shop/deployment.xml")).contains("[-usedefaultbindings -appname shop]"));
		assertFalse(Files.readString(migrated.resolve("bound.ear/deployments/bound/deployment.xml")).contains("-usedefaultbindings"));
	}
}
