/*
 * Checks that Invoker.exec splits a command line on spaces outside double quotes, strips the
 * quotes, copies the process output to the given stream and returns the exit code.
 */
package com.ibm.wbicore.migration.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InvokerTest {

	@Test
	void runsACommandWithAQuotedArgumentHoldingASpace(@TempDir Path dir) throws Exception {
		// The script folder's name holds a space, so the quoted script path must stay one
		// argument.
		Path script = Files.createDirectory(dir.resolve("a dir")).resolve("args.sh");
		// Each argument is echoed in brackets, and exit 3 gives a nonzero code to check.
		Files.writeString(script, "for a in \"$@\"; do echo \"[$a]\"; done\nexit 3\n");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int rc = new Invoker(out).exec("sh \"" + script + "\" -traceString \"*=off\" \"b c\"");
		assertEquals(3, rc);
		assertEquals("[-traceString]\n[*=off]\n[b c]\n", out.toString());
	}
}
