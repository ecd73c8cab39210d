/*
 * Stand-in for the host application server's manageprofiles command (not the product's code).
 * -create writes a plain profile tree and registers it in the install's profile registry;
 * -augment adds an augmentor to a registered profile. The install root is the system property
 * was.install.root. Prints INSTCONFSUCCESS or INSTCONFFAILED (exit 1).
 */
package standin.host;

import com.ibm.wsspi.profile.WSProfile;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses the options into a map and then either creates a profile (config documents, wrapper
 * scripts and a registry entry) or records augmentors in the registry; other manageprofiles modes,
 * such as -delete and -listProfiles, fail here with INSTCONFFAILED.
 */
public class ManageProfiles {

	private static final String[] PROFILE_COMMANDS = { "ws_ant.sh", "wsadmin.sh", "startServer.sh", "stopServer.sh", "syncNode.sh", "backupConfig.sh",
			"restoreConfig.sh" };

	private static final String XMI = "xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\"";

	private static final String RESOURCES = "<xmi:XMI " + XMI + " xmlns:resources.jdbc=\"urn:standin:resources.jdbc\"/>";

	public static void main(String[] args) {
		Map<String, String> options = new HashMap<String, String>();
		for (int i = 0; i < args.length; i++) {
			boolean hasValue = i + 1 < args.length && !args[i + 1].startsWith("-");
			options.put(args[i], hasValue ? args[++i] : "");
		}
		try {
			String root = System.getProperty("was.install.root");
			if (options.containsKey("-create")) {
				create(root, options);
				System.out.println("INSTCONFSUCCESS: Success: Profile " + options.get("-profileName") + " now exists.");
			} else if (options.containsKey("-augment")) {
				augment(root, options);
				System.out.println("INSTCONFSUCCESS: Success: Profile " + options.get("-profileName") + " has been augmented.");
			} else {
				throw new IllegalArgumentException("Only -create and -augment are supported.");
			}
		} catch (Exception e) {
			System.out.println("INSTCONFFAILED: " + e.getMessage());
			System.exit(1);
		}
	}

