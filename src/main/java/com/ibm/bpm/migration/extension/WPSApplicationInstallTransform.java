/*
 * Application transform that installs each migrated application through the migration installer,
 * first switching web modules that have no binding file to default bindings. For every application
 * it looks for a deployments folder under the old profile's cell applications directory. For each
 * .war module there that lacks WEB-INF/ibm-web-bnd.xmi, it replaces the second command of the
 * application's command list with an AdminApp install carrying -usedefaultbindings. Each
 * application that installs is removed from the caller's list, so full success leaves the list
 * empty, while the first failure clears the whole list and rethrows.
 */
package com.ibm.bpm.migration.extension;

import com.ibm.ws.migration.utility.ApplicationInstallerImpl;
import com.ibm.wsspi.migration.transform.Application;
import com.ibm.wsspi.migration.transform.ApplicationTransform;
import com.ibm.wsspi.migration.transform.WSAdminCommand;
import com.ibm.wsspi.migration.utility.ApplicationInstaller;
import com.ibm.wsspi.migration.utility.Logger;
import com.ibm.wsspi.migration.utility.Scenario;
import com.ibm.wsspi.migration.utility.WSAdminCommandImpl;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Iterator;
import java.util.List;

public class WPSApplicationInstallTransform implements ApplicationTransform {
	private Scenario scenario = null;

	Logger logger = null;

	/**
	 * Constructor
	 * 
	 */
	public WPSApplicationInstallTransform(Scenario scenario) {
		this.scenario = scenario;
		// The logger is taken once from the scenario and is used for all progress and error lines.
		logger =  scenario.getLogger();
	}

	/**
	 * @see com.ibm.wsspi.migration.transform.ApplicationTransform
	 */

	public void update(List<Application> applications) throws Exception {

		logger.println(Logger.Level.INFORMATION, "CWMCO0916I: The migration for applications started");
		logger.println(Logger.Level.INFORMATION, "Size of transform list "
				+ applications.size());
		for (Application a : applications) {
			logger.println(Logger.Level.INFORMATION, "Name is " + a.getName());
		}
		// An explicit iterator is used so that installed entries can be removed from the caller's
		// list during the loop.
		Iterator<Application> appsToInstall = applications.iterator();
		while (appsToInstall.hasNext()) {
			Application application = appsToInstall.next();
			String installedAppName = application.getName();
			logger.println(Logger.Level.INFORMATION,"Application name is " + installedAppName);
			// The path is built from the old profile root plus config, cells, the old cell name,
			// applications and the application name, for example
			// root/config/cells/C/applications/x.ear.
			File applicationGroup = new File(scenario.getOldProductImage()
					.getProfile().getAbsoluteUrl().getPath(), "config"
					+ File.separatorChar + "cells" + File.separatorChar
					+ scenario.getOldProductImage().getProfile().getCellName()
					+ File.separatorChar + "applications" + File.separatorChar
					+ installedAppName);

			if (applicationGroup.exists() == true) {

				// Deployment folder name drops the trailing ".ear", e.g. x.ear -> deployments/x.
				File deploymentsFolder = new File(applicationGroup,
						"deployments" + File.separatorChar
								+ installedAppName.replaceFirst("\\.ear$", ""));
				if (deploymentsFolder.exists()
						&& deploymentsFolder.isDirectory()) {

					// Only the entry name is tested, and the test is case-sensitive, so a name
					// like a.WAR is not picked up.
					File[] warFolders = deploymentsFolder
							.listFiles(new FilenameFilter() {

								public boolean accept(File dir, String name) {
									if (name.endsWith(".war")) {
										return true;
									} else {
										return false;
									}
								}
							});

					// web modules without bindings are installed with default bindings
					for (File warFile : warFolders) {
						File bindingFile = new File(warFile, "WEB-INF"
								+ File.separatorChar + "ibm-web-bnd.xmi");
						// Only modules without the binding file are changed; modules that have one
						// keep the application's command as it is.
						if (bindingFile.exists() == false) {
							WSAdminCommandImpl wasCommand = new WSAdminCommandImpl(
									"AdminApp", "install");
							// The command at index 1 of the command list is taken as the install
							// command to rewrite.
							String warCommand = ((WSAdminCommand) application
									.getCommandList()
									.get(1))
									.toJython();
							// This keeps the text between the first opening and the last closing
							// parenthesis, so wrapper(a [b]) gives a [b].
							warCommand = warCommand.substring(warCommand
									.indexOf("(") + 1, warCommand
									.lastIndexOf(")"));
							if (warCommand
									.contains("-usedefaultbindings") == false) {

								// The first bracket gets the flag inserted after it, so a [b]
								// becomes a [-usedefaultbindings b], which becomes the new
								// command's one parameter.
								wasCommand.getParameters().add(
										warCommand.replaceFirst("\\[",
												"[-usedefaultbindings "));
								// Remove and then add at the same index keeps the other commands
								// in their order.
								application.getCommandList().remove(1);
								application.getCommandList().add(1, wasCommand);

							}
						}

					}
				}
			}

			try {
				int returnCode = installApplication(application);
				// A non-zero installer code counts as failure, and the exception thrown here is
				// caught just below.
				if (returnCode != 0) {
					applications.clear();
					logger.println(Logger.Level.ERROR,"Application " + installedAppName
							+ " failed to Install");
					throw new Exception("Application failed to Install " + installedAppName);
				} else {
					// Removing the installed application from the caller's list on success is what
					// lets a full run end with an empty list.
					appsToInstall.remove();
					logger.println(Logger.Level.INFORMATION,"Application installed successfully "
							+ installedAppName);
				}
			} catch (Exception e) {
				// On any failure the whole list is cleared, including applications not yet
				// attempted, and then the exception is rethrown.
				applications.clear();
				logger.println(Logger.Level.ERROR,"Install failed, clearing in application transform list");
				throw e;
			}
		}

		logger.println(Logger.Level.INFORMATION,"CWMCO0917I: The migration for applications completed successfully.");
	}

	/**
	 * 
	 * @param application
	 * @return the installer's return code
	 * @throws Exception
	 */
	private int installApplication(Application application) throws Exception {

		logger.println(Logger.Level.INFORMATION,"Entry - WPSApplicationTransform.installOurOwnApplication()");

		// A new installer is created for each application from the shared scenario.
		ApplicationInstaller appInstaller = new ApplicationInstallerImpl(scenario);
		// The value -1 never reaches the caller, because a failed install call throws instead of
		// returning.
		int returnCode = -1;

		try {
			returnCode = appInstaller.installJEEApplication(application);
		} catch (Exception e) {
			logger.println(Logger.Level.ERROR,"Application " + application
					+ " failed to Install " + e.getMessage());
			// The failure is wrapped with the original exception as its cause, so update's catch
			// sees this wrapper.
			throw new Exception(e);
		}

		logger.println(Logger.Level.INFORMATION,"return code after application install is " + returnCode);

		return returnCode;
	}

}
