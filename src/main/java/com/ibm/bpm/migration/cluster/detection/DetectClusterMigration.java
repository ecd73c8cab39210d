/*
 * Runs as a runtime component whose start step checks a migration marker on clustered servers. For
 * a managed process that the repository service reports as a cluster member, it loads the
 * cluster-level variables.xml, finds the MIGRATION_VERSION entry and throws RuntimeError, stopping
 * start-up, when the value differs from the expected string; a matching value is logged as
 * success. Servers outside a cluster, processes of other types and clusters with no such variable
 * get through without any check failing. Any other exception is logged and reported to FFDC, and
 * start still completes.
 */
package com.ibm.bpm.migration.cluster.detection;

import com.ibm.wbicore.migration.common.ProfileHelper;
import com.ibm.wbicore.migration.internal.common.Messages;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.models.config.variables.VariableMap;
import com.ibm.websphere.models.config.variables.VariableSubstitutionEntry;
import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.ConfigurationError;
import com.ibm.ws.exception.ConfigurationWarning;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.runtime.service.Repository;
import com.ibm.wsspi.runtime.component.WsComponentImpl;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

import java.security.AccessController;
import java.security.PrivilegedExceptionAction;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Component that checks, at start-up, that a cluster member's cluster carries the expected
 * MIGRATION_VERSION variable, and fails start-up otherwise.
 */
public class DetectClusterMigration extends WsComponentImpl {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2011.";

	private static final String SOURCE_CLASS = DetectClusterMigration.class
			.getName();

	private static final Logger LOGGER = Logger.getLogger(SOURCE_CLASS,
			"com.ibm.wbicore.migration.WBIMigrationPIIMessages");

	ProfileHelper helper = null;

	private List providers = null;

	/**
	 * Only traces entry and exit around the superclass initialization; all checking happens in
	 * start.
	 */
	public void initialize(Object cfg) throws ConfigurationWarning,
			ConfigurationError, ComponentDisabledException {
		final String SOURCE_METHOD = "initialize()";
		LOGGER.entering(SOURCE_CLASS, SOURCE_METHOD, cfg);
		super.initialize(cfg);
		LOGGER.exiting(SOURCE_CLASS, SOURCE_METHOD);
	}

	public void start() throws RuntimeWarning, RuntimeError {
		final String SOURCE_METHOD = "start";
		LOGGER.entering(SOURCE_CLASS, "start()");
		AdminService adminService = AdminServiceFactory.getAdminService();
		String processType = adminService.getProcessType();
		boolean isStandAlone = true;
		String cluster = null;
		// This holds the process name only until the repository node name replaces it below, so
		// the messages carry the repository value.
		String node = adminService.getProcessName();
		LOGGER.logp(Level.FINE, SOURCE_CLASS, SOURCE_METHOD, "Process Type"
				+ processType); 
		LOGGER.logp(Level.FINE, SOURCE_CLASS, SOURCE_METHOD, "Process Name"
				+ adminService.getProcessName());
		LOGGER.logp(Level.FINE, SOURCE_CLASS, SOURCE_METHOD, "Info"
				+ adminService.getServerType());
		LOGGER.logp(Level.FINE, SOURCE_CLASS, SOURCE_METHOD, "Info"
				+ adminService.getDomainName());
		// Only the exact process type ManagedProcess clears isStandAlone, so every other type
		// skips straight to the exit trace with no check.
		if ("ManagedProcess".equals(processType)) {
			isStandAlone = false;
		}

		if (false == isStandAlone) {

			Repository source = null;
			try {

				// The registry lookup runs inside doPrivileged with this code's own permissions; a
				// checked exception from run comes out as a PrivilegedActionException and lands in
				// the generic catch below.
				source = (Repository) AccessController
						.doPrivileged(new PrivilegedExceptionAction() {

							public Object run() throws Exception {
								return (WsServiceRegistry.getService(this,
										Repository.class));
							}
						});

				// A null cluster name means the server is not a cluster member, so start returns
				// before reading any configuration.
				if (source.getClusterName() == null) {

					LOGGER.logp(Level.FINE, SOURCE_CLASS, SOURCE_METHOD,
							"Server is not a cluster member");
					return;
				}
				cluster = source.getClusterName();
				node = source.getNodeName();

				// repository type 2 is the cluster-level configuration
				Resource vars = source.getConfigRoot().getResource(
						2, "variables.xml");

				// The first root object of variables.xml is taken as the VariableMap; a failed
				// cast or an empty contents list throws into the generic catch, which logs it and
				// lets start finish.
				VariableMap varMap = (VariableMap) vars.getContents().get(0);

				EList entries = varMap.getEntries();

				// The loop scans every entry rather than stopping at the first match, so each
				// MIGRATION_VERSION entry is checked and logged in turn.
				for (int i = 0; i < entries.size(); i++) {
					VariableSubstitutionEntry vse = (VariableSubstitutionEntry) entries
							.get(i);

					String name = vse.getSymbolicName();
					if (name.equals("MIGRATION_VERSION")) {

						String version = vse.getValue();

						LOGGER
								.logp(Level.FINE, SOURCE_CLASS, SOURCE_METHOD,
										 
										"Value for MIGRATION_VERSION is "
												+ version);
						// cluster members must all be at the migrated version
						if(!version.equals("7.5.1.2")){	
						// The failure message takes the cluster name and the repository node name
						// as its two arguments.
						String errorMsg = 
								Messages.getFormattedMessage(
										"detectcluster.failed", new Object[] {
												cluster, node });
						LOGGER.logp(Level.SEVERE, SOURCE_CLASS, SOURCE_METHOD,
								errorMsg);
						// Throwing RuntimeError out of start is what stops the component; the
						// catch below passes it on unchanged.
						throw new RuntimeError(errorMsg);
						}
						LOGGER
								.logp(Level.INFO, SOURCE_CLASS, SOURCE_METHOD,
										Messages
												.getFormattedMessage("detectcluster.success",
														new Object[] {
																source.getClusterName(),
																source.getNodeName() }));
					}

				}
			} catch (RuntimeError rte) {
				// This is rethrown before the general handler so that a version mismatch is not
				// turned into a logged error.
				throw rte;
			} catch (Exception t) {

				// Other exceptions are logged at SEVERE and sent to FFDC, then start carries on to
				// its exit trace as if the check had passed.
				LOGGER.logp(Level.SEVERE, SOURCE_CLASS, SOURCE_METHOD, t
						.getMessage());

				FFDCFilter
						.processException(t, SOURCE_CLASS + "." + SOURCE_METHOD,"100");

			}
		}

		LOGGER.exiting(SOURCE_CLASS, "start()");
	}
}
