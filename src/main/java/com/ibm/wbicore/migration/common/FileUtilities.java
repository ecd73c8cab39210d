/*
 * Static file helpers for a profile migration: they copy, delete and create directory trees, read
 * and write text and serialized objects, and rewrite configuration files so that paths from a
 * source installation point at a target one. processBackupFilesList reads keyword lines (backup,
 * copy, migrate, move, retain, skip) from .txt lists and resolves their <washome>, <profiledir>,
 * <cellname> and <nodename> placeholders through replaceVariableInString. It then hands the
 * resulting path pairs to copyDirectory and copyFile, which share one mutable skip list.
 * collectDynamicFiles and cleanupDynamicReferences both find configuration files with
 * getFilesWithNameFromGivenDirectory and classify each stored path with replacePath, which maps it
 * to a placeholder form, or to null when it lies outside both homes.
 * updateFilesForTargetEnvironment and updateHostName instead rewrite whole file texts by string
 * and regex substitution.
 */
package com.ibm.wbicore.migration.common;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.common.xmlutil.XML;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.wbicore.migration.internal.common.MigrationLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Stack;
import java.util.Vector;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

/**
 * Collection of static utilities for file manipulation.
 */
public class FileUtilities{
       
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";
    
    /**
     * Simple class name, passed as the source class in the logger calls below so their entries can
     * be traced to these helpers.
     */
    private static final String CLASSNAME = FileUtilities.class.getSimpleName();

    /**
     * Double-quote character that quotedFileName puts around a name and checks for at both of its
     * ends.
     */
    public static final String QUOTE     = "\"";
    /**
     * Platform line separator. The text-rewriting methods rejoin the lines they read with it, so a
     * rewritten file ends up with this separator whatever line endings it had, and it loses any
     * final line break.
     */
    public static final String SEPARATOR = System.getProperty("line.separator");

	/**
	 * Return the fully-qualified filename, quoted if necessary.
	 * 
	 * @param fileName string specifying the fully-qualified filename. May be quoted.
	 * @return filename with quotes if necessary.
	 */
	public static String quotedFileName(String fileName) {		
		// A null name passes straight through instead of raising an error.
		if ( null == fileName ) {
			return null;
		}

		// Trimming happens before any check, so the result never carries outer blanks, even when
		// it needs no quotes.
		fileName = fileName.trim();
		// A blank or, failing that, an ampersand anywhere in the name makes it need quotes. For
		// example 'C:\Program Files\x' comes back as '"C:\Program Files\x"', while 'C:\tools\x' is
		// returned as it is.
		int blankOffset = fileName.indexOf(' ');
		if ( blankOffset == -1 ) {
			blankOffset = fileName.indexOf('&');
		}
		if ( blankOffset == -1 ) {
			return fileName;
		} else { // Starts and ends quotes or not...
			// A name already wrapped in quotes is returned unchanged, so calling this twice does
			// not add a second pair. A name with a quote at only one end gets a new pair around
			// it.
			if ( fileName.startsWith(QUOTE) && fileName.endsWith(QUOTE) ) {
				return fileName;
			} else {
				return QUOTE + fileName + QUOTE;
			}
		}	
	} // end quotedFileName

	/**
	 * Recursively delete a directory and its contents.
	 * 
	 * @param directory directory to be deleted.
	 */
	public static void deleteDirectoryAndContents( File directory ) {

		// Depth-first: each child is removed through a recursive call before the directory itself,
		// because File.delete only removes empty directories. A plain file skips this block and is
		// deleted directly.
		if ( directory.isDirectory() ) {
			String[] files = directory.list();
			for ( int i = 0; i < files.length; i++ ) {
				File file = new File( directory, files[i] );
				deleteDirectoryAndContents( file );
			}
		}

		// The boolean from delete is not examined; the method returns normally whether or not the
		// entry is gone.
		directory.delete(); // The directory is now empty so delete it
	} // end deleteDirectoryAndContents

	/**
	 * Find out if we can write a directory.
	 * 
	 * @param directory node in the file system to be checked
	 * @return true if we can write to the directory, otherwise false
	 */
	public static boolean isWritableDirectory(File directory) {
		// A path that does not exist yet is judged by its nearest existing ancestor, because
		// creating it later needs write access there.
		File dir = directory;

		// Locate nearest ancestor that exists
		if (!dir.exists()) {
			File parent = dir.getParentFile();
			while (parent != null && !parent.exists()) {
				parent = parent.getParentFile();
			}

			// When no ancestor exists at all, for example for a relative path like 'a/b' whose
			// first part is missing, there is nothing to test and the argument is rejected.
			if (parent == null)
				throw new IllegalArgumentException();

			dir = parent;
		}

		// See if we can create a temp file in the directory
		try {
			// Writability is proved by creating a real temporary file with the prefix 'chk' and
			// the default suffix, then deleting it. Any exception, including the one raised when
			// the nearest existing entry is a plain file, prints its stack trace and yields false.
			File tmp = File.createTempFile("chk", null, dir);
			tmp.delete();
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}

		return true;
	} // end isWritableDirectory

	/**
	 * Recursively copy one directory to another. Optionally overwrite.
	 * 
	 * @param srcDir source directory.
	 * @param destDir destination directory.
	 * @param overwrite flag indicating if existing files should be overwritten.
	 * @param skipList list of files and directories to skip. 
	 * @throws Exception if any error occurs
	 */
	public static void copyDirectory(File srcDir, File destDir, boolean overwrite, List skipList) throws Exception {
		final String METHOD = "copyDirectory";
		MigrationLogger.entering(CLASSNAME, METHOD);
		
		List additionalSkipList = new ArrayList();
		// Pre-pass over the skip list. Each entry is compared with destDir's absolute path with
		// backslashes turned into slashes, so entries must use forward slashes and the exact
		// spelling and letter case that getAbsolutePath produces.
		Iterator i = skipList.iterator();
		while(i.hasNext()){
			String value = (String)i.next();
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Value in skiplist "+ value);
			String destCannonicalDir = destDir.getAbsolutePath().replace("\\", "/").trim();
			// An exact match skips the whole subtree: nothing under destDir is created or copied,
			// and the skip list is not extended.
			if(destCannonicalDir.trim().equals(value)){
				String message  = "Skipping copy of directory.  Copy should not be performed: ["+destDir.getAbsolutePath()+"]";
				MigrationLogger.logp(Level.WARNING, CLASSNAME, METHOD, message);
				return;
			}else if(value.indexOf(destCannonicalDir.trim()+"/*") != -1){
				String file_list[] = srcDir.list();
				for (int fileNo = 0; fileNo < file_list.length; fileNo++) {
					String nextFile = file_list[fileNo];
					File currentFile = new File(srcDir, nextFile);
					if(currentFile.isDirectory()){
						MigrationLogger.logp(Level.FINER, CLASSNAME, METHOD, "Processing skip list for subfolder: ["+currentFile.getAbsolutePath() + "]");
						additionalSkipList.add(value.replace("*", nextFile));
					}
				}
			}
		}
		// Expanded entries are gathered separately and added only after the loop, because adding
		// to skipList while iterating it would make the iterator throw for lists such as
		// ArrayList. The caller's list is extended in place and passed down the recursion, so it
		// must be mutable, and it keeps the expanded entries after the call returns.
		skipList.addAll(additionalSkipList);
		// Begin program logic
		if(!srcDir.exists()){
			String message  = "Unable to copy directory.  Source does not exist: [" +srcDir.getAbsolutePath()+"]";
			MigrationLogger.logp(Level.WARNING, CLASSNAME, METHOD, message);
		}else if (!srcDir.isDirectory()){
			String message  = "Unable to copy.  Source is not a directory: [" +srcDir.getAbsolutePath()+"]";
			MigrationLogger.logp(Level.WARNING, CLASSNAME, METHOD, message);			
		}else{			
			// The destination and any missing parents are created before children are copied;
			// createDirectory throws if destDir already exists as a plain file.
			if(!destDir.exists()){ // Create the destination directory
				FileUtilities.createDirectory(destDir);
				MigrationLogger.logp(Level.FINER, CLASSNAME, METHOD, "Created directory: ["+destDir.getAbsolutePath()+"]");
			}
			MigrationLogger.logp(Level.FINER, CLASSNAME, METHOD, "Copying files and subfolders...");
			// Get a list of the files in the source directory
			String file_list[] = srcDir.list();
			for (int fileNo = 0; fileNo < file_list.length; fileNo++) {
				String nextFile = file_list[fileNo];
				File currentFile = new File(srcDir, nextFile);
				// Subdirectories recurse with the same overwrite flag and the same, possibly
				// grown, skip list. Files go to copyFile, which applies exact skip matches and the
				// overwrite rule one file at a time.
				if (currentFile.isDirectory()) { // Copy a sub-directory
					MigrationLogger.logp(Level.FINER, CLASSNAME, METHOD, "Processing subfolder: ["+currentFile.getAbsolutePath() + "]");
					FileUtilities.copyDirectory(currentFile, new File(destDir,nextFile), overwrite,skipList);
				} else { // Copy a file
					MigrationLogger.logp(Level.FINER, CLASSNAME, METHOD, "Processing file: ["+currentFile.getAbsolutePath() + "]");
					FileUtilities.copyFile(currentFile, new File(destDir, nextFile),overwrite,skipList);
				}
			} // end file_list for
		}
	} // end copyDirectory

	/**
	 * Create a directory and any needed subdirectories.
	 * 
	 * @param dir fully-qualified path of directory to create. May include
	 *            intervening or superior directories that do not yet exist.
	 * @return File representing newly created directory.
	 * @throws Exception if the directory exists as a file or cannot be created.
	 */
	public static File createDirectory( File dir ) throws Exception { 
		
		// Three outcomes: an existing plain file is an error, an existing directory is accepted as
		// it is, and a missing path is created.
		if ( dir.exists() ) {
			if ( dir.isFile() ) { // It is not a directory
				String message = "Unable to create directory. It already exists as a file: ["
						+ dir.getAbsolutePath() + "]";
				MigrationLogger.logp(Level.SEVERE, CLASSNAME, "createDirectory", message);
				throw new Exception( message );		
			} else { // Exists as a directory -- fine and good
				MigrationLogger.logp(Level.FINER, CLASSNAME, "createDirectory", "Directory already exists: [ "+dir.getAbsolutePath() +"]");
			}
		} else { // Carefully instantiate it and all necessary parent directories
			// Missing ancestors are created first, one level per recursive call starting from the
			// topmost missing one, so by the time mkdirs runs at most this one level is left to
			// make.
			File bDirParent = dir.getParentFile();
			if ( !bDirParent.exists() ) {
				createDirectory( bDirParent ); // Recursion alert!!!
			}

			// mkdirs returns false whenever it made nothing, including when the directory cannot
			// be written or already appeared in the meantime; either way this is logged as SEVERE
			// and thrown.
			if ( !dir.mkdirs() ) { // Couldn't create it
				String message = "Unable to create directory: [" + dir.getAbsolutePath() + "]";
				MigrationLogger.logp(Level.SEVERE, CLASSNAME, "createDirectory", message); 
				throw new Exception( message );
			}
		}

		// The same File is returned, so the call can be used inline.
		return dir;
	} // end createDirectory

