/*
 * Checks that CommandLineArgs saved under a profile path can be read back by a separately loaded
 * copy of the class given the same folder as a URL path, and that deleteInstance removes the saved
 * values. The folder name holds a space, so the URL form, built by File.toURI, carries %20 where
 * the plain path has a space, and ends in a slash.
 */
package com.ibm.wbicore.migration.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandLineArgsTest {

	@Test
	void readsBackInAnotherProcessUnderTheUrlStylePath(@TempDir Path dir) throws Exception {
		File profile = Files.createDirectories(dir.resolve("my profile")).toFile();
		CommandLineArgs args = CommandLineArgs.getInstance(profile.getPath());
		args.setUserName("admin");
		args.setPassword("secret");
		args.setIgnorePrereqs();
		args.save();

		// a fresh copy of the class stands for the plug-in's process, which has nothing cached
		URL classes = CommandLineArgs.class.getProtectionDomain().getCodeSource().getLocation();
		// With a null parent, the class is loaded again apart from the test's loader, so no static
		// state is shared with the instance saved above.
		try (URLClassLoader other = new URLClassLoader(new URL[] { classes }, null)) {
			Class<?> type = other.loadClass(CommandLineArgs.class.getName());
			// The call is made by reflection because the copy's type differs from the
			// CommandLineArgs the test is compiled against.
			Object read = type.getMethod("getInstance", String.class).invoke(null, profile.toURI().toURL().getFile());
			assertEquals("admin", type.getMethod("getUserName").invoke(read));
			assertEquals("secret", type.getMethod("getPassword").invoke(read));
			assertEquals(true, type.getMethod("ignorePrereqs").invoke(read));
		}
		// After deleteInstance, the URL-style path yields an instance with no user name, so the
		// saved values are gone for both path forms.
		CommandLineArgs.deleteInstance(profile.getPath());
		assertEquals(null, CommandLineArgs.getInstance(profile.toURI().toURL().getFile()).getUserName());
	}
}
