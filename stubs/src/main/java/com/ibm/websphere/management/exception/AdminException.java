/*
 * Stand-in for the host application server's administration error (not the product's code).
 */
package com.ibm.websphere.management.exception;

public class AdminException extends Exception {

	private static final long serialVersionUID = 1L;
}
