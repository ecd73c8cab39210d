/*
 * Edits one XML file in memory. loadInput parses it into sourceXML and keeps its first line as the
 * header, changeAttributeMapping and copyTags change the parsed tree, and writeOutput saves it
 * with that header. Loading has to succeed first, since the edit and write methods return false
 * while sourceXML is null. copyTags merges elements from a second file, matching children by one
 * attribute and remapping connectionDefinition and adminObject references to ids already present
 * in the original.
 */
package com.ibm.wbicore.migration.common.xmlutil;

import com.ibm.wbicore.migration.internal.common.MigrationLogger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;

public class XMLModifier {
  static final transient String copyright = "\ufffd Copyright IBM Corporation 2009.";
  public final static String CLASSNAME = XMLModifier.class.getName();

  private static String defaultHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

  private XML sourceXML = null;
  /**
   * Replaced by the input file's first line on load, and written back only if it starts with "<?".
   */
  private String header = defaultHeader;

  public boolean changeAttributeMapping( String attNameToMatch, String attValueToMatch, String attNameToChange,
                                         String attValueToChange ) {
    boolean retval = false;

    if ( ( sourceXML != null ) && ( attNameToMatch != null ) && ( attNameToChange != null ) ) {
      try {
        XML[] foundAttNodes = sourceXML.get( ".//" + attNameToMatch );
        for ( int i = 0; i < foundAttNodes.length; i++ ) {
          XML foundAtt = foundAttNodes[ i ];
          XML parentNode = foundAtt.getParent();

          String attValue = parentNode.getString( attNameToMatch );
          // A null attValueToMatch selects every element carrying attNameToMatch; the result is
          // true whenever no exception occurs, even if nothing matched.
          if ( ( attValueToMatch == null ) || ( attValueToMatch.equals( attValue ) ) ) {
            if ( attValueToChange == null ) {
              parentNode.remove( attNameToChange );
            }
            parentNode.set( attNameToChange, attValueToChange );
          }
        }

        retval = true;
      } catch ( Exception e ) {
        e.printStackTrace();
      }
    }

    return retval;
  }

  public boolean copyTags( String fileToCopyFrom, String attNameToMatch, String attValueToMatch, boolean overwrite ) {
    boolean retval = false;

    if ( ( sourceXML != null ) && ( attNameToMatch != null ) ) {
      try {
        XML copyXML = new XML( fileToCopyFrom );
        if ( copyXML != null ) {
          retval = mergeTags( sourceXML, copyXML, attNameToMatch, attValueToMatch, overwrite );
        } else {
          System.out.println( "ERROR: " + fileToCopyFrom );
        }
      } catch ( Exception e ) {
        e.printStackTrace();
      }
    }

    return retval;
  }

  /**
   * Returns true if any element was appended here or in a recursive merge. foundNodes is read once
   * before the loop, so elements appended during this call are not compared against later copy
   * elements.
   */
  private boolean mergeTags( XML original, XML copy, String attNameToMatch, String attValueToMatch, boolean overwrite ) {
    XML[] foundNodes = original.getChildren();
    XML[] tagsToCopy = copy.getChildren();
    boolean retval = false;

    for ( int t = 0; t < tagsToCopy.length; t++ ) {
      // Copy elements without a non-empty match attribute are skipped.
      String attValueFound = tagsToCopy[ t ].getString( attNameToMatch );
      if ( ( attValueFound != null ) && ( attValueFound.length() > 0 ) ) {
        int found = -1;
        for ( int i = 0; i < foundNodes.length; i++ ) {
          XML foundNode = foundNodes[ i ];

          String attValue = foundNode.getString( attNameToMatch );
          if ( ( attValue != null ) && ( attValueFound.equals( attValue ) ) ) {
            // With overwrite on and the filter met, the original element is removed and found
            // stays -1, so the copy element is appended below in its place; otherwise the two
            // elements are merged child by child.
            if ( overwrite && ( ( attValueToMatch == null ) || ( attValueToMatch.equals( attValueFound ) ) ) ) {
              original.removeChild( foundNode );
            } else {
              if ( mergeTags( foundNode, tagsToCopy[ t ], attNameToMatch, attValueToMatch, overwrite ) ) {
                retval = true;
              }
              found = i;
            }
            break;
          }
        }
        // Append the new node
        if ( ( found == -1 ) && ( ( attValueToMatch == null ) || ( attValueToMatch.equals( attValueFound ) ) ) ) {
          retval = true;

          // Get & fix the xmi:id of the associated resources, if applicable
          XML newResource = tagsToCopy[ t ];
          String connDefId = newResource.get( "connectionDefinition", null );
          String adminObjectId = newResource.get( "adminObject", null );
          if ( ( connDefId == null ) && ( adminObjectId == null ) ) {
            original.appendChild( newResource );
          } else {
            if ( connDefId != null ) {
              String matchingConnDefId = getMatchingConnDefId( original, tagsToCopy, foundNodes, connDefId );
              if ( matchingConnDefId == null ) {
                original.appendChild( newResource );
                // Skips the adminObject step for this element.
                continue;
              } else {
                XML[] connDefNode = newResource.get( "connectionDefinition" );
                connDefNode[ 0 ].set( matchingConnDefId );
                if ( adminObjectId == null ) {
                  original.appendChild( newResource );
                }
              }
            }

            if ( adminObjectId != null ) {
              String matchingAdminObjectId = getMatchingAdminObjectId( original, tagsToCopy, foundNodes, adminObjectId );
              if ( matchingAdminObjectId == null ) {
                // A resource with both references is appended only here, not in the step above.
                original.appendChild( newResource );
              } else {
                XML[] adminObjectDefNode = newResource.get( "adminObject" );
                adminObjectDefNode[ 0 ].set( matchingAdminObjectId );
                original.appendChild( newResource );
              }
            }
          }
        }
      }
    }
    return retval;
  }

