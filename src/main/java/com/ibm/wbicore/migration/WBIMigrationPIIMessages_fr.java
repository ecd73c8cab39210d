/*
 * Supplies French text for the migration tooling's messages, keyed by strings such as
 * "WBIUpgradeBase.migration_failed" or "usage.migrate.line3". The class extends
 * ListResourceBundle, so the standard ResourceBundle lookup finds it by the "_fr" suffix when a
 * French locale is requested. That lookup calls getContents, which hands back the static resources
 * table of key and value pairs. Each value is a message pattern, and most begin with a CWMCO
 * message ID. Values holding {0} or {1} placeholders are meant to be filled in with
 * java.text.MessageFormat. Keys with no entry here fall through to any parent bundle in the
 * ResourceBundle chain.
 */
package com.ibm.wbicore.migration;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its key-to-value map from getContents the first time a key is looked
 * up, so this subclass needs no other lookup code. A key missing from both this bundle and every
 * parent makes getString or getObject throw MissingResourceException. If the table holds a null
 * key or value, that first lookup throws NullPointerException. Keys are plain strings: the dots in
 * names such as "usage.post.line4" carry no hierarchy for ResourceBundle. Rows may appear in any
 * order. If a key appeared twice, the map would keep one of the two values.
 */
public class WBIMigrationPIIMessages_fr extends ListResourceBundle {

	/**
	 * Returns the shared static table itself, not a copy, so every caller sees the same rows.
	 * ListResourceBundle reads it through this method when it first fills its lookup map. Because
	 * resources is static and final, it is filled when the class is initialized, which happens
	 * before any instance exists. So this method never returns null, even though the field is
	 * declared after it in the source.
	 */
	public Object[][] getContents() {
		return resources;
	}

