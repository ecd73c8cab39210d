/*
 * Stand-in for the host application server's wsadmin Ant task (not the product's code): runs
 * <wasHome>/bin/wsadmin.sh with the task's connection attributes, -lang, -f script and the nested
 * <arg> elements, and logs its output. With failonerror, a non-zero exit fails the build.
 */
package com.ibm.websphere.ant.tasks;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.Commandline;

public class WsAdmin extends Task {

	private String wasHome, profileName, conntype, host, port, user, password, lang, script;

	private boolean failonerror;

	private final List<Commandline.Argument> args = new ArrayList<Commandline.Argument>();

	public void setWasHome(String wasHome) {
		this.wasHome = wasHome;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public void setConntype(String conntype) {
		this.conntype = conntype;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setScript(String script) {
		this.script = script;
	}

	public void setFailonerror(boolean failonerror) {
		this.failonerror = failonerror;
	}

	public Commandline.Argument createArg() {
		Commandline.Argument arg = new Commandline.Argument();
		args.add(arg);
		return arg;
	}

	public void execute() throws BuildException {
		List<String> command = new ArrayList<String>(List.of(new File(wasHome, "bin/wsadmin.sh").getPath()));
		add(command, "-profileName", profileName);
		add(command, "-conntype", conntype);
		add(command, "-host", host);
		add(command, "-port", port);
		add(command, "-user", user);
		add(command, "-password", password);
		add(command, "-lang", lang);
		add(command, "-f", script);
		for (Commandline.Argument arg : args) {
			command.addAll(Arrays.asList(arg.getParts()));
		}
		int rc;
		try {
			Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
			BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
			for (String line = output.readLine(); line != null; line = output.readLine()) {
				log(line);
			}
			rc = process.waitFor();
		} catch (Exception e) {
			throw new BuildException(e, getLocation());
		}
		if (rc != 0 && failonerror) {
			throw new BuildException("wsadmin exited with " + rc + ".", getLocation());
		}
	}

	private static void add(List<String> command, String option, String value) {
		if (value != null) {
			command.add(option);
			command.add(value);
		}
	}
}
