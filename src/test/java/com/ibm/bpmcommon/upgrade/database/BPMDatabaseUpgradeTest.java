/*
 * Checks the database side of migration. During the snapshot, a source profile's cell data source
 * is recorded in DatabaseInfo.txt and given upgrade script templates. DatabaseStatusMgr then
 * reports each component's schema and data upgrade status from the SCHEMA_STATUS table of the
 * source database. snapshot() sets the newInstall, old and snap fields that report() reads, so
 * report() works only after snapshot() has run in the same test. A second case checks that a data
 * source whose provider type names Derby makes the snapshot fail.
 */
package com.ibm.bpmcommon.upgrade.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbicore.migration.internal.BPMSnapshotNode;

import standin.StandIn;

class BPMDatabaseUpgradeTest {
	/**
	 * The report reads this table; COMPONENT_NAME is the key, so each component has at most one
	 * row.
	 */
	static final String CREATE = "CREATE TABLE SCHEMA_STATUS (COMPONENT_NAME VARCHAR(30) NOT NULL, SCHEMA_VERSION VARCHAR(30), "
			+ "INSTANCE_DATA_VERSION VARCHAR(30), PRIMARY KEY (COMPONENT_NAME))";
	/**
	 * The three placeholders are filled in order with the component name, the schema version and
	 * the instance data version.
	 */
	static final String INSERT = "INSERT INTO SCHEMA_STATUS VALUES (?, ?, ?)";

	@TempDir
	Path dir;

	private File newInstall;
	private File old;
	private File snap;

	/** A snapshot of a 7.0 profile whose cell data source jdbc/BPCDB has the provider type and the database DB. */
	private String snapshot(String providerType, String db) throws Exception {
		// Each call builds both installs inside the per-test temporary folder and points the
		// fields at them.
		newInstall = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		old = StandIn.install(dir.resolve("old"), "7.0.0.3", "ND=7.0.0.13", "WBI");
		File profile = StandIn.profile(old, "ProcSrv01", "default.bpc", "cellA", "nodeA");
		// The data source URL uses ${USER_INSTALL_ROOT}, so it resolves to the profile's databases
		// folder, where the next line creates the database.
		StandIn.derbyDataSource(new File(profile, "config/cells/cellA/resources.xml"), providerType, "jdbc/BPCDB", "${USER_INSTALL_ROOT}/databases/" + db);
		StandIn.derby(profile + "/databases/" + db, CREATE);
		snap = dir.resolve("snap").toFile();
		// Returns the tool's whole output; callers compare its first line with 0 or 1.
		return StandIn.tool(newInstall, BPMSnapshotNode.class.getName(), old.getPath(), "ProcSrv01", snap.getPath());
	}

	private String report() throws Exception {
		// Database name lines are stripped so the asserts can match each status block as one run
		// of text that does not depend on the database path.
		return StandIn.tool(newInstall, DatabaseStatusMgr.class.getName(), old.getPath(), "ProcSrv01", snap.getPath())
				.replaceAll("\tDatabase name:[^\n]*\n", "");
	}

	@Test
	void gathersTheSourceDatabaseIntoTheSnapshotAndReportsItsStatus() throws Exception {
		// the snapshot refuses a Derby provider type, the report takes the data source class
		String result = snapshot("DB2 Universal JDBC Driver Provider (XA)", "BPCDB");
		assertTrue(result.startsWith("0\n"), result);
		Properties info = new Properties();
		try (FileInputStream in = new FileInputStream(new File(snap, "DatabaseInfo.txt"))) {
			info.load(in);
		}
		// The key joins scope, cell name and component: Cell_cellA_BPC maps to the database name
		// BPCDB.
		assertEquals("BPCDB", info.getProperty("Cell_cellA_BPC"));
		assertTrue(new File(snap, "Cell/cellA/BPC").isFile());
		// Each of these four templates must land under the templates folder for the database
		// BPCDB.
		for (String script : new String[] { "upgradeSchema700_BPC.sql", "upgradeSchema.sh", "upgradeSchemaTables.bat", "upgradeSchema_SchemaStatus.sql" }) {
			assertTrue(new File(snap, "DB2/BPCDB/templates/" + script).isFile(), script);
		}

		// Rows go into the source profile's own database, the one the data source points at.
		String db = old + "/profiles/ProcSrv01/databases/BPCDB";
		StandIn.derby(db, INSERT, "BPC", "7.5.1.0", "7.5.1.0");
		// BSpace has an older schema version and no data version, so both of its lines come out as
		// Not Updated.
		StandIn.derby(db, INSERT, "BSpace", "7.0.0.3", null);
		String report = report();
		assertTrue(report.contains("Schema Upgrade\n\tStatus:\t\tSuccess\n\tComponent name:\tBPC\n"), report);
		assertTrue(report.contains("Data Upgrade\n\tStatus:\t\tSuccess\n\tComponent name:\tBPC\n"), report);
		assertTrue(report.contains("Schema Upgrade\n\tStatus:\t\tNot Updated\n\tComponent name:\tBSpace\n"), report);
		assertTrue(report.contains("Data Upgrade\n\tStatus:\t\tNot Updated\n\tComponent name:\tBSpace\n"), report);

		// With the table dropped, the report still prints a Schema Upgrade block, now Not Updated
		// and followed directly by the separator.
		StandIn.derby(db, "DROP TABLE SCHEMA_STATUS");
		report = report();
		assertTrue(report.contains("Schema Upgrade\n\tStatus:\t\tNot Updated\n---"), report);
	}

	@Test
	void refusesToSnapshotADerbyDatabase() throws Exception {
		String result = snapshot("Derby JDBC Provider (XA)", "BPCDB");
		// The failed snapshot starts with 1 and carries the message code CWMCO0909E.
		assertTrue(result.startsWith("1\n") && result.contains("CWMCO0909E"), result);
	}
}
