/*
 * Stand-in for the host application server's migration framework (not the product's code): installs an application in the new profile.
 */
package com.ibm.wsspi.migration.utility;

import com.ibm.wsspi.migration.transform.Application;

public interface ApplicationInstaller {

	int installJEEApplication(Application application) throws Exception;
}
