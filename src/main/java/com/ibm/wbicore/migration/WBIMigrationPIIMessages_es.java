/*
 * Supplies the Spanish text for the migration tools' messages, each stored under a string key.
 * These include command usage lines, interactive prompts, and progress, warning and error reports.
 * The class is a ListResourceBundle, so its only job is to hand its key/value table to the
 * ResourceBundle machinery through getContents. Lookup, caching and locale fallback are all done
 * by the library. Texts containing {0} or {1} expect arguments to be filled in after lookup; this
 * class returns them unformatted. The only state is the one static table, built once when the
 * class is initialized.
 */
package com.ibm.wbicore.migration;

import java.util.ListResourceBundle;

/**
 * The _es suffix is what ResourceBundle.getBundle matches when it searches for a Spanish bundle
 * with the base name WBIMigrationPIIMessages in this package. Renaming the class or moving its
 * package would stop it being found for that locale. A key missing from this table is looked up
 * through the parent bundles that getBundle links in, rather than failing at this level.
 */
public class WBIMigrationPIIMessages_es extends ListResourceBundle {

    /**
     * ListResourceBundle calls this when it builds its lookup map. It reads every pair on first
     * use and keeps the map afterwards, so the table is not re-read on each getString. Each inner
     * array must be a pair of a String key and a non-null value; a null key or value makes that
     * first load throw a NullPointerException. Because the pairs go into a map, their order in the
     * array has no effect on lookup. If a key appeared twice, the later pair would replace the
     * earlier one.
     */
    public Object[][] getContents() {
        // Returns the static array itself, not a fresh copy, so the same table serves every call
        // and every instance of this bundle.
        return resources;
    }

