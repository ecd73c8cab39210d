package standin;

import com.ibm.wbicore.migration.internal.BPMMigrateNode;
import com.ibm.wbicore.migration.internal.BPMProfileCreator;
import com.ibm.wbicore.migration.internal.BPMSnapshotNode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test helper: lays out stand-in installs and profiles with the stand-in host's own commands. */
public final class StandIn {

	private StandIn() {
	}

	/** Runs a command; returns its exit code, then its merged output, as "rc\noutput". */
	public static String run(String... command) throws Exception {
		// Merging stderr and reading all output before waitFor keeps the child from blocking on a
		// full pipe.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// For example, "0\nhello\n". Callers test for the prefix "0\n".
		return process.waitFor() + "\n" + output;
	}

	/** Runs a tool's main class the way the README starts it, with NEW as the new install. */
	public static String tool(File newInstall, String mainClass, String... args) throws Exception {
		// The classpath and the stub script paths are relative, so tests must run from the project
		// root. Both properties point at the new install.
		List<String> command = new ArrayList<String>(Arrays.asList("java", "-cp", "target/classes:target/lib/*",
				"-Dwas.install.root=" + newInstall, "-Dcom.ibm.websphere.migration.serverRoot=" + newInstall, mainClass));
		command.addAll(Arrays.asList(args));
		return run(command.toArray(new String[0]));
	}

	/** Snapshots the old install's profile into SNAPSHOT, creates the target profile and migrates it there. */
	public static void migrateNode(File newInstall, File oldInstall, String profile, String snapshot) throws Exception {
		// check throws with the failing step's output, so later steps never run after a failed
		// one.
		check(tool(newInstall, BPMSnapshotNode.class.getName(), oldInstall.getPath(), profile, snapshot));
		check(tool(newInstall, BPMProfileCreator.class.getName(), snapshot, profile));
		check(tool(newInstall, BPMMigrateNode.class.getName(), snapshot, profile));
	}

	/** The rows of the new install's migration status file. */
	public static List<String> statusRows(File newInstall) throws Exception {
		List<String> lines = Files.readAllLines(new File(newInstall, "util/migration/MigrationStatus.txt").toPath());
		// The first two lines are not rows, so index 0 is the first status row.
		return lines.subList(2, lines.size());
	}

	/** An install root of the given products (ID or ID=VERSION) at VERSION. */
	public static File install(Path dir, String version, String... products) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList("bash", "stubs/host/make-install.sh", dir.toString(), version));
		command.addAll(Arrays.asList(products));
		check(run(command.toArray(new String[0])));
		return dir.toFile();
	}

	/** A profile made by the install's manageprofiles from profileTemplates/TEMPLATE. */
	public static File profile(File install, String name, String template, String cell, String node) throws Exception {
		File path = new File(install, "profiles/" + name);
		check(run(new File(install, "bin/manageprofiles.sh").getPath(), "-create", "-templatePath",
				new File(install, "profileTemplates/" + template).getPath(), "-profilePath", path.getPath(), "-profileName", name,
				"-cellName", cell, "-nodeName", node));
		return path;
	}

	/** Writes a resources.xml whose JDBC provider, of the given type, defines the JNDI name on an embedded Derby database. */
	public static void derbyDataSource(File resourcesXml, String providerType, String jndiName, String databaseName) throws Exception {
		// With lib ending in "derby", the three entries become derby-10.16.1.1.jar,
		// derbyshared-10.16.1.1.jar and derbytools-10.16.1.1.jar under target/lib.
		String lib = new File("target/lib").getAbsolutePath() + "/derby";
		Files.writeString(resourcesXml.toPath(), "<xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:resources.jdbc=\"urn:standin:resources.jdbc\">\n"
				+ "<resources.jdbc:JDBCProvider xmi:id=\"JDBCProvider_1\" providerType=\"" + providerType
				+ "\" implementationClassName=\"org.apache.derby.jdbc.EmbeddedXADataSource\">\n<classpath>" + lib + "-10.16.1.1.jar</classpath><classpath>" + lib
				+ "shared-10.16.1.1.jar</classpath><classpath>" + lib + "tools-10.16.1.1.jar</classpath>\n<factories xmi:type=\"resources.jdbc:DataSource\" xmi:id=\"DataSource_1\" jndiName=\""
				+ jndiName + "\"><propertySet xmi:id=\"PropertySet_1\"><resourceProperties xmi:id=\"Property_1\" name=\"databaseName\" value=\"" + databaseName
				+ "\"/></propertySet></factories>\n</resources.jdbc:JDBCProvider>\n</xmi:XMI>\n");
	}

	/** Runs one statement on the embedded Derby database (created if missing), then shuts it down for other processes. */
	public static void derby(String path, String sql, String... params) throws Exception {
		// create=true makes the database on first use. Each parameter binds as a string, starting
		// at index 1.
		try (Connection connection = DriverManager.getConnection("jdbc:derby:" + path + ";create=true");
				PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				statement.setString(i + 1, params[i]);
			}
			statement.execute();
		}
		try {
			// Derby signals a successful shutdown by throwing SQLException, so the exception is
			// ignored. Shutting down frees the database for the tool's process.
			DriverManager.getConnection("jdbc:derby:" + path + ";shutdown=true");
		} catch (SQLException shutDown) {
		}
	}

	private static void check(String result) {
		// The output starts with the exit code. Any code other than 0 throws with the whole output
		// as the message.
		if (!result.startsWith("0\n")) {
			throw new IllegalStateException(result);
		}
	}
}
