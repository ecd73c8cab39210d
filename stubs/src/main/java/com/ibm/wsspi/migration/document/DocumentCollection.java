/*
 * Stand-in for the host application server's migration framework (not the product's code): a
 * directory of documents. Children under cells/, cells/<c>/nodes/ and <node>/servers/ are cell,
 * node and server collections.
 */
package com.ibm.wsspi.migration.document;

import com.ibm.wsspi.migration.document.exceptions.NotFoundException;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Properties;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DocumentCollection {
	final File directory;
	private final DocumentCollection parent;

	public DocumentCollection(File directory, DocumentCollection parent) {
		this.directory = directory;
		this.parent = parent;
	}

	public String getName() {
		return directory.getName();
	}

	public DocumentCollection getParent() throws NotFoundException {
		if (parent == null) {
			throw new NotFoundException("no parent of " + directory);
		}
		return parent;
	}

	public DocumentCollection getChild(String name) throws NotFoundException {
		File dir = new File(directory, name);
		if (!dir.isDirectory()) {
			throw new NotFoundException(dir.getPath());
		}
		return child(dir);
	}

	public DocumentCollection[] getChildren() {
		File[] dirs = directory.listFiles(File::isDirectory);
		if (dirs == null) {
			return new DocumentCollection[0];
		}
		Arrays.sort(dirs);
		return Arrays.stream(dirs).map(this::child).toArray(DocumentCollection[]::new);
	}

	private DocumentCollection child(File dir) {
		if (getName().equals("cells")) {
			return new CellDocumentCollection(dir, this);
		}
		if (getName().equals("nodes") && parent instanceof CellDocumentCollection) {
			return new NodeDocumentCollection(dir, this);
		}
		if (getName().equals("servers") && parent instanceof NodeDocumentCollection) {
			return new ServerDocumentCollection(dir, this);
		}
		return new DocumentCollection(dir, this);
	}

	/** The names of the files in this directory. */
	public String[] getDocumentNames() {
		String[] names = directory.list((dir, name) -> new File(dir, name).isFile());
		return names == null ? new String[0] : names;
	}

	public boolean documentExists(String name) {
		return new File(directory, name).exists();
	}

	/** A plain file URL (not percent-encoded): callers use new File(url.getFile()). */
	public URL getAbsoluteUrl() {
		try {
			return new URL("file", "", directory.getAbsolutePath());
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** The stand-in has no aliases: the alias is the directory itself. */
	public URL getAliasUrl() {
		return getAbsoluteUrl();
	}

	/** symbolicName -> value of the entries in this directory's variables.xml (empty if none). */
	Properties variables() {
		Properties variables = new Properties();
		File file = new File(directory, "variables.xml");
		if (!file.isFile()) {
			return variables;
		}
		try {
			NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("*");
			for (int i = 0; i < elements.getLength(); i++) {
				Element element = (Element) elements.item(i);
				if (element.hasAttribute("symbolicName")) {
					variables.setProperty(element.getAttribute("symbolicName"), element.getAttribute("value"));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + file, e);
		}
		return variables;
	}
}
