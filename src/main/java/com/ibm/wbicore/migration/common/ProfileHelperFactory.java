package com.ibm.wbicore.migration.common;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class ProfileHelperFactory
{
  public static final String COPYRIGHT = "\n\n(C) Copyright IBM Corporation 2006, 2009\n\n";

  /**
   * Resolved once per instance from system properties; a setter may replace it before getProfile
   * or getProfiles is called.
   */
  private String _wasHome = findWasHome(); //default to system variable
  private String _profileName;
  private String _profileDir;

  /**
   * Unlike the instance methods, these static lookups always use the install root from system
   * properties and ignore any value set on an instance.
   */
  public static ProfileHelper getProfileByName(String profileName) throws Exception
  {
    return ProfileHelper.getProfile(findWasHome(), profileName);
  }

  public static ProfileHelper getProfileByLocation(String profileDir) throws Exception
  {
    return ProfileHelper.getProfileByLocation(findWasHome(), profileDir);
  }

  public void setWasHome(String wasHome)
  {
    _wasHome = wasHome;
  }

  public String getWasHome()
  {
    return _wasHome;
  }

  public void setProfileName(String profileName)
  {
    _profileName = profileName;
  }

  public void setProfileDir(String profileDir)
  {
    _profileDir = profileDir;
  }

  /**
   * A profile name wins over a directory; with neither set, the default profile under the install
   * root is returned.
   */
  public ProfileHelper getProfile() throws Exception
  {
    if (_profileName != null)
    {
      return ProfileHelper.getProfile(getWasHome(), _profileName);
    }
    else if (_profileDir != null)
    {
      return ProfileHelper.getProfileByLocation(getWasHome(), _profileDir);
    }
    return ProfileHelper.getDefaultProfile(getWasHome());
  }

  public ProfileHelper[] getProfiles(String order) throws Exception
  {
    ProfileHelper[] profileList = null;
    // The context loader is switched only for the duration of the lookup and restored in finally,
    // even when the lookup throws.
    ClassLoader prevLoader = setContextClassLoader(null, false);
    try { setupClassPath(); profileList = ProfileHelper.getProfiles(getWasHome(), order); }
    finally { setContextClassLoader(prevLoader, false); }
    return profileList;
  }

  private static String findWasHome()
  {
    String wasHome = System.getProperty("WAS_HOME");
    if (wasHome == null)
    {
      wasHome = System.getProperty ("was.install.root");
    }
    return wasHome;
  }

  /**
   * A null loader leaves the current context loader unchanged, so passing back a null previous
   * loader restores nothing.
   */
  private static ClassLoader setContextClassLoader(final ClassLoader classLoader, boolean verbose)
  {
    // Set thread context classloader, returning the previous context one.
    return AccessController.doPrivileged(new PrivilegedAction<ClassLoader>(){
      public ClassLoader run()
      {
        ClassLoader prev;
        prev = Thread.currentThread().getContextClassLoader();
        if (classLoader != null)
        {
          Thread.currentThread().setContextClassLoader(classLoader);
        }
        return prev;
      }
    });
  }

  /**
   * Sets the thread context class loader to the parent of this class's loader
   * (or this class's loader if it has no parent).  If the extension registry
   * class cannot be found, the jars specified in REQUIRED_JARS are added to
   * the class path of that loader.
   */
  private ClassLoader setupClassPath() throws SecurityException, NoSuchMethodException
  {
    ClassLoader cl = ProfileHelperFactory.class.getClassLoader();
    // The previous context loader is returned to the caller.
    final ClassLoader contextClassLoader = cl.getParent() != null ? cl.getParent() : cl;

    ClassLoader prevLoader = setContextClassLoader(contextClassLoader, true);

    URL url = null;
    String triggerClassName = "com.ibm.wsspi.extension.ExtensionRegistryFactory";
    String className = triggerClassName.replace('.', '/') + ".class";
    // The extension registry class is probed as a resource so that checking for it does not load
    // it.
    url = cl.getResource(className);
    if (url != null)
    {
      // Extension registry already loaded in this class loader or a parent.
      return prevLoader;
    }

    // The class loader does not have OSGi (extension registry).
    // As a convenience to the caller, add them to the classpath.
    ArrayList<String> requiredDirs = new ArrayList<String>();
    final File[] requiredFiles = new File[REQUIRED_JARS.length];
    for (int i = 0; i < REQUIRED_JARS.length; i++)
    {
      // The jar paths are resolved against _wasHome, so a null install root resolves them relative
      // to the working directory.
      requiredFiles[i] = new File(_wasHome, REQUIRED_JARS[i]);
      String dir = requiredFiles[i].getParent();
      // Each directory is listed only once, even though several required jars share the plugins
      // directory.
      if (!requiredDirs.contains(dir))
      {
        requiredDirs.add(dir);
      }
    }

    // addURL is protected, so reflection is needed; the invoke below fails unless the context
    // loader is a URLClassLoader.
    final Method addURL = URLClassLoader.class.getDeclaredMethod("addURL", URL.class);
    addURL.setAccessible(true);

    // Add all matching jars from each of the distinct directories.
    for (int i = 0; i < requiredDirs.size(); i++)
    {
      String dir = requiredDirs.get(i);

      // Specify a FileFilter to obtain the list of jars in the dir.
      new File(dir).listFiles(new FileFilter(){
        public boolean accept(File file)
        {
          String dirName = file.getParent();
          // If the file is from the current directory, check if it is
          // from the list of required jars and if so add to classpath.
          for (int i = 0; requiredFiles != null && i < requiredFiles.length; i++)
          {
            if (dirName.equals(requiredFiles[i].getParent()))
            {
              String regex = requiredFiles[i].getName();
              // Dots are escaped so they match only a literal dot in the file name.
              regex = regex.replaceAll("\\.", "\\\\.");
              // The following regex is for matching the file name
              // with and without versions appended to it. The "_"
              // separates the version number from the file name, examples:
              //   org.eclipse.osgi.jar
              //   org.eclipse.osgi_3.4.0.jar
              regex = regex.replaceAll("_\\*","(?:_(?:[0-9].*)?)?");
              if (Pattern.matches(regex, file.getName()))
              {
                // If the file matches the regex, add it to the classpath.
                try
                {
                  URL url = file.toURI().toURL();
                  addURL.invoke(contextClassLoader, url);
                  return true;
                }
                catch (Exception xcpt)
                {
                  // Reflection failures are wrapped unchecked because FileFilter.accept cannot
                  // throw checked exceptions.
                  throw new RuntimeException(xcpt);
                }
              }
            }
          }
          return false;
        }
      });
    }
    return prevLoader;
  }

  /**
   * The following JARs are the minimum libs needed for ProfileHelper to work.
   */
  private static final String[] REQUIRED_JARS = {
    "lib/bootstrap.jar",
    "plugins/com.ibm.ffdc.jar",
    "plugins/com.ibm.ws.emf.jar",
    "plugins/com.ibm.ws.runtime.jar",
    "plugins/com.ibm.ws.wccm.jar",
    "plugins/org.eclipse.emf.common.jar",
    "plugins/org.eclipse.emf.ecore.jar",
    "plugins/org.eclipse.osgi_*.jar",
    "plugins/com.ibm.ws.bootstrap.jar",
    "plugins/com.ibm.wsspi.extension.jar",
    "plugins/org.eclipse.core.runtime_*.jar",
    "plugins/org.eclipse.equinox.common_*.jar",
    "plugins/org.eclipse.equinox.registry.jar",
    "plugins/com.ibm.ws.admin.core.jar"
  };
}
