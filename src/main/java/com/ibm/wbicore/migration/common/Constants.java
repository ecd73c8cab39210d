/*
 * Holds the shared constants of the migration tooling: command-line flag names, file and directory
 * names, message ids and result tokens to look for in tool output, property and environment
 * variable keys, and per-command string arrays built from the flag constants. Most values are
 * compile-time string or int constants. A few are computed once when the class is initialized,
 * from the running JVM: the line separator, the file separator and the Windows test and script
 * extension built on it, the backup path FSDB, and the WAS_HOME environment value. To add a flag
 * to a command, declare its constant and also add it to the matching VALID_PARAMS array.
 */
package com.ibm.wbicore.migration.common;

import java.io.File;

/**
 * Every member is static, so nothing needs an instance. The String literal constants are
 * compile-time constants that Java copies into each class using them, so a changed value needs
 * those classes recompiled too. NL, FSDB, SEPARATORCHAR, WINDOWS, SCRIPT_EXT and ENV_WAS_HOME are
 * computed at class initialization and are read at run time instead.
 */
public class Constants {
    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2009."; //$NON-NLS-1$
    /**
     * Read once when the class loads: "\r\n" on Windows and "\n" on Unix-like systems. A later
     * change to the property is never seen here.
     */
    public static final String NL = System.getProperty("line.separator");  //$NON-NLS-1$

    public static final String HELP = "-help"; //$NON-NLS-1$
    /**
     * Unlike BAT_EXT or TXT, this and ERROR_EXT carry no leading dot, so a caller adds the dot
     * itself: "migration" + "." + LOG_EXT gives "migration.log".
     */
    public static final String LOG_EXT = "log";	  //$NON-NLS-1$
    public static final String ERROR_EXT = "error"; //$NON-NLS-1$

    //WAS migration scripts
    public static final String WASBASEPOSTUPGRADE = "WASPostUpgrade"; //$NON-NLS-1$
    public static final String WASBASEPREUPGRADE = "WASPreUpgrade"; //$NON-NLS-1$
    
    // alternate backup/restore scripts
    public static final String WASALTERNATEPREUPGRADE = "backupConfig"; //$NON-NLS-1$
    /**
     * Counterparts of WASBASEPREUPGRADE and WASBASEPOSTUPGRADE above, named as command base names
     * without an extension.
     */
    public static final String WASALTERNATEPOSTUPGRADE = "restoreConfig"; //$NON-NLS-1$
    
    public static final String ENABLEJVM = "enablejvm";//$NON-NLS-1$
    public static final String SYNCNODE = "syncNode";//$NON-NLS-1$

    public static final String RETAINFILESTXT = "RetainFiles.txt"; //$NON-NLS-1$
    /**
     * Same base name as RETAINFILESTXT, differing only in extension, so the two names must not be
     * mixed up when a file is looked up.
     */
    public static final String RETAINFILESLIST = "RetainFiles.list"; //$NON-NLS-1$

    public static final String DEFAULT_ATTRIBUTE = "symbolicName"; //$NON-NLS-1$

    /**
     * Each flag constant holds the leading dash, so it compares directly with a raw argument such
     * as "-createTargetProfile" with no stripping.
     */
    public static final String CREATE_TARGET_PROFILE_COMMANDLINEARG = "-createTargetProfile";//$NON-NLS-1$
    public static final String TARGET_PROFILE_PATH_COMMANDLINEARG = "-targetProfilePath";//$NON-NLS-1$
    public static final String PROFILE_PATH_COMMANDLINEARG = "-profilePath"; //$NON-NLS-1$
    public static final String OLD_PROFILE_COMMANDLINEARG = "-oldProfile";	 //$NON-NLS-1$
    public static final String PROFILE_NAME_COMMANDLINEARG = "-profileName"; //$NON-NLS-1$
    public static final String MACHINE_CHANGE_COMMANDLINEARG = "-machineChange"; //$NON-NLS-1$
    public static final String REMOTE_MIGRATION_COMMANDLINEARG = "-remoteMigration"; //$NON-NLS-1$
    public static final String HOST_NAME_COMMANDLINEARG = "-hostName"; //$NON-NLS-1$
    public static final String WORKSPACE_ROOT_COMMANDLINEARG = "-workspaceRoot"; //$NON-NLS-1$

    public static final String USERNAME_COMMANDLINEARG = "-username"; //$NON-NLS-1$
    /**
     * Holds the flag only; the password itself is the next argument and never appears in this
     * class.
     */
    public static final String PASSWORD_COMMANDLINEARG = "-password"; //$NON-NLS-1$

    public static final String INCLUDEAPPS_COMMANDLINEARG = "-includeApps"; //$NON-NLS-1$
    public static final String APP_INSTALL_DIR_COMMANDLINEARG = "-appInstallDirectory"; //$NON-NLS-1$

    /**
     * The exact text is "-DBUG"; an argument spelled any other way does not equal it.
     */
    public static final String DEBUG_COMMANDLINEARG = "-DBUG"; //$NON-NLS-1$

    /**
     * Mixed case matters: String.equals would not match "-wbiignoreprereqcheck".
     */
    public static final String IGNORE_PREREQ_CHECK_ARG = "-WBIIgnorePrereqCheck"; //$NON-NLS-1$

