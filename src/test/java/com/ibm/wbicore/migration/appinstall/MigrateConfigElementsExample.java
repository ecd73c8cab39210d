package com.ibm.wbicore.migration.appinstall;

import com.ibm.wbicore.migration.common.GlobalSecurityHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jst.j2ee.commonarchivecore.internal.Archive;
import org.eclipse.jst.j2ee.commonarchivecore.internal.CommonarchivePackage;
import org.eclipse.jst.j2ee.commonarchivecore.internal.EARFile;
import org.eclipse.wst.common.internal.emf.resource.RendererFactory;

/**
 * Example: MigrateConfigElementsExample DIR [CELL_DIR]. With CELL_DIR (a profile's
 * config/cells/CELL), first prints whether the cell's security is enabled and its server user, the
 * credentials an application install would supply. Then builds DIR/app.ear holding the EJB module
 * ab.jar, whose META-INF/ibm-ejb-jar-ext-pme.xmi carries a wbiConfig element, moves that element
 * into META-INF/ibm-ejb-jar-ext-wbi.xmi, and prints the module's two documents in the result.
 */
public class MigrateConfigElementsExample {

	/**
	 * args[0] is the directory for app.ear and is required; args[1] is optional.
	 */
	public static void main(String[] args) throws Exception {
		// Security is read only when a cell directory is given.
		if (args.length > 1) {
			GlobalSecurityHelper security = new GlobalSecurityHelper(URI.createFileURI(new File(args[1]).getAbsolutePath()));
			System.out.println("security enabled: " + security.isGlobalSecurityEnabled() + ", user: " + security.getUsername());
		}
		File ear = new File(args[0], "app.ear");
		// The directory is created, so DIR need not exist.
		ear.getParentFile().mkdirs();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(ear))) {
			out.putNextEntry(new ZipEntry("META-INF/application.xml"));
			out.write("<application xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"1.4\"><module><ejb>ab.jar</ejb></module></application>"
					.getBytes(StandardCharsets.UTF_8));
			out.putNextEntry(new ZipEntry("ab.jar"));
			// ab.jar is written as a zip nested inside the ear entry.
			ZipOutputStream jar = new ZipOutputStream(out);
			jar.putNextEntry(new ZipEntry("META-INF/ejb-jar.xml"));
			jar.write("<ejb-jar xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.1\"/>".getBytes(StandardCharsets.UTF_8));
			jar.putNextEntry(new ZipEntry("META-INF/ibm-ejb-jar-ext-pme.xmi"));
			jar.write(("<pme:Extension xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:pme=\"urn:example:pme\" xmi:id=\"Ext_1\">"
					+ "<ejbExtensions xmi:id=\"EJBExt_1\"><wbiConfig xmi:id=\"C_1\" name=\"x\"><property name=\"p\" value=\"v\"/></wbiConfig></ejbExtensions>"
					+ "</pme:Extension>").getBytes(StandardCharsets.UTF_8));
			// finish, not close, ends the inner jar but leaves the ear stream open, so the try can
			// still write the ear's own entries and directory.
			jar.finish();
		}

		// The archive API would fetch the descriptors' schemas to validate them.
		RendererFactory.getDefaultRendererFactory().setValidating(false);
		EARFile in = CommonarchivePackage.eINSTANCE.getCommonarchiveFactory().openEARFile(ear.getPath());
		ConfigFileMigrationData data = new ConfigFileMigrationData();
		// The pme extension document is the one the wbiConfig element is taken from.
		data.addOldFileName(AppInstallConstants.IBM_EJB_JAR_EXT_PME_FILE);
		data.setNewFileName("ibm-ejb-jar-ext-wbi.xmi");
		// wbiConfig matches the element written into the pme document above. The test expects it
		// to come out as wbi:WBIConfig.
		ConfigType[] types = { new ConfigType("wbi", "urn:example:wbi", "WBIConfig", "wbiConfig", "config") };
		// The supplier hands back the EAR that was just opened.
		EARFile migrated = new MigrateConfigElements(() -> in).migrateEarFile(in, data, types);

		Archive module = (Archive) migrated.getFile("ab.jar");
		for (Object file : module.getFiles()) {
			// Fully qualified because java.io.File is imported too.
			org.eclipse.jst.j2ee.commonarchivecore.internal.File entry = (org.eclipse.jst.j2ee.commonarchivecore.internal.File) file;
			System.out.println(entry.getURI() + ":");
			System.out.println(new String(entry.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
		}
	}
}
