/*
 * Checks message lookup and formatting for known keys, and the text returned for a missing key by
 * both Messages methods.
 */
package com.ibm.wbicore.migration.internal.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class MessagesTest {

	@Test
	void looksUpFormatsAndNamesAMissingKey() {
		// This changes the JVM-wide default locale so that the English texts are picked; it is not
		// restored afterwards.
		Locale.setDefault(Locale.ENGLISH);
		assertEquals("CWMCO0820I: The ws_ant command is being invoked with the x.ant command.",
				Messages.getFormattedMessage("invoking.wsant", "x.ant"));
		assertEquals("CWMCO0923E: The version of the source profile cannot be determined.",
				Messages.getMessage("WBIPreUpgrade.cannot_determine_profile_version"));
		// A missing key reads differently on the two paths: getMessage quotes the key, while
		// getFormattedMessage does not.
		assertEquals("Missing NLS message for key: 'no.such.key'", Messages.getMessage("no.such.key"));
		assertEquals("Missing NLS message for key: no.such.key",
				Messages.getFormattedMessage("no.such.key", "x"));
	}
}
