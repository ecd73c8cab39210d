/*
 * Builds an old profile in which cluster C1, with member m1 on nodeA, has the data source
 * jdbc/BPCDB over one Derby database, and a lone server s3 has its own data source of the same
 * name over a second database. After the node's migration, m1 must fail to start until the cluster
 * step has run through ws_ant; then m1 starts and its database gets SCHEMA_STATUS. Finally s3 must
 * start as well, and its own database must get that table.
 */
package com.ibm.bpm.migration.cluster.detection;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandIn;

/** The runtime components DetectClusterMigration and DetectDatabaseUpgrade at a stand-in server's start. */
class ServerStartTest {
	private static final String XMI = "xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" ";

	@TempDir
	Path dir;

	private static void write(File file, String xml) throws Exception {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), xml);
	}

	@Test
	void aClusterMemberMigratedFrom70StartsOnceItsClusterIsMigratedAndGetsItsStatusTable() throws Exception {
		File newInstall = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		File old = StandIn.install(dir.resolve("old"), "7.0.0.3", "ND=7.0.0.13", "WBI");
		File cell = new File(StandIn.profile(old, "Node01", "managed.bpc", "cellA", "nodeA"), "config/cells/cellA");
		write(new File(cell, "nodes/nodeA/servers/m1/server.xml"), "<process:Server " + XMI + "xmlns:process=\"urn:standin:process\" name=\"m1\"/>");
		write(new File(cell, "clusters/C1/cluster.xml"), "<topology.cluster:ServerCluster " + XMI + "xmlns:topology.cluster=\"urn:standin:topology.cluster\" "
				+ "name=\"C1\"><members xmi:id=\"ClusterMember_1\" memberName=\"m1\" nodeName=\"nodeA\"/></topology.cluster:ServerCluster>");
		write(new File(cell, "clusters/C1/variables.xml"), "<variables:VariableMap " + XMI + "xmlns:variables=\"urn:standin:variables\" xmi:id=\"VariableMap_1\"/>");
		String db = dir.resolve("db/BPCDB").toString();
		// m1 has no data source in its server scope, so the cluster's one is the jdbc/BPCDB it
		// sees; the check after its start queries this database.
		StandIn.derbyDataSource(new File(cell, "clusters/C1/resources.xml"), "DB2 Universal JDBC Driver Provider (XA)", "jdbc/BPCDB", db);
		StandIn.derby(db, "VALUES 1");
		// a lone server with a data source of the same name in its own scope
		write(new File(cell, "nodes/nodeA/servers/s3/server.xml"), "<process:Server " + XMI + "xmlns:process=\"urn:standin:process\" name=\"s3\"/>");
		String serverDb = dir.resolve("db/NODEDB").toString();
		// s3 belongs to no cluster, so the data source in its own scope, not C1's, decides which
		// database the last check queries.
		StandIn.derbyDataSource(new File(cell, "nodes/nodeA/servers/s3/resources.xml"), "DB2 Universal JDBC Driver Provider (XA)", "jdbc/BPCDB", serverDb);
		StandIn.derby(serverDb, "VALUES 1");
		String snap = dir.resolve("snap").toString();
		// The snapshot folder is passed again as migrationDir to the cluster step below, so both
		// steps work on the same snapshot.
		StandIn.migrateNode(newInstall, old, "Node01", snap);
		File profile = new File(newInstall, "profiles/Node01");
		String startServer = new File(profile, "bin/startServer.sh").getPath();

		String result = StandIn.run(startServer, "m1");
		// run returns the exit code on its first line, followed by the output; exit code 1 with
		// CWMCO0908E shows that the start was refused for the unmigrated cluster.
		assertTrue(result.startsWith("1\n") && result.contains("CWMCO0908E: The cluster C1 has not been migrated"), result);

		// the cluster's migration, as BPMMigrateCluster runs it
		result = StandIn.run(new File(profile, "bin/ws_ant.sh").getPath(), "-f", newInstall + "/util/BPMProfileUpgrade.ant", "-Duser.install.root=" + profile,
				"-DmigrationDir=" + snap, "-Dcluster=C1", "-DlogFile=" + snap + "/logs/cluster");
		// The cluster step must exit with 0 before m1 may start.
		assertTrue(result.startsWith("0\n"), result);
		result = StandIn.run(startServer, "m1");
		assertTrue(result.startsWith("0\n") && result.contains("Server m1 open for e-business"), result);
		// The status table must now exist in the cluster's database.
		StandIn.derby(db, "SELECT * FROM SCHEMA_STATUS");

		// s3 is not a member of any cluster, so it starts without any cluster step.
		result = StandIn.run(startServer, "s3");
		assertTrue(result.startsWith("0\n"), result);
		StandIn.derby(serverDb, "SELECT * FROM SCHEMA_STATUS");
	}
}
