/*
 * Holds the parameters and per-step progress of one migration run as a mutable bean. Each setter
 * ignores null and the literal text "null", which leaves the earlier value in place. The six
 * status fields start at NOTSTARTED and every other field starts at null. Seven path setters first
 * rewrite both slash kinds to the platform file separator and then store the result. Getters
 * return the stored values unchanged.
 */
package com.ibm.wbicore.migration.common;

/**
 * Migration Configuration Class
 * 
 * This class is a container for a set of parameters external to WAS product profiles.
 */
public class MigrationConfig {

	private String sourceProfileName;
	private String targetProfileName;
	private String sourceVersion;
	private String backupDir;
	/**
	 * The status fields start at NOTSTARTED, so their getters return a status string even before
	 * any setter has run; the static constant is already set when the instance initializers run.
	 */
	private String snapshotStatus=NOTSTARTED;
	private String createStatus=NOTSTARTED;
	private String migrateStatus=NOTSTARTED;
	private String clusterMigrateStatus=NOTSTARTED;
	private String upgradeSchemaStatus=NOTSTARTED;
	private String upgradeInstanceStatus=NOTSTARTED;
	private String sourceInstallDir;
	private String snapshotLog;
	private String createLog;
	private String migrateLog;
	private String clusterMigrateLog;
	private String upgradeInstanceDataLog;
	private String clusterName;
	private String databaseName;
	private String serverName;
	/**
	 * The separator is read once per instance from the file.separator system property, and every
	 * path setter uses it for its rewriting.
	 */
	private String separator = System.getProperty("file.separator");
	
	public String getSourceProfileName() {
		return sourceProfileName;
	}

	public void setSourceProfileName(String sourceProfileName) {
		// A rejected value leaves the field as it was rather than clearing it, so no setter in
		// this class can reset a field back to null.
		if((sourceProfileName!=null)&&(!(sourceProfileName.equals("null"))))
		this.sourceProfileName = sourceProfileName;		
	}

	public String getTargetProfileName() {
		return targetProfileName;
	}

	public void setTargetProfileName(String targetProfileName) {
		if((targetProfileName!=null)&&(!(targetProfileName.equals("null"))))
		this.targetProfileName = targetProfileName;
	}

	public String getSourceVersion() {
		return sourceVersion;
	}

	public void setSourceVersion(String sourceVersion) {
		if((sourceVersion!=null)&&(!(sourceVersion.equals("null"))))
		this.sourceVersion = sourceVersion;
	}

	public String getBackupDir() {
		return backupDir;
	}

	public void setBackupDir(String backupDir) {
		
		if((backupDir!=null)&&(!(backupDir.equals("null")))){
			// This inner null test always holds, because the enclosing condition has already
			// excluded null.
			if (backupDir != null){
				 // Both replacements run in order, so the result uses only the platform separator.
				 // Where the separator is "/", "a\b/c" passes the first replace unchanged and the
				 // second turns it into "a/b/c". Where the separator is "\", the first replace
				 // does the conversion and the second changes nothing.
				 backupDir = backupDir.replace("/", separator);
				 backupDir = backupDir.replace("\\", separator);			
			 }	
		this.backupDir = backupDir;
		
		}
	}

	public String getSnapshotStatus() {
		return snapshotStatus;
	}

	/**
	 * Any non-null text other than "null" is accepted, not just the status constants declared
	 * below, so callers must pass those constants to keep the status values consistent.
	 */
	public void setSnapshotStatus(String status) {
		if((status!=null)&&(!(status.equals("null"))))
		this.snapshotStatus = status;
	}

	public String getCreateStatus() {
		return createStatus;
	}

	public void setCreateStatus(String createStatus) {
		if((createStatus!=null)&&(!(createStatus.equals("null"))))
		this.createStatus = createStatus;
	}

	public String getMigrateStatus() {
		return migrateStatus;
	}

	public void setMigrateStatus(String status) {
		if((status!=null)&&(!(status.equals("null"))))
		this.migrateStatus = status;
	}
	
	public String getClusterMigrateStatus() {
		return clusterMigrateStatus;
	}

