package com.ibm.wbicore.migration.internal;

import java.util.ArrayList;
import java.util.List;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Collects the executable extensions contributed to an extension point,
 * ordered by their startup degree.
 */
public abstract class ExtensionManager
{
  /**
   * Notice string carried as a public constant.
   */
  public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";

  /**
   * Key used to acquire the class name associated with a configuration element.
   */
  private static final String CLASS = "class";

  /**
   * Key used to acquire the startup degree associated with a configuration element.
   */
  private static final String STARTUP = "startup";

  /**
   * Name of the configuration elements that describe an extension.
   */
  private static final String COMPONENT = "component";

  /**
   * List of objects associated with the extension point.
   */
  protected List _extensions = null;

  /**
   * Constructor for ExtensionManager
   *
   */
  public ExtensionManager( String extensionPoint )
  {
     // initialize the descriptors list
     List descriptors = new ArrayList();

     // process the configuration for the passed extension point
     IExtension[] extensions = getExtensions( extensionPoint );
     // Descriptors from all extensions land in one list, ordered by startup degree as they are
     // added, no matter which extension contributed them.
     for( int i = 0; i < extensions.length; i++ )
     {
       processConfigElements( extensions[i].getConfigurationElements(), descriptors );
     }

     // initialize the extensions list
     _extensions = new ArrayList( descriptors.size() );
     // Only the extension objects are kept; the startup degrees are used only to fix the order.
     for( int i = 0; i < descriptors.size(); i++ )
     {
       // add the extension found in the matching descriptor to the final list
       ExtensionDescriptor descriptor = ( ExtensionDescriptor )descriptors.get( i );
       _extensions.add( descriptor.getExtension() );
     }
  }

  /*
   * Iterate over the configuration elements, instantiate each executable extension,
   * wrap it within a descriptor, and add it sorted to the list of descriptors.
   *
   * @param elements Array of elements
   * @param descriptors List of descriptors to add to
   */
  private void processConfigElements( IConfigurationElement[] elements, List descriptors )
  {
    // trap null elements
    if (elements == null)
    {
    	return;
    }
    // process the configuration for the passed element
    for( int j = 0; j < elements.length; j++ )
    {
      // Only elements named "component" are instantiated. Any other element is searched through
      // its children, so components may sit at any depth.
      if( elements[j].getName().equals( COMPONENT ) )
      {
        // Every component is created while this manager is being built, and the first failure
        // aborts the whole construction.
        try
        {
          // create an executable extension
          Object extension = elements[j].createExecutableExtension( CLASS );

          // get the startup degree
          int startup = Integer.valueOf(elements[j].getAttribute( STARTUP ));
          
          addDescriptorToList(new ExtensionDescriptor(extension, startup), descriptors);
         
        }
        catch( CoreException ce )
        {
          // fail on an extension that cannot be created
          throw new IllegalStateException(ce);
        }
      }
      else
      {
        // recurse on the children of any other element
        processConfigElements( elements[j].getChildren(), descriptors );
      }
    }
  }

  /**
   * Get the extensions for the requested extension point.
   *
   * @param extensionPointName Name of the extensionPoint.
   *
   * @return Extensions listed for the extension point.
   */
  private IExtension[] getExtensions( String extensionPointName )
  {
    IExtensionPoint extensionPoint = ( Platform.getExtensionRegistry () != null ? Platform.getExtensionRegistry () : createRegistry() ).getExtensionPoint( extensionPointName );

    if( null != extensionPoint )
    {
      return extensionPoint.getExtensions();
    }
    else
    {
      // An extension point that is not registered gives an empty extension list rather than null.
      return new IExtension[0];
    }
  }

  /**
   * Outside an OSGi framework there is no registry: creates one, once, from the plugin.xml files on
   * the class path and makes it the default registry.
   */
  private static synchronized IExtensionRegistry createRegistry()
  {
    if ( RegistryFactory.getRegistry() != null )
    {
      return RegistryFactory.getRegistry();
    }
    Object token = new Object();
    IExtensionRegistry registry = RegistryFactory.createRegistry( null, token, token );
    try
    {
      Enumeration<URL> pluginXmls = ExtensionManager.class.getClassLoader().getResources( "plugin.xml" );
      while ( pluginXmls.hasMoreElements() )
      {
        URL pluginXml = pluginXmls.nextElement();
        InputStream in = pluginXml.openStream();
        registry.addContribution( in, ContributorFactorySimple.createContributor( pluginXml.toString() ), false, pluginXml.toString(), null, token );
        in.close();
      }
      RegistryFactory.setDefaultRegistryProvider( () -> registry );
    }
    catch ( IOException | CoreException e )
    {
      throw new IllegalStateException( e );
    }
    return registry;
  }

  /**
   * Inserts the descriptor before the first descriptor whose startup degree
   * is not lower, so that low-order degrees are processed first.
   */
  private void addDescriptorToList(ExtensionDescriptor descriptor, List  descriptors)
  {
    for( int i = 0; i < descriptors.size(); i++ )
    {
      ExtensionDescriptor currentDescriptor = ( ExtensionDescriptor )descriptors.get( i );
      // Using <= places a new descriptor before existing ones with the same degree, so among equal
      // degrees the later-registered component runs first. For example, adding degrees 5, 1 and
      // then 1 leaves the second 1 at index 0.
      if( descriptor.getStartup() <= currentDescriptor.getStartup() )
      {
        descriptors.add(i, descriptor);
        return;        
      }
    }
    // if it gets thru the for loop then add it to the end of the list
    descriptors.add(descriptor);
  }

  
  /**
   * Wrapper for elements from the extension point that makes sorting easier.
   */
  private class ExtensionDescriptor
  {
    // extension from the extension point
    private Object _extension;

    // startup degree of the extension
    private int _startup;

    /**
     * Constructor for ExtensionManager.ExtensionDescriptor
     *
     * @param extension
     * @param startup
     */
    ExtensionDescriptor( Object extension, int startup )
    {
      // save the extension and startup degree
      _extension = extension;
      // The degree can be any int, including a negative one, and only its relative order matters.
      _startup = startup;
    }

    /**
     * Get the extension.
     *
     * @return Object
     */
    Object getExtension()
    {
      // return the extension value
      return _extension;
    }

    /**
     * Get the startup degree.
     *
     * @return int
     */
    int getStartup()
    {
      // return the startup degree
      return _startup;
    }
  }
}
