/*
 * Supplies the Czech-language texts for the migration tool's messages as a Java resource bundle.
 * The class pairs lookup keys with message strings in one static two-column table, and its single
 * method hands that table to the ListResourceBundle machinery, which builds the key-to-text lookup
 * from it. Because of the _cs suffix on the class name, ResourceBundle.getBundle can pick this
 * class for a Czech locale under the base name WBIMigrationPIIMessages. Placeholders such as {0}
 * and {1} stay in the returned text; this class does no substitution.
 */
package com.ibm.wbicore.migration;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle implements handleGetObject and getKeys by reading the pairs returned from
 * getContents, so this subclass needs no other members. A key that is absent here is looked up in
 * the parent bundle chain that ResourceBundle sets up. A MissingResourceException is thrown only
 * when no bundle in that chain has the key.
 */
public class WBIMigrationPIIMessages_cs extends ListResourceBundle
{
	/**
	 * Returns the shared static table itself, not a new array, so every call yields the same
	 * object. ListResourceBundle reads these pairs when it builds its internal lookup map. Because
	 * they go into a map, the order of rows has no effect on lookup. Each row must be a
	 * two-element array with a String key at index 0 and a non-null value at index 1.
	 * ListResourceBundle throws a NullPointerException when it meets a null key or value.
	 */
	public Object[][] getContents()
	{
		// The static field is set during class initialization, so it is already filled by the time
		// any instance method runs. That holds even though the declaration comes later in the
		// source.
		return resources;
	}
	