    public static final String PORT_BLOCK_COMMANDLINEARG = "-portBlock"; //$NON-NLS-1$
    public static final String BACKUP_CONFIG_COMMANDLINEARG = "-backupConfig"; //$NON-NLS-1$
    public static final String REPLACE_PORTS_COMMANDLINEARG = "-replacePorts"; //$NON-NLS-1$

    //script compatibility option
    public static final String SCRIPT_COMPAT_COMMANDLINEARG = "-scriptCompatibility"; //$NON-NLS-1$

    //retain dmgr enablement
    public static final String KEEP_DMGR_ENABLED_COMMANDLINEARG = "-keepDmgrEnabled"; //$NON-NLS-1$

    //retain original application directory
    public static final String KEEP_APPDIR_COMMANDLINEARG = "-keepAppDirectory"; //$NON-NLS-1$

    //tracing
    public static final String TRACE_STRING_COMMANDLINEARG = "-traceString"; //$NON-NLS-1$

    public static final String TRACE_FILE_COMMANDLINEARG = "-traceFile"; //$NON-NLS-1$

    /**
     * "-trace" is a prefix of "-traceFile", "-traceString" and "-traceEnabled", so a startsWith
     * test on arguments has to try the longer flags first; an equals test has no such overlap.
     */
    public static final String TRACE_COMMANDLINEARG = "-trace"; //$NON-NLS-1$

    /**
     * Unlike the other flags in this block, the name carries no COMMANDLINEARG suffix, but the
     * value still starts with a dash.
     */
    public static final String TRACE_ENABLED= "-traceEnabled"; //$NON-NLS-1$
    // list of files, file specs and dirs to retain
    public static final String RETAIN_FILES_COMMANDLINEARG = "-retainFileList"; //$NON-NLS-1$
    // options passed to ant scripts
    public static final String ANTSCRIPT_OPTION_COMMANDLINEARG = "-antScriptOption"; //$NON-NLS-1$

    //Logfile arg
    public static final String LOG_FILE = "-logfile"; //$NON-NLS-1$

    /**
     * A dotted property key rather than a dash flag, so it names a setting and is not matched
     * against arguments.
     */
    public static final String WASHOME = "com.ibm.websphere.migration.serverRoot"; //$NON-NLS-1$

    public static final String LOGS = "logs"; //$NON-NLS-1$

    // migration log message ids
    public static final String MIGR_MESSG_FIRST_STEP_SUCCESS = "MIGR0420I"; //$NON-NLS-1$
    public static final String MIGR_MESSG_FAILED = "MIGR0286E"; //$NON-NLS-1$
    /**
     * Two separate ids both stand for failure, so a check for failure has to look for either one,
     * not just MIGR_MESSG_FAILED.
     */
    public static final String MIGR_MESSG_FAILED2 = "MIGR0272E"; //$NON-NLS-1$

    // error message ids
    public static final String WSADMIN_ERROR_ID = "WASX7017E"; //$NON-NLS-1$
    public static final String WSADMIN_SCRIPT_ERROR = "WASX7022E"; //$NON-NLS-1$
    /**
     * These ids are kept as bare text, without the trailing colon used by APP_SUCCESS_CODE and
     * APP_STARTED_CODE.
     */
    public static final String RESTORE_CONFIG_ERROR = "ADMU5503E"; //$NON-NLS-1$

    // zWAS
    public static final String ZWAS_COMMANDLINEARG = "-zWAS"; //$NON-NLS-1$

    // The summary log option
    public static final String SUMMARYLOG_COMMANDLINEARG = "-summaryLogName"; //$NON-NLS-1$

    //revision primitives
    public static final String LIB = "lib"; //$NON-NLS-1$
    public static final String BIN = "bin"; //$NON-NLS-1$
    public static final String PROFILES = "profiles"; //$NON-NLS-1$
    public static final String META_INF = "META-INF"; //$NON-NLS-1$
    public static final String WEBSPHERE_BACKUP = "websphere_backup"; //$NON-NLS-1$
    /**
     * Built from File.separator, so it starts and ends with the separator and a root and a file
     * name join with no extra separator. On Unix, "/opt/p" + FSDB + "a.fsdb" gives
     * "/opt/p/websphere_backup/properties/fsdb/a.fsdb"; on Windows the separators are backslashes.
     */
    public static final String FSDB = File.separator + WEBSPHERE_BACKUP + File.separator + "properties" + File.separator + "fsdb" + File.separator; //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Directory names here mix upper and lower case; case-sensitive file systems need the exact
     * text.
     */
    public static final String databases_DIR = "databases"; //$NON-NLS-1$
    public static final String ProcChore_DIR = "ProcessChoreographer"; //$NON-NLS-1$
    public static final String Staff_DIR = "Staff"; //$NON-NLS-1$
    /**
     * The leading dot makes this directory hidden in default listings on Unix-like systems.
     */
    public static final String Repository_DIR = ".repository"; //$NON-NLS-1$
    public static final String RecoveryLogs_DIR = "recoveryLogs"; //$NON-NLS-1$
    public static final String TranLogs_DIR = "tranLogs"; //$NON-NLS-1$
    public static final String ETC_DIR = "etc"; //$NON-NLS-1$

