package com.ibm.wbicore.migration.common;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Static helpers for building and extracting zip archives during migration; failures surface as
 * MigrationException, except in append, which returns false.
 */
public class ZipUtilities {
  public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";
  private static final String CLASSNAME = ZipUtilities.class.getSimpleName();
  /**
   * File name suffixes that are already compressed archives; setCompressionMethod checks entry
   * names against these.
   */
  public static final String[] DO_NOT_COMPRESS_LIST = new String[] { ".zip", ".jar", ".ear", ".war", ".rar" };

  /**
   * append the contents of InputStream to OutputStream
   * 
   * @param in
   *          -- content stream
   * @param out
   *          -- stream where content will be added
   * @return true if the content was copied, false on an I/O error
   */
  public static boolean append( InputStream in, OutputStream out ) {
    // Reads until end of stream; a null out drains the input without writing it. The caller keeps
    // ownership of both streams, which are never closed here.
    try {
      byte[] buf = new byte[ 8192 ];
      int size;
      // blocking, up to 8192 bytes per read
      while ( ( size = in.read( buf ) ) != -1 ) {
        if ( out != null )
          out.write( buf, 0, size );
      }
      return true;
    } catch ( IOException e ) {
      return false;
    }
  }

  /**
   * zip the folder into file
   * 
   * @param file
   *          -- name of the zip file to create
   * @param dir
   *          -- name of folder
   */
  public static void zip( String file, String dir ) throws MigrationException {
    Object[] params = new Object[] { file, dir };
    String METHOD = "zip(File libraryDirectory, File targetZipFile)";
    MigrationLogger.entering( CLASSNAME, METHOD, params );

    try {
      // create OutputStream from file name
      ZipOutputStream os = new ZipOutputStream( new FileOutputStream( file ) );
      File f = new File( dir ); // create file from folder
      // listFiles returns null when dir does not exist or is not a directory, so Arrays.asList
      // throws NullPointerException rather than IOException.
      ArrayList files = new ArrayList( Arrays.asList( f.listFiles() ) );
      Iterator iter = files.iterator();
      while ( iter.hasNext() ) { // for each entry of the folder
        File nextFile = (File) iter.next();
        zipOne( os, nextFile, "" );
      }
      // The stream is closed only on success; on an IOException the output file stays open and
      // partly written.
      os.close();
    } catch ( IOException e ) {
      throw new MigrationException( e );
    }

    MigrationLogger.exiting( CLASSNAME, METHOD );
  }

  /**
   * Recursively adds f under the entry prefix base. A directory adds "name/" to the prefix, so
   * "a/b/c.txt" becomes entry "a/b/c.txt". Directories get no entry of their own, so empty
   * directories are not kept in the archive.
   */
  private static void zipOne( ZipOutputStream os, File f, String base ) throws IOException {
    if ( !f.isDirectory() ) {
      String filename = base + f.getName();

      // convert '\' and '/' to the platform separator
      filename = filename.replace( '/', File.separatorChar );
      // On Windows every '/' becomes '\\', so entry names hold backslashes there; on Unix they
      // keep '/'.
      filename = filename.replace( '\\', File.separatorChar );

      ZipEntry e = new ZipEntry( filename ); // create entry
      // setCompressionMethod always ends on DEFLATED, so every entry is deflated even when its
      // name is in DO_NOT_COMPRESS_LIST.
      setCompressionMethod( e );
      os.putNextEntry( e ); // write into entry
      FileInputStream fs = new FileInputStream( f );
      // The boolean result of append is ignored, so a read error leaves a truncated entry without
      // any failure.
      append( fs, os ); // append content of file to entry
      fs.close();
    } else {
      // listFiles may return null for an unreadable directory, which would throw
      // NullPointerException here.
      File[] kids = f.listFiles();
      for ( int i = 0; i < kids.length; i++ ) {
        zipOne( os, kids[ i ], base + f.getName() + "/" );
      }
    }
  }

  /**
   * Makes a ZIP using java.util.zip.ZipOutputStream and java.io.FileOutputStream. of the file (libraryDirectory)
   * 
   * @param libraryDirectory
   *          the directory of which we want to make a zip of
   * @param targetZipFile
   *          the target Zip file
   */
  public static void zipDirectory( File libraryDirectory, File targetZipFile ) throws MigrationException {
    Object[] params = new Object[] { libraryDirectory, targetZipFile };
    String METHOD = "zipDirectory(File libraryDirectory, File targetZipFile)";
    MigrationLogger.entering( CLASSNAME, METHOD, params );

    try {
      // Create a ZIP File from the library directory/file
      ZipOutputStream zos = new ZipOutputStream( new FileOutputStream( targetZipFile ) );
      // Like zip, addFilesToZip names entries by their path relative to libraryDirectory, so the
      // directory tree is kept in the archive.
      ArrayList files = new ArrayList( Arrays.asList( libraryDirectory.listFiles() ) );
      addFilesToZip( files, zos );
      // Complete the ZIP file and clean up
      zos.flush();
      zos.close();
    } catch ( Exception e ) {
      // Every exception, including runtime ones, is printed and wrapped in a MigrationException
      // with a fixed message.
      e.printStackTrace();
      throw new MigrationException( "Error zipping file", e );
    }
    MigrationLogger.exiting( CLASSNAME, METHOD );
  }

