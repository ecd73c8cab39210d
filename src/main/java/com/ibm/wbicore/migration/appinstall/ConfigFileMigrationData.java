/*
 * Pairs several old configuration file names with one new name; the migrator treats archive
 * entries ending in any old name as sources and puts the new name in place of the old one to name
 * the target.
 */
package com.ibm.wbicore.migration.appinstall;

import java.util.ArrayList;
import java.util.List;

public class ConfigFileMigrationData {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2009.";

	private List oldFileNames = new ArrayList();
	
	private String newFileName = null;
	
	public void setNewFileName(String inName) {
		newFileName = inName;
	}
	
	public String getNewFileName() {
		return this.newFileName;
	}
	
	public void addOldFileName(String inName) {
		oldFileNames.add(inName);
	}
	
	public List getOldFileNames() {
		return oldFileNames;
	}
	
}
