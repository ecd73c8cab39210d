/*
 * Wraps a single DOM node and resolves a small path language against it: slash-separated steps, a
 * leading or ".//" descendant search, "@attr", "[index]" or "[item=value]" filters, "text()",
 * "node()" and "*". The constructors parse a file, a classpath resource or an inline string
 * through one shared non-validating parser, then expand include elements and optionally validate
 * against a schema. get(boolean, boolean, String) is the core resolver: getString, the typed get
 * overloads, set and remove all go through it, and set can create missing elements or attributes
 * along the way. Text output comes from two hand-written serializers, toXML for raw content and
 * toString for indented markup, while serialize writes through a JAXP Transformer. Change records
 * kept in a deltas/deltaGroup subtree under the document element, with an activeDeltaGroup index,
 * are replayed by undo and redo.
 */
package com.ibm.wbicore.migration.common.xmlutil;

import com.ibm.wbicore.migration.internal.common.MigrationLogger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Instances are lightweight views; several wrappers may point into the same Document, and a change
 * made through any one of them is seen by all the others.
 */
public class XML implements Serializable, Comparable {
	private static final long serialVersionUID = -192419868637668912L;
	public static final String CLASSNAME = XML.class.getName();
	
	/**
	 * The wrapped node may be an Element, Attr, Text or Document; many methods cast it to Element
	 * and so need an element here.
	 */
	public Node		node	= null;

	/**
	 * Shared by every instance and built on first use inside the synchronized parse method, so
	 * only one parse runs at a time.
	 */
	protected static DocumentBuilder	parser		= null;
	protected static Transformer		serializer	= null;
	public static String[]				replacements = null;

	/**
	 * Orders wrappers by their indented toString text, so each comparison serializes both trees; a
	 * null item throws NullPointerException.
	 */
	public int compareTo(Object item) {
		return this.toString().compareTo(item.toString());
	}

	public XML() {
	}

	/**
	 * Returns null both when nothing matches and when the path matches two or more nodes.
	 */
	public XML getTheOnly(String path) {
		XML[] result = get(path);
		if(result == null || result.length != 1) return null;
		return result[0];
	}
	
	/**
	 * Passing null selects the refresh mode of processIncludes, which re-reads elements carrying a
	 * filepath attribute whose file has changed.
	 */
	public void checkForUpdates() {
		processIncludes(null);
	}
	
	/**
	 * Uses "." as the includes directory, so include elements are expanded and looked up relative
	 * to the working directory first; no schema check runs.
	 */
	public XML(String stringOrPath) {
		this(stringOrPath, null, ".");
	}
	
	/**
	 * Takes either a File or an InputSource; any other argument type fails the cast with
	 * ClassCastException.
	 */
	private static synchronized Document parse(Object obj) throws Exception, SAXParseException {
		if (parser == null) {
			DocumentBuilderFactory fact = DocumentBuilderFactory.newInstance();
			fact.setValidating(false);
			fact.setNamespaceAware(false);
			// do not resolve external entities or load external DTDs
			fact.setFeature("http://xml.org/sax/features/external-general-entities", false);
			fact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			fact.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			parser = fact.newDocumentBuilder();
		}
		if(obj instanceof File)
			return parser.parse((File) obj);
		else
			return parser.parse((InputSource) obj);
	}

	/**
	 * Every failure is logged at FINER and swallowed, so a constructor that fails leaves node null
	 * and later calls on the object throw NullPointerException.
	 */
	public XML(String stringOrPath, String schema, String includesDir) {
		Document doc = null;
		try { 
			if (stringOrPath instanceof String) {
				// Text with no '<' is treated as a path: an existing file is parsed directly,
				// otherwise it is loaded as a classpath resource rooted at "/", so "conf/a.xml"
				// becomes "/conf/a.xml".
				if (stringOrPath.indexOf('<') < 0) { // assume it is a file					
					File file = new File(stringOrPath);
					if(file.exists())
						doc = parse(new File(stringOrPath));
					else {												
						// A missing resource gives a null stream, and the parse failure that
						// follows is caught and logged below.
						InputSource in = new InputSource(this.getClass().getResourceAsStream("/"+stringOrPath));
						doc = parse(in);
					}
				} else {
					InputSource ins = new InputSource(new StringReader(stringOrPath));
					doc = parse(ins);
				}
			}
			// node must be assigned before include expansion and validation, since both operate on
			// this.node.
			node = doc.getDocumentElement();
			this.includesDir = includesDir;
			if (includesDir != null && includesDir.length() > 0) processIncludes(includesDir);
			// Validation runs after includes are expanded, so the merged tree is what gets
			// checked.
			if (schema != null && schema.length() > 0) {
				validate(schema);
			}
		} catch(SAXParseException spe) {
			MigrationLogger.logp(Level.FINER, CLASSNAME, "XML", MessageFormat.format("XML parse error for file {0} at {1}", (Object[]) new String[]{spe.getSystemId() + ":" + spe.getLineNumber(), stringOrPath}));
			MigrationLogger.logp(Level.FINER, CLASSNAME, "XML", spe.getLocalizedMessage(), spe);
			// Recovers from input holding several top-level elements by re-parsing only the text
			// up to the first root's end tag, e.g. "<a>1</a><b/>" gives tagName "a", finds "</a>"
			// at 4, and re-parses "<a>1</a>".
			try{
				// see if we can recover - try parsing multiple root documents, we only process the first one
				int indexTagStart = stringOrPath.indexOf('<');
				int indexTagEnd = stringOrPath.indexOf('>');
				String tagName = stringOrPath.substring(indexTagStart+1, indexTagEnd);
				String endTag = "</"+tagName+">";
				int indexEndTagStart = stringOrPath.indexOf(endTag, indexTagEnd);
				// if we found the end tag of the root tag - check to see if there is any more content after this that is not whitespace
				if(indexEndTagStart > 0){ 
					String rest = stringOrPath.substring(indexEndTagStart + endTag.length()).trim();
					if(rest.length() > 0){
						MigrationLogger.logp(Level.FINER, CLASSNAME, "XML", MessageFormat.format("XML object must have only one root element.  Found root element: <{0}>; extraneous content found: {1}",tagName,rest));
						String firstRootElement = stringOrPath.substring(0, indexEndTagStart + endTag.length());
						// retry parsing with this (assume it is valid XML...)
						InputSource ins = new InputSource(new StringReader(firstRootElement));
						doc = parse(ins);
						MigrationLogger.logp(Level.FINER, CLASSNAME, "XML", "XML object initialization continuing with first root element found");
						node = doc.getDocumentElement();
						this.includesDir = includesDir;
						if (includesDir != null && includesDir.length() > 0) processIncludes(includesDir);
						if (schema != null && schema.length() > 0) {
							validate(schema);
						}						
					}
				}
			}catch(Exception e1)
			{
				MigrationLogger.logp(Level.FINER, CLASSNAME, "XML", "Failed to parse xml:" + stringOrPath);
				MigrationLogger.logp(Level.FINER, CLASSNAME, "XML", e1.getLocalizedMessage(), e1);
			}
		} catch(Exception e) {
			MigrationLogger.logp(Level.FINER, CLASSNAME, "XML", "Failed to parse xml:" + stringOrPath);
			MigrationLogger.logp(Level.FINER, CLASSNAME, "XML", e.getLocalizedMessage(), e);
		}			
	}
	
