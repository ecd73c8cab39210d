package com.ibm.wbicore.migration.common;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandIn;

class WsAdminAutoConnectedTest {

	@Test
	void upgradesAClusterAsTheServerUserOfTheSecuredCell(@TempDir Path dir) throws Exception {
		File install = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		File profile = StandIn.profile(install, "Dmgr01", "dmgr.bpc", "cell1", "node1");
		Path cell = profile.toPath().resolve("config/cells/cell1");
		// The profile's security.xml starts disabled, with an empty server user and password, so
		// both replacements must match that text exactly.
		Files.writeString(cell.resolve("security.xml"), Files.readString(cell.resolve("security.xml")).replace("enabled=\"false\"", "enabled=\"true\"")
				.replace("serverId=\"\" serverPassword=\"\"", "serverId=\"admin\" serverPassword=\"{base64}c2VjcmV0\""));
		Path cluster = Files.createDirectories(cell.resolve("clusters/C1"));
		// The cluster gets only a name and an empty variable map, which the upgrade fills in.
		Files.writeString(cluster.resolve("cluster.xml"), "<topology.cluster:ServerCluster name=\"C1\"/>");
		Files.writeString(cluster.resolve("variables.xml"), "<variables:VariableMap xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
				+ " xmlns:variables=\"urn:standin:variables\" xmi:id=\"V_1\"/>");
		// An empty websphere_backup folder is made under the migration folder that the script is
		// given.
		Files.createDirectories(dir.resolve("snap/websphere_backup"));

		String out = StandIn.run(new File(profile, "bin/ws_ant.sh").getPath(), "-f", new File(install, "util/BPMProfileUpgrade.ant").getPath(),
				"-Duser.install.root=" + profile, "-DmigrationDir=" + dir.resolve("snap"), "-DlogFile=" + dir.resolve("upgrade"), "-Dcluster=C1");
		// The output must name the user taken from security.xml.
		assertTrue(out.startsWith("0\n") && out.contains("Using server user = 'admin'"), out);
		assertTrue(Files.readString(cluster.resolve("variables.xml")).contains("symbolicName=\"MIGRATION_VERSION\" value=\"7.5.1.2\""), out);
	}
}
