package com.ibm.wbicore.migration.appinstall;

import com.ibm.ejs.ras.Tr;
import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.appinstall.internal.XMLHelper;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.websphere.management.application.InstallScheduler;
import com.ibm.websphere.management.exception.AdminException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jst.j2ee.commonarchivecore.internal.Archive;
import org.eclipse.jst.j2ee.commonarchivecore.internal.CommonarchiveFactory;
import org.eclipse.jst.j2ee.commonarchivecore.internal.CommonarchivePackage;
import org.eclipse.jst.j2ee.commonarchivecore.internal.EARFile;
import org.eclipse.jst.j2ee.commonarchivecore.internal.exception.OpenFailureException;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A utility that can correct configuration data.
 * <p>
 * PME ejb extension files are checked for any old-style configuration elements.
 * If any are found, they are moved to the new configuration file, and the PME
 * file is saved minus the old-style configuration data.
 */
public class MigrateConfigElements {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2009.";

	private static final TraceComponent _tc = 
		Tr.register(MigrateConfigElements.class,
					null,
					"com.ibm.wbicore.migration.WBIMigrationPIIMessages");
	
	protected EARFile earFile = null;
	protected ConfigFileMigrationData data = null;
	protected EARFile modifiedEar = null;

	protected Document docRootToMigrateTo = null;
	protected Document docRootToMigrateFrom = null;
	
	protected URI newURI = null;
	protected URI oldURI = null;
	
	protected boolean needsMigration = false;

	protected ConfigType[] configTypes = null;
	public InstallScheduler scheduler = null;
	
	public MigrateConfigElements (InstallScheduler scheduler) {
		this.scheduler = scheduler;
	}

	/**
	 * Returns null when the input is null, when nothing was moved, or when the rewritten archive
	 * cannot be opened or the scheduler fails. Returns the reopened copy only after a change. When
	 * the archive already validates, returns the modifiedEar field, which is null unless an
	 * earlier call on this object set it.
	 */
	public EARFile migrateEarFile(EARFile inEarFile, ConfigFileMigrationData inData, ConfigType[] inConfigTypes) throws MigrationException {
		Tr.entry(_tc, "migrateEarFile");
		if (inEarFile == null) {
			return null;
		}

		earFile = inEarFile;
		data = inData;
		configTypes = inConfigTypes;

		boolean isArchiveValid = validateArchive(earFile);
		// Reset before the rewrite because migrateFiles only ever sets it to true.
		needsMigration = false;
		
		if (!isArchiveValid) {
			Tr.debug(_tc, "WBI Migration is attempting to update the ear file: " + earFile.getURI());

			try {
				// The archive that is rewritten is taken from the scheduler, not the one passed
				// in.
				earFile = scheduler.getEarFile();

			} catch (AdminException ae) {
				ae.printStackTrace();
				return null;
			}


			File newEarFile = createTempFile(earFile);
			ZipOutputStream newOut = createZipOutputStream(newEarFile);
			writeCorrectedArchiveContents(earFile, newOut);

			// The temporary file is still written when nothing moved; it is removed on exit.
			if (!needsMigration) {
				Tr.debug(_tc, "No update made to the ear file: " + earFile.getURI());
				return null;
			}

			CommonarchiveFactory factory =
				CommonarchivePackage.eINSTANCE.getCommonarchiveFactory();
			try {
				modifiedEar = factory.openEARFile(newEarFile.getPath());
			} catch (OpenFailureException ofe) {
				ofe.printStackTrace();
				return null;
			}

			Tr.debug(_tc, "Update completed to the ear file: " + earFile.getURI());

		} else {
			Tr.debug(_tc, "No WBI Migration update made to the ear file: "
					+ earFile.getName());
		}

		return modifiedEar;
	}
	
