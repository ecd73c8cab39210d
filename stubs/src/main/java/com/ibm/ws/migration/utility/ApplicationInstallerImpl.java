/*
 * Stand-in for the host application server's migration framework (not the product's code): installs an application in the new profile by running its wsadmin commands through the
 * new profile's wsadmin.
 */
package com.ibm.ws.migration.utility;

import com.ibm.wsspi.migration.transform.Application;
import com.ibm.wsspi.migration.transform.WSAdminCommand;
import com.ibm.wsspi.migration.utility.ApplicationInstaller;
import com.ibm.wsspi.migration.utility.Logger;
import com.ibm.wsspi.migration.utility.Scenario;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ApplicationInstallerImpl implements ApplicationInstaller {
	private final Scenario scenario;

	public ApplicationInstallerImpl(Scenario scenario) {
		this.scenario = scenario;
	}

	public int installJEEApplication(Application application) throws Exception {
		File script = File.createTempFile("install", ".py");
		try {
			StringBuilder commands = new StringBuilder();
			for (WSAdminCommand command : application.getCommandList()) {
				commands.append(command.toJython()).append('\n');
			}
			Files.writeString(script.toPath(), commands);
			File wsadmin = new File(scenario.getNewProductImage().getProfile().getDirectory(), "bin/wsadmin.sh");
			Process process = new ProcessBuilder(wsadmin.getPath(), "-conntype", "NONE", "-lang", "jython", "-f", script.getPath())
					.redirectErrorStream(true).start();
			String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			scenario.getLogger().println(Logger.Level.INFORMATION, output.trim());
			return process.waitFor();
		} finally {
			script.delete();
		}
	}
}
