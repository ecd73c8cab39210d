/*
 * Wraps a registry profile together with a configuration service rooted at that profile's config
 * directory, and answers questions about it by reading cell, node, server index and security
 * documents. Static factories look profiles up in the registry under an install home, and one of
 * them returns every valid profile sorted by node type. Most instance queries first resolve the
 * single cell directory and then the local node, caching both, so that node type, deployment
 * manager endpoint and security lookups build on them. Cached values are only filled while null
 * and are never cleared, so an instance keeps the configuration as it first read it.
 */
package com.ibm.wbicore.migration.common;

import com.ibm.ws.runtime.service.VariableMap;
import com.ibm.ws.runtime.service.VariableMapFactory;
import com.ibm.wsspi.profile.WSProfile;
import com.ibm.wsspi.profile.WSProfileException;
import com.ibm.wsspi.profile.WSProfileTemplate;
import com.ibm.wsspi.profile.registry.Profile;
import com.ibm.wsspi.runtime.config.ConfigObject;
import com.ibm.wsspi.runtime.config.ConfigScope;
import com.ibm.wsspi.runtime.config.ConfigService;
import com.ibm.wsspi.runtime.config.ConfigServiceFactory;
import com.ibm.wsspi.runtime.variable.UndefinedVariableException;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProfileHelper
{
  public final static String COPYRIGHT   = "\ufffd Copyright IBM Corporation 2009.";

  /**
   * Server type values are matched against the serverType attribute of serverindex.xml entries by
   * findManager and findServer.
   */
  public final static String SERVER_TYPE_DEPLOYMENT_MANAGER = "DEPLOYMENT_MANAGER";
  public final static String SERVER_TYPE_ADMIN_AGENT = "ADMIN_AGENT";
  public final static String SERVER_TYPE_JOB_MANAGER = "JOB_MANAGER";
  public final static String SERVER_TYPE_APPLICATION_SERVER = "APPLICATION_SERVER";
  
  /**
   * Orders helpers by the position of their node type in a comma-separated list, so that sorting
   * groups profiles by kind.
   */
  private static class ProfileComparator implements Comparator<ProfileHelper>
  {
    public final static String COPYRIGHT   = "\ufffd Copyright IBM Corporation 2009.";

    private final String[] _order;
    
    public ProfileComparator( String order )
    {
      // Entries are not trimmed, so an order string must hold exact node type values, for example
      // "dmgr" and not " dmgr".
      _order = order.split( "," );
    }
    
    @Override
    public int compare(ProfileHelper ph1, ProfileHelper ph2)
    {
      // Each comparison may trigger getNodeType, which reads configuration files the first time
      // for each helper and throws IllegalStateException when the type cannot be determined.
      String type1 = ph1.getNodeType();
      String type2 = ph2.getNodeType();
      
      // Positions are small non-negative indexes, so the subtraction cannot overflow; with
      // DEFAULT_ORDER, unmanaged (0) against managed (4) gives -4 and unmanaged sorts first.
      return sortOrderOf(type1) - sortOrderOf( type2 );
    }
    
    private int sortOrderOf( String name )
    {
      for ( int i=0; i<_order.length; i++ )
      {
        if ( _order[i].equals( name ) )
        {
          return i;
        }
      }
      
      // A type missing from the list gets a position one past the last entry, so unlisted types
      // sort after all listed ones.
      return _order.length;
    }
  }
  
  public final static String NODE_TYPE_UNMANAGED = "unmanaged";
  public final static String NODE_TYPE_DEPLOYMENT_MANAGER = "dmgr";
  /**
   * The admin agent and job manager node types reuse the server type strings, while unmanaged,
   * dmgr and managed have their own values.
   */
  public final static String NODE_TYPE_ADMIN_AGENT = ProfileHelper.SERVER_TYPE_ADMIN_AGENT;
  public final static String NODE_TYPE_JOB_MANAGER = ProfileHelper.SERVER_TYPE_JOB_MANAGER;
  public final static String NODE_TYPE_MANAGED = "managed";
 
  public final static String CELL_TYPE_STANDALONE = "STANDALONE";
  public final static String CELL_TYPE_DISTRIBUTED = "DISTRIBUTED";
  /**
   * Yields "unmanaged,ADMIN_AGENT,dmgr,JOB_MANAGER,managed", which ranks these node types 0 to 4
   * in that order.
   */
  public final static String DEFAULT_ORDER =  NODE_TYPE_UNMANAGED+","+
                                              NODE_TYPE_ADMIN_AGENT+","+
                                              NODE_TYPE_DEPLOYMENT_MANAGER+","+
                                              NODE_TYPE_JOB_MANAGER+","+
                                              NODE_TYPE_MANAGED;
  
  /**
   * Reads documents beneath the profile's config directory; it is null when the helper was built
   * from a null profile.
   */
  private final ConfigService _configService;
  private final Profile       _profile;
  
  /**
   * Lazily filled caches: _celldir and _cell by getLocalCellScopeName, _node by getLocalNode,
   * _dmgr by getDeploymentManager, _security by getSecurity and _nodeType by getNodeType.
   */
  private ConfigObject _cell;
  private ConfigObject _node;
  private ConfigObject _dmgr;
  private ConfigObject _security;
  private String       _celldir;
  private String       _nodeType;

  private final static Logger    logger    = Logger.getLogger( ProfileHelper.class.getName() );
  private final static String    CLASSNAME = "ProfileHelper";
  
  /**
   * Logs a registry lookup failure at FINE and rethrows it unchanged, so callers still see the
   * WSProfileException.
   */
  private static File getProfileRegistry( String wasHome ) throws WSProfileException
  {
    try
    {
      return WSProfile.getRegistryFile(wasHome);
    }
    catch(WSProfileException xcpt)
    {
      logger.logp( Level.FINE, CLASSNAME, "getProfileRegistry", "Error reading profile registry for '"+wasHome+"'.", xcpt );
      
      throw xcpt;
    }
  }
  
  /**
   * Returns null when either the registry file or the profile directory is absent; otherwise the
   * profile name is resolved from the directory and then looked up by that name.
   */
  private static Profile getWSProfileByLocation( String wasHome, String profileRoot ) throws Exception
  {
    File profileRegistry = getProfileRegistry( wasHome );
    File profileDirFile = new File(profileRoot);
    
    if(!profileRegistry.exists() || !profileDirFile.exists())
      return null;

    String profileName = WSProfile.getProfileName( profileDirFile, profileRegistry );
    return WSProfile.getProfile( profileName, profileRegistry );
  }
  
  public static ProfileHelper getProfile(String wasHome, String profileName) throws Exception 
  {
    File profileRegistry = getProfileRegistry( wasHome );
    
    // When the registry file is missing, the helper is built with a null profile, which it
    // reports as not valid.
    return new ProfileHelper( !profileRegistry.exists() ? null : WSProfile.getProfile( profileName, profileRegistry ) );
  }
  
  /**
   * A location that does not resolve produces a helper around a null profile, which isValid
   * reports as false.
   */
  public static ProfileHelper getProfileByLocation( String wasHome, String profileRoot ) throws Exception
  {
    return new ProfileHelper( getWSProfileByLocation( wasHome, profileRoot) );
  }
  
  /**
   * Returns a helper around the registry's default profile, or around null when the registry file
   * does not exist.
   */
  static ProfileHelper getDefaultProfile( String wasHome ) throws Exception
  {
    File profileRegistry = getProfileRegistry( wasHome );
    
    return new ProfileHelper( !profileRegistry.exists() ? null : WSProfile.getDefaultProfile( profileRegistry ) );
  }
  
  /**
   * A missing registry yields an empty array rather than an exception; read errors are logged and
   * rethrown.
   */
  static ProfileHelper[] getProfiles( String wasHome, String order ) throws Exception
  {
    Iterator<?> profiles =               null;
    List<ProfileHelper> helpers = new ArrayList<ProfileHelper>();
    try
    {
      File profileRegistry = getProfileRegistry( wasHome );
      
      if(!profileRegistry.exists())
      {
        logger.logp( Level.FINE, CLASSNAME, "getProfiles", "Profile registry '"+profileRegistry+"' does not exist, skipping.");
        
        return new ProfileHelper[0];
      }

      logger.logp( Level.FINE, CLASSNAME, "getProfiles", "Reading profile registry + "+profileRegistry+"." );
      profiles = WSProfile.getProfileList( profileRegistry ).iterator();
    }
    catch(Exception xcpt)
    {
      logger.logp( Level.FINE, CLASSNAME, "getProfiles", "Error reading profile registry", xcpt );
      
      throw xcpt;
    }
    
    while ( profiles.hasNext() )
    {
      Profile profile = (Profile)profiles.next();      
      
      // Only valid profiles are wrapped, so invalid registry entries never reach the sort below.
      if ( !profile.isProfileValid() )
      {
        logger.logp( Level.FINE, CLASSNAME, "getProfiles", "Skipping invalid profile '"+profile.getName()+"'" );
        
        continue;
      }
      
      helpers.add( new ProfileHelper( profile ) );
    }
    
    ProfileHelper[] rc = helpers.toArray( new ProfileHelper[helpers.size()] );
    
    // Sorting calls getNodeType on every helper, so it reads each profile's cell and node
    // configuration and fails if any type cannot be determined.
    Arrays.sort( rc, new ProfileComparator( order ) );
    
    return rc;
  }
  
  public ProfileHelper( Profile profile ) 
  {
    _profile       = profile;
 
    // The service is created with no cell, node or server scope; scopes are narrowed per lookup
    // through createScope.
    _configService = profile == null ? null : ConfigServiceFactory.createConfigService( new File(profile.getPath(), "config").getAbsolutePath(), null, null, null );
    logger.logp( Level.FINE, CLASSNAME, "ProfileHelper", getName() +" configURI = "+(_configService == null ? null : _configService.getPath())+"." );
  }
  
  /**
   * Create ProfileHelper for the profile whose root is the parent folder of the given config location.
   * 
   * @param wasHome
   * @param configURI
   * @throws Exception
   */
  public ProfileHelper( String wasHome, String configURI ) throws Exception
  {
    // The parent of the config location is taken as the profile root, for example a location
    // ending in "/profiles/p1/config" gives the root "/profiles/p1" in canonical form.
    this( getWSProfileByLocation( wasHome, new File( configURI ).getParentFile().getCanonicalPath() ) );
    
    // Construction is rejected when the registry reports the located profile as not valid.
    if ( !_profile.isProfileValid() )
    {
      throw new IOException( "Profile at '"+configURI+"' is not valid." );
    }
  }
  
  public boolean isValid()
  {
    return _profile == null ? false : _profile.isProfileValid();
  }
  
  public String getName()
  {
    return _profile == null ? null : _profile.getName();
  }
  
  public File getPath()
  {
    return _profile == null ? null : _profile.getPath();
  }
  
  public String[] getTemplates()
  {
    // Returns the base profile template followed by the augmentation templates
    // used to create the profile

    if(_profile == null)
      return null;
    
    List<WSProfileTemplate> augmentors = _profile.getAugmentationTemplatesRelaxed();
    // One slot is reserved for the base template, so two augmentation templates give an array of
    // length three.
    String[] names = new String[(augmentors == null ? 0 : augmentors.size()) + 1];
    names[0] = _profile.getWSProfileTemplateRelaxed().getProfileTemplatePath().getPath();
    for(int i = 0; (augmentors != null) && (i < augmentors.size()); i++)
      names[i + 1] = (augmentors.get(i)).getProfileTemplatePath().getPath();
    return names;
  }
  
  /**
   * Returns only the augmentation template paths, in registry order; the list is empty when there
   * are none.
   */
  public List getBPMTemplates()
  {
    if(_profile == null)
      return null;

    List<WSProfileTemplate> augmentors = _profile.getAugmentationTemplatesRelaxed();
    List list = new ArrayList();
    for(int i = 0; (augmentors != null) && (i < augmentors.size()); i++)
    {
      list.add((augmentors.get(i)).getProfileTemplatePath().getPath());
    }

    return list;
  }

  /**
   * Scopes a new service to the local cell directory and node name, which forces cell and local
   * node discovery if they have not run yet.
   */
  public ConfigService getNodeConfigService()
  {
    return ConfigServiceFactory.createConfigService( _configService.getPath(), getLocalCellScopeName() , getLocalNode( "name" ), null );
  }
  
  /**
   * Check if the profile represents a managed node.
   * 
   * @return true if the profile represents a managed node
   */
  public boolean needsConnection() 
  { 
    String nodeType = getNodeType();
    
    // Reference comparison works here because getNodeType only stores the NODE_TYPE constants, and
    // the "dmgr" literal it assigns is the same interned string as NODE_TYPE_DEPLOYMENT_MANAGER.
    if ( nodeType == NODE_TYPE_UNMANAGED )
    { // Standalone
      logger.logp( Level.FINE, CLASSNAME, "needsConnection", getLocalCell("name") + "@" + _profile.getName() + " is a standalone cell, no connection needed." );
      
      return false;
    } 
    
    String nodeName = getLocalNode("name");
    // Admin agent, deployment manager and job manager nodes all fall into this branch, so only a
    // managed node needs a connection.
    if ( nodeType != NODE_TYPE_MANAGED )
    {
      logger.logp( Level.FINE, CLASSNAME, "needsConnection", nodeName + "@" + _profile.getName() + " is a " + nodeType+" node, no connection needed." );
      
      return false;
    }
    
    logger.logp( Level.FINE, CLASSNAME, "needsConnection", nodeName + "@" + _profile.getName() + " is a managed node, connection needed." );
    
    return true;
  }
  
  public String getConntype() throws Exception
  {
    // The endpoint belongs to the deployment manager entry found anywhere in the cell; "NONE" is
    // returned when there is no such entry or it has no SOAP or RMI connector.
    ConfigObject endpoint = getEndPoint( getDeploymentManager() );
    
    if(endpoint == null)
      return "NONE";
    
    // Parse the end point name to get the connector type.
     // Connector end point names are of the form:
     //  <conntype>_CONNECTOR_ADDRESS 
     //  eg RMI_CONNECTOR_ADDRESS
     //     SOAP_CONNECTOR_ADDRESS
     
    String name  = getStringAttribute(endpoint, "endPointName");  
    // The prefix before the first underscore is the connector type, so "SOAP_CONNECTOR_ADDRESS"
    // gives "SOAP".
    return name.substring(0, name.indexOf('_'));
  }
    
  public String getHost()
  {
    ConfigObject endpoint = getEndPoint( getDeploymentManager() );
    return endpoint == null ? null : getStringAttribute( endpoint.getObject("endPoint"), "host" );
  }
  
  public String getPort()
  {
    ConfigObject endpoint = getEndPoint( getDeploymentManager() );
    // A port attribute that is not set reads as 0, which is returned as the string "0".
    return endpoint == null ? null : Integer.toString( endpoint.getObject("endPoint").getInt( "port", 0 ) );
  }
  
  /**
   * Reads security.xml at cell scope through getSecurity; the attribute defaults to false when it
   * is not set.
   */
  public boolean isSecurityEnabled() throws Exception
  {
    return getSecurity().getBoolean("enabled", false);
  }

  public String getPrimaryAdminUser() throws Exception
  {
    // Each credential getter below is gated on security being enabled and otherwise returns null
    // or false without reading the user registry.
    if(!isSecurityEnabled())
      return null;
    
    return getStringAttribute( getSecurity().getObject("activeUserRegistry"), "primaryAdminId");
  }

  public boolean useURServerUser() throws Exception
  {
    if(!isSecurityEnabled())
      return false;
    
    return getSecurity().getObject("activeUserRegistry").getBoolean("useRegistryServerId", false);
  }
  
  public String getServerUser() throws Exception
  {
    if(!isSecurityEnabled())
      return null;
    
    return getStringAttribute( getSecurity().getObject("activeUserRegistry"), "serverId");
  }

  public String getServerPassword() throws Exception
  {
    if(!isSecurityEnabled())
      return null;

    return getStringAttribute( getSecurity().getObject("activeUserRegistry"), "serverPassword");
  }
  
  /**
   * Requires this helper to be a deployment manager and throws IllegalStateException otherwise;
   * another profile counts as managed by it only when it is a managed node whose deployment
   * manager endpoint matches this one.
   */
  public boolean manages( ProfileHelper profile ) // only valid for deployment manager profiles!
  {
    if ( getNodeType() != NODE_TYPE_DEPLOYMENT_MANAGER )
    {
      throw new IllegalStateException( "Profile "+_profile.getName()+" is not a dmgr node" );
    }
    
    if ( profile == null )
    {
      return false;
    }
    
    if ( profile.getNodeType() != NODE_TYPE_MANAGED )
    {
      return false;
    }
    
    // Both sides resolve the endpoint through getDeploymentManager in their own cell, so the host
    // and port strings compared are each profile's view of its deployment manager connector.
    if ( !getHost().equals( profile.getHost() ) )
    {
      return false;
    }
    
    if ( !getPort().equals( profile.getPort() ) )
    {
      return false;
    }
    
    return true;
  }
  
  /**
   * Read once from the cell-level security.xml; if that file is missing the cache stays null and
   * the read is attempted again on the next call.
   */
  private ConfigObject getSecurity() throws Exception
  {
    if ( _security == null )
    {
      ConfigScope scope = createScope( 0, getLocalCellScopeName(), null, null, null );
          
      _security = getDocumentObjects( scope, 0, "security.xml" );
    }
    return _security;
  }
  
  public String getNodeName()
  {
    return getLocalNode( "name" );
  }
  
  // Create a ProfileHelper around an existing profile whose configuration
  // is located beneath the given profile root.
  //
  public ProfileHelper( String profileRoot, Profile oldProfile ) 
  {
    // Configuration is read from the given root rather than from the profile's own path, while
    // name and templates still come from the passed profile; _nodeType and the other caches start
    // empty.
    _profile       = oldProfile;
    _configService = ConfigServiceFactory.createConfigService( new File(profileRoot, "config").getAbsolutePath(), null, null, null );
  }
  
  /**
   * Returns the server name from cell->node->server->serverName
   * 
   * @return the name of the server, or null if none was found
   */
  public String getServerName() 
  {
    String nodeName = getLocalNode("name");
    
    ConfigObject entry      = null;
    String       serverName = null;
    // Looks only in the local node's serverindex.xml, taking the first application server,
    // deployment manager or admin agent entry.
    entry = findServer( getLocalCellScopeName(), nodeName );
    if ( entry != null )
    {
      serverName = getStringAttribute( entry, "serverName" );
    }
        
    return serverName; 
  }

  public String getNodeType()
  {
    // Computed once and cached; the result is always one of the NODE_TYPE constants, or an
    // IllegalStateException is thrown.
    if ( _nodeType == null )
    {      
      String nodeName = getLocalNode( "name" );
      
      ConfigObject entry      = null;
      // Passing null as server type makes findManager return the first admin agent, deployment
      // manager or job manager entry on the local node.
      entry = findManager( getLocalCellScopeName(), nodeName, null );
      if ( entry != null )
      { // Node hosts a manager server
        String        serverType = getStringAttribute( entry, "serverType" );
    
        logger.logp( Level.FINE, CLASSNAME, "getNodeType", "Found a(n) "+serverType+" in "+_profile.getName()+"." );
        
        if ( SERVER_TYPE_ADMIN_AGENT.equals( serverType ) )
        {    
          _nodeType = NODE_TYPE_ADMIN_AGENT;
        }
        else if ( SERVER_TYPE_DEPLOYMENT_MANAGER.equals( serverType ) )
        {
          _nodeType = "dmgr";
        }
        else if ( SERVER_TYPE_JOB_MANAGER.equals( serverType ) )
        {
          _nodeType = NODE_TYPE_JOB_MANAGER;
        }
        else
        {
          throw new IllegalStateException( "serverType="+serverType );
        }
      } 
      else
      { // Decide by cell type
        // With no manager on the node, the cell type decides: a standalone cell means an unmanaged
        // node and a distributed cell means a managed node.
        String cellType = getLocalCell( "cellType" );

        logger.logp( Level.FINE, CLASSNAME, "getNodeType", "Cell type of "+_profile.getName()+" is "+cellType+"." );
        
        if ( CELL_TYPE_STANDALONE.equals( cellType ) )
        { 
          _nodeType = NODE_TYPE_UNMANAGED;
        }
        else if ( CELL_TYPE_DISTRIBUTED.equals( cellType ) )    
        {
          _nodeType = NODE_TYPE_MANAGED;
        }
        else
        {
          logger.logp( Level.FINE, CLASSNAME, "getNodeType", "Error: Unrecognized cell type for "+_profile.getName()+": "+cellType+"." );
          throw new IllegalStateException( "cellType="+cellType );
        }
      }
      
      logger.logp( Level.FINE, CLASSNAME, "getNodeType", "Node type of "+_profile.getName()+" is "+_nodeType+"." );
    }
    
    return _nodeType; 
  }
  
  /**
   * Finds the profile's own node by narrowing the cell's nodes through up to three checks and
   * caches it; every later call only reads an attribute from the cached node.
   */
  public String getLocalNode( String attr )
  {
    if ( _node == null )
    { // We can't just look for a single node;
      // we need to perform a few more checks and validate that the node is really ours.
      
      logger.logp( Level.FINE, CLASSNAME, "getLocalNode", "Searching for local node "+_configService.getPath() );
      // Depth 3 is the node level of the scope, so listing it returns the node directory names
      // under the cell.
      ConfigScope nodeScope = createScope( 3, getLocalCellScopeName(), null, null, null );
      
      String[] nodeNames = nodeScope.list( null );
      Map<String,ConfigObject> nodes = new HashMap<String,ConfigObject>();
      for ( int i=0; nodeNames != null && i<nodeNames.length; i++ )
      {
        nodeScope.set( 3, nodeNames[i] );
        // Only node directories that contain node.xml become candidates.
        ConfigObject node = getDocumentObjects( nodeScope, 3, "node.xml" );
        if ( node != null )
        {
          nodes.put( nodeNames[i], node );
          logger.logp( Level.FINE, CLASSNAME, "getLocalNode", "Found candidate node "+nodeNames[i]+"." );
        }
      }
      
      Set<Map.Entry<String,ConfigObject>> nodeSet = nodes.entrySet();

      // The map's entry set is a live view, so removing entries through its iterators below drops
      // candidates from the map itself.
      if ( nodeSet.size() == 1 )
      {
        Iterator<Map.Entry<String,ConfigObject>> nodeEntries = nodeSet.iterator();
        _node = nodeEntries.next().getValue();
      }

      if ( _node == null )
      { // Multiple candidate nodes. Try checking the USER_INSTALL_ROOT.
        // Second check: keep only nodes whose USER_INSTALL_ROOT variable points at this profile's
        // directory.
        File localUserRoot = _profile.getPath();
        
        // try to see if this is the bin folder first before checking the user root.
        String was_install_root = System.getProperty("was.install.root");
        String filePath = localUserRoot.getPath();
        // If the profile path lies under the install root's bin folder, the path is cut to the
        // part after that prefix, for example install root "/opt/x" and path
        // "/opt/x/bin/profiles/p1" give "profiles/p1"; if the property is unset the prefix
        // compared is the text "null" followed by the separator and "bin".
        if (filePath.startsWith(was_install_root + File.separator + "bin"))
        {
          localUserRoot = new File(filePath.substring((was_install_root + File.separator + "bin").length() + 1));
        }

        logger.log(Level.FINE, "Local user root is " + localUserRoot);
        
        Iterator<Map.Entry<String,ConfigObject>> nodeEntries = nodeSet.iterator();
        
        // The loop stops early when a variable cannot be expanded; candidates not yet visited then
        // stay in the set unfiltered.
        while ( localUserRoot != null && nodeEntries.hasNext() ) // we will break out of here from the inside.
        {
          String nodeName = nodeEntries.next().getKey();
          nodeScope.set( 3, nodeName ); // variables.xml is in the node scope.
          
          File variablesXML = new File( nodeScope.getAbsolutePath( "variables.xml") );
          
          // A node without variables.xml cannot define USER_INSTALL_ROOT, so it is dropped here
          // before any variable lookup.
          if ( !variablesXML.exists() )
          {
            nodeEntries.remove();
            
            logger.logp( Level.FINE, CLASSNAME, "getLocalNode", "Excluded unmanaged node "+nodeName+" ("+variablesXML+" doesn't exist)." );
            
            continue;
          }
          
          File userRoot = null;
          try
          {
            // A separate service scoped to this candidate node is needed so that variable
            // expansion resolves the node's own variables.
            ConfigService configService = ConfigServiceFactory.createConfigService( _configService.getPath(), getLocalCellScopeName(), nodeName, "", "" );
            VariableMap vmap = VariableMapFactory.createVariableMap( configService );
            vmap.refresh();
            String userRootString = vmap.expand( "${USER_INSTALL_ROOT}" );
            userRoot = new File( userRootString );
            logger.logp( Level.FINE, CLASSNAME, "getLocalNode", "USER_INSTALL_ROOT of "+nodeName+" is "+userRootString+" "+userRoot.getPath()+"." );
          }
          catch ( UndefinedVariableException xcpt )
          {
            logger.logp( Level.FINE, CLASSNAME, "getLocalNode", "Error getting USER_INSTALL_ROOT for "+nodeName+": ", xcpt );
            break;
          }
          finally
          {
            try
            {
              // Runs after both the success path and the catch-and-break path; on the catch path
              // userRoot is still null and the candidate is left as it is.
              if ( userRoot != null && !localUserRoot.getCanonicalFile().equals( userRoot.getCanonicalFile() ) )
              {
                nodeEntries.remove();
                
                logger.logp( Level.FINE, CLASSNAME, "getLocalNode", "Excluded candidate node "+nodeName+" (userRoot = "+userRoot+")."  );
              }
            }
            catch ( IOException e )
            {
              // A failure to canonicalise a path is only printed, and the candidate stays in the
              // set.
              e.printStackTrace();
            }
          }
        }
        
        // The node is taken only if exactly one candidate remains; zero or several fall through to
        // the host check.
        if ( nodeSet.size() == 1 )
        { // Second attempt.
          Iterator<Map.Entry<String,ConfigObject>> singleEntries = nodeSet.iterator();
          _node = singleEntries.next().getValue();
        }
      }

      if ( _node == null )
      { // Multiple candidates (or none).
        //
        // Try checking the serverindex.xml. Read the serverindex.xml for each node and see if we can match it with the machines's hostname
        InetAddress[] localAddresses = null;
        // Third check: keep only nodes whose serverindex.xml host name resolves to one of this
        // machine's addresses.
        try 
        {
          // If the local host cannot be resolved, localAddresses stays null and the host check
          // loop is skipped entirely.
          localAddresses = InetAddress.getAllByName( InetAddress.getLocalHost().getCanonicalHostName() );
          for ( int i=0; localAddresses != null && i<localAddresses.length; i++ )
          {
            logger.logp( Level.FINE, CLASSNAME, "getLocalNode", "Local internet address (#"+(i+1)+" of "+localAddresses.length+") is "+localAddresses[i]+"." );
          }
        } 
        catch (UnknownHostException xcpt) 
        {
          logger.logp( Level.FINE, CLASSNAME, "getLocalNode", "Error getting internet address for local host: ", xcpt );
        }
          
        Iterator<Map.Entry<String,ConfigObject>> nodeEntries = nodeSet.iterator();
        while ( localAddresses != null && nodeEntries.hasNext() )
        {
          String nodeName = nodeEntries.next().getKey();
          nodeScope.set( 3, nodeName );
          
          ConfigObject serverIndex = getDocumentObjects( nodeScope, 3, "serverindex.xml" );
          
          String       hostName = getStringAttribute( serverIndex, "hostName" );
          
          try
          {
            InetAddress address   = InetAddress.getByName( hostName );
            logger.logp( Level.FINE, CLASSNAME, "getLocalNode", "Internet address for "+nodeName+" is "+address+"." );
            
            int i;
            // A candidate is removed only after its address has been compared with the last local
            // address without a match; a match at any index stops the loop and keeps the node.
            for ( i=0; i<localAddresses.length; i++ )
            {
              if ( localAddresses[i].equals( address ) )
              {
                logger.logp( Level.FINE, CLASSNAME, "getLocalNode", "Matched candidate node "+nodeName+"." );
                break;
              }
              else if ( i+1 == localAddresses.length )
              {
                nodeEntries.remove();
                logger.logp( Level.FINE, CLASSNAME, "getLocalNode", "Excluded candidate node "+nodeName+"." );
              }
            }
          }
          catch ( UnknownHostException xcpt )
          {
            logger.logp( Level.FINE, CLASSNAME, "getLocalNode", "Error getting internet address for "+hostName+": ", xcpt );
          }
        }
        
        if ( nodeSet.size() == 1 )
        { // Third attempt.
          Iterator<Map.Entry<String,ConfigObject>> singleEntries = nodeSet.iterator();
          _node = singleEntries.next().getValue();
        }
      }
      
      // Reached when the candidate count is not exactly one after all checks, including when the
      // cell has no node with node.xml at all.
      if ( _node == null )
      { // Give up.
        throw new IllegalStateException( "Local node in "+getLocalCell( "name" )+"@"+_profile.getName()+" not found ("+nodeSet.size()+" candidate nodes)." );
      }
      
      logger.logp( Level.FINE, CLASSNAME, "getLocalNode", "Local node found "+getStringAttribute( _node, "name" ) + " for "+_configService.getPath() );
    }
    
    return getStringAttribute( _node, attr );
  }

  /**
   * Scans every node of the cell for a deployment manager server entry and caches the first one
   * found; when none exists the result stays null and the scan is repeated on each call.
   */
  private ConfigObject getDeploymentManager()
  {
    if ( _dmgr == null )
    {
      ConfigScope scope = createScope( 3, getLocalCellScopeName(), null, null, null );
      String[]    nodeNames = scope.list( null );
      
      logger.logp( Level.FINE, CLASSNAME, "getDeploymentManager", "Searching for deployment manager of "+_profile.getName()+"." );
      
      for ( int i=0; nodeNames != null && i<nodeNames.length; i++ )
      {
        _dmgr = findManager( getLocalCellScopeName(), nodeNames[i], SERVER_TYPE_DEPLOYMENT_MANAGER );
        if ( _dmgr != null )
        {
          logger.logp( Level.FINE, CLASSNAME, "getDeploymentManager", "Deployment manager node of "+_profile.getName()+": "+nodeNames[i]+"." );
          break;
        }
      }
    }
    
    return _dmgr;
  }

  /**
   * Returns the first entry in the node's serverindex.xml that has the requested server type, or,
   * when serverType is null, the first entry of any manager type.
   */
  private ConfigObject findManager( String cellScopeName, String nodeName, String serverType )
  {
    ConfigScope  scope = createScope( 3, cellScopeName, nodeName, null, null );

    ConfigObject serverIndex = getDocumentObjects( scope, 3, "serverindex.xml" );

    for ( Iterator<?> entries = serverIndex.getObjectList( "serverEntries" ).iterator(); entries.hasNext(); )
    {
      ConfigObject entry = (ConfigObject)entries.next();
      
      String type = getStringAttribute( entry, "serverType" );
      // With a null serverType this equality never holds, so control passes to the manager type
      // check below.
      if ( type.equals( serverType ) )
      {
        return entry;
      }
      else if ( serverType == null )
      {
        if (    SERVER_TYPE_ADMIN_AGENT.equals( type )
             || SERVER_TYPE_DEPLOYMENT_MANAGER.equals( type )
             || SERVER_TYPE_JOB_MANAGER.equals( type ) )
        {
          return entry;
        }
      }
    }
    
    return null;
  }
  
  /**
   * Unlike findManager, a job manager entry does not match here, while an application server entry
   * does.
   */
  private ConfigObject findServer( String cellScopeName, String nodeName )
  {
    ConfigScope  scope = createScope( 3, cellScopeName, nodeName, null, null );

    ConfigObject serverIndex = getDocumentObjects( scope, 3, "serverindex.xml" );

    for ( Iterator<?> entries = serverIndex.getObjectList( "serverEntries" ).iterator(); entries.hasNext(); )
    {
      ConfigObject entry = (ConfigObject)entries.next();
      
      String type = getStringAttribute( entry, "serverType" );
      if (    type.equals( SERVER_TYPE_APPLICATION_SERVER )
           || type.equals( SERVER_TYPE_DEPLOYMENT_MANAGER )
           || type.equals( SERVER_TYPE_ADMIN_AGENT) )
      {
        return entry;
      }
    }
    
    return null;
  }
    
  /**
   * Returns the SOAP connector endpoint of a server entry, otherwise the first RMI connector
   * endpoint, otherwise null.
   */
  private ConfigObject getEndPoint( ConfigObject entry )
  {
    if ( entry == null )
    {
      return null;
    }
    
    // "SOAP_CONNECTOR_ADDRESS" is preferred; "RMI_CONNECTOR_ADDRESS" is used if no SOAP connector is found.
    
    ConfigObject rc = null;
  
    for ( Iterator<?> endpoints = entry.getObjectList( "specialEndpoints" ).iterator(); endpoints.hasNext(); )
    {
      ConfigObject endpoint = (ConfigObject)endpoints.next();
      
      // A SOAP endpoint overrides an RMI endpoint chosen earlier; once a SOAP endpoint is set,
      // later RMI endpoints no longer replace it.
      if ( "SOAP_CONNECTOR_ADDRESS".equals( getStringAttribute( endpoint, "endPointName" ) ) )
      {
        rc = endpoint;
      }
      
      if ( rc == null )
      {
        if ( "RMI_CONNECTOR_ADDRESS".equals( (getStringAttribute( endpoint, "endPointName" ) ) ) )
        {
          rc = endpoint;
        }   
      }
    }
    
    return rc;
  }
   
  /**
   * Resolves the cell directory under the config root, reads its cell.xml and caches both; the
   * directory name, not the cell name attribute, is returned.
   */
  public String getLocalCellScopeName()
  {
    if ( _cell == null )
    {
      ConfigScope scope = createScope( 0, null, null, null, null );
  
      String[]    cellNames = scope.list( null );
      // Exactly one cell directory is required; zero or several raise IllegalStateException.
      if ( cellNames.length != 1 )
      {
        throw new IllegalStateException( "Unique cell in "+_configService.getPath()+" not found ("+cellNames.length+" cells)." );
      }
      _celldir = cellNames[0];
      
  
      scope.set( 0, _celldir );
  
      _cell = getDocumentObjects( scope, 0, "cell.xml" );
  
      logger.logp( Level.FINE, CLASSNAME, "getLocalCellScopeName", "Cell name is "+getStringAttribute( _cell, "name" )+", cell directory is "+_celldir+"." );
    }
    
    return _celldir; 
  }
  
  /**
   * Triggers cell discovery when needed, then returns the named attribute of cell.xml, or null
   * when it is not set.
   */
  public String getLocalCell( String attr )
  {
    if ( _cell == null )
    {
      getLocalCellScopeName();
    }
    
    return getStringAttribute( _cell, attr );
  }
  
  /**
   * Scope levels used here are 0 for cell, 2 for cluster, 3 for node and 4 for server; null
   * arguments leave that level unset.
   */
  public ConfigScope createScope( int depth, String cellScopeName, String nodeName, String serverName, String clusterName )
  {
      ConfigScope scope = _configService.createScope( depth );
      
      if ( cellScopeName != null )
      {
        scope.set( 0, cellScopeName ); // cell
      }
      
      if ( nodeName != null )
      {
        scope.set( 3, nodeName ); // node
      }
      
      if ( serverName != null )
      {
        scope.set( 4, serverName ); // server
      }
      
      if ( clusterName != null )
      {
        scope.set( 2, clusterName ); // cluster
      }
      
      return scope;
  }
  
  public ConfigObject getDocumentObjects( ConfigScope scope, int depth, String relativePath )
  {
    // The depth is set before the path is built, so the same scope object can be reused at
    // different levels, as getLocalNode does.
    scope.setDepth( depth );
    File file = new File( scope.getAbsolutePath( relativePath ) );
    // A missing file is not an error: the result is then null and callers treat the document as
    // absent.
    if ( file.exists() )
    {
      logger.logp( Level.FINE, CLASSNAME, "getDocumentObjects", "About to read "+file+"." );
      
      try
      {
        List<?> objects = _configService.getDocumentObjects( scope, relativePath );

        if ( objects == null )
        {
          return null;
        }
        
        // Only the first object of the document is returned, which for these files is its root
        // object.
        return (ConfigObject)objects.get( 0 );
      }
      catch ( Exception xcpt )
      {
        logger.logp( Level.FINE, CLASSNAME, "getDocumentObjects", "Error reading "+scope.getAbsolutePath( relativePath )+": ", xcpt );
        // Read failures, including an empty object list, are rethrown as an unchecked Error, so
        // callers declare no checked exceptions.
        throw new Error( xcpt );
      }
    }
    else
    {
      logger.logp( Level.FINE, CLASSNAME, "getDocumentObjects", "File "+file+" doesn't exist, skipping." );
    }

    return null;
  }
  
  /**
   * Same existence check and error handling as getDocumentObjects, but returns every object of the
   * document instead of the first.
   */
  public List<ConfigObject> getDocumentObjectList( ConfigScope scope, int depth, String relativePath )
  {
    scope.setDepth( depth );
    File file = new File( scope.getAbsolutePath( relativePath ) );
    if ( file.exists() )
    {
      logger.logp( Level.FINE, CLASSNAME, "getDocumentObjects", "About to read "+file+"." );
      
      try
      {
        return _configService.getDocumentObjects( scope, relativePath );
      }
      catch ( Exception xcpt )
      {
        logger.logp( Level.FINE, CLASSNAME, "getDocumentObjects", "Error reading "+scope.getAbsolutePath( relativePath )+": ", xcpt );
        throw new Error( xcpt );
      }
    }
    else
    {
      logger.logp( Level.FINE, CLASSNAME, "getDocumentObjects", "File "+file+" doesn't exist, skipping." );
    }

    return null;
  }
  
  /**
   * Returns null both for a null object, which is logged as a warning, and for an attribute that
   * is not set.
   */
  public String getStringAttribute( ConfigObject obj, String attr )
  {
    String value = null;
    
    if ( obj == null )
    {
      logger.logp( Level.WARNING, CLASSNAME, "getStringAttribute", "Parameter 'obj' is null" );
    }
    else
    {
      value = obj.isSet( attr ) ? obj.getString( attr, null ) : null;
    }
    
    return value;
  }
  
  private String _localUserRoot = null;

  /**
   * Looks up a named profile in the registry under a fixed install directory, wraps it with
   * configuration read from a separate profile root and prints the server name found there; any
   * failure is printed rather than rethrown.
   */
  public static void main(String[] args)
  {
    try
    {
      File profileRegistry = WSProfile.getRegistryFile( "c:\\ProcServer" );
      Profile profile = WSProfile.getProfile( "ProcSrv02", profileRegistry );
      ProfileHelper helper = new ProfileHelper( "c:\\backup\\profiles\\ProcSrv02", profile );
      
      String name = helper.getServerName();
      System.out.println( name );
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
