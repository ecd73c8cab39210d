/*
 * Describes one kind of configuration element to migrate: the old element name searched for in a
 * source XMI document, and the namespace prefix, namespace and class name the migrated element
 * gets in the target document. getNewNsPrefix, getNewNamespace, getNewClassName and
 * getNewElementName each fall back to the old value while their new field is null, so a type built
 * with the five-argument constructor migrates under its original names. MigrateConfigElements uses
 * getElementName to find matches, getNewNsPrefix with getNewNamespace to declare the namespace,
 * and getNewNsPrefix with getNewClassName to name the new element.
 */
package com.ibm.wbicore.migration.appinstall;

import java.util.ArrayList;
import java.util.Hashtable;

public class ConfigType {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2009.";

	private String nsPrefix = null;

	private String newNsPrefix = null;

	private String namespace = null;

	private String newNamespace = null;

	private String className = null;

	private String newClassName = null;
	
	private String elementName = null;
	
	private String newElementName = null;
	
	private String generalizedName = null;
	
	/**
	 * These two stay null unless set through the longer constructor or their setters, and the
	 * getters return the stored list and table themselves.
	 */
	private ArrayList deprecatedAttributes = null;
	
	private Hashtable newAttributes = null;
	
	
	


	/**
	 * Leaves every new field null, so the four name getters return the old values and the
	 * attribute getters return null.
	 */
	public ConfigType(String inNsPrefix, String inNamespace, String inClassName, String inElementName, String inGeneralizedName) {
		nsPrefix = inNsPrefix;
		namespace = inNamespace;
		className = inClassName;
		elementName = inElementName;
		generalizedName = inGeneralizedName;
	}

	public ConfigType(String inNsPrefix, String inNamespace, String inClassName, String inElementName, String inGeneralizedName, 
			String inNewNsPrefix, String inNewNamespace, String inNewClassName, String inNewElementName, ArrayList inDeprecatedAttributes, Hashtable inNewAttributes) {
		super();
		nsPrefix = inNsPrefix;
		namespace = inNamespace;
		className = inClassName;
		elementName = inElementName;
		generalizedName = inGeneralizedName;
		
		newNsPrefix = inNewNsPrefix;
		newNamespace = inNewNamespace;
		newElementName = inNewElementName;
		newClassName = inNewClassName;
		deprecatedAttributes = inDeprecatedAttributes;
		newAttributes = inNewAttributes;
	
	}

	public String getClassName() {
		return className;
	}
	
	public void setClassName(String inClassName) {
		this.className = inClassName;
	}
	
	public String getGeneralizedName() {
		return generalizedName;
	}
	
	public void setGeneralizedName(String inGeneralizedName) {
		generalizedName = inGeneralizedName;
	}
	
	public String getNamespace() {
		return namespace;
	}
	
	public void setNamespace(String inNamespace) {
		this.namespace = inNamespace;
	}
	
	public String getNsPrefix() {
		return nsPrefix;
	}
	
	public void setNsPrefix(String inNsPrefix) {
		this.nsPrefix = inNsPrefix;

	}

	
	public String getElementName() {
		return elementName;
	}

	public void setElementName(String inElementName) {
		this.elementName = inElementName;
		
	}

	public String getNewNamespace() {
		if (newNamespace == null) {
			return namespace;
		}
		return newNamespace;
	}

	/**
	 * With nsPrefix "a" and newNsPrefix null this returns "a"; after setNewNsPrefix("b") it
	 * returns "b".
	 */
	public String getNewNsPrefix() {
		if (newNsPrefix == null) {
			return nsPrefix;
		}
		return newNsPrefix;
	}

	public void setNewNamespace(String string) {
		newNamespace = string;
	}

	public void setNewNsPrefix(String string) {
		newNsPrefix = string;
	}

	public String getNewClassName() {
		if (newClassName == null) {
			return className;
		}
		return newClassName;
	}

	public String getNewElementName() {
		if (newElementName == null) {
			return elementName;
		}
		return newElementName;
	}

	public void setNewClassName(String string) {
		newClassName = string;
	}

	public void setNewElementName(String string) {
		newElementName = string;
	}

	public ArrayList getDeprecatedAttributes() {
		return deprecatedAttributes;
	}

	public Hashtable getNewAttributes() {
		return newAttributes;
	}

	public void setDeprecatedAttributes(ArrayList list) {
		deprecatedAttributes = list;
	}

	public void setNewAttributes(Hashtable hashtable) {
		newAttributes = hashtable;
	}

}