	/**
	 * With no existing file, builds a default document and sets xmi:version to 2.0 on its root.
	 */
	protected Document loadWBIDocument(File fileToLoad) 
		throws MigrationException
	{
		Document retVal = null;
		if (fileToLoad != null && fileToLoad.exists()) {
			retVal = XMLHelper.loadXMLDocument(fileToLoad);
		} else {
			retVal = XMLHelper.createDefaultDocument();
			retVal.getDocumentElement().setAttribute(
					AppInstallConstants.XMI_NS_PREFIX + AppInstallConstants.COLON + AppInstallConstants.VERSION_ATTR_NAME,
					AppInstallConstants.VERSION_ATTR_VALUE);
		}
		return retVal;
	}

	/**
	 * Moves each element named by a config type from the old document into the target document.
	 * Each one is re-created as prefix:className with its element children and attributes, and
	 * then removed from the old document.
	 */
	protected void migrateFiles() throws MigrationException {
		Element pmeElem = docRootToMigrateFrom.getDocumentElement();
		
		for (int i = 0; i < configTypes.length; i++) {
			NodeList wbiChild = pmeElem.getElementsByTagName(configTypes[i].getElementName());

			// The namespace is declared on the target root only when at least one matching element
			// exists.
			if (wbiChild.getLength() > 0)
			{
				docRootToMigrateTo.getDocumentElement().setAttribute(
						AppInstallConstants.XMLNS_PREFIX + AppInstallConstants.COLON + configTypes[i].getNewNsPrefix(), 
						configTypes[i].getNewNamespace());
			}
			
			for (int n = 0 ; n < wbiChild.getLength(); n++) {
				needsMigration = true;
				Node node = wbiChild.item(n);
				// The deep import gives a copy owned by the target document, and its children can
				// then be moved into the new element.
				Node newNode = docRootToMigrateTo.importNode(node, true);
				Element newElement = docRootToMigrateTo.createElement(configTypes[i].getNewNsPrefix() + AppInstallConstants.COLON + configTypes[i].getNewClassName());
				NodeList nl = newNode.getChildNodes();
				Node tempnode = null;
				for (int x =0; x < nl.getLength(); x++) {
					tempnode = nl.item(x);
					// Text and comment children are dropped; only element children are moved.
					if (tempnode.getNodeType() == Node.ELEMENT_NODE) {
						newElement.appendChild(tempnode);
						// the child list is live, so the next child has moved to index x
						x--;
					}
				}
				Attr tempAttr = null;
				Attr newAttr = null;
				NamedNodeMap aList = newNode.getAttributes();
				for (int x = 0; x < aList.getLength(); x++) {
					tempAttr = (Attr) aList.item(x);
					// Each attribute is re-created under its qualified name, with or without a prefix.
					newAttr = docRootToMigrateTo.createAttribute(tempAttr.getName());
					newAttr.setNodeValue(tempAttr.getNodeValue());
					newElement.setAttributeNode(newAttr);
				}
				docRootToMigrateTo.getDocumentElement().appendChild(newElement);
				node.getParentNode().removeChild(node);
				// the element list is live, so the next match has moved to index n
				n--;
			}
		}	
	}

	/**
	 * Writes both documents only when something moved. Namespaces are merged before the target is
	 * saved.
	 */
	protected void saveDocuments() throws MigrationException {
		if (needsMigration) {
			XMLHelper.addNamespaces(docRootToMigrateFrom, docRootToMigrateTo);
			XMLHelper.saveDocument(docRootToMigrateTo, newURI.toFileString());
			XMLHelper.saveDocument(docRootToMigrateFrom, oldURI.toFileString());
		}
	}

	/**
	 * Analyse the archive and any nested archives to determine if any
	 * configuration migration is necessary.
	 * 
	 * @param archive
	 * @return true if no migration is needed
	 */
	protected boolean validateArchive(Archive archive) {
		Tr.entry(_tc, "validateArchive");
		
		Tr.debug(_tc, "Checking if migration needed for archive " +
				archive.getURI());
		
		List archiveFiles = archive.getFiles();
		Iterator iterator = archiveFiles.iterator();
		
		while (iterator.hasNext()) {
			Object archiveFile = iterator.next();
			
			if (archiveFile instanceof Archive) {
				if (!validateArchive((Archive) archiveFile)) {
					return false;
				}
			} else {
				if (!validateArchiveFile((org.eclipse.jst.j2ee.commonarchivecore.internal.File) archiveFile,
						archive)) {
					Tr.debug(_tc, "The archive needs to be updated: " +
							archive.getURI());
					return false;
				}
			}
		}
		
		return true;
	}

