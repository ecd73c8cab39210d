/*
 * Checked exception for migration failures that keeps its own message copy, which getMessage,
 * getLocalizedMessage and toString all return. For example, wrapping a cause whose toString is X
 * produces the message X, and toString returns only the message, without the class name.
 */
package com.ibm.wbicore.migration;

/**
 * Exception used to designate a problem encountered during migration execution.
 */
@SuppressWarnings("serial")
public class MigrationException extends Exception
{
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";
    
    private final String message;
    
    MigrationException(Exception x)
    {
        // The cast selects the Throwable constructor; without it this(x) would call this same
        // constructor again.
        this((Throwable) x);
    }

    public MigrationException(String message)
    {
        super(message);
        this.message = message;
    }

    public MigrationException(String message, Throwable throwable)
    {
        super(message, throwable);
        this.message = message;
    }

    public MigrationException(Throwable throwable)
    {
        super(throwable);
        // A null cause leaves the message null, so getMessage and toString also return null.
        if (throwable == null)
        {
            message = null;
        }
        else 
        {
            message = throwable.toString();
        }
    }

    public String getMessage()
    {
        return message;
    }

    public String toString()
    {
        return getMessage();
    }

    public String getLocalizedMessage()
    {
        return getMessage();
    }

}
