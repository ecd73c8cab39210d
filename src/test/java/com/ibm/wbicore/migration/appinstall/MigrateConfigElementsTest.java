/*
 * Runs MigrateConfigElementsExample in a separate JVM against a temporary cell whose security.xml
 * enables security with server user admin, then checks the printed output. It expects the security
 * line first, then the old extension document with its wbiConfig element taken out, then a new
 * ibm-ejb-jar-ext-wbi.xmi holding that element renamed as wbi:WBIConfig.
 */
package com.ibm.wbicore.migration.appinstall;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandIn;

class MigrateConfigElementsTest {

	@Test
	void movesTheConfigElementOfAModuleIntoTheNewDocument(@TempDir Path dir) throws Exception {
		Path cell = Files.createDirectories(dir.resolve("cells/cell1"));
		Files.writeString(cell.resolve("security.xml"), "<security:Security xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
				+ " xmlns:security=\"urn:standin:security\" xmi:id=\"Security_1\" enabled=\"true\" activeUserRegistry=\"UserRegistry_1\">"
				+ "<userRegistries xmi:id=\"UserRegistry_1\" serverId=\"admin\" serverPassword=\"secret\"/></security:Security>");

		// The example's module is ab.jar, and its element sits below the document root and has a
		// plain attribute.
		String out = StandIn.run("java", "-cp", "target/classes:target/test-classes:target/lib/*", MigrateConfigElementsExample.class.getName(),
				dir.toString(), cell.toString());
		// The run output starts with a line of 0, before anything the example prints.
		assertTrue(out.startsWith("0\nsecurity enabled: true, user: admin\n"), out);
		// The ejbExtensions element is left empty once its child has moved.
		assertTrue(out.contains("<ejbExtensions xmi:id=\"EJBExt_1\"/></pme:Extension>"), out);
		// The new document is written with an XML declaration and an xmi:XMI root.
		assertTrue(out.contains("META-INF/ibm-ejb-jar-ext-wbi.xmi:\n<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?><xmi:XMI"), out);
		// The element keeps its xmi:id, its attribute and its nested property, under the prefix
		// and type name given in the ConfigType.
		assertTrue(out.contains("<wbi:WBIConfig name=\"x\" xmi:id=\"C_1\"><property name=\"p\" value=\"v\"/></wbi:WBIConfig></xmi:XMI>"), out);
	}
}
