package com.ibm.bpmcommon.upgrade.database;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.DataSource;
import javax.sql.PooledConnection;
import javax.sql.XAConnection;
import javax.sql.XADataSource;

/**
 * A class to handle generic JDBC object providing access to a connection.
 * Can be a XA or Connection Pooling or generic DataSource object.
 * 
 */
public class ConnectionHandler
{

    public static final String COPYRIGHT = "\n\n" + "(C) Copyright IBM Corporation 2008." + "\n\n";
    private final String _username;
    private final String _password;
    private final String _schema;
    private final String _jdbcDriverClass;
    private final Object _dataSource;
    private final boolean _setUserForXA;
    
    private static final Object SYNC = new Object();

    public ConnectionHandler(Object dataSource, String username,
			String password, String schema, String driverClass, boolean userForXA)
    {
        _username = username;
        _password = password;
        _schema = schema;
        _jdbcDriverClass = driverClass;
        _dataSource = dataSource;
        _setUserForXA = userForXA;
    }

    /**
     * Method to get the Connection from the datasource. This method takes care
     * of Data Source being an Connection Pooling or XA datasource.
     * 
     * @return Connection to the data source.
     * @throws Exception Encountered during DataSource creation/access/etc...
     */
    public Connection getConnection() throws Exception
    {

        // Fields are copied under a lock shared by all instances. The connection itself is opened
        // outside the lock, so slow connects do not serialize callers.
        Object ds; 
        String username;
        String password;
        boolean userForXA;
        synchronized(SYNC)
        {
        	ds = _dataSource;
        	username = _username;
        	password = _password;
        	userForXA= _setUserForXA;

        }
        Connection con;
        if (ds instanceof XADataSource)
        {
            XADataSource xaDs = (XADataSource)ds;
            XAConnection xaCon;
            // Credentials are passed only on the XA path and only when requested. Pooled and plain
            // data sources always use their own configured credentials.
            if(userForXA)
            {
            	xaCon= xaDs.getXAConnection(username, password);
            }
            else
            {
            	xaCon= xaDs.getXAConnection();	
            }

            con = openClosingPhysical(xaCon);
        }
        else if (ds instanceof ConnectionPoolDataSource)
        {
            ConnectionPoolDataSource cds = (ConnectionPoolDataSource)ds;
            // Any object that is not XA or pooled is cast to DataSource. An object of another type
            // fails with ClassCastException.
            con = openClosingPhysical(cds.getPooledConnection());
        }
        else
        {
            con = ((DataSource)ds).getConnection();
        }

        // Auto-commit is always turned off, so callers must commit or roll back themselves.
        con.setAutoCommit(false);

        return con;

    }

    /**
     * Returns the logical connection of the given pooled connection; closing it also closes
     * the underlying physical connection.
     */
    public static Connection openClosingPhysical(final PooledConnection pooled) throws SQLException
    {
        pooled.addConnectionEventListener(new ConnectionEventListener()
        {
            public void connectionClosed(ConnectionEvent event)
            {
                try
                {
                    pooled.close();
                }
                catch (SQLException e)
                {
                    // nothing more can be done here
                }
            }

            public void connectionErrorOccurred(ConnectionEvent event)
            {
            }
        });
        return pooled.getConnection();
    }

   
}
