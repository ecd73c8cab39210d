/*
 * Stand-in for the host application server's WASPreUpgrade command (not the product's code):
 * backs the old install's profiles up into a backup directory, in the layout the migration
 * tools read: websphere_backup/properties (the install's registry, versions and profile data; its
 * db folder is left to the plug-ins' transforms) and profiles/<name> (the profile's bin, config
 * and properties). Then the migration plug-ins run their pre-upgrade transforms, from the old
 * install to the backup.
 * Usage: WASPreUpgrade <backupDir> <oldInstallRoot> [-oldProfile <name>] [other options]
 */
package standin.host;

import com.ibm.wsspi.migration.transform.MigrationFactory;
import com.ibm.wsspi.migration.utility.ArgumentsVerification;
import com.ibm.wsspi.migration.utility.Scenario;
import com.ibm.wsspi.profile.WSProfile;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.stream.Stream;

public class WASPreUpgrade {

	public static void main(String[] args) {
		try {
			List<Profile> profiles = backUp(args);
			for (Profile profile : profiles) {
				System.out.println("The profile " + profile.getName() + " has been backed up.");
			}
			System.out.println("WASPreUpgrade completed successfully.");
		} catch (Exception e) {
			System.out.println("WASPreUpgrade failed. MIGR0286E: " + e.getMessage());
			System.exit(1);
		}
	}

	static List<Profile> backUp(String[] args) throws Exception {
		if (args.length < 2 || args[0].startsWith("-") || args[1].startsWith("-")) {
			throw new IllegalArgumentException("Usage: WASPreUpgrade <backupDir> <oldInstallRoot> [-oldProfile <name>]");
		}
		File backup = new File(args[0]);
		File oldRoot = new File(args[1]);
		String profileName = option(args, "-oldProfile");
		File registry = WSProfile.getRegistryFile(oldRoot.getPath());
		if (!registry.isFile()) {
			throw new IllegalArgumentException("No profile registry was found in " + oldRoot + ".");
		}
		List<Profile> profiles = new ArrayList<Profile>();
		for (Profile profile : WSProfile.getProfileList(registry)) {
			if (profileName == null || profileName.equals(profile.getName())) {
				profiles.add(profile);
			}
		}
		if (profiles.isEmpty()) {
			throw new IllegalArgumentException("The profile " + profileName + " is not registered in " + registry + ".");
		}
		copy(new File(oldRoot, "properties"), new File(backup, "websphere_backup/properties"), "db");
		for (Profile profile : profiles) {
			File profileBackup = new File(backup, "profiles/" + profile.getName());
			for (String part : new String[] { "bin", "config", "properties" }) {
				copy(new File(profile.getPath(), part), new File(profileBackup, part));
			}
			Scenario scenario = MigrationFramework.scenario(oldRoot, profile.getPath(), new File(backup, "websphere_backup"), profileBackup, backup);
			for (MigrationFactory factory : MigrationFramework.factories()) {
				factory.validateArgumentsPre(scenario, new ArgumentsVerification());
				if (factory.isPreUpgradeEnabled(scenario).isEnabled()) {
					Vector<Object> transforms = new Vector<Object>();
					factory.providePreUpgradeTransforms(transforms, scenario);
					MigrationFramework.run(transforms);
				}
			}
		}
		return profiles;
	}

	/** The value of an option, or null. */
	static String option(String[] args, String name) {
		for (int i = 0; i + 1 < args.length; i++) {
			if (args[i].equals(name)) {
				return args[i + 1];
			}
		}
		return null;
	}

	/** Deletes a file or a directory tree. */
	static void delete(File file) throws IOException {
		try (Stream<Path> paths = Files.walk(file.toPath())) {
			for (Path path : (Iterable<Path>) paths.sorted(java.util.Comparator.reverseOrder())::iterator) {
				Files.delete(path);
			}
		}
	}

	/** Copies a file or a directory tree, but for the top-level entries named LEFT, replacing what is there. */
	static void copy(File from, File to, String... left) throws IOException {
		if (!from.exists()) {
			return;
		}
		try (Stream<Path> paths = Files.walk(from.toPath())) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				Path relative = from.toPath().relativize(path);
				Path target = to.toPath().resolve(relative.toString());
				if (Arrays.asList(left).contains(relative.getName(0).toString())) {
					continue;
				} else if (Files.isDirectory(path)) {
					Files.createDirectories(target);
				} else {
					Files.createDirectories(target.getParent());
					Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