	/**
	 * Re-serializes this node with toString and parses that text with a new schema-validating
	 * builder; the schema argument becomes the system id of an InputSource.
	 */
	protected void validate(String schema) {
		try
		{
			final String xml = toString();
			DocumentBuilderFactory validatingParser = DocumentBuilderFactory.newInstance();	
			// ****  DEFINE INNER CLASS PARSER ERROR HANDLER  **********
			ErrorHandler handler =  new ErrorHandler() {
				public void error(SAXParseException exception) throws SAXException {
					displayErrorMessage(xml,exception);
				}
				public void fatalError(SAXParseException exception) throws SAXException {
					displayErrorMessage(xml,exception);
				}
				public void warning(SAXParseException exception) throws SAXException {
					displayErrorMessage(xml,exception);
				}
				// SAX line numbers start at 1, hence the decrement before picking
				// newline-separated segments; the log shows the lines before and after the error
				// plus an arrow sized from the column number.
				private void displayErrorMessage(String xml, SAXParseException exception){
					MigrationLogger.logp(Level.FINER, CLASSNAME, "displayErrorMessage", exception.getLocalizedMessage() + " details: ");
					int lineNumber = exception.getLineNumber()-1;
					String lineBefore = Util.segStr(xml,"\n",lineNumber-1);
					String line       = Util.segStr(xml,"\n",lineNumber);
					String arrow      = Util.pad(" ","^",exception.getColumnNumber(),true);
					String lineAfter  = Util.segStr(xml,"\n",lineNumber+1);
					MigrationLogger.logp(Level.FINER, CLASSNAME, "displayErrorMessage", lineBefore+"\n"+line+"\n"+arrow+"\n"+lineAfter);
				}
			};		
			// ****  DEFINE INNER CLASS PARSER ERROR HANDLER  **********
	
			String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
			String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";
			String JAXP_SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource";
	
			validatingParser.setAttribute(JAXP_SCHEMA_LANGUAGE, W3C_XML_SCHEMA);
			validatingParser.setAttribute(JAXP_SCHEMA_SOURCE, new InputSource(schema));
			// do not resolve external entities
			validatingParser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			validatingParser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	
			// set the validating attribute to true on the factory
			validatingParser.setValidating(true);
			
			MigrationLogger.logp(Level.FINER, CLASSNAME, "validate", "starting validation...");
			DocumentBuilder builder = validatingParser.newDocumentBuilder();
			builder.setErrorHandler(handler);
			// getBytes uses the platform default charset for the serialized text.
			builder.parse(new ByteArrayInputStream(xml.getBytes()));
			MigrationLogger.logp(Level.FINER, CLASSNAME, "validate", "done validating...");
			
			validatingParser = null;
		}catch(Throwable t)
		{
			MigrationLogger.logp(Level.FINER, CLASSNAME, "validate", "XML: Failed to validate against a schema: "+schema + ", details: "+t.getLocalizedMessage());
			MigrationLogger.logp(Level.FINER, CLASSNAME, "validate", t.getLocalizedMessage(), t);
		}
	}
	
	/**
	 * Children named "override" that carry a non-empty path edit the including parent: empty value
	 * and no children removes the path, a value with no children sets it (creating it if needed),
	 * and children replace the first node the path resolves to from this object, which is created
	 * as a new element when absent. All other entries are returned in order.
	 */
	protected XML[] processOverrides(XML parent, XML[] overrides) { 
		// returns the overrides that don't specify a path
		List nonOverrides = new ArrayList();
		for (int i = 0; i < overrides.length; i++) {
			if (!overrides[i].getNodeName().equals("override")) {
				nonOverrides.add(overrides[i]);
			} else {
				// getString checks for an attribute of this name before a child element, so
				// path="x" and <path>x</path> are both accepted.
				String path = overrides[i].getString("path");
				if (path.length() == 0) {
					nonOverrides.add(overrides[i]);
				} else {
					String value = overrides[i].getString("value");
					XML[] children = overrides[i].getChildren();
					if (value.length() == 0 && children.length == 0) {
						parent.remove(path);
					} else if (children.length == 0) {
						parent.set(path,value);
					} else {
						parent.replace(get(true,true,path)[0],children);
					}
				}
			}
		}
		return (XML[]) nonOverrides.toArray(new XML[nonOverrides.size()]);
	}

	/**
	 * With a directory, each include element under this node is replaced by the content of its
	 * file; with null, each element carrying a filepath attribute is refreshed in place when its
	 * file timestamp differs from the recorded lastModified.
	 */
	public void processIncludes(String includesDir) {
		boolean processUpdates = (includesDir == null)?true:false;		
		try {
			// The ".//" prefix makes get search all descendants rather than only direct children.
			XML[] results = get(".//include");
			if(processUpdates)
				results = get(".//*[@filepath]");
			if(results.length == 0) return;
			Document doc = getOwnerDocument();			
			for (int i = 0; i < results.length; i++) {
				//get file to be updated
				if(processUpdates)
				{
					// The stored value is read as a double and compared with the file's current
					// time; a match means unchanged, and a missing attribute (0.0) with a missing
					// file (0) also counts as unchanged.
					if(results[i].get("@lastModified", 0.0) == new File(results[i].getString("@filepath")).lastModified())
						continue;
				}
				
				String includefile = (processUpdates)?results[i].getString("@filepath"):results[i].getString("file");
				// When true, the included text must have one root whose children are taken;
				// otherwise the text is wrapped in <root> so several top-level elements are
				// allowed and all of them are taken.
				boolean ignoreRootNode = results[i].get("ignore-root-node", false);
				String usedPath = null;				
				try {
					String content = null; 					
					// Candidate locations are tried in order: includesDir joined with the file
					// name, then two paths derived with Util.getLeftOf from the root element's
					// filepath attribute, and finally the file name as given.
					if (includesDir != null) {
						// test path #1
						String filepath = doc.getDocumentElement().getAttribute("filepath");
						String nestedPath = Util.getLeftOf(filepath, File.separator, 1) + (includefile.startsWith(File.separator) ? "" : File.separator) + includefile;
						String sharedPath = Util.getLeftOf(filepath, File.separator, Util.countOccurrencesOf(includefile, File.separator)+1) + (includefile.startsWith(File.separator) ? "" : File.separator) + includefile;
						usedPath = includesDir + File.separator + includefile;	
						content = Util.getFile(usedPath);						
						// Util.getFile returning an empty string is treated as file not found,
						// which moves on to the next candidate.
						if (content.length() == 0) { // test path #2
							usedPath = nestedPath;
							content = Util.getFile(usedPath);
						}
						if (content.length() == 0) { // test path #3
							usedPath = sharedPath;
							content = Util.getFile(usedPath);
						}
					}else
						usedPath = results[i].getString("@filepath");
					// content is still null only in refresh mode, where the filepath attribute
					// itself is read.
					if(content == null || content.length() == 0)
						content = Util.getFile(includefile); // test path #4
					XML[] children = null;					
					// When no file is found, the include element's own children serve as its
					// content, which lets an include carry default children.
					if (content.length() == 0) { // still haven't found it
						children = results[i].getChildren();
					} else {
						// The nested constructor receives includesDir, so includes inside included
						// files are expanded recursively before the children are taken.
						children = (ignoreRootNode?new XML(content, null, includesDir).getChildren():new XML("<root>" + content + "</root>", null, includesDir).getChildren());
					}						
					// Overrides among the included children are applied to the include's parent
					// and dropped from the list that gets inserted.
					children = processOverrides(results[i].getParent(), children);	
					// Refresh mode keeps the filepath element, swaps its children and records the
					// file's new time; include mode replaces the include element itself with the
					// children.
					if(processUpdates)
					{
						results[i].remove(results[i].getChildren());
						results[i].appendChild(children);
						results[i].set("lastModified", ""+new File(usedPath).lastModified());
					}else
						replace(results[i], children);
				} catch (Exception e) {
					// On failure the element's existing children replace it if there are any;
					// otherwise the element stays and only a log entry is written.
					XML[] children = results[i].getChildren();
					if (children.length > 0) {
						replace(results[i], results[i].getChildren());
					} else
						MigrationLogger.logp(Level.FINER, CLASSNAME, "processIncludes", "Failed to include file: " + includefile);
				}
			}
		} catch (Exception e) {
			MigrationLogger.logp(Level.FINER, CLASSNAME, "processIncludes", e.getLocalizedMessage(), e);
		}
	}
		