    /**
     * Single path segments with no separators; join them with File.separator or a File
     * constructor.
     */
    public static final String UTIL_DIR  = "util"; //$NON-NLS-1$
    public static final String MIGRATION_DIR  = "migration"; //$NON-NLS-1$
    public static final String BACKUP_DIR = "backup"; //$NON-NLS-1$
    public static final String RETAIN_DIR = "retain"; //$NON-NLS-1$
    public static final String MERGE_DIR = "merge"; //$NON-NLS-1$

    //commands
    public static final String WSADMIN = "wsadmin"; //$NON-NLS-1$
    /**
     * Command base names carry no extension; appending SCRIPT_EXT gives "wsadmin.bat" on Windows
     * and "wsadmin.sh" elsewhere.
     */
    public static final String WASPROFILE = "wasprofile"; //$NON-NLS-1$
    public static final String MANAGE_PROFILES_COMMAND = "manageprofiles"; //$NON-NLS-1$
    public static final String WS_ANT_COMMAND = "ws_ant"; //$NON-NLS-1$

    //scripts
    public static final String WBIPREUPGRADE = "WBIPreUpgrade"; //$NON-NLS-1$
    /**
     * Same naming rule as the commands above: the platform extension is added separately.
     */
    public static final String WBIPOSTUPGRADE = "WBIPostUpgrade"; //$NON-NLS-1$

    //extensions
    public static final String BAT_EXT = ".bat";  //$NON-NLS-1$
    public static final String NO_EXT = "";  //$NON-NLS-1$
    /**
     * These extensions include the dot, so "x" + SH_EXT gives "x.sh".
     */
    public static final String SH_EXT = ".sh"; //$NON-NLS-1$
    public static final String EXE_EXT = ".exe"; //$NON-NLS-1$
    public static final String EAR_EXT = ".ear"; //$NON-NLS-1$
    /**
     * Unlike the other extensions in this block, no leading dot.
     */
    public static final String JACL_EXT = "jacl"; //$NON-NLS-1$

    //characters
    public static final String SPACE = " "; //$NON-NLS-1$

    /**
     * A dotted base name, the form that resource bundle lookups take, not a file path.
     */
    public static final String WBICORE_MIGRATION_MSG_BUNDLE = "com.ibm.wbicore.migration.WBIMigrationPIIMessages"; //$NON-NLS-1$

    public static final String BACKSLASH = "\\";  //$NON-NLS-1$
    /**
     * The Java literal holds two backslash characters. As a regex this matches one backslash, so
     * path.replaceAll(DOUBLE_BACKSLASH, FORWARDSLASH) turns "C:\a\b" into "C:/a/b".
     */
    public static final String DOUBLE_BACKSLASH = "\\\\";  //$NON-NLS-1$
    public static final String FORWARDSLASH = "/";  //$NON-NLS-1$
    // command line fragments
    public static final String CONNTYPE = "-conntype";  //$NON-NLS-1$
    public static final String NONE = "NONE";  //$NON-NLS-1$
    /**
     * Padded with spaces on both sides so it can be concatenated into a command line; CONNTYPE
     * alone has no padding.
     */
    public static final String CONNTYPE_NONE = " -conntype NONE "; //$NON-NLS-1$
    /**
     * The DASH_ fragments are also space-padded: "wsadmin" + CONNTYPE_NONE + DASH_F + "s.py" gives
     * "wsadmin -conntype NONE  -f s.py", with a harmless double space.
     */
    public static final String DASH_F = " -f "; //$NON-NLS-1$
    public static final String DASH_JVM = " -jvm "; //$NON-NLS-1$
    public static final String DASH_PROFILE = " -profile "; //$NON-NLS-1$
    public static final String DASH_USER = " -user "; //$NON-NLS-1$
    public static final String DASH_PASSWORD = " -password "; //$NON-NLS-1$ 
    public static final String VERSION_60 = "6.0";   //$NON-NLS-1$
    /**
     * PROF_INFO begins with a dot and PROFINFO_TXT with a dash, so "Dmgr01" + PROFINFO_TXT gives
     * "Dmgr01-profinfo.txt".
     */
    public static final String PROF_INFO = ".profinfo"; //$NON-NLS-1$
    public static final String PROFINFO_TXT = "-profinfo.txt"; //$NON-NLS-1$
    public static final String TXT = ".txt"; //$NON-NLS-1$
    public static final String POUND = "#";  //$NON-NLS-1$

    //prefixes
    public static final String PREFIX_BACKUP = "backup";  //$NON-NLS-1$
    /**
     * Bare words with no separator; a caller that needs one between prefix and name adds it.
     */
    public static final String PREFIX_COPY = "copy";  //$NON-NLS-1$
    public static final String PREFIX_SKIP = "skip";  //$NON-NLS-1$
    public static final String PREFIX_MIGRATE = "migrate";  //$NON-NLS-1$
    public static final String PREFIX_MOVE = "move";  //$NON-NLS-1$
    public static final String PREFIX_RETAIN = "retain";  //$NON-NLS-1$

    //sizes
    public static final int BUFFER_SIZE  = 4096;