	/**
	 * Copy a file.
	 * 
	 * @param src the file we are copying.
	 * @param dest destination file.
	 * @param overwrite do we overwrite or not?
	 * @param skipList a list of files to skip. 
	 * @throws MigrationException if any error occurs
	 */
	public static void copyFile(File src, File dest, boolean overwrite, List skipList) throws MigrationException {
		BufferedInputStream input = null;
	
		// A missing source is not an error: it is logged at FINE and the method returns.
		if (src.exists()) {			
		    	try {
			    	// Skip entries are tested before the overwrite rule, by exact, case-sensitive
			    	// comparison with the destination's absolute path written with forward
			    	// slashes. Wildcard entries match nothing here; they only take effect through
			    	// copyDirectory's expansion.
			    	Iterator i = skipList.iterator();
			    	while(i.hasNext()){
			    		String value = (String)i.next();
			    		MigrationLogger.logp(Level.FINER, CLASSNAME, "copyFile", "File name "+ value);
			    		String destCannonicalFile = dest.getAbsolutePath().replace("\\", "/") .trim();
			    		if(destCannonicalFile.equals(value)){
			    			String message = "Skipping copy of file because it should be skipped ["+destCannonicalFile+"]";
				    		MigrationLogger.logp(Level.WARNING, CLASSNAME, "copyFile", message);
				    		return;
			    		}
			    	}
				// With overwrite false an existing destination is left untouched; with true it is
				// truncated and rewritten by the FileOutputStream in copyBufferedInputStream.
				if (dest.exists() && !overwrite) {
					String message = "Skipping copy of file because overwrite is false and file exists: [" +dest.getAbsolutePath()+"]";
					MigrationLogger.logp(Level.FINE, CLASSNAME, "copyFile", message);
				} else {
					// Parent directories are made on demand, so a single file can be copied into a
					// tree that does not exist yet.
					if (!dest.getParentFile().exists()) {
						FileUtilities.createDirectory(dest.getParentFile());
					}
					FileInputStream inputStream = new FileInputStream(src);
					// 8192-byte read buffer. The stream is handed to copyBufferedInputStream,
					// which closes it when done.
					input = new BufferedInputStream(inputStream,0x2000);
					FileUtilities.copyBufferedInputStream(input, dest);
				}
			} catch (Exception e) {
				MigrationLogger.log(Level.SEVERE, "Failed copying [" +src.getAbsolutePath()+ "", e);
				throw new MigrationException( e );		
			}		
		} else {
            String message  = "Unable to copy file.  Source does not exist: ["+src.getAbsolutePath()+"]";
            MigrationLogger.logp(Level.FINE, CLASSNAME, "copyFile", message);
		}
	} // end copyFile

	/**
	 * Convert an InputStream to a String.
	 * 
	 * @param is stream to be converted to a String.
	 * @return String equivalent of the stream.
	 * @throws Exception if any error occurs
	 */
	public static String convertStream2String( InputStream is ) throws Exception {
		final String METHOD = "convertStream2String";
		MigrationLogger.entering(CLASSNAME, METHOD);

		// The UTF-8 byte order mark, turned into a String with the platform charset. The first
		// three bytes read are converted the same way below, so the comparison sets like against
		// like.
		final String UTF8_BYTE_ORDER_MARKER =
		    new String(new byte[] { (byte)0xEF, (byte)0xBB, (byte)0xBF });
		final String UTF_8 = "UTF-8";
		String ret = null;
		
		if ( null != is ) {
		    BufferedInputStream bis = new BufferedInputStream(is);
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    final int EOF = -1;
		    int c = EOF;
		    // Reads one byte at a time; BufferedInputStream keeps this from becoming one
		    // underlying read per byte.
		    while ( (c = bis.read()) != EOF  ) {
			baos.write(c);
			// The check fires whenever the buffer holds exactly three bytes. If the first three
			// are the marker the buffer is cleared, dropping it, and the next three bytes are
			// checked again, so two markers in a row are both dropped. Once the buffer grows past
			// three bytes without a match, no later check happens.
			if ( baos.size() == 3 ) {
			    String byteOrderMarker = baos.toString();
			    if ( byteOrderMarker.equalsIgnoreCase(UTF8_BYTE_ORDER_MARKER) ) {
				baos.reset();
			    }
			}
		    }
		    // The remaining bytes are decoded as UTF-8 whatever the platform charset. A null
		    // stream skips all this and yields null. The stream is left open for the caller.
		    ret = baos.toString(UTF_8);
		}
		MigrationLogger.exiting(CLASSNAME, METHOD);
		return ret;
	} // end convertStream2String()

	/**
	 * Load the contents of a file into a String.
	 * 
	 * @param file fully-qualified or relative path to file to be read.
	 * @return the content of the file.
	 * @throws Exception if any error occurs
	 */
	public static String loadFileToString( File file ) throws Exception {
		MigrationLogger.entering(CLASSNAME, "loadFileToString","fileName = " + file.getAbsolutePath());

		// A missing file makes FileInputStream throw FileNotFoundException, which propagates
		// unchanged; the whole content is also written to the exit log entry.
		InputStream is = new FileInputStream( file );
		String content = convertStream2String( is );

		MigrationLogger.exiting(CLASSNAME, "loadFileToString", "content = " + content);
		return content;
	} // end loadFileToString

	/**
	 * Copy from InputStream to a File.
	 * 
	 * @param input stream to copy; closed when done.
	 * @param destFile destination resource.
	 * @throws Exception if any error occurs
	 */
	public static void copyBufferedInputStream( InputStream input, File destFile ) throws Exception {
		BufferedOutputStream output = null;
		try {
			// The destination is created or truncated here, then written through an 8192-byte
			// buffer in chunks of Constants.BUFFER_SIZE bytes.
			FileOutputStream outputStream = new FileOutputStream(destFile);
			output = new BufferedOutputStream(outputStream,0x2000);

			// Write out the input stream
			int read = 0;
			byte[] buf = new byte[Constants.BUFFER_SIZE];
			// read returns -1 at the end of the stream, which ends the loop.
			while ((read = input.read(buf)) > 0) {
				output.write(buf, 0, read);
			}
		} catch (Exception e) {
			// Any exception, from opening, reading or writing alike, is logged with this message
			// and rethrown unchanged.
			String message = "Unable to copy file. Could not open destination file: ["+ destFile.getAbsolutePath() + "]";
			MigrationLogger.log(Level.SEVERE, message, e);
			throw e;

		} finally {
			// Both streams are closed whether or not the copy succeeded. Output is closed first so
			// buffered bytes reach the file; the input is closed here even though the caller
			// opened it.
			if (output != null) output.close();
			if (input != null) input.close();
		}
	} // end copyBufferedInputStream

	/**
	 * Serialize an object to disk..
	 * 
	 * @param obj object to be serialized.
	 * @param file file to hold the object.
	 * @throws MigrationException if any error occurs
	 */
	public static void serializeObject( Object obj, File file ) throws MigrationException {

		ObjectOutputStream out;
		try {
			MigrationLogger.entering(CLASSNAME, "serializeObject", file);
			// Writes obj with Java serialization into a new or truncated file. obj and everything
			// it refers to must be Serializable, otherwise writeObject throws
			// NotSerializableException, which is wrapped below.
			out = new ObjectOutputStream( new FileOutputStream( file ) );
			out.writeObject( obj );
			out.flush();
			out.close();
		} catch (Exception e) {
			// Only the file name, not its full path, goes into the message; the original exception
			// is attached as the cause.
			String message = "Unable to serialize file: [" + file.getName() + "]";
			MigrationLogger.logp(Level.SEVERE, CLASSNAME, "serializeObject",message);
			e.printStackTrace();
			throw new MigrationException( message, e );
		}
		MigrationLogger.exiting(CLASSNAME, "serializeObject");		
	} // end serializeObject

	/**
	 * Serialize a text object to disk..
	 * 
	 * @param content text to be written to the file.
	 * @param destination file to hold the object.
	 * @throws MigrationException if any error occurs
	 */
	public static void writeTextFile( String content, File destination ) throws MigrationException {
		BufferedWriter buffWriter = null;
		
		MigrationLogger.entering(CLASSNAME, "writeTextFile");
		
		try {
			
			// FileWriter encodes with the platform default charset and replaces any existing
			// content; the text is written exactly, with no line separator added.
			buffWriter = new BufferedWriter(new FileWriter(destination));
			buffWriter.write(content);
			buffWriter.close();

		} catch (Exception e) {
			String message = "Unable to write file: [" + destination.getName() + "]";
			MigrationLogger.logp(Level.SEVERE, CLASSNAME, "writeTextFile",message);
			e.printStackTrace();
			throw new MigrationException( message, e );
		}
		MigrationLogger.exiting(CLASSNAME, "writeTextFile");		
	} // end writeTextFile


	/**
	 * Restore an object from disk that was originally serialized..
	 * 
	 * @param file file holding the object.
	 * @throws MigrationException if any error occurs
	 */
	public static Object getSerializedObject(File file) throws MigrationException {
		ObjectInputStream in;
		Object obj = null;
		try {
			// getCanonicalPath can itself throw an IOException, which is caught below like any
			// read failure.
			MigrationLogger.entering(CLASSNAME, "getSerializedObject", file.getCanonicalPath());
			
			in = new ObjectInputStream( new FileInputStream( file ) );
			// Reads exactly one object; the caller casts it back to the type that serializeObject
			// wrote. Class-not-found, I/O and stream-format errors all become MigrationException.
			obj = in.readObject();
			in.close();			
			return obj;
		} catch (Exception e) {
			String message = "Unable to restore file: [" + file.getName() + "]";
			MigrationLogger.logp(Level.SEVERE, CLASSNAME, "getSerializedObject",message);
			e.printStackTrace();
			throw new MigrationException( message, e );
		}

	} // end getSerializedObject

	/**
	 * Derives the install home from the templatePath entry of
	 * <profileDir>/properties/wbicore.properties by cutting that path just before its profile
	 * template folder.
	 */
	public static String getWASHomeFromWBICorePropertiesFile(String profileDir)
		throws MigrationException {
		final String METHOD = "getWASHomeFromWBICorePropertiesFile";
		MigrationLogger.entering(CLASSNAME, METHOD, profileDir);

		String path = profileDir + File.separator +"properties";
		File wbiProp = new File(path, "wbicore.properties");
		MigrationLogger.logp(Level.FINE, CLASSNAME,
			"getWASHomeFromWBICoreProperties", "wbiProp = " + wbiProp.getAbsolutePath());
        
        // A missing properties file is fatal here: it is logged as SEVERE and thrown with a
        // formatted message.
        if (!wbiProp.exists()) {
            String message = Messages.getFormattedMessage(
                "WBIPostUpgrade.wbicore_properties_not_found",
                wbiProp.getAbsolutePath());
            MigrationLogger.logp(Level.SEVERE, CLASSNAME, "getWASHomeFromWBICoreProperties",
                                 message);
            throw new MigrationException(message);
        }
        
        String templatePath = Utilities.getValueFromPropertiesFile
        	(wbiProp.getAbsolutePath(), "templatePath");
		MigrationLogger.logp(Level.FINE, CLASSNAME,
                "getWASHomeFromWBICorePropertiesFile", "templatePath is "+ templatePath);
        
        // The last occurrence of the first marker found, trying default, then dmgr, then managed,
        // decides the cut. For a templatePath of '/opt/app/profileTemplates/dmgr.wbicore' the
        // first search gives -1, the second gives 8, and '/opt/app' is returned. The path must use
        // forward slashes and contain one of the three markers; with none, substring receives -1
        // and throws StringIndexOutOfBoundsException.
        int wasHomeIndex = templatePath.lastIndexOf("/profileTemplates/default.wbicore");
        if(wasHomeIndex < 0){
        	wasHomeIndex = templatePath.lastIndexOf("/profileTemplates/dmgr.wbicore");
        	}
        if(wasHomeIndex < 0){
        	wasHomeIndex = templatePath.lastIndexOf("/profileTemplates/managed.wbicore");
        	}
        String wasHome = templatePath.substring(0, wasHomeIndex);
		MigrationLogger.exiting(CLASSNAME, METHOD, wasHome);
		return wasHome;
	}

