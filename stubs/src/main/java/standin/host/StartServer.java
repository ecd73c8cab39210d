/*
 * Stand-in for the host application server's startServer command (not the product's code): starts
 * a server of the profile user.install.root (set from the USER_INSTALL_ROOT of the profile's
 * bin/startServer.sh), that is, checks that the profile's node holds it, and prints the line a
 * started server prints. Exits 1 for a server the profile does not hold.
 * Usage: startServer <server>
 */
package standin.host;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class StartServer {

	public static void main(String[] args) throws Exception {
		File server = serverDir(args);
		System.out.println("Server " + server.getName() + " open for e-business; process id is " + ProcessHandle.current().pid());
		System.exit(0);
	}

	/**
	 * The directory of the named server of the profile's node: config/cells/CELL/nodes/NODE/servers/NAME,
	 * cell and node from the profile's bin/setupCmdLine.sh. Prints why and exits 1 when there is none.
	 */
	static File serverDir(String[] args) throws Exception {
		String profile = System.getProperty("user.install.root", "");
		if (args.length == 0 || profile.isEmpty()) {
			System.out.println("Usage: <profile>/bin/startServer.sh|stopServer.sh <server>");
			System.exit(1);
		}
		Properties setup = new Properties();
		try (InputStream in = new FileInputStream(new File(profile, "bin/setupCmdLine.sh"))) {
			setup.load(in);
		}
		File server = new File(profile, "config/cells/" + setup.getProperty("WAS_CELL") + "/nodes/" + setup.getProperty("WAS_NODE") + "/servers/" + args[0]);
		if (!new File(server, "server.xml").isFile()) {
			System.out.println("The profile " + profile + " holds no server " + args[0] + ".");
			System.exit(1);
		}
		return server;
	}
}
