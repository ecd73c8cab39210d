/*
 * Supplies the Korean-locale ("ko") message table for the migration tools as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle selects this class by its name suffix
 * when a Korean locale is requested, calls getContents, and builds a key-to-text map from the
 * returned rows. Each row pairs an ASCII lookup key with its localized text. Most values start
 * with a message code and a colon, and many carry MessageFormat-style placeholders such as {0} and
 * {1}. Rows with no code are usage-text lines or single prompt answers. The table is static and
 * final, so every instance shares the same rows.
 */
package com.ibm.wbicore.migration;

import java.util.ListResourceBundle;

/**
 * Holds only data and adds no lookup logic of its own; key search, parent-bundle fallback and
 * caching all come from ListResourceBundle and ResourceBundle. A key missing here is looked up in
 * the parent bundle, which getBundle chooses from the base name without the "_ko" suffix. If no
 * bundle in that chain has the key, getString throws MissingResourceException. Adding a message
 * therefore means adding the same key to the base bundle as well, or lookups under other locales
 * fail. Keys are case-sensitive, so "WBIPostUpgrade.incorrect_usage" and
 * "WBIPreUpgrade.incorrect_usage" are distinct entries even though their texts have the same
 * shape.
 */
public class WBIMigrationPIIMessages_ko extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this method when it first needs the lookup map for a bundle
     * instance and then reads from that map. Each element must be a two-element array of a String
     * key and a non-null value. The library's documentation states that a null key or value causes
     * a NullPointerException while the map is built, so an incomplete row fails at load time
     * rather than at the point of use.
     */
    @Override
    public Object[][] getContents() {
		// Returns the shared static array itself on every call, not a copy. Any code that obtains
		// this array and writes into it changes what later bundle loads see in this JVM, because
		// only one resources object exists for the class.
		return resources;
	}
    
	/**
	 * Holds rows of {key, text}, apparently sorted by key, with all uppercase-initial keys before
	 * lowercase ones. The order is only for reading, because lookup goes through the map built
	 * from these rows and not by position. Placeholders are matched by index, not by where they
	 * appear. In "ApplicationMigrationHelper.not_migrating_app", {1} comes before {0}, so with
	 * arguments ("appA", "EAR") formatting puts "EAR" in the first slot and "appA" in the second.
	 * Rows whose values start with "-" or "[" are single usage lines; a caller presumably prints
	 * them one key at a time. The trailing markers are source-tooling comments and have no effect
	 * at run time.
	 */
	private final static Object[][] resources = {

    {"ApplicationMigrationHelper.application_failed_to_migrate", //$NON-NLS-1$
        "CWMCO0305W: \uD558\uB098 \uC774\uC0C1\uC758 \uC560\uD50C\uB9AC\uCF00\uC774\uC158 \uB9C8\uC774\uADF8\uB808\uC774\uC158\uC774 \uC608\uC0C1\uCE58 \uC54A\uAC8C \uC885\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"ApplicationMigrationHelper.invalid_configuration", //$NON-NLS-1$
        "CWMCO0302E: {0} \uAD6C\uC131 \uD30C\uC77C\uC744 \uC77D\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"ApplicationMigrationHelper.not_migrating_app", //$NON-NLS-1$
        "CWMCO0301I: {1} \uC720\uD615\uC758 {0} \uC624\uBE0C\uC81D\uD2B8\uAC00 \uC774\uBBF8 \uC124\uCE58\uB418\uC5C8\uC73C\uBBC0\uB85C \uB9C8\uC774\uADF8\uB808\uC774\uC158\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"ApplicationMigrationHelper.unable_to_deploy_app", //$NON-NLS-1$
        "CWMCO0304W: {0} \uC751\uC6A9\uD504\uB85C\uADF8\uB7A8\uC744 \uC804\uAC1C\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uC138\uBD80\uC0AC\uD56D\uC740 \uB85C\uADF8\uB97C \uD655\uC778\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"ApplicationMigrationHelper.using_wsadmin", //$NON-NLS-1$
        "CWMCO0303I: wsadmin \uB3C4\uAD6C\uAC00 {0} \uC560\uD50C\uB9AC\uCF00\uC774\uC158\uC744 \uBC30\uCE58\uD558\uB294 \uC911\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"BPMMigrateCluster.failed", "CWMCO0880E: BPMMigrateCluster \uBA85\uB839\uC774 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. \uC790\uC138\uD55C \uC815\uBCF4\uB294 {1}/logs \uB514\uB809\uD1A0\uB9AC\uC758 {0} \uB85C\uADF8 \uD30C\uC77C\uC744 \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"BPMMigrateCluster.invalid_backup_dir", "CWMCO0879E: {0} \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uC2A4\uB0C5\uC0F7 \uB514\uB809\uD1A0\uB9AC\uAC00 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uD574\uB2F9 \uB514\uB809\uD1A0\uB9AC\uB294 \uBC30\uCE58 \uAD00\uB9AC\uC790\uC5D0 \uB300\uD55C BPMSnapshotSourceProfile \uBA85\uB839\uC5D0 \uC81C\uACF5\uB418\uB294 \uB514\uB809\uD1A0\uB9AC\uC640 \uB3D9\uC77C\uD574\uC57C \uD569\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"BPMProfileCreator.invalid_backup_dir", "CWMCO0836E: {0} \uC774\uC8FC \uC2A4\uB0C5\uC0F7 \uB514\uB809\uD1A0\uB9AC\uAC00 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uD574\uB2F9 \uB514\uB809\uD1A0\uB9AC\uB294 BPMSnapshotSourceProfile \uBA85\uB839\uC5D0 \uC81C\uACF5\uB418\uB294 \uB514\uB809\uD1A0\uB9AC\uC640 \uB3D9\uC77C\uD574\uC57C \uD569\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"CoreApplicationInstallTask.Could_not_migrate_the_ear_file", //$NON-NLS-1$
        "CWMCO0005E: EAR(Enterprise Archive) \uD30C\uC77C \"{0}\"\uC744(\uB97C) \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uC624\uB958\uB294 \"{1}\"\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"CoreApplicationInstallTask.Found_scheduler_of_type", //$NON-NLS-1$
        "CWMCO0003I: \uC2A4\uCF00\uC904\uB7EC \uC720\uD615 \"{0}\"\uC774(\uAC00) \uBC1C\uACAC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"CoreApplicationInstallTask.No_scheduler", //$NON-NLS-1$
        "CWMCO0004E: \uC560\uD50C\uB9AC\uCF00\uC774\uC158\uC5D0 \uC2A4\uCF00\uC904\uB7EC\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"CoreApplicationInstallTask.migrated_the_ear_file", //$NON-NLS-1$
        "CWMCO0006I: \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uD504\uB85C\uC138\uC2A4\uAC00 {0} EAR \uD30C\uC77C\uC744 \uC5C5\uB370\uC774\uD2B8\uD588\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"FileUtilities.unable_to_copy_file", //$NON-NLS-1$
        "CWMCO0813E: \uBCF5\uC0AC\uB97C \uC704\uD574 {0} \uB300\uC0C1 \uD30C\uC77C\uC744 \uC5F4 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"FileUtilities.unable_to_restore_file", //$NON-NLS-1$
        "CWMCO0812E: {0} \uD30C\uC77C\uC744 \uBCF5\uC6D0\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"FileUtilities.unable_to_serialize_file", //$NON-NLS-1$
        "CWMCO0811E: {0} \uD30C\uC77C\uC744 \uC9C1\uB82C\uD654\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"MigrateConfigElements.unexpected_error_loading_xmi", //$NON-NLS-1$
        "CWMCO0601E: {0} XMI(XML Metadata Interchange) \uD30C\uC77C\uC744 \uB85C\uB4DC\uD558\uB294 \uC911\uC5D0 \uC608\uC0C1\uCE58 \uC54A\uC740 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"MigrationLogger.error", //$NON-NLS-1$
        "CWMCO0101I: \uB85C\uAC70(logger)\uAC00 {0} \uB85C\uADF8 \uD30C\uC77C\uC744 \uCD08\uAE30\uD654\uD558\uC9C0 \uC54A\uC544 \uB2E4\uC74C \uC608\uC678\uB97C \uC218\uC2E0\uD588\uC2B5\uB2C8\uB2E4. {1}"}, //$NON-NLS-1$
    {"PrereqChecker.WAS_version_not_supported", //$NON-NLS-1$
        "CWMCO0506E: \uB9C8\uC774\uADF8\uB808\uC774\uC158\uC774 \uC911\uC9C0\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uD604\uC7AC WebSphere Application Server Network Deployment \uC124\uCE58 \uBC84\uC804\uC740 \uC774 \uB9C8\uC774\uADF8\uB808\uC774\uC158\uC5D0\uC11C \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uC124\uCE58\uB41C \uBC84\uC804\uC740 {0}\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"PrereqChecker.WBI_version_not_supported", //$NON-NLS-1$
        "CWMCO0507E: \uB9C8\uC774\uADF8\uB808\uC774\uC158\uC774 \uC911\uC9C0\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uD604\uC7AC WebSphere Process Server \uC124\uCE58 \uBC84\uC804\uC740 \uC774 \uB9C8\uC774\uADF8\uB808\uC774\uC158\uC5D0\uC11C \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uC124\uCE58\uB41C \uBC84\uC804\uC740 {0}\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"PrereqChecker.cell_names_must_match", //$NON-NLS-1$
        "CWMCO0503E: {0} \uBC0F {1} \uC140 \uC774\uB984\uC774 \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"PrereqChecker.could_not_find_profile", //$NON-NLS-1$
        "CWMCO0501E: {1} \uB514\uB809\uD1A0\uB9AC\uC758 {0} \uD504\uB85C\uD30C\uC77C\uC5D0 \uB300\uD55C \uD504\uB85C\uD30C\uC77C \uB808\uC9C0\uC2A4\uD2B8\uB9AC \uC815\uBCF4\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"PrereqChecker.node_names_must_match", //$NON-NLS-1$
        "CWMCO0505E: {0} \uBC0F {1} \uB178\uB4DC \uC774\uB984\uC774 \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"PrereqChecker.profile_names_must_match", //$NON-NLS-1$
        "CWMCO0508E: \uD504\uB85C\uD30C\uC77C \uC774\uB984 {0} \uBC0F {1}\uC774(\uAC00) \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. "}, //$NON-NLS-1$
    {"PrereqChecker.profile_types_must_match", //$NON-NLS-1$
        "CWMCO0502E: {0} \uBC0F {1} \uD504\uB85C\uD30C\uC77C \uC720\uD615\uC774 \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"PrereqChecker.upgrade_scenario_not_supported", //$NON-NLS-1$
        "CWMCO0504E: \uC774 \uC5C5\uADF8\uB808\uC774\uB4DC \uC2DC\uB098\uB9AC\uC624\uB294 \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uD504\uB85C\uD30C\uC77C \uAE30\uB2A5 \uBCF4\uAC15 \uB808\uBCA8\uC774 \uC77C\uCE58\uD574\uC57C \uD569\uB2C8\uB2E4. {0} \uAE30\uB2A5 \uBCF4\uAC15 \uB808\uBCA8 \uCE21\uBA74\uC5D0\uC11C \uC18C\uC2A4 \uBC0F \uB300\uC0C1 \uD504\uB85C\uD30C\uC77C\uC774 \uC77C\uCE58\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"ProfileCreator.manage_profiles_failed", //$NON-NLS-1$
        "CWMCO0830E: \uD504\uB85C\uD30C\uC77C \uC791\uC131\uC774 INSTCONFPARTIALSUCCESS \uB610\uB294 INSTCONFFAILED \uCF54\uB4DC\uC640 \uD568\uAED8 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"ProfileCreator.manage_profiles_success", //$NON-NLS-1$
        "CWMCO0838I: \uD504\uB85C\uD30C\uC77C\uC774 \uC791\uC131\uB418\uAC70\uB098 \uAE30\uB2A5 \uBCF4\uAC15\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"ProfileCreator.profile_path_already_exists", //$NON-NLS-1$
        "CWMCO0700E: {0} \uD504\uB85C\uD30C\uC77C \uACBD\uB85C\uAC00 \uC774\uBBF8 \uC788\uC73C\uBBC0\uB85C \uD504\uB85C\uD30C\uC77C\uC744 \uC791\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"RALTransform.added_service", //$NON-NLS-1$
        "CWMCO0604I: \uC6D0\uACA9 \uC544\uD2F0\uD329\uD2B8 \uB85C\uB354 \uC11C\uBE44\uC2A4(RALService)\uAC00 \uB178\uB4DC \uC5D0\uC774\uC804\uD2B8\uC5D0 \uCD94\uAC00\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"RALTransform.enabling_service", //$NON-NLS-1$
        "CWMCO0603I: \uB178\uB4DC \uC5D0\uC774\uC804\uD2B8\uC5D0\uC11C \uC6D0\uACA9 \uC544\uD2F0\uD329\uD2B8 \uB85C\uB354 \uC11C\uBE44\uC2A4(RALService)\uB97C \uC0AC\uC6A9\uD569\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"Utilities.manual_file_copy_required", //$NON-NLS-1$
        "CWMCO0800W: {0} \uD30C\uC77C\uC744 {1} \uB300\uC0C1 \uB514\uB809\uD1A0\uB9AC\uB85C \uC218\uB3D9\uC73C\uB85C \uBCF5\uC0AC\uD574\uC57C \uD569\uB2C8\uB2E4. "}, //$NON-NLS-1$
    {"ValidateParams.invalid_param", //$NON-NLS-1$
        "CWMCO0227E: {0} \uC778\uC218\uC5D0 \uB300\uD55C \uAD6C\uBB38\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. {1} \uBA85\uB839\uC5D0 \uC720\uD6A8\uD55C \uC778\uC218\uB97C \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"ValidateParams.invalid_syntax", //$NON-NLS-1$
        "CWMCO0225E: {0} \uC778\uC218\uC5D0 \uB300\uD55C \uAD6C\uBB38\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uD574\uB2F9 \uC778\uC218 \uB2E4\uC74C\uC5D0 \uAC12\uC774 \uC62C \uC218 \uC5C6\uC2B5\uB2C8\uB2E4(\uB300\uC2DC\uAC00 \uC5C6\uB294 \uC778\uC218)."}, //$NON-NLS-1$
    {"ValidateParams.invalid_syntax_javaoption_value", //$NON-NLS-1$
        "CWMCO0910E: -javaoption {0} \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uB300\uD574 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC740 \uAC12\uC774 \uC9C0\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uC591\uC218\uB97C \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"ValidateParams.invalid_syntax_no_value", //$NON-NLS-1$
        "CWMCO0226E: {0} \uC778\uC218\uC5D0 \uB300\uD55C \uAD6C\uBB38\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uC62C\uBC14\uB978 \uAC12\uC740 \uB2E4\uC74C \uC778\uC218\uC5EC\uC57C \uD569\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"ValidateParams.invalid_syntax_requesttimeout_value", //$NON-NLS-1$
        "CWMCO0911E: -requestTimeout {0} \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uB300\uD574 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC740 \uAC12\uC774 \uC9C0\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4. 10\uBCF4\uB2E4 \uD070 \uC591\uC758 \uC22B\uC790 \uAC12\uC744 \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"ValidateParams.param.error", "CWMCO0872E: \uC9C0\uC815\uB41C {0} \uB9E4\uAC1C\uBCC0\uC218\uAC00 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. "}, //$NON-NLS-1$
    {"ValidateParams.trace.error", "CWMCO0871E: -trace \uC635\uC158\uC5D0\uC11C {0} \uAC12\uC740 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uAC00\uB2A5\uD55C \uAC12\uC740 fine|finer|finest|all\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WASMigrationModificationImpl.removing_application_from_migration", //$NON-NLS-1$
        "CWMCO0401I: Business Process Management {0} \uC560\uD50C\uB9AC\uCF00\uC774\uC158\uC774 \uB9C8\uC774\uADF8\uB808\uC774\uC158\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WASMigrationModificationManager.application_to_be_upgraded", //$NON-NLS-1$
        "CWMCO0402I: Business Process Management {0} \uC560\uD50C\uB9AC\uCF00\uC774\uC158\uC774 \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uC911\uC5D0 \uC5C5\uB370\uC774\uD2B8\uB429\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPostUpgrade.cannot_save_retainfile", //$NON-NLS-1$
        "CWMCO0804E: \uBCF5\uC6D0 \uD504\uB85C\uC138\uC2A4 \uC911\uC5D0\uB294 \uC5C5\uB370\uC774\uD2B8\uB41C {0} \uBCF4\uC720 \uD30C\uC77C\uC744 \uC800\uC7A5\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPostUpgrade.cannot_update_retainfile", //$NON-NLS-1$
        "CWMCO0803E: \uBCF5\uC6D0 \uD504\uB85C\uC138\uC2A4 \uC911\uC5D0\uB294 {0} \uBCF4\uC720 \uD30C\uC77C\uC744 \uC5C5\uB370\uC774\uD2B8\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. "}, //$NON-NLS-1$
    {"WBIPostUpgrade.credentials_required", //$NON-NLS-1$
        "CWMCO0802E: \uAD00\uB9AC\uC790 \uC774\uB984 \uBC0F \uBE44\uBC00\uBC88\uD638\uAC00 \uD544\uC694\uD569\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPostUpgrade.error_detecting_security", //$NON-NLS-1$
        "CWMCO0801E: \uC774\uC804 \uC124\uCE58\uC758 \uBCF4\uC548 \uC124\uC815\uC744 \uBC1C\uACAC\uD558\uB294 \uC911\uC5D0 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPostUpgrade.error_getting_profile_directory", //$NON-NLS-1$
        "CWMCO0817E: \uC9C0\uC815\uB41C \uD504\uB85C\uD30C\uC77C\uC758 \uD504\uB85C\uD30C\uC77C \uB514\uB809\uD1A0\uB9AC\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPostUpgrade.includeapps_arg_not_supported", //$NON-NLS-1$
        "CWMCO0218E: includeApps \uC778\uC218\uB294 \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPostUpgrade.incorrect_usage", //$NON-NLS-1$
        "CWMCO0814E: \uC798\uBabB\uB41C \uBA85\uB839\uC774 \uC0AC\uC6A9\uB418\uC5C8\uC2B5\uB2C8\uB2E4. {0} \uBA85\uB839\uC740 \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPostUpgrade.markerfile.error", //$NON-NLS-1$
        "CWMCO0870E: BPMCreateTargetProfile\uC744 \uC0AC\uC6A9\uD558\uC5EC \uB300\uC0C1 \uD504\uB85C\uD30C\uC77C\uC744 \uC791\uC131\uD558\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4. \uD504\uB85C\uD30C\uC77C \uAD00\uB9AC \uB3C4\uAD6C\uB97C \uC0AC\uC6A9\uD558\uC9C0 \uB9C8\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"WBIPostUpgrade.markerfile.present.error", //$NON-NLS-1$
        "CWMCO0869E: BPMCreateTargetProfile\uC744 \uC0AC\uC6A9\uD558\uC5EC \uD504\uB85C\uD30C\uC77C\uC744 \uC791\uC131\uD588\uC2B5\uB2C8\uB2E4. \uD504\uB85C\uD30C\uC77C \uAD00\uB9AC \uB3C4\uAD6C\uB97C \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"WBIPostUpgrade.no_default_profile", //$NON-NLS-1$
        "CWMCO0202E: \uD504\uB85C\uD30C\uC77C \uC774\uB984\uC774 \uC9C0\uC815\uB418\uC9C0 \uC54A\uC558\uC73C\uBA70, \uAE30\uBCF8 \uD504\uB85C\uD30C\uC77C\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. {0}\uC5D0 \uD504\uB85C\uD30C\uC77C \uB808\uC9C0\uC2A4\uD2B8\uB9AC\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPostUpgrade.no_profileinfo_was_found", //$NON-NLS-1$
        "CWMCO0815E: {0} \uD30C\uC77C\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPostUpgrade.no_retainfile_found", //$NON-NLS-1$
        "CWMCO0818E: {0} \uD544\uC218 \uD30C\uC77C\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPostUpgrade.no_target_profile_of_specified_name", //$NON-NLS-1$
        "CWMCO0205E: {0} \uB300\uC0C1 \uD504\uB85C\uD30C\uC77C\uC774 \uC5C6\uC2B5\uB2C8\uB2E4. \uB9C8\uC774\uADF8\uB808\uC774\uC158\uC744 \uACC4\uC18D\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPostUpgrade.no_target_profiles", //$NON-NLS-1$
        "CWMCO0201E: \uB300\uC0C1 \uD504\uB85C\uD30C\uC77C\uC774 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPostUpgrade.source_profile_not_found", //$NON-NLS-1$
        "CWMCO0216E: {0} \uC18C\uC2A4 \uD504\uB85C\uD30C\uC77C \uB514\uB809\uD1A0\uB9AC\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4. \uC62C\uBC14\uB978 Snapshot \uB514\uB809\uD1A0\uB9AC \uBC0F \uC18C\uC2A4 \uD504\uB85C\uD30C\uC77C \uC774\uB984\uC744 \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"WBIPostUpgrade.unsupported_arg_on_platform", //$NON-NLS-1$
        "CWMCO0831E: \uC774 \uD50C\uB7AB\uD3FC\uC5D0\uC11C\uB294 {0} \uC778\uC218\uAC00 \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPostUpgrade.using_default_source_profile", //$NON-NLS-1$
        "CWMCO0220I: \uC18C\uC2A4 \uD504\uB85C\uD30C\uC77C\uC774 \uC9C0\uC815\uB418\uC9C0 \uC54A\uC558\uC73C\uBBC0\uB85C {0} \uAE30\uBCF8 \uC18C\uC2A4 \uD504\uB85C\uD30C\uC77C\uC774 \uC0AC\uC6A9\uB429\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPostUpgrade.using_default_target_profile", //$NON-NLS-1$
        "CWMCO0219I: \uB300\uC0C1 \uD504\uB85C\uD30C\uC77C\uC774 \uC9C0\uC815\uB418\uC9C0 \uC54A\uC558\uC73C\uBBC0\uB85C {0} \uAE30\uBCF8 \uB300\uC0C1 \uD504\uB85C\uD30C\uC77C\uC774 \uC0AC\uC6A9\uB429\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPostUpgrade.wbicore_properties_not_found", //$NON-NLS-1$
        "CWMCO0816E: {0} \uD30C\uC77C\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPreUpgrade.incorrect_usage", //$NON-NLS-1$
        "CWMCO0805E: \uC798\uBabB\uB41C \uBA85\uB839\uC774 \uC0AC\uC6A9\uB418\uC5C8\uC2B5\uB2C8\uB2E4. {0} \uBA85\uB839\uC740 \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPreUpgrade.invalid_profile_directory", //$NON-NLS-1$
        "CWMCO0222E: \uC9C0\uC815\uB41C \uC18C\uC2A4 \uD504\uB85C\uD30C\uC77C \uB514\uB809\uD1A0\uB9AC\uAC00 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC73C\uBBC0\uB85C \uB9C8\uC774\uADF8\uB808\uC774\uC158\uC744 \uACC4\uC18D\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIPreUpgrade.no_source_profile_name_specified", //$NON-NLS-1$
        "CWMCO0221E: \uC18C\uC2A4 \uD504\uB85C\uD30C\uC77C \uC774\uB984\uC774 \uC9C0\uC815\uB418\uC9C0 \uC54A\uC558\uC73C\uBBC0\uB85C \uB9C8\uC774\uADF8\uB808\uC774\uC158\uC744 \uACC4\uC18D\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIProfileUpgradeTransform.executing_profile_upgrade_for_profile", //$NON-NLS-1$
        "CWMCO0602I: Business Process Management BPMProfileUpgrade.ant \uC2A4\uD06C\uB9BD\uD2B8\uAC00 {0} \uD504\uB85C\uD30C\uC77C\uC758 \uAD6C\uC131 \uBC0F \uC560\uD50C\uB9AC\uCF00\uC774\uC158\uC744 \uC5C5\uADF8\uB808\uC774\uB4DC\uD558\uB294 \uC911\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIUpgradeBase.base_migr_error_message_detected", //$NON-NLS-1$
        "CWMCO0213E: Business Process Management \uB9C8\uC774\uADF8\uB808\uC774\uC158\uC5D0\uC11C WebSphere Application Server \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uBD80\uBD84\uC774 \uC644\uB8CC\uB418\uC9C0 \uC54A\uC558\uC73C\uBBC0\uB85C \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uD504\uB85C\uC138\uC2A4\uAC00 \uC911\uC9C0\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uBA54\uC2DC\uC9C0 ID MIGR0272E \uB610\uB294 MIGR0286E\uAC00 \uBC1C\uACAC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIUpgradeBase.cannot_determine_WASHOME", //$NON-NLS-1$
        "CWMCO0807E: wbiserver.properties \uD30C\uC77C\uC5D0\uC11C WebSphere Application Server \uD648 \uD2B9\uC131(WAS \uD648)\uC744 \uD310\uBCC4\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIUpgradeBase.cannot_find_temp_prop_file", //$NON-NLS-1$
        "CWMCO0809E: {0} \uC784\uC2DC \uD2B9\uC131 \uD30C\uC77C\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIUpgradeBase.cannot_write_to_temp_prop_file", //$NON-NLS-1$
        "CWMCO0810E: {0} \uC784\uC2DC \uD2B9\uC131 \uD30C\uC77C\uC744 \uC791\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIUpgradeBase.could_not_create_backupdir", //$NON-NLS-1$
        "CWMCO0214E: Snapshot \uB514\uB809\uD1A0\uB9AC\uB97C \uC791\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIUpgradeBase.could_not_create_logsbackupdir", //$NON-NLS-1$
        "CWMCO0806E: Snapshot \uB514\uB809\uD1A0\uB9AC\uC758 \uB85C\uADF8 \uC11C\uBE0C\uD3F4\uB354\uB97C \uC791\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIUpgradeBase.error_enablejvm", //$NON-NLS-1$
        "CWMCO0234E: enablejvm \uBA85\uB839\uC744 \uD638\uCD9C\uD558\uB294 \uB3D9\uC548 \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uC720\uD2F8\uB9AC\uD2F0\uC5D0 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. {0}"}, //$NON-NLS-1$
    {"WBIUpgradeBase.error_saving_commandline_options", //$NON-NLS-1$
        "CWMCO0206E: \uBA85\uB839\uD589 \uC635\uC158\uC744 \uC784\uC2DC \uD30C\uC77C\uC5D0 \uC800\uC7A5\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uC624\uB958\uB294 {0}\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIUpgradeBase.finishing_PreUpgrade_phase_of_migration", //$NON-NLS-1$
        "CWMCO0210I: Business Process Management \uB9C8\uC774\uADF8\uB808\uC774\uC158\uC758 \uCCAB \uBC88\uC9F8 \uB2E8\uACC4\uAC00 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIUpgradeBase.finishing_base_WAS_migration", //$NON-NLS-1$
        "CWMCO0224I: WebSphere Application Server \uC720\uD2F8\uB9AC\uD2F0\uAC00 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIUpgradeBase.invalid_backup_dir", //$NON-NLS-1$
        "CWMCO0204E: {0} \uC774\uC8FC \uC2A4\uB0C5\uC0F7 \uB514\uB809\uD1A0\uB9AC\uAC00 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uD574\uB2F9 \uB514\uB809\uD1A0\uB9AC\uB294 WBIPreUpgrade \uBA85\uB839\uC5D0 \uC81C\uACF5\uB418\uB294 \uB514\uB809\uD1A0\uB9AC\uC640 \uB3D9\uC77C\uD574\uC57C \uD569\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIUpgradeBase.invalid_backup_diri5", //$NON-NLS-1$
        "CWMCO0833E: {0} \uC774\uC8FC \uC2A4\uB0C5\uC0F7 \uB514\uB809\uD1A0\uB9AC\uAC00 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. i5/OS\uC758 \uACBD\uC6B0, \uB9C8\uC774\uADF8\uB808\uC774\uC158\uD560 \uD504\uB85C\uD30C\uC77C\uC744 \uD3EC\uD568\uD558\uB294 \uC644\uC804\uD55C Snapshot \uB514\uB809\uD1A0\uB9AC\uB97C \uC9C0\uC815\uD574\uC57C \uD569\uB2C8\uB2E4. \uC608\uB97C \uB4E4\uC5B4 \uB2E4\uC74C\uACFC \uAC19\uC2B5\uB2C8\uB2E4. snapshot_directory/profiles/ProcSrv01."}, //$NON-NLS-1$
    {"WBIUpgradeBase.logger_initialized", //$NON-NLS-1$
        "CWMCO0200I: \uC815\uBCF4\uB97C {0} \uD30C\uC77C\uC5D0 \uB85C\uADF8\uD558\uB294 \uC911\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIUpgradeBase.migration_failed", //$NON-NLS-1$
        "CWMCO0217E: \uBE44\uC988\uB2C8\uC2A4 \uD504\uB85C\uC138\uC2A4 \uAD00\uB9AC \uC774\uC8FC \uD504\uB85C\uC138\uC2A4\uC5D0 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIUpgradeBase.restore_config_error_message_detected", //$NON-NLS-1$
        "CWMCO0832E: restoreConfig\uB97C \uC2E4\uD589\uD558\uB294 \uC911\uC5D0 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. ADMU5503E \uBA54\uC2DC\uC9C0\uAC00 \uBC1C\uACAC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIUpgradeBase.see_log_file", //$NON-NLS-1$
        "CWMCO0208I: \uB2E4\uC74C \uB85C\uADF8 \uD30C\uC77C\uC5D0\uC11C \uC815\uBCF4\uB97C \uCC38\uC870\uD558\uC2ED\uC2DC\uC624. {0}"}, //$NON-NLS-1$
    {"WBIUpgradeBase.starting_base_WASUpgrade_migration", //$NON-NLS-1$
        "CWMCO0209I: {0} WebSphere Application Server \uC720\uD2F8\uB9AC\uD2F0\uAC00 \uD638\uCD9C\uB418\uC5C8\uC2B5\uB2C8\uB2E4. "}, //$NON-NLS-1$
    {"WBIUpgradeBase.unexpected_error", //$NON-NLS-1$
        "CWMCO0215E: \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uC911 \uC608\uC0C1\uCE58 \uBABB\uD55C \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. \uC138\uBD80\uC0AC\uD56D\uC740 \uB85C\uADF8\uB97C \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"WBIUpgradeBase.unsuccessful_base_migration", //$NON-NLS-1$
        "CWMCO0211E: Business Application Management \uB9C8\uC774\uADF8\uB808\uC774\uC158\uC5D0\uC11C WebSphere Application Server \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uBD80\uBD84\uC774 \uC644\uB8CC\uB418\uC9C0 \uC54A\uC558\uC73C\uBBC0\uB85C \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uD504\uB85C\uC138\uC2A4\uAC00 \uC911\uC9C0\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uC624\uB958\uB294 {0}\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIUpgradeBase.unsuccessful_base_migration_rc", //$NON-NLS-1$
        "CWMCO0212E: Business Application Management \uB9C8\uC774\uADF8\uB808\uC774\uC158\uC5D0\uC11C WebSphere Application Server \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uBD80\uBD84\uC774 \uC644\uB8CC\uB418\uC9C0 \uC54A\uC558\uC73C\uBBC0\uB85C \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uD504\uB85C\uC138\uC2A4\uAC00 \uC911\uC9C0\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uC624\uB958\uB294 {0}\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"WBIUpgradeBase.wsadmin_script_error_message_detected", //$NON-NLS-1$
        "CWMCO0829E: \uC2A4\uD06C\uB9BD\uD2B8\uB97C \uC2E4\uD589\uD558\uB294 \uC911\uC5D0 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. WASX7022E \uBA54\uC2DC\uC9C0\uAC00 \uC0AD\uC81C\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"cannot_find_file", //$NON-NLS-1$
        "CWMCO0808E: {0} \uD30C\uC77C\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"create.incorrect_usage", "CWMCO0207E: \uC720\uD6A8\uD558\uC9C0 \uC54A\uC740 \uC778\uC218\uB85C \uC774\uC8FC \uC720\uD2F8\uB9AC\uD2F0\uB97C \uD638\uCD9C\uD588\uC2B5\uB2C8\uB2E4. \uC544\uB798\uC758 \uC720\uD6A8\uD55C \uC778\uC218\uB97C \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"detectcluster.failed", "CWMCO0908E: {0} \uD074\uB7EC\uC2A4\uD130\uAC00 {1} \uB178\uB4DC\uC640 \uD638\uD658\uB418\uB294 \uBC84\uC804\uC73C\uB85C \uB9C8\uC774\uADF8\uB808\uC774\uC158\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4. \uBC30\uCE58 \uAD00\uB9AC\uC790 \uD504\uB85C\uD30C\uC77C\uC5D0\uC11C BPMMigrateCluster \uBA85\uB839\uC744 \uC2E4\uD589\uD558\uC5EC \uD074\uB7EC\uC2A4\uD130 \uB9C8\uC774\uADF8\uB808\uC774\uC158\uC744 \uC644\uB8CC\uD558\uC2ED\uC2DC\uC624. "}, //$NON-NLS-1$
    {"detectcluster.success", "CWMCO0907I: {0} \uD074\uB7EC\uC2A4\uD130\uAC00 {1} \uB178\uB4DC\uC640 \uD638\uD658\uB418\uB294 \uD604\uC7AC \uBC84\uC804\uC5D0\uC11C \uC2E4\uD589 \uC911\uC785\uB2C8\uB2E4. "}, //$NON-NLS-1$
    {"failed.invoking.startserver", "CWMCO0887E: startServer \uBA85\uB839\uC744 \uD638\uCD9C\uD558\uB294 \uC911\uC5D0 \uC2E4\uD328\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"failed.invoking.stopserver", "CWMCO0885E: stopServer command \uBA85\uB839\uC744 \uD638\uCD9C\uD558\uB294 \uC911\uC5D0 \uC2E4\uD328\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"failed.invoking.wsant", //$NON-NLS-1$
        "CWMCO0821E: ws_ant \uBA85\uB839\uC744 \uD638\uCD9C\uD558\uB294 \uC911\uC5D0 \uC2E4\uD328\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"generateschema.failed.error", "CWMCO0918E: BPMGenerateUpgradeSchemaScripts \uBA85\uB839 \uC2E4\uD589\uC5D0 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. \uC790\uC138\uD55C \uC815\uBCF4\uB294 snapshot_directory/logs \uB514\uB809\uD1A0\uB9AC\uC758 \uB85C\uADF8 \uD30C\uC77C\uC744 \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"generateschema.success", "CWMCO0919I: BPMGenerateUpgradeSchemaScripts \uBA85\uB839\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"generatescripts.db2.platform", "CWMCO0898I: DB2 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC758 \uD50C\uB7AB\uD3FC\uC744 \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624. zOS\uC785\uB2C8\uAE4C? Y/N"}, //$NON-NLS-1$
    {"generatescripts.found.component", "CWMCO0896I: {1} \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD574 \uAD6C\uC131\uB41C {0} \uCEF4\uD3EC\uB10C\uD2B8\uB97C \uCC3E\uC558\uC2B5\uB2C8\uB2E4. "}, //$NON-NLS-1$
    {"generatescripts.generate", "CWMCO0902I: {0} \uCEF4\uD3EC\uB10C\uD2B8\uC5D0 \uB300\uD55C \uC2A4\uD06C\uB9BD\uD2B8 \uC0DD\uC131 \uC911"}, //$NON-NLS-1$
    {"generatescripts.invalid.dir", "CWMCO0905E: SQL \uC2A4\uD06C\uB9BD\uD2B8\uC5D0 \uB300\uD55C {0} \uB514\uB809\uD1A0\uB9AC\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"generatescripts.no.component", "CWMCO0895E: {0} \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD55C \uCEF4\uD3EC\uB10C\uD2B8 \uAD6C\uC131\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. <snapshot_directory>/DatabaseInfo.txt \uD30C\uC77C\uC5D0\uC11C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC774\uB984\uC744 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"generatescripts.no.upgrade", "CWMCO0906I: {0} \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uC5C5\uADF8\uB808\uC774\uB4DC \uC2A4\uD06C\uB9BD\uD2B8\uAC00 \uD544\uC694\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"generatescripts.problems", "CWMCO0903I: \uC2A4\uD06C\uB9BD\uD2B8\uC5D0\uC11C \uC7A0\uC7AC\uC801 \uBB38\uC81C\uC810\uC744 \uBC1C\uACAC\uD588\uC2B5\uB2C8\uB2E4. \uBB38\uC81C\uC810\uC740 \uB2E4\uC74C\uACFC \uAC19\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"generatescripts.prompt.optional", "CWMCO0899I: {0}\uC5D0 \uAC12\uC744 \uC9C0\uC815\uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C? Y/N"}, //$NON-NLS-1$
    {"generatescripts.prompt.scripts", "CWMCO0897I: \uC2A4\uD06C\uB9BD\uD2B8\uB97C \uC0DD\uC131\uD558\uC2DC\uACA0\uC2B5\uB2C8\uAE4C? Y/N "}, //$NON-NLS-1$ 
    {"generatescripts.prompt.scripts.answer.no", "N"}, //$NON-NLS-1$
    {"generatescripts.prompt.scripts.answer.yes", "Y"}, //$NON-NLS-1$
    {"generatescripts.scripts.success", "CWMCO0904I: {0} \uB514\uB809\uD1A0\uB9AC\uC5D0 \uC2A4\uD06C\uB9BD\uD2B8\uAC00 \uC0DD\uC131\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"generatescripts.skip", "CWMCO0901I: {0} \uCEF4\uD3EC\uB10C\uD2B8\uC5D0 \uB300\uD55C \uC2A4\uD06C\uB9BD\uD2B8 \uC0DD\uC131\uC744 \uAC74\uB108\uB6F0\uB294 \uC911"}, //$NON-NLS-1$
    {"generatescripts.value", "CWMCO0900I: {0} \uAC12\uC744 \uC785\uB825\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"invoking.enablejvm", "CWMCO0835I: {0} \uBA85\uB839\uC73C\uB85C enablejvm \uBA85\uB839\uC744 \uD638\uCD9C\uD558\uB294 \uC911\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"invoking.startserver", "CWMCO0886I: \uC11C\uBC84 \uC774\uB984 {0}(\uC73C)\uB85C startServer \uBA85\uB839\uC744 \uD638\uCD9C\uD558\uB294 \uC911\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"invoking.stopserver", "CWMCO0884I: \uC11C\uBC84 \uC774\uB984 {0}(\uC73C)\uB85C stopServer \uBA85\uB839\uC744 \uD638\uCD9C\uD558\uB294 \uC911\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"invoking.wsant", "CWMCO0820I: {0} \uBA85\uB839\uC73C\uB85C ws_ant \uBA85\uB839\uC744 \uD638\uCD9C\uD558\uB294 \uC911\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"manageconfig.error", "CWMCO0846E: \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uC0C1\uD0DC \uAD6C\uC131\uC744 \uC791\uC131\uD558\uB294 \uC911\uC5D0 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. \uC774\uC720: {0}."}, //$NON-NLS-1$
    {"manageconfig.incomplete.cluster.error", "CWMCO0849E: \uD074\uB7EC\uC2A4\uD130 \uC774\uB984, \uBC30\uCE58 \uAD00\uB9AC\uC790 \uD504\uB85C\uD30C\uC77C \uC774\uB984 \uBC0F Snapshot \uB514\uB809\uD1A0\uB9AC\uC758 \uAC12\uC774 \uB110\uC778 \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uAD6C\uC131\uC744 \uC800\uC7A5\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"manageconfig.incomplete.error", "CWMCO0848E: \uC18C\uC2A4 \uC124\uCE58 \uB514\uB809\uD1A0\uB9AC, \uC18C\uC2A4 \uD504\uB85C\uD30C\uC77C \uC774\uB984 \uBC0F Snapshot \uB514\uB809\uD1A0\uB9AC\uC758 \uAC12\uC774 \uB110\uC778 \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uAD6C\uC131\uC744 \uC800\uC7A5\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"manageconfig.incomplete.retrieve.cluster.error", "CWMCO0853E: \uD074\uB7EC\uC2A4\uD130 \uC774\uB984, \uBC30\uCE58 \uAD00\uB9AC\uC790 \uD504\uB85C\uD30C\uC77C \uC774\uB984 \uBC0F Snapshot \uB514\uB809\uD1A0\uB9AC\uC758 \uAC12\uC774 \uB110\uC778 \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uAD6C\uC131\uC744 \uAC80\uC0C9\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"manageconfig.incomplete.retrieve.error", "CWMCO0852E: \uC18C\uC2A4 \uC124\uCE58 \uB514\uB809\uD1A0\uB9AC, \uC18C\uC2A4 \uD504\uB85C\uD30C\uC77C \uC774\uB984 \uBC0F Snapshot \uB514\uB809\uD1A0\uB9AC\uC758 \uAC12\uC774 \uB110\uC778 \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uAD6C\uC131\uC744 \uAC80\uC0C9\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"manageconfig.invalid.error", "CWMCO0847E: \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uC0C1\uD0DC \uB808\uCF54\uB4DC\uC5D0 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC740 \uB370\uC774\uD130 \uD615\uC2DD\uC785\uB2C8\uB2E4. \uB370\uC774\uD130\uB294 {0}\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"manageconfig.property.error", "CWMCO0868E: {0} \uD2B9\uC131\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"manageconfig.property1.error", "CWMCO0873E: BPMMigrationStatus\uC5D0 \uC804\uB2EC\uB41C \uB9E4\uAC1C\uBCC0\uC218\uAC00 \uC720\uD6A8\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"manageconfig.property2.error", "BPMMigrateStatus \uBA85\uB839 \uC0AC\uC6A9\uBC95:"}, //$NON-NLS-1$
    {"manageconfig.property3.error", "BPMMigrationStatus [options]"}, //$NON-NLS-1$
    {"manageconfig.property4.error", "\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uC635\uC158\uC740 \uB2E4\uC74C\uACFC \uAC19\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"manageconfig.property5.error", "-help"}, //$NON-NLS-1$
    {"manageconfig.property6.error", "-cleanup"}, //$NON-NLS-1$
    {"manageconfig.store.error", "CWMCO0851E: \uD30C\uC77C \uC2A4\uD1A0\uC5B4\uC5D0\uC11C \uC774\uC8FC \uAD6C\uC131\uC744 \uAC31\uC2E0\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uC774\uC720: {0}."}, //$NON-NLS-1$
    {"migratecluster.success", "CWMCO0882I: BPMMigrateCluster \uBA85\uB839\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"migratenode.app.started", "CWMCO0916I: \uC560\uD50C\uB9AC\uCF00\uC774\uC158\uC758 \uB9C8\uC774\uADF8\uB808\uC774\uC158\uC774 \uC2DC\uC791\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"migratenode.app.success", "CWMCO0917I: \uC560\uD50C\uB9AC\uCF00\uC774\uC158\uC758 \uB9C8\uC774\uADF8\uB808\uC774\uC158\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"migratenode.error", "CWMCO0826E: \uD558\uB098 \uC774\uC0C1\uC758 \uC624\uB958\uC640 \uD568\uAED8 BPMMigrateProfile \uBA85\uB839\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"migratenode.invalid_option_dmgr.error", "CWMCO0876E: -keepSourceDMgrEnabled \uC635\uC158\uC740 \uBC30\uCE58 \uAD00\uB9AC\uC790 \uD504\uB85C\uD30C\uC77C\uC5D0\uB9CC \uC801\uC6A9\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. "}, //$NON-NLS-1$
    {"migratenode.invalid_option_federated.error", "CWMCO0912E: -requestTimeout \uB9E4\uAC1C\uBCC0\uC218\uB294 \uC5F0\uD569 \uD504\uB85C\uD30C\uC77C \uC720\uD615\uC5D0\uB9CC \uC0AC\uC6A9\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. "}, //$NON-NLS-1$
    {"migratenode.invalid_option_standalone.error", "CWMCO0877E: -basePort \uBC0F -replacePorts \uC635\uC158\uC740 \uB3C5\uB9BD\uD615 \uD504\uB85C\uD30C\uC77C\uC5D0\uB9CC \uC720\uD6A8\uD569\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"migratenode.java.option.error", "CWMCO0914E: \uB9E4\uAC1C\uBCC0\uC218 -javaoption {0}\uC5D0 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC740 \uAC12\uC774 \uC9C0\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4. 256\uBCF4\uB2E4 \uD070 \uC22B\uC790\uC5EC\uC57C \uD569\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"migratenode.profileupgrade.error", "CWMCO0874E: BPMMigrateProfile \uBA85\uB839\uC774 \uC77C\uBD80\uB9CC \uC131\uACF5\uD588\uC2B5\uB2C8\uB2E4. \uC624\uB958\uC5D0 \uB300\uD55C \uC815\uBCF4\uB294 \uAC01 \uD504\uB85C\uD30C\uC77C\uC5D0 \uB300\uD55C BPMMigrateProfile \uBC0F BPMProfileUpgrade \uB85C\uADF8 \uD30C\uC77C\uC744 \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"migratenode.referdocs", "CWMCO0850I: \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC2A4\uD0A4\uB9C8 \uC5C5\uB370\uC774\uD2B8 \uBC0F/\uB610\uB294 \uD074\uB7EC\uC2A4\uD130\uC5D0 \uB300\uD574 BPMMigrateCluster \uBA85\uB839 \uC2E4\uD589\uACFC \uAC19\uC740 \uAD6C\uC131\uC5D0 \uD2B9\uC815\uD55C \uCD94\uAC00 \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uD0DC\uC2A4\uD06C\uB294 \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uBB38\uC11C\uB97C \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"migratenode.success", "CWMCO0822I: BPMMigrateProfile \uBA85\uB839\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"migratenode.validatescript.error", "CWMCO0875E: BPMMigrateProfile \uBA85\uB839\uC774 \uBC30\uCE58 \uAD6C\uC131 \uD30C\uC77C\uC758 \uC720\uD6A8\uC131 \uAC80\uC99D\uC5D0 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. \uC624\uB958\uC5D0 \uB300\uD55C \uC815\uBCF4\uB294 \uAC01 \uD504\uB85C\uD30C\uC77C\uC5D0 \uB300\uD55C BPMMigrateProfile \uB85C\uADF8 \uD30C\uC77C\uC744 \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"migratenode.warning", "CWMCO0824W: \uD558\uB098 \uC774\uC0C1\uC758 \uACBD\uACE0\uC640 \uD568\uAED8 BPMMigrateProfile \uBA85\uB839\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"migratenode.was.failed.error", "CWMCO0913E: \uC560\uD50C\uB9AC\uCF00\uC774\uC158 \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uC911\uC5D0 BPMMigrateProfile \uBA85\uB839\uC774 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. \uB85C\uADF8 \uD30C\uC77C\uC5D0\uC11C \uC2E4\uD328 \uC815\uBCF4\uB97C \uD655\uC778\uD558\uC2ED\uC2DC\uC624. \uB9C8\uC774\uADF8\uB808\uC774\uC158\uB41C \uD504\uB85C\uD30C\uC77C\uC744 \uC0AD\uC81C\uD558\uACE0 \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uB2E8\uACC4 BPMCreateTargetProfile \uBC0F BPMMigrateProfile\uC744 \uB2E4\uC2DC \uC218\uD589\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"migratenode.was.migration.error", "CWMCO0915E: BPMMigrateProfile \uC2E4\uD589\uC5D0 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. \uAE30\uBCF8 Websphere Application Server \uB9C8\uC774\uADF8\uB808\uC774\uC158\uC774 \uC791\uB3D9\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uB9C8\uC774\uADF8\uB808\uC774\uC158\uB41C \uD504\uB85C\uD30C\uC77C\uC744 \uC0AD\uC81C\uD558\uACE0 \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uB2E8\uACC4 BPMCreateTargetProfile \uBC0F BPMMigrateProfile\uC744 \uB2E4\uC2DC \uC218\uD589\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"node.wasnot.found", "CWMCO0828E: \uB178\uB4DC \uC774\uB984\uC744 \uD310\uBCC4\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"postupgrade.error", "CWMCO0844E: \uD558\uB098 \uC774\uC0C1\uC758 \uC624\uB958\uC640 \uD568\uAED8 WBIPostUpgrade \uBA85\uB839\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"postupgrade.success", "CWMCO0840I: WBIPostUpgrade \uBA85\uB839\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"postupgrade.warning", "CWMCO0842W: \uD558\uB098 \uC774\uC0C1\uC758 \uACBD\uACE0\uC640 \uD568\uAED8 WBIPostUpgrade \uBA85\uB839\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"preupgrade.error", "CWMCO0845E: \uD558\uB098 \uC774\uC0C1\uC758 \uC624\uB958\uC640 \uD568\uAED8 WBIPreUpgrade \uBA85\uB839\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"preupgrade.success", "CWMCO0841I: WBIPreUpgrade \uBA85\uB839\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"preupgrade.warning", "CWMCO0843W: \uD558\uB098 \uC774\uC0C1\uC758 \uACBD\uACE0\uC640 \uD568\uAED8 WBIPreUpgrade \uBA85\uB839\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"profileCreator.invalidSourceProfile", "CWMCO0837E: \uBC84\uC804 6.0.2.x WebSphere Enterprise Service Bus \uC18C\uC2A4 \uD504\uB85C\uD30C\uC77C \uC720\uD615\uC5D0 \uB300\uD574 \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uBA85\uB839\uD589 \uB3C4\uAD6C\uB97C \uC0AC\uC6A9\uD558\uC5EC \uD504\uB85C\uD30C\uC77C\uC744 \uC791\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uD504\uB85C\uD30C\uC77C \uAD00\uB9AC \uB3C4\uAD6C\uB97C \uC0AC\uC6A9\uD558\uC5EC \uB300\uC0C1 \uD504\uB85C\uD30C\uC77C\uC744 \uC791\uC131\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"snapshotnode.error", "CWMCO0827E: \uD558\uB098 \uC774\uC0C1\uC758 \uC624\uB958\uC640 \uD568\uAED8 BPMSnapshotSourceProfile \uBA85\uB839\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"snapshotnode.invalid.database", "CWMCO0909E: {1} \uCEF4\uD3EC\uB10C\uD2B8\uAC00 \uC9C0\uC6D0\uD558\uC9C0 \uC54A\uB294 {0} \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC720\uD615\uC774 \uBC1C\uACAC\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uC774 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC720\uD615\uC740 \uB354 \uC774\uC0C1 \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. "}, //$NON-NLS-1$
    {"snapshotnode.invalid_source_install", "CWMCO0878E: \uC18C\uC2A4 \uC124\uCE58 \uB514\uB809\uD1A0\uB9AC\uAC00 \uC5C6\uC73C\uBBC0\uB85C \uB9C8\uC774\uADF8\uB808\uC774\uC158\uC744 \uACC4\uC18D\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"snapshotnode.success", "CWMCO0823I: BPMSnapshotSourceProfile \uBA85\uB839\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"snapshotnode.success.config", "CWMCO0881I: \uBAA8\uB4E0 \uAD6C\uC131 \uD30C\uC77C\uC774 Snapshot \uB514\uB809\uD1A0\uB9AC\uB85C \uBCF5\uC0AC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"snapshotnode.warning", "CWMCO0825W: \uD558\uB098 \uC774\uC0C1\uC758 \uACBD\uACE0\uC640 \uD568\uAED8 BPMSnapshotSourceProfile \uBA85\uB839\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"traceFile.ignored", "CWMCO0819I: WebSphere Process Server 6.1\uC5D0\uC11C \uB9C8\uC774\uADF8\uB808\uC774\uC158 \uC2DC {0} \uAC12\uC744 \uAC00\uC9C4 -traceFile \uB9E4\uAC1C\uBCC0\uC218\uB294 \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uCD94\uC801 \uD30C\uC77C\uC740 {1}\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"upgrade.database.invalid.version", "CWMCO0920E: BPMGenerateUpgradeSchemaScripts\uC5D0 \uC9C0\uC815\uB41C \uBC84\uC804\uC774 \uC62C\uBC14\uB974\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. \uBC84\uC804\uC740 '.'\uB85C \uAD6C\uBD84\uB41C 4\uC790\uB9AC \uC22B\uC790\uB85C, \uC5C5\uADF8\uB808\uC774\uB4DC \uC218\uD589 \uC774\uC804\uC758 \uC81C\uD488 \uBC84\uC804 \uAC12\uC774\uC5B4\uC57C \uD569\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"upgrade.incorrect_usage", "CWMCO0203E: \uC720\uD6A8\uD558\uC9C0 \uC54A\uC740 \uC778\uC218\uB85C \uC774\uC8FC \uC720\uD2F8\uB9AC\uD2F0\uB97C \uD638\uCD9C\uD588\uC2B5\uB2C8\uB2E4. \uC544\uB798\uC758 \uC720\uD6A8\uD55C \uC778\uC218\uB97C \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"upgradedata.failed", "CWMCO0890E: BPMUpgradeDatabaseInstanceData \uBA85\uB839\uC774 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. \uC790\uC138\uD55C \uC815\uBCF4\uB294 \uB85C\uADF8\uB97C \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"upgradedata.invalid.profile", "CWMCO0888E: \uD574\uB2F9 \uBA85\uB839\uC740 \uBC30\uCE58 \uAD00\uB9AC\uC790 \uD504\uB85C\uD30C\uC77C {0}\uC5D0\uC11C \uC2E4\uD589\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uD074\uB7EC\uC2A4\uD130 \uBA64\uBC84 \uC911 \uD558\uB098\uC5D0\uC11C \uBA85\uB839\uC744 \uC2E4\uD589\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"upgradedata.missing.param", "CWMCO0891E: \uBA85\uB839 \uB9E4\uAC1C\uBCC0\uC218\uAC00 \uB204\uB77D\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uC11C\uBC84 \uC774\uB984\uC774\uB098 \uD074\uB7EC\uC2A4\uD130 \uC774\uB984\uC744 \uC9C0\uC815\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"upgradedata.no.component", "CWMCO0889E: {0} \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD55C \uCEF4\uD3EC\uB10C\uD2B8 \uAD6C\uC131\uC744 \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. <snapshot_directory>/DatabaseInfo.txt \uD30C\uC77C\uC5D0\uC11C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC774\uB984\uC744 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"upgradedata.no.hostport", "CWMCO0892E: BPMUpgradeDatabaseInstanceData \uBA85\uB839\uC774 {0} \uAD6C\uC131\uC5D0 \uD544\uC694\uD55C \uD638\uC2A4\uD2B8 \uC774\uB984\uACFC \uD3EC\uD2B8 \uBC88\uD638\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"upgradedata.success", "CWMCO0883I: BPMUpgradeDatabaseInstanceData \uBA85\uB839\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"upgradeschema.no.name", "CWMCO0893E: \uCEF4\uD3EC\uB10C\uD2B8 \uC774\uB984\uC740 \uB110\uC77C \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uD655\uC7A5\uC73C\uB85C \uC81C\uACF5\uB41C \uCEF4\uD3EC\uB10C\uD2B8\uAC00 \uB110\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"upgradeschema.scripts.folder.invalid", "CWMCO0894E: \uC785\uB825 SQL \uC2A4\uD06C\uB9BD\uD2B8 \uD3F4\uB354 {0}\uC774(\uAC00) \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"usage.create.line1", "CWMCO0009I: \uC0AC\uC6A9\uBC95 BPMCreateTargetProfile [options] snapshot_directory source_profile_name"}, //$NON-NLS-1$
    {"usage.create.line2", "\uC5EC\uAE30\uC11C \uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uC635\uC158\uC740 \uB2E4\uC74C\uACFC \uAC19\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"usage.create.line3", "-targetProfileName <\uB300\uC0C1 \uD504\uB85C\uD30C\uC77C \uC774\uB984>"}, //$NON-NLS-1$
    {"usage.create.line4", "-targetProfileDirectory <\uB300\uC0C1 \uD504\uB85C\uD30C\uC77C \uB514\uB809\uD1A0\uB9AC>"}, //$NON-NLS-1$
    {"usage.create.line5", "[-remoteMigration < true | false > [-hostName <\uC6D0\uACA9 \uB9C8\uC774\uADF8\uB808\uC774\uC158\uB9CC\uC744 \uAC16\uB294 \uB300\uC0C1 \uD638\uC2A4\uD2B8 \uC774\uB984>]]"}, //$NON-NLS-1$
    {"usage.create.line6", "-help"}, //$NON-NLS-1$
    {"usage.header1", "\uBC84\uC804 6.0.2.x\uC5D0\uC11C 6.2\uB85C \uB9C8\uC774\uADF8\uB808\uC774\uC158\uD558\uB294 \uACBD\uC6B0:                           "}, //$NON-NLS-1$
    {"usage.header2", "\uBC84\uC804 6.0.2, 6.1.x \uB610\uB294 6.2.x\uC5D0\uC11C 7.0\uC73C\uB85C \uB9C8\uC774\uADF8\uB808\uC774\uC158\uD558\uB294 \uACBD\uC6B0:"}, //$NON-NLS-1$
    {"usage.header3", "i5/OS \uD504\uB85C\uD30C\uC77C\uC744 \uB9C8\uC774\uADF8\uB808\uC774\uC158\uD558\uB294 \uACBD\uC6B0:"}, //$NON-NLS-1$
    {"usage.line2", "[-username <\uC0AC\uC6A9\uC790 ID>]"}, //$NON-NLS-1$
    {"usage.line3", "[-password <\uBE44\uBC00\uBC88\uD638>]"}, //$NON-NLS-1$
    {"usage.line4", "[-traceString <\uCD94\uC801 \uC2A4\uD399> [-traceFile <\uD30C\uC77C \uC774\uB984>]]"}, //$NON-NLS-1$
    {"usage.line5", "[-traceString <\uCD94\uC801 \uC2A4\uD399> ]"}, //$NON-NLS-1$
    {"usage.migrate.cluster.line1", "CWMCO0010I: \uC0AC\uC6A9\uBC95 BPMMigrateCluster [\uC635\uC158] deployment_manager_snapshot_directory cluster_name target_deployment_manager_profile_name"}, //$NON-NLS-1$
    {"usage.migrate.cluster.line2", "\uC5EC\uAE30\uC11C \uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uC635\uC158\uC740 \uB2E4\uC74C\uACFC \uAC19\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"usage.migrate.cluster.line3", "-trace <fine|finer|finest|all> "}, //$NON-NLS-1$
    {"usage.migrate.cluster.line4", "-help"}, //$NON-NLS-1$
    {"usage.migrate.line1", "CWMCO0008I: \uC0AC\uC6A9\uBC95 BPMMigrateProfile [options] snapshot_directory source_profile_name"}, //$NON-NLS-1$
    {"usage.migrate.line10", "-scriptCompatibility < true | false >"}, //$NON-NLS-1$
    {"usage.migrate.line11", "-keepSourceDMgrEnabled < true | false >"}, //$NON-NLS-1$
    {"usage.migrate.line12", "-keepAppDirectory < true | false > "}, //$NON-NLS-1$
    {"usage.migrate.line13", "-appInstallDirectory < \uC560\uD50C\uB9AC\uCF00\uC774\uC158 \uC124\uCE58 \uC704\uCE58 >"}, //$NON-NLS-1$
    {"usage.migrate.line14", "-trace <fine|finer|finest|all> "}, //$NON-NLS-1$
    {"usage.migrate.line15", "-traceFile <trace file name>"}, //$NON-NLS-1$
    {"usage.migrate.line16", "-help"}, //$NON-NLS-1$
    {"usage.migrate.line2", "\uC5EC\uAE30\uC11C \uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uC635\uC158\uC740 \uB2E4\uC74C\uACFC \uAC19\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"usage.migrate.line3", "-username < \uC18C\uC2A4 \uD504\uB85C\uD30C\uC77C \uC0AC\uC6A9\uC790 \uC774\uB984 >"}, //$NON-NLS-1$
    {"usage.migrate.line4", "-password < \uC18C\uC2A4 \uD504\uB85C\uD30C\uC77C \uBE44\uBC00\uBC88\uD638 >"}, //$NON-NLS-1$
    {"usage.migrate.line5", "-targetProfileName <\uB300\uC0C1 \uD504\uB85C\uD30C\uC77C \uC774\uB984>"}, //$NON-NLS-1$
    {"usage.migrate.line6", "-javaoption <Java \uD799 \uD06C\uAE30 \uAC12, \uC22B\uC790\uB9CC \uAC00\uB2A5>"}, //$NON-NLS-1$
    {"usage.migrate.line7", "-requestTimeout <SOAP \uC81C\uD55C\uC2DC\uAC04 \uAC12>(\uC5F0\uD569 \uD504\uB85C\uD30C\uC77C\uB9CC \uD574\uB2F9)"}, //$NON-NLS-1$
    {"usage.migrate.line8", "-basePort <\uC2DC\uC791 \uD3EC\uD2B8 \uBC88\uD638>(\uB3C5\uB9BD\uD615 \uD504\uB85C\uD30C\uC77C\uB9CC \uD574\uB2F9)"}, //$NON-NLS-1$
    {"usage.migrate.line9", "-replacePorts < true | false >(\uB3C5\uB9BD\uD615 \uD504\uB85C\uD30C\uC77C\uB9CC \uD574\uB2F9)"}, //$NON-NLS-1$
    {"usage.post.line1", "CWMCO0002I: WBIPostUpgrade \uBA85\uB839\uC740 \uB2E4\uC74C \uB9E4\uAC1C\uBCC0\uC218\uB97C \uD5C8\uC6A9\uD569\uB2C8\uB2E4. "}, //$NON-NLS-1$
    {"usage.post.line10", "[-keepAppDirectory < true | false >]"}, //$NON-NLS-1$
    {"usage.post.line11", "<\uD504\uB85C\uD30C\uC77C \uBC31\uC5C5\uC774 \uC791\uC131\uB41C \uB514\uB809\uD1A0\uB9AC>"}, //$NON-NLS-1$
    {"usage.post.line12", "[-createTargetProfile]"}, //$NON-NLS-1$
    {"usage.post.line2", "<\uBC31\uC5C5\uC744 \uC791\uC131\uD55C \uB514\uB809\uD1A0\uB9AC>"}, //$NON-NLS-1$
    {"usage.post.line3", "[-oldProfile <\uC18C\uC2A4 \uD504\uB85C\uD30C\uC77C \uC774\uB984>]"}, //$NON-NLS-1$
    {"usage.post.line4", "[-profileName <\uB300\uC0C1 \uD504\uB85C\uD30C\uC77C \uC774\uB984>]"}, //$NON-NLS-1$
    {"usage.post.line5", "[-replacePorts < true | false >]"}, //$NON-NLS-1$
    {"usage.post.line6", "[-portBlock < \uD3EC\uD2B8 \uC2DC\uC791 \uBE14\uB85D> ]"}, //$NON-NLS-1$
    {"usage.post.line7", "[-scriptCompatibility < true | false >]"}, //$NON-NLS-1$
    {"usage.post.line8", "[-appInstallDirectory < \uC560\uD50C\uB9AC\uCF00\uC774\uC158 \uC124\uCE58 \uC704\uCE58 >]"}, //$NON-NLS-1$
    {"usage.post.line9", "[-keepDmgrEnabled < true | false >]"}, //$NON-NLS-1$
    {"usage.pre.line1", "CWMCO0001I: WBIPreUpgrade \uBA85\uB839\uC740 \uB2E4\uC74C \uB9E4\uAC1C\uBCC0\uC218\uB97C \uD5C8\uC6A9\uD569\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"usage.pre.line2", "<\uBC31\uC5C5\uC744 \uC791\uC131\uD560 \uB514\uB809\uD1A0\uB9AC>"}, //$NON-NLS-1$
    {"usage.pre.line3", "<\uC774\uC804 \uB9B4\uB9AC\uC2A4\uC758 \uC124\uCE58 \uB514\uB809\uD1A0\uB9AC>"}, //$NON-NLS-1$
    {"usage.pre.line4", "[-profileName <\uC18C\uC2A4 \uD504\uB85C\uD30C\uC77C \uC774\uB984>]"}, //$NON-NLS-1$
    {"usage.pre.line5", "<\uC18C\uC2A4 \uD504\uB85C\uD30C\uC77C\uC758 \uC124\uCE58 \uB514\uB809\uD1A0\uB9AC>"}, //$NON-NLS-1$
    {"usage.pre.line6", "<\uC18C\uC2A4 \uD504\uB85C\uD30C\uC77C\uC758 \uC644\uC804\uD55C \uACBD\uB85C>"}, //$NON-NLS-1$
    {"usage.pre.line7", "[-oldProfile <\uC774\uC804 \uB9B4\uB9AC\uC2A4\uC758 \uD2B9\uC815 \uD504\uB85C\uD30C\uC77C \uB9C8\uC774\uADF8\uB808\uC774\uC158>]"}, //$NON-NLS-1$
    {"usage.snapshot.line1", "CWMCO0007I: \uC0AC\uC6A9\uBC95 BPMSnapshotSourceProfile [options] source_install_root source_profile_name snapshot_directory"}, //$NON-NLS-1$
    {"usage.snapshot.line2", "\uC5EC\uAE30\uC11C \uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uC635\uC158\uC740 \uB2E4\uC74C\uACFC \uAC19\uC2B5\uB2C8\uB2E4. "}, //$NON-NLS-1$
    {"usage.snapshot.line3", "-remoteMigration <true|false> "}, //$NON-NLS-1$
    {"usage.snapshot.line4", "-trace <fine|finer|finest|all> "}, //$NON-NLS-1$
    {"usage.snapshot.line5", "-traceFile <trace file name>"}, //$NON-NLS-1$
    {"usage.snapshot.line6", "-help"}, //$NON-NLS-1$
    {"usage.upgrade.database.data.line1", "CWMCO0012I: \uC0AC\uC6A9\uBC95 BPMUpgradeDatabaseInstanceData [\uC635\uC158] database_name.schema_name snapshot_directory. schema_name\uC774 \uC5C6\uC73C\uBA74 database_name\uC744 \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"usage.upgrade.database.data.line10", "-dbDesign \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB514\uC790\uC778 \uD30C\uC77C\uC758 \uC704\uCE58\uC785\uB2C8\uB2E4. "}, //$NON-NLS-1$
    {"usage.upgrade.database.data.line11", "-help"}, //$NON-NLS-1$
    {"usage.upgrade.database.data.line12", "\uCC38\uACE0: \uC774 \uBA85\uB839\uC740 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uAC00 BPM \uCEF4\uD3EC\uB10C\uD2B8\uC5D0 \uB300\uD574 \uAD6C\uC131\uB41C \uC11C\uBC84 \uB610\uB294 \uD074\uB7EC\uC2A4\uD130 \uBA64\uBC84 \uC911 \uD558\uB098\uC5D0\uC11C\uB9CC \uC2E4\uD589\uD574\uC57C \uD569\uB2C8\uB2E4. \uC774 \uBA85\uB839\uC740 \uBC30\uCE58 \uAD00\uB9AC\uC790 \uD504\uB85C\uD30C\uC77C\uC5D0\uC11C \uC2E4\uD589\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"usage.upgrade.database.data.line2", "\uC5EC\uAE30\uC11C \uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uC635\uC158\uC740 \uB2E4\uC74C\uACFC \uAC19\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"usage.upgrade.database.data.line3", "-username <\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC0AC\uC6A9\uC790 \uC774\uB984>"}, //$NON-NLS-1$
    {"usage.upgrade.database.data.line4", "-password <\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uBE44\uBC00\uBC88\uD638>"}, //$NON-NLS-1$
    {"usage.upgrade.database.data.line5", "-serverName <\uC11C\uBC84 \uC774\uB984, \uB3C5\uB9BD\uD615 \uB610\uB294 \uC11C\uBC84 \uAD6C\uC131\uC5D0\uB9CC \uD574\uB2F9>"}, //$NON-NLS-1$
    {"usage.upgrade.database.data.line6", "-clusterName <\uD074\uB7EC\uC2A4\uD130 \uC774\uB984, \uD074\uB7EC\uC2A4\uD130 \uAD6C\uC131\uC5D0\uB9CC \uD574\uB2F9>"}, //$NON-NLS-1$
    {"usage.upgrade.database.data.line7", "-force < true | false > BPMUpgradeDatabaseInstanceData\uC758 \uB2E4\uB978 \uC778\uC2A4\uD134\uC2A4\uAC00 \uC2E4\uD589 \uC911\uC778 \uACBD\uC6B0 true\uB85C \uC124\uC815\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"usage.upgrade.database.data.line8", "-slice <10 - 50000 \uC0AC\uC774\uC758 \uC22B\uC790> \uAC01 \uC77C\uAD04\uCC98\uB9AC\uC5D0\uC11C \uCC98\uB9AC\uD560 \uB808\uCF54\uB4DC \uC218\uB97C \uC815\uC758\uD558\uBA70 \uAE30\uBCF8\uAC12\uC740 50\uC785\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"usage.upgrade.database.data.line9", "-skipTablespaceMigration < true | false> DB2\uC5D0\uB9CC \uC0AC\uC6A9\uB429\uB2C8\uB2E4. \uD14C\uC774\uBE14\uC2A4\uD398\uC774\uC2A4\uB97C \uB9C8\uC774\uADF8\uB808\uC774\uC158\uD558\uBA74 \uC548\uB420 \uACBD\uC6B0 true\uB85C \uC124\uC815\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"usage.upgrade.database.line1", "CWMCO0011I: \uC0AC\uC6A9\uBC95 BPMGenerateUpgradeSchemaScripts [\uC635\uC158] database_name.schema_name snapshot_directory \uB610\uB294 BPMGenerateUpgradeSchemaScripts [\uC635\uC158] -upgrade <\uC18C\uC2A4 \uBC84\uC804> <\uD504\uB85C\uD30C\uC77C \uC774\uB984>. "}, //$NON-NLS-1$
    {"usage.upgrade.database.line2", "\uC0AC\uC6A9 \uAC00\uB2A5\uD55C \uC635\uC158\uC740 \uB2E4\uC74C\uACFC \uAC19\uC2B5\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"usage.upgrade.database.line3", "-help"}, //$NON-NLS-1$
    {"usage.upgrade.database.line4", "\uCC38\uACE0: \uD574\uB2F9 \uD658\uACBD\uC5D0 \uC788\uB294 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uBC0F \uC2A4\uD0A4\uB9C8\uC758 <snapshot_directory>/DatabaseInfo.txt \uD30C\uC77C\uC744 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."}, //$NON-NLS-1$
    {"usage.upgrade.database.line5", "\uD574\uB2F9 \uD658\uACBD\uC5D0\uC11C \uC2DD\uBCC4\uB41C \uBAA8\uB4E0 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uCEF4\uD3EC\uB10C\uD2B8\uC758 SQL \uC2A4\uD06C\uB9BD\uD2B8\uB97C \uC0DD\uC131\uD558\uB824\uBA74 \uC774 \uD30C\uC77C\uC5D0 \uC788\uB294 \uD56D\uBAA9\uB9C8\uB2E4 \uC774 \uBA85\uB839\uC744 \uD55C \uBC88 \uC774\uC0C1 \uC2E4\uD589\uD574\uC57C \uD569\uB2C8\uB2E4."}, //$NON-NLS-1$
    {"usage.upgrade.database.line6", "\uCC38\uACE0: -upgrade \uC635\uC158\uC73C\uB85C \uBA85\uB839\uC744 \uC2E4\uD589\uD560 \uACBD\uC6B0 \uC9C0\uC815\uB41C \uD504\uB85C\uD30C\uC77C \uD558\uC5D0\uC11C \uCC3E\uC740 \uBAA8\uB4E0 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uCEF4\uD3EC\uB10C\uD2B8\uC5D0 \uB300\uD574 \uC2A4\uD06C\uB9BD\uD2B8\uAC00 \uC0DD\uC131\uB429\uB2C8\uB2E4. "}, //$NON-NLS-1$
    {"usage.upgrade.database.line7", "\uC18C\uC2A4 \uBC84\uC804\uC740 \".\"\uB85C \uAD6C\uBD84\uB41C 4\uC790\uB9AC \uC22B\uC790\uB85C \uC9C0\uC815\uB429\uB2C8\uB2E4(\uC608: 6.2.0.1)."}, //$NON-NLS-1$
};
}
