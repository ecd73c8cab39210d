package com.ibm.wbicore.migration.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The command-line options a tool hands on to the steps that run for a target profile in other
 * processes (the migration plug-ins inside WASPostUpgrade, the later database tools). They are
 * saved in the profile's temp/wbi_migration.properties, one store per profile directory, whether
 * the directory is given as a path or as the file part of a URL.
 */
public class CommandLineArgs {
	private static final String FILE_NAME = "temp" + File.separator + "wbi_migration.properties"; //$NON-NLS-1$
	private static final String IGNORE_PREREQS = "ignorePrereqs"; //$NON-NLS-1$
	private static final String USER_NAME = "userName"; //$NON-NLS-1$
	private static final String PASSWORD = "password"; //$NON-NLS-1$
	private static final String APP_INSTALL_DIRECTORY = "appInstallDirectory"; //$NON-NLS-1$

	/**
	 * There is one instance per canonical store file, shared process-wide. The map is only touched
	 * inside the synchronized static methods.
	 */
	private static final Map<File, CommandLineArgs> instances = new HashMap<File, CommandLineArgs>();

	private final File _file;
	private final Properties _values = new Properties();

	private CommandLineArgs(File file) throws IOException {
		_file = file;
		// A missing file gives an empty store; nothing is written until save.
		if (file.exists()) {
			InputStream in = new FileInputStream(file);
			try {
				_values.load(in);
			} finally {
				in.close();
			}
		}
	}

	private static File storeOf(String profileDirectory) throws IOException {
		// "+" is escaped first, because URLDecoder turns "+" into a space. For example,
		// "/opt/a+b%20c" gives "/opt/a+b c", so a path and its URL-encoded form share one store.
		String path = URLDecoder.decode(profileDirectory.replace("+", "%2B"), "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The canonical form makes "/p/./x", "/p/x" and linked names map to one key. A relative
		// path resolves against the working directory.
		return new File(new File(path).getCanonicalFile(), FILE_NAME);
	}

	public static synchronized CommandLineArgs getInstance(String profileDirectory) throws IOException {
		File file = storeOf(profileDirectory);
		CommandLineArgs args = instances.get(file);
		if (args == null) {
			args = new CommandLineArgs(file);
			instances.put(file, args);
		}
		return args;
	}

	public static synchronized void deleteInstance(String profileDirectory) {
		try {
			File file = storeOf(profileDirectory);
			// The cached instance is dropped first, so the next getInstance reads the file afresh,
			// and finds it absent if the delete succeeded.
			instances.remove(file);
			file.delete();
		} catch (IOException e) {
			// nothing was saved under a directory that cannot be resolved
		}
	}

	public void save() throws IOException {
		// This creates the profile's temp folder when it is missing.
		_file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(_file);
		try {
			_values.store(out, null);
		} finally {
			out.close();
		}
	}

	private void set(String key, String value) {
		// A null value removes the key, because Properties rejects null values.
		if (value == null) {
			_values.remove(key);
		} else {
			_values.setProperty(key, value);
		}
	}

	public void setIgnorePrereqs() {
		set(IGNORE_PREREQS, "true"); //$NON-NLS-1$
	}

	public boolean ignorePrereqs() {
		// An absent value, or any value other than "true" in any case, reads as false.
		return Boolean.parseBoolean(_values.getProperty(IGNORE_PREREQS));
	}

	public void setUserName(String userName) {
		set(USER_NAME, userName);
	}

	public String getUserName() {
		return _values.getProperty(USER_NAME);
	}

	public void setPassword(String password) {
		set(PASSWORD, password);
	}

	public String getPassword() {
		return _values.getProperty(PASSWORD);
	}

	public void setAppInstallDirectory(String directory) {
		set(APP_INSTALL_DIRECTORY, directory);
	}
}
