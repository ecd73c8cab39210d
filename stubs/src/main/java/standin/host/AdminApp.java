/*
 * Stand-in for the host application server's wsadmin AdminApp object (not the product's code):
 * installs an application into a profile's configuration, as
 * config/cells/<cell>/applications/<name>.ear/<name>.ear with a deployment document that records
 * the install options, and uninstalls it.
 */
package standin.host;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

/**
 * Writes installs and uninstalls straight into the profile's config files, unlike wsadmin, which
 * keeps AdminApp changes in a workspace until AdminConfig.save().
 */
public class AdminApp {
	private final File applications;

	public AdminApp(File profile) {
		String[] cells = new File(profile, "config/cells").list();
		if (cells == null || cells.length != 1) {
			throw new IllegalArgumentException("The profile " + profile + " has no cell.");
		}
		applications = new File(profile, "config/cells/" + cells[0] + "/applications");
	}

	/** Installs the EAR; the options are "[-appname name ...]". */
	public void install(String ear, String options) throws IOException {
		List<String> words = Arrays.asList(options.replaceAll("[\\[\\]]", " ").trim().split("\\s+"));
		String name = words.contains("-appname") ? words.get(words.indexOf("-appname") + 1) : new File(ear).getName().replaceFirst("\\.ear$", "");
		File application = new File(applications, name + ".ear");
		File deployment = new File(application, "deployments/" + name + "/deployment.xml");
		Files.createDirectories(deployment.getParentFile().toPath());
		Files.copy(new File(ear).toPath(), new File(application, name + ".ear").toPath(), StandardCopyOption.REPLACE_EXISTING);
		Files.writeString(deployment.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<appdeployment:Deployment xmi:version=\"2.0\""
				+ " xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:appdeployment=\"urn:standin:appdeployment\" xmi:id=\"Deployment_1\">\n"
				+ "  <deployedObject xmi:type=\"appdeployment:ApplicationDeployment\" xmi:id=\"ApplicationDeployment_1\" binariesURL=\""
				+ application + "/" + name + ".ear\" installOptions=\"" + options.replace("&", "&amp;").replace("\"", "&quot;") + "\"/>\n"
				+ "</appdeployment:Deployment>\n");
		System.out.println("The application " + name + " is installed.");
	}

	public void uninstall(String name) throws IOException {
		File application = new File(applications, name + ".ear");
		// An unknown name is silently ignored here, whereas wsadmin reports an error.
		if (application.exists()) {
			WASPreUpgrade.delete(application);
			System.out.println("The application " + name + " is uninstalled.");
		}
	}
}
