/*
 * Stand-in for the host application server's WASPostUpgrade command (not the product's code):
 * restores a profile that WASPreUpgrade backed up into a profile of the new install. The old
 * profile's configuration documents and properties are copied over the new profile's, except
 * the documents that hold the new install's own paths and ports (variables.xml and
 * serverindex.xml where the new profile has them) and the applications. Then the migration
 * plug-ins run their post-upgrade transforms, may drop applications from the host's applications
 * transform, and update the applications that are left; the host installs those that are still
 * left through the new profile's wsadmin.
 * Usage: WASPostUpgrade <backupDir> [-oldProfile <name>] [-profileName <name>] [other options]
 */
package standin.host;

import com.ibm.ws.migration.utility.ApplicationInstallerImpl;
import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.transform.Application;
import com.ibm.wsspi.migration.transform.ApplicationTransform;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.transform.MigrationFactory;
import com.ibm.wsspi.migration.transform.WSAdminCommand;
import com.ibm.wsspi.migration.utility.ArgumentsVerification;
import com.ibm.wsspi.migration.utility.Scenario;
import com.ibm.wsspi.migration.utility.WSAdminCommandImpl;
import com.ibm.wsspi.profile.WSProfile;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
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
			// Old documents replace the new profile's whole, file by file, unlike WASPostUpgrade,
			// which merges the old configuration into the new profile's.
			restore(new File(old, "config"), new File(newProfile.getPath(), "config"));
			WASPreUpgrade.copy(new File(old, "properties"), new File(newProfile.getPath(), "properties"));
			migrate(MigrationFramework.scenario(new File(backup, "websphere_backup"), old, new File(System.getProperty("was.install.root")),
					newProfile.getPath(), backup));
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

	private static void migrate(Scenario scenario) throws Exception {
		String cell = scenario.getOldProductImage().getProfile().getCellName();
		File applications = new File(scenario.getOldProductImage().getProfile().getDirectory(), "config/cells/" + cell + "/applications");
		DocumentTransform applicationsTransform = new DocumentTransform(scenario, new DocumentCollection(applications, null),
				new DocumentCollection(new File(scenario.getNewProductImage().getProfile().getDirectory(), "config/cells/" + cell + "/applications"), null), null);
		for (String name : applications.isDirectory() ? applications.list() : new String[0]) {
			applicationsTransform.getChild(name);
		}
		List<MigrationFactory> factories = new ArrayList<MigrationFactory>();
		for (MigrationFactory factory : MigrationFramework.factories()) {
			factory.validateArgumentsPost(scenario, new ArgumentsVerification());
			if (factory.isPostUpgradeEnabled(scenario).isEnabled()) {
				factories.add(factory);
				Vector<Object> transforms = new Vector<Object>();
				factory.providePostUpgradeTransforms(transforms, scenario);
				MigrationFramework.run(transforms);
				factory.modifyPostUpgradeTransform(applicationsTransform);
			}
		}
		List<Application> left = new ArrayList<Application>();
		for (DocumentTransform child : applicationsTransform.getChildren()) {
			left.add(new MigratedApplication(new File(applications, child.getName())));
		}
		for (MigrationFactory factory : factories) {
			List<ApplicationTransform> transforms = new ArrayList<ApplicationTransform>();
			factory.providePostUpgradeApplicationsTransforms(transforms, scenario);
			for (ApplicationTransform transform : transforms) {
				transform.update(left);
			}
		}
		for (Application application : left) {
			if (new ApplicationInstallerImpl(scenario).installJEEApplication(application) != 0) {
				throw new IllegalStateException("The application " + application + " was not installed.");
			}
		}
	}

	/** An application of the old profile, installed again from its EAR under its own name. */
	private static class MigratedApplication implements Application {
		private final String name;
		private final List<WSAdminCommand> commands = new ArrayList<WSAdminCommand>();

		MigratedApplication(File application) {
			name = application.getName();
			String appName = name.replaceFirst("\\.ear$", "");
			WSAdminCommandImpl uninstall = new WSAdminCommandImpl("AdminApp", "uninstall");
			uninstall.getParameters().add("'" + appName + "'");
			WSAdminCommandImpl install = new WSAdminCommandImpl("AdminApp", "install");
			install.getParameters().add("'" + new File(application, name).getPath() + "'");
			install.getParameters().add("'[-appname " + appName + "]'");
			commands.add(uninstall);
			commands.add(install);
		}

		public String getName() {
			return name;
		}

		public List<WSAdminCommand> getCommandList() {
			return commands;
		}

		public String toString() {
			return name;
		}
	}

	private static void restore(File from, File to) throws Exception {
		try (Stream<Path> paths = Files.walk(from.toPath())) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				Path target = to.toPath().resolve(from.toPath().relativize(path).toString());
				if (Files.isRegularFile(path) && !path.toString().contains(File.separator + "applications" + File.separator)
						&& !(KEPT.contains(path.getFileName().toString()) && Files.exists(target))) {
					Files.createDirectories(target.getParent());
					Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