	/**
	 * Obtains the value of a key in WBICore.properties
	 * @param profileDir - profile directory
	 * @param key - name of the key. 
	 * @return the value of the key
	 * @throws MigrationException if the properties file does not exist
	 */
	public static String getValueFromWBICorePropertiesByKey(String profileDir, String key)
			throws MigrationException {
		final String METHOD = "getValueFromWBICorePropertiesByKey";
		MigrationLogger.entering(CLASSNAME, METHOD);

		String path = profileDir + File.separator +"properties";
		File wbiProp = new File(path, "wbicore.properties");
		String value = null;
		// The value from the properties lookup is returned as it comes, with no further processing
		// of the key or value.
		if (wbiProp.exists()) {
			value = Utilities.getValueFromPropertiesFile(wbiProp.getAbsolutePath(), key);
			MigrationLogger.exiting(CLASSNAME, METHOD, value);
		} else {
			String message = Messages.getFormattedMessage(
					"WBIPostUpgrade.wbicore_properties_not_found", wbiProp
							.getAbsolutePath());
			MigrationLogger.logp(Level.SEVERE, CLASSNAME, METHOD, message);
			throw new MigrationException(message);
		}
		return value;
	}
	
	/**
	 * Lists entries directly inside directory whose lower-cased names end with extension. Only the
	 * names are lower-cased, so extension must be given in lower case: '.txt' finds 'A.TXT' but
	 * '.TXT' finds nothing. There is no recursion, and matching directories are returned too. The
	 * result is null, not an empty array, when either argument is null or the directory cannot be
	 * listed.
	 */
	public static File[] getFilesWithExtenstionFromGivenDirectory(String extension, File directory) {
		final String METHOD = "getFilesWithExtenstionFromGivenDirectory";
		MigrationLogger.entering(CLASSNAME, METHOD);

		File files[] = null;
		if (extension != null && directory != null) {
			final String extensionToLookFor = extension;

			files = directory.listFiles(new FilenameFilter() {
				public boolean accept(File dir, String name) {
					return name.toLowerCase().endsWith(extensionToLookFor);
				}
			});
		}

		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Found files: ");
		for (int i = 0; files != null && i < files.length; i++) {
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "[" + i + "]=" + files[i].getName());
		}
		MigrationLogger.exiting(CLASSNAME, METHOD);
		return files;
	}

	/**
	 * Finds every entry named exactly name, case-sensitive, in directory and, when recurse is
	 * true, in all its subdirectories. A directory that is missing or cannot be listed contributes
	 * nothing, so the result is an empty list rather than null. Matching directories are returned
	 * as well as files.
	 */
	public static ArrayList getFilesWithNameFromGivenDirectory(String name, File directory, final boolean recurse) {
		final String METHOD = "getFilesWithNameFromGivenDirectory";
		MigrationLogger.entering(CLASSNAME, METHOD);

		ArrayList files = new ArrayList();
		if (name != null && directory != null) {
			final String nameToLookFor = name;
			// Directories still to be listed. The filter below runs inside listFiles and pushes
			// onto this stack; those pushes are only popped after that listFiles call returns, so
			// the walk is iterative and depth is not limited by recursion.
			final Stack directories = new Stack();
			
			for (directories.push(directory); !directories.isEmpty(); ) {
				// Reuses the parameter as the current directory; its first value is no longer
				// needed once pushed.
				directory = (File)directories.pop();
				File[] fileList = directory.listFiles(new FilenameFilter() {
					public boolean accept(File dir, String name) {
						File subDir = new File(dir, name);
						if (recurse && subDir.isDirectory()) {
							directories.push(subDir);
						}
						// The match test is independent of the push above, so a subdirectory
						// called name is both returned and searched.
						return nameToLookFor.equals(name);
					}
				});
				if (fileList != null) {
					files.addAll(Arrays.asList(fileList));
				}
			}
		}

		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Found files: ");
		for (int i = 0; i < files.size(); i++) {
			MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "["
					+ i + "]=" + ((File) files.get(i)).getAbsolutePath());
		}
		MigrationLogger.exiting(CLASSNAME, METHOD);
		return files;
	}

	/**
	 * Locates files with the given name under the directory, searching subdirectories too.
	 */
	public static ArrayList getFilesWithNameFromGivenDirectory(String name, File directory) {
		return getFilesWithNameFromGivenDirectory(name, directory, true);
	}

	
	/**
	 * Turns the path part of a list line into a concrete path. Only the text after the last blank
	 * is kept, which drops anything left before the path but also cuts a path that itself contains
	 * blanks: ' <washome>/my dir/x' becomes 'dir/x' before substitution.
	 */
	public static String replaceVariables(String content, String wasHome,
			String profDir, String cellname, String nodename) {
		final String METHOD = "replaceVariables";
		MigrationLogger.entering(CLASSNAME, METHOD, "content=" + content);

		//		trim any extra spacings 
	    content = content.trim();
	    content = content.substring(content.lastIndexOf(" ")+1, content.length());
	    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "content after removing spaces = " + content);
	    
		// replace is literal and the Java literal here is two backslash characters, so only a
		// doubled backslash in a home becomes one slash; a home written 'C:\W' keeps its single
		// backslash.
		wasHome = wasHome.replace("\\\\", "/");
		content = content.replace("<washome>", wasHome);
		profDir = profDir.replace("\\\\", "/");
		content = content.replace("<profiledir>", profDir);
		// Cell and node names are optional; when null their placeholders stay in the result.
		// wasHome and profDir are required, and a null for either throws NullPointerException
		// above.
		if (cellname != null)
			content = content.replace("<cellname>", cellname);
		if (nodename != null)
			content = content.replace("<nodename>", nodename);
		MigrationLogger.exiting(CLASSNAME, METHOD, "Updated line = "
				+ content);
		return content;
	}

	/**
	 * Resolves one list line: its leading keyword is stripped and the rest goes through
	 * replaceVariables. A line with no known keyword gives null, which callers use to drop it. If
	 * content, wasHome or profDir is null, content is returned unchanged, keyword included. For
	 * example 'copy <washome>/lib/a.jar' with wasHome '/opt/w' gives '/opt/w/lib/a.jar'.
	 */
	public static String replaceVariableInString(String content, String wasHome, String profDir, String cellname,
		String nodename) throws MigrationException {
		
		final String METHOD = "replaceVariableInTextFile";
		MigrationLogger.entering(CLASSNAME, METHOD);

		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "[content="+content+"][wasHome="+wasHome+"][profDir="+profDir+"]");
		try {
			if ((null != content) && (null != wasHome) && (null != profDir)) {
				// Keywords match by case-sensitive prefix only, so 'Copy x' is unknown, while
				// 'copying x' is taken as a copy line: 'ing x' is left after stripping and
				// replaceVariables reduces it to 'x'.
				if(content.startsWith("backup")){					
					content = content.substring("backup".length());
					content = replaceVariables(content, wasHome, profDir, cellname, nodename);
				}else if(content.startsWith("copy")){
					content = content.substring("copy".length());
					content = replaceVariables(content, wasHome, profDir, cellname, nodename);
				}else if(content.startsWith("migrate")){
					content = content.substring("migrate".length());
					content =  replaceVariables(content, wasHome, profDir, cellname, nodename);
				}else if(content.startsWith("move")){
					content = content.substring("move".length());
					content =  replaceVariables(content, wasHome, profDir, cellname, nodename);
				}else if(content.startsWith("retain")){
					content = content.substring("retain".length());
					content =  replaceVariables(content, wasHome, profDir, cellname, nodename);
				}else if(content.startsWith("skip")){
					content = content.substring("skip".length());
					content =  replaceVariables(content, wasHome, profDir, cellname, nodename);
				}else{
					MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Unknown content, did not process = ["+content+"]");
					content = null;
				}
			}

		} catch (Exception e) {
			// Any exception from the substitution is wrapped in MigrationException.
			throw new MigrationException(e);
		}

		MigrationLogger.exiting(CLASSNAME, METHOD, "Updated line = "
				+ content);
		return content;
	}	
	
	/**
	 * Copies the files named in the .txt lists under <wasHome>/util/migration/<version>/files for
	 * one phase; migPhase is tested only by its 'Pre' or 'Post' prefix. sourceParams and
	 * targetParams are read by index: 0 is the install home and 1 the profile directory, and for
	 * targetParams 2 is the cell and 3 the node, used only for skip lines. Every line of every
	 * list file is resolved into source and target lists first, and only then are the pairs
	 * copied, so a skip line from any file applies to all copies.
	 */
	public static void processBackupFilesList(String migPhase, String wasHome,
			Vector sourceParams, Vector targetParams, ProfileInfo _sourceProfileInfo, 
			Variables variables) throws MigrationException {

		final String METHOD = "processBackupFilesList";
		MigrationLogger.entering(CLASSNAME, METHOD);
		
		try {
			MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD,
					"Reading backupfile lists from migration/backup dir.");

			String sourceVersion = _sourceProfileInfo.getProfileWBIVersion();
			if (sourceVersion == null || sourceVersion.equals("")) {
				sourceVersion = _sourceProfileInfo.getProfileWASVersion();
			}
			sourceVersion = "" + sourceVersion.charAt(0) + sourceVersion.charAt(2)
					+ sourceVersion.charAt(4);
			String backupListDir = wasHome + File.separator + "util"
				+ File.separator + "migration" + File.separator + sourceVersion
				+ File.separator + "files";
			
			MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, ">>backupListDir = [" + backupListDir + "]");

			File backDir = new File(backupListDir);
			List sourceList = new ArrayList();
			List targetList = new ArrayList();
			List skipList = new ArrayList();

			if (backDir.exists() && backDir.isDirectory()) {
				// Only entries whose lower-cased names end in '.txt' are read, in the order
				// listFiles returns them.
				File[] files = getFilesWithExtenstionFromGivenDirectory(".txt", backDir);
				MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
						"found backup files. Number of files = [" + files.length	+ "]");
				BufferedReader in = null;
				for (int i = 0; i < files.length; i++) {
					MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD,
								"bckup file[" + i + "]=" + files[i].getName());

					in = new BufferedReader(new FileReader(files[i]));

					String line = in.readLine();
					while (line != null) {
						// Only a '#' in the first column marks a comment. A line with blanks
						// before '#' is not caught here, but its trimmed text starts with no
						// keyword, so it resolves to null and is dropped later.
						if(line.startsWith("#")) {
							line = in.readLine();
							continue;
						}

						// Pre phase: move lines are skipped.
						else if (migPhase.startsWith("Pre")
							&& line.startsWith("move")) {
							MigrationLogger.logp(Level.INFO, CLASSNAME,	METHOD, "Skipping line [" + line + "]");
						}
						
						// Post phase: skip lines name target locations that must not be copied.
						else if (migPhase.startsWith("Post")
								&& line.startsWith("skip")) {
							MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, "Found line [" + line + "]");
							// Skip entries resolve against the target, with cell and node filled
							// in, and are normalized to forward slashes so they can compare equal
							// to the destination paths that copyDirectory and copyFile build.
							String temp = replaceVariableInString(line.trim(), (String)targetParams.get(0),(String)targetParams.get(1),(String)targetParams.get(2),(String)targetParams.get(3));
							if (null != temp){
								temp = temp.replace("\\", "/").trim();
								skipList.add(temp);
							}
						}
						
						// Pre phase: copy lines are skipped.
						else if (migPhase.startsWith("Pre")
								&& line.startsWith("copy")) {
							MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, "Skipping line [" + line + "]");
						}
						
						// Post phase: backup lines are skipped.
						else if (migPhase.startsWith("Post")
								&& line.startsWith("backup")) {
							MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, "Skipping line [" + line + "]");
						}
						
						// Post phase: retain lines give a "source;destination" pair in the target installation.
						else if (migPhase.startsWith("Post")
								&& line.startsWith("retain")) {

							MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, 
								"Processing retain line... [" + line + "]");
		
							// Both halves of a retain line lie in the target installation, so one
							// resolution with the target homes covers them. Since replaceVariables
							// keeps only the text after the last blank, the pair must contain no
							// blanks: 'retain <profiledir>/a;<profiledir>/b' with profile '/p'
							// becomes '/p/a;/p/b' and is split at the first ';'. A result without
							// ';' makes substring throw, ending the method with
							// MigrationException.
							String temp = replaceVariableInString(line.trim(), (String)targetParams.get(0),(String)targetParams.get(1),null,null);
							
							if (null != temp) {
								MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, "Processed line... [" + line + "]");
								String src = temp.substring(0, temp.indexOf(";"));
								String des = temp.substring(temp
										.indexOf(";") + 1, temp.length());

								MigrationLogger
										.logp(Level.INFO, CLASSNAME, METHOD, "Final: [src="
												+ src + "][des=" + des + "]");

								sourceList.add(src);
								targetList.add(des);
							}
						}

						// Post phase: move lines give a source in the source installation
						// and a destination in the target installation.
						else if (migPhase.startsWith("Post")
								&& line.startsWith("move")) {

							MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD,
								"Processing move line... [" + line + "]");
							
							String src = null;
							String des = null;

							line = line.trim();

							// The raw line is split before resolution. The part before ';' keeps
							// the 'move' keyword and is resolved against the source homes; 'move'
							// is put in front of the part after ';' so it too is accepted, and it
							// is resolved against the target homes. 'move
							// <washome>/a;<profiledir>/b' thus pairs '<source home>/a' with
							// '<target profile>/b'.
							src = line.substring(0, line.indexOf(";"));
							des = ("move" + line.substring(
									line.indexOf(";") + 1, line.length()));

							MigrationLogger.logp(Level.INFO, CLASSNAME,	METHOD,
										"Processing: [src=" + src + "][des=" + des + "]");

							if (src != null && des != null) {
								src = replaceVariableInString(src.trim(), (String)sourceParams.get(0),(String)sourceParams.get(1),null,null);
								des = replaceVariableInString(des.trim(), (String)targetParams.get(0),(String)targetParams.get(1),null,null);

								MigrationLogger.logp(Level.INFO, CLASSNAME,	METHOD,
												"Final: [src=" + src + "][des=" + des + "]");
								if (src != null && des != null) {
									sourceList.add(src);
									targetList.add(des);
								}
							}
						}

						// Any other line is copied from the source location to the same place in the target.
						else {
							// Every other line, including backup and migrate lines, Post copy
							// lines and Pre skip and retain lines, is resolved twice, once with
							// the source homes and once with the target homes, naming the same
							// relative location in both installations. Lines with an unknown
							// keyword resolve to null in both passes and are dropped.
							MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Building source list...");
							String temp = replaceVariableInString(line.trim(), (String)sourceParams.get(0),
								(String)sourceParams.get(1),null,null);
							if (null != temp)
								sourceList.add(temp);
							MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Building target list...");
							temp = replaceVariableInString(line.trim(),	(String)targetParams.get(0),(String)targetParams.get(1),
								null,null);
							if (null != temp)
								targetList.add(temp);
						}
						line = in.readLine();
					}
				} // end for files
			
				if (in != null) in.close();

				MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, "sourceList = ["
						+ sourceList.toString() + "]");
				MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, "targetList = [" 
						+ targetList.toString() + "]");

				// The two arrays are paired by index: srcPaths[i] is copied to destPaths[i].
				String srcPaths[] = 
					(String[]) sourceList.toArray(new String[sourceList.size()]);
				String destPaths[] = 
					(String[]) targetList.toArray(new String[targetList.size()]);				

				// The Staff folder under the source install home, made absolute. In the Post
				// phase, existing source paths whose absolute form contains it are copied with
				// overwrite off, so files already present in the target are kept.
				String staffDir = new File(FileUtilities.replaceVariables("<washome>/ProcessChoreographer/Staff/",
					(String) sourceParams.get(0), (String) sourceParams.get(1),
					null, null)).getAbsolutePath();

				for (int i = 0; i < srcPaths.length; i++) {
					File src = new File(srcPaths[i]);
					File dest = new File(destPaths[i]);
					
					// Every other pair overwrites, in both phases.
					boolean overwrite = true;
					
					if (migPhase.startsWith("Post")) {
						if (src.exists()	&& src.getAbsolutePath().contains(staffDir)) {
							overwrite = false;
							MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
								"Setting overwrite to false on file: " + dest.getAbsolutePath());
						}
					}

					// A source that does not exist is not a directory, so it goes to copyFile,
					// which only logs it.
					if (src.isDirectory()) {
						MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD,
							"Copying [" + src.getAbsolutePath() + "] to [" + dest.getAbsolutePath() + "]");
						copyDirectory(src, dest, overwrite,skipList);
					} else {
						copyFile(src, dest, overwrite,skipList);
					}
				}

				MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD,
						"Done copying files mentioned in backup directory txt files");
		}
	
	}catch(Exception e){
		// Any failure, even one halfway through the copy loop, ends the method with
		// MigrationException; pairs copied before it stay copied.
		throw new MigrationException(e);
	}

		MigrationLogger.exiting(CLASSNAME, "processBackupFilesList");
	}
	
	/**
	 * Builds the set of external files the profile's configuration refers to, each as a 'migrate
	 * <path>' line in the same form the backup lists use, with the path reduced by replacePath to
	 * a <profiledir> or <washome> form. Paths under neither home, and paths replacePath cannot
	 * resolve, are left out. A HashSet collapses references that several files share. CELL and
	 * NODE from variables choose which cell and node folders are searched.
	 */
	public static HashSet collectDynamicFiles(String wasHome, String profileHome, Variables variables)
		throws MigrationException {
		final String METHOD = "collectDynamicFiles";
		MigrationLogger.entering(CLASSNAME, METHOD);

                // Homes are normalized the same way replacePath normalizes each candidate value,
                // so its prefix tests compare like with like.
                wasHome = Utilities.normalizedDirectory(wasHome);
                profileHome = Utilities.normalizedDirectory(profileHome);
                String cellName = variables.getProperty("CELL");
                String nodeName = variables.getProperty("NODE");
		MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
                        "wasHome=[" + wasHome + "], profileHome=[" + profileHome + "], variables=[" + variables.toString() + "]");

                HashSet files = new HashSet();
		try {
                        File profileDir = new File(profileHome);
			StringBuffer sb = new StringBuffer();

			// The cell-level resources.xml is looked for only in the cell folder itself, without
			// recursion, while node-level copies are found anywhere under the node folder.
			ArrayList resources = FileUtilities.getFilesWithNameFromGivenDirectory(
				"resources.xml",
				new File(new File(new File(profileDir,"config"),"cells"),cellName), false);
			resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"resources.xml",
				new File(new File(new File(new File(new File(profileDir,"config"),"cells"),cellName),"nodes"), nodeName)));
			Iterator iter = resources.iterator();
			while (iter.hasNext()) {
				File resource = (File)iter.next();
				XML xml = new XML(resource.getAbsolutePath());
				XML providers[] = xml.get(".//resources.jdbc:JDBCProvider");
				for (int j = 0; j < providers.length; j++) {
					XML properties[] = providers[j].get(".//resourceProperties");
					for (int k = 0; k < properties.length; k++) {
						String name = properties[k].get("name", null);
						// Within each JDBC provider only the resourceProperties entry named
						// databaseName is treated as a file path.
						if ("databaseName".equals(name)) {
							String value = properties[k].get("value", null);
							value = replacePath(value, variables, wasHome, profileHome);
                                                	if (value != null) {
								sb.append("migrate ").append(value);
								files.add(sb.toString());
								// The builder is cleared after each entry so it can be reused for
								// the next one.
								sb.setLength(0);
							}
						}
					}
				}
			}

			ArrayList sibengines = FileUtilities.getFilesWithNameFromGivenDirectory(
				"sib-engines.xml",
				new File(new File(new File(new File(new File(profileDir,"config"),"cells"),cellName),"nodes"), nodeName));
			iter = sibengines.iterator();
			while (iter.hasNext()) {
				File engine = (File)iter.next();
				XML xml = new XML(engine.getAbsolutePath());
				XML engines[] = xml.get(".//sibresources:SIBMessagingEngine");
				for (int j = 0; j < engines.length; j++) {
					// Each file store of each messaging engine may name a log, permanent store and
					// temporary store directory; each one present is collected separately.
					XML fileStores[] = engines[j].get(".//fileStore");
					for (int k = 0; k < fileStores.length; k++) {
						String logDirectory = fileStores[k].get(
                                                        "logDirectory", null);
                                                if (logDirectory != null) {
                                                        logDirectory = replacePath(logDirectory, variables, wasHome, profileHome);
                                                        if (logDirectory != null) {
                                                                sb.append("migrate ").append(logDirectory);
                                                                files.add(sb.toString());
                                                                sb.setLength(0);
						        }
                                                }

						String permanentStoreDirectory = fileStores[k].get(
							"permanentStoreDirectory", null);
						if (permanentStoreDirectory != null) {
							permanentStoreDirectory = replacePath(permanentStoreDirectory, variables, wasHome, profileHome);
							if (permanentStoreDirectory != null) {
                                                                sb.append("migrate ").append(permanentStoreDirectory);
								files.add(sb.toString());
                                                                sb.setLength(0);
							}
						}

                                                String temporaryStoreDirectory = fileStores[k].get(
                                                        "temporaryStoreDirectory", null);
                                                if (temporaryStoreDirectory != null) {
                                                        temporaryStoreDirectory = replacePath(temporaryStoreDirectory, variables, wasHome, profileHome);
                                                        if (temporaryStoreDirectory != null) {
                                                                sb.append("migrate ").append(temporaryStoreDirectory);
                                                                files.add(sb.toString());
                                                                sb.setLength(0);
                                                        }
                                                }

					}
				}
			}

		 	ArrayList securities = FileUtilities.getFilesWithNameFromGivenDirectory(
				"security.xml", new File(new File(new File(profileDir,"config"),"cells"),cellName), false);
			securities.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"security.xml", new File(new File(new File(new File(new File(profileDir,"config"),"cells"),cellName),"nodes"), nodeName)));
                        iter = securities.iterator();
			while (iter.hasNext()) {
				File security = (File)iter.next();
                                XML xml = new XML(security.getAbsolutePath());
				// Key and trust file names of every SSL setting in each repertoire, taken from
				// both the cell-level and the node-level security.xml.
				XML repertoires[] = xml.get(".//repertoire");
				for (int j = 0; j < repertoires.length; j++) {
					XML settings[] = repertoires[j].get(".//setting");
					for (int k = 0; k < settings.length; k++) {
						String keyFileName = settings[k].get(
                                                        "keyFileName", null);
                                                if (keyFileName != null) {
							keyFileName = replacePath(keyFileName, variables, wasHome, profileHome);
							if (keyFileName != null) {
                                                                sb.append("migrate ").append(keyFileName);
                                                                files.add(sb.toString());
                                                                sb.setLength(0);
							}
                                                }

						String trustFileName = settings[k].get(
                                                        "trustFileName", null);
						if (trustFileName != null) {
							trustFileName = replacePath(trustFileName, variables, wasHome, profileHome);
							if (trustFileName != null) {
                                                                sb.append("migrate ").append(trustFileName);
                                                                files.add(sb.toString());
                                                                sb.setLength(0);
							}
						}
					}
				}
			}

			// ws-security.xml is searched recursively under the node folder and under
			// <wasHome>/properties.
			securities = FileUtilities.getFilesWithNameFromGivenDirectory(
				"ws-security.xml", new File(new File(new File(new File(new File(profileDir,"config"),"cells"),cellName),"nodes"), nodeName));
			securities.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"ws-security.xml", new File(wasHome, "properties")));
                        iter = securities.iterator();
                        while (iter.hasNext()) {
                                File security = (File)iter.next();
				XML xml = new XML(security.getAbsolutePath());
                                XML certificates[] = xml.get(".//x509Certificates");
                                for (int j = 0; j < certificates.length; j++) {
					String path = certificates[j].get("path", null);
                                	if (path != null) {
						path = replacePath(path, variables, wasHome, profileHome);
						// Paths containing '/etc/ws-security/samples/' are left out. For
						// certificates the test runs on the resolved value, for key stores on the
						// raw path before resolution.
						if (path != null && path.indexOf("/etc/ws-security/samples/") <= -1) {
                                                        sb.append("migrate ").append(path);
                					files.add(sb.toString());
                                                	sb.setLength(0);
						}
                                	}
				}

				XML keyStores[] = xml.get(".//keyStore");
				for (int j = 0; j < keyStores.length; j++) {
					String path = keyStores[j].get("path", null);
					if (path != null && path.indexOf("/etc/ws-security/samples/") <= -1) {
						path = replacePath(path, variables, wasHome, profileHome);
						if (path != null) {
                                                	sb.append("migrate ").append(path);
							files.add(sb.toString());
							sb.setLength(0);
						}
					}
				}
			}

			ArrayList properties = FileUtilities.getFilesWithNameFromGivenDirectory(
				"soap.client.props", new File(profileDir,"properties"));
			properties.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"sas.client.props", new File(profileDir,"properties")));
			properties.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"ssl.client.props", new File(profileDir,"properties")));
                        iter = properties.iterator();
			while (iter.hasNext()) {
				File propFile = (File)iter.next();
                                // Each client props file is loaded into its own Variables object;
                                // the key and trust store values pass through its decode before
                                // replacePath, which decodes once more with the caller's
                                // variables.
                                Variables props = new Variables();
                                FileInputStream fis = new FileInputStream(propFile);
                                props.load(fis);
                                fis.close();
                                String keyStore = props.getProperty("com.ibm.ssl.keyStore");
                                if (keyStore != null) { 
                                        keyStore = props.decode(keyStore);
					keyStore = replacePath(keyStore, variables, wasHome, profileHome);
					if (keyStore != null) {
                                                sb.append("migrate ").append(keyStore);
						files.add(sb.toString());
                                                sb.setLength(0);
					}
                                }
				String trustStore = props.getProperty("com.ibm.ssl.trustStore");
				if (trustStore != null) {
					trustStore = props.decode(trustStore);
					trustStore = replacePath(trustStore, variables, wasHome, profileHome);
					if (trustStore != null) {
                                                sb.append("migrate ").append(trustStore);
						files.add(sb.toString());
                                                sb.setLength(0);
					}
				}
			}
		} catch (Exception e) {
			// A read or parse failure in any file aborts the whole collection; no partial set is
			// returned.
			throw new MigrationException(e);
		}

		MigrationLogger.exiting(CLASSNAME, METHOD, files);
		return files;
	}

	/**
	 * Rewrites, as plain text, each file in a fixed set of target configuration files so that
	 * occurrences of the source install and profile homes become the target ones. A non-null
	 * CLUSTER variable limits the set to the cluster's resources.xml and two event database
	 * scripts; otherwise the list below, found under the cell, node, BusinessSpace and properties
	 * folders, is used. Each file is read whole as UTF-8, rewritten in three passes and written
	 * back as UTF-8.
	 */
	public static void updateFilesForTargetEnvironment(String sourceWasHome, String sourceProfileHome, String targetWasHome, String targetProfileHome,
        	Variables variables)
		throws MigrationException {
		final String METHOD = "updateFilesForTargetEnvironment";
		MigrationLogger.entering(CLASSNAME, METHOD);
		MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, "update files for target environment.");

		// Homes are normalized only when the source and target install homes are both
		// Windows-style or both not; for a mixed pair all four are used exactly as given.
		if ((((isWinPath(sourceWasHome)) && (isWinPath(targetWasHome))) || ((!isWinPath(sourceWasHome)) && (!isWinPath(targetWasHome))))) {	
			sourceWasHome = Utilities.normalizedDirectory(sourceWasHome);

			sourceProfileHome = Utilities.normalizedDirectory(sourceProfileHome);

			targetWasHome = Utilities.normalizedDirectory(targetWasHome);

			targetProfileHome = Utilities.normalizedDirectory(targetProfileHome);

		}
        
 		// If a source home begins with <was.install.root>/bin, that prefix and the one character
 		// after it are cut off. With was.install.root '/opt/w' and a source home '/opt/w/bin/old',
 		// the prefix is 10 characters long and substring(11) leaves 'old'.
 		String was_install_root = System.getProperty("was.install.root");
		if (sourceWasHome.startsWith(was_install_root+File.separator+"bin")){
			sourceWasHome = sourceWasHome.substring(((was_install_root+ File.separator +"bin").length())+1);
		}
		if (sourceProfileHome.startsWith(was_install_root+ File.separator +"bin")){
			sourceProfileHome = sourceProfileHome.substring(((was_install_root+File.separator+"bin").length())+1);
        }
        
		String cellName = variables.getProperty("CELL");
		String nodeName = variables.getProperty("NODE");
		String clusterName = variables.getProperty("CLUSTER");

		try {
			File profileDir = new File(targetProfileHome);
			List resources =new ArrayList();
			 // With a cluster set, only the cluster-level resources.xml, found without recursion,
			 // and the two batch scripts under databases/event/<cluster> are rewritten; cell and
			 // node files are left alone.
			 if(clusterName!=null)             	 													         
			 {
				 resources = FileUtilities.getFilesWithNameFromGivenDirectory(
		                        "resources.xml",
		                        new File(new File(new File(new File(new File(profileDir,"config"),"cells"),cellName),"clusters"), clusterName), false);
				 resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
		                    "cr_event_derby.bat", new File(new File(new File(profileDir,"databases"),"event"),clusterName)));
				 resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
		                    "rm_event_derby.bat", new File(new File(new File(profileDir,"databases"),"event"),clusterName)));        
			 }
			 else{
				 // BusinessSpace/<node> is searched recursively for ConfigService.xml; the
				 // explicit true has the same effect as the two-argument overload used further
				 // down.
				 resources = FileUtilities.getFilesWithNameFromGivenDirectory(
				"ConfigService.xml",
				new File(new File(profileDir,"BusinessSpace"), nodeName), true);
		
			 // These are added to the ConfigService.xml list found just above, so those
			 // files are part of the rewrite.
			 resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"resources.xml",
				new File(new File(new File(profileDir,"config"),"cells"),cellName), false));
			resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"resources.xml",
				new File(new File(new File(new File(new File(profileDir,"config"),"cells"),cellName),"nodes"), nodeName)));
			resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"variables.xml",
				new File(new File(new File(profileDir,"config"),"cells"),cellName), false));
			resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"variables.xml",
				new File(new File(new File(new File(new File(profileDir,"config"),"cells"),cellName),"nodes"), nodeName)));
			resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"sib-engines.xml",
				new File(new File(new File(new File(new File(profileDir,"config"),"cells"),cellName),"nodes"), nodeName)));
		 	resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"security.xml", new File(new File(new File(profileDir,"config"),"cells"),cellName), false));
			resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"security.xml", new File(new File(new File(new File(new File(profileDir,"config"),"cells"),cellName),"nodes"), nodeName)));
			resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"ws-security.xml", new File(new File(new File(new File(new File(profileDir,"config"),"cells"),cellName),"nodes"), nodeName)));
			// When Utilities.isZOS() is true, the ws-security.xml files under the target install
			// home's properties folder are left out of the rewrite.
			if (!Utilities.isZOS()) {
				resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
					"ws-security.xml", new File(targetWasHome,"properties")));
			}
			resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"soap.client.props", new File(profileDir,"properties")));
			resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"sas.client.props", new File(profileDir,"properties")));
			resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"ssl.client.props", new File(profileDir,"properties")));
			resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"server.xml", new File(new File(new File(new File(new File(profileDir,"config"),"cells"),cellName),"nodes"), nodeName)));
			resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
				"wbi-topologies.xml",
				new File(new File(new File(profileDir,"config"),"cells"),cellName)));
			 }
			OutputStreamWriter outStream = null;
			BufferedReader inStream = null;
			Iterator iter = resources.iterator();
				int i = 1;
			while (iter.hasNext()) {
				File resource = (File)iter.next();
				// Read as UTF-8 line by line and rejoined with SEPARATOR, so line endings become
				// uniform and a final line break is dropped.
				inStream = new BufferedReader(new InputStreamReader(new FileInputStream(resource),"UTF-8"));
				String fileContent = "";
				for (String line = inStream.readLine(); line != null; line = inStream.readLine()) {
					if (fileContent.equals("")) fileContent = line;
						else fileContent = fileContent + SEPARATOR + line;
				}
				inStream.close();
				MigrationLogger.logp(Level.FINER, CLASSNAME, METHOD, "Content for file " + resource.getAbsolutePath() + "is" + " \n" + fileContent);
				// Three passes follow: with the source homes as given, with backslashes turned
				// into slashes, and with slashes turned into backslashes, so a path written in any
				// of these styles is found. In each pass the profile home is replaced before the
				// install home, so a profile lying inside the install home maps to the target
				// profile instead of having only its install-home prefix rewritten.
				String tempSourceProfileHome = sourceProfileHome;
				String tempSourceWasHome = sourceWasHome;
				fileContent = replaceProfileRoot(fileContent, tempSourceProfileHome, targetProfileHome);
				fileContent = replaceWASRoot(fileContent, tempSourceWasHome, targetWasHome);
				tempSourceProfileHome = tempSourceProfileHome.replace("\\","/");
				tempSourceWasHome = tempSourceWasHome.replace("\\","/");
				fileContent = replaceProfileRoot(fileContent, tempSourceProfileHome, targetProfileHome);
				fileContent = replaceWASRoot(fileContent, tempSourceWasHome, targetWasHome);
				MigrationLogger.logp(Level.FINER, CLASSNAME, METHOD, "Content for file after second " + resource.getAbsolutePath()
													+ "is \n" + fileContent);
				// The third pass starts from the slash form of pass two, so every separator in it
				// becomes a backslash, even for a home that was in slash form to begin with.
				tempSourceProfileHome = tempSourceProfileHome.replace("/", "\\");
				tempSourceWasHome = tempSourceWasHome.replace("/", "\\");
				MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, "Source profile home: " + tempSourceProfileHome);
				MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, "Target profile home: " + targetProfileHome);
				MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, "Source was home: " + tempSourceWasHome);
				MigrationLogger.logp(Level.INFO, CLASSNAME, METHOD, "Target was home: " + targetWasHome);
				fileContent = replaceProfileRoot(fileContent, tempSourceProfileHome, targetProfileHome);
				fileContent = replaceWASRoot(fileContent, tempSourceWasHome, targetWasHome);
				MigrationLogger.logp(Level.FINER, CLASSNAME, METHOD, "Modified content for file " + resource.getAbsolutePath()
													+ "is" + " \n" + fileContent);
				// The file is truncated and written in full even when no substitution changed it.
				FileOutputStream stream = new FileOutputStream(resource);
				outStream = new OutputStreamWriter(stream,"UTF-8");
				char buffer[] = new char[fileContent.length()];
				fileContent.getChars(0, fileContent.length(), buffer, 0);
				outStream.write(buffer);
				outStream.close();							
			}

		}	catch (Exception e) {
			throw new MigrationException(e); 
		}

		MigrationLogger.exiting(CLASSNAME, METHOD);
	}

	/**
	 * Replaces the source install home with the target one while leaving alone text that already
	 * holds the target home, which matters because updateFilesForTargetEnvironment calls this
	 * three times on the same text.
	 */
	private static String replaceWASRoot(String fileContent, String source, String target)
	{	
		// Rewrites every occurrence of the source install root in the file text with the target
		// root. The path is quoted in the regex, so its characters are matched literally.
		String oldstring = Matcher.quoteReplacement(source);
		String newstring = Matcher.quoteReplacement(target);
		String diffSet = "";
		// When the escaped source is longer than the target, the target cannot begin with it, so a
		// plain literal replace is used and the target keeps its own separators.
		if(oldstring.length()>target.length()){
			return fileContent.replace(source, target);	
		}
		// When the target begins with the source, ignoring case, its extra tail is kept in
		// diffSet. With source '/opt/w' and target '/opt/w7', diffSet is '7': '/opt/w/lib' becomes
		// '/opt/w7/lib', and on a later pass that text no longer matches, so it does not turn into
		// '/opt/w77/lib'.
		if(oldstring.equalsIgnoreCase(newstring.substring(0, oldstring.length()))){
			diffSet = target.substring(source.length());
		}		
		Pattern p = null;
		// Without a tail there is nothing to skip: an empty lookahead "(?!)" would never match.
		String lookahead = diffSet.length() == 0 ? "" : "(?!" + Pattern.quote(diffSet) + ")";
		// Windows-style sources match regardless of case, as Windows file names do; others match
		// exactly. Replacements are always written with forward slashes.
		if (isWinPath(oldstring))  
			p = Pattern.compile(Pattern.quote(source) + lookahead , Pattern.CASE_INSENSITIVE);
		else
			p = Pattern.compile(Pattern.quote(source) + lookahead);		    		    	
		Matcher m = p.matcher(fileContent);
		return m.replaceAll(target.replace("\\","/"));
	}
		
	/**
	 * Replaces the source profile home with the target one. A non-Windows source uses a literal,
	 * case-sensitive replace that keeps the target as given; a Windows-style source matches
	 * case-insensitively through a quoted pattern, so 'C:\P\p1' also matches 'c:\p\P1', and the
	 * target is written with forward slashes.
	 */
	private static String replaceProfileRoot(String fileContent, String source, String target)
	{		
		if (!isWinPath(source)) return fileContent.replace(source, target);
		String oldstring = Pattern.quote(source);
		Pattern p = Pattern.compile(oldstring , Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(fileContent);
		return m.replaceAll(target.replace("\\","/"));
	}
		
	/**
	 * Looks for a character from the class followed by a colon anywhere in the string, not only at
	 * its start; 'C:\x' counts as Windows-style and '/opt/x' does not.
	 */
	private static boolean isWinPath(String path)	
	{
		Pattern p = Pattern.compile("[a-zA-z]{1}:");
		Matcher m = p.matcher(path);
		return m.find();
	}
	
	/**
	 * Replaces every literal occurrence of the source host name with the target host name in each
	 * serverindex.xml found recursively under the node folder of the target profile. The replace
	 * is plain text, so the name also changes where it appears inside longer values. Each file is
	 * rejoined with SEPARATOR and written back as UTF-8.
	 */
	public static void updateHostName(String cellName, String nodeName,String sourceHostName, String targetHostName, String targetProfileDirectory)
		throws MigrationException {

		final String METHOD = "updateHostName";
		MigrationLogger.entering(CLASSNAME, METHOD);
		
		File profileDir = new File(targetProfileDirectory);
		List resources = FileUtilities.getFilesWithNameFromGivenDirectory(
			"serverindex.xml",
			new File(new File(new File(new File(new File(profileDir,"config"),"cells"),cellName),"nodes"),
			nodeName), true);
		OutputStreamWriter outStream = null;
		BufferedReader inStream = null;

		// A failure on one file stops the loop; files already rewritten keep their new content.
		try {
			Iterator iter = resources.iterator();
			while (iter.hasNext()) {
				File resource = (File)iter.next();
				inStream = new BufferedReader(new FileReader(resource)); 
				String fileContent = "";
				for (String line = inStream.readLine(); line != null; line = inStream.readLine()) {
					if (fileContent.equals("")) fileContent = line;
					else fileContent = fileContent + SEPARATOR + line;
				}
				inStream.close();
				MigrationLogger.logp(Level.FINER, CLASSNAME, METHOD, "Content for file " + resource.getAbsolutePath() + "is \n" + fileContent);

				fileContent = fileContent.replace(sourceHostName, targetHostName);
				MigrationLogger.logp(Level.FINER, CLASSNAME, METHOD, "Modified content for file " + resource.getAbsolutePath() + "is \n" + fileContent);
				FileOutputStream stream = new FileOutputStream(resource);
				outStream = new OutputStreamWriter(stream,"UTF-8");
				char buffer[] = new char[fileContent.length()];
				fileContent.getChars(0, fileContent.length(), buffer, 0);
				outStream.write(buffer);
				outStream.close();
			}
		} catch (Exception e) 	{
			throw new MigrationException(e); 
		}

		MigrationLogger.exiting(CLASSNAME, "updateHostName");
	}

    /**
     * Turns paths in the target configuration that still point into the source installation into
     * ${USER_INSTALL_ROOT} or ${WAS_INSTALL_ROOT} references, and records the original message
     * store locations. Each value is first tried with replacePath against the target homes; one
     * that resolves there is already in place and is left alone. Otherwise it is tried against the
     * source homes, and on success its placeholder is swapped for the matching variable and
     * stored. Each XML file is serialized again after its pass, while the client props files get
     * appended entries.
     */
    public static void cleanupDynamicReferences(String sourceWasHome, String sourceProfileHome, String targetWasHome, String targetProfileHome,
        Variables variables)
        throws MigrationException {
        final String METHOD = "cleanupDynamicFiles";
        MigrationLogger.entering(CLASSNAME, METHOD);

            // All four homes are normalized so replacePath's prefix tests compare like with like.
            sourceWasHome = Utilities.normalizedDirectory(sourceWasHome);
            sourceProfileHome = Utilities.normalizedDirectory(sourceProfileHome);
            targetWasHome = Utilities.normalizedDirectory(targetWasHome);
            targetProfileHome = Utilities.normalizedDirectory(targetProfileHome);
        String cellName = variables.getProperty("CELL");
        String nodeName = variables.getProperty("NODE");
        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD,
                        "sourceWasHome=[" + sourceWasHome + "], sourceProfileHome=[" + sourceProfileHome + "], "
			+ "targetWasHome=[" + targetWasHome + "], targetProfileHome=[" + targetProfileHome + "], variables=[" + variables.toString()
                        + "]");

        HashSet files = new HashSet();
        try {
            File profileDir = new File(targetProfileHome);

            ArrayList resources = FileUtilities.getFilesWithNameFromGivenDirectory(
                        "resources.xml",
                        new File(new File(new File(profileDir,"config"),"cells"),cellName), false);
            resources.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
                        "resources.xml",
                        new File(new File(new File(new File(new File(profileDir,"config"),"cells"),cellName),"nodes"), nodeName)));
            Iterator iter = resources.iterator();
            while (iter.hasNext()) {
                File resource = (File)iter.next();
                XML xml = new XML(resource.getAbsolutePath());
                XML providers[] = xml.get(".//resources.jdbc:JDBCProvider");
                for (int j = 0; j < providers.length; j++) {
                    XML properties[] = providers[j].get(".//resourceProperties");
                    for (int k = 0; k < properties.length; k++) {
                        String name = properties[k].get("name", null);
                        if ("databaseName".equals(name)) {
                            String value = properties[k].get("value", null);
                            if (value != null) {
                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Value to evaluate = [" + value + "]");
                                // Worked case, with homes that normalization leaves unchanged:
                                // source profile '/old/p', target profile '/new/p', value
                                // '/old/p/db/x'. The target test returns null, the source test
                                // returns '<profiledir>/db/x', and the stored value becomes
                                // '${USER_INSTALL_ROOT}/db/x'.
                                String newValue = replacePath(value, variables, targetWasHome, targetProfileHome);
                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for targetProfile = [" + newValue + "]");
                                if (newValue == null) {
                                    newValue = replacePath(value, variables, sourceWasHome, sourceProfileHome);
                                    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for sourceProfile = [" + newValue + "]");
                                    if (newValue != null) {
                                        newValue = newValue.replace("<profiledir>", "${USER_INSTALL_ROOT}");
                                        newValue = newValue.replace("<washome>", "${WAS_INSTALL_ROOT}");
                                        properties[k].set("value", newValue);
                                        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "New Value set = [" + newValue + "]");
                                    }
                                }
                            }
                        }
                    }
                }

                // Resource adapters in the same file are handled the same way: the archive path,
                // each classpath entry and the resource property values.
                XML adapters[] = xml.get(".//resources.j2c:J2CResourceAdapter");
                for (int j = 0; j < adapters.length; j++) {
                    String value = adapters[j].get("archivePath", null);
                    if (value != null) {
                        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Value to evaluate = [" + value + "]");
                        String newValue = replacePath(value, variables, targetWasHome, targetProfileHome);
                        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for targetProfile = [" + newValue + "]");
                        if (newValue == null) {
                            newValue = replacePath(value, variables, sourceWasHome, sourceProfileHome);
                            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for sourceProfile = [" + newValue + "]");
                            if (newValue != null) {
                                newValue = newValue.replace("<profiledir>", "${USER_INSTALL_ROOT}");
                                newValue = newValue.replace("<washome>", "${WAS_INSTALL_ROOT}");
                                adapters[j].set("archivePath", newValue);
                                // Once archivePath holds the variable form, the adapter's 'value'
                                // entry is removed as well.
                                adapters[j].remove("value");
                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "New Value set = [" + newValue + "]");
                            }
                        }
                    }

                    XML classpaths[] = adapters[j].get(".//classpath");
                    for (int k = 0; k < classpaths.length; k++) {
                        // Classpath entries carry their path as node text, read with getValue and
                        // written back with set.
                        value = classpaths[k].getValue();
                        if (value != null) {
                            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Value to evaluate = [" + value + "]");
                            String newValue = replacePath(value, variables, targetWasHome, targetProfileHome);
                            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for targetProfile = [" + newValue + "]");
                            if (newValue == null) {
                                newValue = replacePath(value, variables, sourceWasHome, sourceProfileHome);
                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for sourceProfile = [" + newValue + "]");
                                if (newValue != null) {
                                    newValue = newValue.replace("<profiledir>", "${USER_INSTALL_ROOT}");
                                    newValue = newValue.replace("<washome>", "${WAS_INSTALL_ROOT}");
                                    classpaths[k].set(newValue);
                                    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "New Value set = [" + newValue + "]");
                                }
                            }
                        }
                    }

                    XML resourceProperties[] = adapters[j].get(".//resourceProperties");
                    for (int k = 0; k < resourceProperties.length; k++) {
                        value = resourceProperties[k].get("value", null);
                        if (value != null) {
                            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Value to evaluate = [" + value + "]");
                            String newValue = replacePath(value, variables, targetWasHome, targetProfileHome);
                            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for targetProfile = [" + newValue + "]");
                            if (newValue == null) {
                                newValue = replacePath(value, variables, sourceWasHome, sourceProfileHome);
                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for sourceProfile = [" + newValue + "]");
                                if (newValue != null) {
                                    newValue = newValue.replace("<profiledir>", "${USER_INSTALL_ROOT}");
                                    newValue = newValue.replace("<washome>", "${WAS_INSTALL_ROOT}");
                                    resourceProperties[k].set("value", newValue);
                                    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "New Value set = [" + newValue + "]");
                                }
                          	}
                        }
                    }

                    XML requiredConfigProperties[] = adapters[j].get(".//resourceProperties");
                    for (int k = 0; k < requiredConfigProperties.length; k++) {
                        value = requiredConfigProperties[k].get("value", null);
                        if (value != null) {
                            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Value to evaluate = [" + value + "]");
                            String newValue = replacePath(value, variables, targetWasHome, targetProfileHome);
                            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for targetProfile = [" + newValue + "]");
                            if (newValue == null) {
                                newValue = replacePath(value, variables, sourceWasHome, sourceProfileHome);
                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for sourceProfile = [" + newValue + "]");
                                if (newValue != null) {
                                    newValue = newValue.replace("<profiledir>", "${USER_INSTALL_ROOT}");
                                    newValue = newValue.replace("<washome>", "${WAS_INSTALL_ROOT}");
                                    requiredConfigProperties[k].set("value", newValue);
                                    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "New Value set = [" + newValue + "]");
                                }
                            }
                        }
                    }
                }

                // Written back even when nothing in it changed.
                xml.serialize(resource.getAbsolutePath());
            }

            ArrayList sibengines = FileUtilities.getFilesWithNameFromGivenDirectory(
                        "sib-engines.xml",
                        new File(new File(new File(new File(new File(profileDir,"config"),"cells"),cellName),"nodes"), nodeName));
            iter = sibengines.iterator();
            while (iter.hasNext()) {
                File engine = (File)iter.next();
                XML xml = new XML(engine.getAbsolutePath());
                XML engines[] = xml.get(".//sibresources:SIBMessagingEngine");
                for (int j = 0; j < engines.length; j++) {
                    XML fileStores[] = engines[j].get(".//fileStore");
                    for (int k = 0; k < fileStores.length; k++) {
                        String logDirectory = fileStores[k].get(
                                                        "logDirectory", null);
                        if (logDirectory != null) {
                            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Value to evaluate = [" + logDirectory + "]");
                            String newValue = replacePath(logDirectory, variables, targetWasHome, targetProfileHome);
                            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for targetProfile = [" + newValue + "]");
                            if (newValue == null) {
                                newValue = replacePath(logDirectory, variables, sourceWasHome, sourceProfileHome);
                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for sourceProfile = [" + newValue + "]");
                                if (newValue != null) {
                                    newValue = newValue.replace("<profiledir>", "${USER_INSTALL_ROOT}");
                                    newValue = newValue.replace("<washome>", "${WAS_INSTALL_ROOT}");
                                    fileStores[k].set("logDirectory", newValue);
                                    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "New Value set = [" + newValue + "]");
                                }
                            }
                        }

                        String permanentStoreDirectory = fileStores[k].get(
                                                        "permanentStoreDirectory", null);
			// Holds the store location as it was in the source installation, so it can be recorded
			// on the engine below.
			String oldPermanentStoreDirectory = null;
                        if (permanentStoreDirectory != null) {
                            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Value to evaluate = [" + permanentStoreDirectory + "]");
                            String newValue = replacePath(permanentStoreDirectory, variables, targetWasHome, targetProfileHome);
                            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for targetProfile = [" + newValue + "]");
                            if (newValue == null) {
                                newValue = replacePath(permanentStoreDirectory, variables, sourceWasHome, sourceProfileHome);
                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for sourceProfile = [" + newValue + "]");
                                if (newValue != null) {
				    // The value resolved against the source homes, so the original location is
				    // that source path with its placeholder filled back in.
				    oldPermanentStoreDirectory = newValue.replace("<profiledir>", sourceProfileHome);
				    oldPermanentStoreDirectory = oldPermanentStoreDirectory.replace("<washome>", sourceWasHome);
                                    newValue = newValue.replace("<profiledir>", "${USER_INSTALL_ROOT}");
                                    newValue = newValue.replace("<washome>", "${WAS_INSTALL_ROOT}");
                                    fileStores[k].set("permanentStoreDirectory", newValue);
                                    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "New Value set = [" + newValue + "]");
                                }
			    }
			    else {
				// The value already lies under the target homes; its placeholder form is filled
				// with the source homes to give the matching source location. For '/new/p/store'
				// this yields '<profiledir>/store' and then '/old/p/store'.
				oldPermanentStoreDirectory = newValue.replace("<profiledir>", sourceProfileHome);
				oldPermanentStoreDirectory = oldPermanentStoreDirectory.replace("<washome>", sourceWasHome);
			    }
                            // When either resolution succeeded, a properties element holding the
                            // original permanent store prefix is appended to the engine. Each run
                            // appends a new element; existing ones are not looked for.
                            if (oldPermanentStoreDirectory != null) {
				Element propElem = engines[j].getNode().getOwnerDocument().createElement("properties");
				propElem.setAttribute("name", "sib.msgstore.omPermanentStoreOriginalPrefix");
                                propElem.setAttribute("value", oldPermanentStoreDirectory);
				propElem.setAttribute("description", "");
				propElem.setAttribute("required", "false");
				XML properties = new XML(propElem);
				engines[j].insertChild(properties);
			    }
		        }

                        String temporaryStoreDirectory = fileStores[k].get(
                                                        "temporaryStoreDirectory", null);
			// Same handling for the temporary store directory, recorded under its own property
			// name.
			if (temporaryStoreDirectory != null) {
			    String oldTemporaryStoreDirectory = null;
                            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Value to evaluate = [" + temporaryStoreDirectory + "]");
                            String newValue = replacePath(temporaryStoreDirectory, variables, targetWasHome, targetProfileHome);
                            MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for targetProfile = [" + newValue + "]");
                            if (newValue == null) {
                                newValue = replacePath(temporaryStoreDirectory, variables, sourceWasHome, sourceProfileHome);
                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for sourceProfile = [" + newValue + "]");
                                if (newValue != null) {
				    oldTemporaryStoreDirectory = newValue.replace("<profiledir>", sourceProfileHome);
				    oldTemporaryStoreDirectory = oldTemporaryStoreDirectory.replace("<washome>", sourceWasHome);            
                                    newValue = newValue.replace("<profiledir>", "${USER_INSTALL_ROOT}");
                                    newValue = newValue.replace("<washome>", "${WAS_INSTALL_ROOT}");
                                    fileStores[k].set("temporaryStoreDirectory", newValue);
                                    MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "New Value set = [" + newValue + "]");
                                }
			    }
			    else {
				oldTemporaryStoreDirectory = newValue.replace("<profiledir>", sourceProfileHome);
				oldTemporaryStoreDirectory = oldTemporaryStoreDirectory.replace("<washome>", sourceWasHome);
			    }
			    if (oldTemporaryStoreDirectory != null) {
				Element propElem = engines[j].getNode().getOwnerDocument().createElement("properties");
				propElem.setAttribute("name", "sib.msgstore.omTemporaryStoreOriginalPrefix");
                                propElem.setAttribute("value", oldTemporaryStoreDirectory);
				propElem.setAttribute("description", "");
				propElem.setAttribute("required", "false");
				XML properties = new XML(propElem);
				engines[j].insertChild(properties);
			    }
			}
                    }
                }

                xml.serialize(engine.getAbsolutePath());
            }

            ArrayList securities = FileUtilities.getFilesWithNameFromGivenDirectory(
                                "security.xml", new File(new File(new File(profileDir,"config"),"cells"),cellName), false);
                        securities.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
                                "security.xml", new File(new File(new File(new File(new File(profileDir,"config"),"cells"),cellName),"nodes"), nodeName)));
                        iter = securities.iterator();
                        while (iter.hasNext()) {
                                File security = (File)iter.next();
                                XML xml = new XML(security.getAbsolutePath());
                                // Key and trust file names in security.xml follow the same
                                // target-then-source test.
                                XML repertoires[] = xml.get(".//repertoire");
                                for (int j = 0; j < repertoires.length; j++) {
                                        XML settings[] = repertoires[j].get(".//setting");
                                        for (int k = 0; k < settings.length; k++) {
                                                String keyFileName = settings[k].get(
                                                        "keyFileName", null);
                                                if (keyFileName != null) {
                                                        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Value to evaluate = [" + keyFileName + "]");
                                                        String newValue = replacePath(keyFileName, variables, targetWasHome, targetProfileHome);
                                                        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for targetProfile = [" + newValue + "]");
                                                        if (newValue == null) {
                                                                newValue = replacePath(keyFileName, variables, sourceWasHome, sourceProfileHome);
                                                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for sourceProfile = [" + newValue + "]");
                                                        	if (newValue != null) {
                                                                	newValue = newValue.replace("<profiledir>", "${USER_INSTALL_ROOT}");
                                                                	newValue = newValue.replace("<washome>", "${WAS_INSTALL_ROOT}");
                                                                	settings[k].set("keyFileName", newValue);
                                                                	MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "New Value set = [" + newValue + "]");
                                                        	}
								}

                                                }

                                                String trustFileName = settings[k].get(
                                                        "trustFileName", null);
                                                if (trustFileName != null) {
                                                        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Value to evaluate = [" + trustFileName + "]");
                                                        String newValue = replacePath(trustFileName, variables, targetWasHome, targetProfileHome);
                                                        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for targetProfile = [" + newValue + "]");
                                                        if (newValue == null) {
                                                                newValue = replacePath(trustFileName, variables, sourceWasHome, sourceProfileHome);
                                                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for sourceProfile = [" + newValue + "]");
                                                        	if (newValue != null) {
									newValue = newValue.replace("<profiledir>", "${USER_INSTALL_ROOT}");
                                                                	newValue = newValue.replace("<washome>", "${WAS_INSTALL_ROOT}");
                                                                	settings[k].set("trustFileName", newValue);
                                                                	MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "New Value set = [" + newValue + "]");
								}
                                                        }
                                                }
                                        }
					
                                }
                                xml.serialize(security.getAbsolutePath());
                        }

                        securities = FileUtilities.getFilesWithNameFromGivenDirectory(
                                "ws-security.xml", new File(new File(new File(new File(new File(profileDir,"config"),"cells"),cellName),"nodes"), nodeName));
                        // Unlike collectDynamicFiles, no sample-path filter applies here, and the
                        // install-level ws-security.xml is searched under the target home.
                        securities.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
                                "ws-security.xml", new File(targetWasHome, "properties")));
                        iter = securities.iterator();
                        while (iter.hasNext()) {
                                File security = (File)iter.next();
                                XML xml = new XML(security.getAbsolutePath());
                                XML certificates[] = xml.get(".//x509Certificates");
                                for (int j = 0; j < certificates.length; j++) {
                                        String path = certificates[j].get("path", null);
                                        if (path != null) {
                                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Value to evaluate = [" + path + "]");
                                                String newValue = replacePath(path, variables, targetWasHome, targetProfileHome);
                                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for targetProfile = [" + newValue + "]");
                                                if (newValue == null) {
                                                        newValue = replacePath(path, variables, sourceWasHome, sourceProfileHome);
                                                        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for sourceProfile = [" + newValue + "]");
							if (newValue != null) {
                                                                newValue = newValue.replace("<profiledir>", "${USER_INSTALL_ROOT}");
                                                                newValue = newValue.replace("<washome>", "${WAS_INSTALL_ROOT}");
                                                                certificates[j].set("path", newValue);
                                                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "New Value set = [" + newValue + "]");
							}
                                                }
                                        }
                                }

                                XML keyStores[] = xml.get(".//keyStore");
                                for (int j = 0; j < keyStores.length; j++) {
                                        String path = keyStores[j].get("path", null);
                                        if (path != null) {
                                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Value to evaluate = [" + path + "]");
                                                String newValue = replacePath(path, variables, targetWasHome, targetProfileHome);
                                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for targetProfile = [" + newValue + "]");
                                                if (newValue == null) {
                                                        newValue = replacePath(path, variables, sourceWasHome, sourceProfileHome);
                                                        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for sourceProfile = [" + newValue + "]");
							if (newValue != null) {
                                                                newValue = newValue.replace("<profiledir>", "${USER_INSTALL_ROOT}");
                                                                newValue = newValue.replace("<washome>", "${WAS_INSTALL_ROOT}");
                                                                keyStores[j].set("path", newValue);
                                                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "New Value set = [" + newValue + "]");
							}
                                                }
                                        }
                                }

                                xml.serialize(security.getAbsolutePath());
                        }

                        ArrayList properties = FileUtilities.getFilesWithNameFromGivenDirectory(
                                                "soap.client.props", new File(profileDir,"properties"));
                        properties.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
                                                "sas.client.props", new File(profileDir,"properties")));
                        properties.addAll(FileUtilities.getFilesWithNameFromGivenDirectory(
                                                "ssl.client.props", new File(profileDir,"properties")));
			// Makes sure one header comment is written per props file; reset after each file so
			// every file that gains entries gets its own header.
			boolean isFirstProperty = true;
                        iter = properties.iterator();
                        while (iter.hasNext()) {
                                File propFile = (File)iter.next();
                                Variables props = new Variables();
                                FileInputStream fis = new FileInputStream(propFile);
                                props.load(fis);
                                fis.close();
                                String keyStore = props.getProperty("com.ibm.ssl.keyStore");
                                if (keyStore != null) {
                                        keyStore = props.decode(keyStore);
                                        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Value to evaluate = [" + keyStore + "]");
                                        String newValue = replacePath(keyStore, variables, targetWasHome, targetProfileHome);
                                        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for targetProfile = [" + newValue + "]");
                                        if (newValue == null) {
                                                newValue = replacePath(keyStore, variables, sourceWasHome, sourceProfileHome);
                                        	MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for sourceProfile = [" + newValue + "]");
						if (newValue != null) {
                                                	// Props files receive real target paths, not
                                                	// variable references, and the value is appended as
                                                	// a new key=value line rather than edited in place.
                                                	// java.util.Properties keeps the last value read for
                                                	// a repeated key, so the appended line wins when the
                                                	// file is loaded that way.
                                                	newValue = newValue.replace("<profiledir>", targetProfileHome);
                                                	newValue = newValue.replace("<washome>", targetWasHome);
							addNewProperty(propFile, "com.ibm.ssl.keyStore", newValue, isFirstProperty);
							isFirstProperty = false;
                                                	MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "New Value set = [" + newValue + "]");
						}
                                        }
				}

                                String trustStore = props.getProperty("com.ibm.ssl.trustStore");
                                if (trustStore != null) {
                                        trustStore = props.decode(trustStore);
                                        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Value to evaluate = [" + trustStore + "]");
                                        String newValue = replacePath(trustStore, variables, targetWasHome, targetProfileHome);
                                        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for targetProfile = [" + newValue + "]");
                                        if (newValue == null) {
                                                newValue = replacePath(trustStore, variables, sourceWasHome, sourceProfileHome);
                                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for sourceProfile = [" + newValue + "]");
						if (newValue != null) {
                                                	newValue = newValue.replace("<profiledir>", targetProfileHome);
                                                	newValue = newValue.replace("<washome>", targetWasHome);
							addNewProperty(propFile, "com.ibm.ssl.trustStore", newValue, isFirstProperty);
							isFirstProperty = false;
                                                	MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "New Value set = [" + newValue + "]");
						}
                                        }
                                }

				isFirstProperty = true;
                        }

			ArrayList servers = FileUtilities.getFilesWithNameFromGivenDirectory(
				"server.xml", new File(new File(new File(new File(new File(profileDir,"config"),"cells"),cellName),"nodes"), nodeName));
                        iter = servers.iterator();
                        while (iter.hasNext()) {
                                File resource = (File)iter.next();
                                XML xml = new XML(resource.getAbsolutePath());
                                XML services[] = xml.get(".//services");
                                for (int j = 0; j < services.length; j++) {
                                        String type = services[j].get("xmi:type", null);
                                        // In server.xml only properties named
                                        // StoreActiveServerList on ORB services are treated as
                                        // paths.
                                        if ("orb:ObjectRequestBroker".equals(type)) {
                                                XML props[] = services[j].get(".//properties");
                                                for (int k = 0; k < props.length; k++) {
                                                        String name = props[k].get("name", null);
                                                        if ("com.ibm.ws.orb.services.lsd.StoreActiveServerList".equals(name)) {
                                                                String value = props[k].get("value", null);
                                                                if (value != null) {
                                                                        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Value to evaluate = [" + value + "]");
                                                                        String newValue = replacePath(value, variables, targetWasHome, targetProfileHome);
                                                                        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for targetProfile = [" + newValue + "]");
                                                                        if (newValue == null) {
                                                                                newValue = replacePath(value, variables, sourceWasHome, sourceProfileHome);
                                                                                MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Evaluation for sourceProfile = [" + newValue + "]");
                                                                                if (newValue != null) {
                                                                                        newValue = newValue.replace("<profiledir>", "${USER_INSTALL_ROOT}");
                                                                                        newValue = newValue.replace("<washome>", "${WAS_INSTALL_ROOT}");
                                                                                        props[k].set("value", newValue);
                                                                                        MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "New Value set = [" + newValue + "]");
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                                xml.serialize(resource.getAbsolutePath());
			}       
        } catch (Exception e) {
            throw new MigrationException(e);
        }

        MigrationLogger.exiting(CLASSNAME, METHOD, files);
    }

	/**
	 * Classifies one path: it expands variables, checks that the result can be made canonical,
	 * normalizes it, then replaces the profile home with '<profiledir>' or, failing that, the
	 * install home with '<washome>'. Null comes back for a null value, a path getCanonicalPath
	 * rejects and a path under neither home. The profile home is tested first so a profile lying
	 * inside the install home maps to <profiledir>.
	 */
	public static String replacePath(String value, Variables variables, String wasHome, String profileHome)
        {
                if (value == null) return value;

                value = variables.decode(value);
                try {
                        File file = new File(value);
                        // Called only for its exception; the canonical form itself is discarded.
                        file.getCanonicalPath();
                } catch (Exception e) {
                        return null;
                }
                value = Utilities.normalizedDirectory(value);
                if (value.startsWith(profileHome)) {
                        // String.replace swaps every occurrence of the home, not only the leading
                        // one. With wasHome '/opt/w' and profileHome '/opt/w/profiles/p1',
                        // '/opt/w/profiles/p1/etc/k.p12' gives '<profiledir>/etc/k.p12',
                        // '/opt/w/etc/x' gives '<washome>/etc/x', and '/data/x' gives null.
                        value = value.replace(profileHome, "<profiledir>");
                } else if (value.startsWith(wasHome)) {
                        value = value.replace(wasHome, "<washome>");
                } else return null;
                return value;
        }

	/**
	 * Appends key=value to the end of propFile, encoded with the platform charset. When
	 * isFirstProperty is true, two line breaks and a header comment come first, so the added block
	 * stands apart from existing content even if the last line had no break.
	 */
	public static void addNewProperty(File propFile, String key, String value, boolean isFirstProperty)
        	throws Exception {
		FileOutputStream fos = new FileOutputStream(propFile, true);
		if (isFirstProperty) {
			String comment = "# The following properties are added by migration";
			fos.write(Constants.NL.getBytes());
			fos.write(Constants.NL.getBytes());
			fos.write(comment.getBytes());
			fos.write(Constants.NL.getBytes());
		}
		String line = key + "=" + value + Constants.NL;
		fos.write(line.getBytes());
                fos.flush();
                fos.close();
        }
	    /**
	     * Returns a new array filtered by action. An action starting with 'remove_wbm' drops files
	     * whose names start with WBM in any case, one starting with 'remove_wps' keeps only those,
	     * and any other action, including null, keeps all of them. The input array is not changed,
	     * because the list is built as a copy of it.
	     */
	    public static File[] filterWBMFiles(File files[], String action){

	    	 final String METHOD = "removeWBMFiles";
	         MigrationLogger.entering(CLASSNAME, METHOD);
	    	
	    	// Copied into a LinkedList so the iterator can remove entries; a list straight from
	    	// Arrays.asList does not support removal.
	    	LinkedList filteredList = new LinkedList( Arrays.asList(files)); 
	    	
	    	if(null != action && action.startsWith("remove_wbm")){
	    		
	    		Iterator it = filteredList.iterator();
	    		 while(it.hasNext()){
	    		     File f = (File)it.next();
	    		     if(f.getName().toUpperCase().startsWith("WBM"))
	    		     {
	    		    	 MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Ignoring file ["+f.getName()+"]");
	    		    	 it.remove();
	    		     }
	    		 }
	    	}else if(null != action && action.startsWith("remove_wps")){
	    		Iterator it = filteredList.iterator();
	    		 while(it.hasNext()){
	    		     File f = (File)it.next();
	    		     if(!f.getName().toUpperCase().startsWith("WBM"))
	    		     {
	    		    	 MigrationLogger.logp(Level.FINE, CLASSNAME, METHOD, "Ignoring file ["+f.getName()+"]");
	    		    	 it.remove();
	    		     }
	    		 }
	    	}    	
	    
	    	 MigrationLogger.exiting(CLASSNAME, METHOD);
	    	return (File[])filteredList.toArray(new File [filteredList.size()]);
	    }
	     /**
	     * Load properties from the named file, or return an empty properties
	     * object if the file does not exist
	     * @param propsFile path to the properties file. 
	     * @return the loaded properties, or null if propsFile is null
	     * @throws IOException 
	     */
	    public static Properties loadPropertiesFile( String propsFile ) throws IOException {
	    	String METHOD = "loadPropertiesFile";
	    	MigrationLogger.logp(Level.FINEST, CLASSNAME, METHOD, "Loading props file:" + propsFile);
	    	// A null name gives null and a missing file an empty Properties, so callers can tell
	    	// the two cases apart.
	    	if(propsFile==null)
	    		return null;
	    	Properties props = new Properties();
	    	File file = new File(propsFile);
	    	if (!file.exists()) {
	    		return props;
	    	}
	    	
	    	// load reads the file as ISO 8859-1 text with backslash escapes, as
	    	// java.util.Properties defines.
	    	props.load(new FileInputStream(file));
	    	return props;
	    }
    
    /**
     * Manual driver for the wildcard skip: copies a profiles tree without overwrite, leaving out
     * each '<subfolder>/config' under the destination.
     */
    public static void main(String args[]) {
    	File src = new File("c:\\back/profiles");
		File dest = new File("c:\\new\\profiles");
		List skipList = new ArrayList();
        skipList.add("c:/new/profiles/*/config");
        try {
        FileUtilities.copyDirectory(src, dest, false, skipList);
    } catch (Exception e) {
        e.printStackTrace();
    }
        
        
}
    
} // end class FileUtilities