	public void setClusterMigrateStatus(String status) {
		if((status!=null)&&(!(status.equals("null"))))
		this.clusterMigrateStatus = status;
	}

	public String getSourceInstallDir() {
		return sourceInstallDir;
	}
	
	public void setSourceInstallDir(String sourceInstallDir) {
		if((sourceInstallDir!=null)&&(!(sourceInstallDir.equals("null")))){
			if (sourceInstallDir != null){
				 sourceInstallDir = sourceInstallDir.replace("/", separator);
				 sourceInstallDir = sourceInstallDir.replace("\\", separator);			
			 }
		this.sourceInstallDir = sourceInstallDir;
		}
	}

	public String getSnapshotLog() {
		return snapshotLog;
	}

	public void setSnapshotLog(String snapshotLog) {
		if((snapshotLog!=null)&&(!(snapshotLog.equals("null")))){
			if (snapshotLog != null){
				 snapshotLog = snapshotLog.replace("/", separator);
				 snapshotLog = snapshotLog.replace("\\", separator);			
			 }
		this.snapshotLog = snapshotLog;
		}
	}

	public String getCreateLog() {
		return createLog;
	}

	public void setCreateLog(String createLog) {
		if((createLog!=null)&&(!(createLog.equals("null")))){
			if (createLog != null){
				 createLog = createLog.replace("/", separator);
				 createLog = createLog.replace("\\", separator);			
			 }
		this.createLog = createLog;
		}
	}

	public String getMigrateLog() {
		return migrateLog;
	}

	public void setMigrateLog(String migrateLog) {
		if((migrateLog!=null)&&(!(migrateLog.equals("null")))){
			if (migrateLog != null){
				 migrateLog = migrateLog.replace("/", separator);
				 migrateLog = migrateLog.replace("\\", separator);			
			 }
		this.migrateLog = migrateLog;
		}
	}
	
	public String getClusterMigrateLog() {
		return clusterMigrateLog;
	}

	public void setClusterMigrateLog(String path) {
		if((path!=null)&&(!(path.equals("null")))){
			if (path != null){
				 path = path.replace("/", separator);
				 path = path.replace("\\", separator);			
			 }
		// The parameter is named path rather than clusterMigrateLog, so assigning the field
		// without this refers to the field as intended.
		clusterMigrateLog = path;
		}
	}
 
	public String getClusterName() {
		return clusterName;
	}

	public void setClusterName(String name){
		if((name!=null)&&(!(name.equals("null"))))
	    clusterName = name;
	}
		
	public String getUpgradeInstanceDataLog() {
		return upgradeInstanceDataLog;
	}

	public void setUpgradeInstanceDataLog(String path) {
		if((path!=null)&&(!(path.equals("null")))){
			if (path != null){
				path = path.replace("/", separator);
				path = path.replace("\\", separator);			
			 }
			upgradeInstanceDataLog = path;
		}
	}
	
	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String dbName) {
		if((dbName!=null)&&(!(dbName.equals("null"))))
		databaseName = dbName;
	}
	
	public String getServerName() {
		return serverName;
	}

	public void setServerName(String name) {
		if((name!=null)&&(!(name.equals("null"))))
		serverName = name;
	}

	
	//Migration status values
	public static final String FAILED="Failed";
	/**
	 * The stored status text differs from the constant name: INPROGRESS holds "Started", so any
	 * code comparing status strings must use these constants rather than their names.
	 */
	public static final String INPROGRESS="Started";
	public static final String SUCCESS="Success";
	public static final String NOTSTARTED="NotStarted";
	/**
	 * PARTIALLY_SUCCESS contains a space, unlike the other status values.
	 */
	public static final String PARTIALLY_SUCCESS = "Partial Success";

	public String getUpgradeInstanceStatus() {
		return upgradeInstanceStatus;
	}

	public void setUpgradeInstanceStatus(String status) {
		// The same null and "null" rule applies here, so upgradeInstanceStatus keeps NOTSTARTED
		// until a real value arrives.
		if((status!=null)&&(!(status.equals("null"))))
		this.upgradeInstanceStatus = status;
	}


}
