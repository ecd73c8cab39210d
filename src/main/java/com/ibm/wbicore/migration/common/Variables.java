package com.ibm.wbicore.migration.common;

import com.ibm.wbicore.migration.common.xmlutil.XML;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;

import java.io.File;
import java.util.Properties;
import java.util.logging.Level;

/**
 * Utility class for keeping track of variables included from variables.xml and used in the resolution of variables
 * using the ${...} notation.
 * 
 * Deals with nested levels of variable substitution.
 * 
 */
public class Variables extends Properties
  {
  private static final String CLASSNAME = Variables.class.getSimpleName();
  
  /**
   * Scans the included file for variables and stores them into a hash.
   * 
   * @param filePath path of the variables file
   */
  public void addFile(String filePath)
    {
    final String METHOD = "addFile";
    
    File file = new File(filePath);

    if (file.exists())
      {
      MigrationLogger.entering(CLASSNAME, METHOD, "filePath = [" + filePath + "]");
      XML variables = new XML(filePath);

      // Each symbolicName element gives the key, and the value attribute of its parent element
      // gives the value, defaulting to an empty string.
      XML[] foundAttNodes = variables.get(".//symbolicName");

      for (int i = 0; i < foundAttNodes.length; i++)
        {
        XML foundAtt    = foundAttNodes[ i];
        XML parentNode  = foundAtt.getParent();
        String attValue = parentNode.getString("symbolicName");
        String value    = parentNode.get("value", "");
        
        // A later file overrides an earlier one for the same symbolic name.
        put(attValue, value );
        }
      }
    else
      {
      MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Could not find file at filePath = [" + filePath + "]");
      }
      
    MigrationLogger.exiting(CLASSNAME, METHOD, "contents = [" + this + "]");
    }
  
  @Override
  public String getProperty(String key)
    {
    // A missing key returns null without decoding.
    String result = super.getProperty(key);
    
    if (result == null)
      {
      return result;
      }
    
    return decode(result);
    }

  /**
   * Will return the value regardless of it containing sub-variables or not.
   */
  public String getRawProperty(String key)
    {
    return super.getProperty(key);
    }
  
  
  
  /**
   * Used to recursively check contents for ${...} variables and then replacing
   * those variables with their respective values(which could contain other ${...} variables)
   */
  public String decode(String value)
    {
    // References are replaced left to right, and each substituted value is already fully decoded
    // by the recursive getProperty.
    int begin_index = value.indexOf("${");
    int end_index   = -1;
    
    String first    = null;
    String subKey   = null;
    String last     = null;
    
    while (begin_index != -1)
      {
      first = value.substring(0, begin_index);
      
      end_index = value.indexOf("}", begin_index);
      if (end_index == -1)
        {
        // An unclosed "${" stops decoding and returns the text as it is at that point.
        return value;
        }
      subKey    = value.substring(begin_index+2, end_index);
      last      = value.substring(end_index+1);
      
      if (containsKey(subKey))
        {
        // A variable that refers to itself, directly or through others, recurses until the stack
        // overflows.
        value = first + getProperty(subKey) + last;
        }
      else
        {
        // Decoding stops at the first unknown variable, so any references after it stay
        // unexpanded.
        return value;
        }
      begin_index = value.indexOf("${");
      }
    return value;
    }
  }