    //properties
    public static final String ADD_NODE_PROPERTIES_FILE = "addNode.properties"; 	 //$NON-NLS-1$

    // properties files
    public static final String WBISERVER_PROPERTIES_FILE = "wbiserver.properties";   //$NON-NLS-1$
    public static final String WASPROFILE_PROPERTIES_FILE = "wasprofile.properties";   //$NON-NLS-1$
    
    
    //Directories
    public static final String CONFIG                      = "config"; //$NON-NLS-1$
    /**
     * Single directory segments of a configuration tree, with no separators inside.
     */
    public static final String CELLS                       = "cells"; //$NON-NLS-1$
    public static final String BUSES                       = "buses"; //$NON-NLS-1$
    public static final String NODES                       = "nodes"; //$NON-NLS-1$
    public static final String SERVERS                     = "servers"; //$NON-NLS-1$
    public static final String CLUSTERS                    = "clusters"; //$NON-NLS-1$
    public static final String DEPLOYMENTS                 = "deployments"; //$NON-NLS-1$
    public static final String APPLICATIONS                = "applications"; //$NON-NLS-1$
    public static final String PROPERTIES                  = "properties"; //$NON-NLS-1$

    //Files
    //properties
    public static final String WBICORE_PROPERTIES = "wbicore.properties"; //$NON-NLS-1$
    public static final String SOAP_CLIENT_PROPS = "soap.client.props"; //$NON-NLS-1$
    public static final String SAS_CLIENT_PROPS = "sas.client.props"; //$NON-NLS-1$
    public static final String SSL_CLIENT_PROPS = "ssl.client.props"; //$NON-NLS-1$
    public static final String IEHS_PROPERTIES = "iehs.properties"; //$NON-NLS-1$
    public static final String WSADMIN_PROPERTIES = "wsadmin.properties"; //$NON-NLS-1$

    //config xml
    public static final String RESOURCES_FILE = "resources.xml";   //$NON-NLS-1$
    //derby file
    public static final String CR_EVENT_DERBY_BAT = "cr_event_derby.bat"; //$NON-NLS-1$
    public static final String RM_EVENT_DERBY_BAT = "rm_event_derby.bat";   //$NON-NLS-1$


    /**
     * Plain file names with no directory part.
     */
    public static final String DEPLOYMENT_FILE = "deployment.xml"; //$NON-NLS-1$
    public static final String APPLICATION_FILE = "application.xml"; //$NON-NLS-1$
    public static final String SECURITY_FILE = "security.xml"; //$NON-NLS-1$
    public static final String WS_SECURITY_FILE = "ws-security.xml"; //$NON-NLS-1$
    public static final String VIRTUAL_HOST_FILE = "virtualhosts.xml"; //$NON-NLS-1$
    public static final String VARIABLES_FILE = "variables.xml"; //$NON-NLS-1$
    public static final String NAMEBINDINGS_FILE = "namebindings.xml"; //$NON-NLS-1$
    public static final String LIBRARIES_FILE = "libraries.xml"; //$NON-NLS-1$
    public static final String SIB_BUS_FILE = "sib-bus.xml";  //$NON-NLS-1$
    public static final String SIB_DESTINATIONS_FILE = "sib-destinations.xml";  //$NON-NLS-1$
    public static final String SIB_ENGINES_FILE = "sib-engines.xml";   //$NON-NLS-1$
    public static final String SERVER_FILE = "server.xml";   //$NON-NLS-1$
    /**
     * Holds the same text as TOPOLOGY_FILE, so either name finds the same file.
     */
    public static final String WBI_TOPOLOGIES_FILE = "wbi-topologies.xml";   //$NON-NLS-1$
    public static final String SERVER_INDEX_FILE  = "serverindex.xml"; //$NON-NLS-1$
    public static final String PROFILE_REGISTRY_FILE = "profileRegistry.xml"; //$NON-NLS-1$
    /**
     * Unlike its neighbours this holds a relative path with a forward slash; java.io.File also
     * accepts '/' on Windows.
     */
    public static final String PRODUCT_PROPERTIES_FILE  = "properties/product.properties"; //$NON-NLS-1$
    //properties and xml key
    public static final String PROFILE = "profile"; //$NON-NLS-1$
    public static final String  NAME = "name";  //$NON-NLS-1$
    public static final String  AUGMENTOR = "augmentor";  //$NON-NLS-1$
    public static final String TEMPLATE = "template"; //$NON-NLS-1$
    /**
     * The constant is named STANDALONE but its text is "default", so comparisons must use the
     * constant rather than the word "standalone".
     */
    public static final String STANDALONE = "default"; //$NON-NLS-1$
    public static final String DMGR = "dmgr";  //$NON-NLS-1$
    public static final String MANAGED = "managed"; //$NON-NLS-1$
    public static final String MANAGEMENT = "management";  //$NON-NLS-1$

    //profile types
    public static final int STANDALONE_PROFILE_TYPE = 1;
    /**
     * The four profile type codes run 1 to 4 with no repeats, so each maps to one case of a
     * switch.
     */
    public static final int DMGR_PROFILE_TYPE = 2;
    public static final int MANAGED_PROFILE_TYPE = 3;
    public static final int MANAGEMENT_PROFILE_TYPE = 4;
    
