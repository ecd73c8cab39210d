package com.ibm.bpm.db.jdbc.tasks;

import com.ibm.bpmcommon.upgrade.database.ConnectionHandler;
import com.ibm.wbi.utils.WBIPasswordUtil;
import com.ibm.wbicore.migration.common.ComponentDatabaseUpgradeHelper;
import com.ibm.wbicore.migration.common.DatabaseUpgradeHelper.TYPE;
import com.ibm.wbicore.migration.common.DatabaseUpgradeUtilities;
import com.ibm.wbicore.migration.common.DeploymentTargetConfig;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.ws.runtime.service.Repository;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NameNotFoundException;
import javax.sql.DataSource;
import javax.sql.XADataSource;

/**
 * Connects to the data source that the profile read by DatabaseUpgradeUtilities (system properties
 * sourceInstallRoot and profileDir) defines under a JNDI name: an instance of its JDBC provider's
 * implementation class, loaded from the provider's class path, given the data source's resource
 * properties and the user and password of its authentication alias. In a server's scope (the one
 * set, else, inside a started server, that server's) the data source of its most specific scope is
 * taken: the server, its cluster, the local node, the cell; without one, the first data source of the
 * cell, a cluster, the local node or one of its servers. Variables are those of the local node's scopes.
 */
public class LocalDataSourceTask
{
	private String jndiName;
	private String serverName;
	private String clusterName;
	private Connection connection;

	public void setJndiName(String jndiName)
	{
		this.jndiName = jndiName;
	}

	/** Looks the JNDI name up in the scopes of this server of the local node. */
	public void setServerName(String serverName)
	{
		this.serverName = serverName;
	}

	/** Looks the JNDI name up in the scopes of this cluster. */
	public void setClusterName(String clusterName)
	{
		this.clusterName = clusterName;
	}

	/**
	 * The data source's connection (auto-commit on): the same one until it is closed.
	 */
	public Connection getConnection()
	{
		try
		{
			if (connection == null || connection.isClosed())
			{
				Object dataSource = getDataSource();
				// A data source that is not a DataSource is cast to XADataSource. Any other class
				// fails here and is reported as IllegalStateException.
				connection = dataSource instanceof DataSource ? ((DataSource) dataSource).getConnection()
						: ConnectionHandler.openClosingPhysical(((XADataSource) dataSource).getXAConnection());
			}
			return connection;
		}
		catch (Exception e)
		{
			// Every failure, including NameNotFoundException, becomes an unchecked
			// IllegalStateException that keeps the cause.
			throw new IllegalStateException("Cannot connect to the data source " + jndiName + ": " + e.getMessage(), e);
		}
	}

