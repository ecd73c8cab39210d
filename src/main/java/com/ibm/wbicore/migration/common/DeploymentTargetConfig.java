/*
 * Serializable holder for one deployment target: its name, TYPE, provider type and a raw
 * properties map, with getters that return the stored references.
 */
package com.ibm.wbicore.migration.common;

import com.ibm.wbicore.migration.common.DatabaseUpgradeHelper.TYPE;

import java.io.Serializable;
import java.util.Map;

public class DeploymentTargetConfig implements Serializable {
	private String name;
	private TYPE type;
	private String providerType;
	/**
	 * Serializing the object also serializes this map, so the stored map and its contents have to
	 * be serializable.
	 */
	private Map map;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public TYPE getType() {
		return type;
	}
	
	public void setType(TYPE type) {
		this.type = type;
	}
	
	public Map getPropertiesMap() {
		return map;
	}
		
	public void setPropertiesMap(Map map) {
		this.map = map;
	}
	public String getProviderType() {
		return providerType;
	}

	public void setProviderType(String providerType) {
		this.providerType = providerType;
	}
}