	/**
	 * Only PME extension files are parsed. Any other file, or a PME file that fails to parse,
	 * counts as valid and needs no migration.
	 */
	protected boolean validateArchiveFile(org.eclipse.jst.j2ee.commonarchivecore.internal.File archiveFile,
			Archive archive)
	{
		Tr.entry(_tc, "validateArchiveFile");
		
		String uri = archiveFile.getURI();
		
		if (uri.endsWith(AppInstallConstants.IBM_EJB_JAR_EXT_PME_FILE) ||
				uri.endsWith(AppInstallConstants.IBM_EJB_JAR_EXT_PME51_FILE)) {
			
			try {
				Document doc = openXmiFile(archiveFile);			
				for (int index = 0; index < configTypes.length; index++) {
					// Searches by element name only, the same match that migrateFiles later uses
					// to move elements.
					NodeList nodeList = doc.getElementsByTagName(configTypes[index].getElementName());
					
					if (nodeList.getLength() > 0)
					return false;
				}
				
				return true;
				
			} catch (MigrationException e) {
				System.out.println(Messages.getFormattedMessage(
						"MigrateConfigElements.unexpected_error_loading_xmi",
						uri));
				e.printStackTrace();
				
				return true;
			}

		} else {
			return true;
		}
	}

	/**
	 * Writes every entry of archive into out and corrects matched files on the way. Nested
	 * archives are rewritten to a temporary file first and then copied in as one entry. Each call,
	 * including each recursive one, starts a new target document and always closes out.
	 */
	protected void writeCorrectedArchiveContents(Archive archive, ZipOutputStream out)
			throws MigrationException {
		Tr.entry(_tc, "writeCorrectedArchiveContents");

		// The recursive calls replace this document, so content gathered before a nested archive
		// is lost from the outer archive.
		docRootToMigrateTo = loadWBIDocument(null);

		Tr.debug(_tc, "Updating the archive " + archive.getURI());

		List archiveFiles = archive.getFiles();
		Iterator iterator = archiveFiles.iterator();
		String newFileName = null;

		while (iterator.hasNext()) {
			org.eclipse.jst.j2ee.commonarchivecore.internal.File archiveFile = (org.eclipse.jst.j2ee.commonarchivecore.internal.File) iterator
					.next();

			if (archiveFile instanceof Archive) {
				addArchiveEntry(archiveFile.getURI(), out);
				Archive newArchive = (Archive) archiveFile;
				File newArchiveFile = createTempFile(newArchive);
				ZipOutputStream newOut = createZipOutputStream(newArchiveFile);
				// Before the copy below, this recursive call has closed newOut, which flushes the
				// nested archive to disk.
				writeCorrectedArchiveContents(newArchive, newOut);
				InputStream in = createInputStream(newArchiveFile);
				copyData(in, out);
				closeArchiveEntry(out);

			}else {
				Iterator oldFilesIt = data.getOldFileNames().iterator();
				String oldFileName = null;
				boolean matchedThisFile = false;
				// Every old name is checked. If two names match, the same entry is written twice
				// and the zip stream rejects the duplicate.
				while (oldFilesIt.hasNext()) {
					oldFileName = (String) oldFilesIt.next();
					if (archiveFile.getURI().endsWith(oldFileName)) {
						// replaceAll treats oldFileName as a regular expression. For example
						// "x/ibm-ejb-jar-ext-pme.xmi" with new name "ibm-ejb-jar-ext-core.xmi"
						// gives "x/ibm-ejb-jar-ext-core.xmi".
						newFileName = archiveFile.getURI().replaceAll(oldFileName, data.getNewFileName());
						attemptFixupPmeEjbJarExtensions(archive, archiveFile, out);
						matchedThisFile = true;
					}
				}
				if (!matchedThisFile) {
					addArchiveEntry(archiveFile.getURI(), out);
					copyDataFromFile(archiveFile, out);
					closeArchiveEntry(out);

				} else {
					if (needsMigration)
					{
						XMLHelper.addNamespaces(docRootToMigrateFrom, docRootToMigrateTo);
					}
					else {
						Tr.debug(_tc, "No WBI content found in file '" + newFileName + "' in archive '" + archive.getURI() + "'");
					}
				}

			}
		}

		// The new file is written only once, as the last entry, using the most recent matched
		// name.
		if (needsMigration && newFileName != null) {
			Tr.debug(_tc, "There are no configuration elements within the archive " + archive.getURI() + " that should be migrated to " + newFileName + ".");
			archive.getResourceSet().createResource(URI.createFileURI(newFileName));
			addArchiveEntry(newFileName, out);
			XMLHelper.saveDocument(docRootToMigrateTo, out);
			closeArchiveEntry(out);
		}
		closeZipOutputStream(out);
	}


