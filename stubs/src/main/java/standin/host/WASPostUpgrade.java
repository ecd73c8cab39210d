/*
 * Stand-in for the host application server's WASPostUpgrade command (not the product's code):
 * restores a profile that WASPreUpgrade backed up into a profile of the new install. The old
 * profile's configuration documents and properties are copied over the new profile's, except
 * the documents that hold the new install's own paths and ports (variables.xml and
 * serverindex.xml where the new profile has them).
 * Usage: WASPostUpgrade <backupDir> [-oldProfile <name>] [-profileName <name>] [other options]
 */
package standin.host;

import com.ibm.wsspi.profile.WSProfile;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

public class WASPostUpgrade {
	private static final List<String> KEPT = Arrays.asList("variables.xml", "serverindex.xml");

	public static void main(String[] args) {
		try {
			if (args.length < 1 || args[0].startsWith("-")) {
				throw new IllegalArgumentException("Usage: WASPostUpgrade <backupDir> [-oldProfile <name>] [-profileName <name>]");
			}
			File backup = new File(args[0]);
			Profile oldProfile = profile(new File(backup, "websphere_backup").getPath(), WASPreUpgrade.option(args, "-oldProfile"));
			Profile newProfile = profile(System.getProperty("was.install.root"), WASPreUpgrade.option(args, "-profileName"));
			File old = new File(backup, "profiles/" + oldProfile.getName());
			if (!old.isDirectory()) {
				throw new IllegalArgumentException("The backup " + backup + " does not hold the profile " + oldProfile.getName() + ".");
			}
			restore(new File(old, "config"), new File(newProfile.getPath(), "config"));
			WASPreUpgrade.copy(new File(old, "properties"), new File(newProfile.getPath(), "properties"));
			System.out.println("The profile " + oldProfile.getName() + " has been restored into the profile " + newProfile.getName() + ".");
			System.out.println("WASPostUpgrade completed successfully.");
		} catch (Exception e) {
			System.out.println("WASPostUpgrade failed. MIGR0286E: " + e.getMessage());
			System.exit(1);
		}
	}

	/** The named profile of the install, or its default profile. */
	static Profile profile(String installRoot, String name) throws Exception {
		File registry = WSProfile.getRegistryFile(installRoot);
		Profile profile = name == null ? WSProfile.getDefaultProfile(registry) : WSProfile.getProfile(name, registry);
		if (profile == null) {
			throw new IllegalArgumentException("The profile " + name + " is not registered in " + registry + ".");
		}
		return profile;
	}

	private static void restore(File from, File to) throws Exception {
		try (Stream<Path> paths = Files.walk(from.toPath())) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				Path target = to.toPath().resolve(from.toPath().relativize(path).toString());
				if (Files.isRegularFile(path) && !(KEPT.contains(path.getFileName().toString()) && Files.exists(target))) {
					Files.createDirectories(target.getParent());
					Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
