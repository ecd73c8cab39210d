/*
 * Writes strings to a file through a FileChannel, encoding each with the given charset or with
 * UTF-8 when none is set. The constructor creates missing parent directories and opens the file
 * anew; close releases channel and stream.
 */
package com.ibm.wbicore.migration.common.xmlutil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class NIOFile {
  FileOutputStream fos;
  FileChannel fcout;
  String encoding = null;
  File file = null;

  public NIOFile( String filePath, String encoding ) throws FileNotFoundException {
    this.file = new File( filePath );
    File parent = this.file.getParentFile();
    if ( parent != null ) {
      parent.mkdirs();
    }
    this.encoding = encoding;
    this.fos = new FileOutputStream( filePath );
    this.fcout = this.fos.getChannel();
  }

  public NIOFile( String filePath ) throws FileNotFoundException {
    this( filePath, null );
  }

  public File getFile() {
    return this.file;
  }

  ByteBuffer buf = ByteBuffer.allocateDirect( 8192 );

  public void write( String str ) throws IOException {
    byte[] bytes;
    if ( encoding == null ) {
      bytes = str.getBytes( "UTF-8" );
    } else {
      bytes = str.getBytes( encoding );
    }
    if ( buf.capacity() < bytes.length ) {
      // For 10000 bytes, log2 is about 13.3, floor gives 13, plus 2 gives 15, so a 32768-byte
      // buffer is allocated.
      double exp = Math.floor( Math.log( bytes.length ) / Math.log( 2 ) ) + 2;
      buf = ByteBuffer.allocateDirect( (int) Math.pow( 2, exp ) );
    }
    buf.clear();
    buf.put( bytes );
    buf.flip();

    fcout.write( buf );
  }

  public void close() throws IOException {
    fcout.close();
    fos.close();
  }
}
