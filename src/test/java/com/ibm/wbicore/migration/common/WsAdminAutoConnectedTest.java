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
	void runsAScriptAsTheServerUserOfTheSecuredCell(@TempDir Path dir) throws Exception {
		File install = StandIn.install(dir.resolve("new"), "7.5.1.2", "ND=7.0.0.13", "BPMSTD");
		File profile = StandIn.profile(install, "Dmgr01", "dmgr.bpc", "cell1", "node1");
		Path security = profile.toPath().resolve("config/cells/cell1/security.xml");
		Files.writeString(security, Files.readString(security).replace("enabled=\"false\"", "enabled=\"true\"")
				.replace("serverId=\"\" serverPassword=\"\"", "serverId=\"admin\" serverPassword=\"{base64}c2VjcmV0\""));
		Path script = Files.writeString(dir.resolve("hello.py"), "import sys\nprint 'hello ' + sys.argv[-1]\n");
		Path build = Files.writeString(dir.resolve("build.xml"), "<project default=\"run\">"
				+ "<taskdef name=\"wsadmin\" classname=\"com.ibm.wbicore.migration.common.WsAdminAutoConnected\"/>"
				+ "<target name=\"run\"><wsadmin profileName=\"Dmgr01\" migrateCluster=\"true\" script=\"" + script + "\">"
				+ "<arg value=\"cell1\"/></wsadmin></target></project>");

		String out = StandIn.run(new File(profile, "bin/ws_ant.sh").getPath(), "-f", build.toString());
		assertTrue(out.startsWith("0\n"), out);
		assertTrue(out.contains("Using server user = 'admin'"), out);
		assertTrue(out.contains("hello cell1"), out);
	}
}
