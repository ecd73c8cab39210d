/*
 * Stand-in for the host application server's backupConfig command (not the product's code): zips a
 * profile's config directory, with entries relative to it (cells/<cell>/...). The install root is
 * the system property was.install.root. Other options (-username, -password, -trace) are accepted
 * and not used.
 * Usage: backupConfig <zipFile> -profileName <name> [-logfile <file>] [other options]
 */
package standin.host;

import com.ibm.wsspi.profile.WSProfile;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackupConfig {

	public static void main(String[] args) throws Exception {
		String logFile = WASPreUpgrade.option(args, "-logfile");
		String message;
		int status = 0;
		try {
			message = backUp(args);
		} catch (Exception e) {
			message = "backupConfig failed: " + e.getMessage();
			status = 1;
		}
		System.out.println(message);
		if (logFile != null) {
			Files.writeString(new File(logFile).toPath(), message + "\n");
		}
		System.exit(status);
	}

	static String backUp(String[] args) throws Exception {
		if (args.length == 0 || args[0].startsWith("-")) {
			throw new IllegalArgumentException("Usage: backupConfig <zipFile> -profileName <name> [-logfile <file>]");
		}
		String name = WASPreUpgrade.option(args, "-profileName");
		File registry = WSProfile.getRegistryFile(System.getProperty("was.install.root"));
		Profile profile = WSProfile.getProfile(name, registry);
		if (profile == null) {
			throw new IllegalArgumentException("The profile " + name + " is not registered in " + registry + ".");
		}
		Path config = new File(profile.getPath(), "config").toPath();
		List<Path> files;
		try (Stream<Path> paths = Files.walk(config)) {
			files = paths.filter(Files::isRegularFile).collect(Collectors.toList());
		}
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(new File(args[0]).toPath()))) {
			for (Path file : files) {
				zip.putNextEntry(new ZipEntry(config.relativize(file).toString().replace(File.separatorChar, '/')));
				Files.copy(file, zip);
				zip.closeEntry();
			}
		}
		return "The configuration of the profile " + name + " (" + files.size() + " files) has been backed up to " + args[0] + ".";
	}
}
