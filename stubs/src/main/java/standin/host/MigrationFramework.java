/*
 * Stand-in for the host application server's migration framework (not the product's code): the
 * part that WASPreUpgrade and WASPostUpgrade play for the plug-ins. It creates the migration
 * factories that plugin.xml files on the class path register (extension point
 * com.ibm.wsspi.migration.factories, elements <factory class="..."/>), asks them for their
 * transforms, and runs those: each transform's mappings, then its children, then complete().
 */
package standin.host;

import com.ibm.wsspi.migration.document.CopyDocumentProcessor;
import com.ibm.wsspi.migration.document.TransformMapping;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.transform.MigrationFactory;
import com.ibm.wsspi.migration.utility.Logger;
import com.ibm.wsspi.migration.utility.ProductImage;
import com.ibm.wsspi.migration.utility.Profile;
import com.ibm.wsspi.migration.utility.Scenario;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class MigrationFramework {
	static final String EXTENSION_POINT = "com.ibm.wsspi.migration.factories";

	static List<MigrationFactory> factories() throws Exception {
		List<MigrationFactory> factories = new ArrayList<MigrationFactory>();
		Enumeration<URL> pluginXmls = MigrationFramework.class.getClassLoader().getResources("plugin.xml");
		while (pluginXmls.hasMoreElements()) {
			try (InputStream in = pluginXmls.nextElement().openStream()) {
				NodeList extensions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("extension");
				for (int i = 0; i < extensions.getLength(); i++) {
					Element extension = (Element) extensions.item(i);
					NodeList elements = extension.getElementsByTagName("factory");
					for (int j = 0; EXTENSION_POINT.equals(extension.getAttribute("point")) && j < elements.getLength(); j++) {
						String type = ((Element) elements.item(j)).getAttribute("class");
						factories.add((MigrationFactory) Class.forName(type).getDeclaredConstructor().newInstance());
					}
				}
			}
		}
		return factories;
	}

	/** A migration from the old install and profile to the new ones, logged to the console. */
	static Scenario scenario(File oldRoot, File oldProfile, File newRoot, File newProfile, File backup) throws Exception {
		return new Scenario(new ProductImage(oldRoot, new Profile(oldProfile)), new ProductImage(newRoot, new Profile(newProfile)),
				new Logger(System.out), new URL("file", "", backup.getAbsolutePath()));
	}

	static void run(List<?> transforms) throws Exception {
		for (Object transform : transforms) {
			run((DocumentTransform) transform);
		}
	}

	static void run(DocumentTransform transform) throws Exception {
		for (TransformMapping mapping : transform.getTransformMappings()) {
			// Mappings whose processor is not CopyDocumentProcessor do nothing in this stub,
			// whereas the host framework runs each mapping with its own processor class.
			if (mapping.getDocumentProcessorClass() == CopyDocumentProcessor.class) {
				new CopyDocumentProcessor().process(transform, mapping.getKey().getName());
			}
		}
		run(transform.getChildren());
		transform.complete();
	}
}
