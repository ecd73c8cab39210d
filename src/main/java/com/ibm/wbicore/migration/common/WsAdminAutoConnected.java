package com.ibm.wbicore.migration.common;

import com.ibm.websphere.ant.tasks.WsAdmin;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.tools.ant.BuildException;

/**
 * This class is intented to be used by bootstrap tasks to perform wsadmin
 * operations without needing to know anything about the target server to which
 * they will be connecting or the security for the server.
 *
 * To use wsadmin, you must set either the profileDir, profileName, or wasHome
 * (which ever makes sense for your bootstrap code).  The appropriate value will
 * be passed to ProfileHelperFactory.
 *
 * The updatesConfigRepository OPTIONAL attribute can be used to indicate if
 * this task is expected to make any changes to the configuration repository.
 * When false, a connection is established only to servers where it is actually
 * needed to perform a runtime operation (ie. server must be running).
 *
 * When true (default is true), a connection is obtained even though
 * this BuildTask may not perform any runtime operations.
 *
 * The migrateCluster OPTIONAL attribute can be used to cause the WAS server
 * object to always connect to the deployment manager.  For example, if you
 * have a single-cluster topology (ie. 1 cluster and there are no other servers)
 * and the cluster and the DMGR _and_ you want to migrate the security from the
 * cluster, then setting this attribute to true will cause a connection to be
 * obtained.  If you were to only set useGlobalSecurity to true, a connection
 * would not be obtained which results in no security changes being saved.
 *
 * The useGlobalSecurity OPTIONAL attribute can be used to cause the authentication
 * to use the server user and password when security is enabled and no user or
 * password has been given explicitly.
 *
 * The user and password OPTIONAL attributes can be used to explicitly set the
 * user and password instead of having a connection code lookup the user and
 * password from primary admin user or server user.  Use only if you know what
 * you're doing; this is an escape mechanism for use with great caution.
 */
public class WsAdminAutoConnected extends WsAdmin
{
  public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";

  // Responsible for finding target server info from given parameters.
  protected ProfileHelperFactory _profileFactory = new ProfileHelperFactory();

  // If true and security is enabled, the server user/password is used
  // when no user/password has been given explicitly.
  private boolean _useGlobalSecurity = false;

  private String _user;
  private String _password;

  // If false, will not connect unless the profile needs a connection.
  private boolean _updatesConfigRepository = true;

  // If true, a node is assumed and its migration obtains a connection
  // to the DMGR which triggers cluster migration.
  private boolean _migrateCluster = false;

  // The following methods are needed by ant to initialize the object.

  public WsAdminAutoConnected()
  {
    // By default wsadmin runs without a connection; setupConnectionParameters chooses the real
    // type at execute time.
    setFailonerror(true);
    setConntype("NONE");
  }

  public void setWasHome(String wasHome)
  {
    _profileFactory.setWasHome(wasHome);
  }

  public void setProfileName(String profileName)
  {
    _profileFactory.setProfileName(profileName);
  }

  public void setProfileDir(String profileDir)
  {
    _profileFactory.setProfileDir(profileDir);
  }

  public void setUpdatesConfigRepository(boolean updatesConfigRepository)
  {
    _updatesConfigRepository = updatesConfigRepository;
  }

  public void setMigrateCluster(boolean migrateCluster)
  {
    _migrateCluster = migrateCluster;
  }

  public void setUseGlobalSecurity(boolean useGlobalSecurity)
  {
    _useGlobalSecurity = useGlobalSecurity;
  }

  public void setPassword(String password)
  {
    // Empty values are ignored, so an empty Ant attribute cannot clear the user or password, or
    // block the server-user fallback.
    if (!isEmpty(password))
    {
      _password = password;
    }
  }

  public void setUser(String user)
  {
    if (!isEmpty(user))
    {
      _user = user;
    }
  }