	private static void create(String root, Map<String, String> options) throws Exception {
		// Here -profilePath, -profileName, -cellName and -nodeName are required, whereas
		// manageprofiles generates defaults for them.
		String template = required(options, "-templatePath");
		File path = new File(required(options, "-profilePath")).getAbsoluteFile();
		String name = required(options, "-profileName");
		String cell = required(options, "-cellName");
		String node = required(options, "-nodeName");
		String host = options.getOrDefault("-hostName", "localhost");
		if (path.exists()) {
			throw new IllegalArgumentException("The profile path " + path + " already exists.");
		}
		File templateDir = templateDir(template);
		String type = templateDir.getName().split("\\.")[0];
		File base = new File(root, "profileTemplates/" + type);
		String server, serverType, port, cellType = "DISTRIBUTED";
		if (type.equals("default")) {
			server = options.getOrDefault("-serverName", "server1");
			serverType = "APPLICATION_SERVER";
			port = "8880";
			cellType = "STANDALONE";
		} else if (type.equals("dmgr")) {
			server = options.getOrDefault("-serverName", "dmgr");
			serverType = "DEPLOYMENT_MANAGER";
			port = "8879";
		} else if (type.equals("managed")) {
			server = "nodeagent";
			serverType = "NODE_AGENT";
			port = "8878";
		} else {
			throw new IllegalArgumentException("Unknown profile type " + type + " of template " + template + ".");
		}

		File cellDir = new File(path, "config/cells/" + cell);
		File nodeDir = new File(cellDir, "nodes/" + node);
		write(new File(cellDir, "cell.xml"), "<topology.cell:Cell " + XMI + " xmlns:topology.cell=\"urn:standin:topology.cell\" xmi:id=\"Cell_1\" name=\""
				+ esc(cell) + "\" cellType=\"" + cellType + "\"/>");
		write(new File(cellDir, "security.xml"), "<security:Security " + XMI
				+ " xmlns:security=\"urn:standin:security\" xmi:id=\"Security_1\" enabled=\"false\" activeUserRegistry=\"UserRegistry_1\">\n"
				+ "  <userRegistries xmi:id=\"UserRegistry_1\" serverId=\"\" serverPassword=\"\" primaryAdminId=\"\" useRegistryServerId=\"true\"/>\n"
				+ "</security:Security>");
		write(new File(cellDir, "variables.xml"), variables(""));
		write(new File(cellDir, "resources.xml"), RESOURCES);
		write(new File(nodeDir, "node.xml"), "<topology.node:Node " + XMI + " xmlns:topology.node=\"urn:standin:topology.node\" xmi:id=\"Node_1\" name=\""
				+ esc(node) + "\"/>");
		write(new File(nodeDir, "serverindex.xml"), "<serverindex:ServerIndex " + XMI
				+ " xmlns:serverindex=\"urn:standin:serverindex\" xmi:id=\"ServerIndex_1\" hostName=\"" + esc(host) + "\">\n"
				+ "  <serverEntries xmi:id=\"ServerEntry_1\" serverName=\"" + esc(server) + "\" serverType=\"" + serverType + "\">\n"
				+ "    <specialEndpoints xmi:id=\"NamedEndPoint_1\" endPointName=\"SOAP_CONNECTOR_ADDRESS\">\n"
				+ "      <endPoint xmi:id=\"EndPoint_1\" host=\"" + esc(host) + "\" port=\"" + port + "\"/>\n"
				+ "    </specialEndpoints>\n"
				+ "  </serverEntries>\n"
				+ "</serverindex:ServerIndex>");
		write(new File(nodeDir, "variables.xml"), variables(
				"  <entries xmi:id=\"VariableSubstitutionEntry_1\" symbolicName=\"WAS_INSTALL_ROOT\" value=\"" + esc(root) + "\"/>\n"
				+ "  <entries xmi:id=\"VariableSubstitutionEntry_2\" symbolicName=\"USER_INSTALL_ROOT\" value=\"" + esc(path.getPath()) + "\"/>\n"));
		write(new File(nodeDir, "resources.xml"), RESOURCES);
		write(new File(nodeDir, "servers/" + server + "/server.xml"), "<process:Server " + XMI
				+ " xmlns:process=\"urn:standin:process\" xmi:id=\"Server_1\" name=\"" + esc(server) + "\"/>");
		write(new File(nodeDir, "servers/" + server + "/resources.xml"), RESOURCES);

		File bin = new File(path, "bin");
		writeText(new File(bin, "setupCmdLine.sh"), "WAS_HOME=\"" + root + "\"\nUSER_INSTALL_ROOT=\"" + path + "\"\nWAS_CELL=" + cell + "\nWAS_NODE=" + node
				+ "\nexport WAS_HOME USER_INSTALL_ROOT WAS_CELL WAS_NODE\n");
		for (String command : PROFILE_COMMANDS) {
			File installCommand = new File(root, "bin/" + command);
			if (installCommand.exists()) {
				File wrapper = new File(bin, command);
				writeText(wrapper, "#!/bin/sh\nexport USER_INSTALL_ROOT=\"" + path + "\"\nexec \"" + installCommand.getAbsolutePath() + "\" \"$@\"\n");
				wrapper.setExecutable(true, false);
			}
		}
		writeText(new File(path, "properties/wsadmin.properties"), "com.ibm.ws.scripting.connectionType=SOAP\ncom.ibm.ws.scripting.port=" + port
				+ "\ncom.ibm.ws.scripting.host=localhost\n");
		new File(path, "temp").mkdirs();
		new File(path, "logs").mkdirs();

		File registry = WSProfile.getRegistryFile(root);
		Document doc = parse(registry);
		Element entry = doc.createElement("profile");
		entry.setAttribute("name", name);
		entry.setAttribute("path", path.getPath());
		entry.setAttribute("template", base.getAbsolutePath());
		entry.setAttribute("isDefault", Boolean.toString(doc.getElementsByTagName("profile").getLength() == 0));
		entry.setAttribute("isAReservationTicket", "false");
		if (!templateDir.equals(base.getCanonicalFile())) {
			addAugmentor(entry, template);
		}
		doc.getDocumentElement().appendChild(entry);
		save(doc, registry);
	}