	private static final Object[][] resources = {
			// CoreApplicationInstallTask.java
			{
			"CoreApplicationInstallTask.Could_not_migrate_the_ear_file",
			"CWMCO0005E: Impossible de g\u00E9n\u00E9rer le fichier EAR (Enterprise Archive) \"{0}\". Erreur : \"{1}\"." },
			{ "CoreApplicationInstallTask.No_scheduler",
					"CWMCO0004E: Aucun planificateur n'a \u00E9t\u00E9 d\u00E9tect\u00E9 pour l'application." },
			{
			"CoreApplicationInstallTask.Found_scheduler_of_type",
			"CWMCO0003I: Un planificateur de type \"{0}\" a \u00E9t\u00E9 d\u00E9tect\u00E9." },
			{
			"CoreApplicationInstallTask.migrated_the_ear_file",
			"CWMCO0006I: Le processus de migration a mis \u00E0 jour le fichier EAR : {0}" },

			// ApplicationMigrationHelper.java
			{
			"ApplicationMigrationHelper.not_migrating_app",
			"CWMCO0301I: L''objet {0} du type {1} est d\u00E9j\u00E0 install\u00E9, il ne sera donc pas migr\u00E9." },
			{
			"ApplicationMigrationHelper.invalid_configuration",
			"CWMCO0302E: Impossible de lire le fichier de configuration {0}." },
			{
			"ApplicationMigrationHelper.unable_to_deploy_app",
			"CWMCO0304W: L''application {0} ne peut pas \u00EAtre d\u00E9ploy\u00E9e. V\u00E9rifiez le fichier journal pour obtenir plus de d\u00E9tails." },
			{
			"ApplicationMigrationHelper.using_wsadmin",
			"CWMCO0303I: L''outil wsadmin d\u00E9ploie l''application {0}." },
			{
			"ApplicationMigrationHelper.application_failed_to_migrate",
			"CWMCO0305W: La migration d'une ou plusieurs applications s'est arr\u00EAt\u00E9e de fa\u00E7on impr\u00E9vue." },

			// WASMigrationModificationManager.java
			{
			"WASMigrationModificationManager.application_to_be_upgraded",
			"CWMCO0402I: L''application Business Process Management {0} ne sera pas mise \u00E0 jour pendant la migration." },

			// WASMigrationModificationImpl.java
			{
					"WASMigrationModificationImpl.removing_application_from_migration",
					"CWMCO0401I: L''application Business Process Management {0} ne sera pas migr\u00E9e." },

			// WBIUpgradeBase.java
			{ "WBIUpgradeBase.could_not_create_backupdir",
					"CWMCO0214E: Impossible de cr\u00E9er le r\u00E9pertoire d'instantan\u00E9." },
			{
					"WBIUpgradeBase.could_not_create_logsbackupdir",
					"CWMCO0806E: Le sous-dossier des journaux du r\u00E9pertoire d'instantan\u00E9 n'a pas pu \u00EAtre cr\u00E9\u00E9." },
			{ "WBIUpgradeBase.base_migr_error_message_detected",
					"CWMCO0213E: La partie WebSphere Application Server de la migration Business Process Management ne s'est pas termin\u00E9e avec succ\u00E8s, le processus de migration s'est donc arr\u00EAt\u00E9. L'identificateur de message MIGR0272E ou MIGR0286E a \u00E9t\u00E9 d\u00E9tect\u00E9." },
			{
					"WBIUpgradeBase.restore_config_error_message_detected",
					"CWMCO0832E: Une erreur est survenue lors de l'ex\u00E9cution de restoreConfig. Le message ADMU5503E a \u00E9t\u00E9 d\u00E9tect\u00E9." },
			{
			"WBIUpgradeBase.wsadmin_script_error_message_detected",
			"CWMCO0829E: Une erreur est survenue lors de l'ex\u00E9cution du script. Le message WASX7022E a \u00E9t\u00E9 d\u00E9tect\u00E9." },
			{ "WBIUpgradeBase.finishing_base_WAS_migration",
					"CWMCO0224I: L'utilitaire WebSphere Application Server s'est termin\u00E9." },
			{
					"WBIUpgradeBase.invalid_backup_dir",
					"CWMCO0204E: Le r\u00E9pertoire d''instantan\u00E9 de migration {0} n''est pas valide. Il doit s''agir du m\u00EAme r\u00E9pertoire que celui fourni dans la commande WBIPreUpgrade." },
			{
					"WBIUpgradeBase.invalid_backup_diri5",
					"CWMCO0833E: Le r\u00E9pertoire d''instantan\u00E9 de migration {0} n''est pas valide. Avec i5/OS, vous devez indiquer le r\u00E9pertoire d''instantan\u00E9 complet comprenant le profil \u00E0 migrer. Par exemple : r\u00E9p_instantan\u00E9/profiles/ProcSrv01." },
			{
					"WBIUpgradeBase.error_saving_commandline_options",
					"CWMCO0206E: Impossible d''enregistrer les options de ligne de commande dans un fichier temporaire. L''erreur est {0}" },
			{
			"WBIUpgradeBase.unsuccessful_base_migration",
			"CWMCO0211E: La partie WebSphere Application Server de la migration Business Process Management ne s''est pas termin\u00E9e avec succ\u00E8s, le processus de migration s''est donc arr\u00EAt\u00E9. L''erreur est {0}" },
			{
			"WBIUpgradeBase.unsuccessful_base_migration_rc",
			"CWMCO0212E: La partie WebSphere Application Server de la migration Business Process Management ne s''est pas termin\u00E9e avec succ\u00E8s, le processus de migration s''est donc arr\u00EAt\u00E9. L''erreur est {0}" },
			{
					"WBIUpgradeBase.error_enablejvm",
					"CWMCO0234E: L''utilitaire de migration a rencontr\u00E9 une erreur lors de l''appel de la commande enablejvm : {0}." },
			{
					"WBIUpgradeBase.logger_initialized",
					"CWMCO0200I: Les informations sont consign\u00E9es dans le fichier {0}." },
			{
			"WBIUpgradeBase.finishing_PreUpgrade_phase_of_migration",
			"CWMCO0210I: La premi\u00E8re \u00E9tape de la migration Business Process Management est termin\u00E9e." },
			{
					"WBIUpgradeBase.see_log_file",
					"CWMCO0208I: Consultez le fichier journal suivant pour plus d''informations : {0}" },
			{
					"WBIUpgradeBase.starting_base_WASUpgrade_migration",
					"CWMCO0209I: L''utilitaire WebSphere Application Server {0} a \u00E9t\u00E9 appel\u00E9.  " },
			{
					"WBIUpgradeBase.migration_failed",
					"CWMCO0217E: Le processus de migration de Business Process Management a \u00E9chou\u00E9." },
			{
			"WBIUpgradeBase.unexpected_error",
			"CWMCO0215E: Une erreur impr\u00E9vue s'est produite lors de la migration. Consultez le journal pour plus de d\u00E9tails." },
			{
			"WBIUpgradeBase.cannot_find_temp_prop_file",
			"CWMCO0809E: Le fichier de propri\u00E9t\u00E9s temporaire {0} est introuvable." },
			{
			"WBIUpgradeBase.cannot_write_to_temp_prop_file",
			"CWMCO0810E: Impossible d''\u00E9crire sur le fichier de propri\u00E9t\u00E9s temporaire {0}." },
			{
			"WBIUpgradeBase.cannot_determine_WASHOME",
			"CWMCO0807E: La propri\u00E9t\u00E9 d'accueil de WebSphere Application Server (WAS Home) ne peut pas \u00EAtre d\u00E9termin\u00E9e \u00E0 partir du fichier wbiserver.properties." },

			// ProfileCreator.java
			{
					"ProfileCreator.manage_profiles_failed",
					"CWMCO0830E: La cr\u00E9ation de profil s'est termin\u00E9e avec le code retour INSTCONFPARTIALSUCCESS ou INSTCONFFAILED." },
			{ "ProfileCreator.manage_profiles_success",
					"CWMCO0838I: La cr\u00E9ation ou l'augmentation du profil a abouti." },
			{
			"ProfileCreator.profile_path_already_exists",
			"CWMCO0700E: Le chemin d''acc\u00E8s au profil {0} existe d\u00E9j\u00E0, le profil ne peut donc pas \u00EAtre cr\u00E9\u00E9." },

			// MigrationLogger.java
			{
					"MigrationLogger.error",
					"CWMCO0101I: Le consignateur n''a pas pu initialiser le fichier journal {0} et a re\u00E7u l''exception suivante : {1}." },

			// WBIPreUpgrade.java
			{
					"WBIPreUpgrade.no_source_profile_name_specified",
					"CWMCO0221E: Aucun nom de profil source n'est sp\u00E9cifi\u00E9, le processus de migration ne peut donc pas se poursuivre." },
			{
					"WBIPreUpgrade.invalid_profile_directory",
					"CWMCO0222E: Le r\u00E9pertoire du profil source sp\u00E9cifi\u00E9 n'est pas valide, le processus de migration ne peut donc pas se poursuivre." },
			{ "WBIPreUpgrade.incorrect_usage",
					"CWMCO0805E: Une commande incorrecte a \u00E9t\u00E9 utilis\u00E9e. La commande {0} n''est pas prise en charge." },

			// WBIPostUpgrade.java
			{
					"WBIPostUpgrade.using_default_target_profile",
					"CWMCO0219I: Aucun profil cible n''est sp\u00E9cifi\u00E9, le profil cible par d\u00E9faut {0} sera donc utilis\u00E9." },
			{
					"WBIPostUpgrade.using_default_source_profile",
					"CWMCO0220I: Aucun profil source n''est sp\u00E9cifi\u00E9, le profil source par d\u00E9faut {0} sera utilis\u00E9." },
			{
					"WBIPostUpgrade.no_target_profiles",
					"CWMCO0201E: Il n'existe aucun profil cible." },
			{
					"WBIPostUpgrade.no_target_profile_of_specified_name",
					"CWMCO0205E: Le profil cible {0} n''existe pas. La migration ne peut \u00EAtre poursuivie." },
			{ "WBIPostUpgrade.source_profile_not_found",
					"CWMCO0216E: Le r\u00E9pertoire du profil source {0} n''existe pas. Utilisez le r\u00E9pertoire d''instantan\u00E9 et le nom de profil source corrects." },
			{
					"WBIPostUpgrade.no_default_profile",
					"CWMCO0202E: Un nom de profil n''a pas \u00E9t\u00E9 sp\u00E9cifi\u00E9 et aucun profil par d\u00E9faut n''a \u00E9t\u00E9 d\u00E9tect\u00E9. Aucun registre de profil dans : {0}" },
			{
			"WBIPostUpgrade.credentials_required",
			"CWMCO0802E: Le nom d'utilisateur et le mot de passe de l'administrateur sont obligatoires." },
			{
			"WBIPostUpgrade.error_detecting_security",
			"CWMCO0801E: Une erreur s'est produite lors de la d\u00E9tection des param\u00E8tres de s\u00E9curit\u00E9 de l'installation pr\u00E9c\u00E9dente." },
			{
			"WBIPostUpgrade.cannot_update_retainfile",
			"CWMCO0803E: Le fichier de conservation {0} ne peut pas \u00EAtre mis \u00E0 jour lors du processus de restauration. " },
			{
			"WBIPostUpgrade.cannot_save_retainfile",
			"CWMCO0804E: Le fichier de conservation {0} mis \u00E0 jour ne peut pas \u00EAtre sauvegard\u00E9 lors du processus de restauration." },
			{
			"WBIPostUpgrade.error_getting_profile_directory",
			"CWMCO0817E: Le r\u00E9pertoire de profil du profil indiqu\u00E9 est introuvable." },
			{
					"WBIPostUpgrade.no_profileinfo_was_found",
					"CWMCO0815E: Le fichier {0} est introuvable." },
			{
					"WBIPostUpgrade.includeapps_arg_not_supported",
					"CWMCO0218E: L'argument includeApps n'est pas pris en charge." },
			{
					"WBIPostUpgrade.no_retainfile_found",
					"CWMCO0818E: Le fichier {0} requis est introuvable." },
			{
			"WBIPostUpgrade.unsupported_arg_on_platform",
			"CWMCO0831E: L''argument {0} n''est pas pris en charge sur cette plateforme." },
			{ "WBIPostUpgrade.incorrect_usage",
					"CWMCO0814E: Une commande incorrecte a \u00E9t\u00E9 utilis\u00E9e. La commande {0} n''est pas prise en charge." },
			{
			"WBIPostUpgrade.markerfile.error",
			"CWMCO0870E: Le profil cible n'est pas cr\u00E9\u00E9 \u00E0 l'aide de la commande BPMCreateTargetProfile. N'utilisez pas l'outil de gestion de profils." },
			{
			"WBIPostUpgrade.markerfile.present.error",
			"CWMCO0869E: Le profil est cr\u00E9\u00E9 \u00E0 l'aide de la commande BPMCreateTargetProfile ; utilisez l'outil de gestion de profils." },
			{
					"WBIPostUpgrade.wbicore_properties_not_found",
					"CWMCO0816E: Le fichier {0} est introuvable." },

			// ValidateParams.java
			{ "ValidateParams.param.error",
					"CWMCO0872E: Param\u00E8tre {0} non valide. " },
			{
			"ValidateParams.trace.error",
			"CWMCO0871E: La valeur {0} indiqu\u00E9e pour l''option -trace est non valide. Cette valeur doit \u00EAtre fine|finer|finest|all." },
			{
			"ValidateParams.invalid_param",
			"CWMCO0227E: La syntaxe de l''argument {0} n''est pas valide. Sp\u00E9cifiez un argument valide pour la commande {1}." },
			{
			"ValidateParams.invalid_syntax",
			"CWMCO0225E: La syntaxe des arguments(s) {0} n''est pas valide. Les arguments fournis ne peuvent pas \u00EAtre suivis d''une valeur (argument sans tiret)." },
			{
			"ValidateParams.invalid_syntax_requesttimeout_value",
			"CWMCO0911E: Valeur invalide sp\u00E9cifi\u00E9e pour le param\u00E8tre -requestTimeout {0}. Sp\u00E9cifiez une valeur num\u00E9rique positive sup\u00E9rieure \u00E0 10." },
			{ "ValidateParams.invalid_syntax_no_value",
					"CWMCO0226E: La syntaxe de l''argument {0} n''est pas valide. L''argument doit \u00EAtre suivi d''une valeur valide." },
			{ "ValidateParams.invalid_syntax_javaoption_value",
					"CWMCO0910E: Valeur invalide sp\u00E9cifi\u00E9e pour le param\u00E8tre -javaoption : {0}. Sp\u00E9cifiez une valeur num\u00E9rique positive." },

			{
					"WBIProfileUpgradeTransform.executing_profile_upgrade_for_profile",
					"CWMCO0602I: Le script Business Process Management BPMProfileUpgrade.ant est en train de mettre \u00E0 niveau les applications et la configuration pour le profil {0}." },

			{
			"RALTransform.enabling_service",
			"CWMCO0603I: Activation du service de chargement d'artefacts distants (RALService) sur l'agent de noeud." },
			{
			"RALTransform.added_service",
			"CWMCO0604I: Le service de chargement d'artefacts distants (RALService) a \u00E9t\u00E9 ajout\u00E9 \u00E0 l'agent de noeud." },

			{
			"MigrateConfigElements.unexpected_error_loading_xmi",
			"CWMCO0601E: Une erreur impr\u00E9vue s''est produite lors de la tentative de chargement du fichier XMI (XML Metadata Interchange) {0}." },

			// Utilities.java
			{
					"Utilities.manual_file_copy_required",
					"CWMCO0800W: Le fichier {0} doit \u00EAtre manuellement copi\u00E9 dans le r\u00E9pertoire cible {1}. " },

			// FileUtilities.java
			{
			"FileUtilities.unable_to_serialize_file",
			"CWMCO0811E: Impossible de s\u00E9rialiser le fichier {0}." },
			{ "FileUtilities.unable_to_restore_file",
					"CWMCO0812E: Impossible de restaurer le fichier {0}." },
			{
			"FileUtilities.unable_to_copy_file",
			"CWMCO0813E: Impossible d''ouvrir le fichier de destination {0} pour effectuer une copie." },

			// PrereqChecker.java
			{
			"PrereqChecker.WAS_version_not_supported",
			"CWMCO0506E: La migration s''est arr\u00EAt\u00E9e. La version de l''installation WebSphere Application Server Network Deployment en cours n''est pas prise en charge pour cette migration. La version install\u00E9e est {0}." },
			{
			"PrereqChecker.WBI_version_not_supported",
			"CWMCO0507E: La migration s''est arr\u00EAt\u00E9e. La version de l''installation WebSphere Process Server en cours n''est pas prise en charge pour cette migration. La version install\u00E9e est {0}." },
			{
			"PrereqChecker.node_names_must_match",
			"CWMCO0505E: Les noms de noeud {0} et {1} ne correspondent pas." },
			{
			"PrereqChecker.cell_names_must_match",
			"CWMCO0503E: Les noms de cellule {0} et {1} ne correspondent pas." },
			{
			"PrereqChecker.could_not_find_profile",
			"CWMCO0501E: Les informations relatives au registre du profil pour le profil {0} dans le r\u00E9pertoire {1} sont introuvables." },
			{
			"PrereqChecker.profile_types_must_match",
			"CWMCO0502E: Les types de profil {0} et {1} ne correspondent pas." },
			{
			"PrereqChecker.profile_names_must_match",
			"CWMCO0508E: Les noms de profil {0} et {1} ne correspondent pas. " },
			{
					"PrereqChecker.upgrade_scenario_not_supported",
					"CWMCO0504E: Ce sc\u00E9nario de mise \u00E0 jour n''est pas pris en charge. Les niveaux d''augmentation de profil doivent correspondre. Le profil source et cible ne correspondait pas au regard du niveau d''augmentation {0}." },

			{
			"profileCreator.invalidSourceProfile",
			"CWMCO0837E: La cr\u00E9ation de profil \u00E0 l'aide de l'outil de ligne de commande de migration n'est pas prise en charge pour les types de profil source WebSphere Enterprise Service Bus de la version 6.0.2.x. Utilisez l'outil de gestion de profils pour cr\u00E9er le profil cible." },
			{
					"traceFile.ignored",
					"CWMCO0819I: Le param\u00E8tre -traceFile avec la valeur {0} n''est pas pris en charge lors de la migration \u00E0 partir de WebSphere Process Server 6.1. Le fichier de trace sera {1}." },

			{ "failed.invoking.wsant",
					"CWMCO0821E: Un incident s'est produit lors de l'appel d'une commande ws_ant." },
			
			/*Usage for WBIPreUpgrade*/
			{"usage.pre.line1","CWMCO0001I: La commande WBIPreUpgrade accepte les param\u00E8tres suivants :"},
			{"usage.pre.line2","<r\u00E9pertoire de cr\u00E9ation de la sauvegarde>"},
			{"usage.pre.line3","<r\u00E9pertoire d'installation de la version pr\u00E9c\u00E9dente>"},
			{"usage.pre.line4","[-profileName < nom du profil source >]"},
			{"usage.pre.line5","<r\u00E9pertoire d'installation du profil source>"},
			{"usage.pre.line6","<chemin qualifi\u00E9 complet vers le profil source>"},
			{"usage.pre.line7","[-oldProfile <migration d'un profil sp\u00E9cifique d'une version pr\u00E9c\u00E9dente>]"},
						
			/*Usage for WBIPostUpgrade*/
			{"usage.post.line1","CWMCO0002I: La commande WBIPostUpgrade accepte les param\u00E8tres suivants : "},
			{"usage.post.line2","<r\u00E9pertoire dans lequel la sauvegarde a \u00E9t\u00E9 cr\u00E9\u00E9e>"},
			{"usage.post.line3","[-oldProfile < nom du profil source >]"},
			{"usage.post.line4","[-profileName < nom du profil cible >]"},			
			{"usage.post.line5","[-replacePorts < true | false >]"},
			{"usage.post.line6","[-portBlock < bloc de d\u00E9but du port >]"},
			{"usage.post.line7","[-scriptCompatibility < true | false >]"},
			{"usage.post.line8","[-appInstallDirectory < r\u00E9pertoires d'installation de l'application >]"},
			{"usage.post.line9","[-keepDmgrEnabled < true | false >]"},
			{"usage.post.line10","[-keepAppDirectory < true | false >]"},
			{"usage.post.line11","<r\u00E9pertoire dans lequel la sauvegarde du profil a \u00E9t\u00E9 cr\u00E9\u00E9e>"},
			{"usage.post.line12","[-createTargetProfile]"},
			
			/*Usage for incorrect usage*/
			{"upgrade.incorrect_usage", "CWMCO0203E: L'utilitaire de migration a \u00E9t\u00E9 appel\u00E9 avec des arguments qui ne sont pas valides. Consultez les arguments valides ci-dessous." },
			
			/*Usage for create*/
			{"usage.create.line1", "CWMCO0009I: Syntaxe BPMCreateTargetProfile [options] r\u00E9pertoire_instantan\u00E9 nom_profil_source"},
			{"usage.create.line2", "Options possibles :"},
			{"usage.create.line3", "-targetProfileName <nom du profil cible>"},
			{"usage.create.line4", "-targetProfileDirectory <r\u00E9pertoire du profil cible>"},
			{"usage.create.line5", "[-remoteMigration < true | false > [-hostName <nom h\u00F4te cible uniquement avec migration distante>]]"},
			{"usage.create.line6", "-help"},
			{"usage.header1", "En cas de migration de la version 6.0.2.x vers la version 6.2 :                           "},
			{"usage.header2", "En cas de migration de la version 6.0.2 ou 6.1.x ou 6.2.x vers la version 7.0 :"},
			{"usage.header3", "En cas de migration du profil i5/OS :"},
			
			{"usage.line2", "[-username < ID utilisateur >]"},
			{"usage.line3", "[-password < mot de passe >]"},
			{"usage.line4", "[-traceString <sp\u00E9cification de trace> [-traceFile <nom de fichier>]]"},
			{"usage.line5", "[-traceString <sp\u00E9cification de trace> ]"},
			
			/*Usage for migratecluster*/
			{"usage.migrate.cluster.line1", "CWMCO0010I: Syntaxe BPMMigrateCluster [options] r\u00E9pertoire_instantan\u00E9_gestionnaire_d\u00E9ploiement nom_cluster nom_profil_gestionnaire_d\u00E9ploiement_cible"},
			{"usage.migrate.cluster.line2", "Options possibles :"},
			{"usage.migrate.cluster.line3", "-trace <fine|finer|finest|all> "},
			{"usage.migrate.cluster.line4", "-help"},
			
			/*Usage for Snapshot*/
			{"usage.snapshot.line1","CWMCO0007I: Syntaxe BPMSnapshotSourceProfile [options] racine_install_source nom_profil_source r\u00E9pertoire_instantan\u00E9"},
			{"usage.snapshot.line2","o\u00F9 les options possibles sont les suivantes : "},
			{"usage.snapshot.line3","-remoteMigration <true|false> "},
			{"usage.snapshot.line4","-trace <fine|finer|finest|all> "},
			{"usage.snapshot.line5","-traceFile <nom du fichier de trace>"},
            {"usage.snapshot.line6","-help"},

			/*Usage for Migrate*/
			{"usage.migrate.line1","CWMCO0008I: Syntaxe BPMMigrateProfile [options] r\u00E9pertoire_instantan\u00E9 nom_profil_source"},
			{"usage.migrate.line2","Options possibles :"},
			{"usage.migrate.line3","-username < nom d'utilisateur du profil source >"},
			{"usage.migrate.line4","-password < mot de passe du profil source >"},
			{"usage.migrate.line5","-targetProfileName <nom du profil cible>"},
			{"usage.migrate.line6","-javaoption <taille de la pile java, valeur obligatoirement num\u00E9rique>"},
			{"usage.migrate.line7","-requestTimeout <valeur de d\u00E9lai SOAP> (uniquement pour le profil f\u00E9d\u00E9r\u00E9)"},
			{"usage.migrate.line8","-basePort <num\u00E9ro de port de d\u00E9but> (uniquement pour les profils autonomes)"},
			{"usage.migrate.line9","-replacePorts < true | false > (uniquement pour les profils autonomes)"},
			{"usage.migrate.line10","-scriptCompatibility < true | false >"},
			{"usage.migrate.line11","-keepSourceDMgrEnabled < true | false >"},
			{"usage.migrate.line12","-keepAppDirectory < true | false > "},
            {"usage.migrate.line13","-appInstallDirectory < emplacement d'installation des applications >"},
			{"usage.migrate.line14","-trace <fine|finer|finest|all> "},
			{"usage.migrate.line15","-traceFile <nom du fichier de trace>"},
			{"usage.migrate.line16","-help"},
			
			/*Usage for upgrade database instance data and data extension*/
			{"usage.upgrade.database.data.line1", "CWMCO0012I: Syntaxe BPMUpgradeDatabaseInstanceData [options] nom_base_donn\u00E9es.nom_sch\u00E9ma r\u00E9pertoire_instantan\u00E9. Si nom_sch\u00E9ma est absent, utilisez simplement nom_base_donn\u00E9es."},
			{"usage.upgrade.database.data.line2", "Options possibles :"},
			{"usage.upgrade.database.data.line3", "-username <nom d'utilisateur de la base de donn\u00E9es>"},
			{"usage.upgrade.database.data.line4", "-password <mot de passe de la base de donn\u00E9es>"},
			{"usage.upgrade.database.data.line5", "-serverName <nom du serveur, uniquement pour une configuration de serveur ou autonome>"},
			{"usage.upgrade.database.data.line6", "-clusterName <nom du cluster, uniquement pour une configuration de cluster>"},
			{"usage.upgrade.database.data.line7", "-force < true | false > true uniquement si d'autres instances de BPMUpgradeDatabaseInstanceData sont en cours d'ex\u00E9cution"},
			{"usage.upgrade.database.data.line8", "-slice <nombre compris entre 10 et 50000> La valeur par d\u00E9faut est 50. D\u00E9finit le nombre d'enregistrements trait\u00E9s dans un lot."},
			{"usage.upgrade.database.data.line9", "-skipTablespaceMigration < true | false> utilis\u00E9 uniquement pour DB2. La valeur est true si l'espace de table ne doit pas \u00EAtre migr\u00E9."},
			{"usage.upgrade.database.data.line10", "-dbDesign emplacement du fichier de conception de base de donn\u00E9es. "},
			{"usage.upgrade.database.data.line11", "-help"},
			{"usage.upgrade.database.data.line12", "REMARQUE : La commande ne doit \u00EAtre ex\u00E9cut\u00E9e que sur le serveur ou l'un des membres du cluster o\u00F9 la base de donn\u00E9es est configur\u00E9e pour les composants BPM. Cette commande ne peut pas \u00EAtre ex\u00E9cut\u00E9e sur un profil de gestionnaire de d\u00E9ploiement."},
			
			/*Usage for generating sql scripts for up-level database schemas*/
			{"usage.upgrade.database.line1", "CWMCO0011I: Syntaxe BPMGenerateUpgradeSchemaScripts [options] nom_basededonn\u00E9es.nom_sch\u00E9ma r\u00E9pertoire_instantan\u00E9 OU BPMGenerateUpgradeSchemaScripts [options] -upgrade <version source> <nom profil>. "},
			{"usage.upgrade.database.line2", "Les options possibles sont les suivantes :"},
			{"usage.upgrade.database.line3", "-help"},
			{"usage.upgrade.database.line4", "REMARQUE : consultez le fichier <r\u00E9pertoire_instantan\u00E9s>/DatabaseInfo.txt pour savoir quels sch\u00E9mas et bases de donn\u00E9es ont \u00E9t\u00E9 reconnus dans votre environnement."},
			{"usage.upgrade.database.line5", "Cette commande doit \u00EAtre ex\u00E9cut\u00E9e au moins une fois pour chaque entr\u00E9e pr\u00E9sente dans ce fichier, pour g\u00E9n\u00E9rer des scripts sql pour tous les composants de base de donn\u00E9es identifi\u00E9s dans votre environnement."},
			{"usage.upgrade.database.line6", "Remarque : si la commande est ex\u00E9cut\u00E9e avec l'option -upgrade, elle g\u00E9n\u00E8re des scripts pour tous les composants de la base de donn\u00E9es trouv\u00E9s  dans le profil sp\u00E9cifi\u00E9. "},
			{"usage.upgrade.database.line7", "La version source est sp\u00E9cifi\u00E9e par un num\u00E9ro \u00E0 4 chiffres d\u00E9limit\u00E9 par des points \".\". Par exemple, 6.2.0.1."},
			           
			{"migratenode.error", "CWMCO0826E: La commande BPMMigrateProfile s'est termin\u00E9e avec une ou plusieurs erreurs."},
			{"migratenode.success", "CWMCO0822I: La commande BPMMigrateProfile s'est termin\u00E9e avec succ\u00E8s."},
			{"migratenode.warning", "CWMCO0824W: La commande BPMMigrateProfile s'est termin\u00E9e avec un ou plusieurs avertissements."},
			{"migratenode.referdocs", "CWMCO0850I: Vous trouverez des t\u00E2ches de migration suppl\u00E9mentaires dans la documentation relative \u00E0 la migration sp\u00E9cifique de votre configuration, telle que la mise \u00E0 niveau des sch\u00E9ma de base de donn\u00E9es et/ou l'ex\u00E9cution de la commande BPMMigrateCluster pour les clusters."},
			{"preupgrade.success", "CWMCO0841I: La commande WBIPreUpgrade s'est termin\u00E9e avec succ\u00E8s."},
			{"preupgrade.error", "CWMCO0845E: La commande WBIPreUpgrade s'est termin\u00E9e avec une ou plusieurs erreurs."},
			{"preupgrade.warning", "CWMCO0843W: La commande WBIPreUpgrade s'est termin\u00E9e avec un ou plusieurs avertissements."},
			{"manageconfig.error", "CWMCO0846E: Erreur lors de la cr\u00E9ation de la configuration de l''\u00E9tat de la migration. Raison {0}."},
			{"manageconfig.incomplete.error", "CWMCO0848E: Impossible d'enregistrer la configuration de la migration avec des valeurs NULL pour le r\u00E9pertoire d'installation source, le nom de profil source et le r\u00E9pertoire d'instantan\u00E9."},
			{"manageconfig.incomplete.cluster.error", "CWMCO0849E: Impossible d'enregistrer la configuration de la migration avec des valeurs NULL pour le nom du cluster, le nom du profil du gestionnaire de d\u00E9ploiement et le r\u00E9pertoire d'instantan\u00E9."},
			{"manageconfig.invalid.error", "CWMCO0847E: Format de donn\u00E9es non valide pour l''enregistrement d''\u00E9tat de la migration. Les donn\u00E9es sont {0}."},
			{"manageconfig.store.error", "CWMCO0851E: Impossible de mettre \u00E0 jour la configuration de la migration dans le magasin de fichiers. Raison {0}."},
			{"manageconfig.incomplete.retrieve.error", "CWMCO0852E: Impossible d'extraire la configuration de migration avec des valeurs NULL pour le r\u00E9pertoire d'installation source, le nom du profil source et le r\u00E9pertoire d'instantan\u00E9."},
			{"manageconfig.incomplete.retrieve.cluster.error", "CWMCO0853E: Impossible d'extraire la configuration de migration avec des valeurs NULL pour le nom de  cluster, le nom de profil du gestionnaire de d\u00E9ploiement et le r\u00E9pertoire d'instantan\u00E9."},
			{"manageconfig.property.error", "CWMCO0868E: Impossible de trouver la propri\u00E9t\u00E9 {0}."},
			{"manageconfig.property1.error", "CWMCO0873E: Param\u00E8tres non valides transmis pour BPMMigrationStatus."},
			{"manageconfig.property2.error", "La syntaxe de la commande BPMMigrateStatus est la suivante :"},
			{"manageconfig.property3.error", "BPMMigrationStatus [options]"},
			{"manageconfig.property4.error", "options possibles :"},
			{"manageconfig.property5.error", "-help"},
			{"manageconfig.property6.error", "-cleanup"},			
			{"postupgrade.error", "CWMCO0844E: La commande WBIPostUpgrade s'est termin\u00E9e avec une ou plusieurs erreurs."},
			{"postupgrade.success", "CWMCO0840I: La commande WBIPostUpgrade s'est termin\u00E9e avec succ\u00E8s."},
			{"postupgrade.warning", "CWMCO0842W: La commande WBIPostUpgrade s'est termin\u00E9e avec un ou plusieurs avertissements."},
			{"snapshotnode.error", "CWMCO0827E: La commande BPMSnapshotSourceProfile s'est termin\u00E9e avec une ou plusieurs erreurs."},
			{"snapshotnode.success", "CWMCO0823I: La commande BPMSnapshotSourceProfile s'est termin\u00E9e avec succ\u00E8s."},
			{"snapshotnode.success.config", "CWMCO0881I: Tous les fichiers de configuration ont \u00E9t\u00E9 copi\u00E9s dans le r\u00E9pertoire des instantan\u00E9s."},
			{"snapshotnode.warning", "CWMCO0825W: La commande BPMSnapshotSourceProfile s'est termin\u00E9e avec un ou plusieurs avertissements."},
			{"snapshotnode.invalid.database", "CWMCO0909E: Type de base de donn\u00E9es {0} non pris en charge pour le composant {1}. Ce type de base de donn\u00E9es n''est plus pris en charge. "},
			{"snapshotnode.invalid_source_install", "CWMCO0878E: Le r\u00E9pertoire d'installation source n'existe pas ; la migration ne peut donc pas se poursuivre."},
			{"node.wasnot.found", "CWMCO0828E: Impossible de d\u00E9terminer le nom de noeud."},
			{"failed.invoking.startserver", "CWMCO0887E: Un incident s'est produit lors de l'appel de la commande startServer."},
			{"failed.invoking.stopserver", "CWMCO0885E: Un incident s'est produit lors de l'appel de la commande stopServer."},

			/*upgradeschema.java*/
			{"upgradeschema.scripts.folder.invalid", "CWMCO0894E: Le dossier {0} des scripts SQL en entr\u00E9e n''existe pas."},
			{"upgradeschema.no.name", "CWMCO0893E: Le nom de composant ne peut pas \u00EAtre null. Le composant fourni par l'extension est null."},

			/*upgradedata.java*/
			{"upgradedata.failed", "CWMCO0890E: La commande BPMUpgradeDatabaseInstanceData a \u00E9chou\u00E9. Pour plus d'informations, v\u00E9rifiez le journal."},
			{"upgradedata.no.hostport", "CWMCO0892E: La commande BPMUpgradeDatabaseInstanceData ne trouve pas le nom d''h\u00F4te et le num\u00E9ro de port de la configuration {0}."},
			{"upgradedata.invalid.profile", "CWMCO0888E: La commande ne peut pas \u00EAtre ex\u00E9cut\u00E9e sur le profil de gestionnaire de d\u00E9ploiement {0}. Ex\u00E9cutez-la sur l''un des membres du cluster."},
			{"upgradedata.no.component", "CWMCO0889E: Impossible de trouver une configuration de composant pour la base de donn\u00E9es {0}. V\u00E9rifiez le nom de la base de donn\u00E9es dans le fichier <r\u00E9pertoire_instantan\u00E9s>/DatabaseInfo.txt."},
			{"upgradedata.success", "CWMCO0883I: La commande BPMUpgradeDatabaseInstanceData s'est termin\u00E9e avec succ\u00E8s."},
			{"upgradedata.missing.param", "CWMCO0891E:  Param\u00E8tre manquant pour la commande. Sp\u00E9cifiez un nom de serveur ou un nom de cluster."},

			{"invoking.enablejvm", "CWMCO0835I: La commande enablejvm est appel\u00E9e \u00E0 l''aide de la commande {0}."},
			{"create.incorrect_usage", "CWMCO0207E: L'utilitaire de migration a \u00E9t\u00E9 appel\u00E9 avec des arguments qui ne sont pas valides. Consultez les arguments valides ci-dessous."},
			{"cannot_find_file", "CWMCO0808E: Le fichier {0} est introuvable."},
			{"upgrade.database.invalid.version", "CWMCO0920E: La version sp\u00E9cifi\u00E9e pour BPMGenerateUpgradeSchemaScripts est non valide. La version doit \u00EAtre un num\u00E9ro \u00E0 quatre chiffres d\u00E9limit\u00E9e par des points '.' correspondant \u00E0 la valeur de la version du produit avant la mise \u00E0 jour."},
			{"invoking.wsant", "CWMCO0820I: La commande ws_ant est appel\u00E9e avec la commande {0}."},
			{"invoking.startserver", "CWMCO0886I: La commande startServer est appel\u00E9e avec le nom de serveur {0}."},
			{"invoking.stopserver", "CWMCO0884I: La commande stopServer est appel\u00E9e avec le nom de serveur {0}."},

			/*BPMMigrateCluster.java*/
			{"migratecluster.success", "CWMCO0882I: La commande BPMMigrateCluster s'est termin\u00E9e avec succ\u00E8s."},
			{"BPMMigrateCluster.invalid_backup_dir", "CWMCO0879E: Le r\u00E9pertoire d''instantan\u00E9 de migration {0} n''est pas valide. Il doit s''agir du m\u00EAme r\u00E9pertoire que celui fourni dans la commande BPMSnapshotSourceProfile pour le gestionnaire de d\u00E9ploiement."},
			{"BPMMigrateCluster.failed", "CWMCO0880E: La commande BPMMigrateCluster a \u00E9chou\u00E9. Pour plus de d\u00E9tails, v\u00E9rifiez le fichier journal {0} sous le r\u00E9pertoire {1}/logs."},
	
			{"detectcluster.failed", "CWMCO0908E: Le cluster {0} n''a pas \u00E9t\u00E9 migr\u00E9 vers une version compatible avec le noeud {1}. Ex\u00E9cutez la commande BPMMigrateCluster sur le profil du gestionnaire de d\u00E9ploiement pour migrer le cluster. "},
			{"detectcluster.success", "CWMCO0907I: Le cluster {0} est ex\u00E9cut\u00E9 \u00E0 la version actuelle, compatible avec le noeud {1}. "},

			{"generateschema.failed.error", "CWMCO0918E: La commande BPMGenerateUpgradeSchemaScripts a \u00E9chou\u00E9. Pour plus de d\u00E9tails, v\u00E9rifiez le fichier journal  sous le r\u00E9pertoire snapshot_directory/logs."},
			{"generateschema.success", "CWMCO0919I: La commande BPMGenerateUpgradeSchemaScripts a abouti."},
			{"generatescripts.found.component", "CWMCO0896I: Composant {0} configur\u00E9 pour la base de donn\u00E9es {1} d\u00E9tect\u00E9. "},
			{"generatescripts.skip", "CWMCO0901I: La g\u00E9n\u00E9ration des scripts du composant {0} est ignor\u00E9e"},
			{"generatescripts.generate", "CWMCO0902I: G\u00E9n\u00E9ration des scripts du composant {0}"},
			{"generatescripts.no.component", "CWMCO0895E: Impossible de trouver une configuration de composant pour la base de donn\u00E9es {0}. V\u00E9rifiez le nom de la base de donn\u00E9es dans le fichier <r\u00E9pertoire_instantan\u00E9s>/DatabaseInfo.txt."},
			{"generatescripts.no.upgrade", "CWMCO0906I: Aucun script de mise \u00E0 niveau n''est requis pour la base de donn\u00E9es {0}."},
			{"generatescripts.invalid.dir", "CWMCO0905E: R\u00E9pertoire {0} introuvable pour les scripts SQL."},
			{"generatescripts.problems", "CWMCO0903I: Incidents potentiels d\u00E9tect\u00E9s dans les scripts. Il s'agit des incidents suivants :"},
			{"generatescripts.scripts.success", "CWMCO0904I: Les scripts ont \u00E9t\u00E9 g\u00E9n\u00E9r\u00E9s dans le r\u00E9pertoire {0}."},
			{"generatescripts.prompt.scripts", "CWMCO0897I: Voulez-vous g\u00E9n\u00E9rer des scripts ? O/N "},
			{"generatescripts.prompt.scripts.answer.yes", "O"},
			{"generatescripts.prompt.scripts.answer.no", "N"},
			{"generatescripts.prompt.optional", "CWMCO0899I: Voulez-vous sp\u00E9cifier une valeur pour {0} ? O/N"},
			{"generatescripts.value", "CWMCO0900I: Entrez la valeur de {0}."},
			{"generatescripts.db2.platform", "CWMCO0898I: Sp\u00E9cifiez la plateforme de la base de donn\u00E9es DB2. S'agit-il de zOS ? O/N"},
		
			{"BPMProfileCreator.invalid_backup_dir", "CWMCO0836E: Le r\u00E9pertoire d''instantan\u00E9 de migration {0} n''est pas valide. Il doit s''agir du m\u00EAme r\u00E9pertoire que celui fourni dans la commande BPMSnapshotSourceProfile."},
			{"migratenode.was.migration.error", "CWMCO0915E: Echec de l'ex\u00E9cution de BPMMigrateProfile. La migration du serveur d'applications Websphere de base a \u00E9chou\u00E9. Supprimez le profil migr\u00E9 et effectuez de nouveau les \u00E9tapes de migration BPMCreateTargetProfile et  BPMMigrateProfile."},
			{"migratenode.was.failed.error", "CWMCO0913E: La commande BPMMigrateProfile a \u00E9chou\u00E9 lors de la migration de l'application. V\u00E9rifiez les informations d'erreur dans les fichiers journaux. Supprimez le profil migr\u00E9 et effectuez de nouveau les \u00E9tapes de migration BPMCreateTargetProfile et  BPMMigrateProfile."},
			{"migratenode.app.started", "CWMCO0916I: La migration des applications a d\u00E9marr\u00E9."},
			{"migratenode.app.success", "CWMCO0917I: La migration des applications a abouti."},
			{"migratenode.java.option.error", "CWMCO0914E: Valeur invalide sp\u00E9cifi\u00E9e pour le param\u00E8tre -javaoption : {0}. La valeur doit \u00EAtre sup\u00E9rieure \u00E0 256."},
			{"migratenode.invalid_option_dmgr.error", "CWMCO0876E: L'option -keepSourceDMgrEnabled est applicable uniquement pour un profil de gestionnaire de d\u00E9ploiement.  "},
			{"migratenode.invalid_option_federated.error", "CWMCO0912E: Le param\u00E8tre -requestTimeout ne peut \u00EAtre utilis\u00E9 que pour un profil de type f\u00E9d\u00E9r\u00E9. "},
			{"migratenode.invalid_option_standalone.error", "CWMCO0877E: Les options -basePort et -replacePorts ne sont valides que pour les profils autonomes."},
			{"migratenode.profileupgrade.error", "CWMCO0874E: La commande BPMMigrateProfile a partiellement abouti. Consultez les fichiers journaux  BPMMigrateProfile et BPMProfileUpgrade du profil respectif pour plus de d\u00E9tails sur les erreurs."},
			{"migratenode.validatescript.error", "CWMCO0875E: La commande BPMMigrateProfile n'a pas r\u00E9ussi \u00E0 valider le fichier de configuration de d\u00E9ploiement. Consultez les fichiers journaux  BPMMigrateProfile du profil respectif pour plus de d\u00E9tails sur les erreurs."},
			
	};
}