	/*
	 * Corrects the file corresponding to archiveFile, if that
	 * file is one of the PME ejb extension files.
	 */
	protected void attemptFixupPmeEjbJarExtensions(Archive archive,
			org.eclipse.jst.j2ee.commonarchivecore.internal.File archiveFile, ZipOutputStream out)
			throws MigrationException {
		Tr.entry(_tc, "attemptFixupPmeEjbJarExtensions");

		// The parsed document is edited in place by migrateFiles and then written back under the
		// original entry name.
		docRootToMigrateFrom = openXmiFile(archiveFile);

		migrateFiles();
		
			Tr.debug(_tc, "WBI Core migration is attempting to update file " + archiveFile.getURI()
					+ " in archive " + archiveFile.getContainer().getURI()
					+ ". ");
		addArchiveEntry(archiveFile.getURI(), out);

		XMLHelper.saveDocument(docRootToMigrateFrom, out);
		closeArchiveEntry(out);
	}

	/**
	 * Create a temporary file to which changes to an existing archive can be
	 * written.
	 * 
	 * @param archive
	 *            the existing archive
	 * @return the temporary file
	 * @throws MigrationException
	 *             if the file cannot be created for some reason
	 */
	public static File createTempFile(Archive archive)
			throws MigrationException {
		String name = archive.getName();
		// For example "app.ear" gives the prefix "app" and the suffix ".ear". A name with no dot
		// gets the suffix ".ear".
		int suffixOffset = name.lastIndexOf(".");
		String prefix, suffix;

		if (suffixOffset == -1) {
			prefix = name;
			suffix = ".ear";

		} else {
			prefix = name.substring(0, suffixOffset);
			suffix = name.substring(suffixOffset);
		}

		try {
			// File.createTempFile needs a prefix of at least three characters, so the prefix is
			// padded for short module names such as "x.war".
			File newArchive = File.createTempFile(prefix + "___", suffix);
			// The file is removed when the JVM exits, so the returned archive must be used before
			// then.
			newArchive.deleteOnExit();

			return newArchive;

		} catch (IOException e) {
			throw new MigrationException(e);
		}
	}

	/**
	 * Create a zip output stream corresponding to file.
	 * 
	 * @param file
	 *            the file to correspond to the output stream
	 * @return the zip output stream
	 * @throws MigrationException
	 *             if the output stream cannot be created.
	 */
	public static ZipOutputStream createZipOutputStream(File file)
			throws MigrationException {
		try {
			return new ZipOutputStream(
					new BufferedOutputStream(new FileOutputStream(file)));

		} catch (IOException e) {
			throw new MigrationException(e);
		}
	}

