package com.ibm.wbicore.migration.common;

import com.ibm.bpm.db.config.metadata.MetadataSpecsFactory;
import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wsspi.runtime.config.ConfigObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;

/**
 * The database upgrade helper of one component, named by the data of its plugin.xml class attribute
 * ("...ComponentDatabaseUpgradeHelper:BPC"). Its configs are the data sources that the profile read by
 * DatabaseUpgradeUtilities (system properties sourceInstallRoot and profileDir) defines under the
 * component's JNDI name, taken from the metadata of the install root was.install.root.
 */
public class ComponentDatabaseUpgradeHelper implements DatabaseUpgradeHelper, IExecutableExtension
{
	private String componentName;

	public void setInitializationData(IConfigurationElement config, String propertyName, Object data)
	{
		// data is the text after the colon of the class attribute, for example "BPC".
		componentName = (String) data;
	}

	public String getComponentName()
	{
		return componentName;
	}

	public List<DeploymentTargetConfig> getComponentDatabaseConfig() throws MigrationException
	{
		try
		{
			// The JNDI name comes from the running install's metadata, while the configs come from
			// the profile DatabaseUpgradeUtilities reads. If was.install.root is unset, the path
			// resolves against the working directory.
			return getDataSourceConfigs(MetadataSpecsFactory.INSTANCE.create(componentName, System.getProperty("was.install.root")).getJNDIName());
		}
		catch (MigrationException e)
		{
			// This is rethrown as is, so it is not wrapped twice.
			throw e;
		}
		catch (Exception e)
		{
			throw new MigrationException(e);
		}
	}

	/**
	 * One config for each data source defined under the JNDI name in the resources.xml of the cell, of a
	 * cluster, of the local node or of one of its servers, in that order: the scope's name and type, the
	 * provider type, and the properties databaseName (variables expanded) and schemaName (the data
	 * source's property of that name, when set). Variables are those of the local node's scopes.
	 */
	public static List<DeploymentTargetConfig> getDataSourceConfigs(String jndiName) throws MigrationException
	{
		String cell = DatabaseUpgradeUtilities.getCellName();
		String node = DatabaseUpgradeUtilities.getNodeName();
		List<DeploymentTargetConfig> configs = new ArrayList<DeploymentTargetConfig>();
		// This order fixes LocalDataSourceTask's fallback: with no scope, the cell's config is the
		// first one and wins.
		addConfig(configs, jndiName, TYPE.Cell, cell, 0, cell, null, null, null);
		for (String cluster : DatabaseUpgradeUtilities.createScope(2, cell, null, null, null).list(null))
		{
			addConfig(configs, jndiName, TYPE.ServerCluster, cluster, 2, cell, null, null, cluster);
		}
		addConfig(configs, jndiName, TYPE.Node, node, 3, cell, node, null, null);
		for (String server : DatabaseUpgradeUtilities.createScope(4, cell, node, null, null).list(null))
		{
			addConfig(configs, jndiName, TYPE.Server, server, 4, cell, node, server, null);
		}
		return configs;
	}

	private static void addConfig(List<DeploymentTargetConfig> configs, String jndiName, TYPE type, String name, int depth, String cell,
			String node, String server, String cluster) throws MigrationException
	{
		List<ConfigObject> objects = DatabaseUpgradeUtilities.getDocumentObjectList(DatabaseUpgradeUtilities.createScope(depth, cell, node, server, cluster),
				depth, "resources.xml");
		// A scope without resources.xml gives null and adds nothing.
		for (int i = 0; objects != null && i < objects.size(); i++)
		{
			for (Object factory : objects.get(i).getObjectList("factories"))
			{
				String factoryJndiName = DatabaseUpgradeUtilities.getStringAttribute((ConfigObject) factory, "jndiName");
				// Only JDBCProvider factories count, matched by prefix. For example, jdbc/BPCDBX
				// also matches jdbc/BPCDB.
				if (objects.get(i).getTypeName().equals("JDBCProvider") && factoryJndiName != null && factoryJndiName.startsWith(jndiName))
				{
					HashMap<String, String> properties = new HashMap<String, String>();
					// Properties are read by JNDI name for the scope, not from the factory found.
					DatabaseUpgradeUtilities.loadDataSourceProperties(cell, node, server, cluster, jndiName, properties);
					HashMap<String, String> map = new HashMap<String, String>();
					// Variables expand against the local node even for cell and cluster configs,
					// whose node argument is null.
					map.put(DATABASE_NAME, DatabaseUpgradeUtilities.expandVariable(cell, DatabaseUpgradeUtilities.getNodeName(), server, cluster,
							DatabaseUpgradeUtilities.getDatabaseName(cell, node, server, cluster, jndiName)));
					if (properties.get(SCHEMA_NAME) != null)
					{
						map.put(SCHEMA_NAME, properties.get(SCHEMA_NAME));
					}
					DeploymentTargetConfig config = new DeploymentTargetConfig();
					config.setName(name);
					config.setType(type);
					config.setProviderType(DatabaseUpgradeUtilities.getProviderType(cell, node, server, cluster, jndiName));
					config.setPropertiesMap(map);
					configs.add(config);
					// A scope yields at most one config, because the first matching factory ends
					// the scan.
					return;
				}
			}
		}
	}
}