	public boolean reload(String node) {
		return reload(node, false);
	}
	
	/**
	 * With document settings the filepath and lastModified values come from the root element;
	 * otherwise from the first node matching the same path, and false is returned when nothing
	 * matches.
	 */
	public boolean reload(String node, boolean useDocumentSettings) {
		if(useDocumentSettings)
			return reload(node, getRoot());
		XML[] settings = get(node);
		if(settings.length == 0) return false;
		return reload(node, settings[0]);	
	}
	
	/**
	 * Replaces the single node at the path with the same path from a fresh parse of the settings'
	 * file, but only when that file exists and is newer than the recorded lastModified; returns
	 * false for zero or several matches.
	 */
	public boolean reload(String node, XML settings) {
		XML[] nodes = get(node);
		if(nodes.length != 1) return false;
		XML replaceable = nodes[0];
		String filepath = settings.get("filepath", "");
		if(filepath.length() != 0 && new File(filepath).exists()) {
			// The long default widens to double and picks the double overload; an absent
			// lastModified therefore always counts as older.
			if(settings.get("lastModified", -0x8000000000000000L) < new File(filepath).lastModified()) {
				XML newDoc = new XML(filepath);
				// Below the root the path is prefixed with getPath minus its first segment so it
				// resolves from the new document's root, e.g. "config/server[name=a]" plus "kid"
				// gives "server[name=a]/kid".
				XML[] replacer = isRoot() ? newDoc.get(node) : newDoc.get(getPath().substring(getPath().indexOf('/') + 1)+"/"+node);
				replace(replaceable, replacer);
				settings.set("lastModified", Long.toString(new File(filepath).lastModified()));
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Deep-imports each replacement into this document and inserts it before the target, keeping
	 * their order, then detaches the target, which must have a parent; an empty array simply
	 * deletes the target.
	 */
	protected XML[] replace(XML node, XML[] nodes) {
		Document doc = getOwnerDocument();			
		Node parent = node.node.getParentNode();
		XML[] newNodes = new XML[nodes.length];
		for(int j = 0; j < nodes.length; j++) {
			newNodes[j] = new XML(doc.importNode(nodes[j].node, true));			
			parent.insertBefore(newNodes[j].node, node.node);						
		}		
		parent.removeChild(node.node);
		return newNodes;
	}
	
	/**
	 * DOM gives a Document no owner document, so a wrapped Document is returned as itself.
	 */
	protected Document getOwnerDocument() {
		Document doc = node.getOwnerDocument();
		if (doc == null) doc = (Document) node;
		return doc;
	}

	public XML(Node node) {
		this.node = node;
	}

	public Node getNode() {
		return node;
	}

	public void setNode(Node node) {
		this.node = node;
	}

	/**
	 * Read-only lookup: nothing is created when the path does not match.
	 */
	public XML[] get(String nodeName) {
		return get(false, false, nodeName);
	}	

	public XML[] get(String[] nodeNames) {
		return getCollection(nodeNames);
	}
	
	/**
	 * Results are concatenated in the order of the given paths; a node matched by two paths
	 * appears twice.
	 */
	public XML[] getCollection(String[] nodeNames) {
		List collection = new ArrayList(nodeNames.length);
		for (int i = 0; i < nodeNames.length; i++) {
			collection.addAll(Arrays.asList(get(false, false, nodeNames[i])));
		}
		return (XML[]) collection.toArray(new XML[collection.size()]);
	}

	public int get(String attribute, int def) {
		return get(attribute, def, false);
	}

	/**
	 * Double quotes are blanked and trimmed, so a stored value "\"5\"" yields 5; an empty or
	 * absent value returns def.
	 */
	public int get(String attribute, int def, boolean saveDef) {
		String value = getString(attribute);
		if(value.indexOf('"') != -1) value = value.replace('\"', ' ').trim();
		if (value.length() == 0) {
			return def;
		}
		return Util.val(value);
	}

	public double get(String attribute, double def) {
		String value = getString(attribute);
		if(value.indexOf('"') != -1) value = value.replace('\"', ' ').trim();
		if (value.length() == 0) return def;
		return Util.stringToDouble(value);
	}
	
	public String get(String attribute, String def) {
		return get(attribute, def, false);
	}
	
	/**
	 * With bSetDefault the default is written back through set, creating the attribute or text
	 * node on the way.
	 */
	public String get(String attribute, String def, boolean bSetDefault) {
		String value = getString(attribute);
		if (value == null || value.length() == 0) {
			if(bSetDefault) set(attribute, def);
			return def;
		}
		return value;
	}

	/**
	 * Only Attr and Text matches yield values; an element match leaves a null entry at its index.
	 */
	public String[] getStringArray(String attribute) {
		XML[] value = get(attribute);
		if(value == null || value.length == 0) return new String[0];
		String[] result = new String[value.length];
		for(int i=0;i<value.length;i++){			
			if(value[i].node instanceof Attr)
				result[i] = ((Attr) value[i].node).getValue();
			else if(value[i].node instanceof Text)
				result[i] = ((Text) value[i].node).getData();
		}
		return result;
	}
	
	public String[] getStringArray(String path, String axis) { // "path/@attr" returns a list of attr nodes under path; "path/child/@attr" returns a list of attr nodes under "path/child" that can be accessed in a peer to path
		// Returns null when the axis is absent or occurs more than once; for each node matched by
		// the prefix, Attr and Text values are taken directly and elements contribute the postfix
		// value only when exactly one node matches it.
		if(path == null || axis == null || path.indexOf(axis) < 0 || (Util.countOccurrencesOf(path, axis)>1)) return null;
		String prefix = (path.startsWith(axis))?axis:Util.getLeftOf(path, axis) + axis; // necessary to get nodes 
		XML[] nodes = get(prefix);	
		if(nodes == null || nodes.length == 0) return new String[0];
		String postfix = Util.getRightOf(path, axis);
		if(postfix.startsWith("/")) postfix = Util.getRightOf(postfix, "/");
		String[] values = new String[nodes.length];
		for(int i=0;i<values.length;i++){			
			if(nodes[i].node instanceof Attr)
				values[i] = ((Attr) nodes[i].node).getNodeValue();
			else if(nodes[i].node instanceof Text)
				values[i] = ((Text) nodes[i].node).getData();
			else if(nodes[i].get(postfix).length == 1)
				values[i] = nodes[i].get(postfix, "");
			else values[i] = null;
		}
		return values;
	}
	
	public static String[] getStringArray(XML[] nodes) {
		// A null array gives null; element entries yield null because DOM elements have no node
		// value.
		if(nodes == null) return null;
		String[] s = new String[nodes.length];
		for(int i=0;i<s.length;i++)
			s[i] = nodes[i].getNodeValue();
		return s;
	}
	
	public static String[] getStringArray(XML[] nodes, String attr) {
		if(nodes == null) return null;
		String[] s = new String[nodes.length];
		for(int i=0;i<s.length;i++)
			s[i] = nodes[i].get(attr, "");
		return s;
	}

	/**
	 * Only true, 1, yes and Y count as true, ignoring case; any other non-empty text is false and
	 * an empty value returns def.
	 */
	public boolean get(String attribute, boolean def) {
		String value = getString(attribute);
		if(value.indexOf('"') != -1) value = value.replace('\"', ' ').trim();
		if (value.length() == 0) return def;
		return (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("1") || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("Y"));
	}

	/**
	 * "text()" creates a text node whose data is the literal name; any other name creates an
	 * element, so this node must be an Element with an owner document.
	 */
	public XML appendChild(String nodeName) {
		Node newElement = (nodeName.equals("text()") ? node.getOwnerDocument().createTextNode(nodeName) : node.getOwnerDocument().createElement(nodeName));
		((Element) node).appendChild(newElement);
		return new XML(newElement);
	}

	/**
	 * Appends deep copies imported into this document, leaving the source nodes where they were.
	 */
	public void appendChild(XML[] list) {
		if (list.length == 0) return;
		Document doc = node.getOwnerDocument();
		if (doc == null) doc = (Document) node;
		for (int i = 0; i < list.length; i++) {
			node.appendChild(doc.importNode(list[i].node, true));
		}
	}

	public XML appendChild(XML newNode) {
		return appendChild(newNode, true);
	}

	/**
	 * Without copy the node is moved as is, and DOM throws WRONG_DOCUMENT_ERR if it belongs to
	 * another document; with copy a deep import is appended and its wrapper returned.
	 */
	public XML appendChild(XML newNode, boolean copy) {
		if (!copy) {
			node.appendChild(newNode.node);
			return newNode;
		}
		Document doc = node.getOwnerDocument();
		if (doc == null) doc = (Document) node;
		XML ref = new XML(doc.importNode(newNode.node, true));
		node.appendChild(ref.node);
		return ref;
	}

	public boolean has(String nodeName) {
		return get(false, false, nodeName).length > 0;
	}

	public String stripXPathSyntax(String path) {
		return Util.replace(Util.replace(Util.replace(path, "@", ""), "'", ""), "\"", "");
	}

	/**
	 * Resolves one step at a time and recurses on the rest for each match; bAutoAddElements
	 * creates missing steps, and bAutoAddAsNewNode makes a missing last step a child element
	 * rather than an attribute or text.
	 */
	public XML[] get(boolean bAutoAddElements, boolean bAutoAddAsNewNode, String path) {
		int pos = path.indexOf("//");
		// A leading "//" restarts the search from the document element, e.g. "//a" becomes
		// root.get(".//a").
		if(pos == 0) return getRoot().get(bAutoAddElements, bAutoAddAsNewNode, "." + path);
		boolean decendant = pos == 1;
		// "//" at index 1, as in ".//a", marks a descendant search and the first three characters
		// are dropped.
		if (decendant) path = path.substring(3);
		int index;
		// XPATH EXTENSION: this allows including values for child nodes as part of the path
		String first = path;
		String rest = null;
		// Splits at the first '/', e.g. "a[name=x]/@id" gives first "a[name=x]" and rest "@id".
		index = path.indexOf('/');
		if (index >= 0) {
			first = path.substring(0, index);
			rest = path.substring(index + 1);
		}
		String filter = null;
		// The filter is the text between the first '[' and the first ']'; without a ']' only a log
		// entry is written and the bracket text stays in the name.
		index = first.indexOf('[');
		if (index >= 0) {
			int index2 = first.indexOf(']');
			if (index2 != -1) {
				filter = first.substring(index + 1, index2);
				first = first.substring(0, index);
			} else {
				MigrationLogger.logp(Level.FINER, CLASSNAME, "get", "Path missing closing bracket:" + path);
			}
		}
		List children = getChildren(first, decendant);
		// The '@' is kept for getChildren, which needs it to pick attribute lookup, then dropped
		// so the name can be used when creating an attribute.
		if(first.startsWith("@")) first = first.substring(1);
		if(children.size() == 0 && this.node.getNodeName().equals(first)){
			MigrationLogger.logp(Level.FINER, CLASSNAME, "get", "get() could have returned the root node here");
		}
		if (filter != null) children = filterChildren(filter, children);
		// A missing intermediate step, or any missing step when bAutoAddAsNewNode is set, becomes
		// a new child element; a filter of the form item=value is written onto it, so
		// "server[name=a]" creates <server name="a"/>.
		if (bAutoAddElements && children.size() == 0) { // add a new node
			if (bAutoAddAsNewNode || rest != null) {
				children.add(appendChild(first));
				if(filter != null && filter.indexOf('=') >= 0)
					((XML)children.get(0)).set(Util.segStr(filter, "=", 0).replace('.', '/'), Util.segStr(filter, "=", 1));
			} else {
				// Creating text this way calls set(""), which first removes every existing child
				// of this node, then returns the new empty text node.
				if(first.equals("text()")) {
					XML temp = new XML(this.node);
					temp.set("");
					children.add(temp.get("text()")[0]);
				} else {
					((Element) this.node).setAttribute(first, "");
					children.add(new XML(((Element) this.node).getAttributeNode(first)));
				}
			}
		}
		List result = children;
		// Applies the rest of the path to each match with the same flags and concatenates the
		// results in match order.
		if (rest != null) {
			result = new ArrayList();
			for (int i = 0; i < children.size(); i++) {
				XML[] temp = ((XML) children.get(i)).get(bAutoAddElements, bAutoAddAsNewNode, rest);
				for (int j = 0; j < temp.length; j++) {
					result.add(temp[j]);
				}
			}
		}
		return (XML[]) result.toArray(new XML[result.size()]);		
	}

	/**
	 * A name without '@' first matches an attribute of that name and only falls back to child
	 * nodes when there is none.
	 */
	public List getChildren(String childName, boolean descendant) {
		List result = new ArrayList();
		
		// An attribute has no children, so it can only match itself by name.
		if(node instanceof Attr) {
			if(((Attr)node).getName().equals(childName))
				result.add(new XML(node));
			return result;
		}
		else if(childName.indexOf('@') == 0) { 
			String aname = childName.substring(1);
			Node attr = ((Element) node).getAttributeNode(aname);
			if(attr != null) result.add(new XML(attr));
			return result;
		}
		else { 
			Node attr = ((Element) node).getAttributeNode(childName);
			if(attr != null) {
				result.add(new XML(attr));		
			} else {				
				boolean isText = childName.equals("text()");
				boolean isNode = childName.equals("node()");				
				for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
					int type = child.getNodeType();
					switch(type) {
						case Node.ELEMENT_NODE:							
							if(isNode || child.getNodeName().equals(childName) || childName.equals("*"))
								result.add(new XML(child));
							// The descendant search uses the same rule on each child, so a
							// descendant element that has an attribute of that name contributes
							// the attribute instead of its own matching subtree.
							if(descendant)
								result.addAll(new XML(child).getChildren(childName, descendant));
							break;
						case Node.TEXT_NODE:							
							if(isText || isNode)
								result.add(new XML(child));															
							break;
						// Comments never match; CDATA sections and processing instructions land in
						// the default branch and match only "node()".
						case Node.COMMENT_NODE:
							//do nothing							
							break;
						default:
							if(isNode) {
								result.add(new XML(child));															
							}							
					}
				}	
			}
		}
		return result;
	}

	/**
	 * Keeps the children that pass a filter; an empty filter keeps nothing, as in "a[]".
	 */
	private List filterChildren(String filter, List children) {
		List result = new ArrayList();
		if (filter == null || filter.length() == 0) return result;
		// accepts "index" OR "item=value" OR "path=value"
		if (Character.isDigit(filter.charAt(0))) { if (Util.val(filter) < children.size()) result.add(children.get(Util.val(filter))); }
		else {
			// A bare name means "has this attribute", e.g. "[name]" becomes "name=*".
			if (filter.indexOf('=') < 0) filter += "=*";
			String item = filter.substring(0, filter.indexOf('='));
			String value = filter.substring(filter.indexOf('=') + 1);
			boolean embeddedPath = item.indexOf('.') >= 0;
			int size = children.size();
			for (int i = 0; i < size; i++) {
				XML child = (XML) children.get(i);
				// A dotted item is a child path, e.g. "child.name=x" reads "child/name"; "*" then
				// accepts any non-empty value.
				if (embeddedPath) {
					String actualValue = child.getString(item.replace('.', '/'));
					if( (ignoreAttributeCase && value.equalsIgnoreCase(actualValue)) ||
						(!ignoreAttributeCase && value.equals(actualValue)) ||
						((actualValue.length() > 0) && value.equals("*")))
					{
						result.add(child);
					}
				} else {
					if(item.startsWith("@")) item = item.substring(1);
					// Surrounding quotes are removed, so "[@id='x']" compares attribute id with x;
					// the child is cast to Element, so this form needs element children.
					if(value.length() > 0 && (value.charAt(0) == '\'' || value.charAt(0) == '"')) value = value.substring(1, value.length()-1);
					if(value.equals("*") && ((Element) child.node).hasAttribute(item)) result.add(child);
					else if(ignoreAttributeCase && ((Element)child.node).getAttribute(item).equalsIgnoreCase(value))
						result.add(child);
					else if(!ignoreAttributeCase && ((Element)child.node).getAttribute(item).equals(value))
						result.add(child);
				}
			}
		}
		return result;
	}

	public String getNodeName() {
		return node.getNodeName();
	}

	public String getNodeValue() {
		return node.getNodeValue();
	}

	/**
	 * DOM gives attributes no parent node, so their owner element is returned as the parent.
	 */
	public XML getParent() {
		if (node instanceof Attr) return new XML(((Attr) node).getOwnerElement());
		return new XML(node.getParentNode());
	}
	
	/**
	 * Climbs from attributes and text until it reaches an Element or Document, which is wrapped
	 * and returned.
	 */
	public XML getParentElement() {
	    Node aNode = node;
	    while ( !((aNode instanceof Element) || (aNode instanceof Document)) ) {
	        aNode = (aNode instanceof Attr) ? ((Attr) aNode).getOwnerElement() : aNode.getParentNode();
	    }
		return new XML(aNode);		
	}

	/**
	 * Walks up to the top of the tree and returns the document element; a node with no parent
	 * returns this wrapper.
	 */
	public XML getRoot() {
		Node root = getParent().node;
		if (root == null) return this;
		while(root.getParentNode() != null && root != root.getParentNode()) root = root.getParentNode();
		if (root instanceof Document) root = ((Document)root).getDocumentElement();
		return new XML(root);
	}

	/**
	 * Builds a slash path from the outermost element down, tagging each step with [id=...] (msgid
	 * preferred over id) or else [name=...]; <config><server id="7" port="80"/></config> gives
	 * "config/server[id=7]/port" for the port attribute.
	 */
	public String getPath() {
		Node parent = node;
		String path = "";
		if (node.getNodeType() == Node.ATTRIBUTE_NODE) {
			path = ((Attr) node).getName();
			parent = ((Attr) node).getOwnerElement();
		}
		while (parent != null && parent.getNodeType() == Node.ELEMENT_NODE) {
			String id = ((Element) parent).getAttribute("msgid");
			id = (id == null || id.length() == 0)?((Element) parent).getAttribute("id"):id;
			String name = ((Element) parent).getAttribute("name");
			String index = (id != null && id.length() > 0) ? "[id=" + id + "]" : "";
			index = (index.length() == 0 && name != null && name.length() > 0) ? "[name=" + name + "]" : index;			
			// The step format matches the filter syntax of get, which is how reload resolves a
			// getPath result again.
			path = ((Element) parent).getNodeName() + index + (path.length() > 0 ? "/" : "") + path;
			parent = parent.getParentNode();
		}
		return path;
	}
	
	/**
	 * Same as getPath with each step cut at its first '[', so bracketed id and name tags are
	 * dropped.
	 */
	public String getSimplePath() {
		String newPath = "";
		String path = getPath();
		for(int i=0; i<Util.segCount(path, "/");i++) 
			newPath = newPath + (newPath == ""?"":"/") + Util.segStr(Util.segStr(path, "/", i), "[", 0);
		return newPath;
	}
	
	public String getXPath() {
		Node parent = node;
		String path = "";
		if (node.getNodeType() == Node.ATTRIBUTE_NODE) {
			path = "@" + ((Attr) node).getName();
			parent = ((Attr) node).getOwnerElement();
		}
		while (parent != null && parent.getNodeType() == Node.ELEMENT_NODE) {
			String id = ((Element) parent).getAttribute("msgid");
			id = (id == null || id.length() == 0)?((Element) parent).getAttribute("id"):id;
			String name = ((Element) parent).getAttribute("name");
			String index = (id != null && id.length() > 0) ? "[@id='" + id + "']" : "";
			index = (index.length() == 0 && name != null && name.length() > 0) ? "[@name='" + name + "']" : index;			
			path = ((Element) parent).getNodeName() + index + (path.length() > 0 ? "/" : "") + path;
			parent = parent.getParentNode();
		}
		return path;
	}
	
	/**
	 * Returns an attribute's value when one of that name exists; otherwise returns the inner
	 * markup between the first '>' and last '<' of toString, so "<a><b/></a>" gives "\n  <b/>\n"
	 * with its indentation.
	 */
	public String getMarkup(String attributeName) {
		if (node.getAttributes().getNamedItem(attributeName) != null)
			return get(attributeName, "");
		if(node.getChildNodes().getLength() == 0) return "";
		String markup = toString();
		int start = markup.indexOf('>');
		int end = markup.lastIndexOf('<');
		markup = markup.substring(start + 1, end);
		return markup;
	}

	/**
	 * Concatenates toXML of every match: attributes and text give raw values, elements give
	 * markup; no match gives "", which the typed getters treat as missing.
	 */
	public String getString(String childNodeName) {
		XML[] nodes = get(childNodeName);
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < nodes.length; i++) {
			buf.append(nodes[i].toXML());
		}		
		return buf.toString();
	}
	
	
	// --------------------------- Remove methods --------------------------- //
	public void removeChild(XML child) {
		if(child != null)
			node.removeChild(child.node);
	}
	
	/**
	 * Attributes are not children in DOM, so they are removed through their owner's attribute map;
	 * elements and text are detached from their parents. A path with no match changes nothing.
	 */
	public void remove(String path) {
		XML[] item = get(false, false, path);
		for (int i = 0; i < item.length; i++) {
			if(item[i].node.getNodeType() == Node.ATTRIBUTE_NODE) {
				((Attr)item[i].node).getOwnerElement().getAttributes().removeNamedItem(item[i].node.getNodeName());
			} else {
				item[i].node.getParentNode().removeChild(item[i].node);
			}
		}
	}
	
	/**
	 * Each node must be a direct child of this node; DOM throws otherwise.
	 */
	public void remove(XML[] children)
	{
		for (int i = 0; i < children.length; i++) {
			node.removeChild(children[i].node);
		}
	}
	
	
	// --------------------------- Set methods --------------------------- //
	public XML set(XML node) {
		XML parent = getParent();
		parent.removeChild(this);
		this.node = parent.appendChild(node).node;
		return this;
	}

	public void set(String path, String nodeValue) {
		set(path, nodeValue, false);
	}	

	/**
	 * Missing steps are created first, so the last step becomes an attribute or text node; DOM
	 * ignores setNodeValue on an element, so element targets keep their content.
	 */
	public void set(String path, String nodeValue, boolean bIgnoreIfExists) {
		XML[] item = get(true, false, path);
		for (int i = 0; i < item.length; i++) {
			MigrationLogger.logp(Level.FINER, CLASSNAME, "set", "path: " + item[i].getPath() + " nodeValue: " + nodeValue);
			if (!bIgnoreIfExists) {
				String oldValue = item[i].node.getNodeValue();
				// Values equal ignoring case are skipped, so changing only the case of a value has
				// no effect unless bIgnoreIfExists is set.
				if (nodeValue != null && nodeValue.equalsIgnoreCase(oldValue)) continue; // value is the same and we're not ignoring existing values so don't do it
			}
			item[i].node.setNodeValue((nodeValue == null)?"":nodeValue);
		}		
	}

	/**
	 * Only the first match, created as a new element if missing, is replaced in place by an
	 * imported deep copy.
	 */
	public XML[] set(String path, XML newValue) {
		Document doc = node.getOwnerDocument();
		if (doc == null) doc = (Document) node;
		XML oldNode = get(true, true, path)[0];
		XML parent  = oldNode.getParent();
		XML newNode = new XML(doc.importNode(newValue.node, true));
		parent.node.replaceChild(newNode.node, oldNode.node);
		return new XML[]{newNode};
	}

	/**
	 * Removes every match from the first match's parent, which must be the parent of all of them,
	 * and appends the copies at the end of that parent.
	 */
	public void set(String path, XML[] newValues) {
		Document doc = node.getOwnerDocument();
		if (doc == null) doc = (Document) node;
		XML[] oldNode = get(true, true, path);
		XML parent  = oldNode[0].getParent();
		XML[] newNodes = new XML[newValues.length];
		for(int i=0;i<newNodes.length;i++)
			newNodes[i] = new XML(doc.importNode(newValues[i].node, true));
		for(int i=0;i<oldNode.length;i++)
			parent.removeChild(oldNode[i]);
		for(int i=0;i<newNodes.length;i++)
			parent.appendChild(newNodes[i]);
	}
	
	/**
	 * Replaces all children, elements included, with one text node.
	 */
	public void set(String value) {
		for (Node child = node.getFirstChild(); child != null; child = node.getFirstChild()) {			
			node.removeChild(child);
		}
		Node text = node.getOwnerDocument().createTextNode(value);		
		node.appendChild(text);
	}	
	
	// --------------------------- To xml methods --------------------------- //
	public final String toXML() {
		StringBuffer result = new StringBuffer();
		toXML(result, node);
		return result.toString();
	}

	/**
	 * Attribute and text values are written raw; inside elements only attribute values are escaped
	 * for &, <, > and ". Comments and processing instructions are skipped.
	 */
	private static void toXML(StringBuffer result, Node node) {
		Element element = null;
		if (node instanceof Attr) {
			result.append(node.getNodeValue());
			return;
		} else if (node instanceof Text) {
			result.append(node.getNodeValue());
			return;
		} else if(node instanceof Document) {
			element = (Element) ((Document) node).getFirstChild();
		} else if (node instanceof Element) {
			element = (Element) node;
		} else return;
		
		result.append('<');
		result.append(element.getNodeName());
		NamedNodeMap attribs = element.getAttributes();
		for (int i = 0; (attribs != null) && i < attribs.getLength(); i++) {
			String value = StringUtil.escape(attribs.item(i).getNodeValue(), new String[] {"&", "<", ">", "\""}, new String[] {"&amp;", "&lt;", "&gt;", "&quot;"});
			result.append(' ');
			result.append(attribs.item(i).getNodeName());
			result.append("=\"");
			result.append(value);
			result.append('"');
		}
		Node child = element.getFirstChild();
		if (child == null) {
			result.append("/>");
		} else {
			result.append(">");
			for (; child != null; child = child.getNextSibling()) {
				toXML(result, child);
			}
			result.append("</");
			result.append(element.getNodeName());
			result.append(">");
		}
	}

	// --------------------------- To string methods --------------------------- //
	public String toString() {
		StringBuffer result = new StringBuffer();
		try {
			toString(result, "", false);
		} catch (Exception e) {
			MigrationLogger.logp(Level.FINER, CLASSNAME, "toString", e.getLocalizedMessage(), e);	
			return e.getClass().getName() + ": " + e.getMessage();
		}		
		return result.toString();
	}

	/**
	 * Returns true when this node wrote non-whitespace text; the caller uses that to suppress
	 * newlines and indentation around mixed content, so "<a>hi</a>" prints inline as
	 * "<a>hi</a>\n".
	 */
	private boolean toString(StringBuffer result, String indent, boolean previousSiblingHasText) {
		Element element = null;
		if (node instanceof Attr) {
			result.append(node.getNodeName());
			result.append('=');
			result.append(node.getNodeValue());
			return false;
		} else if(node instanceof Text) {
			String data = ((Text)node).getData();
			if(data == null) {
				result.append("null");
				return true;
			}
			// Whitespace-only text is dropped, which keeps re-indenting stable when parsed output
			// is printed again.
			if(data.trim().length() > 0)
				result.append(data);
			return !(data.trim().length() == 0);
		} else if(node instanceof Document) {
			element = (Element) ((Document) node).getFirstChild();
		} else if (node instanceof Element) {
			element = (Element) node;
		} else return false;
		
		if (!previousSiblingHasText) result.append(indent);
		result.append('<');
		result.append(element.getNodeName());
		NamedNodeMap attribs = element.getAttributes();
		for (int i = 0; (attribs != null) && i < attribs.getLength(); i++) {
			Node attr = attribs.item(i);
			String value = StringUtil.escape(attr.getNodeValue(), new String[] {"&", "<", ">", "\""}, new String[] {"&amp;", "&lt;", "&gt;", "&quot;"});
			result.append(" ");
			result.append(attr.getNodeName());
			result.append("=\"");
			result.append(value);
			result.append("\"");
		}
		Node child = element.getFirstChild();
		if (child == null) {
			result.append("/>\n");
		} else {
			result.append(">");
			StringBuffer tempbuff = new StringBuffer();
			boolean hasTextInside = false;
			for (; child != null; child = child.getNextSibling()) {
				// Once a sibling has written text, the later siblings are passed true and are not
				// indented, keeping inline content on one line.
				hasTextInside |= new XML(child).toString(tempbuff, (indent + "  "), hasTextInside);
			}
			if(!hasTextInside) result.append("\n");
			result.append(tempbuff);
			if(!previousSiblingHasText && !hasTextInside) result.append(indent);
			result.append("</");
			result.append(element.getNodeName());
			result.append(">\n");
		}
		return (false);
	}
	
	// --------------------------- Other methods --------------------------- //
	public XML clone(boolean deep) {
		return new XML(node.cloneNode(deep));
	}
	
	/**
	 * Inserts as the first child without importing, so the new child must come from the same
	 * document.
	 */
	public XML insertChild(XML newChild) {
		return new XML(node.insertBefore(newChild.node, node.getFirstChild()));		
	}
	
	/**
	 * Counts every child node, whitespace text included, unlike getChildren which counts elements
	 * only.
	 */
	public int getNumChildren() {
		return node.getChildNodes().getLength();
	}
	
	public XML[] getChildren() {
		List childList = new ArrayList();
		for(Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if(child instanceof Element) childList.add(child);
		}
		XML[] children = new XML[childList.size()];
		for(int i=0;i<children.length;i++) children[i] = new XML((Node)childList.get(i));
		return children;
	}
	
	/**
	 * Tests every child node type by name prefix, so text children match on "#text".
	 */
	public XML[] getChildrenStartingWith(String s) {
		List xmlList = new ArrayList();
		for(Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if(child.getNodeName().startsWith(s)) xmlList.add(new XML(child));
		}
		return (XML[]) xmlList.toArray(new XML[xmlList.size()]);		
	}
	
	// returns whether the element has an attribute with an attr value or not
	public boolean isValidAttributeValue(String attribute, String value){				
		// True when the attribute exists with exactly that value, case-sensitive; when it is
		// absent, true only if attribute or value is null.
		NamedNodeMap map = node.getAttributes();
		if(map == null && attribute != null && value != null) return false;
		else if(map == null && attribute == null) return true;
		else if(map.getNamedItem(attribute) == null)
			return (attribute == null || value == null);
			
		return map.getNamedItem(attribute).getNodeValue().equals(value); 				
	}
	
	public boolean hasNodeInTree(String nodeName) {
		// DOM's getElementsByTagName searches descendants at any depth and excludes the node
		// itself.
		return node instanceof Element && ((Element)node).getElementsByTagName(nodeName).getLength() > 0;
	}
	
	/**
	 * With rotate, a last sibling wraps around to the first sibling; an only child still returns
	 * null, and text nodes count as siblings.
	 */
	public XML getNextSibling(boolean rotate) {
		Node sibling = node.getNextSibling();
		if(rotate && sibling == null) {
			Node tempNode = node;
			do {
				tempNode = tempNode.getPreviousSibling();
				if(tempNode != null) sibling = tempNode;
			} while(tempNode != null);
		}
		if(sibling == null) return null;
		return new XML(sibling);
	}
	
	public boolean isRoot() {				
		return node.equals(getOwnerDocument().getDocumentElement());
	}	
	
	public boolean isText() {
		return node.getNodeType() == Node.TEXT_NODE;
	}
	
	public boolean isAttribute() {
		return node.getNodeType() == Node.ATTRIBUTE_NODE;
	}
	
	/**
	 * Manual check: parses a file, prints it, reloads "kid" using the root's settings and prints
	 * the result.
	 */
	public static void main(String[] args) throws Throwable {
		XML root = new XML("c:/tmp/tmp.xml");
		System.out.println(root);
		System.out.println("reloaded - "+root.reload("kid", true));
		System.out.println(root);
	}
	
	// --------------------------- Changeset methods --------------------------- //
	public boolean logDeltas = false;
	/**
	 * Creates deltas and a first deltaGroup under the document element when they are missing;
	 * activeDeltaGroup defaults to 0. A new group first drops every group after the active one,
	 * then is appended and becomes active: with three groups and active 0, group 0 is kept and the
	 * new group becomes index 1.
	 */
	protected Node getDeltaGroup(boolean isNew) { // returns the deltaGroup node
		XML doc = new XML(getOwnerDocument().getDocumentElement());
		boolean holdLogDeltas = doc.logDeltas;
		doc.logDeltas = false;
		XML deltasNode = doc.get(true, true, "deltas")[0];
		// Auto-adding here guarantees that group 0 exists, so index 0 is always valid after this
		// call.
		XML[] deltasGroups = doc.get(true, true, "deltas/deltaGroup");
		deltasNode.logDeltas = false;
		int index = deltasNode.get("activeDeltaGroup", 0);
		XML deltaGroup;
		if(isNew) { 
			if(index+1 < deltasGroups.length) { // we're adding a deltaGroup and want to remove old ones above the active one
				StringBuffer sb = new StringBuffer();
				for(int i=0; i<index+1; i++) // keep groups up to and including the active group
					sb.append(deltasGroups[i].toString());
				// The rebuilt deltas element carries no activeDeltaGroup attribute; the following
				// set writes it back.
				deltasNode = doc.set("deltas", new XML("<deltas>"+sb.toString()+"</deltas>"))[0];
				deltasNode.logDeltas = false;
			}
			deltasNode.set("activeDeltaGroup", "" + (index+1));
			deltaGroup = deltasNode.appendChild("deltaGroup");
		} else {
			deltaGroup = deltasGroups[index];
		}
		doc.logDeltas = holdLogDeltas;
		return deltaGroup.node;
	}
	
	/**
	 * A literal "null" in oldValue marks a node that was added and in newValue a node that was
	 * removed; undo and redo read those markers.
	 */
	protected void addDelta(String path, String oldValue, String newValue, boolean isXML) {
		// save delta
		Document doc = node.getOwnerDocument();
		Element delta = doc.createElement("delta");
		delta.setAttribute("path", path);
		delta.setAttribute("oldValue",oldValue);
		delta.setAttribute("newValue",newValue);
		delta.setAttribute("isXML", ""+isXML);
		getDeltaGroup(false).appendChild(delta); // if there isn't a deltas/deltaGroup node yet, it will be added
	}
	
	public void addDeltaGroup() {
		getDeltaGroup(true);
	}
	
	/**
	 * Replays the active group's deltas in reverse, restoring old values, and moves the active
	 * index down one first; group 0 is never undone, so index 0 returns false.
	 */
	public boolean undo() {
		XML doc = new XML(getOwnerDocument().getDocumentElement());
		doc.logDeltas = false;
		XML deltaGroup = new XML(doc.getDeltaGroup(false));
		XML deltasNode = doc.get("deltas")[0];
		int index = deltasNode.get("activeDeltaGroup", 0);
		if(index <= 0) // nothing to undo
			return false;
		deltasNode.logDeltas = false;
		deltasNode.set("activeDeltaGroup", "" + (index-1));
		XML[] deltas = deltaGroup.get("delta");
		// Reverse order restores values that were changed several times in one group back to the
		// earliest recorded value.
		for(int i=deltas.length-1;i>=0;i--) {
			String path = deltas[i].getString("path");
			String oldValue = deltas[i].getString("oldValue");
			boolean isXML = deltas[i].get("isXML", false);
			if(oldValue.equalsIgnoreCase("null")) // this node was added so we must remove it
				doc.remove(path);
			else if(isXML)
				doc.set(path, new XML(oldValue));
			else
				doc.set(path, oldValue);
		}
		return true;
	}
	
	/**
	 * Applies the group after the active one in recorded order and makes it active; false when the
	 * active group is already the last.
	 */
	public boolean redo() {
		XML doc = new XML(getOwnerDocument().getDocumentElement());
		doc.logDeltas = false;
		doc.getDeltaGroup(false);
		XML deltasNode = doc.get("deltas")[0];
		XML[] deltaGroups = deltasNode.get("deltaGroup");
		int index = deltasNode.get("activeDeltaGroup", 0);
		if(index >= deltaGroups.length-1) // nothing to redo
			return false;
		deltasNode.logDeltas = false;
		deltasNode.set("activeDeltaGroup", "" + (index+1));
		XML[] deltas = deltaGroups[index+1].get("delta");
		for(int i=0;i<deltas.length;i++) {
			String path = deltas[i].getString("path");
			String newValue = deltas[i].getString("newValue");
			boolean isXML = deltas[i].get("isXML", false);
			if(newValue.equalsIgnoreCase("null")) // this node was removed so we must remove it again
				doc.remove(path);
			else if(isXML)
				doc.set(path, new XML(newValue));
			else
				doc.set(path, newValue);
		}
		return true;
	}
	
	/**
	 * Prints only the branches that lead to elements named nodeName: each ancestor shows just its
	 * id, name and matchedBy attributes, single-quoted and unescaped, and a node whose name
	 * matches ignoring case is printed in full with toString.
	 */
	public static String getSparseTree(Node root, String nodeName) {
		StringBuffer result = new StringBuffer();
		String rootName = root.getNodeName();
		if(rootName.equalsIgnoreCase(nodeName)) {
			return new XML(root).toString();
		}
		NamedNodeMap attribs = root.getAttributes();
		Attr id = (Attr)attribs.getNamedItem("id");
		Attr name = (Attr)attribs.getNamedItem("name");
		Attr matchedBy = (Attr)attribs.getNamedItem("matchedBy");
		result.append("<"+rootName+
			((id==null)?"":" id='"+id.getValue()+"'")+
			((name==null)?"":" name='"+name.getValue()+"'")+
			((matchedBy==null)?"":" matchedBy='"+matchedBy.getValue()+"'")+
			">\n"
		);
		// Children with no matching descendant and all text are left out of the output.
		for(Node child = root.getFirstChild(); child != null; child = child.getNextSibling()) 
			if(isNodeInTree(child, nodeName)) result.append(getSparseTree(child, nodeName));
		result.append("</"+rootName+">\n");
		return result.toString();
	}
	
	/**
	 * Searches only the descendants of root, not root itself, and a non-element root always gives
	 * false.
	 */
	public static boolean isNodeInTree(Node root, String nodeName) {
		if(!(root instanceof Element)) return false;
		NodeList result = ((Element)root).getElementsByTagName(nodeName);
		return (result.getLength() == 0)?false:true;
	}
	
	public boolean is(String nodeName) {
		return getNodeName().equals(nodeName);
	}
	
	/**
	 * Cuts each segment at its first '[' and joins the segments with '/', without a trailing
	 * slash.
	 */
	public static String getSimplePath(String path) {
		StringBuffer buf = new StringBuffer();
		String[] segs = Util.segBuildArray(path, "/");
		int i;
		for(i=0; i<segs.length-1; i++) {
			buf.append(Util.getLeftOf(segs[i], "[", segs[i]) + "/");
		}
		buf.append(Util.getLeftOf(segs[i], "[", segs[i]));
		return buf.toString();
	}
	
	/**
	 * Writes the element that owns this node with indentation; filepath and lastModified are
	 * removed from the live element before writing, so the in-memory tree loses them too. Any
	 * failure returns false without logging.
	 */
	public boolean serialize(String path) {
		try{
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer serializer = transformerFactory.newTransformer(); 
			serializer.setOutputProperty(OutputKeys.METHOD, "xml");
			serializer.setOutputProperty(OutputKeys.INDENT, "yes");
			Element e = (this.node instanceof Attr)?((Attr)this.node).getOwnerElement():(this.node instanceof Text)?(Element) getParentElement().node:(Element)this.node;
			e.removeAttribute("filepath");
			e.removeAttribute("lastModified");			
			try (FileOutputStream out = new FileOutputStream(path)) {
				serializer.transform(new DOMSource(e), new StreamResult(out)); 
			}
			return true;
		}catch(Throwable t)
		{
			return false;
		}		
	}
	
	public String getFilePath() {
		// Reads the filepath attribute of the document element; "" when absent.
		return new XML(getOwnerDocument().getDocumentElement()).get("filepath", "");
	}	
	
	public XML[] getChildrenByAttributeStartingWith(String attr, String startsWith)	{
		// Null or empty arguments give null; otherwise only direct element children whose
		// attribute starts with the prefix are returned, with an empty array when none match.
		if(attr == null || startsWith == null || attr.length() == 0 || startsWith.length() == 0) return null; 
		List matches = new ArrayList();
		XML[] children = getChildren();
		for(int i=0; i<children.length; i++)
			if(children[i].get(attr, "").startsWith(startsWith)) matches.add(children[i]);
		return (XML[]) matches.toArray(new XML[matches.size()]);
	}
	/**
	 * For an element, concatenates every descendant text node in document order; for other node
	 * types returns their node value.
	 */
	public String getValue() {
		if(node instanceof Element) {
			StringBuffer accum = new StringBuffer();
			getValueFromNode(node, accum);
			return accum.toString();
		} else {
			return node.getNodeValue();
		}
	}
	
	private void getValueFromNode(Node e, StringBuffer accum) {
	    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
	        if (n instanceof Text) {
	        	accum.append(n.getNodeValue());
	        } else {
	            getValueFromNode(n, accum);
	        }
	    }
	}
	
	/**
	 * Read only by filterChildren and defaulting to true, and each wrapper created during path
	 * resolution starts with true, so setting false affects filters only at the first step.
	 */
	boolean ignoreAttributeCase = true;
	public void setIgnoreAttributeCase(boolean ignore)
	{
		ignoreAttributeCase = ignore;
	}
	/**
	 * Recorded by the constructor alongside the include expansion it drives.
	 */
	String includesDir = null;	
}
