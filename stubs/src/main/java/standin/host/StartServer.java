/*
 * Stand-in for the host application server's startServer command (not the product's code): starts
 * a server of the profile user.install.root (set from the USER_INSTALL_ROOT of the profile's
 * bin/startServer.sh). A server the profile's node holds is started by running, in this process,
 * the runtime components the class path's runtime-components.txt files list (one class name a
 * line): each is created, initialized and started, with the server's admin service, its config
 * Repository service and its naming (standin.host.Naming) in place. Prints the line a started server
 * prints; exits 1, with the message, when a component throws RuntimeError, and for a server the
 * profile does not hold.
 * Usage: startServer <server>
 */
package standin.host;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.runtime.service.ConfigRoot;
import com.ibm.ws.runtime.service.ConfigRootFactory;
import com.ibm.ws.runtime.service.Repository;
import com.ibm.wsspi.runtime.component.WsComponentImpl;
import com.ibm.wsspi.runtime.config.ConfigObject;
import com.ibm.wsspi.runtime.config.ConfigScope;
import com.ibm.wsspi.runtime.config.ConfigService;
import com.ibm.wsspi.runtime.config.ConfigServiceFactory;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;

import javax.naming.Context;

public class StartServer {

	public static void main(String[] args) throws Exception {
		File serverDir = serverDir(args);
		String server = serverDir.getName();
		String node = serverDir.getParentFile().getParentFile().getName();
		String cell = serverDir.getParentFile().getParentFile().getParentFile().getParentFile().getName();
		String configDir = System.getProperty("user.install.root") + "/config";
		ConfigService config = ConfigServiceFactory.createConfigService(configDir, cell, node, server, null);
		String cluster = null;
		ConfigScope clusters = config.createScope(2);
		for (String name : clusters.list(null)) {
			clusters.set(2, name);
			if (new File(clusters.getAbsolutePath("cluster.xml")).isFile()) {
				for (Object member : config.getDocumentObjects(clusters, "cluster.xml").get(0).getObjectList("members")) {
					if (server.equals(((ConfigObject) member).getString("memberName", null)) && node.equals(((ConfigObject) member).getString("nodeName", null))) {
						cluster = name;
					}
				}
			}
		}
		String serverType = "APPLICATION_SERVER";
		for (Object entry : config.getDocumentObjects(config.createScope(3), "serverindex.xml").get(0).getObjectList("serverEntries")) {
			if (server.equals(((ConfigObject) entry).getString("serverName", null))) {
				serverType = ((ConfigObject) entry).getString("serverType", serverType);
			}
		}
		String cellType = config.getDocumentObjects(config.createScope(0), "cell.xml").get(0).getString("cellType", "");
		String processType = serverType.equals("DEPLOYMENT_MANAGER") ? "DeploymentManager" : serverType.equals("NODE_AGENT") ? "NodeAgent"
				: cellType.equals("DISTRIBUTED") ? "ManagedProcess" : "UnManagedProcess";
		String type = serverType, clusterName = cluster;
		AdminServiceFactory.setAdminService(new AdminService() {
			public String getProcessType() {
				return processType;
			}

			public String getProcessName() {
				return server;
			}

			public String getServerType() {
				return type;
			}

			public String getDomainName() {
				return cell;
			}
		});
		ConfigRoot root = ConfigRootFactory.createConfigRoot(configDir, cell, node, server, cluster);
		WsServiceRegistry.addService(Repository.class, new Repository() {
			public String getClusterName() {
				return clusterName;
			}

			public String getNodeName() {
				return node;
			}

			public ConfigRoot getConfigRoot() {
				return root;
			}
		});
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Naming.class.getName());

		for (URL list : Collections.list(StartServer.class.getClassLoader().getResources("runtime-components.txt"))) {
			try (InputStream in = list.openStream()) {
				for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
					if (!line.isBlank() && !line.startsWith("#")) {
						WsComponentImpl component = (WsComponentImpl) Class.forName(line.trim()).getConstructor().newInstance();
						try {
							component.initialize(null);
							component.start();
						} catch (RuntimeError e) {
							System.out.println("Server " + server + " failed to start: " + e.getMessage());
							System.exit(1);
						}
					}
				}
			}
		}
		// The components ran in this process, which exits right after this line, unlike
		// startServer, which launches a separate server process that keeps running; the process id
		// printed is that of this short-lived process.
		System.out.println("Server " + server + " open for e-business; process id is " + ProcessHandle.current().pid());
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
