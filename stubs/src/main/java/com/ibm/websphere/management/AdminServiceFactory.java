/*
 * Stand-in for the host application server's admin service factory (not the product's code): the
 * admin service of the running process, set by the host at its start.
 */
package com.ibm.websphere.management;

public class AdminServiceFactory {
	private static AdminService adminService;

	public static void setAdminService(AdminService service) {
		adminService = service;
	}

	public static AdminService getAdminService() {
		return adminService;
	}
}