    //augmentor id
    public static final String SOACORE_AUGMENTOR_ID = "wbicore"; //$NON-NLS-1$
    /**
     * The same augmentor in two forms: the id text and the upper-case label.
     */
    public static final String SOACORE_AUGMENTOR_ID_READABLE = "SOACORE"; //$NON-NLS-1$
    public static final String WAS_ND_ID = "ND"; //$NON-NLS-1$

    //environment variables
    public static final String WBI_INSTALL_ROOT = "WBI_INSTALL_ROOT";  //$NON-NLS-1$
    /**
     * Environment variable names; lookups on Unix-like systems are case-sensitive, so the exact
     * case matters, as in the mixed-case name below.
     */
    public static final String WAS_INSTALL_ROOT = "WAS_INSTALL_ROOT"; //$NON-NLS-1$
    public static final String USER_INSTALL_ROOT = "USER_INSTALL_ROOT";   //$NON-NLS-1$
    public static final String JDBC_DRIVER_PATH = "JDBC_DRIVER_PATH";  //$NON-NLS-1$
    public static final String DERBY_JDBC_DRIVER_PATH = "DERBY_JDBC_DRIVER_PATH";   //$NON-NLS-1$
    public static final String WS_PROFILE_REGISTRY = "WS_PROFILE_REGISTRY";  //$NON-NLS-1$
    public static final String WAS_SERVER_ONLY_DEFAULT_JVM_OPTIONS = "WAS_SERVER_ONLY_default_jvm_options";  //$NON-NLS-1$
    /**
     * JVM option prefixes ending in '=', so the value is appended directly: SMPE_INSTALL_ROOT +
     * "/usr/x" gives "-Dsmpe.install.root=/usr/x".
     */
    public static final String WPS_SMPE_INSTALL_ROOT = "-Dwps.smpe.install.root="; //$NON-NLS-1$
    public static final String SMPE_INSTALL_ROOT = "-Dsmpe.install.root="; //$NON-NLS-1$

    //Files
    public static final String SCA_SAMPLES_EAR = "SCASamples.ear"; //$NON-NLS-1$
    public static final String SOACORE_IVT_APP_EAR = "SOACoreIVTApp.ear"; //$NON-NLS-1$

    /**
     * Plain file names with no directory part, like the config files above.
     */
    public static final String SERVER_CORE_FILE = "server-core.xml"; //$NON-NLS-1$
    public static final String CELL_CORE_FILE = "cell-core.xml"; //$NON-NLS-1$
    public static final String CONFIG_REST_FILE = "config-rest.xml"; //$NON-NLS-1$
    public static final String CLUSTER_CORE_FILE = "cluster-core.xml";  //$NON-NLS-1$
    public static final String DEPLOYMENT_BPC_FILE = "deployment-bpc.xml"; //$NON-NLS-1$
    public static final String RESOURCES_BPC_FILE = "resources-bpc.xml"; //$NON-NLS-1$
    public static final String SERVER_BPC_FILE = "server-bpc.xml"; //$NON-NLS-1$
    public static final String CONFIG_BPC_FILE = "config-bpc.xml"; //$NON-NLS-1$
    public static final String CONFIG_BSPACE_FILE = "config-bspace.xml"; //$NON-NLS-1$
    /**
     * Duplicates the text of WBI_TOPOLOGIES_FILE.
     */
    public static final String TOPOLOGY_FILE = "wbi-topologies.xml";	   //$NON-NLS-1$
    public static final String RESOURCES_WBI_FILE = "resources-wbi.xml";	   //$NON-NLS-1$   
    public static final String SERVER_WBI_FILE = "server-wbi.xml";	   //$NON-NLS-1$
    public static final String RESOURCES_CEI_FILE = "resources-cei.xml";  //$NON-NLS-1$
    public static final String SERVER_CEI_FILE = "server-cei.xml";  //$NON-NLS-1$
    public static final String CELL_WBI_FILE = "cell-wbi.xml";  //$NON-NLS-1$
 
    /**
     * The leading dot is part of the file name.
     */
    public static final String INSTANCE_PROPS_FILE = ".instance.properties";   //$NON-NLS-1$

    public static final String TEMPLATE_PATH_ARG      = "-templatePath"; //$NON-NLS-1$

    // install root properties
    public static final String PROP_WAS_HOME = "WAS_HOME"; //$NON-NLS-1$
    /**
     * Lower-case dotted property keys, distinct from the upper-case environment names such as
     * WAS_INSTALL_ROOT.
     */
    public static final String PROP_WAS_INSTALL_ROOT = "was.install.root"; //$NON-NLS-1$
    public static final String PROP_USER_INSTALL_ROOT = "user.install.root"; //$NON-NLS-1$

