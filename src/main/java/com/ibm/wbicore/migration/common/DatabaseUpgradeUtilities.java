/*
 * Answers questions about the JDBC data sources in a profile's configuration documents: their
 * resource properties, database name, provider class, class path, provider type and auth alias
 * credentials. Each lookup first builds or reuses a shared ProfileHelper from system properties.
 * It then maps the given cell, node, server and cluster names to a scope and depth and searches
 * resources.xml, variables.xml or security.xml there. On a miss it retries at node scope and then
 * at cell scope. Oracle JDBC URLs are parsed into driver, host, port and database name, and
 * provider type strings are mapped onto database kinds and DbTypeKey values.
 */
package com.ibm.wbicore.migration.common;

import com.ibm.bpm.db.config.metadata.DbTypeKey;
import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.common.DatabaseUpgradeHelper.DBTYPE;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;
import com.ibm.wsspi.runtime.config.ConfigObject;
import com.ibm.wsspi.runtime.config.ConfigScope;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DatabaseUpgradeUtilities
{
	/**
	 * Cached copies of the sourceInstallRoot and profileDir properties that profileHelper was
	 * built from; profileDir is compared on each initialize call to detect that a different
	 * profile is now wanted.
	 */
	private static String wasInstallRoot = null;
	private static String profileDir = null;
	/**
	 * Shared by every lookup and replaced only by initialize.
	 */
	private static ProfileHelper profileHelper;
	
	private static String CLASSNAME = DatabaseUpgradeUtilities.class.getName();
	
	/**
	 * Lazily builds the shared ProfileHelper from the sourceInstallRoot and profileDir system
	 * properties, again whenever profileDir changes. Both must be set before the first public call.
	 * This is not synchronized, so concurrent first calls can each build a helper.
	 */
	private static void initialize() throws MigrationException 
	{
		try 
		{
			if (profileHelper == null || !System.getProperty("profileDir", "").equals(profileDir))
			{
				wasInstallRoot = System.getProperty("sourceInstallRoot");
				profileDir = System.getProperty("profileDir");
				MigrationLogger.logp(Level.INFO, CLASSNAME, "initialize", "Install Root " + wasInstallRoot + " profile Dir " + profileDir);
				// The helper is pointed at the profile's config subdirectory, so a profileDir of P
				// gives P followed by the separator and config.
				profileHelper = new ProfileHelper(wasInstallRoot, profileDir + File.separator+"config");
			}
		} 
		catch (Exception e)
		{
			MigrationLogger.logp(Level.SEVERE, CLASSNAME, "static", e.getMessage());
			throw new MigrationException(e);
		}
	}
	
	/**
	 * Reads the name attribute of the local cell document of the current profile.
	 */
	public static String getCellName() throws MigrationException 
	{
		initialize();
		return profileHelper.getLocalCell("name");
	}
	
	public static String getNodeName() throws MigrationException 
	{
		initialize();
		return profileHelper.getLocalNode("name");
	}
	
	/**
	 * Copies every name/value resource property of the first property set of the matching data
	 * source into properties, overwriting existing keys. If no data source is found, properties
	 * is left as it is.
	 */
	public static void loadDataSourceProperties(String cellName, String nodeName, String serverName,
	        String clusterName, String jndiName, Map<String, String> properties) throws MigrationException 
	    {
			initialize();
			
			String propValue = null;
			String propName = null;
	        
			ConfigObject ds = getDataSourceObject(cellName, nodeName, serverName, clusterName, jndiName);		
	        if (ds == null) {
	            return;
	        }
			
	        // Only the first property set is read; a matching data source is expected to have one.
	        Iterator<?> propertySets = ds.getObjectList("propertySet").iterator();
	        ConfigObject propertySet = (ConfigObject) propertySets.next();
	        Iterator<?> resourceProperties = propertySet.getObjectList("resourceProperties").iterator();
	        while (resourceProperties.hasNext())
	        {
	            ConfigObject resourceProperty = (ConfigObject) resourceProperties.next();
	            propName = profileHelper.getStringAttribute(resourceProperty, "name");
	            propValue = profileHelper.getStringAttribute(resourceProperty, "value");
	            // A property name that appears twice keeps the value of the later entry.
	            properties.put(propName, propValue);
	        }
	    }
		
		/**
		 * Fills propertyMap from an Oracle JDBC URL and then normalizes what the map holds, so
		 * keys the caller set before the call (driverType, databaseName, TNSEntryName, portNumber,
		 * serverName) also take part. A null or empty URL skips only the regex step.
		 */
		public static void parseURLProperties(Map<String, String> propertyMap, String urlName) 
		{
	        if (urlName != null && urlName.length() > 0) 
	        {
	            // Oracle Examples
	            // jdbc:oracle:oci:@orcl
	            // "jdbc:oracle:thin:@thinname:1521:databaseName"
	            // jdbc:oracle:oci:@(description=(address=(host=myserver)(protocol=tcp)(port=1521))(connect_data=(sid=mysid)))
	            // jdbc:oracle:thin:@myserver:1521:rmedit
	            // jdbc:oracle:oci:@DTASO
	            // jdbc:oracle:thin:@DTASO

	            // DB2 Examples
	            // "jdbc:db2://localhost:50000/DTASAMP"
	        	
		        // Oracle
	        	Pattern pattern = Pattern.compile("jdbc:oracle:([^:]+):@(?:/{0,2}([^:]+):([^:]+)/|(?:(?!ldap)([^:]+):([^:]+):)?)(.+)");
	        	// Group 1 is the driver type. Groups 2 and 3 take host and port from the
	        	// host:port/service form, groups 4 and 5 take them from host:port:sid, and group 6
	        	// takes the rest. For example, @localhost:1521:orcl fails the first form because
	        	// 1521 is followed by a colon, and gives serverName localhost, portNumber 1521,
	        	// databaseName orcl. @//localhost:1521/orcl gives the same through groups 2 and 3.
	        	// A descriptor such as @(DESCRIPTION=...) has no colon, so only group 6 matches
	        	// and all of it becomes databaseName.
	        	Matcher url = pattern.matcher(urlName);
	        	if (url.matches()) 
	        	{
	        		propertyMap.put("driverType", url.group(1));
	        		if (url.group(2) != null)
	        		{
	        			propertyMap.put("serverName", url.group(2));
	        			propertyMap.put("portNumber", url.group(3));
	        		} else if (url.group(4) != null) {
	        			propertyMap.put("serverName", url.group(4));
	        			propertyMap.put("portNumber", url.group(5));
	        		}
	        		propertyMap.put("databaseName", url.group(6));
	        	}
	        }
	            
	        	// Oracle - convert oci8 to oci
	        	if ("oci8".equals(propertyMap.get("driverType"))) {
	        		propertyMap.put("driverType", "oci");
	        	}
	        	
	        	// Do we need to make sure oci is not appearing as the @ part of the URL too?
	        	if (urlName != null && urlName.startsWith("jdbc:oracle:oci8:@")) {
	        		// Only the URL key is rewritten, and only when the URL begins with the oci8
	        		// prefix.
	        		propertyMap.put("URL", urlName.replace("jdbc:oracle:oci8:@", "jdbc:oracle:oci:@"));
	        	}
	        	
	        	// Check if name is a full connection descriptor
	        	String dbName = propertyMap.get("databaseName");
	        	// Keeps the unreduced name so that the PORT and HOST searches below can still scan
	        	// a full connection descriptor after databaseName has been cut down to its service
	        	// name.
	        	String completeString = dbName;
				if (dbName != null) 
				{
					if (dbName.startsWith("ldap://")) 
					{
						dbName = propertyMap.get("databaseName");
						if (dbName == null || dbName.length() == 0) {
							propertyMap.put("databaseName", "UNKNOWN@LDAP");
						}
						
					} else {
						// use SERVICE_NAME "(.*SERVICE_NAME\\s*=\\s*([^)]+)\\s*\\).*"
						Pattern pattern2 = Pattern.compile("\\(.*SERVICE_NAME\\s*=\\s*([^)]+)\\s*\\).*");
						// For example, a descriptor ending in (SERVICE_NAME = SVC))) gives group 1
						// "SVC", which is trimmed before it is stored; a name with no SERVICE_NAME
						// entry is only trimmed.
						Matcher connDesc = pattern2.matcher(dbName);
						if (connDesc.matches()) {
							dbName = connDesc.group(1);
							propertyMap.put("databaseName", dbName.trim());
						} else {
							propertyMap.put("databaseName", dbName.trim());
						}
					}
				}
	        

	        	// If database name is empty and TNSEntryName is specified, 
	        	// use TNSEntryName as database name
	        	if (dbName == null || dbName.length() == 0) {
	        	  dbName = propertyMap.get("TNSEntryName");
	        	  if (dbName != null && dbName.length() > 0) {
	        	    propertyMap.put("databaseName", dbName);
	        	  }
	        	}	        	
	        	
	        	// check PORT
				String portNumber = propertyMap.get("portNumber");
				// Only runs when no port came from the URL regex or from the caller. The greedy .*
				// makes the last PORT = entry in the descriptor win, and the captured value is not
				// trimmed.
				if (portNumber == null && completeString != null) 
				{
					// use portNumber pattern "(.*PORT\\s*=\\s*([^)]+)\\s*\\).*"
					Pattern pattern2 = Pattern.compile("\\(.*PORT\\s*=\\s*([^)]+)\\s*\\).*");
					Matcher connDesc = pattern2.matcher(completeString);
					if (connDesc.matches()) {
						propertyMap.put("portNumber", connDesc.group(1));
					}
				}
				
				// check HOST
				String serverName = propertyMap.get("serverName");
				// Same as the port search; for example, (HOST = h)(PORT = 1521) gives serverName
				// h.
				if (serverName == null && completeString != null) 
				{
					// use HOST pattern "(.*HOST\\s*=\\s*([^)]+)\\s*\\).*"
					Pattern pattern2 = Pattern.compile("\\(.*HOST\\s*=\\s*([^)]+)\\s*\\).*");
					Matcher connDesc = pattern2.matcher(completeString);
					if (connDesc.matches()) {
						propertyMap.put("serverName", connDesc.group(1));
					}
				}
	    }
		
		
		
		
		/**
		 * Returns false both when no data source matches at any scope and when the lookup throws,
		 * for example because initialize fails.
		 */
		public static boolean existsDataSource(String cellName, String nodeName, String serverName,
				String clusterName, String jndiName)
		{
			boolean exists = false;
			try
			{
				ConfigObject ds = getDataSourceObject(cellName, nodeName, serverName, clusterName, jndiName);
				if (ds != null)
					exists = true;
			}
			catch(Exception e)
			{
			}
			return exists;
		}
		
		/**
		 * Prefers the databaseName resource property. If that is missing or empty, it falls back
		 * to the name parsed from the URL property, which can still be null.
		 */
		public static String getDatabaseName(String cellName, String nodeName, String serverName,
				String clusterName, String jndiName) throws MigrationException
	    {
			initialize();
			String databaseName = null;
			ConfigObject ds = getDataSourceObject(cellName, nodeName, serverName, clusterName, jndiName);	
	        if (ds == null) {
	            return null;
	        }
	        
	        Iterator<?> propertySets = ds.getObjectList("propertySet").iterator();
	        ConfigObject propertySet = (ConfigObject) propertySets.next();
	        Iterator<?> resourceProperties = propertySet.getObjectList("resourceProperties").iterator();
	        while (resourceProperties.hasNext())
	        {
	            ConfigObject resourceProperty = (ConfigObject) resourceProperties.next();
	            String propertyName =  profileHelper.getStringAttribute(resourceProperty, "name"); 
	            if (propertyName.equals("databaseName")) 
	            {
	            	databaseName = profileHelper.getStringAttribute(resourceProperty, "value");
					break;
	            }
	        }
			MigrationLogger.logp(Level.FINE, CLASSNAME, "getDatabaseName", "Value for database name '" + databaseName+"'");
	        if (databaseName == null || databaseName.length() == 0)
	        {
	            resourceProperties = propertySet.getObjectList("resourceProperties").iterator();
	            while (resourceProperties.hasNext())
	            {
	                ConfigObject resourceProperty = (ConfigObject) resourceProperties.next();
	                String propertyName =  profileHelper.getStringAttribute(resourceProperty, "name"); 
	                // This loop has no break, so with several URL properties the name from the
	                // last one wins.
	                if (propertyName.equals("URL")) 
	                {
	                	String jdbcURL = profileHelper.getStringAttribute(resourceProperty, "value"); 
	                	if (jdbcURL != null) 
						{
							HashMap<String, String> map = new HashMap<String, String>();
							parseURLProperties(map, jdbcURL);
							databaseName = map.get("databaseName");
						}
	                }
	            }
	        }
        
		return databaseName;
	}
		
	/**
	 * The provider is the JDBCProvider whose factories match jndiName by prefix, searched with the
	 * same scope fallback as the data source.
	 */
	public static String getImplementationClassName(String cellName, String nodeName, String serverName,
				String clusterName, String jndiName) throws MigrationException
	{
    	initialize();
		ConfigObject provider = getJDBCProvider(cellName, nodeName, serverName, clusterName, jndiName);
		return profileHelper.getStringAttribute(provider, "implementationClassName"); 
	}
    
	/**
	 * Replaces each ${name} with the value from replaceVariable and rescans after every
	 * substitution, so a value that holds a reference is expanded as well. For example, with LIB
	 * defined as ${ROOT}/lib and ROOT as /opt, "${LIB}/a.jar" becomes "/opt/lib/a.jar". A name
	 * that no scope defines stays in the text.
	 */
	public static String expandVariable(String cellName, String nodeName, String serverName,
				String clusterName, String variableName) throws MigrationException
	{
		initialize();
		String variableValue = null;
		String embeddedVariable = null;
		int endIndex;
		int index = variableName.indexOf("${");
		
		// Check if there is a embedded variable in the value
		if (index != -1) {
			// Iterate through all embedded variables in case any variable is embedded in another variable
			while (index != -1) {
			
				// Extract the variable name from the string
				endIndex = variableName.indexOf("}", index);
				// The name is the text between ${ and the next closing brace after it.
				embeddedVariable = variableName.substring(index + 2, endIndex);
				
				// get the value for this variable
				variableValue = replaceVariable(cellName, nodeName, serverName, clusterName, embeddedVariable);
				if (variableValue == null) {
					// A variable that no scope defines is left as it is, and the search goes on after it
					index = variableName.indexOf("${", endIndex + 1);
					continue;
				}
				// The search restarts from the start of the string because the inserted value can
				// put a new ${ at or before index.
				variableName =  variableName.substring(0, index) + variableValue + variableName.substring(endIndex + 1);
				index = variableName.indexOf("${");
			}
		}
	    return variableName;
	}
    
	/**
	 * Looks the name up in variables.xml at the scope's depth, then falls back from server or
	 * cluster to node and from node to cell. If the lookup finds nothing even at cell scope, the
	 * result is null.
	 */
	public static String replaceVariable(String cellName, String nodeName, String serverName,
			String clusterName, String embeddedVariable) throws MigrationException
	{
		String variableValue = null;
		// The depth follows which names are given: none gives 0, a cluster gives 2 even when a
		// server is also named, a server gives 4, and a node alone gives 3.
		int depth = 0;
		if (nodeName == null && serverName == null && clusterName == null) {
			depth = 0;
		} else if (clusterName != null) {
			depth = 2;
		} else if (serverName != null) {
			depth = 4;
		} else if (nodeName != null) {
			depth = 3;
		}
		ConfigScope scope = profileHelper.createScope(0, cellName, nodeName, serverName, clusterName);
		List<ConfigObject> resourceList = profileHelper.getDocumentObjectList(scope, depth, "variables.xml");
		
		if (resourceList != null && resourceList.size() > 0)
		{
		    // Only the first variables.xml document at this scope is searched, and the first entry
		    // whose symbolicName equals the name wins.
		    ConfigObject variableList = resourceList.get(0);
		    List<ConfigObject> variables = variableList.getObjectList("entries");
		    for (int i = 0; i < variables.size(); i++)
		    {
		    	String name =  profileHelper.getStringAttribute(variables.get(i), "symbolicName");
		        if (name.equals(embeddedVariable)) {
		        	variableValue = profileHelper.getStringAttribute(variables.get(i), "value");
		            break;
		        }
		        
		    }
			
		}
			
		if (variableValue == null) {
			// For example, server scope on node N falls back to node N at depth 3, which then
			// falls back to the cell. A cluster given without a node falls straight back to cell
			// scope, since all names are then null.
			if (depth == 4 || depth == 2) {
				variableValue = replaceVariable(cellName, nodeName, null, null, embeddedVariable);
			}
			if (depth == 3) {
				variableValue = replaceVariable(cellName, null, null, null, embeddedVariable);
			}
		}
		
		
		// Check whether the variable's value is another variable, if so resolve that variable
		// Repeat step in case we have triple nesting
		if (variableValue != null && variableValue.indexOf("${") != -1) {
			// The nested value is expanded with the original scope names, not with the scope where
			// it was found; this recursion goes through expandVariable and back.
			variableValue = expandVariable(cellName, nodeName, serverName, clusterName, variableValue);
		}
			
		return variableValue;
	}
    
	/**
	 * Each provider classpath entry is expanded and followed by ";", so two jars give
	 * "a.jar;b.jar;" with a trailing separator. An empty list, or no provider, gives "".
	 */
	public static String getClassPath(String cellName, String nodeName, String serverName,
			String clusterName, String jndiName) throws MigrationException
	{
		initialize();
		String classpath = "";
		ConfigObject provider = getJDBCProvider(cellName, nodeName, serverName, clusterName, jndiName);     
		if (provider == null) {
			return classpath;
		}
    
		// Each entry is cast to String and may hold ${...} references, which are resolved through
		// the same scope chain.
		List classpathList = provider.getObjectList("classpath");
		for (int i = 0; i < classpathList.size(); i++)
		{
			String classpathJar = (String) classpathList.get(i);
			classpathJar = expandVariable(cellName, nodeName, serverName, clusterName, classpathJar);
			// For example, the entries ${LIB}/a.jar and b.jar with LIB set to /x give
			// "/x/a.jar;b.jar;".
			classpath += classpathJar + ";";
		}

    	return classpath;

	}
	
	/*
	 * Retrieve the datasource object whose JNDI name starts with the given jndiName
	 */
	private static ConfigObject getDataSourceObject(String cellName, String nodeName,
			String serverName, String clusterName, String jndiName) throws MigrationException {
		initialize();
		ConfigObject ds = null;

		// Same depth mapping as replaceVariable.
		int depth = 0;
		if (nodeName == null && serverName == null && clusterName == null) {
			depth = 0;
		} else if (clusterName != null) {
			depth = 2;
		} else if (serverName != null) {
			depth = 4;
		} else if (nodeName != null) {
			depth = 3;
		}
		ConfigScope scope = profileHelper.createScope(0, cellName, nodeName, serverName, clusterName);
		List<ConfigObject> resourceList = profileHelper.getDocumentObjectList(scope,
				depth, "resources.xml");

		// Only JDBCProvider documents are searched, in document order. Within them the first
		// factory whose jndiName starts with the given jndiName is taken, so jdbc/WPS would also
		// match jdbc/WPSDB.
		for (int i = 0; resourceList != null && i < resourceList.size(); i++) {
			ConfigObject resources = resourceList.get(i);
			String typeName = resources.getTypeName();
			if (typeName.equals("JDBCProvider")) {
				Iterator<?> factories = resources.getObjectList("factories").iterator();
				while (factories.hasNext()) {
					ConfigObject factory = (ConfigObject) factories.next();
					String name = profileHelper.getStringAttribute(factory, "jndiName");
					if (name.startsWith(jndiName)) {
						ds = factory;
						break;
					}
				}
				// Break out of the for loop if the datasource was found
				if (ds != null) {
					break;
				}
			}
		}
		
		// Attempt to find datasource on nodelevel
		if (ds == null) {
			// A miss at server or cluster scope retries at node scope, and a miss at node scope
			// retries at cell scope.
			if (depth == 4 || depth == 2) {
				ds = getDataSourceObject(cellName, nodeName, null, null, jndiName);
			}
			
			if (depth == 3) {
				ds = getDataSourceObject(cellName, null, null, null, jndiName);
			}
		}
		
		// return null if datasource was not found
		if (ds == null) {
			// Logged at every level that ends without a match, so one failed lookup that starts at
			// server scope logs up to three warnings.
			MigrationLogger.logp(Level.WARNING, CLASSNAME, "getDataSourceObject", "Cannot find the datasource with JNDI name " + jndiName);
			return null;
		}

		return ds;

	}

	/*
	 * Retrieve the JDBCProvider that the given DataSource is using
	 */
	private static ConfigObject getJDBCProvider(String cellName, String nodeName,
			String serverName, String clusterName, String jndiName) throws MigrationException
	{
    	initialize();
		MigrationLogger.logp(Level.INFO, CLASSNAME, "getJDBCProvider", "cellname =" + cellName + " nodename " + nodeName + " servername " + serverName + " clusterName " + clusterName + "jndiName " + jndiName);
    	ConfigObject provider = null;
    
    	int depth = 0;
		if (nodeName == null && serverName == null && clusterName == null) {
			depth = 0;
		} else if (clusterName != null) {
			depth = 2;
		} else if (serverName != null) {
			depth = 4;
		} else if (nodeName != null) {
			depth = 3;
		}
		ConfigScope scope = profileHelper.createScope(0, cellName, nodeName, serverName, clusterName);
		List<ConfigObject> resourceList = profileHelper.getDocumentObjectList(scope,
				depth, "resources.xml");
		MigrationLogger.logp(Level.INFO, CLASSNAME, "getJDBCProvider", "resourceList " + resourceList);
    
    	// Runs the same search as getDataSourceObject but keeps the enclosing JDBCProvider instead
    	// of the matching factory, so for a given jndiName both methods settle on the same match.
    	for (int i = 0; resourceList != null && i < resourceList.size(); i++) 
    	{
    		ConfigObject resources = resourceList.get(i);
    		String typeName = resources.getTypeName();
    		if (typeName.equals("JDBCProvider")) 
    		{
    			Iterator<?> factories = resources.getObjectList("factories").iterator();
    			while (factories.hasNext())
    			{
    				ConfigObject factory = (ConfigObject) factories.next();
    				String name = profileHelper.getStringAttribute(factory, "jndiName");
    				if (name.startsWith(jndiName))
    				{
						provider = resources;
						// Break out of the factories loop
						break;
    				}
    			}
    			
    			// Break out of the for loop if the factories was found
    			if (provider != null) {
    				break;
    			}
	        }
		}
    	
		// Attempt to find mechanism on nodelevel
		if (provider == null) {
			if (depth == 4 || depth == 2) {
				provider = getJDBCProvider(cellName, nodeName, null, null, jndiName);
    		}
			
			if (depth == 3) {
				provider = getJDBCProvider(cellName, null, null, null, jndiName);
    		}
		}

    	if (provider == null) {
    		MigrationLogger.logp(Level.WARNING, CLASSNAME, "getJDBCProvider", "Cannot find JDBC Provider for jndi name " + jndiName);
    		return null;
    	}

    	return provider;
	}
		

	public static String getProviderType(String cellName, String nodeName,
			String serverName, String clusterName, String jndiName) throws MigrationException
	{
    	initialize();
    	String providerType = null;
		// The providerType attribute may be in the JDBCProvider 
		// or in the DataSource;
		// we check for the JDBCProvider first and if its not available
		// from there we check the DataSource
		ConfigObject jdbcProvider = getJDBCProvider(cellName, nodeName, serverName, clusterName, jndiName);
		providerType = profileHelper.getStringAttribute(jdbcProvider, "providerType");
		if (providerType == null) {
			ConfigObject ds = getDataSourceObject(cellName, nodeName, serverName, clusterName, jndiName);
			providerType = profileHelper.getStringAttribute(ds, "providerType");
		}
    	return providerType;
	}
        
	 
	/**
	 * The alias comes from the first data source whose JNDI name starts with jndiName, found
	 * through the same scope fallback.
	 */
	public static String getAuthDataAlias(String cellName, String nodeName,
			String serverName, String clusterName, String jndiName) throws MigrationException
	{
    	initialize();
    	ConfigObject ds = getDataSourceObject(cellName, nodeName, serverName, clusterName, jndiName);
    	return profileHelper.getStringAttribute(ds, "authDataAlias");
	}

	
	/**
	 * Returns {userId, password} for the alias, or two nulls if it is not found. An alias that the
	 * scope's security document does not define is looked up at node scope, then at cell scope.
	 */
	public static String[] getUserNameForAlias(String cellName, String nodeName,
			String serverName, String clusterName, String alias) throws MigrationException
	{
    	initialize();
    	String[] userPw = new String[2];
        
        ConfigObject security = null;
         
    	int depth = 0;
		if (nodeName == null && serverName == null && clusterName == null) {
			depth = 0;
		} else if (clusterName != null) {
			depth = 2;
		} else if (serverName != null) {
			depth = 4;
		} else if (nodeName != null) {
			depth = 3;
		}
		ConfigScope scope = profileHelper.createScope(0, cellName, nodeName, serverName, clusterName);
		List<ConfigObject> resourceList = profileHelper.getDocumentObjectList(scope,
				depth, "security.xml");
		
		if (resourceList != null && resourceList.size() > 0)
		{
			// Only the first security.xml document at this scope is searched, and the first entry
			// with an equal alias wins.
			List<ConfigObject> authList = resourceList.get(0).getObjectList("authDataEntries");
			for (int i = 0; i < authList.size(); i++) 
	        {
				ConfigObject resource = authList.get(i);
				String name =  profileHelper.getStringAttribute(resource, "alias");
				if (name.equals(alias)) 
				{
					security = resource;
					break;
				} 
				else 
				{
	                if (security != null) {
	                	break;
	                }
	            }
			}
			if (security != null)
			{
				userPw[0] = profileHelper.getStringAttribute(security, "userId"); 
				userPw[1] = profileHelper.getStringAttribute(security, "password");
				return userPw;
			}
		}
		
		// Attempt to find mechanism on nodelevel
		if (depth == 4 || depth == 2) {
			userPw = getUserNameForAlias(cellName, nodeName, null, null, alias);
		}
		
		if (depth == 3) {
			userPw = getUserNameForAlias(cellName, null, null, null, alias);
		}
        
        // At depth 0 neither retry runs, so a miss leaves userPw as the fresh array created at the
        // start.
        return userPw;
	}
	
    /* Input: Provider type
    * Output DBTYPE
    */
	public static DBTYPE getDBTypeForProviderType(String providerType) 
	{
		// Matching is case-insensitive and works by prefix, except that MS SQL may appear anywhere
		// in the string; any other provider type maps to DB2. For example, "Microsoft SQL Server
		// JDBC Driver" gives SQLServer.
		DBTYPE type = DBTYPE.DB2;
		providerType = providerType.toUpperCase();
		
		if (providerType.startsWith("DERBY"))
			type = DBTYPE.Derby;
		else if (providerType.startsWith("DB2"))
			type = DBTYPE.DB2;
		else if (providerType.startsWith("ORACLE"))
			type = DBTYPE.Oracle; 
		else if (providerType.startsWith("INFORMIX"))
			type = DBTYPE.Informix;
		else if (providerType.startsWith("MICROSOFT"))
			type = DBTYPE.SQLServer;
		else if (providerType.startsWith("DATADIRECT"))
			type = DBTYPE.SQLServer;
		else if (providerType.indexOf("MS SQL") != -1)
			type = DBTYPE.SQLServer;
		
		return type;
	}
	
	/* Input: Provider type
    * Output common database name: DB2, Oracle, Informix, etc.
    */
	private static String getDatabaseTypeForProviderType(String providerType)
	{
		// Must stay in step with getDBTypeForProviderType, because getDbTypeKey pairs the enum
		// value from that method with the display name from this one.
		String type = "DB2";
		providerType = providerType.toUpperCase();
		
		if (providerType.startsWith("DERBY"))
			type = "Derby";
		else if (providerType.startsWith("DB2"))
			type = "DB2";
		else if (providerType.startsWith("ORACLE"))
			type = "Oracle"; 
		else if (providerType.startsWith("INFORMIX"))
			type = "Informix";
		else if (providerType.startsWith("MICROSOFT"))
			type = "SQL Server";
		else if (providerType.startsWith("DATADIRECT"))
			type = "SQL Server";
		else if (providerType.indexOf("MS SQL") != -1)
			type = "SQL Server";
		
		return type;
	}
	
	/* Input: Provider type
    * Output DbTypeKey
    */
	public static DbTypeKey getDbTypeKey(String providerType) 
	{
		// For example, "Derby Network Server JDBC Provider" gives Derby with platform
		// networkServer, "DB2 UDB for iSeries" gives DB2 with iSeries, and an Oracle type gives
		// Oracle with an empty platform. The version is always empty.
		DBTYPE type = getDBTypeForProviderType(providerType);
		String name = getDatabaseTypeForProviderType(providerType);
		String platform = "";
		String version = "";
		
		providerType = providerType.toUpperCase();
		
		if (type == DBTYPE.Derby) 
	    {
			int index = providerType.indexOf("NETWORK");
			if (index != -1) {
				platform = "networkServer";
			} else {
				platform = "embedded";
			}
	   } 
	  else if (type == DBTYPE.DB2)
	   {
		  if (providerType.indexOf("ISERIES") != -1) 
		  {
			  platform = "iSeries";
		  } 
		  else 
		  {
			  platform = "distributed";
		  }
	  }
		MigrationLogger.logp(Level.INFO, "DatabaseUpgradeUtilities", "getDbTypeKey", "name " + name + " platform " + platform);
		return new DbTypeKey(name, platform, version);
	}
	
	
	/**
	 * This method builds the helper first; the three pass-through methods below do not, so they
	 * need an earlier call that built it.
	 */
	public static ConfigScope createScope(int depth, String cellName, String nodeName, String serverName, String clusterName) throws MigrationException
	{
		initialize();
		return profileHelper.createScope(depth, cellName, nodeName, serverName, clusterName);
	}

	public static ConfigObject getDocumentObjects(ConfigScope scope, int depth, String relativePath)
	{
		return profileHelper.getDocumentObjects(scope, depth, relativePath);
	}

	public static List<ConfigObject> getDocumentObjectList(ConfigScope scope, int depth, String relativePath)
	{
		return profileHelper.getDocumentObjectList(scope, depth, relativePath);
	}

	public static String getStringAttribute(ConfigObject obj, String attr)
	{
		return profileHelper.getStringAttribute(obj, attr);
	}
	
	 /**
	  * Sets both system properties and prints the database name of one data source. It then prints
	  * the databaseName, portNumber and serverName parsed from four Oracle URL forms: a connection
	  * descriptor, host:port:sid, //host:port/service and host:port/service.
	  */
	 public static void main (String[] args)
	 {
		 System.setProperty("sourceInstallRoot", "E:\\backup7510\\ProcCtr02\\websphere_backup");
		 System.setProperty("profileDir","E:\\soft\\BPM751\\profiles\\ProcCtr02");
		 try
		 {
			String databaseName =DatabaseUpgradeUtilities.getDatabaseName("localhostNode01Cell", null,null,null,"jdbc/WPSDB");
			System.out.println(databaseName);
		 } 
		 catch(Exception e)
		 {
			 e.printStackTrace();
		 }
		 String url = "jdbc:oracle:thin:@(DESCRIPTION =(ADDRESS = (PROTOCOL = TCP)(HOST = dbhost1.example)(PORT = 41521)) (CONNECT_DATA =(SERVER = DEDICATED)(SERVICE_NAME = BPEDB70)))";
		 Map<String, String> map = new HashMap<String, String>();
		 DatabaseUpgradeUtilities.parseURLProperties(map, url);
		 System.out.println(map.get("databaseName"));
		 System.out.println(map.get("portNumber"));
		 System.out.println(map.get("serverName"));

		 url =  "jdbc:oracle:thin:@localhost:1521:orcl";
		 map = new HashMap<String, String>();
		 DatabaseUpgradeUtilities.parseURLProperties(map, url);
		 System.out.println(map.get("databaseName"));
		 System.out.println(map.get("portNumber"));
		 System.out.println(map.get("serverName"));

		 
		 url = "jdbc:oracle:thin:@//localhost:1521/orcl";
		 map = new HashMap<String, String>();
		 DatabaseUpgradeUtilities.parseURLProperties(map, url);
		 System.out.println(map.get("databaseName"));
		 System.out.println(map.get("portNumber"));
		 System.out.println(map.get("serverName"));

		 url = "jdbc:oracle:thin:@dbhost2-scan.example:2483/serv_bpm_t";
		 map = new HashMap<String, String>();
		 DatabaseUpgradeUtilities.parseURLProperties(map, url);
		 System.out.println(map.get("databaseName"));
		 System.out.println(map.get("portNumber"));
		 System.out.println(map.get("serverName"));
	 }
}
