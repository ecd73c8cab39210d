/*
 * Migrates a node first, then runs BPMMigrateCluster for a cluster of the migrated deployment
 * manager. It checks that the cluster's resources.xml has its old install and profile paths
 * replaced with the new ones, and that MIGRATION_VERSION is set to the new version. It also checks
 * that a status row is kept for each cluster. A second run for a cluster with no documents fails
 * and adds its own Failed row without changing the first cluster's row.
 */
package com.ibm.wbicore.migration.internal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandIn;

class BPMMigrateClusterTest {
	/**
	 * Shared XMI version and namespace attributes for the hand-written root elements.
	 */
	private static final String XMI = "xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\"";

	@Test
	void migratesAClusterOfAMigratedDeploymentManager(@TempDir Path dir) throws Exception {
		File newInstall = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		File old = StandIn.install(dir.resolve("old"), "7.5.0.1", "ND=7.0.0.13", "BPMSTD");
		File dmgr = StandIn.profile(old, "Dmgr01", "dmgr.bpc", "cellA", "dmgrNode");
		Path cluster = Files.createDirectories(dmgr.toPath().resolve("config/cells/cellA/clusters/C1"));
		Files.writeString(cluster.resolve("cluster.xml"), "<topology.cluster:ServerCluster " + XMI
				+ " xmlns:topology.cluster=\"urn:standin:topology.cluster\" xmi:id=\"C_1\" name=\"C1\"/>");
		Files.writeString(cluster.resolve("variables.xml"), "<variables:VariableMap " + XMI + " xmlns:variables=\"urn:standin:variables\" xmi:id=\"V_1\"/>");
		// The classpath and database name embed the old install and old profile paths, which the
		// migrated copy must rewrite.
		Files.writeString(cluster.resolve("resources.xml"), "<xmi:XMI " + XMI + " xmlns:resources.jdbc=\"urn:standin:resources.jdbc\">"
				+ "<resources.jdbc:JDBCProvider xmi:id=\"P_1\"><classpath>" + old + "/lib/db.jar</classpath>"
				+ "<factories xmi:id=\"D_1\" jndiName=\"jdbc/event\" databaseName=\"" + dmgr + "/databases/event/C1\"/></resources.jdbc:JDBCProvider></xmi:XMI>");
		File snap = dir.resolve("snap").toFile();
		// The cluster step runs against the deployment manager that this node migration creates in
		// the new install.
		StandIn.migrateNode(newInstall, old, "Dmgr01", snap.getPath());

		// The arguments are the snapshot folder, the cluster name and the deployment manager
		// profile name.
		String result = StandIn.tool(newInstall, BPMMigrateCluster.class.getName(), snap.getPath(), "C1", "Dmgr01");
		assertTrue(result.startsWith("0\n") && result.contains("CWMCO0882I"), result);
		File target = new File(newInstall, "profiles/Dmgr01");
		String resources = Files.readString(target.toPath().resolve("config/cells/cellA/clusters/C1/resources.xml"));
		// The old install root becomes newInstall and the old profile root becomes the target
		// profile; for example, old/lib/db.jar turns into new/lib/db.jar.
		assertTrue(resources.contains(newInstall + "/lib/db.jar") && resources.contains(target + "/databases/event/C1"), resources);
		assertTrue(Files.readString(target.toPath().resolve("config/cells/cellA/clusters/C1/variables.xml"))
				.contains("symbolicName=\"MIGRATION_VERSION\" value=\"7.5.1.2\""));
		// Each status row lists the cluster name followed by its result, as in ,C1,Success,.
		assertTrue(StandIn.statusRows(newInstall).stream().anyMatch(row -> row.contains(",C1,Success,")));

		result = StandIn.tool(newInstall, BPMMigrateCluster.class.getName(), snap.getPath(), "C2", "Dmgr01");
		// C2 has no folder under the cell, so the tool starts with 1 and prints CWMCO0880E.
		assertTrue(result.startsWith("1\n") && result.contains("CWMCO0880E"), result);
		assertTrue(StandIn.statusRows(newInstall).stream().anyMatch(row -> row.contains(",C2,Failed,")));
		assertTrue(StandIn.statusRows(newInstall).stream().anyMatch(row -> row.contains(",C1,Success,")), "C1 keeps its own status");
	}
}
