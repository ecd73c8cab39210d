/*
 * Stores nested data as a Hashtable whose values are strings, child HashTree nodes or HashTree
 * arrays, addressed by dotted paths such as a.b[2].c. getSubTable walks such a path and creates
 * each missing node or array slot on the way. myget, mygetArray and myput all go through that
 * walk, so they can grow the tree even when only reading. The typed getters return empty defaults
 * instead of null, without storing them.
 */
package com.ibm.wbicore.migration.common.xmlutil;

import com.ibm.wbicore.migration.internal.common.MigrationLogger;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Level;

public class HashTree extends Hashtable {
  static final transient String copyright = "Licensed Materials - Property of IBM\n"
      + "ESP-xxx\n"
      + "(C) COPYRIGHT IBM Corp. 1998, 2007  All Rights Reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted byu GSA ADP Schedule contract with IBM Corp. or otherwise";
  public final static String CLASSNAME = HashTree.class.getName();
  private static final long serialVersionUID = -4664730632528325617L;
  /**
   * Created on first call to getDifferences; setting it to null makes the next getDifferences
   * create a fresh empty tree.
   */
  private HashTree differences = null;
  /**
   * Static, so one map is shared by every HashTree; setOldToNewValueMap replaces it for all of
   * them.
   */
  private static Hashtable oldToNewValueMap = null;

  public HashTree() {
    super();
  }

  public HashTree( int initialCapacity ) {
    super( initialCapacity );
  }

  public HashTree( int initialCapacity, float loadFactor ) {
    super( initialCapacity, loadFactor );
  }

  public HashTree( String key, Object value ) {
    super();
    put( key, value );
  }

  /**
   * Copies every top-level entry through put, so values are shared rather than cloned and existing
   * keys are overwritten.
   */
  public HashTree addHT( HashTree ht ) {
    for ( Enumeration e = ht.keys(); e.hasMoreElements(); ) {
      Object key = e.nextElement();
      this.put( key, ht.get( key ) );
    }
    return this;
  }

  public HashTree getDifferences() {
    if ( differences == null ) {
      differences = new HashTree();
    }
    return differences;
  }

  /**
   * The empty tree returned for a missing key is not stored, so writes to it do not reach this
   * tree; a value of another type makes the cast throw ClassCastException.
   */
  public HashTree getHT( String key ) {
    HashTree result = (HashTree) get( key );
    if ( result == null ) {
      result = new HashTree();
    }
    return result;
  }

  public HashTree[] getHTArray( String key ) {
    HashTree[] result = (HashTree[]) get( key );
    if ( result == null ) {
      result = new HashTree[ 0 ];
    }
    return result;
  }

  public static Hashtable getOldToNewValueMap() {
    if ( oldToNewValueMap == null ) {
      oldToNewValueMap = new Hashtable();
    }
    return oldToNewValueMap;
  }

  public String getString( String key ) {
    String result = (String) get( key );
    if ( result == null ) {
      result = "";
    }
    return result;
  }

  /**
   * Example with "a.b[2]" and bGetParent true: a is not indexed, so an empty tree is put under a
   * if absent and ht moves to it. The array under b is then created or grown to three slots, ht
   * stays on a, and a is returned. With bGetParent false, ht moves to slot 2 and that tree is
   * returned.
   */
  public Object getSubTable( String property, boolean bGetParent ) {
    HashTree ht = this;
    HashTree[] htArray = null;
    String name; // name without [ ], that is, name without array index
    int index; // used to hold the index value between [ ] if this node is an array
    int levels = Util.segCount( property, "." );
    for ( int i = 0; i < levels; i++ ) {
      index = -1;
      name = Util.segStr( property, ".", i );
      if ( name.indexOf( "[" ) >= 0 ) { // it's an array
        index = Util.val( Util.segStr( Util.segStr( name, "[", 1 ), "]", 0 ) );
        name = Util.segStr( name, "[", 0 );
      }
      if ( index >= 0 ) {
        htArray = (HashTree[]) ht.get( name );
        if ( htArray == null ) {
          htArray = new HashTree[] { new HashTree() };
          ht.put( name, htArray );
        }
        // Growing a one-slot array for index 3 gives four slots: slot 0 is kept and slots 1 to 3
        // get new empty trees.
        if ( htArray.length < index + 1 ) { // resize array and preserve existing data
          HashTree[] holdArray = htArray;
          htArray = new HashTree[ index + 1 ];
          for ( int j = 0; j < index + 1; j++ ) {
            if ( j == index || j >= holdArray.length ) {
              htArray[ j ] = new HashTree(); // new slot at index or in the gap before it
            } else {
              htArray[ j ] = holdArray[ j ]; // copy to new array
            }
          }
          ht.put( name, htArray );
        }
        if ( i < levels - 1 || !bGetParent ) { // the parent of a last segment with an index holds its array
          ht = htArray[ index ];
        }
      }
      if ( i == levels - 1 && bGetParent ) // if it's the last level then stop
        return ht;
      if ( index < 0 ) { // not an array
        if ( ht.get( name ) == null ) {
          ht.put( name, new HashTree() );
        }
        // A plain value such as a String or a stored HashTree[] ends the walk and is returned,
        // even if segments remain; mygetArray relies on this to reach arrays.
        if ( !( ht.get( name ) instanceof HashTree ) )
          return ht.get( name );
        ht = (HashTree) ht.get( name );
      }
      if ( i == levels - 1 ) {
        return ht;
      }
    }
    return null;
  }