	/**
	 * Only records the augmentor in the registry, whereas manageprofiles -augment also applies the
	 * template's actions to the profile's files.
	 */
	private static void augment(String root, Map<String, String> options) throws Exception {
		String template = required(options, "-templatePath");
		String name = required(options, "-profileName");
		templateDir(template);
		File registry = WSProfile.getRegistryFile(root);
		Document doc = parse(registry);
		NodeList entries = doc.getElementsByTagName("profile");
		for (int i = 0; i < entries.getLength(); i++) {
			Element entry = (Element) entries.item(i);
			if (entry.getAttribute("name").equals(name)) {
				addAugmentor(entry, template);
				save(doc, registry);
				return;
			}
		}
		throw new IllegalArgumentException("The profile " + name + " is not registered in " + registry + ".");
	}

	private static String required(Map<String, String> options, String option) {
		String value = options.get(option);
		if (value == null || value.isEmpty()) {
			throw new IllegalArgumentException("The required option " + option + " is missing.");
		}
		return value;
	}

	private static File templateDir(String template) throws IOException {
		File dir = new File(template).getCanonicalFile();
		if (!dir.isDirectory()) {
			throw new IllegalArgumentException("The profile template " + template + " does not exist.");
		}
		return dir;
	}

	/** Adds the template, after the templates its "prereqs" file names that the entry lacks. */
	private static void addAugmentor(Element entry, String template) throws IOException {
		File prereqs = new File(template, "prereqs");
		for (String prereq : prereqs.isFile() ? Files.readAllLines(prereqs.toPath()) : new ArrayList<String>()) {
			String path = new File(new File(template).getParentFile(), prereq.trim()).getPath();
			if (!prereq.isBlank() && !hasAugmentor(entry, path)) {
				addAugmentor(entry, path);
			}
		}
		Element augmentor = entry.getOwnerDocument().createElement("augmentor");
		augmentor.setAttribute("template", template);
		entry.appendChild(augmentor);
	}

	private static boolean hasAugmentor(Element entry, String template) {
		NodeList augmentors = entry.getElementsByTagName("augmentor");
		for (int i = 0; i < augmentors.getLength(); i++) {
			if (((Element) augmentors.item(i)).getAttribute("template").equals(template)) {
				return true;
			}
		}
		return false;
	}

	private static String variables(String entries) {
		return "<variables:VariableMap " + XMI + " xmlns:variables=\"urn:standin:variables\" xmi:id=\"VariableMap_1\">\n" + entries
				+ "</variables:VariableMap>";
	}

	private static String esc(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}

	private static void write(File file, String xml) throws IOException {
		writeText(file, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml + "\n");
	}

	private static void writeText(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
	}

	private static Document parse(File file) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		dropBlankText(doc.getDocumentElement());
		return doc;
	}

	/** Removes the old indentation, so that the indenting writer does not double it. */
	private static void dropBlankText(Node node) {
		for (Node child = node.getFirstChild(); child != null;) {
			Node next = child.getNextSibling();
			if (child.getNodeType() == Node.TEXT_NODE && child.getTextContent().isBlank()) {
				node.removeChild(child);
			} else {
				dropBlankText(child);
			}
			child = next;
		}
	}

	private static void save(Document doc, File file) throws Exception {
		doc.setXmlStandalone(true);
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
		file.getParentFile().mkdirs();
		transformer.transform(new DOMSource(doc), new StreamResult(file));
	}
}