    // wsadmin scripting host and port properties
    public static final String WSADMIN_SCRIPTING_PORT_KEY  = "com.ibm.ws.scripting.port";//$NON-NLS-1$
    public static final String WSADMIN_SCRIPTING_HOST_KEY  = "com.ibm.ws.scripting.host";//$NON-NLS-1$
    /**
     * Dots are escaped, so the key must match literally, followed by one or more digits:
     * "com.ibm.ws.scripting.port=8879" matches and a non-numeric value does not.
     */
    public static final String WSADMIN_SCRIPTING_PORT_REGEX  = "com\\.ibm\\.ws\\.scripting\\.port=\\d+";//$NON-NLS-1$
    /**
     * The value part takes letters, digits, underscores and dots, so
     * "com.ibm.ws.scripting.host=node1.example.com" matches in full.
     */
    public static final String WSADMIN_SCRIPTING_HOST_REGEX  = "com\\.ibm\\.ws\\.scripting\\.host=[\\w\\d\\.]+"; //$NON-NLS-1$

    /**
     * The double quotes are part of the value, so any command text built from it carries them
     * around *=off.
     */
    public static final String TRACE_STRING_DEFAULT  = "\"*=off\"";    //$NON-NLS-1$

    //port numbers
    public static final int PORTNUM_MAX = 65000; // This is numeric maximum for port numbers
    /**
     * A port n is in range when PORTNUM_MIN <= n <= PORTNUM_MAX, so 0 and negative values fall
     * outside.
     */
    public static final int PORTNUM_MIN = 1; // This is numeric minimum for port numbers

    //profile messages
    public final static String PROFILE_CREATE_PARTIALSUCCESS = "INSTCONFPARTIALSUCCESS"; //$NON-NLS-1$
    /**
     * No one of the three result tokens is a substring of another, so a contains test on output
     * tells them apart; "INSTCONFPARTIALSUCCESS" does not contain "INSTCONFSUCCESS".
     */
    public final static String PROFILE_CREATE_FAILED = "INSTCONFFAILED"; //$NON-NLS-1$
    public final static String PROFILE_CREATE_SUCCESS  = "INSTCONFSUCCESS"; //$NON-NLS-1$

    // Error Recovery files
    public static final String PROFILE_ROOT_MAPPINGS_FILE  = "RootMappings.properties"; //$NON-NLS-1$
    public static final String AUGMENT_MAPPINGS_FILE  = "AugmentMappings.properties"; //$NON-NLS-1$
    /**
     * A word to look for, not a file name like the two mapping files above.
     */
    public static final String AUGMENTATION_STRING = "Augments";    //$NON-NLS-1$

    // product ids
    public static final String MONITOR_ID = "wbmonitor"; //$NON-NLS-1$
    /**
     * Product ids in lower case, compared as exact text.
     */
    public static final String ESB_ID = "esbserver"; //$NON-NLS-1$
    public static final String FABRIC_ID = "wbsfabric"; //$NON-NLS-1$
    public static final String PUBSERVER_ID = "wpbs"; //$NON-NLS-1$
    public static final String WDPE_ID = "wdpe";//$NON-NLS-1$

    //migrating versions
    public static final String[] MIGRATEABLE_PREV_VERSIONS = {"6.1.0", "6.1.1", "6.1.2", "6.2.0", "6.2.0", "6.2.0", "7.0.0", "7.5.0" };

    //cmd line args
    public static final String[] VALID_PARAMS_PREUPGRADE = {OLD_PROFILE_COMMANDLINEARG, USERNAME_COMMANDLINEARG, PASSWORD_COMMANDLINEARG, TRACE_FILE_COMMANDLINEARG, TRACE_STRING_COMMANDLINEARG, MACHINE_CHANGE_COMMANDLINEARG, WORKSPACE_ROOT_COMMANDLINEARG, DEBUG_COMMANDLINEARG   };

    /**
     * Holds the same text as TRACE_COMMANDLINEARG, so either constant matches the same argument.
     */
    public static final String TRACE = "-trace";

    /**
     * Built from the flag constants rather than literals, so changing a flag's text updates this
     * list too. It holds 17 flags; it takes the trace flags "-traceFile" and "-traceString" but
     * not "-trace". Final fixes only the reference, and every user shares this one array, so
     * callers must not write into it.
     */
    public static final String[] VALID_PARAMS_POSTUPGRADE = {OLD_PROFILE_COMMANDLINEARG, PROFILE_NAME_COMMANDLINEARG, USERNAME_COMMANDLINEARG, PASSWORD_COMMANDLINEARG, 
        PORT_BLOCK_COMMANDLINEARG, BACKUP_CONFIG_COMMANDLINEARG, REPLACE_PORTS_COMMANDLINEARG, SCRIPT_COMPAT_COMMANDLINEARG, APP_INSTALL_DIR_COMMANDLINEARG, 
        KEEP_DMGR_ENABLED_COMMANDLINEARG, KEEP_APPDIR_COMMANDLINEARG, TRACE_FILE_COMMANDLINEARG, TRACE_STRING_COMMANDLINEARG, CREATE_TARGET_PROFILE_COMMANDLINEARG, 
        DEBUG_COMMANDLINEARG, IGNORE_PREREQ_CHECK_ARG, TARGET_PROFILE_PATH_COMMANDLINEARG };