  /**
   * Key order follows the Hashtable's enumeration, which has no defined order.
   */
  public static Vector keyNames( Hashtable aHashtable ) {
    Vector itemNames = new Vector();
    String myKeyName;
    for ( Enumeration myKeys = aHashtable.keys(); myKeys.hasMoreElements(); ) {
      myKeyName = myKeys.nextElement().toString();
      itemNames.addElement( myKeyName );
    }
    return itemNames;
  }

  public Object myget( String property ) {
    return this.getSubTable( property, false );
  }

  public HashTree[] mygetArray( String property ) {
    // Checking the parent first stops a missing plain last segment from being created as an empty
    // tree by the second walk.
    Object parent = getSubTable( property, true );
    if ( parent instanceof HashTree ) {
      String last = Util.segStr( property, ".", Util.segCount( property, "." ) - 1 );
      if ( last.indexOf( "[" ) < 0 && ( (HashTree) parent ).get( last ) == null ) {
        return new HashTree[ 0 ];
      }
    }
    Object result = getSubTable( property, false );
    if ( result == null ) {
      return new HashTree[ 0 ];
    }
    // A single HashTree stored where an array is expected fails this cast and is wrapped in a
    // one-element array.
    try {
      return (HashTree[]) result;
    } catch ( Exception e ) {
      return new HashTree[] { (HashTree) result };
    }
  }

  /**
   * The last path segment is used as the key in the parent; a last segment "name[n]" sets slot n
   * of the array name to value, which must then be a HashTree.
   */
  public void myput( String property, Object value ) {
    // With bGetParent true, the walk has already grown an indexed last segment's array, so the
    // slot written below exists.
    Object ht = this.getSubTable( property, true );
    if ( ht instanceof HashTree ) {
      String last = Util.segStr( property, ".", Util.segCount( property, "." ) - 1 );
      if ( last.indexOf( "[" ) >= 0 ) {
        ( (HashTree) ht ).getHTArray( Util.segStr( last, "[", 0 ) )[ Util.val( Util.segStr( Util.segStr( last, "[", 1 ), "]", 0 ) ) ] = (HashTree) value;
      } else {
        ( (HashTree) ht ).put( last, value );
      }
    }

  }

  /**
   * Hashtable rejects a null value with NullPointerException, so a null is logged and then still
   * reaches super.put; put2 skips it and putHT removes the key instead.
   */
  public HashTree put( String key, Object value ) {
    if ( value == null ) {
      MigrationLogger.logp( Level.FINER, CLASSNAME, "put", "Error: " + key + " is null" );
    }
    super.put( key, value );
    return this;
  }

  public HashTree put2( String key, Object value ) {
    if ( value == null ) {
      MigrationLogger.logp( Level.FINER, CLASSNAME, "put2", "Error: " + key + " is null" );
    } else {
      super.put( key, value );
    }
    return this;
  }

  public HashTree putHT( String key, Object value ) {
    if ( value == null ) {
      remove( key );
    } else {
      put( key, value );
    }
    return this;
  }

  public void setDifferences( HashTree newValue ) {
    this.differences = newValue;
  }

  public static void setOldToNewValueMap( Hashtable newValue ) {
    oldToNewValueMap = newValue;
  }

  public String toString() {
    return Util.hashTreeToString( this, 0 );
  }
}