  public void execute() throws BuildException
  {
    // Obtain the connection parameters.
    try
    {
      // A profile injected through setProfile skips the registry lookup.
      if (_profile == null)
      {
        _profile = _profileFactory.getProfile();
      }
    }
    catch (Exception xcpt)
    {
      StringWriter sw = new StringWriter();
      xcpt.printStackTrace(new PrintWriter(sw));
      throw new BuildException("Error reading profile registry.  " + sw.toString() + "  wasHome: " + _profileFactory.getWasHome(), xcpt, getLocation());
    }
    // -- Verify the parameters
    if (_profile == null)
    {
      throw new BuildException("Profile registry not found", getLocation());
    }
    if (!_profile.isValid())
    {
      throw new BuildException("Profile '" + _profile.getName() + "' is invalid.", getLocation());
    }
    // Set properties to be used by the superclass.
    super.setWasHome(_profileFactory.getWasHome());
    super.setProfileName(_profile.getName());
    // -- Setup parameters needed for connection
    try {
      setupConnectionParameters();
    } catch (Exception xcpt) {
      throw new BuildException("Error setting wsadmin connection parameters.", xcpt, getLocation());
    }
    // -- Invoke the super.execute() after
    try
    {
      super.execute();
    }
    catch (Exception e)
    {
      StringWriter sw = new StringWriter();
      e.printStackTrace(new PrintWriter(sw));
      throw new BuildException("Error:  " + sw.toString() + "  wasHome: " + _profileFactory.getWasHome(), e, getLocation());
    }
  }

  /**
   * Enables junit testing to bypass default profile calculation and use
   * profile info setup in a junit setup method.
   */
  protected void setProfile(ProfileHelper profile)
  {
    _profile = profile;
  }

  private ProfileHelper _profile;

  private boolean isEmpty(String str)
  {
    return (str == null || str.length() == 0);
  }

  /**
   * The connection parameters need to be setup before execute() is called.
   *
   * The connection code (e.g. JMXConnection from wsadmin) is a factory of
   * sorts which selects the appropriate connection type.  wsadmin then is left
   * to choose the appropriate administrative object (server, cluster, etc),
   * which will then inherit appropriate default values.  The security needs to
   * be set here; the object may assume secure or not.
   */
  private void setupConnectionParameters() throws Exception
  {
    String conntype = "NONE";
    String host = null;
    String port = null;
    String userName = null;
    String password = null;

    // migrateCluster forces a connection even when the profile reports that none is needed.
    if (_migrateCluster || (_updatesConfigRepository && _profile.needsConnection()))
    {
      conntype = _profile.getConntype();
      host = _profile.getHost();
      port = _profile.getPort();
      log("Connecting through " + conntype + ", host = " + host + ", port = " + port + ".");

      if (_profile.isSecurityEnabled())
      {
        // The server-user fallback is used when useGlobalSecurity is set, or when the profile uses
        // the server user, neither user nor password was given, and the server credentials are
        // complete.
        boolean useURServerUser = _useGlobalSecurity;
        if (!useURServerUser && _profile.useURServerUser())
        {
          // This case addresses the secured server with global security
          // enabled and global security will remain enabled.  We want to use
          // the server userid by default to execute the migration commands.
          // But if a user and/or password are specified, then we use that
          // userid only.
          if (isEmpty(_user) && isEmpty(_password)
            && !isEmpty(_profile.getServerUser()) && !isEmpty(_profile.getServerPassword()))
          {
            useURServerUser = true;
          }
        }

        // An explicit user and password are chosen separately, so an explicit user can be paired
        // with the server password when only the user was given.
        if (_user != null)
        {
          userName = _user;
        }
        else if (useURServerUser)
        {
          userName = _profile.getServerUser();
          log("Security is enabled, but no user specified. Using server user = '" + userName + "'.");
        }

        // Obtain the password to kick off the wsadmin command.
        if (_password != null)
        {
          password = _password;
        }
        else if (useURServerUser)
        {
          password = _profile.getServerPassword();
        }
        log("Security is enabled with primary admin user '" + _profile.getPrimaryAdminUser() + "', setting user = '" + userName + "'.");
      }
    }
    // All five values are always pushed to the superclass, so without a connection, nulls and NONE
    // replace any earlier settings.
    super.setConntype(conntype);
    super.setHost(host);
    super.setPort(port);
    super.setUser(userName);
    super.setPassword(password);
  }
}
