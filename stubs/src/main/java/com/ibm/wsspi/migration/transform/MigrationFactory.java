/*
 * Stand-in for the host application server's migration framework (not the product's code): what a plug-in gives the host's WASPreUpgrade and WASPostUpgrade.
 */
package com.ibm.wsspi.migration.transform;

import com.ibm.wsspi.migration.utility.ArgumentsVerification;
import com.ibm.wsspi.migration.utility.Scenario;

import java.util.List;
import java.util.Vector;

public interface MigrationFactory {

	void validateArgumentsPre(Scenario scenario, ArgumentsVerification verification);

	MigrationFactoryEnablementState isPreUpgradeEnabled(Scenario scenario) throws Exception;

	void providePreUpgradeTransforms(Vector transforms, Scenario scenario) throws Exception;

	void validateArgumentsPost(Scenario scenario, ArgumentsVerification verification);

	MigrationFactoryEnablementState isPostUpgradeEnabled(Scenario scenario) throws Exception;

	void providePostUpgradeTransforms(Vector transforms, Scenario scenario) throws Exception;

	/** Lets the plug-in change one of the host's own transforms, e.g. drop applications from it. */
	void modifyPostUpgradeTransform(DocumentTransform transform) throws Exception;

	void providePostUpgradeApplicationsTransforms(List<ApplicationTransform> applicationTransforms, Scenario scenario);

	List<String> provideCommandLineHelpPre();

	List<String> provideCommandLineHelpPost();
}
