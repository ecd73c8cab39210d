/*
 * Stand-in for the host application server's migration framework (not the product's code): a
 * document collection or transform that does not exist.
 */
package com.ibm.wsspi.migration.document.exceptions;

public class NotFoundException extends Exception {

	public NotFoundException(String message) {
		super(message);
	}
}
