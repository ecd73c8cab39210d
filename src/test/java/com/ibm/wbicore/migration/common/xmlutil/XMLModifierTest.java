/*
 * Checks that XMLModifier.updateVariableXMLFile changes the value of a named entry in a variables
 * document, and that Variables reads the result back with characters that need escaping kept
 * intact.
 */
package com.ibm.wbicore.migration.common.xmlutil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbicore.migration.common.Variables;

class XMLModifierTest {

	@Test
	void changesAVariableAndReadsItBack(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("variables.xml");
		Files.writeString(file, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<variables:VariableMap xmlns:variables=\"http://variables.xmi\">\n"
				+ "  <entries symbolicName=\"WAS_INSTALL_ROOT\" value=\"/old\"/>\n"
				+ "  <entries symbolicName=\"NOTE\" value=\"a &amp; b\"/>\n"
				+ "</variables:VariableMap>\n");
		Hashtable<String, String> vars = new Hashtable<String, String>();
		// The new value holds angle brackets, so the written file must escape them for the
		// read-back to match.
		vars.put("WAS_INSTALL_ROOT", "/new <root>");
		assertTrue(XMLModifier.updateVariableXMLFile(file.toString(), vars));

		Variables read = new Variables();
		read.addFile(file.toString());
		assertEquals("/new <root>", read.getProperty("WAS_INSTALL_ROOT"));
		// The untouched entry keeps its escaped ampersand, which reads back as a plain &.
		assertEquals("a & b", read.getProperty("NOTE"));
		// Still two entries: the update changed a value rather than adding an entry.
		assertEquals(2, new XML(file.toString()).get("entries").length);
	}
}
