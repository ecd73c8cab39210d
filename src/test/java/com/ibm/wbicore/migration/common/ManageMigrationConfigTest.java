/*
 * Runs ManageMigrationConfig as a tool on a new install and checks its report after a deployment
 * manager has been migrated. The report shows the snapshot, create and migrate results and the
 * snapshot log path. It also names clusters whose variables.xml still carries an older
 * MIGRATION_VERSION, and gives the database upgrade status read from the source database. Other
 * cases check that -cleanup keeps only the two header lines of MigrationStatus.txt and that an
 * unknown option prints a message and the usage. The helpers write the XML documents that the
 * report reads.
 */
package com.ibm.wbicore.migration.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandIn;

class ManageMigrationConfigTest {
	private static final String TOOL = ManageMigrationConfig.class.getName();

	@TempDir
	Path dir;

	private static void write(File file, String xml) throws Exception {
		// Creates any missing parent folders, so node and cluster documents can be written into a
		// cell that has none yet.
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), xml);
	}

	/**
	 * Builds a variables document with a single MIGRATION_VERSION entry, the value the report
	 * compares with the current version.
	 */
	private static String migrationVersion(String version) {
		return "<variables:VariableMap xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:variables=\"urn:standin:variables\" xmi:id=\"VariableMap_1\">"
				+ "<entries xmi:id=\"Entry_1\" symbolicName=\"MIGRATION_VERSION\" value=\"" + version + "\"/></variables:VariableMap>";
	}

	@Test
	void reportsASnapshotAndAMigratedDeploymentManagerWithItsClustersAndDatabases() throws Exception {
		File newInstall = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		File old = StandIn.install(dir.resolve("old"), "7.0.0.3", "ND=7.0.0.13", "WBI");
		File source = StandIn.profile(old, "Dmgr01", "dmgr.bpc", "cellA", "dmgrNode");
		StandIn.derbyDataSource(new File(source, "config/cells/cellA/resources.xml"), "DB2 Universal JDBC Driver Provider (XA)", "jdbc/BPCDB",
				"${USER_INSTALL_ROOT}/databases/BPCDB");
		StandIn.derby(source + "/databases/BPCDB", "CREATE TABLE SCHEMA_STATUS (COMPONENT_NAME VARCHAR(30) NOT NULL, SCHEMA_VERSION VARCHAR(30), "
				+ "INSTANCE_DATA_VERSION VARCHAR(30), PRIMARY KEY (COMPONENT_NAME))");
		StandIn.derby(source + "/databases/BPCDB", "INSERT INTO SCHEMA_STATUS VALUES (?, ?, ?)", "BPC", "7.5.1.0", "7.0.0.3");
		String snap = dir.resolve("snap").toString();
		// Runs the whole node migration into snap; the report then shows Snapshot, Create and
		// Migrate as Success.
		StandIn.migrateNode(newInstall, old, "Dmgr01", snap);

		// the migrated deployment manager: a federated node at the source version, in a cluster not yet migrated
		File cell = new File(newInstall, "profiles/Dmgr01/config/cells/cellA");
		write(new File(cell, "nodes/nodeA/variables.xml"), migrationVersion("7.0.0.3"));
		// C1's only member has nodeName nodeA, so the report ties the not-migrated cluster to that
		// node.
		write(new File(cell, "clusters/C1/cluster.xml"), "<topology.cluster:ServerCluster xmlns:topology.cluster=\"urn:standin:topology.cluster\" name=\"C1\">"
				+ "<members xmi:id=\"Member_1\" xmlns:xmi=\"http://www.omg.org/XMI\" memberName=\"C1.nodeA.m1\" nodeName=\"nodeA\"/></topology.cluster:ServerCluster>");
		write(new File(cell, "clusters/C1/variables.xml"), migrationVersion("7.0.0.3"));

		String status = StandIn.tool(newInstall, TOOL);
		// The log name begins with BPMSnapshotSourceProfile.Dmgr01. and ends in .log; the part
		// between them is not matched.
		assertTrue(status.contains("Snapshot: Success\n\t\tSnapshot log: " + snap + "/logs/BPMSnapshotSourceProfile.Dmgr01.") && status.contains(".log\n"), status);
		assertTrue(status.contains("Create: Success") && status.contains("Migrate: Success") && status.contains("Cluster C1 for node nodeA has not been migrated"), status);
		assertTrue(status.contains("Database Schema Upgrade\n\tStatus:\t\tSuccess") && status.contains("Database Instance Data Upgrade\n\tStatus:\t\tNot Updated"), status);

		// Raising the cluster's version to Constants.CURRENT_VERSION makes the not-migrated line
		// disappear.
		write(new File(cell, "clusters/C1/variables.xml"), migrationVersion(Constants.CURRENT_VERSION));
		assertFalse(StandIn.tool(newInstall, TOOL).contains("has not been migrated"));
	}

	@Test
	void cleanupLeavesOnlyTheHeader() throws Exception {
		File newInstall = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		File store = new File(newInstall, "util/migration/MigrationStatus.txt");
		// Two header lines, then one run row of comma-separated fields.
		write(store, "Migration status for each migration run\n*****\n/old,P,null,/snap,null,Success,null,null,null,null,null,null,null,null,null,null,null,null\n");
		StandIn.tool(newInstall, TOOL, "-cleanup");
		// The run row is removed and the header stays, giving 2 lines.
		assertEquals(2, Files.readAllLines(store.toPath()).size());
	}

	@Test
	void aBadArgumentPrintsTheUsage() throws Exception {
		String result = StandIn.tool(dir.toFile(), TOOL, "-bogus");
		// The output must carry the code CWMCO0873E and list both -help and -cleanup.
		assertTrue(result.contains("CWMCO0873E") && result.contains("-help") && result.contains("-cleanup"), result);
	}
}
