/*
 * Stand-in for the host application server's migration framework (not the product's code): a wsadmin command "object.command(parameters)", the parameters written as given.
 */
package com.ibm.wsspi.migration.utility;

import com.ibm.wsspi.migration.transform.WSAdminCommand;

import java.util.ArrayList;
import java.util.List;

public class WSAdminCommandImpl implements WSAdminCommand {
	private final String objectName;
	private final String command;
	private final List<String> parameters = new ArrayList<String>();

	public WSAdminCommandImpl(String objectName, String command) {
		this.objectName = objectName;
		this.command = command;
	}

	public List<String> getParameters() {
		return parameters;
	}

	public String toJython() {
		return objectName + "." + command + "(" + String.join(", ", parameters) + ")";
	}
}
