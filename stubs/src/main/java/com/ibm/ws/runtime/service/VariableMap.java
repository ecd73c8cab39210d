/*
 * Stand-in for the host application server's variable map (not the product's code): the entries
 * of the variables.xml documents at the cell, cluster, node and server scopes of a config service,
 * the more specific scope winning, and ${NAME} expansion over them.
 */
package com.ibm.ws.runtime.service;

import com.ibm.wsspi.runtime.config.ConfigObject;
import com.ibm.wsspi.runtime.config.ConfigScope;
import com.ibm.wsspi.runtime.config.ConfigService;
import com.ibm.wsspi.runtime.variable.UndefinedVariableException;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VariableMap {
	private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]*)\\}");
	private final ConfigService service;
	private final Map<String, String> variables = new HashMap<>();

	VariableMap(ConfigService service) {
		this.service = service;
	}

	/** Reads the variables.xml of each scope whose directory exists, cell first, server last. */
	public void refresh() {
		variables.clear();
		for (int depth : new int[] { 0, 2, 3, 4 }) {
			ConfigScope scope = service.createScope(depth);
			if (!new File(scope.getAbsolutePath("variables.xml")).isFile()) {
				continue;
			}
			try {
				for (ConfigObject map : service.getDocumentObjects(scope, "variables.xml")) {
					for (Object entry : map.getObjectList("entries")) {
						ConfigObject e = (ConfigObject) entry;
						variables.put(e.getString("symbolicName", null), e.getString("value", ""));
					}
				}
			}
			catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public String expand(String text) throws UndefinedVariableException {
		Matcher m = VARIABLE.matcher(text);
		StringBuilder out = new StringBuilder();
		while (m.find()) {
			String value = variables.get(m.group(1));
			if (value == null) {
				throw new UndefinedVariableException(m.group(1));
			}
			m.appendReplacement(out, Matcher.quoteReplacement(expand(value)));
		}
		m.appendTail(out);
		return out.toString();
	}
}