  private static void setCompressionMethod( ZipEntry zipEntry ) {

    String fileName = zipEntry.getName();
    // The STORED set inside the loop is always overwritten by the last line, so the result is
    // DEFLATED whatever the name.
    for ( int i = 0; i < DO_NOT_COMPRESS_LIST.length; i++ )
      if ( fileName.endsWith( DO_NOT_COMPRESS_LIST[ i ] ) )
        zipEntry.setMethod( ZipEntry.STORED );

    zipEntry.setMethod( ZipEntry.DEFLATED );
  }

  private static void addFilesToZip( ArrayList files, ZipOutputStream zos ) throws IOException {
    addFilesToZip( files, zos, "" );
  }

  @SuppressWarnings("unchecked")
  private static void addFilesToZip( ArrayList files, ZipOutputStream zos, String base ) throws IOException {
    Object[] params = new Object[] { files, zos };
    String METHOD = "addFilesToZip(ArrayList files, ZipOutputStream zos)";
    MigrationLogger.entering( CLASSNAME, METHOD, params );

    Iterator iter = files.iterator();
    File file = null;
    FileInputStream fis = null;
    byte[] buffer = new byte[ Constants.BUFFER_SIZE ];
    int length = 0;
    while ( iter.hasNext() ) {
      file = (File) iter.next();
      MigrationLogger.logp( Level.FINE, CLASSNAME, METHOD, "File is " + file.getAbsolutePath() );
      if ( !file.isDirectory() ) {
        fis = new FileInputStream( file );

        String filename = base + file.getName();

        // convert '\' and '/' to the platform separator
        filename = filename.replace( '/', File.separatorChar );
        filename = filename.replace( '\\', File.separatorChar );

        zos.putNextEntry( new ZipEntry( filename ) );
        // The loop stops on a read of 0 as well as -1; a FileInputStream with a nonzero buffer
        // returns 0 only at end of file.
        while ( ( length = fis.read( buffer ) ) > 0 ) {
          zos.write( buffer, 0, length );

        }
        fis.close();
        zos.closeEntry();
      } else {
        // Recurses into subdirectories, adding the directory name to the entry prefix.
        ArrayList kids = new ArrayList( Arrays.asList( file.listFiles() ) );
        addFilesToZip( kids, zos, base + file.getName() + "/" );
      }
    }
    MigrationLogger.exiting( CLASSNAME, METHOD );
  }

  public static void unzipFilesIntoDirectory( String compressedFilePath, String directoryPath ) throws Exception {
    Object[] params = new Object[] { compressedFilePath, directoryPath };
    String METHOD = "unzipFilesIntoDirectory";
    MigrationLogger.entering( CLASSNAME, METHOD, params );

    try {
      ZipEntry entry = null;
      // The canonical base directory is what every entry's resolved path is compared against in
      // checkInsideDirectory.
      File baseDir = new File( directoryPath, "" ).getCanonicalFile();
      URL zipUrl = new File( compressedFilePath ).toURL();
      ZipInputStream in = new ZipInputStream( zipUrl.openStream() );

      while ( ( entry = in.getNextEntry() ) != null ) {
        String filename = entry.getName();
        MigrationLogger.logp( Level.FINER, CLASSNAME, METHOD, "extracting [file: " + filename + "]" );

        // convert '\' and '/' to the platform separator
        filename = filename.replace( '/', File.separatorChar );
        filename = filename.replace( '\\', File.separatorChar );
        File f = new File( directoryPath, filename );
        // Rejects entries such as "../x" or absolute paths that resolve outside baseDir. This runs
        // before any directory or file is created, so a rejected entry writes nothing.
        checkInsideDirectory( baseDir, f, entry.getName() );

        if ( entry.isDirectory() ) {
          if ( !f.exists() ) {
            f.mkdirs();
          }
        } else {
          // Parent directories are created for file entries too, because an archive may list a
          // file without a separate entry for its directory.
          if ( f.getParent() != null ) {
            File parent = new File( f.getParent() );
            if ( !parent.exists() ) {
              parent.mkdirs();
            }
          }
          byte[] b = new byte[ 16384 ];
          int len;
          OutputStream os = new FileOutputStream( new File( directoryPath, filename ) );
          while ( ( len = in.read( b ) ) != -1 ) {
            os.write( b, 0, len );
          }
          os.close();
        }
        // Streams are closed only on the success path; on an exception the input stream and any
        // open output file stay open.
        in.closeEntry();
      }
      in.close();
    } catch ( Exception e ) {
      e.printStackTrace();
      throw e;
    }
    MigrationLogger.exiting( CLASSNAME, METHOD );
  }

  /**
   * Compares canonical paths so that ".." segments and symbolic links are resolved first. Adding
   * the separator to the prefix stops a sibling like "/out2" from matching base "/out".
   */
  private static void checkInsideDirectory( File baseDir, File target, String entryName ) throws IOException {
    File canonicalTarget = target.getCanonicalFile();
    String basePath = baseDir.getPath();
    String prefix = basePath.endsWith( File.separator ) ? basePath : basePath + File.separator;
    if ( !canonicalTarget.equals( baseDir ) && !canonicalTarget.getPath().startsWith( prefix ) ) {
      throw new IOException( "Zip entry is outside of the target directory: " + entryName );
    }
  }
}
