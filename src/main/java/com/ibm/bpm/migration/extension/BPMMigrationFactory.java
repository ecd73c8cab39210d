/*
 * Extends the base migration modification so that three migration phases each get one extra BPM
 * transform. Each provide method first lets the superclass fill the list or vector and then
 * appends its own transform, so the BPM entry sits after the base entries. The pre-upgrade and
 * post-upgrade phases get the database document copy, and the post-upgrade application phase gets
 * the installer that applies default bindings.
 */
package com.ibm.bpm.migration.extension;

import com.ibm.ejs.ras.Tr;
import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.WASMigrationModificationImpl;
import com.ibm.wsspi.migration.transform.ApplicationTransform;
import com.ibm.wsspi.migration.utility.Scenario;
import com.ibm.wsspi.profile.registry.Profile;

import java.util.List;
import java.util.Vector;

public class BPMMigrationFactory extends WASMigrationModificationImpl {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";
	private static TraceComponent _tc = Tr.register(
			BPMMigrationFactory.class, null,
			"com.ibm.wbicore.migration.WBIMigrationPIIMessages");

	public void providePostUpgradeApplicationsTransforms(
			List<ApplicationTransform> applicationTransforms, Scenario scenario) {
		Tr.entry(_tc, "providePostUpgradeApplicationTransforms",
				new Object[] { applicationTransforms, scenario });

		super.providePostUpgradeApplicationsTransforms(applicationTransforms,
				scenario);
		// The transform is built with the same scenario, and it reads the old profile paths and
		// the logger from that scenario.
		applicationTransforms.add(new WPSApplicationInstallTransform(scenario));
	}

	public void providePreUpgradeTransforms(Vector transforms, Scenario scenario)
			throws Exception {
		Tr.entry(_tc, "providePreUpgradeTransforms", new Object[] {
				transforms, scenario });

		super.providePreUpgradeTransforms(transforms, scenario);
		transforms
				.add(new BPMPreUpgradeDatabaseDocumentTransform(scenario));

	}

	public void providePostUpgradeTransforms(Vector transforms,
			Scenario scenario) throws Exception {
		Tr.entry(_tc, "providePostUpgradeTransforms", new Object[] {
				transforms, scenario });

		super.providePostUpgradeTransforms(transforms, scenario);
		transforms.add(new BPMPostUpgradeDatabaseDocumentTransform(scenario));
	}

	/**
	 * The empty body means the superclass check does not run and no MigrationException is raised,
	 * so every scenario is accepted here.
	 */
	public void confirmScenario(Scenario scenario, Profile oldProfile,
			Profile newProfile) throws MigrationException {
	}
}
