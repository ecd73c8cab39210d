/*
 * Stand-in for the host application server's undefined-variable exception (not the product's code).
 */
package com.ibm.wsspi.runtime.variable;

public class UndefinedVariableException extends Exception {

	public UndefinedVariableException(String variable) {
		super("Undefined variable: " + variable);
	}
}
