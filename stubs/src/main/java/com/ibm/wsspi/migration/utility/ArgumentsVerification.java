/*
 * Stand-in for the host application server's migration framework (not the product's code): the command-line arguments of WASPreUpgrade or WASPostUpgrade, for a plug-in to check.
 */
package com.ibm.wsspi.migration.utility;

public class ArgumentsVerification {
}
