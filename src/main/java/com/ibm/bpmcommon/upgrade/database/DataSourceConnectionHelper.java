/*
 * Runs database-upgrade checks over one shared JDBC connection: it creates a SCHEMA_STATUS table
 * and asks a vendor-specific catalog whether a table exists. Callers pass the lookup name, call
 * initConnection to fill the conn field, optionally set a schema prefix, then run the operations.
 * tableExists sends its catalog query through queryForInt, which reuses conn. createTable and
 * closeConnection both close conn, so any later query needs a fresh initConnection.
 */
package com.ibm.bpmcommon.upgrade.database;

import com.ibm.bpm.db.jdbc.tasks.LocalDataSourceTask;
import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.common.DatabaseUpgradeHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DataSourceConnectionHelper extends LocalDataSourceTask {
  public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2011.";

  private static final String SOURCE_CLASS = DataSourceConnectionHelper.class.getName();
  private static final Logger LOGGER = Logger.getLogger(SOURCE_CLASS,
      "com.ibm.wbicore.migration.WBIMigrationPIIMessages");
  /**
   * Every operation uses this connection; it stays null until initConnection runs.
   */
  private Connection conn = null;
  /**
   * Holds either an empty string or the schema followed by a dot, so it can be put straight before
   * a table name.
   */
  private String schemaName = "";

  public void setLookupName(String lookupName) {
    setJndiName(lookupName);
  }

  public void initConnection() {
    conn = getConnection();
  }

  public void setSchemaName(String schemaName) {
    if (schemaName == null || schemaName.equals("")) {
      this.schemaName = "";
    } else {
      // For example, "BPM" becomes "BPM.", giving "BPM.SCHEMA_STATUS" in createTable; null or
      // empty leaves the table name unqualified.
      this.schemaName = schemaName + ".";
    }
  }

  public void createTable() throws MigrationException {
    final String METHOD = "createTable";
    try {
      LOGGER.logp(Level.FINER, SOURCE_CLASS, METHOD, "autoCommit-->"+conn.getAutoCommit());
      Statement s = conn.createStatement();
      String createStatement = "create table " + schemaName + "SCHEMA_STATUS (COMPONENT_NAME varchar(30) NOT NULL, SCHEMA_VERSION varchar(30), INSTANCE_DATA_VERSION varchar(30), PRIMARY KEY (COMPONENT_NAME))";
      LOGGER.logp(Level.FINER, SOURCE_CLASS, METHOD, "createStatement-->"+createStatement);
      try {
        // Any SQLException here is only logged at FINE and not rethrown, so a failed create does
        // not stop the upgrade.
        s.execute(createStatement);
      }catch(SQLException se) {
        LOGGER.logp(Level.FINE, SOURCE_CLASS, METHOD, "Failed to create table SCHEMA_STATUS.");
      }
    } catch (Exception e) {
      // Other failures, such as a null conn, are wrapped as MigrationException.
      throw new MigrationException(e);
    } finally {
      // The connection is closed whether the create works or not, so initConnection must run again
      // before tableExists or queryForInt.
      try {
        if (null != conn
            && !conn.isClosed()) {
          conn.close();
        }
      } catch (SQLException e) {
        throw new MigrationException(e);
      }
    }
  }
  
  public boolean tableExists(DatabaseUpgradeHelper.DBTYPE dbtype, String tableName, String schema) {
    final String METHOD = "tableExists";
    int count = 0;
    // Only the table name is upper-cased; the schema is bound exactly as given, and only the SQL
    // Server query upper-cases the catalog's schema column.
    tableName = tableName.toUpperCase();
    LOGGER.logp(Level.FINER, SOURCE_CLASS, METHOD, "tableName " + tableName
        + " schema -> " + schema);
    LOGGER.logp(Level.FINER, SOURCE_CLASS, METHOD, "DBTYPE " + dbtype);
    String sql = "";
    switch (dbtype) {
      case  Oracle : sql = "select count(*) from all_tables where table_name = ? and owner = ?"; 
      count = queryForInt(sql, new String[]{tableName, schema});
      break;
      case  DB2  : sql = "select count(*) from syscat.tables where type = 'T' and tabname = ? and tabschema = ? ";
      count = queryForInt(sql, new String[]{tableName, schema});
      break;
      case DB2ZOS : sql = "select count(*) from sysibm.systables where type = 'T' and name = ? and creator = ?";
      count = queryForInt(sql, new String[]{tableName, schema});
      break;
      case  SQLServer : sql = "select count(*) from INFORMATION_SCHEMA.TABLES where upper(table_name) = ? and upper(table_schema) = ?";
      count = queryForInt(sql, new String[]{tableName, schema});
      break;
      default : LOGGER.logp(Level.FINE, SOURCE_CLASS, METHOD,
          "Unrecognized database type: " + dbtype);
    }

    // True only for a count of exactly 1. A count of 0, an unknown database type, or a failed
    // query that returns 0 all give false.
    if (count == 1) {
      return true;
    } else {
      return false;
    }

  }
  
  /**
   * Returns the first column of the first row, or 0 when there is no row or a SQLException was
   * logged.
   */
  private int queryForInt(String sql, String[] params) {
    final String METHOD = "queryForInt";
    int returnValue = 0;
    PreparedStatement pst = null;
    ResultSet rs = null;;
    try {
      pst = conn.prepareStatement(sql);
      if (params != null && params.length > 0) {
        for (int i = 0; i < params.length; i++) {
          // JDBC parameters start at 1, so params[0] fills the first "?".
          pst.setString(i + 1, params[i]);
        }
      }
      rs = pst.executeQuery();
      if (rs.next()) {
        returnValue = rs.getInt(1);
      }
    } catch (SQLException e) {
      LOGGER.logp(Level.SEVERE, SOURCE_CLASS, METHOD, "SQLException->", e);
    } finally {
      // The result set is closed before its statement, and each close failure is only logged.
      if (rs != null)
        try {
          rs.close();
        } catch (SQLException e) {
          LOGGER.logp(Level.SEVERE, SOURCE_CLASS, METHOD,
              "SQLException-> release ResultSet", e);
        }
      if (pst != null)
        try {
          pst.close();
        } catch (SQLException e) {
          LOGGER.logp(Level.SEVERE, SOURCE_CLASS, METHOD,
              "SQLException-> release PreparedStatement", e);
        }
    }
    return returnValue;
  }
  
  public void closeConnection() {
    final String METHOD = "closeConnection";
    if (conn != null) {
      try {
        // conn keeps its reference after closing, so a second call closes it again.
        conn.close();
      } catch (SQLException e) {
        LOGGER.logp(Level.SEVERE, SOURCE_CLASS, METHOD,
            "SQLException-> release Connection", e);
      }
    }
  }

}
