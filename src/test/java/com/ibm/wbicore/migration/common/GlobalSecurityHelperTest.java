/*
 * Checks that GlobalSecurityHelper, given a file URI of a cell folder, reads that cell's
 * security.xml. The enabled flag comes from the root's enabled attribute, and the user and
 * password come from the user registry named by activeUserRegistry.
 */
package com.ibm.wbicore.migration.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GlobalSecurityHelperTest {

	@Test
	void readsTheServerUserOfACellWithSecurityEnabled(@TempDir Path cell) throws Exception {
		Files.writeString(cell.resolve("security.xml"), "<security:Security xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" "
				+ "xmlns:security=\"urn:standin:security\" xmi:id=\"Security_1\" enabled=\"true\" activeUserRegistry=\"UserRegistry_1\">"
				+ "<userRegistries xmi:id=\"UserRegistry_1\" serverId=\"admin\" serverPassword=\"{base64}cHc=\"/></security:Security>");

		GlobalSecurityHelper security = new GlobalSecurityHelper(URI.createFileURI(cell.toString()));
		assertTrue(security.isGlobalSecurityEnabled());
		assertEquals("admin", security.getUsername());
		// The password is returned exactly as stored, prefix included.
		assertEquals("{base64}cHc=", security.getPassword());
	}
}