	/**
	 * A new instance of the data source.
	 *
	 * @throws NameNotFoundException when the profile defines no data source under the JNDI name in the scope
	 */
	public Object getDataSource() throws Exception
	{
		List<DeploymentTargetConfig> configs = ComponentDatabaseUpgradeHelper.getDataSourceConfigs(jndiName);
		// These are local copies, so the derived server and cluster never overwrite what the
		// caller set.
		String server = serverName, cluster = clusterName;
		AdminService adminService = AdminServiceFactory.getAdminService();
		// The process's own server and cluster are used only when the caller set neither and an
		// AdminService exists, as it does inside a started server.
		if (server == null && cluster == null && adminService != null)
		{
			server = adminService.getProcessName();
			cluster = ((Repository) WsServiceRegistry.getService(this, Repository.class)).getClusterName();
		}
		// With no scope, the first config wins. getDataSourceConfigs lists the cell first, then
		// clusters, the node and servers.
		DeploymentTargetConfig config = server == null && cluster == null ? (configs.isEmpty() ? null : configs.get(0)) : inScope(configs, server, cluster);
		if (config == null)
		{
			throw new NameNotFoundException(jndiName);
		}
		String cell = DatabaseUpgradeUtilities.getCellName();
		String node = DatabaseUpgradeUtilities.getNodeName();
		// Server and cluster are reset to the chosen config's scope, so the class path, properties
		// and alias come from where the data source is defined. Node and cell configs leave both
		// null.
		server = config.getType() == TYPE.Server ? config.getName() : null;
		cluster = config.getType() == TYPE.ServerCluster ? config.getName() : null;

		List<URL> classPath = new ArrayList<URL>();
		// The class path is ";"-separated, and each entry becomes a file URL.
		for (String jar : DatabaseUpgradeUtilities.getClassPath(cell, node, server, cluster, jndiName).split(";"))
		{
			classPath.add(new File(jar).toURI().toURL());
		}
		// The parent is this class's loader, so javax.sql types resolve to the same classes as
		// here. The instanceof checks in getConnection depend on that.
		ClassLoader loader = new URLClassLoader(classPath.toArray(new URL[0]), getClass().getClassLoader());
		Object dataSource = loader.loadClass(DatabaseUpgradeUtilities.getImplementationClassName(cell, node, server, cluster, jndiName))
				.getConstructor().newInstance();

		Map<String, String> properties = new HashMap<String, String>();
		DatabaseUpgradeUtilities.loadDataSourceProperties(cell, node, server, cluster, jndiName, properties);
		String alias = DatabaseUpgradeUtilities.getAuthDataAlias(cell, node, server, cluster, jndiName);
		// With an alias, its user and password replace any resource properties of the same names.
		if (alias != null && !alias.isEmpty())
		{
			String[] userPassword = DatabaseUpgradeUtilities.getUserNameForAlias(cell, node, server, cluster, alias);
			properties.put("user", userPassword[0]);
			// A stored password may carry the "{base64}" prefix; a plain one passes through
			// unchanged.
			properties.put("password", userPassword[1] == null ? null : WBIPasswordUtil.decode(userPassword[1]));
		}
		for (Map.Entry<String, String> property : properties.entrySet())
		{
			// Null values, such as an alias without a password, get no setter call.
			if (property.getValue() != null)
			{
				set(dataSource, property.getKey(), DatabaseUpgradeUtilities.expandVariable(cell, node, server, cluster, property.getValue()));
			}
		}
		return dataSource;
	}

	/** The config of the most specific scope the server or the cluster sees (server, cluster, node, cell), or null. */
	private static DeploymentTargetConfig inScope(List<DeploymentTargetConfig> configs, String server, String cluster)
	{
		List<TYPE> order = Arrays.asList(TYPE.Server, TYPE.ServerCluster, TYPE.Node, TYPE.Cell);
		DeploymentTargetConfig found = null;
		for (DeploymentTargetConfig config : configs)
		{
			// A server config counts only for the named server, and a cluster config only for the
			// named cluster. Node and cell configs are seen by every scope.
			boolean seen = config.getType() == TYPE.Server ? config.getName().equals(server)
					: config.getType() != TYPE.ServerCluster || config.getName().equals(cluster);
			// A lower index is more specific. For example, with server "s3", configs [cell, C1,
			// node, s3] give s3. The strict < keeps the first of several configs of one type.
			if (seen && (found == null || order.indexOf(config.getType()) < order.indexOf(found.getType())))
			{
				found = config;
			}
		}
		return found;
	}

	/** Calls the property's setter that takes a String, an int or a boolean; a property without one is left out. */
	private static void set(Object bean, String name, String value) throws Exception
	{
		// For example, "user" becomes "setUser". Only the first character is upper-cased.
		String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (Method method : bean.getClass().getMethods())
		{
			if (method.getName().equals(setter) && method.getParameterCount() == 1)
			{
				Class<?> type = method.getParameterTypes()[0];
				// Setters with other parameter types are skipped. getMethods returns methods in no
				// set order, so it is not fixed which matching overload is called first.
				if (type == String.class || type == int.class || type == boolean.class)
				{
					// Integer.valueOf throws NumberFormatException on non-numeric text, which
					// fails getDataSource. Boolean.valueOf gives false for anything but "true" in
					// any case.
					method.invoke(bean, type == int.class ? Integer.valueOf(value) : type == boolean.class ? Boolean.valueOf(value) : value);
					return;
				}
			}
		}
	}
}
