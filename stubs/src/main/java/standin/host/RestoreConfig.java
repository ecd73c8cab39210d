/*
 * Stand-in for the host application server's restoreConfig command (not the product's code):
 * replaces a profile's config directory with the content of a zip that backupConfig made, keeping
 * the files that the retain list names (paths relative to config). The profile is -profileName,
 * else the install's default; the install root is the system property was.install.root. Other
 * options (-username, -password, -trace) are accepted and not used.
 * Usage: restoreConfig <zipFile> [-profileName <name>] [-logfile <file>] [-retainFileList <file>]
 */
package standin.host;

import com.ibm.wsspi.profile.registry.Profile;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class RestoreConfig {

	public static void main(String[] args) throws Exception {
		String logFile = WASPreUpgrade.option(args, "-logfile");
		String message;
		int status = 0;
		try {
			message = restore(args);
		} catch (Exception e) {
			message = "restoreConfig failed: " + e.getMessage();
			status = 1;
		}
		System.out.println(message);
		if (logFile != null) {
			Files.writeString(new File(logFile).toPath(), message + "\n");
		}
		System.exit(status);
	}

	static String restore(String[] args) throws Exception {
		if (args.length == 0 || args[0].startsWith("-") || !new File(args[0]).isFile()) {
			throw new IllegalArgumentException("Usage: restoreConfig <zipFile> [-profileName <name>] [-retainFileList <file>]");
		}
		Profile profile = WASPostUpgrade.profile(System.getProperty("was.install.root"), WASPreUpgrade.option(args, "-profileName"));
		Path config = new File(profile.getPath(), "config").toPath();
		Map<Path, byte[]> retained = new HashMap<Path, byte[]>();
		String retainList = WASPreUpgrade.option(args, "-retainFileList");
		for (String line : retainList == null ? new String[0] : Files.readString(new File(retainList).toPath()).split("\\R")) {
			Path file = config.resolve(line.trim());
			if (!line.isBlank() && Files.isRegularFile(file)) {
				retained.put(file, Files.readAllBytes(file));
			}
		}
		if (Files.exists(config)) {
			WASPreUpgrade.delete(config.toFile());
		}
		int count = 0;
		try (InputStream in = Files.newInputStream(new File(args[0]).toPath()); ZipInputStream zip = new ZipInputStream(in)) {
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				Path file = config.resolve(entry.getName());
				if (!entry.isDirectory()) {
					Files.createDirectories(file.getParent());
					Files.copy(zip, file);
					count++;
				}
			}
		}
		for (Map.Entry<Path, byte[]> file : retained.entrySet()) {
			Files.createDirectories(file.getKey().getParent());
			Files.write(file.getKey(), file.getValue());
		}
		return "The configuration of the profile " + profile.getName() + " has been restored from " + args[0] + " (" + count + " files, "
				+ retained.size() + " kept).";
	}
}