	static private final Object[][] resources = { 

		{"ApplicationMigrationHelper.application_failed_to_migrate", "CWMCO0305W: Migrace jedn\u00E9 \u010Di v\u00EDce aplikac\u00ED byla neo\u010Dek\u00E1van\u011B ukon\u010Dena."},
		{"ApplicationMigrationHelper.invalid_configuration", "CWMCO0302E: Konfigura\u010Dn\u00ED soubor {0} nelze p\u0159e\u010D\u00EDst."},
		{"ApplicationMigrationHelper.not_migrating_app", "CWMCO0301I: Objekt {0} typu {1} je ji\u017E instalov\u00E1n, tak\u017Ee nebude p\u0159eveden migrac\u00ED."},
		{"ApplicationMigrationHelper.unable_to_deploy_app", "CWMCO0304W: Aplikaci {0} nelze implementovat. Podrobnosti viz protokol."},
		{"ApplicationMigrationHelper.using_wsadmin", "CWMCO0303I: N\u00E1stroj wsadmin prov\u00E1d\u00ED implementaci aplikace {0}."},

		{"BPMMigrateCluster.failed", "CWMCO0880E: P\u0159\u00EDkaz BPMMigrateCluster se nezda\u0159il. Podrobnosti naleznete v souboru protokolu {0} v adres\u00E1\u0159i {1}/logs."},

		{"BPMMigrateCluster.invalid_backup_dir", "CWMCO0879E: Adres\u00E1\u0159 sn\u00EDmku migrace {0} je neplatn\u00FD. Mus\u00ed se jednat o stejn\u00FD adres\u00E1\u0159, kter\u00FD je zad\u00E1n v p\u0159\u00EDkazu BPMSnapshotSourceProfile pro spr\u00E1vce implementace"},

		{"BPMProfileCreator.invalid_backup_dir", "CWMCO0836E: Adres\u00E1\u0159 sn\u00EDmku migrace {0} je neplatn\u00FD. Mus\u00ed j\u00EDt o stejn\u00FD adres\u00E1\u0159, kter\u00FD je zad\u00E1n v p\u0159\u00EDkazu BPMSnapshotSourceProfile."},
		{"CoreApplicationInstallTask.Could_not_migrate_the_ear_file", "CWMCO0005E: Nelze vygenerovat soubor podnikov\u00E9ho archivu (EAR) \"{0}\". Chyba je \"{1}\"."},

		{"CoreApplicationInstallTask.Found_scheduler_of_type", "CWMCO0003I: Byl nalezen pl\u00E1nova\u010D typu \"{0}\"."},

		{"CoreApplicationInstallTask.No_scheduler", "CWMCO0004E: Pro aplikaci nebyl nalezen \u017E\u00E1dn\u00FD pl\u00E1nova\u010D."},

		{"CoreApplicationInstallTask.migrated_the_ear_file", "CWMCO0006I: Proces migrace aktualizoval soubor EAR: {0}"},

		{"FileUtilities.unable_to_copy_file", "CWMCO0813E: C\u00EDlov\u00FD soubor {0} nelze otev\u0159\u00EDt pro kop\u00EDrov\u00E1n\u00ED."},

		{"FileUtilities.unable_to_restore_file", "CWMCO0812E: Soubor {0} nelze obnovit."},

		{"FileUtilities.unable_to_serialize_file", "CWMCO0811E: Soubor {0} nelze serializovat."},

		{"MigrateConfigElements.unexpected_error_loading_xmi", "CWMCO0601E: Do\u0161lo k neo\u010Dek\u00E1van\u00E9 chyb\u011B p\u0159i pokusu o na\u010Dten\u00ED souboru"+" XML Metadata Interchange (XMI) {0}."},
		
		{"MigrationLogger.error", "CWMCO0101I: Modul protokolov\u00E1n\u00ED nezinicializoval soubor protokolu {0} a obdr\u017Eel n\u00E1sleduj\u00EDc\u00ED v\u00FDjimku: {1}."},
		{"PrereqChecker.WAS_version_not_supported", "CWMCO0506E: Migrace se zastavila. Verze aktu\u00E1ln\u00ED instalace produktu"+" WebSphere Application Server Network Deployment nen\u00ED pro tuto migraci podporov\u00E1na. Instalovan\u00E1 verze je {0}."},
		{"PrereqChecker.WBI_version_not_supported", "CWMCO0507E: Migrace se zastavila. Verze aktu\u00E1ln\u00ED instalace produktu"+" WebSphere Process Server nen\u00ED pro tuto migraci podporov\u00E1na. Instalovan\u00E1 verze je {0}."},
		{"PrereqChecker.cell_names_must_match", "CWMCO0503E: N\u00E1zvy bun\u011Bk {0} a {1} se neshoduj\u00ED."},
		{"PrereqChecker.could_not_find_profile", "CWMCO0501E: Informace registru profil\u016F pro profil {0} v adres\u00E1\u0159i {1} nelze nal\u00E9zt."},
		{"PrereqChecker.node_names_must_match", "CWMCO0505E: N\u00E1zvy uzl\u016F {0} a {1} se neshoduj\u00ED."},
		{"PrereqChecker.profile_names_must_match", "CWMCO0508E: N\u00E1zvy profil\u016F {0} a {1} se neshoduj\u00ED. "},
		{"PrereqChecker.profile_types_must_match", "CWMCO0502E: Typy profil\u016F {0} a {1} se neshoduj\u00ED."},
		{"PrereqChecker.upgrade_scenario_not_supported", "CWMCO0504E: Tento sc\u00E9n\u00E1\u0159 upgradu nen\u00ED podporov\u00E1n. \u00DArovn\u011B roz\u0161\u00ED\u0159en\u00ED profil\u016F si mus\u00ED odpov\u00EDdat."+" Zdrojov\u00FD a c\u00EDlov\u00FD profil nemaj\u00ED stejnou \u00farove\u0148 roz\u0161\u00ED\u0159en\u00ED {0}."},
		{"ProfileCreator.manage_profiles_failed", "CWMCO0830E: Vytvo\u0159en\u00ED profilu bylo dokon\u010Deno s k\u00F3dem INSTCONFPARTIALSUCCESS nebo INSTCONFFAILED."},
		{"ProfileCreator.manage_profiles_success", "CWMCO0838I: Vytvo\u0159en\u00ED nebo roz\u0161\u00ED\u0159en\u00ED profilu bylo \u00FAsp\u011B\u0161n\u00E9."},
		{"ProfileCreator.profile_path_already_exists", "CWMCO0700E: Cesta k profilu {0} ji\u017E existuje, tak\u017Ee profil nelze vytvo\u0159it."},
		{"RALTransform.added_service", "CWMCO0604I: Slu\u017Eba RALService (remote artifact loader service) byla p\u0159id\u00E1na do agentu uzlu."},
		{"RALTransform.enabling_service", "CWMCO0603I: Povolen\u00ED slu\u017Eby RALService (remote artifact loader service) na agentu uzlu."},
		{"Utilities.manual_file_copy_required", "CWMCO0800W: Soubor {0} je t\u0159eba ru\u010Dn\u011B zkop\u00EDrovat do c\u00EDlov\u00E9ho adres\u00E1\u0159e {1}. "},
		{"ValidateParams.invalid_param", "CWMCO0227E: Syntaxe argumentu {0} je neplatn\u00E1. Ur\u010Dete platn\u00FD argument pro p\u0159\u00EDkaz {1}."},
		{"ValidateParams.invalid_syntax", "CWMCO0225E: Syntaxe argument\u016F {0} je neplatn\u00E1. Po dan\u00FDch argumentech nem\u016F\u017Ee n\u00E1sledovat hodnota (argument bez poml\u010Dky)."},
		{"ValidateParams.invalid_syntax_javaoption_value", "CWMCO0910E: U parametru -javaoption je zad\u00E1na neplatn\u00E1 hodnota {0}. Zadejte kladnou \u010D\u00EDselnou hodnotu."},
		{"ValidateParams.invalid_syntax_no_value", "CWMCO0226E: Syntaxe argumentu {0} je neplatn\u00E1. Po argumentu mus\u00ED n\u00E1sledovat platn\u00E1 hodnota."},
		{"ValidateParams.invalid_syntax_requesttimeout_value","CWMCO0911E: U parametru -requestTimeout je zad\u00E1na neplatn\u00E1 hodnota {0}. Zadejte kladnou \u010D\u00EDselnou hodnotu v\u011Bt\u0161\u00ED ne\u017E 10."},
		{"ValidateParams.param.error","CWMCO0872E: Zadan\u00fd neplatn\u00fd parametr {0}. "},
		{"ValidateParams.trace.error","CWMCO0871E: Hodnota {0} pro volbu -trace je neplatn\u00E1. Tato hodnota m\u016F\u017Ee b\u00FDt podrobn\u00E1|podrobn\u011Bj\u0161\u00ED|nejpodrobn\u011Bj\u0161\u00ED|v\u0161e."},
		{"WASMigrationModificationImpl.removing_application_from_migration", "CWMCO0401I: Aplikace {0} produktu Business Process Management nebude p\u0159evedena migrac\u00ED."},
		{"WASMigrationModificationManager.application_to_be_upgraded", "CWMCO0402I: Aplikace produktu {0} Business Process Management bude aktualizov\u00E1na b\u011Bhem migrace."},
		{"WBIPostUpgrade.cannot_save_retainfile", "CWMCO0804E: B\u011Bhem procesu obnovy nelze ulo\u017Eit aktualizovan\u00FD soubor uchov\u00E1n\u00ED {0}."},
		{"WBIPostUpgrade.cannot_update_retainfile", "CWMCO0803E: B\u011Bhem procesu obnovy nelze aktualizovat soubor uchov\u00E1n\u00ED {0}. "},
		{"WBIPostUpgrade.credentials_required", "CWMCO0802E: Je nezbytn\u00E9 jm\u00E9no a heslo u\u017Eivatele s pr\u00E1vy administr\u00E1tora."},
		{"WBIPostUpgrade.error_detecting_security", "CWMCO0801E: Do\u0161lo k chyb\u011B p\u0159i zji\u0161\u0165ov\u00E1n\u00ED nastaven\u00ED zabezpe\u010Den\u00ED p\u0159edchoz\u00ED instalace."},
		{"WBIPostUpgrade.error_getting_profile_directory", "CWMCO0817E: Adres\u00E1\u0159 profil\u016F pro zadan\u00FD profil nelze nal\u00E9zt."}, 
		{"WBIPostUpgrade.includeapps_arg_not_supported", "CWMCO0218E: Argument includeApps nen\u00ED podporov\u00E1n."},
		{"WBIPostUpgrade.incorrect_usage", "CWMCO0814E: Byl pou\u017Eit chybn\u00FD p\u0159\u00EDkaz. P\u0159\u00EDkaz {0} nen\u00ED podporov\u00E1n."},
		{"WBIPostUpgrade.markerfile.error", "CWMCO0870E: C\u00EDlov\u00FD profil nen\u00ED vytvo\u0159en pomoc\u00ED p\u0159\u00EDkazu BPMCreateTargetProfile, nepou\u017E\u00EDvejte n\u00E1stroj Spr\u00E1va profilu."},
		{"WBIPostUpgrade.markerfile.present.error", "CWMCO0869E: Profil je vytvo\u0159en pomoc\u00ED p\u0159\u00EDkazu BPMCreateTargetProfile, pou\u017Eijte n\u00E1stroj Spr\u00E1va profilu."},
		{"WBIPostUpgrade.no_default_profile", "CWMCO0202E: Nebyl zad\u00E1n n\u00E1zev profilu a nelze nal\u00E9zt \u017E\u00E1dn\u00FD v\u00FDchoz\u00ED profil. Nebyl nalezen \u017E\u00E1dn\u00FD registr profilu na cest\u011B: {0}"}, 
		{"WBIPostUpgrade.no_profileinfo_was_found", "CWMCO0815E: Soubor {0} nelze nal\u00E9zt."}, 
		{"WBIPostUpgrade.no_retainfile_found", "CWMCO0818E: Po\u017Eadovan\u00FD soubor {0} nelze nal\u00E9zt."},
		{"WBIPostUpgrade.no_target_profile_of_specified_name", "CWMCO0205E: C\u00EDlov\u00FD profil {0} neexistuje. Migrace nem\u016F\u017Ee pokra\u010Dovat."}, 
		{"WBIPostUpgrade.no_target_profiles", "CWMCO0201E: Neexistuje \u017E\u00E1dn\u00FD c\u00EDlov\u00FD profil."}, 
		{"WBIPostUpgrade.source_profile_not_found", "CWMCO0216E: Adres\u00E1\u0159 zdrojov\u00E9ho profilu {0} neexistuje. Pou\u017Eijte spr\u00E1vn\u00FD adres\u00E1\u0159 sn\u00EDmku a n\u00E1zev zdrojov\u00E9ho profilu."},
		{"WBIPostUpgrade.unsupported_arg_on_platform", "CWMCO0831E: Argument {0} nen\u00ED touto platformou podporov\u00E1n."}, 
		{"WBIPostUpgrade.using_default_source_profile", "CWMCO0220I: Zdrojov\u00FD profil nebyl zad\u00E1n, proto se pou\u017Eije v\u00FDchoz\u00ED zdrojov\u00FD profil {0}."},
		{"WBIPostUpgrade.using_default_target_profile", "CWMCO0219I: C\u00EDlov\u00FD profil nebyl zad\u00E1n, proto se pou\u017Eije v\u00FDchoz\u00ED c\u00EDlov\u00FD profil {0}."},
		{"WBIPostUpgrade.wbicore_properties_not_found", "CWMCO0816E: Soubor {0} nelze nal\u00E9zt."},
		{"WBIPreUpgrade.incorrect_usage", "CWMCO0805E: Byl pou\u017Eit chybn\u00FD p\u0159\u00EDkaz. P\u0159\u00EDkaz {0} nen\u00ED podporov\u00E1n."}, 
		{"WBIPreUpgrade.invalid_profile_directory", "CWMCO0222E: Zadan\u00FD adres\u00E1\u0159 zdrojov\u00E9ho profilu je neplatn\u00FD, tak\u017Ee migrace nem\u016F\u017Ee pokra\u010Dovat."}, 
		{"WBIPreUpgrade.no_source_profile_name_specified", "CWMCO0221E: N\u00E1zev zdrojov\u00E9ho profilu nebyl zad\u00E1n, tak\u017Ee migrace nem\u016F\u017Ee pokra\u010Dovat."}, 
		{"WBIProfileUpgradeTransform.executing_profile_upgrade_for_profile", "CWMCO0602I: Skript BPMProfileUpgrade.ant produktu Business Process "+
            "Management prov\u00E1d\u00ED upgrade aplikac\u00ed a konfigurace pro profil {0}."},
		{"WBIUpgradeBase.base_migr_error_message_detected", "CWMCO0213E: \u010C\u00E1st migrace produktu WebSphere Application Server tvo\u0159en\u00E1 migrac\u00ED "+
            "produktu Business Process Management nebyla \u00FAsp\u011B\u0161n\u011B dokon\u010Dena, tak\u017Ee proces migrace byl zastaven. Byla zji\u0161t\u011Bna "+
            "zpr\u00E1va s ID MIGR0272E nebo MIGR0286E."},
		{"WBIUpgradeBase.cannot_determine_WASHOME", "CWMCO0807E: Vlastnost home aplika\u010Dn\u00EDho serveru WebSphere Application Server "+
            "(WAS Home) nelze ur\u010Dit ze souboru wbiserver.properties."}, 
		{"WBIUpgradeBase.cannot_find_temp_prop_file", "CWMCO0809E: Do\u010Dasn\u00FD soubor vlastnost\u00ED {0} nelze nal\u00E9zt."}, 
		{"WBIUpgradeBase.cannot_write_to_temp_prop_file", "CWMCO0810E: Do do\u010Dasn\u00E9ho souboru vlastnost\u00ED {0} nelze zapisovat."}, 
		{"WBIUpgradeBase.could_not_create_backupdir", "CWMCO0214E: Nelze vytvo\u0159it adres\u00E1\u0159 sn\u00EDmku."}, 
		{"WBIUpgradeBase.could_not_create_logsbackupdir", "CWMCO0806E: Podslo\u017Eku protokol\u016F v adres\u00E1\u0159i sn\u00EDmku nelze vytvo\u0159it."}, 
		{"WBIUpgradeBase.error_enablejvm", "CWMCO0234E: Migra\u010Dn\u00ED utilita rozpoznala chybu b\u011Bhem vyvol\u00E1n\u00ED p\u0159\u00EDkazu enablejvm: {0}."},
		{"WBIUpgradeBase.error_saving_commandline_options", "CWMCO0206E: Volby p\u0159\u00EDkazov\u00E9ho \u0159\u00E1dku nelze ulo\u017Eit do do\u010Dasn\u00E9ho souboru. Chyba je {0}"},
		{"WBIUpgradeBase.finishing_PreUpgrade_phase_of_migration", "CWMCO0210I: Prvn\u00ED krok migrace produktu Business Process Management je dokon\u010Den."},
		{"WBIUpgradeBase.finishing_base_WAS_migration", "CWMCO0224I: Obslu\u017En\u00FD program aplika\u010Dn\u00EDho serveru WebSphere Application Server byl dokon\u010Den."},
		{"WBIUpgradeBase.invalid_backup_dir", "CWMCO0204E: Adres\u00E1\u0159 sn\u00EDmku migrace {0} je neplatn\u00FD. Mus\u00ED j\u00EDt o stejn\u00FD "+
            "adres\u00E1\u0159, kter\u00FD je zad\u00E1n v p\u0159\u00EDkazu WBIPreUpgrade."},
		{"WBIUpgradeBase.invalid_backup_diri5", "CWMCO0833E: Adres\u00E1\u0159 sn\u00EDmku migrace {0} je neplatn\u00FD. V syst\u00E9mu i5/OS "+
            "mus\u00EDte ur\u010Dit \u00FApln\u00FD adres\u00E1\u0159 pro sn\u00EDmek v\u010Detn\u011B profilu, kter\u00FD m\u00E1 b\u00FDt migrov\u00E1n. "+
            "Nap\u0159\u00EDklad: adres\u00E1\u0159_sn\u00EDmku/profily/ProcSrv01."},
		{"WBIUpgradeBase.logger_initialized", "CWMCO0200I: Informace se protokoluj\u00ED do souboru {0}."}, 
		{"WBIUpgradeBase.migration_failed", "CWMCO0217E: Proces migrace produktu Business Process Management se nezda\u0159il."}, 
		{"WBIUpgradeBase.restore_config_error_message_detected", "CWMCO0832E: Do\u0161lo k chyb\u011B p\u0159i prov\u00E1d\u011Bn\u00ED p\u0159\u00EDkazu restoreConfig. Byla zji\u0161t\u011Bna zpr\u00E1va ADMU5503E."},
		{"WBIUpgradeBase.see_log_file", "CWMCO0208I: Informace viz n\u00E1sleduj\u00EDc\u00ED soubor protokolu: {0}."}, 
		{"WBIUpgradeBase.starting_base_WASUpgrade_migration", "CWMCO0209I: Byl vyvol\u00E1n obslu\u017En\u00FD program aplika\u010Dn\u00EDho serveru WebSphere Application Server {0}. "}, 
		{"WBIUpgradeBase.unexpected_error", "CWMCO0215E: B\u011Bhem migrace do\u0161lo k neo\u010Dek\u00E1van\u00E9mu selh\u00E1n\u00ED. Podrobnosti naleznete v protokolu."}, 
		{"WBIUpgradeBase.unsuccessful_base_migration", "CWMCO0211E: \u010C\u00E1st migrace produktu WebSphere Application Server tvo\u0159en\u00E1 migrac\u00ED produktu "+
            "Business Process Management nebyla \u00FAsp\u011B\u0161n\u011B dokon\u010Dena, tak\u017Ee proces migrace byl zastaven. Chyba je {0}"},
		{"WBIUpgradeBase.unsuccessful_base_migration_rc", "CWMCO0212E: \u010C\u00E1st migrace produktu WebSphere Application Server tvo\u0159en\u00E1 migrac\u00ED produktu "+
            "Business Process Management nebyla \u00FAsp\u011B\u0161n\u011B dokon\u010Dena, tak\u017Ee proces migrace byl zastaven. Chyba je {0}"},
		{"WBIUpgradeBase.wsadmin_script_error_message_detected", "CWMCO0829E: Do\u0161lo k chyb\u011B p\u0159i prov\u00E1d\u011Bn\u00ED skriptu. Byla zji\u0161t\u011Bna zpr\u00E1va WASX7022E."},
		{"cannot_find_file", "CWMCO0808E: Soubor {0} nelze nal\u00E9zt."}, 
		{"create.incorrect_usage", "CWMCO0207E: Migra\u010Dn\u00ED utilita byla vyvol\u00E1na s neplatn\u00FDmi argumenty. Viz platn\u00E9 argumenty dole."},
		{"detectcluster.failed", "CWMCO0908E: Klastr {0} nebyl migrov\u00E1n na verzi kompatibiln\u00ED s uzlem {1}. V profilu spr\u00E1vce implementace spus\u0165te p\u0159\u00EDkaz BPMMigrateCluster a dokon\u010Dete migraci klastru. "},
		{"detectcluster.success", "CWMCO0907I: Klastr {0} pracuje s aktu\u00E1ln\u00ED verz\u00ED kompatibiln\u00ED s uzlem {1}. "},
		{"failed.invoking.startserver","CWMCO0887E: Do\u0161lo k selh\u00E1n\u00ED p\u0159i vyvol\u00E1n\u00ED p\u0159\u00EDkazu startServer."},
		{"failed.invoking.stopserver","CWMCO0885E: Do\u0161lo k selh\u00E1n\u00ED p\u0159i vyvol\u00E1n\u00ED p\u0159\u00EDkazu stopServer."},
		{"failed.invoking.wsant", "CWMCO0821E: Do\u0161lo k selh\u00E1n\u00ED p\u0159i vyvol\u00E1n\u00ED p\u0159\u00EDkazu ws_ant."},
		{"generateschema.failed.error", "CWMCO0918E: Proveden\u00ED p\u0159\u00EDkazu BPMGenerateUpgradeSchemaScripts se nezda\u0159ilo. Dal\u0161\u00ED informace jsou uvedeny v souboru protokolu v adres\u00E1\u0159i snapshot_directory/logs."},
		{"generateschema.success", "CWMCO0919I: P\u0159\u00EDkaz BPMGenerateUpgradeSchemaScripts byl \u00FAsp\u011B\u0161n\u011B dokon\u010Den."},
		{"generatescripts.db2.platform", "CWMCO0898I: Ur\u010Dete platformu pro datab\u00E1zi DB2. Jedn\u00E1 se o platformu zOS? Y/N"}, 
		{"generatescripts.found.component", "CWMCO0896I: Pro datab\u00E1zi {1} byla nalezena konfigurovan\u00E1 komponenta {0}. "}, 
		{"generatescripts.generate", "CWMCO0902I: Prob\u00EDh\u00E1 generov\u00E1n\u00ED skript\u016F pro komponentu {0}."}, 
		{"generatescripts.invalid.dir", "CWMCO0905E: Nebyl nalezen adres\u00E1\u0159 {0} pro skripty SQL."}, 
		{"generatescripts.no.component", "CWMCO0895E: Pro datab\u00E1zi {0} nebyla nalezena konfigurace komponent. Zkontrolujte n\u00E1zev datab\u00E1ze v souboru <adres\u00E1\u0159_sn\u00EDmku>/DatabaseInfo.txt."}, 
		{"generatescripts.no.upgrade", "CWMCO0906I: Pro datab\u00E1zi {0} nejsou pot\u0159ebn\u00E9 \u017E\u00E1dn\u00E9 skripty pro p\u0159echod na vy\u0161\u0161\u00ED verzi."}, 
		{"generatescripts.problems", "CWMCO0903I: Ve skriptech byly nalezeny mo\u017En\u00E9 probl\u00E9my. Jedn\u00E1 se o n\u00E1sleduj\u00EDc\u00ED probl\u00E9my:"}, 
		{"generatescripts.prompt.optional", "CWMCO0899I: Chcete ur\u010Dit hodnotu pro parametr {0}? Y/N"}, 
		{"generatescripts.prompt.scripts", "CWMCO0897I: Chcete generovat skripty? Y/N "}, 
		{"generatescripts.prompt.scripts.answer.no", "N"}, 
		{"generatescripts.prompt.scripts.answer.yes", "Y"}, 
		{"generatescripts.scripts.success", "CWMCO0904I: Skripty byly vygenerov\u00E1ny do adres\u00E1\u0159e {0}."}, 
		{"generatescripts.skip", "CWMCO0901I: Generov\u00E1n\u00ED skript\u016F pro komponentu {0} bude vynech\u00E1no."}, 
		{"generatescripts.value", "CWMCO0900I: Zadejte hodnotu parametru {0}."}, 
		{"invoking.enablejvm", "CWMCO0835I: Prob\u00EDh\u00E1 vyvol\u00E1n\u00ED p\u0159\u00EDkazu enablejvm pomoc\u00ED p\u0159\u00EDkazu {0}."},
		{"invoking.startserver", "CWMCO0886I: Prob\u00EDh\u00E1 vyvol\u00E1v\u00E1n\u00ED p\u0159\u00EDkazu startServer s n\u00E1zvem serveru {0}."},
		{"invoking.stopserver", "CWMCO0884I: Prob\u00EDh\u00E1 vyvol\u00E1v\u00E1n\u00ED p\u0159\u00EDkazu stopServer s n\u00E1zvem serveru {0}."},
		{"invoking.wsant", "CWMCO0820I: Prob\u00EDh\u00E1 vyvol\u00E1n\u00ED p\u0159\u00EDkazu ws_ant pomoc\u00ED p\u0159\u00EDkazu {0}."},
		{"manageconfig.error", "CWMCO0846E: Chyba p\u0159i vytv\u00E1\u0159en\u00ED konfigurace stavu migrace. P\u0159\u00ED\u010Dina {0}."},
		{"manageconfig.incomplete.cluster.error", "CWMCO0849E: Nelze ulo\u017Eit konfiguraci migrace s hodnotami null pro n\u00E1zev klastru, n\u00E1zev profilu "+
						"spr\u00E1vce implementace a adres\u00E1\u0159 sn\u00EDmku."},
		{"manageconfig.incomplete.error", "CWMCO0848E: Nelze ulo\u017Eit konfiguraci migrace s hodnotami null pro zdrojov\u00FD instala\u010Dn\u00ED adres\u00E1\u0159, n\u00E1zev zdrojov\u00E9ho profilu a adres\u00E1\u0159 sn\u00EDmku."},
		{"manageconfig.incomplete.retrieve.cluster.error", "CWMCO0853E: Nelze na\u010D\u00EDst konfiguraci migrace s hodnotami null pro n\u00E1zev klastru,"+
				" n\u00E1zev profilu spr\u00E1vce implementace a adres\u00E1\u0159 sn\u00EDmku."},
		{"manageconfig.incomplete.retrieve.error", "CWMCO0852E: Nelze ulo\u017Eit konfiguraci migrace s hodnotami null pro zdrojov\u00FD instala\u010Dn\u00ED adres\u00E1\u0159, n\u00E1zev zdrojov\u00E9ho profilu a adres\u00E1\u0159 Sn\u00EDmku."},
		{"manageconfig.invalid.error", "CWMCO0847E: Neplatn\u00FD form\u00E1t dat pro z\u00E1znam Stavu migrace. Data jsou {0}."},
		{"manageconfig.property.error","CWMCO0868E: Nelze naj\u00EDt vlastnost {0}."},
		{"manageconfig.property1.error","CWMCO0873E: Neplatn\u00E9 parametry p\u0159ed\u00E1ny p\u0159\u00EDkazu BPMMigrationStatus."},
		{"manageconfig.property2.error","Pou\u017Eit\u00ED p\u0159\u00EDkazu BPMMigrateStatus je:"},
		{"manageconfig.property3.error","BPMMigrationStatus [volby]"},
		{"manageconfig.property4.error","volby mohou b\u00FDt:"},
		{"manageconfig.property5.error","-help"},
		{"manageconfig.property6.error","-vy\u010Di\u0161t\u011Bn\u00ED"},
		{"manageconfig.store.error", "CWMCO0851E: Nelze aktualizovat konfiguraci migrace v souborov\u00E9m \u00FAlo\u017Ei\u0161ti. P\u0159\u00ED\u010Dina {0}."},
		{"migratecluster.success", "CWMCO0882I: P\u0159\u00EDkaz BPMMigrateCluster byl \u00FAsp\u011B\u0161n\u011B dokon\u010Den."},
		{"migratenode.app.started", "CWMCO0916I: Migrace aplikac\u00ED byla zah\u00E1jena."},
		{"migratenode.app.success", "CWMCO0917I: Migrace aplikac\u00ED byla \u00FAsp\u011B\u0161n\u011B dokon\u010Dena."},
		{"migratenode.error", "CWMCO0826E: P\u0159\u00EDkaz BPMMigrateProfile byl dokon\u010Den s minim\u00E1ln\u011B jednou chybou."},
		{"migratenode.invalid_option_dmgr.error", "CWMCO0876E: Volbu -keepSourceDMgrEnabled lze pou\u017E\u00EDt pouze pro profil spr\u00E1vce implementace. "},
		{"migratenode.invalid_option_federated.error", "CWMCO0912E: Parametr -requestTimeout lze pou\u017E\u00EDt pouze u typu federovan\u00E9ho profilu. "},
		{"migratenode.invalid_option_standalone.error","CWMCO0877E: Volby -basePort a -replacePorts jsou platn\u00E9 pouze pro samostatn\u00FD profil."},
		{"migratenode.java.option.error", "CWMCO0914E: U parametru -javaoption je zad\u00E1na neplatn\u00E1 hodnota {0}. M\u011Blo by se jednat o \u010D\u00EDslo v\u011Bt\u0161\u00ED ne\u017E 256."},
		{"migratenode.profileupgrade.error", "CWMCO0874E: P\u0159\u00EDkaz BPMMigrateProfile je \u010D\u00E1ste\u010Dn\u011B \u00FAsp\u011B\u0161n\u00FD. Chcete-li informace o chyb\u00E1ch, pod\u00EDvejte se do soubor\u016F protokolu BPMMigrateProfile a BPMProfileUpgrade a hledejte odpov\u00EDdaj\u00EDc\u00ED profil."},
		{"migratenode.referdocs","CWMCO0850I: Dal\u0161\u00ED migra\u010Dn\u00ED \u00FAlohy specifick\u00E9 pro va\u0161i konfiguraci jako upgrade sch\u00E9mat datab\u00E1ze anebo spu\u0161t\u011Bn\u00ED p\u0159\u00EDkazu BPMMigrateCluster pro klastry viz p\u0159\u00EDru\u010Dka migrace."},
		{"migratenode.success", "CWMCO0822I: P\u0159\u00EDkaz BPMMigrateProfile \u00FAsp\u011B\u0161n\u011B dokon\u010Den."},
		{"migratenode.validatescript.error", "CWMCO0875E: P\u0159\u00EDkaz BPMMigrateProfile se nezda\u0159il p\u0159i ov\u011B\u0159ov\u00E1n\u00ED konfigura\u010Dn\u00EDho souboru implementace. Chcete-li z\u00EDskat informace o chyb\u00E1ch, pod\u00EDvejte se do souboru protokolu BPMMigrateProfile a hledejte odpov\u00EDdaj\u00EDc\u00ED profil."},
		{"migratenode.warning", "CWMCO0824W: P\u0159\u00EDkaz BPMMigrateProfile dokon\u010Den s nejm\u00E9n\u011B jedn\u00EDm varov\u00E1n\u00EDm."},
		{"migratenode.was.failed.error", "CWMCO0913E: B\u011Bhem migrace aplikace se nezda\u0159il p\u0159\u00EDkaz BPMMigrateProfile. Zkontrolujte informace o selh\u00E1n\u00ED v souborech protokolu. Odstra\u0148te migrovan\u00FD profil a zopakujte kroky migrace BPMCreateTargetProfile a BPMMigrateProfile."},
		{"migratenode.was.migration.error","CWMCO0915E: Proveden\u00ED p\u0159\u00EDkazu BPMMigrateProfile se nezda\u0159ilo. Migrace z\u00E1kladn\u00EDho aplika\u010Dn\u00EDho serveru WebSphere Application Server neprob\u011Bhla spr\u00E1vn\u011B. Odstra\u0148te migrovan\u00FD profil a zopakujte kroky migrace BPMCreateTargetProfile a BPMMigrateProfile."},
		{"node.wasnot.found","CWMCO0828E: Nelze ur\u010Dit n\u00E1zev uzlu."},
		{"postupgrade.error", "CWMCO0844E: P\u0159\u00EDkaz WBIPostUpgrade byl dokon\u010Den s minim\u00E1ln\u011B jednou chybou."},
		{"postupgrade.success", "CWMCO0840I: P\u0159\u00EDkaz WBIPostUpgrade byl \u00FAsp\u011B\u0161n\u011B dokon\u010Den."},
		{"postupgrade.warning", "CWMCO0842W: P\u0159\u00EDkaz WBIPostUpgrade byl dokon\u010Den s minim\u00E1ln\u011B jedn\u00EDm varov\u00E1n\u00EDm."},
		{"preupgrade.error", "CWMCO0845E: P\u0159\u00EDkaz WBIPreUpgrade byl dokon\u010Den s minim\u00E1ln\u011B jednou chybou."},
		{"preupgrade.success", "CWMCO0841I: P\u0159\u00EDkaz WBIPreUpgrade byl \u00FAsp\u011B\u0161n\u011B dokon\u010Den."},
		{"preupgrade.warning", "CWMCO0843W: P\u0159\u00EDkaz WBIPreUpgrade byl dokon\u010Den s minim\u00E1ln\u011B jedn\u00EDm varov\u00E1n\u00EDm."},
		{"profileCreator.invalidSourceProfile", "CWMCO0837E: Vytvo\u0159en\u00ED profilu pomoc\u00ED n\u00E1stroje p\u0159\u00EDkazov\u00E9ho \u0159\u00E1dku pro migraci nen\u00ED pro typy zdrojov\u00FDch profil\u016F sb\u011Brnice podnikov\u00E9 slu\u017Eby "+
            "WebSphere Enterprise Service Bus verze 6.0.2.x podporov\u00E1no. C\u00EDlov\u00FD profil vytvo\u0159te pomoc\u00ED n\u00E1stroje Spr\u00E1va profilu."},
		{"snapshotnode.error", "CWMCO0827E: P\u0159\u00EDkaz BPMSnapshotSourceProfile byl dokon\u010Den s minim\u00E1ln\u011B jedn\u00EDm varov\u00E1n\u00EDm."},
		{"snapshotnode.invalid.database", "CWMCO0909E: Pro komponentu {1} byl nalezen nepodporovan\u00FD typ datab\u00E1ze {0}. Tento typ datab\u00E1ze ji\u017E nen\u00ED podporov\u00E1n. "},
		{"snapshotnode.invalid_source_install", "CWMCO0878E: Zdrojov\u00FD instala\u010Dn\u00ED adres\u00E1\u0159 neexistuje, migrace proto nem\u016F\u017Ee pokra\u010Dovat."},
		{"snapshotnode.success", "CWMCO0823I: P\u0159\u00EDkaz BPMSnapshotSourceProfile \u00FAsp\u011B\u0161n\u011B dokon\u010Den."},
		{"snapshotnode.success.config", "CWMCO0881I: V\u0161echny konfigura\u010Dn\u00ED soubory byly \u00FAsp\u011B\u0161n\u011B zkop\u00EDrov\u00E1ny do adres\u00E1\u0159e sn\u00EDmku."},
		{"snapshotnode.warning", "CWMCO0825W: P\u0159\u00EDkaz BPMSnapshotSourceProfile byl dokon\u010Den s minim\u00E1ln\u011B jedn\u00EDm varov\u00E1n\u00EDm."},
		{"traceFile.ignored", "CWMCO0819I: Parametr -traceFile s hodnotou {0} nen\u00ED p\u0159i migraci z produktu WebSphere Process "+
                "Server 6.1 podporov\u00E1n. Soubor trasov\u00E1n\u00ED bude {1}."}, 
		{"upgrade.database.invalid.version", "CWMCO0920E: Verze ur\u010Den\u00E9 pro skript BPMGenerateUpgradeSchemaScripts je neplatn\u00E1."+
				" Verze by m\u011Bla b\u00FDt \u010Dty\u0159m\u00EDstn\u00E9 \u010D\u00EDslo odd\u011Blen\u00E9 '.', hodnota verze produktu p\u0159ed proveden\u00EDm upgradu."},
		{"upgrade.incorrect_usage", "CWMCO0203E: Migra\u010Dn\u00ED utilita byla vyvol\u00E1na s neplatn\u00FDmi argumenty. Viz platn\u00E9 argumenty dole."}, 
		{"upgradedata.failed", "CWMCO0890E: P\u0159\u00EDkaz BPMUpgradeDatabaseInstanceData se nezda\u0159il. Dal\u0161\u00ED informace naleznete v protokolu."},
		{"upgradedata.invalid.profile", "CWMCO0888E: P\u0159\u00EDkaz nelze spustit v profilu spr\u00E1vce implementace {0}. Spus\u0165te jej v jednom ze \u010Dlen\u016F klastru."},
		{"upgradedata.missing.param","CWMCO0891E:  Chyb\u00ED parametr pro p\u0159\u00EDkaz. Ur\u010Dete n\u00E1zev serveru nebo n\u00E1zev klastru."},
		{"upgradedata.no.component", "CWMCO0889E: Pro datab\u00E1zi {0} nebyla nalezena konfigurace komponent. Zkontrolujte n\u00E1zev datab\u00E1ze v souboru <adres\u00E1\u0159_sn\u00EDmku>/DatabaseInfo.txt."},
		{"upgradedata.no.hostport", "CWMCO0892E: P\u0159\u00EDkaz BPMUpgradeDatabaseInstanceData nenalezl n\u00E1zev hostitele a \u010D\u00EDslo portu pro konfiguraci {0}."},
		{"upgradedata.success", "CWMCO0883I: P\u0159\u00EDkaz BPMUpgradeDatabaseInstanceData byl \u00FAsp\u011B\u0161n\u011B dokon\u010Den."},
		{"upgradeschema.no.name", "CWMCO0893E: N\u00E1zev komponenty nesm\u00ED m\u00EDt hodnotu Null. Komponenta poskytnut\u00E1 roz\u0161\u00ED\u0159en\u00EDm m\u00E1 hodnotu Null."},
		{"upgradeschema.scripts.folder.invalid", "CWMCO0894E: Vstupn\u00ED slo\u017Eka skript\u016F SQL {0} neexistuje."},
		{"usage.create.line1", "CWMCO0009I: Pou\u017Eit\u00ED BPMCreateTargetProfile [volby] adres\u00E1\u0159_sn\u00EDmku n\u00E1zev_zdrojov\u00E9ho_profilu"},
	    {"usage.create.line2", "kde mo\u017En\u00E9 volby zahrnuj\u00ED:"},
	    {"usage.create.line3", "-targetProfileName <n\u00E1zev c\u00EDlov\u00E9ho profilu>"},
	    {"usage.create.line4", "-targetProfileDirectory <adres\u00E1\u0159 c\u00EDlov\u00E9ho profilu>"},
	    {"usage.create.line5", "[-remoteMigration < true | false > [-hostName <n\u00E1zev c\u00EDlov\u00E9ho hostitele pouze se vzd\u00E1lenou migrac\u00ED>]]"},
	    {"usage.create.line6", "-help"}, 
	    {"usage.header1", "Migrace z verze 6.0.2.x do verze 6.2:                           "},
	    {"usage.header2", "P\u0159i migraci z verze 6.0.2, 6.1.x, nebo 6.2.x na verzi 7.0:"},
	    {"usage.header3", "Migrace profilu i5/OS:"},
	    {"usage.line2", "[-username < ID u\u017Eivatele >]"},
	    {"usage.line3", "[-password < heslo >]"},
	    {"usage.line4", "[-traceString <specifikace trasov\u00E1n\u00ED> [-traceFile <n\u00E1zev souboru>]]"},
	    {"usage.line5", "[-traceString <specifikace trasov\u00E1n\u00ED> ]"},
	    {"usage.migrate.cluster.line1", "CWMCO0010I: Pou\u017Eit\u00ED: BPMMigrateCluster [volby] adres\u00E1\u0159_sn\u00EDmk\u016F_spr\u00E1vce_implementace n\u00E1zev_klastru n\u00E1zev_c\u00EDlov\u00E9ho_profilu_spr\u00E1vce_implementace"},
	    {"usage.migrate.cluster.line2", "kde mo\u017En\u00E9 volby zahrnuj\u00ED:"},
	    {"usage.migrate.cluster.line3", "-trace <podrobn\u00FD|podrobn\u011Bj\u0161\u00ED|nejpodrobn\u011Bj\u0161\u00ED|v\u0161echny> "},
	    {"usage.migrate.cluster.line4", "-help"}, 
	    {"usage.migrate.line1", "CWMCO0008I: Pou\u017Eit\u00ED BPMMigrateProfile [volby] adres\u00E1\u0159_sn\u00EDmku n\u00E1zev_zdrojov\u00E9ho_profilu"},
	    {"usage.migrate.line10", "-scriptCompatibility < true | false >"},
	    {"usage.migrate.line11", "-keepSourceDMgrEnabled < true | false >"},
	    {"usage.migrate.line12", "-keepAppDirectory < true | false > "},
	    {"usage.migrate.line13", "-appInstallDirectory < um\u00EDst\u011Bn\u00ED instalace aplikace >"},
	    {"usage.migrate.line14", "-trace <podrobn\u00FD|podrobn\u011Bj\u0161\u00ED|nejpodrobn\u011Bj\u0161\u00ED|v\u0161echny> "},
	    {"usage.migrate.line15", "-traceFile <n\u00E1zev souboru trasov\u00E1n\u00ED>"},
	    {"usage.migrate.line16", "-help"},
	    {"usage.migrate.line2", "kde mo\u017En\u00E9 volby zahrnuj\u00ED:"},
	    {"usage.migrate.line3", "-username < n\u00E1zev u\u017Eivatele zdrojov\u00E9ho profilu >"},
	    {"usage.migrate.line4", "-password < heslo zdrojov\u00E9ho profilu >"},
	    {"usage.migrate.line5", "-targetProfileName <n\u00E1zev c\u00EDlov\u00E9ho profilu>"},
	    {"usage.migrate.line6", "-javaoption <hodnota velikosti haldy prost\u0159ed\u00ED Java, lze zadat pouze \u010D\u00EDsla>"},
	    {"usage.migrate.line7", "-requestTimeout <hodnota \u010Dasov\u00E9ho limitu protokolu SOAP> (pouze u federovan\u00E9ho profilu)"},
	    {"usage.migrate.line8", "-basePort <\u010D\u00EDslo za\u010D\u00E1te\u010Dn\u00EDho portu> (Pouze pro samostatn\u00E9 profily)"},
	    {"usage.migrate.line9", "-replacePorts < true | false > (Pouze pro samostatn\u00E9 profily)"},
	    {"usage.post.line1", "CWMCO0002I: WBIPostUpgrade p\u0159ij\u00EDm\u00E1 n\u00E1sleduj\u00EDc\u00ED parametry: "},
	    {"usage.post.line10", "[-keepAppDirectory < true | false >]"},
	    {"usage.post.line11", "<directory in which the profile backup was created>"},
	    {"usage.post.line12", "[-createTargetProfile]"},
	    {"usage.post.line2", "<adres\u00E1\u0159, kde byla z\u00E1loha vytvo\u0159ena>"},
	    {"usage.post.line3", "[-oldProfile < n\u00E1zev zdrojov\u00E9ho profilu >]"},
	    {"usage.post.line4", "[-profileName < n\u00E1zev c\u00EDlov\u00E9ho profilu >]"},
	    {"usage.post.line5", "[-replacePorts < true | false >]"},
	    {"usage.post.line6", "[-portBlock < po\u010D\u00E1te\u010Dn\u00ED blok portu >]"},
	    {"usage.post.line7", "[-scriptCompatibility < true | false >]"},
	    {"usage.post.line8", "[-appInstallDirectory < um\u00EDst\u011Bn\u00ED instalace aplikace >]"},
	    {"usage.post.line9", "[-keepDmgrEnabled < true | false >]"},
	    {"usage.pre.line1", "CWMCO0001I: P\u0159\u00EDkaz WBIPreUpgrade p\u0159ij\u00EDm\u00E1 n\u00E1sleduj\u00EDc\u00ED parametry:"},
	    {"usage.pre.line2", "<adres\u00E1\u0159 pro vytvo\u0159en\u00ED z\u00E1lohy>"},
	    {"usage.pre.line3", "<instala\u010Dn\u00ED adres\u00E1\u0159 p\u0159edchoz\u00ED verze>"},
	    {"usage.pre.line4", "[-profileName < n\u00E1zev zdrojov\u00E9ho profilu >]"},
	    {"usage.pre.line5", "<instala\u010Dn\u00ED adres\u00E1\u0159 zdrojov\u00E9ho profilu>"},
	    {"usage.pre.line6", "<\u00FApln\u00E1 cesta ke zdrojov\u00E9mu profilu>"},
	    {"usage.pre.line7", "[-oldProfile <migrovat ur\u010Dit\u00FD profil z p\u0159edchoz\u00ED verze>]"},
	    {"usage.snapshot.line1", "CWMCO0007I: Pou\u017Eit\u00ED BPMSnapshotSourceProfile [volby] zdrojov\u00FD_instala\u010Dn\u00ED_ko\u0159enov\u00FD adres\u00E1\u0159"+
             " n\u00E1zev_zdrojov\u00E9ho_profilu adres\u00E1\u0159_sn\u00EDmk\u016F"},
	    {"usage.snapshot.line2", "kde mo\u017En\u00E9 volby zahrnuj\u00ED: "},
	    {"usage.snapshot.line3", "-remoteMigration <true|false> "},
	    {"usage.snapshot.line4", "-trace <podrobn\u00FD|podrobn\u011Bj\u0161\u00ED|nejpodrobn\u011Bj\u0161\u00ED|v\u0161echny> "},
	    {"usage.snapshot.line5", "-traceFile <n\u00E1zev souboru trasov\u00E1n\u00ED>"},
	    {"usage.snapshot.line6", "-help"}, 
	    {"usage.upgrade.database.data.line1","CWMCO0012I: Pou\u017Eit\u00ED: BPMUpgradeDatabaseInstanceData [volby] "
            +"n\u00E1zev_datab\u00E1ze.n\u00E1zev_sch\u00E9matu adres\u00E1\u0159_sn\u00EDmk\u016F. Pokud parametr n\u00E1zev_sch\u00E9matu chyb\u00ED, sta\u010D\u00ED pou\u017E\u00EDt parametr n\u00E1zev_datab\u00E1ze."},
	    {"usage.upgrade.database.data.line10","-dbDesign - um\u00EDst\u011Bn\u00ED souboru n\u00E1vrhu datab\u00E1ze "},
	    {"usage.upgrade.database.data.line11","-help"}, 
	    {"usage.upgrade.database.data.line12","POZN\u00C1MKA: P\u0159\u00EDkaz by m\u011Bl b\u00FDt spu\u0161t\u011Bn pouze na serveru nebo v jednom ze \u010Dlen\u016F"
					+" klastru, v n\u011Bm\u017E je konfigurov\u00E1na datab\u00E1ze pro komponenty \u0159\u00EDzen\u00ED BPM."
					+" Tento p\u0159\u00EDkaz nelze spustit v profilu spr\u00E1vce implementace."},
	    {"usage.upgrade.database.data.line2","kde mo\u017En\u00E9 volby zahrnuj\u00ED:"},
	    {"usage.upgrade.database.data.line3", "-username <jm\u00E9no u\u017Eivatele datab\u00E1ze>"},
	    {"usage.upgrade.database.data.line4", "-password <heslo k datab\u00E1zi>"},
	    {"usage.upgrade.database.data.line5", "-serverName <n\u00E1zev serveru, pouze pro samostatnou konfiguraci nebo konfiguraci serveru>"},
	    {"usage.upgrade.database.data.line6","-clusterName <n\u00E1zev klastru, pouze pro konfiguraci klastru)"},
	    {"usage.upgrade.database.data.line7","-force < true | false > - nastaveno na hodnotu true pouze v "
            + "p\u0159\u00EDpad\u011B, \u017Ee jsou spu\u0161t\u011Bny dal\u0161\u00ED instance polo\u017Eky BPMUpgradeDatabaseInstanceData"},
	    {"usage.upgrade.database.data.line8","-slice <\u010D\u00EDslo v rozsahu 10 a\u017E 50000> - v\u00FDchoz\u00ED"
            + " hodnota je 50, definuje po\u010Det z\u00E1znam\u016F zpracovan\u00FDch v r\u00E1mci jedn\u00E9 d\u00E1vky"},
	    {"usage.upgrade.database.data.line9","-skipTablespaceMigration < true | false> - pou\u017E\u00EDv\u00E1 se "
            +"pouze pro produkt DB2, hodnota true je nastavena, pokud tabulkov\u00FD prostor nem\u00E1 b\u00FDt migrov\u00E1n"},
	    {"usage.upgrade.database.line1", "CWMCO0011I: Pou\u017Eit\u00ED BPMGenerateUpgradeSchemaScripts "
            + "[volby] database_name.schema_name snapshot_directory "+
             "OR BPMGenerateUpgradeSchemaScripts [volby] -upgrade <zdrojov\u00E1 verze> <n\u00E1zev profilu>. "},
	    {"usage.upgrade.database.line2", "Mo\u017En\u00E9 volby zahrnuj\u00ED:"},
	    {"usage.upgrade.database.line3", "-help"},
	    {"usage.upgrade.database.line4", "POZN\u00C1MKA: V souboru <adres\u00E1\u0159_sn\u00EDmku>/DatabaseInfo.txt "+
               "vyhledejte informace o datab\u00E1zi a sch\u00E9matech zji\u0161t\u011Bn\u00FDch v p\u0159\u00EDslu\u0161n\u00E9m prost\u0159ed\u00ED."},
	    {"usage.upgrade.database.line5","Tento p\u0159\u00EDkaz by m\u011Bl b\u00FDt prov\u00E1d\u011Bn alespo\u0148 "
            + "jednou pro ka\u017Edou polo\u017Eku uvedenou v tomto souboru s c\u00EDlem vygenerovat skripty SQL pro v\u0161echny "
            + "datab\u00E1zov\u00E9 komponenty zn\u00E1m\u00E9 v prost\u0159ed\u00ED."},
	    {"usage.upgrade.database.line6","POZN\u00C1MKA: Pokud se prov\u00E1d\u00ED p\u0159\u00EDkaz pomoc\u00ED "
            + "volby -upgrade, generuje skripty pro v\u0161echny komponenty datab\u00E1ze nalezen\u00E9 pod ur\u010Den\u00FDm profilem. "},
	    {"usage.upgrade.database.line7","Zdrojov\u00E1 verze je ur\u010Dena jako 4m\u00EDstn\u00E9 \u010D\u00EDslo odd\u011Blen\u00E9 \".\". Nap\u0159. 6.2.0.1."}
	};}
