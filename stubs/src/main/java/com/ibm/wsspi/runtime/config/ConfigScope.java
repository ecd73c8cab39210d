/*
 * Stand-in for the host application server's config scope (not the product's code): a directory
 * under <root>/cells, chosen by depth (0 cell, 2 cluster, 3 node, 4 server) and the names set at
 * each level.
 */
package com.ibm.wsspi.runtime.config;

import java.io.File;
import java.util.Arrays;

public class ConfigScope {
	private final String root;
	private final String[] names;
	private int depth;

	ConfigScope(String root, String[] names, int depth) {
		this.root = root;
		this.names = names;
		this.depth = depth;
	}

	public void set(int level, String name) {
		names[level] = name;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public String getAbsolutePath(String rel) {
		return new File(dir(), rel).getPath();
	}

	/** The names of the directories beside this scope's one: cells, clusters, nodes or servers. */
	public String[] list(String filter) {
		File[] dirs = dir().getParentFile().listFiles(File::isDirectory);
		String[] result = dirs == null ? new String[0] : Arrays.stream(dirs).map(File::getName).toArray(String[]::new);
		Arrays.sort(result);
		return result;
	}

	private File dir() {
		String p = "cells/" + names[0];
		if (depth == 2) {
			p += "/clusters/" + names[2];
		}
		if (depth >= 3) {
			p += "/nodes/" + names[3];
		}
		if (depth >= 4) {
			p += "/servers/" + names[4];
		}
		return new File(root, p);
	}
}
