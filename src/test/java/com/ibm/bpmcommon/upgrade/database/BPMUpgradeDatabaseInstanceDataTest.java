/*
 * Tests the database instance-data upgrade tool from start to finish. Each success case builds an
 * old install and a new install, plus a profile whose data source points at a seeded Derby
 * database. It then runs the snapshot, profile creation and migration steps in that order, because
 * each later step reads the snapshot directory the first one writes. Only after that does it run
 * the tool. The checks cover the exit line, the forwarded migrateDB.py options, the stored status
 * row and the status report.
 */
package com.ibm.bpmcommon.upgrade.database;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbicore.migration.internal.BPMMigrateNode;
import com.ibm.wbicore.migration.internal.BPMProfileCreator;
import com.ibm.wbicore.migration.internal.BPMSnapshotNode;

import standin.StandIn;

class BPMUpgradeDatabaseInstanceDataTest {
	private static final String TOOL = BPMUpgradeDatabaseInstanceData.class.getName();

	@TempDir
	Path dir;

	/** Takes a snapshot of the 7.0 profile, then creates and migrates the target profile. */
	private String migrate(File newInstall, File old) throws Exception {
		// The snapshot path is returned because the tool and the status report take it as their
		// last argument.
		String snap = dir.resolve("snap").toString();
		// Each row holds a main class followed by its arguments.
		String[][] runs = { { BPMSnapshotNode.class.getName(), old.getPath(), "ProcSrv01", snap },
				{ BPMProfileCreator.class.getName(), snap, "ProcSrv01" }, { BPMMigrateNode.class.getName(), snap, "ProcSrv01" } };
		for (String[] run : runs) {
			// The class name is dropped from the row, so only the arguments follow it.
			String result = StandIn.tool(newInstall, run[0], Arrays.copyOfRange(run, 1, run.length));
			// The first output line carries the exit code, and the whole output is the failure
			// message so a broken step shows what it printed.
			assertTrue(result.startsWith("0\n"), result);
		}
		return snap;
	}

	@Test
	void upgradesTheInstanceDataOfAMigratedServersDatabase() throws Exception {
		File newInstall = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		File old = StandIn.install(dir.resolve("old"), "7.0.0.3", "ND=7.0.0.13", "WBI");
		File profile = StandIn.profile(old, "ProcSrv01", "default.bpc", "cellA", "nodeA");
		String db = dir.resolve("db/BPCDB").toString();
		// The data source is defined at cell scope here, unlike the alias test, which defines it
		// at server scope.
		StandIn.derbyDataSource(new File(profile, "config/cells/cellA/resources.xml"), "DB2 Universal JDBC Driver Provider (XA)", "jdbc/BPCDB", db);
		StandIn.derby(db, BPMDatabaseUpgradeTest.CREATE);
		// Seeds the status table through the sibling test's INSERT, with these three values as its
		// parameters.
		StandIn.derby(db, BPMDatabaseUpgradeTest.INSERT, "BPC", "7.5.1.2", "7.0.0");
		String snap = migrate(newInstall, old);

		// Named options come before the positional database name and snapshot path.
		String result = StandIn.tool(newInstall, TOOL, "-serverName", "server1", "-skipTablespaceMigration", "true", "BPCDB", snap);
		assertTrue(result.startsWith("0\n") && result.contains("migrateDB.py -server server1 -skipTablespaceMigration true"), result);
		// the message shows when it is logged, before the output of the wsadmin run it announces
		assertTrue(result.indexOf("CWMCO0921I") < result.indexOf("\n."), result);
		// The tool must record a Success row keyed by server1 and BPCDB.
		assertTrue(StandIn.statusRows(newInstall).stream().anyMatch(row -> row.contains(",server1,BPCDB,Success,")));
		// The report is taken against the old install, the source profile and the snapshot, and
		// must list the data upgrade as successful.
		String report = StandIn.tool(newInstall, DatabaseStatusMgr.class.getName(), old.getPath(), "ProcSrv01", snap);
		assertTrue(report.contains("Data Upgrade\n\tStatus:\t\tSuccess\n"), report);
	}

	/**
	 * A server's data source whose alias only the cell's security.xml defines, beside an empty
	 * security.xml of the server: the data source connects as the alias's user, whose schema in
	 * Derby holds the status table. A class path entry under a variable that no scope defines is
	 * passed over.
	 */
	@Test
	void connectsAsTheUserOfAnAliasThatOnlyTheCellDefines() throws Exception {
		File newInstall = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		File old = StandIn.install(dir.resolve("old"), "7.0.0.3", "ND=7.0.0.13", "WBI");
		File profile = StandIn.profile(old, "ProcSrv01", "default.bpc", "cellA", "nodeA");
		Path cell = profile.toPath().resolve("config/cells/cellA");
		// The server scope directory sits below the cell, so resources.xml and security.xml exist
		// at both levels.
		Path server = cell.resolve("nodes/nodeA/servers/server1");
		String db = dir.resolve("db/BPCDB").toString();
		StandIn.derbyDataSource(server.resolve("resources.xml").toFile(), "DB2 Universal JDBC Driver Provider (XA)", "jdbc/BPCDB", db);
		// Adds an authDataAlias to the data source, plus a class path entry that uses an undefined
		// variable, placed before the factories element.
		Files.writeString(server.resolve("resources.xml"), Files.readString(server.resolve("resources.xml"))
				.replace("jndiName=", "authDataAlias=\"dbAlias\" jndiName=").replace("<factories", "<classpath>${NO_SUCH_DIR}/extra.jar</classpath><factories"));
		Files.writeString(cell.resolve("security.xml"), Files.readString(cell.resolve("security.xml")).replace("</security:Security>",
				"<authDataEntries xmi:id=\"A_1\" alias=\"dbAlias\" userId=\"dbuser\" password=\"pw\"/></security:Security>"));
		// Overwrites the server's security.xml with an XMI root that has no entries.
		Files.writeString(server.resolve("security.xml"), "<xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\"/>");
		// Derby's default schema for user dbuser is DBUSER, so the status table is qualified to
		// match.
		StandIn.derby(db, BPMDatabaseUpgradeTest.CREATE.replace("SCHEMA_STATUS", "DBUSER.SCHEMA_STATUS"));
		StandIn.derby(db, BPMDatabaseUpgradeTest.INSERT.replace("SCHEMA_STATUS", "DBUSER.SCHEMA_STATUS"), "BPC", "7.5.1.2", "7.0.0");
		String snap = migrate(newInstall, old);

		// Without -skipTablespaceMigration, only the server option is passed.
		String result = StandIn.tool(newInstall, TOOL, "-serverName", "server1", "BPCDB", snap);
		assertTrue(result.startsWith("0\n") && result.contains("CWMCO0883I"), result);
	}

	@Test
	void failsForADatabaseNoSavedConfigNames() throws Exception {
		// The temp directory serves as both the install and the snapshot, so no configuration
		// names NOSUCHDB and the exit code is 1.
		String result = StandIn.tool(dir.toFile(), TOOL, "-serverName", "server1", "NOSUCHDB", dir.toString());
		assertTrue(result.startsWith("1\n") && result.contains("CWMCO0889E"), result);
	}
}