    //Apps
    public static final String WBI_SAMPLES_GALLERY_EAR = "WBISamplesGallery.ear"; //$NON-NLS-1$
    public static final String REL_SAMPLE_EAR = "RelSample.ear"; //$NON-NLS-1$
    public static final String BR_SAMPLE_EAR = "BRSample.ear"; //$NON-NLS-1$
    public static final String BSM_SAMPLE_EAR = "BSMSample.ear"; //$NON-NLS-1$
    public static final String CMPA_SAMPLE_EAR = "cmpaSample.ear"; //$NON-NLS-1$
    public static final String JMX_SAMPLE_EAR = "JMXSample.ear"; //$NON-NLS-1$
    public static final String IT_SAMPLE_EAR = "ITSample.ear"; //$NON-NLS-1$
    public static final String ADAPTER_SAMPLE_EAR = "AdapterSample.ear"; //$NON-NLS-1$
    /**
     * The version is part of the file name, so each version has its own constant.
     */
    public static final String WPS_FEMGR_620 = "wpsFEMgr_6.2.0.ear"; //$NON-NLS-1$
    public static final String WPS_FEMGR_612 = "wpsFEMgr_6.1.2.ear"; //$NON-NLS-1$

    /**
     * Command base names; like the commands above they carry no extension.
     */
    public static final String BPM_MIGRATE_PROFILE = "BPMMigrateProfile"; //$NON-NLS-1$
    public static final String BPM_SNAPSHOT_SOURCE_PROFILE = "BPMSnapshotSourceProfile"; //$NON-NLS-1$
    public static final String BPM_PROFILE_CREATOR = "BPMCreateTargetProfile"; //$NON-NLS-1$
    public static final String BPM_PROFILE_UPGRADE = "BPMProfileUpgrade"; //$NON-NLS-1$
    public static final String BPM_MIGRATE_CLUSTER = "BPMMigrateCluster";    //$NON-NLS-1$

    public static final String PARAM_MAPPING_FILE = "ParamMappings.properties"; //$NON-NLS-1$

    //tracing
    public static final String FINE = "fine";    //$NON-NLS-1$
    public static final String FINER = "finer";    //$NON-NLS-1$
    public static final String FINEST = "finest";    //$NON-NLS-1$
    public static final String ALL = "all";    //$NON-NLS-1$
    /**
     * The C-style declarator after the name gives the same String[] type. The levels are lower
     * case, so an exact comparison needs lower-case input.
     */
    public static final String VALID_TRACE_OPTIONS[] = {FINE,FINER,FINEST,ALL};

    //Constants for BPM
    public static final String TARGET_PROFILE_DIRECTORY = "-targetProfileDirectory"; //$NON-NLS-1$
    /**
     * Flag texts for the BPM commands, used in the arrays that follow.
     */
    public static final String SOURCE_PROFILE_NAME = "-sourceProfileName"; //$NON-NLS-1$
    public static final String TARGET_PROFILE_NAME = "-targetProfileName"; //$NON-NLS-1$
    public static final String JAVA_OPTION = "-javaoption"; //$NON-NLS-1$
    public static final String REQUEST_TIMEOUT = "-requestTimeout"; //$NON-NLS-1$
    public static final String BASE_PORT = "-basePort"; //$NON-NLS-1$
    public static final String KEEP_SOURCE_DMGR_ENABLED = "-keepSourceDMgrEnabled"; //$NON-NLS-1$
    /**
     * Unlike the post-upgrade list, this one includes HELP and the plain "-trace" flag.
     */
    public static final String [] VALID_PARAMS_SNAPSHOT = {TRACE_FILE_COMMANDLINEARG, TRACE_COMMANDLINEARG, REMOTE_MIGRATION_COMMANDLINEARG, 
        WORKSPACE_ROOT_COMMANDLINEARG, DEBUG_COMMANDLINEARG, HELP};
    /**
     * Uses KEEP_SOURCE_DMGR_ENABLED ("-keepSourceDMgrEnabled") where the post-upgrade list uses
     * KEEP_DMGR_ENABLED_COMMANDLINEARG, so the two commands take differently spelled flags.
     */
    public static final String [] VALID_PARAMS_BPMMIGRATENODE = {TARGET_PROFILE_NAME, BACKUP_CONFIG_COMMANDLINEARG, USERNAME_COMMANDLINEARG, PASSWORD_COMMANDLINEARG, 
        TRACE_FILE_COMMANDLINEARG, TRACE_COMMANDLINEARG, BASE_PORT, REPLACE_PORTS_COMMANDLINEARG, SCRIPT_COMPAT_COMMANDLINEARG, APP_INSTALL_DIR_COMMANDLINEARG, 
        KEEP_APPDIR_COMMANDLINEARG, KEEP_SOURCE_DMGR_ENABLED, DEBUG_COMMANDLINEARG, IGNORE_PREREQ_CHECK_ARG, JAVA_OPTION, REQUEST_TIMEOUT};

    public static final String SERVER_NAME_COMMANDLINEARG = "-serverName"; //$NON-NLS-1$
    /**
     * The four flags taken by the target-profile creation command.
     */
    public static final String [] VALID_PARAMS_BPMCREATETARGETPROFILE = {TARGET_PROFILE_NAME, TARGET_PROFILE_DIRECTORY, REMOTE_MIGRATION_COMMANDLINEARG, HOST_NAME_COMMANDLINEARG  };
    public static final String CLEANUP = "-cleanup"; //$NON-NLS-1$

