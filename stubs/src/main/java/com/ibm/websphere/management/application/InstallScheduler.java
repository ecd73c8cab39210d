/*
 * Stand-in for the host application server's application install scheduler (not the product's code):
 * gives the EAR being installed.
 */
package com.ibm.websphere.management.application;

import com.ibm.websphere.management.exception.AdminException;

import org.eclipse.jst.j2ee.commonarchivecore.internal.EARFile;

public interface InstallScheduler {

	EARFile getEarFile() throws AdminException;
}
