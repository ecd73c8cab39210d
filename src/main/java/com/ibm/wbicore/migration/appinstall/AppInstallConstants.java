/*
 * Shared constants for the migration code: PME extension file names to look for, XMI namespace and
 * version pieces joined with COLON into qualified attribute names, and the copy buffer size.
 */
package com.ibm.wbicore.migration.appinstall;

public interface AppInstallConstants {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2009.";
	public static final String IBM_EJB_JAR_EXT_PME_FILE = "ibm-ejb-jar-ext-pme.xmi";
	public static final String IBM_EJB_JAR_EXT_PME51_FILE = "ibm-ejb-jar-ext-pme51.xmi";
	public static final String IBM_EJB_JAR_EXT_CORE_FILE = "ibm-ejb-jar-ext-core.xmi";
	
	public static final String XMI_NS_PREFIX = "xmi";
	public static final String XMI_NS_VALUE = "http://www.omg.org/XMI";
	public static final String XMI_ELEMENT = "XMI";
	public static final String XMLNS_PREFIX = "xmlns";
	public static final String COLON = ":";
	/**
	 * Written as the xmi:version attribute of a newly created target document.
	 */
	public static final String VERSION_ATTR_VALUE = "2.0";
	public static final String VERSION_ATTR_NAME = "version";
	
	public static final int BUFFER_SIZE = 4096;
	public static final String META_INF = "META-INF";
	
}