    private static final Object[][] resources = {
            {
                    "ValidateParams.invalid_param",
                    "CWMCO0227E: La sintaxis para el argumento {0} no es v\u00e1lida. Especifique un argumento v\u00e1lido para el mandato {1}." },
            {
                    "ValidateParams.invalid_syntax",
                    "CWMCO0225E: La sintaxis para los argumentos {0} no es v\u00e1lida. Los argumentos dados no pueden ser seguidos por un valor (argumento no dash)." },
            {
                    "ValidateParams.invalid_syntax_no_value",
                    "CWMCO0226E: La sintaxis para el argumento {0} no es v\u00e1lida. Un valor v\u00e1lido debe seguir el argumento." },
            {
                    "ValidateParams.invalid_syntax_javaoption_value",
                    "CWMCO0910E: El valor especificado para el par\u00e1metro -javaoption {0} no es v\u00e1lido. Especifique un valor num\u00e9rico positivo." },
            {
                    "ValidateParams.invalid_syntax_requesttimeout_value",
                    "CWMCO0911E: El valor especificado para el par\u00e1metro -requestTimeout {0} no es v\u00e1lido. Especifique un valor num\u00e9rico positivo mayor que 10." },
            {
                    "PrereqChecker.profile_types_must_match",
                    "CWMCO0502E: Los tipos de perfil {0} y {1} no coinciden." },
            {
                    "PrereqChecker.could_not_find_profile",
                    "CWMCO0501E: No se puede encontrar la informaci\u00f3n del registro del perfil {0} en el directorio {1}." },
            {
                    "PrereqChecker.cell_names_must_match",
                    "CWMCO0503E: Los nombres de c\u00e9lula {0} y {1} no coinciden." },
            {
                    "PrereqChecker.upgrade_scenario_not_supported",
                    "CWMCO0504E: Este escenario de actualizaci\u00f3n no est\u00e1 soportado. Los niveles de aumento de perfil deben coincidir. El perfil de origen y de destino no coincid\u00edan en relaci\u00f3n con el nivel de aumento {0}." },
            {
                    "PrereqChecker.node_names_must_match",
                    "CWMCO0505E: Los nombres de nodo {0} y {1} no coinciden." },
            {
                    "PrereqChecker.WAS_version_not_supported",
                    "CWMCO0506E: Se ha detenido la migraci\u00f3n. La versi\u00f3n de la instalaci\u00f3n de WebSphere Application Server Network Deployment actual no est\u00e1 soportada para esta migraci\u00f3n. La versi\u00f3n instalada es {0}." },
            {
                    "PrereqChecker.WBI_version_not_supported",
                    "CWMCO0507E: Se ha detenido la migraci\u00f3n. La versi\u00f3n de la instalaci\u00f3n de WebSphere Process Server actual no est\u00e1 soportada para esta migraci\u00f3n. La versi\u00f3n instalada es {0}." },
            {
                    "PrereqChecker.profile_names_must_match",
                    "CWMCO0508E: Los nombres de perfil {0} y {1} no coinciden. " },
            {
                    "WASMigrationModificationManager.application_to_be_upgraded",
                    "CWMCO0402I: La aplicaci\u00f3n de Business Process Management {0} se actualizar\u00e1 durante la migraci\u00f3n." },
            {
                    "WBIPostUpgrade.error_detecting_security",
                    "CWMCO0801E: Se ha producido un error al detectar los valores de seguridad de la instalaci\u00f3n anterior." },
            {
                    "WBIPostUpgrade.credentials_required",
                    "CWMCO0802E: Se necesitan un nombre de usuario y una contrase\u00f1a de administrador." },
            {
                    "WBIPostUpgrade.cannot_update_retainfile",
                    "CWMCO0803E: El archivo de retenci\u00f3n {0} no puede actualizarse durante el proceso de restauraci\u00f3n. " },
            {
                    "WBIPostUpgrade.cannot_save_retainfile",
                    "CWMCO0804E: El archivo de retenci\u00f3n {0} actualizado no puede guardarse durante el proceso de restauraci\u00f3n." },
            {
                    "WBIPostUpgrade.incorrect_usage",
                    "CWMCO0814E: Se ha utilizado un mandato incorrecto. El mandato {0} no est\u00e1 soportado." },
            {
                    "WBIPostUpgrade.no_profileinfo_was_found",
                    "CWMCO0815E: No se ha encontrado el archivo {0}." },
            {
                    "WBIPostUpgrade.no_retainfile_found",
                    "CWMCO0818E: No se ha encontrado el archivo necesario {0}." },
            {
                    "WBIPostUpgrade.error_getting_profile_directory",
                    "CWMCO0817E: No se ha encontrado el directorio de perfil para el perfil especificado." },
            {
                    "WBIPostUpgrade.includeapps_arg_not_supported",
                    "CWMCO0218E: El argumento includeApps no est\u00e1 soportado." },
            {
                    "WBIPostUpgrade.no_target_profile_of_specified_name",
                    "CWMCO0205E: El perfil de destino {0} no existe. La migraci\u00f3n no puede continuar." },
            {
                    "WBIPostUpgrade.no_target_profiles",
                    "CWMCO0201E: No existe ning\u00fan perfil del usuario." },
            {
                    "WBIPostUpgrade.source_profile_not_found",
                    "CWMCO0216E: El directorio del perfil de origen {0} no existe. Utilice el directorio de instant\u00e1neas correcto y el nombre de perfil de origen." },
            {
                    "WBIPostUpgrade.unsupported_arg_on_platform",
                    "CWMCO0831E: En esta plataforma no se da soporte al argumento {0}." },
            {
                    "WBIPostUpgrade.wbicore_properties_not_found",
                    "CWMCO0816E: No se ha encontrado el archivo {0}." },
            {
                    "WBIPreUpgrade.no_source_profile_name_specified",
                    "CWMCO0221E: No se ha especificado un nombre de perfil de origen, por lo que la migraci\u00f3n no puede continuar." },
            {
                    "WBIPreUpgrade.invalid_profile_directory",
                    "CWMCO0222E: El directorio de perfil de origen que se ha especificado no es v\u00e1lido, por lo que la migraci\u00f3n no puede continuar." },
            {
                    "WBIPreUpgrade.incorrect_usage",
                    "CWMCO0805E: Se ha utilizado un mandato incorrecto. El mandato {0} no est\u00e1 soportado." },
            {
                    "WBIUpgradeBase.unexpected_error",
                    "CWMCO0215E: Se ha producido un error imprevisto durante la migraci\u00f3n. Consulte las anotaciones cronol\u00f3gicas obtener m\u00e1s detalles." },
            {
                    "WBIUpgradeBase.cannot_write_to_temp_prop_file",
                    "CWMCO0810E: No se puede grabar en el archivo de propiedades temporal {0}." },
            {
                    "WBIUpgradeBase.base_migr_error_message_detected",
                    "CWMCO0213E: La parte del proceso de migraci\u00f3n de WebSphere Application Server correspondiente a la migraci\u00f3n de Business Process Management no se ha completado, por lo que el proceso de migraci\u00f3n se ha detenido. Se ha detectado el ID de mensaje MIGR0272E o MIGR0286E." },
            {
                    "WBIUpgradeBase.cannot_determine_WASHOME",
                    "CWMCO0807E: La propiedad de inicio de WebSphere Application Server (inicio de WAS) no puede determinarse a partir del archivo wbiserver.properties." },
            {
                    "WBIUpgradeBase.migration_failed",
                    "CWMCO0217E: El proceso de migraci\u00f3n de Business Process Management ha fallado." },
            {
                    "WBIUpgradeBase.restore_config_error_message_detected",
                    "CWMCO0832E: Se ha producido un error durante la ejecuci\u00f3n de restoreConfig. Se ha detectado el mensaje ADMU5503E." },
            {
                    "WBIUpgradeBase.wsadmin_script_error_message_detected",
                    "CWMCO0829E: Se ha producido un error durante la ejecuci\u00f3n del script. Se ha detectado el mensaje WASX7022E." },
            {
                    "WBIUpgradeBase.could_not_create_backupdir",
                    "CWMCO0214E: El directorio de instant\u00e1neas no se ha podido crear." },
            {
                    "WBIUpgradeBase.unsuccessful_base_migration",
                    "CWMCO0211E: La parte del proceso de migraci\u00f3n de WebSphere Application Server correspondiente a la migraci\u00f3n de Business Process Management no se ha completado, por lo que el proceso de migraci\u00f3n se ha detenido. El error es {0}." },
            {
                    "detectcluster.success",
                    "CWMCO0907I: El cl\u00faster {0} se est\u00e1 ejecutando en la versi\u00f3n actual compatible con el nodo {1}. " },
            {
                    "WBIUpgradeBase.invalid_backup_dir",
                    "CWMCO0204E: El directorio de instant\u00e1neas de migraci\u00f3n {0} no es v\u00e1lido. Debe ser el mismo directorio que se ha proporcionado en el mandato WBIPreUpgrade." },
            {
                    "WBIUpgradeBase.invalid_backup_diri5",
                    "CWMCO0833E: El directorio de instant\u00e1neas de migraci\u00f3n {0} no es v\u00e1lido. En i5/OS, debe especificar el directorio de instant\u00e1neas completo, incluido el perfil que deba migrarse. Por ejemplo: directorio_instant\u00e1neas/profiles/ProcSrv01." },
            { "cannot_find_file",
                    "CWMCO0808E: No se ha encontrado el archivo {0}." },
            {
                    "WBIUpgradeBase.error_saving_commandline_options",
                    "CWMCO0206E: Las opciones de l\u00ednea de mandato no se pueden guardar en un archivo temporal. El error es {0}." },
            { "usage.pre.line2",
                    "<directorio donde crear la copia de seguridad>" },
            { "usage.pre.line3",
                    "<directorio de instalaci\u00f3n del release anterior>" },
            { "usage.pre.line4",
                    "[-profileName < nombre de perfil de origen >]" },
            { "usage.pre.line5",
                    "<directorio de instalaci\u00f3n del perfil de origen>" },
            { "usage.pre.line6",
                    "<v\u00eda de acceso completa del perfil de origen>" },
            { "usage.pre.line7",
                    "[-oldProfile <migrar un perfil espec\u00edfico de un release anterior>]" },
            { "usage.pre.line1",
                    "CWMCO0001I: El mandato WBIPreUpgrade acepta los par\u00e1metros siguientes:" },
            { "usage.header1",
                    "Si se migra de la versi\u00f3n 6.0.2.x a 6.2:                           " },
            { "usage.header2",
                    "Si se migra de la versi\u00f3n 6.0.2 o 6.1.x o 6.2.x a 7.0:" },
            { "usage.header3", "Si se migra el perfil i5/OS:" },
            {
                    "usage.create.line1",
                    "CWMCO0009I: Uso BPMCreateTargetProfile [opciones] directorio_instant\u00e1neas nombre_perfil_origen" },
            { "usage.create.line2", "donde sea posible las opciones incluyen:" },
            {
                    "usage.create.line3",
                    "-targetProfileName <nombre de perfil de destino>" },
            {
                    "usage.create.line4",
                    "-targetProfileDirectory <directorio perfil destino>" },
            {
                    "usage.create.line5",
                    "[-remoteMigration < true | false > [-hostName <nombre de host destino s\u00f3lo con migraci\u00f3n remota>]]" },
            { "usage.create.line6", "-help" },
            {
                    "usage.migrate.line1",
                    "CWMCO0008I: Uso BPMMigrateProfile [opciones] directorio_instant\u00e1neas nombre_perfil_origen" },
            { "usage.migrate.line2", "donde sea posible las opciones incluyen:" },
            { "usage.migrate.line3",
                    "-username < nombre de usuario de perfil de origen >" },
            { "usage.migrate.line4",
                    "-password < contrase\u00f1a de perfil de origen >" },
            {
                    "usage.migrate.line5",
                    "-targetProfileName <nombre de perfil de destino>" },
            {
                    "usage.migrate.line6",
                    "-javaoption <valor del tama\u00f1o de almacenamiento din\u00e1mico de Java, s\u00f3lo puede ser un n\u00famero>" },
            {
                    "usage.migrate.line7",
                    "-requestTimeout <valor de tiempo de espera de SOAP> (S\u00f3lo para perfil federado)" },
            {
                    "usage.migrate.line8",
                    "-basePort <n\u00famero de puerto de inicio> (s\u00f3lo para perfiles aut\u00f3nomos)" },
            {
                    "usage.migrate.line9",
                    "-replacePorts < true | false > (s\u00f3lo para perfiles aut\u00f3nomos)" },
            { "usage.migrate.line10", "-scriptCompatibility < true | false >" },
            { "usage.migrate.line11",
                    "-keepSourceDMgrEnabled < true | false >" },
            { "usage.migrate.line12", "-keepAppDirectory < true | false > " },
            { "usage.migrate.line13",
                    "-appInstallDirectory < ubicaci\u00f3n instalaci\u00f3n aplicaci\u00f3n >" },
            { "usage.migrate.line14", "-trace <fine|finer|finest|all> " },
            { "usage.migrate.line15", "-traceFile <nombre archivo rastreo>" },
            { "usage.migrate.line16", "-help" },
            {
                    "usage.migrate.cluster.line1",
                    "CWMCO0010I: Utilizaci\u00f3n BPMMigrateCluster [opciones] directorio_instant\u00e1neas_gestor_despliegue nombre_cl\u00faster nombre_perfil_gestor_despliegue_destino" },
            {
                    "usage.migrate.cluster.line2",
                    "donde sea posible las opciones incluyen:" },
            { "usage.migrate.cluster.line3", "-trace <fine|finer|finest|all> " },
            { "usage.migrate.cluster.line4", "-help" },
            {
                    "usage.snapshot.line1",
                    "CWMCO0007I: Uso BPMSnapshotSourceProfile [opciones] ra\u00edz_instalaci\u00f3n_origen nombre_perfil_origen directorio_instant\u00e1neas" },
            { "usage.snapshot.line2",
                    "donde sea posible las opciones incluyen: " },
            { "usage.snapshot.line3", "-remoteMigration <true|false> " },
            { "usage.snapshot.line4", "-trace <fine|finer|finest|all> " },
            { "usage.snapshot.line5", "-traceFile <nombre archivo rastreo>" },
            { "usage.snapshot.line6", "-help" },
            {
                    "usage.upgrade.database.line1",
                    "CWMCO0011I: Uso de BPMGenerateUpgradeSchemaScripts [opciones] nombre_basedatos.nombre_esquema directorio_instant\u00e1neas O BPMGenerateUpgradeSchemaScripts [opciones] -upgrade <versi\u00f3n origen> <nombre perfil>. " },
            { "usage.upgrade.database.line2", "Las opciones posibles incluyen:" },
            { "usage.upgrade.database.line3", "-help" },
            {
                    "usage.upgrade.database.line4",
                    "NOTA: revise el archivo <directorio_instant\u00e1neas>/DatabaseInfo.txt para conocer las bases de datos y los esquemas descubiertos en su entorno." },
            {
                    "usage.upgrade.database.line5",
                    "Este mandato se debe ejecutar al menos una vez por entrada presente en este archivo para generar scripts sql para todos los componentes de base de datos identificados en su entorno." },
            {
                    "usage.upgrade.database.line6",
                    "NOTA: Si se est\u00e1 ejecutando el mandato con la opci\u00f3n -upgrade, \u00e9ste genera scripts para todos los componentes de bases de datos encontrados en el perfil especificado. " },
            {
                    "usage.upgrade.database.line7",
                    "La versi\u00f3n de origen se especifica como un n\u00famero de 4 d\u00edgitos delimitado con \".\". Por ej. 6.2.0.1." },
            {
                    "usage.upgrade.database.data.line1",
                    "CWMCO0012I: Utilizaci\u00f3n BPMUpgradeDatabaseInstanceData [opciones] nombre_basedatos.nombre_esquema directorio_instant\u00e1neas. Si nombre_esquema est\u00e1 ausente, utilice s\u00f3lo nombre_basedatos." },
            {
                    "usage.upgrade.database.data.line2",
                    "donde sea posible las opciones incluyen:" },
            { "usage.upgrade.database.data.line3",
                    "-username <nombre usuario base datos>" },
            { "usage.upgrade.database.data.line4",
                    "-password <contrase\u00f1a base datos>" },
            {
                    "usage.upgrade.database.data.line5",
                    "-serverName <nombre del servidor, s\u00f3lo para configuraci\u00f3n aut\u00f3noma o de servidor>" },
            {
                    "usage.upgrade.database.data.line6",
                    "-clusterName <nombre del cl\u00faster, s\u00f3lo para configuraci\u00f3n en cl\u00faster>" },
            {
                    "usage.upgrade.database.data.line7",
                    "-force < true | false > establecer en true s\u00f3lo si hay otras instancias de BPMUpgradeDatabaseInstanceData en ejecuci\u00f3n" },
            {
                    "usage.upgrade.database.data.line8",
                    "-slice <n\u00famero entre 10 y 50000> El valor predeterminado es 50, define el n\u00famero de registros procesados en un lote." },
            {
                    "usage.upgrade.database.data.line9",
                    "-skipTablespaceMigration < true | false> utilizado s\u00f3lo para DB2, establecer en true si el espacio de tabla no debe migrarse." },
            { "usage.upgrade.database.data.line10",
                    "-dbDesign ubicaci\u00f3n del archivo de dise\u00f1o de base de datos. " },
            { "usage.upgrade.database.data.line11", "-help" },
            {
                    "usage.upgrade.database.data.line12",
                    "NOTA: el mandato s\u00f3lo debe ejecutarse en el servidor o en uno de los miembros del cl\u00faster donde est\u00e1 configurada la base de datos para componentes BPM. Este mandato no puede ejecutarse en un perfil de gestor de despliegue." },
            { "usage.line2", "[-username < ID de usuario >]" },
            { "usage.line3", "[-password < contrase\u00f1a >]" },
            { "usage.line4", "[-traceString <espec rastreo> [-traceFile <nombre archivo>]]" },
            { "usage.line5", "[-traceString <espec rastreo> ]" },
            {
                    "usage.post.line1",
                    "CWMCO0002I: El mandato WBIPostUpgrade acepta los par\u00e1metros siguientes: " },
            { "usage.post.line2",
                    "<directorio donde se ha creado la copia de seguridad>" },
            { "usage.post.line3",
                    "[-oldProfile < nombre de perfil de origen >]" },
            { "usage.post.line4",
                    "[-profileName < nombre de perfil de destino >]" },
            { "usage.post.line5", "[-replacePorts < true | false >]" },
            { "usage.post.line6", "[-portBlock < bloque de inicio de puerto >]" },
            { "usage.post.line7", "[-scriptCompatibility < true | false >]" },
            { "usage.post.line8",
                    "[-appInstallDirectory < ubicaci\u00f3n instalaci\u00f3n aplicaci\u00f3n >]" },
            { "usage.post.line9", "[-keepDmgrEnabled < true | false >]" },
            { "usage.post.line10", "[-keepAppDirectory < true | false >]" },
            {
                    "usage.post.line11",
                    "<directorio donde se ha creado el perfil de copia de seguridad>" },
            { "usage.post.line12", "[-createTargetProfile]" },
            {
                    "WBIPostUpgrade.markerfile.present.error",
                    "CWMCO0869E: El perfil se crea utilizando BPMCreateTargetProfile, utilice la herramienta de gesti\u00f3n de perfiles." },
            {
                    "WBIPostUpgrade.markerfile.error",
                    "CWMCO0870E: El perfil de destino no se ha creado utilizando BPMCreateTargetProfile, no utilice la herramienta de gesti\u00f3n de perfiles." },
            {
                    "ValidateParams.trace.error",
                    "CWMCO0871E: El valor {0} de la opci\u00f3n -trace no es v\u00e1lido. El valor puede ser fine|finer|finest|all." },
            {
                    "ValidateParams.param.error",
                    "CWMCO0872E: Se ha especificado un par\u00e1metro no v\u00e1lido {0}. " },
            {
                    "manageconfig.property1.error",
                    "CWMCO0873E: Se han pasado par\u00e1metros no v\u00e1lidos para BPMMigrationStatus." },
            {
                    "manageconfig.property2.error",
                    "El uso del mandato BPMMigrateStatus es:" },
            { "manageconfig.property3.error", "BPMMigrationStatus [opciones]" },
            { "manageconfig.property4.error", "las opciones pueden ser:" },
            { "manageconfig.property5.error", "-help" },
            { "manageconfig.property6.error", "-cleanup" },
            { "manageconfig.property.error",
                    "CWMCO0868E: No se puede encontrar la propiedad {0}." },
            {
                    "migratenode.error",
                    "CWMCO0826E: El mandato BPMMigrateProfile ha finalizado con uno o m\u00e1s errores." },
            {
                    "migratenode.profileupgrade.error",
                    "CWMCO0874E: El mandato BPMMigrateProfile se ha ejecutado de forma parcialmente satisfactoria. Consulte los archivos de registro BPMMigrateProfile y BPMProfileUpgrade del perfil respectivo para obtener informaci\u00f3n sobre los errores." },
            {
                    "migratenode.validatescript.error",
                    "CWMCO0875E: El mandato BPMMigrateProfile ha fallado en la validaci\u00f3n del archivo de configuraci\u00f3n de despliegue. Consulte los archivos de registro BPMMigrateProfile del perfil respectivo para obtener informaci\u00f3n sobre los errores." },
            {
                    "migratenode.invalid_option_dmgr.error",
                    "CWMCO0876E: La opci\u00f3n -keepSourceDMgrEnabled s\u00f3lo es aplicable para el perfil del gestor de despliegue.  " },
            {
                    "migratenode.invalid_option_standalone.error",
                    "CWMCO0877E: Las opciones -basePort y -replacePorts son v\u00e1lidas s\u00f3lo para un perfil aut\u00f3nomo." },
            {
                    "snapshotnode.invalid_source_install",
                    "CWMCO0878E: El directorio de instalaci\u00f3n origen no existe, por lo que la migraci\u00f3n no puede continuar." },
            {
                    "BPMMigrateCluster.invalid_backup_dir",
                    "CWMCO0879E: El directorio de instant\u00e1neas de migraci\u00f3n {0} no es v\u00e1lido. Debe ser el mismo directorio que se ha especificado en el mandato BPMSnapshotSourceProfile para el gestor de despliegue." },
            {
                    "BPMMigrateCluster.failed",
                    "CWMCO0880E: El mandato BPMMigrateCluster ha fallado. Consulte el archivo de registro {0} del directorio {1}/logs para obtener m\u00e1s detalles." },
            {
                    "BPMProfileCreator.invalid_backup_dir",
                    "CWMCO0836E: El directorio de instant\u00e1neas de migraci\u00f3n {0} no es v\u00e1lido. Debe ser el mismo directorio que se ha proporcionado en el mandato BPMSnapshotSourceProfile." },
            {
                    "invoking.stopserver",
                    "CWMCO0884I: El mandato stopServer se est\u00e1 invocando con el nombre del servidor {0}." },
            {
                    "failed.invoking.stopserver",
                    "CWMCO0885E: Se ha producido una anomal\u00eda al invocar el mandato stopServer." },
            {
                    "invoking.enablejvm",
                    "CWMCO0835I: El mandato enablejvm se est\u00e1 invocando con el mandato {0}." },
            {
                    "invoking.startserver",
                    "CWMCO0886I: El mandato startServer se est\u00e1 invocando con el nombre del servidor {0}." },
            {
                    "failed.invoking.startserver",
                    "CWMCO0887E: Se ha producido una anomal\u00eda al invocar el mandato startServer." },
            {
                    "migratecluster.success",
                    "CWMCO0882I: El mandato BPMMigrateCluster ha finalizado correctamente." },
            {
                    "snapshotnode.success.config",
                    "CWMCO0881I: Todos los archivos de configuraci\u00f3n se han copiado correctamente en el directorio de instant\u00e1neas." },
            {
                    "upgradedata.success",
                    "CWMCO0883I: El mandato BPMUpgradeDatabaseInstanceData ha finalizado correctamente." },
            {
                    "generateschema.success",
                    "CWMCO0919I: El mandato BPMGenerateUpgradeSchemaScripts ha finalizado satisfactoriamente." },
            {
                    "upgradedata.no.component",
                    "CWMCO0889E: No se puede encontrar ninguna configuraci\u00f3n de componente para la base de datos {0}. Compruebe el nombre de base de datos en el archivo <directorio_instant\u00e1neas>/DatabaseInfo.txt." },
            {
                    "upgradedata.invalid.profile",
                    "CWMCO0888E: El mandato no puede ejecutarse en el perfil de gestor de despliegue {0}. Ejec\u00fatelo en uno de los miembros del cl\u00faster." },
            {
                    "upgradedata.missing.param",
                    "CWMCO0891E:  Falta un par\u00e1metro en el mandato. Especifique un nombre de servidor o un nombre de cl\u00faster." },
            {
                    "upgradedata.failed",
                    "CWMCO0890E: El mandato BPMUpgradeDatabaseInstanceData ha fallado. Consulte el archivo de registro para obtener m\u00e1s informaci\u00f3n." },
            {
                    "upgradedata.no.hostport",
                    "CWMCO0892E: El mandato BPMUpgradeDatabaseInstanceData no puede encontrar un nombre de host y un n\u00famero de puerto para la configuraci\u00f3n {0}." },
            {
                    "generateschema.failed.error",
                    "CWMCO0918E: La ejecuci\u00f3n del mandato BPMGenerateUpgradeSchemaScripts ha fallado. Consulte el archivo de registro que hay en directorio_instant\u00e1neas/logs para obtener m\u00e1s informaci\u00f3n." },
            {
                    "upgradeschema.no.name",
                    "CWMCO0893E: El nombre de componente no puede ser nulo. El componente suministrado por la extensi\u00f3n es nulo." },
            {
                    "upgradeschema.scripts.folder.invalid",
                    "CWMCO0894E: La carpeta de scripts SQL de entrada {0} no existe." },
            {
                    "generatescripts.no.component",
                    "CWMCO0895E: No se puede encontrar ninguna configuraci\u00f3n de componente para la base de datos {0}. Compruebe el nombre de base de datos en el archivo <directorio_instant\u00e1neas>/DatabaseInfo.txt." },
            {
                    "generatescripts.found.component",
                    "CWMCO0896I: Se ha encontrado el componente {0} configurado para la base de datos {1}. " },
            {
                    "generatescripts.db2.platform",
                    "CWMCO0898I: Especifique la plataforma para la base de datos DB2. \u00bfEs zOS? S/N" },
            {
                    "generatescripts.prompt.scripts",
                    "CWMCO0897I: \u00bfDesea generar scripts? S/N " },
            {
                    "generatescripts.prompt.scripts.answer.yes",
                    "S" },
            {
                    "generatescripts.prompt.scripts.answer.no",
                    "N" },
            {
                    "generatescripts.prompt.optional",
                    "CWMCO0899I: \u00bfDesea especificar un valor para {0}? S/N" },
            {
                    "generatescripts.value",
                    "CWMCO0900I: Especifique un valor para {0}." },
            {
                    "generatescripts.skip",
                    "CWMCO0901I: Se pasa por alto la generaci\u00f3n de scripts para el componente {0}" },
            {
                    "generatescripts.generate",
                    "CWMCO0902I: Generando scripts para el componente {0}" },
            {
                    "generatescripts.problems",
                    "CWMCO0903I: Se han encontrado posibles problemas en los scripts. Son los siguientes:" },
            {
                    "generatescripts.scripts.success",
                    "CWMCO0904I: Se han generado scripts en el directorio {0}." },
            {
                    "generatescripts.invalid.dir",
                    "CWMCO0905E: No se puede encontrar el directorio {0} para los scripts SQL." },
            {
                    "generatescripts.no.upgrade",
                    "CWMCO0906I: No son necesarios scripts de actualizaci\u00f3n para la base de datos {0}." },
            {
                    "snapshotnode.error",
                    "CWMCO0827E: El mandato BPMSnapshotSourceProfile ha finalizado con uno o varios errores." },
            {
                    "snapshotnode.warning",
                    "CWMCO0825W: El mandato BPMSnapshotSourceProfile ha finalizado con uno o varios avisos." },
            {
                    "snapshotnode.success",
                    "CWMCO0823I: El mandato BPMSnapshotSourceProfile ha finalizado correctamente." },
            {
                    "snapshotnode.invalid.database",
                    "CWMCO0909E: Se ha encontrado un tipo de base de datos no soportado {0} para el componente {1}. Este tipo de base de datos ya no est\u00e1 soportado. " },
            {
                    "node.wasnot.found",
                    "CWMCO0828E: No se ha podido determinar el nombre de nodo." },
            {
                    "migratenode.success",
                    "CWMCO0822I: El mandato BPMMigrateProfile ha finalizado correctamente." },
            {
                    "migratenode.referdocs",
                    "CWMCO0850I: Consulte la documentaci\u00f3n de migraci\u00f3n para ver tareas adicionales de migraci\u00f3n que son espec\u00edficas a la configuraci\u00f3n como, por ejemplo, actualizar esquemas de base de datos y/o ejecutar el mandato BPMMigrateCluster para los cl\u00fasteres." },
            {
                    "migratenode.warning",
                    "CWMCO0824W: El mandato BPMMigrateProfile ha finalizado con uno o varios avisos." },
            {
                    "migratenode.java.option.error",
                    "CWMCO0914E: El valor especificado para el par\u00e1metro -javaoption {0} no es v\u00e1lido. Debe ser un n\u00famero mayor que 256." },
            {
                    "detectcluster.failed",
                    "CWMCO0908E: El cl\u00faster {0} no se ha migrado a la versi\u00f3n compatible con el nodo {1}. Ejecute el mandato BPMMigrateCluster en el perfil del gestor de despliegue para realizar la migraci\u00f3n del cl\u00faster. " },
            {
                    "migratenode.invalid_option_federated.error",
                    "CWMCO0912E: El par\u00e1metro -requestTimeout s\u00f3lo se puede utilizar en un tipo de perfil federado. " },
            {
                    "migratenode.was.failed.error",
                    "CWMCO0913E: El mandato BPMMigrateProfile ha fallado durante la migraci\u00f3n de la aplicaci\u00f3n. Compruebe la informaci\u00f3n de la anomal\u00eda en los archivos de registro. Suprima el perfil migrado y repita los pasos de migraci\u00f3n BPMCreateTargetProfile y BPMMigrateProfile." },
            {
                    "migratenode.app.started",
                    "CWMCO0916I: Se ha iniciado la migraci\u00f3n de aplicaciones." },
            {
                    "migratenode.app.success",
                    "CWMCO0917I: La migraci\u00f3n de aplicaciones ha finalizado satisfactoriamente." },
            {
                    "migratenode.was.migration.error",
                    "CWMCO0915E: La ejecuci\u00f3n de BPMMigrateProfile ha fallado. La migraci\u00f3n de Websphere Application Server no ha funcionado satisfactoriamente. Suprima el perfil migrado y repita los pasos de migraci\u00f3n BPMCreateTargetProfile y BPMMigrateProfile." },
            {
                    "upgrade.database.invalid.version",
                    "CWMCO0920E: La versi\u00f3n especificada para BPMGenerateUpgradeSchemaScripts no es v\u00e1lida. La versi\u00f3n deber\u00eda ser un n\u00famero de cuatro d\u00edgitos delimitado por '.', valor de versi\u00f3n del producto antes de realizar la actualizaci\u00f3n." },
            {
                    "manageconfig.error",
                    "CWMCO0846E: Error al crear la configuraci\u00f3n del estado de migraci\u00f3n. Raz\u00f3n {0}." },
            {
                    "postupgrade.success",
                    "CWMCO0840I: El mandato WBIPostUpgrade ha finalizado satisfactoriamente." },
            {
                    "postupgrade.error",
                    "CWMCO0844E: El mandato WBIPostUpgrade ha finalizado con uno o varios errores." },
            {
                    "postupgrade.warning",
                    "CWMCO0842W: El mandato WBIPostUpgrade ha finalizado con uno o varios avisos." },
            {
                    "preupgrade.success",
                    "CWMCO0841I: El mandato WBIPreUpgrade ha finalizado satisfactoriamente." },
            {
                    "preupgrade.error",
                    "CWMCO0845E: El mandato WBIPreUpgrade ha finalizado con uno o varios errores." },
            {
                    "preupgrade.warning",
                    "CWMCO0843W: El mandato WBIPreUpgrade ha finalizado con uno o varios avisos." },
            {
                    "manageconfig.incomplete.error",
                    "CWMCO0848E: No se puede almacenar la configuraci\u00f3n de la migraci\u00f3n con valores nulos para el directorio de instalaci\u00f3n, el nombre de perfil de origen y el directorio de instant\u00e1neas." },
            {
                    "manageconfig.incomplete.cluster.error",
                    "CWMCO0849E: No se puede almacenar la configuraci\u00f3n de la migraci\u00f3n con valores nulos para el nombre de cl\u00faster, el nombre de perfil del gestor de despliegue y el directorio de instant\u00e1neas." },
            {
                    "manageconfig.invalid.error",
                    "CWMCO0847E: Formato de datos no v\u00e1lido para el registro del estado de migraci\u00f3n. Los datos son {0}." },
            {
                    "manageconfig.incomplete.retrieve.error",
                    "CWMCO0852E: No se puede recuperar la configuraci\u00f3n de la migraci\u00f3n con valores nulos para el directorio de instalaci\u00f3n, el nombre de perfil de origen y el directorio de instant\u00e1neas." },
            {
                    "manageconfig.incomplete.retrieve.cluster.error",
                    "CWMCO0853E: No se puede recuperar la configuraci\u00f3n de la migraci\u00f3n con valores nulos para el nombre de cl\u00faster, el nombre de perfil del gestor de despliegue y el directorio de instant\u00e1neas." },
            {
                    "manageconfig.store.error",
                    "CWMCO0851E: No se puede actualizar la configuraci\u00f3n de migraci\u00f3n en el almac\u00e9n de archivos. Raz\u00f3n {0}." },
            {
                    "profileCreator.invalidSourceProfile",
                    "CWMCO0837E: La creaci\u00f3n de perfil utilizando la herramienta de la l\u00ednea de mandatos de migraci\u00f3n no est\u00e1 soportada para los tipos de perfil de origen de la versi\u00f3n 6.0.2.x de WebSphere Enterprise Service Bus. Utilice la herramienta de gesti\u00f3n de perfiles para crear el perfil de destino." },
            {
                    "traceFile.ignored",
                    "CWMCO0819I: El par\u00e1metro -traceFile con el valor {0} no est\u00e1 soportado cuando se migra desde WebSphere Process Server 6.1. El archivo de rastreo ser\u00e1 {1}." },
            {
                    "ProfileCreator.manage_profiles_success",
                    "CWMCO0838I: Se ha creado o aumentado el perfil correctamente." },
            {
                    "ProfileCreator.profile_path_already_exists",
                    "CWMCO0700E: La v\u00eda de acceso del perfil {0} ya existe, por lo que no puede crearse el perfil." },
            {
                    "ProfileCreator.manage_profiles_failed",
                    "CWMCO0830E: La creaci\u00f3n del perfil ha finalizado con el c\u00f3digo INSTCONFPARTIALSUCCESS o INSTCONFFAILED." },
            {
                    "WBIUpgradeBase.unsuccessful_base_migration_rc",
                    "CWMCO0212E: La parte del proceso de migraci\u00f3n de WebSphere Application Server correspondiente a la migraci\u00f3n de Business Process Management no se ha completado, por lo que el proceso de migraci\u00f3n se ha detenido. El error es {0}." },
            {
                    "WBIUpgradeBase.finishing_PreUpgrade_phase_of_migration",
                    "CWMCO0210I: El primer paso de la migraci\u00f3n de Business Process Management ha finalizado." },
            {
                    "WBIUpgradeBase.finishing_base_WAS_migration",
                    "CWMCO0224I: El programa de utilidad de WebSphere Application Server ha finalizado." },
            {
                    "WBIUpgradeBase.starting_base_WASUpgrade_migration",
                    "CWMCO0209I: Se ha invocado el programa de utilidad de WebSphere Application Server {0}.  " },
            {
                    "WBIUpgradeBase.see_log_file",
                    "CWMCO0208I: Consulte el siguiente archivo de anotaciones cronol\u00f3gicas para obtener informaci\u00f3n: {0}." },
            {
                    "upgrade.incorrect_usage",
                    "CWMCO0203E: Se ha invocado el programa de utilidad de migraci\u00f3n con argumentos que no son v\u00e1lidos. Consulte los argumentos v\u00e1lidos a continuaci\u00f3n." },
            {
                    "create.incorrect_usage",
                    "CWMCO0207E: Se ha invocado el programa de utilidad de migraci\u00f3n con argumentos que no son v\u00e1lidos. Consulte los argumentos v\u00e1lidos a continuaci\u00f3n." },
            {
                    "WBIUpgradeBase.could_not_create_logsbackupdir",
                    "CWMCO0806E: No se ha podido crear la subcarpeta de anotaciones cronol\u00f3gicas del directorio de instant\u00e1neas." },
            {
                    "WBIUpgradeBase.logger_initialized",
                    "CWMCO0200I: La informaci\u00f3n se ha anotado en el archivo {0}." },
            {
                    "WBIUpgradeBase.error_enablejvm",
                    "CWMCO0234E: El programa de utilidad de migraci\u00f3n ha detectado un error mientras invocada el mandato enablejvm: {0}." },
            {
                    "FileUtilities.unable_to_serialize_file",
                    "CWMCO0811E: El archivo {0} no se puede serializar." },
            {
                    "WBIUpgradeBase.cannot_find_temp_prop_file",
                    "CWMCO0809E: No se ha encontrado el archivo de propiedades temporal {0}." },
            {
                    "FileUtilities.unable_to_restore_file",
                    "CWMCO0812E: El archivo {0} no se puede restaurar." },
            {
                    "FileUtilities.unable_to_copy_file",
                    "CWMCO0813E: No se puede abrir el archivo de destino {0} para copiarlo." },
            {
                    "CoreApplicationInstallTask.Could_not_migrate_the_ear_file",
                    "CWMCO0005E: El archivo archivador empresarial (EAR) \"{0}\" no se puede generar. El error es \"{1}\"." },
            {
                    "CoreApplicationInstallTask.Found_scheduler_of_type",
                    "CWMCO0003I: Se ha encontrado un planificador de tipo \"{0}\"." },
            {
                    "WBIPostUpgrade.no_default_profile",
                    "CWMCO0202E: No se ha especificado un nombre de perfil y no se ha podido encontrar el perfil por omisi\u00f3n. No se ha encontrado un registro de perfil en: {0}" },
            {
                    "CoreApplicationInstallTask.migrated_the_ear_file",
                    "CWMCO0006I: El proceso de migraci\u00f3n ha actualizado el archivo EAR: {0}" },
            {
                    "WBIPostUpgrade.using_default_target_profile",
                    "CWMCO0219I: No se ha especificado un perfil de destino, por lo que se utilizar\u00e1 el perfil de destino por omisi\u00f3n {0}." },
            {
                    "CoreApplicationInstallTask.No_scheduler",
                    "CWMCO0004E: No se ha encontrado ning\u00fan Scheduler para la aplicaci\u00f3n." },
            {
                    "WBIPostUpgrade.using_default_source_profile",
                    "CWMCO0220I: No se ha especificado un perfil de origen, por lo que se utilizar\u00e1 el perfil de origen por omisi\u00f3n {0}." },
            {
                    "invoking.wsant",
                    "CWMCO0820I: El mandato ws_ant se est\u00e1 invocando con el mandato {0}." },
            {
                    "Utilities.manual_file_copy_required",
                    "CWMCO0800W: El archivo {0} se debe copiar manualmente en el directorio de destino {1}. " },
            { "failed.invoking.wsant",
                    "CWMCO0821E: Se ha producido una anomal\u00eda al invocar un mandato ws_ant." },
            {
                    "WBIProfileUpgradeTransform.executing_profile_upgrade_for_profile",
                    "CWMCO0602I: El script BPMProfileUpgrade.ant de Business Process Management actualiza las aplicaciones y la configuraci\u00f3n para el perfil {0}." },
            {
                    "ApplicationMigrationHelper.unable_to_deploy_app",
                    "CWMCO0304W: No se puede desplegar la aplicaci\u00f3n {0}. Consulte las anotaciones cronol\u00f3gicas para obtener detalles." },
            {
                    "WASMigrationModificationImpl.removing_application_from_migration",
                    "CWMCO0401I: La aplicaci\u00f3n de Business Process Management {0} no se migrar\u00e1." },
            {
                    "ApplicationMigrationHelper.invalid_configuration",
                    "CWMCO0302E: No se ha podido leer el archivo de configuraci\u00f3n {0}." },
            {
                    "ApplicationMigrationHelper.not_migrating_app",
                    "CWMCO0301I: El objeto {0} del tipo " +
                            "{1} ya est\u00e1 instalado, por lo que no se migrar\u00e1." },
            {
                    "ApplicationMigrationHelper.using_wsadmin",
                    "CWMCO0303I: La herramienta wsadmin est\u00e1 desplegando la aplicaci\u00f3n {0}." },
            {
                    "ApplicationMigrationHelper.application_failed_to_migrate",
                    "CWMCO0305W: La migraci\u00f3n de una o varias aplicaciones ha finalizado de forma imprevista." },
            {
                    "RALTransform.enabling_service",
                    "CWMCO0603I: Habilitando el servicio del cargador de artefactos remotos (RALService) en el agente de nodo." },
            {
                    "RALTransform.added_service",
                    "CWMCO0604I: Se ha a\u00f1adido el servicio del cargador de artefactos remotos (RALService) al agente de nodo." },
            {
                    "MigrationLogger.error",
                    "CWMCO0101I: El anotador no ha inicializado el archivo de anotaciones cronol\u00f3gicas {0} y ha recibido la excepci\u00f3n siguiente: {1}." },
            {
                    "MigrateConfigElements.unexpected_error_loading_xmi",
                    "CWMCO0601E: Se ha producido un error inesperado al intentar cargar el archivo XMI (XML Metadata Interchange) {0}." } };

}