    // constants for the BPC
    public static final String SUCCESS_VALIDATION_MESSAGE = "ValidateDeploymentConfiguration script completed successfully"; //$NON-NLS-1$
    /**
     * Starts with '/' and uses forward slashes, so it is appended to a root with no trailing
     * separator: "/opt/app" + VALIDATE_DEPLOY_CONFIG gives
     * "/opt/app/util/upgrade/ValidateDeploymentConfiguration.py".
     */
    public static final String VALIDATE_DEPLOY_CONFIG = "/util/upgrade/ValidateDeploymentConfiguration.py"; //$NON-NLS-1$
    /**
     * Ends with a dash and acts as a prefix: DBSPEC + "x" gives "DBSpecs-x".
     */
    public static final String DBSPEC = "DBSpecs-"; //$NON-NLS-1$
    public static final String SCHEMA = "SCHEMA"; //$NON-NLS-1$
    public static final String DBNAME = "DB_NAME"; //$NON-NLS-1$
    public static final String FILES = "files"; //$NON-NLS-1$

    //for update instance args
    public static final String CLUSTER_NAME_COMMANDLINEARG = "-clusterName"; //$NON-NLS-1$
    public static final String FORCE_COMMANDLINEARG = "-force"; //$NON-NLS-1$
    public static final String SLICE_COMMANDLINEARG = "-slice"; //$NON-NLS-1$
    public static final String SKIP_TBLSPACE_COMMANDLINEARG = "-skipTablespaceMigration";    //$NON-NLS-1$   
    public static final String DB_DESIGN_COMMANDLINEARG = "-dbDesign";  //$NON-NLS-1$
    /**
     * Combines the general flags (trace, help, credentials) with the update-instance flags
     * declared just above.
     */
    public static final String [] VALID_PARAMS_UPGRADE_INSTANCE_DATA = {TRACE_FILE_COMMANDLINEARG, TRACE_COMMANDLINEARG, HELP, USERNAME_COMMANDLINEARG, 
        PASSWORD_COMMANDLINEARG, SERVER_NAME_COMMANDLINEARG, CLUSTER_NAME_COMMANDLINEARG, FORCE_COMMANDLINEARG, SLICE_COMMANDLINEARG, 
        SKIP_TBLSPACE_COMMANDLINEARG, DB_DESIGN_COMMANDLINEARG};

    // servers for BPC
    public static final String BSPACE = "BSpace";    //$NON-NLS-1$
    public static final String BPC = "BPC";    //$NON-NLS-1$

    // start/stop servers
    public static final String PORT = "port";    //$NON-NLS-1$
    public static final String START_SERVER = "startServer"; //$NON-NLS-1$
    /**
     * Only part of a longer message, so it can be found inside a line of output but would not
     * equal the whole line.
     */
    public static final String SUCCESS_START_SERVER = "open for e-business; process id is"; //$NON-NLS-1$
    public static final String STOP_SERVER = "stopServer"; //$NON-NLS-1$
    /**
     * The trailing dot is part of the text.
     */
    public static final String SUCCESS_STOP_SERVER = "stop completed."; //$NON-NLS-1$
    public static final String TRACE_EXT = "trace";    //$NON-NLS-1$

    //App message codes
    public static final String APP_SUCCESS_CODE = "CWMCO0916I:"; //$NON-NLS-1$
    /**
     * The trailing colon is part of each code, so "CWMCO0917I:" does not match a longer id that
     * merely starts with "CWMCO0917I".
     */
    public static final String APP_STARTED_CODE = "CWMCO0917I:" ; //$NON-NLS-1$
    public static final String CONFIG_SERVICE_FILE ="ConfigService.xml"; //$NON-NLS-1$

    public static final String BUSINESS_SPACE = "BusinessSpace"; //$NON-NLS-1$
    public static final String APPLICATION_SERVER = "APPLICATION_SERVER"; //$NON-NLS-1$

    public static final String UPGRADE             = "-upgrade";  //$NON-NLS-1$
    public static final char FORWARDSLASH1          = '/';
    public static final char BACKWARDSLASH          = '\\';
    public static final char SEPARATORCHAR = File.separatorChar;
    /**
     * True when the file separator is anything other than '/', which on Windows is '\\'.
     */
    public static final boolean WINDOWS = (SEPARATORCHAR != FORWARDSLASH1);
    /**
     * Fixed at class load, so it always matches the platform of the running JVM: ".bat" when
     * WINDOWS is true, ".sh" otherwise.
     */
    public static final String SCRIPT_EXT = WINDOWS?(".bat"):".sh";  //$NON-NLS-1$//$NON-NLS-2$

    // WAS_HOME environment variable
    public static final String WAS_HOME     = "WAS_HOME"; //$NON-NLS-1$
    /**
     * Read once at class initialization; System.getenv returns null when the variable is not set,
     * so callers must handle null, and later changes to the environment are not seen.
     */
    public static final String ENV_WAS_HOME = System.getenv(WAS_HOME); 

    /**
     * A four-part dotted version string; compared as text, not parsed into numbers.
     */
    public static final String CURRENT_VERSION = "7.5.1.2";

}