	/**
	 * Close the zip output stream.
	 * 
	 * @param out
	 *            the output stream
	 * @throws MigrationException
	 *             if the output stream cannot be closed.
	 */
	public static void closeZipOutputStream(ZipOutputStream out)
			throws MigrationException {
		try {
			// Closing also finishes the zip central directory; without it the archive is
			// unreadable.
			out.flush();
			out.close();

		} catch (IOException e) {
			throw new MigrationException(e);
		}
	}

	/**
	 * Add an archive file entry to the output zip stream.
	 * 
	 * @param fileURI
	 *            the name of the file to be added
	 * @param out
	 *            the output stream
	 * @throws MigrationException
	 *             if the entry cannot be added
	 */
	public static void addArchiveEntry(String fileURI, ZipOutputStream out)
			throws MigrationException {
		try {
			ZipEntry entry = new ZipEntry(fileURI);

			// Closes any entry still open; a duplicate name throws a ZipException, which is
			// wrapped here.
			out.putNextEntry(entry);

		} catch (IOException e) {
			throw new MigrationException(e);
		}
	}

	/**
	 * Create a buffered input stream corresponding to file.
	 * 
	 * @param file
	 *            the file to correspond to the input stream
	 * @return the input stream
	 * @throws MigrationException
	 *             if the input stream cannot be created
	 */
	public static InputStream createInputStream(File file)
			throws MigrationException {
		try {
			return new BufferedInputStream(new FileInputStream(
					file));

		} catch (IOException e) {
			throw new MigrationException(e);
		}
	}

	/**
	 * Copy the contents of file to out.
	 * 
	 * @param file
	 *            the archive file to copy
	 * @param out
	 *            the output stream to receive the copy
	 * @throws MigrationException
	 *             in the event of an error
	 */
	public static void copyDataFromFile(org.eclipse.jst.j2ee.commonarchivecore.internal.File file,
			OutputStream out) throws MigrationException {
		try {
			copyData(file.getInputStream(), out);
		} catch (IOException e) {
			throw new MigrationException(e);
		}
	}

	/**
	 * Copy the contents of in to out.
	 * 
	 * @param in
	 *            the input stream to copy
	 * @param out
	 *            the output stream to receive the copy
	 * @throws MigrationException
	 *             in the event of an error
	 */
	public static void copyData(InputStream in, OutputStream out)
			throws MigrationException {
		try {
			byte buf[] = new byte[AppInstallConstants.BUFFER_SIZE];
			// Stops at the first read that returns 0 or -1. in is closed only on success; on an
			// exception it stays open.
			for (int read = in.read(buf, 0, AppInstallConstants.BUFFER_SIZE); read > 0; read = in
					.read(buf, 0, AppInstallConstants.BUFFER_SIZE)) {
				out.write(buf, 0, read);
			}

			in.close();

		} catch (IOException e) {
			throw new MigrationException(e);
		}
	}

	/**
	 * Close the current entry of the zip output stream.
	 * 
	 * @param out
	 *            the output stream
	 * @throws MigrationException
	 *             if the entry cannot be closed.
	 */
	public static void closeArchiveEntry(ZipOutputStream out)
			throws MigrationException {
		try {
			out.closeEntry();

		} catch (IOException e) {
			throw new MigrationException(e);
		}
	}

	/**
	 * Open an xmi (XML metadata interchange) file in an existing jar archive.
	 * 
	 * @param file
	 *            the xmi file
	 * @return the file, opened as a Document
	 * @throws MigrationException
	 *             in the event of error
	 */
	public static Document openXmiFile(org.eclipse.jst.j2ee.commonarchivecore.internal.File file)
			throws MigrationException {
		Tr.entry(_tc, "openXmiFile");

		Document doc = null;

		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Namespace awareness makes getLocalName and getPrefix defined for attributes in
			// migrateFiles.
			dbf.setNamespaceAware(true);
			// do not resolve external entities or DTDs
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder db = dbf.newDocumentBuilder();

			doc = db.parse(file.getInputStream());

		} catch (Exception e) {
			throw new MigrationException(e);
		}

		return doc;
	}
}