  /**
   * Finds the connectionDefinitions entry that the reference points to in the copy's
   * deploymentDescriptor and takes its managedConnectionFactoryClass. It returns the xmi:id of the
   * original's entry with the same class, or null if either lookup fails.
   */
  private String getMatchingConnDefId( XML original, XML[] tagsToCopy, XML[] foundNodes, String connDefId ) {

    XML connDef = getMatchingResource( tagsToCopy, "connectionDefinitions", "xmi:id", connDefId );
    String matchingConnDefId = null;
    if ( connDef != null ) {
      String mcfClassName = connDef.get( "managedConnectionFactoryClass", null );
      XML resourceInOriginal = getMatchingResource( foundNodes, "connectionDefinitions",
          "managedConnectionFactoryClass", mcfClassName );
      if ( resourceInOriginal != null ) {
        matchingConnDefId = resourceInOriginal.get( "xmi:id", null );
      }
    }
    return matchingConnDefId;
  }

  /**
   * Same lookup for adminObjects, matched through adminObjectClass.
   */
  private String getMatchingAdminObjectId( XML original, XML[] tagsToCopy, XML[] foundNodes, String adminObjectId ) {

    XML adminObjectDef = getMatchingResource( tagsToCopy, "adminObjects", "xmi:id", adminObjectId );
    String matchingAdminObjectId = null;
    if ( adminObjectDef != null ) {
      String adminObjectClass = adminObjectDef.get( "adminObjectClass", null );
      XML resourceInOriginal = getMatchingResource( foundNodes, "adminObjects", "adminObjectClass", adminObjectClass );
      if ( resourceInOriginal != null ) {
        matchingAdminObjectId = resourceInOriginal.get( "xmi:id", null );
      }
    }
    return matchingAdminObjectId;
  }

  private XML getMatchingResource( XML[] resources, String resourceName, String attributeName,
                                   String attributeValue ) {

    for ( int r = 0; r < resources.length; r++ ) {

      // Only elements named deploymentDescriptor, in any letter case, are searched; the first
      // child with the given attribute value wins.
      if ( resources[ r ].node.getNodeName().equalsIgnoreCase( "deploymentDescriptor" ) ) {
        XML ddResource = resources[ r ];
        List connDefs = ddResource.getChildren( resourceName, true );

        for ( int c = 0; c < connDefs.size(); c++ ) {
          XML connDef = (XML) connDefs.get( c );
          if ( connDef.get( attributeName, null ).equals( attributeValue ) ) {
            return connDef;
          }
        }
      }
    }

    return null; // no matching resource
  }

  public boolean loadInput( String inputFile ) {
    boolean retval = false;

    // State is reset before reading, so a failed load leaves no earlier document or header behind.
    sourceXML = null;
    header = defaultHeader;

    try {
      BufferedReader reader = new BufferedReader( new FileReader( inputFile ) );
      header = reader.readLine();
      reader.close();

      sourceXML = new XML( inputFile );

      retval = true;
    } catch ( Exception e ) {
      e.printStackTrace();
    }

    return retval && ( sourceXML != null );
  }

  public boolean writeOutput( String outputFile ) {
    boolean retval = false;

    if ( sourceXML != null ) {
      try {
        NIOFile output = new NIOFile( outputFile );
        // Removed from sourceXML itself, so the in-memory document also loses these attributes.
        sourceXML.remove( "@filepath" ); // remove non-applicable attributes
        sourceXML.remove( "@lastModified" );

        if ( header.startsWith( "<?" ) ) {
          output.write( header + '\n' );
        }
        output.write( sourceXML.toString() );
        output.close();

        retval = true;
      } catch ( Exception e ) {
        e.printStackTrace();
      }
    }

    return retval;
  }

  @SuppressWarnings("unchecked")
  public static boolean updateVariableXMLFile( String filePath, Hashtable vars ) {
    boolean retval = false;
    XMLModifier modifier = new XMLModifier();

    // The file is parsed once, edited once per variable and written back to the same path; with an
    // empty table it is still rewritten.
    if ( ( vars != null ) && ( modifier.loadInput( filePath ) ) ) {
      Enumeration keys = vars.keys();
      while ( keys.hasMoreElements() ) {
        String variableName = (String) keys.nextElement();
        String variableValue = (String) vars.get( variableName );

        if ( variableValue == null ) {
          MigrationLogger.logp( Level.FINE, CLASSNAME, "updateVariableXMLFile", "Variable {" + variableName
              + "} not set in " + filePath );
          continue;
        }

        // Sets the value attribute on every element whose symbolicName equals the variable name.
        modifier.changeAttributeMapping( "symbolicName", variableName, "value", variableValue );
      }

      retval = modifier.writeOutput( filePath );
    }

    return retval;
  }

  /**
   * Sample run: merges tags named DataServicesScheduler from one file into another without
   * overwriting, then writes the result.
   */
  public static void main( String[] args ) {
    XMLModifier modifier = new XMLModifier();
    modifier.loadInput( "C:\\work\\resources-pme.old.xml" );
    if ( !modifier.copyTags( "C:\\work\\resources-pme.new.xml", "name", "DataServicesScheduler", false ) ) {
      System.out.println( "Nothing merged!" );
    }
    modifier.writeOutput( "C:\\work\\resources-pme.out.xml" );
  }
}
