/*
 * Supplies the Japanese text for the migration tools' messages as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class for Japanese locales by the _ja suffix on the class
 * name, then calls getContents to build its key lookup. Callers ask for a key such as
 * "preupgrade.success" and get back the translated string. Placeholders like {0} and {1} stay in
 * the text for the caller to fill in, because this class substitutes nothing. The only state is
 * one static table, built once when the class loads and shared by every lookup.
 */
package com.ibm.wbicore.migration;

import java.util.ListResourceBundle;

/**
 * Japanese message resources for the migration tools.
 */
public class WBIMigrationPIIMessages_ja extends ListResourceBundle
{
    /**
     * The base class calls this when it first needs a key and keeps the pairs it reads in its own
     * lookup table. Later lookups go to that table and do not call this method again. A key not
     * found here goes to the bundle's parent chain set up by ResourceBundle. If no bundle in that
     * chain has the key, getString throws MissingResourceException.
     */
    public Object[][] getContents()
    {
        // Hands back the shared static array itself, not a copy, so callers must treat its rows as
        // read-only. Every lookup in the program sees the same rows.
        return resources;
    }

    /**
     * Each row is a {key, text} pair, and both must be non-null, because ListResourceBundle
     * rejects null entries when it builds its lookup. Keys match exactly, with case counting. Most
     * keys carry the name of the class or command that uses them, and the block comments group the
     * rows to match. Row order has no effect on lookup. For example, "usage.migrate.line10" sits
     * before "usage.migrate.line2" and still resolves by its own key, so the caller decides the
     * order of multi-line usage text. A new message needs a row here that uses the same key as the
     * matching row in the bundle it falls back to, or the Japanese lookup misses it.
     */
    private static final Object[][] resources =
    {
	    /* ApplicationMigrationHelper messages */
		{"ApplicationMigrationHelper.application_failed_to_migrate", "CWMCO0305W: 1 つ以上のアプリケーションのマイグレーションで予期しない終了が発生しました。"},
        {"ApplicationMigrationHelper.invalid_configuration", "CWMCO0302E: {0} 構成ファイルを読み取れません。"},
        {"ApplicationMigrationHelper.not_migrating_app", "CWMCO0301I: {1} タイプの {0} オブジェクトは既にインストールされているため、マイグレーションされません。"},
        {"ApplicationMigrationHelper.unable_to_deploy_app", "CWMCO0304W: {0} アプリケーションをデプロイできません。 詳しくは、ログを確認してください。"},
        {"ApplicationMigrationHelper.using_wsadmin", "CWMCO0303I: wsadmin ツールが、{0} アプリケーションをデプロイしています。"},

	    /* BPMMigrateCluster messages */
        {"BPMMigrateCluster.failed", "CWMCO0880E: BPMMigrateCluster コマンドが失敗しました。 詳しくは、{1}/logs ディレクトリーのログ・ファイル {0} を確認してください。"},
        {"BPMMigrateCluster.invalid_backup_dir", "CWMCO0879E: {0} マイグレーション・スナップショット・ディレクトリーは無効です。 デプロイメント・マネージャーの場合は、BPMSnapshotSourceProfile コマンドで指定したディレクトリーと同じでなければなりません。"},

        /* BPMProfileCreator messages */      
        {"BPMProfileCreator.invalid_backup_dir", "CWMCO0836E: {0} マイグレーション・スナップショット・ディレクトリーは無効です。 BPMSnapshotSourceProfile コマンドで指定したディレクトリーと同じでなければなりません。"},

        /* CoreApplicationInstallTask messages */      
        {"CoreApplicationInstallTask.Could_not_migrate_the_ear_file", "CWMCO0005E: エンタープライズ・アーカイブ (EAR) ファイル \"{0}\" を生成できません。 エラーは \"{1}\" です。"},
        {"CoreApplicationInstallTask.Found_scheduler_of_type", "CWMCO0003I: タイプ \"{0}\" のスケジューラーが検出されました。"},
        {"CoreApplicationInstallTask.No_scheduler", "CWMCO0004E: このアプリケーションのスケジューラーが見つかりませんでした。"},
        {"CoreApplicationInstallTask.migrated_the_ear_file", "CWMCO0006I: マイグレーション・プロセスにより、EAR ファイルが更新されました: {0}"},

        /* Utilities messages */
        {"FileUtilities.unable_to_copy_file", "CWMCO0813E: {0} 宛先ファイルをコピー用に開けません。"},
        {"FileUtilities.unable_to_restore_file", "CWMCO0812E: {0} ファイルをリストアできません。"},
        {"FileUtilities.unable_to_serialize_file", "CWMCO0811E: {0} ファイルを直列化することができません。"},
        {"Utilities.manual_file_copy_required", "CWMCO0800W: {0} ファイルを {1} ターゲット・ディレクトリーに手動でコピーする必要があります。 "},

        /* MigrateConfigElements messages */
        {"MigrateConfigElements.unexpected_error_loading_xmi", "CWMCO0601E: {0} XML Metadata Interchange (XMI) ファイルのロード中に予期しないエラーが発生しました。"},

        /* MigrationLogger messages */
        {"MigrationLogger.error", "CWMCO0101I: ロガーは {0} ログ・ファイルを初期化せず、次の例外を受け取りました: {1}。"},

        /* PrereqChecker messages */
        {"PrereqChecker.WAS_version_not_supported", "CWMCO0506E: マイグレーションは停止しました。 現行の WebSphere Application Server Network Deployment インストール済み環境のバージョンは、このマイグレーションではサポートされていません。 インストール済みのバージョンは {0} です。"},
        {"PrereqChecker.WBI_version_not_supported", "CWMCO0507E: マイグレーションは停止しました。 現行の WebSphere Process Server インストール済み環境のバージョンは、このマイグレーションではサポートされていません。 インストール済みのバージョンは {0} です。"},
        {"PrereqChecker.cell_names_must_match", "CWMCO0503E: {0} および {1} のセル名が一致しません。"},
        {"PrereqChecker.could_not_find_profile", "CWMCO0501E: {1} ディレクトリーの {0} プロファイルのプロファイル・レジストリー情報が見つかりません。"},
        {"PrereqChecker.node_names_must_match", "CWMCO0505E: {0} および {1} のノード名が一致しません。"},
        {"PrereqChecker.profile_names_must_match", "CWMCO0508E: プロファイル名 {0} と {1} は一致しません。 "},
        {"PrereqChecker.profile_types_must_match", "CWMCO0502E: {0} および {1} のプロファイル・タイプが一致しません。"},
        {"PrereqChecker.upgrade_scenario_not_supported", "CWMCO0504E: このアップグレード・シナリオはサポートされません。 プロファイル拡張レベルが一致する必要があります。 ソース・プロファイルとターゲット・プロファイルの {0} 拡張レベルが一致しませんでした。"},

        /* ProfileCreator messages */
        {"ProfileCreator.manage_profiles_failed", "CWMCO0830E: プロファイルの作成が INSTCONFPARTIALSUCCESS または INSTCONFFAILED コードのいずれかで完了しました。"},
        {"ProfileCreator.manage_profiles_success", "CWMCO0838I: プロファイルが正常に作成または拡張されました。"},
        {"ProfileCreator.profile_path_already_exists", "CWMCO0700E: {0} プロファイル・パスは既に存在するため、プロファイルを作成できません。"},

        /* RALTransform messages */
        {"RALTransform.added_service", "CWMCO0604I: リモート成果物ローダー・サービス (RALService) がノード・エージェントに追加されました。"},
        {"RALTransform.enabling_service", "CWMCO0603I: ノード・エージェント上のリモート成果物ローダー・サービス (RALService) を使用可能にしています。"},

        /* ValidateParams messages */
	    {"ValidateParams.invalid_param", "CWMCO0227E: 引数 {0} の構文が無効です。 コマンド {1} に有効な引数を指定してください。"},
	    {"ValidateParams.invalid_syntax", "CWMCO0225E: 引数 {0} の構文が無効です。 指定された引数の後ろに値 (ダッシュがない引数) を続けることはできません。"},
	    {"ValidateParams.invalid_syntax_javaoption_value", "CWMCO0910E: パラメーター -javaoption {0} に無効な値が指定されました。 正の数値を指定してください。"},
	    {"ValidateParams.invalid_syntax_no_value", "CWMCO0226E: 引数 {0} の構文が無効です。 引数の後ろには有効な値を指定してください。"},
	    {"ValidateParams.invalid_syntax_requesttimeout_value", "CWMCO0911E: パラメーター -requestTimeout {0} に無効な値が指定されました。 10 より大きい正の数値を指定してください。"},
	    {"ValidateParams.param.error", "CWMCO0872E: 無効なパラメーター {0} が指定されました。 "},
	    {"ValidateParams.trace.error", "CWMCO0871E: -trace オプションで値 {0} は無効です。 使用できる値は fine|finer|finest|all です。"},

        /* WASMigrationModificationImpl messages */
        {"WASMigrationModificationImpl.removing_application_from_migration", "CWMCO0401I: Business Process Management {0} アプリケーションはマイグレーションされません。"},

        /* WASMigrationModificationManager messages */
        {"WASMigrationModificationManager.application_to_be_upgraded", "CWMCO0402I: Business Process Management {0} アプリケーションはマイグレーション中に更新されます。"},

        /* WBIPostUpgrade messages */
        {"WBIPostUpgrade.cannot_save_retainfile", "CWMCO0804E: リストア処理中に更新後の {0} 保存ファイルを保存できません。"},
        {"WBIPostUpgrade.cannot_update_retainfile", "CWMCO0803E: リストア処理中に {0} 保存ファイルを更新できません。 "},
        {"WBIPostUpgrade.credentials_required", "CWMCO0802E: 管理者のユーザー名およびパスワードが必要です。"},
        {"WBIPostUpgrade.error_detecting_security", "CWMCO0801E: 以前のインストールのセキュリティー設定を検出するときにエラーが発生しました。"},
        {"WBIPostUpgrade.error_getting_profile_directory", "CWMCO0817E: 指定されたプロファイルのプロファイル・ディレクトリーが見つかりません。"},
        {"WBIPostUpgrade.includeapps_arg_not_supported", "CWMCO0218E: 引数 includeApps はサポートされません。"},
        {"WBIPostUpgrade.incorrect_usage", "CWMCO0814E: 正しくないコマンドが使用されました。 {0} コマンドはサポートされていません。"},
        {"WBIPostUpgrade.markerfile.error", "CWMCO0870E: ターゲット・プロファイルは、BPMCreateTargetProfile を使用して作成されませんでした。プロファイル管理ツールは使用しないでください。"},
        {"WBIPostUpgrade.markerfile.present.error", "CWMCO0869E: BPMCreateTargetProfile を使用してプロファイルが作成されました。プロファイル管理ツールを使用してください。"},
        {"WBIPostUpgrade.no_default_profile", "CWMCO0202E: プロファイル名が指定されていなかったため、デフォルト・プロファイルが見つかりませんでした。 以下の場所でプロファイル・レジストリーが見つかりませんでした: {0}"},
        {"WBIPostUpgrade.no_profileinfo_was_found", "CWMCO0815E: {0} ファイルが見つかりません。"},
        {"WBIPostUpgrade.no_retainfile_found", "CWMCO0818E: {0} 必須ファイルが見つかりません。"},
        {"WBIPostUpgrade.no_target_profile_of_specified_name", "CWMCO0205E: {0} ターゲット・プロファイルは存在しません。 マイグレーションは続行できません。"},
        {"WBIPostUpgrade.no_target_profiles", "CWMCO0201E: ターゲット・プロファイルが存在しません。"},
        {"WBIPostUpgrade.source_profile_not_found", "CWMCO0216E: {0} ソース・プロファイル・ディレクトリーは存在しません。 正しいスナップショット・ディレクトリーとソース・プロファイル名を使用してください。"},
        {"WBIPostUpgrade.unsupported_arg_on_platform", "CWMCO0831E: 引数 {0} はこのプラットフォームではサポートされていません。"},
        {"WBIPostUpgrade.using_default_source_profile", "CWMCO0220I: ソース・プロファイルが指定されていないため、{0} デフォルト・ソース・プロファイルを使用します。"},
        {"WBIPostUpgrade.using_default_target_profile", "CWMCO0219I: ターゲット・プロファイルが指定されていないため、{0} デフォルト・ターゲット・プロファイルを使用します。"},
        {"WBIPostUpgrade.wbicore_properties_not_found", "CWMCO0816E: {0} ファイルが見つかりません。"},

        /* WBIPreUpgrade messages */
        {"WBIPreUpgrade.incorrect_usage", "CWMCO0805E: 正しくないコマンドが使用されました。 {0} コマンドはサポートされていません。"},
        {"WBIPreUpgrade.invalid_profile_directory", "CWMCO0222E: 指定されたソース・プロファイル・ディレクトリーが無効であるため、マイグレーションを続行できません。"},
        {"WBIPreUpgrade.no_source_profile_name_specified", "CWMCO0221E: ソース・プロファイル名が指定されていないため、マイグレーションを続行できません。"},

        /* WBIProfileUpgradeTransform messages */  
        {"WBIProfileUpgradeTransform.executing_profile_upgrade_for_profile", "CWMCO0602I: Business Process Management BPMProfileUpgrade.ant スクリプトが {0} プロファイルのアプリケーションおよび構成をアップグレードしています。"},

	    /* WBIUpgradeBase messages */
        {"WBIUpgradeBase.base_migr_error_message_detected", "CWMCO0213E: Business Process Management マイグレーションの WebSphere Application Server マイグレーション部分が正常に完了しなかったため、マイグレーション・プロセスが停止しました。 メッセージ ID MIGR0272E または MIGR0286E が検出されました。"},
        {"WBIUpgradeBase.cannot_determine_WASHOME", "CWMCO0807E: WebSphere Application Server ホーム・プロパティー (WAS ホーム) を wbiserver.properties ファイルで判別できません。"},
        {"WBIUpgradeBase.cannot_find_temp_prop_file", "CWMCO0809E: {0} 一時プロパティー・ファイルが見つかりません。"},
        {"WBIUpgradeBase.cannot_write_to_temp_prop_file", "CWMCO0810E: {0} 一時プロパティー・ファイルに書き込めません。"},
        {"WBIUpgradeBase.could_not_create_backupdir", "CWMCO0214E: スナップショット・ディレクトリーを作成できません。"},
        {"WBIUpgradeBase.could_not_create_logsbackupdir", "CWMCO0806E: スナップショット・ディレクトリーのログ・サブフォルダーを作成できません。"}, 
        {"WBIUpgradeBase.error_enablejvm", "CWMCO0234E: enablejvm コマンドの呼び出し中にマイグレーション・ユーティリティーでエラーが発生しました: {0}。"},
        {"WBIUpgradeBase.error_saving_commandline_options", "CWMCO0206E: コマンド行オプションを一時ファイルに保存できません。 エラーは {0} です。"},
        {"WBIUpgradeBase.finishing_PreUpgrade_phase_of_migration", "CWMCO0210I: Business Process Management マイグレーションの最初のステップが完了しました。"},
        {"WBIUpgradeBase.finishing_base_WAS_migration", "CWMCO0224I: WebSphere Application Server ユーティリティーが完了しました。"},
        {"WBIUpgradeBase.invalid_backup_dir", "CWMCO0204E: {0} マイグレーション・スナップショット・ディレクトリーは無効です。 WBIPreUpgrade コマンドで指定したディレクトリーと同じでなければなりません。"},
        {"WBIUpgradeBase.invalid_backup_diri5", "CWMCO0833E: {0} マイグレーション・スナップショット・ディレクトリーは無効です。 i5/OS では、マイグレーションされるプロファイルを含む完全修飾パスのスナップショット・ディレクトリーを指定する必要があります。 例: snapshot_directory/profiles/ProcSrv01"},
        {"WBIUpgradeBase.logger_initialized", "CWMCO0200I: 情報を {0} ファイルに記録しています。"},
        {"WBIUpgradeBase.migration_failed", "CWMCO0217E: Business Process Management マイグレーション・プロセスに失敗しました。"},
        {"WBIUpgradeBase.restore_config_error_message_detected", "CWMCO0832E: restoreConfig の実行中にエラーが発生しました。 メッセージ ADMU5503E が検出されました。"},
        {"WBIUpgradeBase.see_log_file", "CWMCO0208I: 詳細情報については、次のログ・ファイルを参照してください: {0}"},
        {"WBIUpgradeBase.starting_base_WASUpgrade_migration", "CWMCO0209I: {0} WebSphere Application Server ユーティリティーが起動しました。  "},  
        {"WBIUpgradeBase.unexpected_error", "CWMCO0215E: マイグレーション中に予期しないエラーが発生しました。 詳細については、ログを参照してください。"},	
        {"WBIUpgradeBase.unsuccessful_base_migration", "CWMCO0211E: Business Process Management マイグレーションの WebSphere Application Server マイグレーション部分が正常に完了しなかったため、マイグレーション・プロセスが停止しました。 エラーは {0} です。"},
        {"WBIUpgradeBase.unsuccessful_base_migration_rc", "CWMCO0212E: Business Process Management マイグレーションの WebSphere Application Server マイグレーション部分が正常に完了しなかったため、マイグレーション・プロセスが停止しました。 エラーは {0} です。"},
        {"WBIUpgradeBase.wsadmin_script_error_message_detected", "CWMCO0829E: スクリプトの実行中にエラーが発生しました。 メッセージ WASX7022E が検出されました。"},

	    /* General messages */
        {"cannot_find_file", "CWMCO0808E: {0} ファイルが見つかりません。"},
        {"create.incorrect_usage", "CWMCO0207E: マイグレーション・ユーティリティーを呼び出すときに無効な引数が指定されました。 有効な引数については下記を参照してください。"},

	    /* Command messages */
        {"detectcluster.failed", "CWMCO0908E: クラスター {0} は、ノード {1} と互換性があるバージョンにマイグレーションされていません。 デプロイメント・マネージャー・プロファイルで BPMMigrateCluster コマンドを実行して、クラスターのマイグレーションを完了してください。 "},
        {"detectcluster.success", "CWMCO0907I: クラスター {0} は、ノード {1} と互換性がある現行バージョンで稼動しています。 "},
        {"failed.invoking.startserver","CWMCO0887E: startServer コマンドの呼び出し中に障害が発生しました。"},
        {"failed.invoking.stopserver", "CWMCO0885E: stopServer コマンドの呼び出し中に障害が発生しました。"},
        {"failed.invoking.wsant", "CWMCO0821E: ws_ant コマンドの呼び出し中に障害が発生しました。"},
        {"generateschema.failed.error", "CWMCO0918E: BPMGenerateUpgradeSchemaScripts コマンドの実行が失敗しました。 詳しくは、snapshot_directory/logs ディレクトリーのログ・ファイルを確認してください。"},
        {"generateschema.success", "CWMCO0919I: コマンド BPMGenerateUpgradeSchemaScripts が正常に完了しました。"},
        {"generatescripts.db2.platform", "CWMCO0898I: DB2 データベースのプラットフォームを指定してください。 zOS ですか? Y/N"},	
        {"generatescripts.found.component", "CWMCO0896I: データベース {1} 用に構成されたコンポーネント {0} を検出しました。 "},
        {"generatescripts.generate", "CWMCO0902I: コンポーネント {0} 用のスクリプトを生成します"},
        {"generatescripts.invalid.dir", "CWMCO0905E: SQL スクリプト用のディレクトリー {0} が見つかりません。"},
        {"generatescripts.no.component", "CWMCO0895E: データベース {0} のコンポーネント構成が見つかりません。 ファイル <snapshot_directory>/DatabaseInfo.txt のデータベース名を確認してください。"},
        {"generatescripts.no.upgrade", "CWMCO0906I: データベース {0} の場合、アップグレード・スクリプトは不要です。"},
        {"generatescripts.problems", "CWMCO0903I: スクリプトに潜在的な問題が見つかりました。 問題は以下のとおりです:"},
        {"generatescripts.prompt.optional", "CWMCO0899I: {0} の値を指定しますか? Y/N"},	
        {"generatescripts.prompt.scripts", "CWMCO0897I: スクリプトを生成しますか? Y/N "},	
        {"generatescripts.prompt.scripts.answer.no", "N"},	
        {"generatescripts.prompt.scripts.answer.yes", "Y"},	
        {"generatescripts.scripts.success", "CWMCO0904I: スクリプトを {0} ディレクトリーに生成しました。"},
        {"generatescripts.skip", "CWMCO0901I: コンポーネント {0} 用のスクリプトの生成をスキップします"},	
        {"generatescripts.value", "CWMCO0900I: {0} の値を入力してください。"},
        {"invoking.enablejvm","CWMCO0835I: {0} コマンドで enablejvm コマンドを呼び出しています。"},
        {"invoking.startserver","CWMCO0886I: {0} サーバー名で startServer コマンドを呼び出しています。"},
        {"invoking.stopserver", "CWMCO0884I: {0} サーバー名で stopServer コマンドを呼び出しています。"},
        {"invoking.wsant", "CWMCO0820I: {0} コマンドで ws_ant コマンドを呼び出しています。"},
        {"manageconfig.error", "CWMCO0846E: マイグレーション状況構成の作成中にエラーが発生しました。 理由: {0}。"},
        {"manageconfig.incomplete.cluster.error", "CWMCO0849E: クラスター名、デプロイメント・マネージャー・プロファイル名、およびスナップショット・ディレクトリーの値がヌルの場合は、マイグレーション構成を保管できません。"},
        {"manageconfig.incomplete.error", "CWMCO0848E: ソース・インストール・ディレクトリー、ソース・プロファイル名、およびスナップショット・ディレクトリーの値がヌルの場合は、マイグレーション構成を保管できません。"},
        {"manageconfig.incomplete.retrieve.cluster.error", "CWMCO0853E: クラスター名、デプロイメント・マネージャー・プロファイル名、およびスナップショット・ディレクトリーの値がヌルの場合は、マイグレーション構成を取得できません。"},
        {"manageconfig.incomplete.retrieve.error", "CWMCO0852E: ソース・インストール・ディレクトリー、ソース・プロファイル名、およびスナップショット・ディレクトリーの値がヌルの場合は、マイグレーション構成を取得できません。"},
        {"manageconfig.invalid.error", "CWMCO0847E: マイグレーション状況レコードのデータ形式が無効です。 データは {0} です。"},
        {"manageconfig.property.error", "CWMCO0868E: プロパティー {0} が見つかりません。"},
        {"manageconfig.property1.error", "CWMCO0873E: BPMMigrationStatus に無効なパラメーターが渡されました。"},
        {"manageconfig.property2.error", "BPMMigrateStatus コマンドの使用法:"},
        {"manageconfig.property3.error", "BPMMigrationStatus [options]"},
        {"manageconfig.property4.error", "使用できるオプション:"},
        {"manageconfig.property5.error", "-help"},
        {"manageconfig.property6.error", "-cleanup"},
        {"manageconfig.store.error", "CWMCO0851E: ファイル・ストアのマイグレーション構成を更新できません。 理由: {0}。"},
        {"migratecluster.success", "CWMCO0882I: BPMMigrateCluster コマンドが正常に完了しました。"},
        {"migratenode.app.started", "CWMCO0916I: アプリケーションのマイグレーションが開始されました。"},
        {"migratenode.app.success", "CWMCO0917I: アプリケーションのマイグレーションが正常に完了しました。"},
        {"migratenode.error", "CWMCO0826E: BPMMigrateProfile コマンドは、1 つ以上のエラーを出して終了しました。"},
        {"migratenode.invalid_option_dmgr.error", "CWMCO0876E: オプション -keepSourceDMgrEnabled は、デプロイメント・マネージャー・プロファイルにのみ使用できます。  "},
        {"migratenode.invalid_option_federated.error", "CWMCO0912E: パラメーター -requestTimeout は、統合プロファイル・タイプのみで使用できます。 "},
        {"migratenode.invalid_option_standalone.error", "CWMCO0877E: オプション -basePort および -replacePorts は、スタンドアロン・プロファイルに対してのみ有効です。"},
        {"migratenode.java.option.error", "CWMCO0914E: パラメーター -javaoption {0} に無効な値が指定されました。 256 より大きな数値を指定する必要があります。"},
        {"migratenode.profileupgrade.error", "CWMCO0874E: BPMMigrateProfile コマンドは部分的に正常に完了しました。 エラーの情報については、それぞれのプロファイルの BPMMigrateProfile および BPMProfileUpgrade ログ・ファイルを参照してください。"},
        {"migratenode.referdocs", "CWMCO0850I: ご使用の構成に固有のその他のマイグレーション・タスク (データベース・スキーマのアップグレード、クラスターに対する BPMMigrateCluster コマンドの実行など) については、マイグレーション資料を参照してください。"},
        {"migratenode.success", "CWMCO0822I: BPMMigrateProfile コマンドが正常に完了しました。"},
        {"migratenode.validatescript.error", "CWMCO0875E: BPMMigrateProfile コマンドは、デプロイメント構成ファイルの妥当性検査で失敗しました。 エラーの情報については、それぞれのプロファイルの BPMMigrateProfile ログ・ファイルを参照してください。"},
        {"migratenode.warning", "CWMCO0824W: BPMMigrateProfile コマンドが完了しましたが、1 つ以上の警告が出されました。"},
        {"migratenode.was.failed.error", "CWMCO0913E: アプリケーションのマイグレーション中に BPMMigrateProfile コマンドが失敗しました。 ログ・ファイルのエラー情報を確認してください。 マイグレーションされたプロファイルを削除し、マイグレーション・ステップの BPMCreateTargetProfile と BPMMigrateProfile を繰り返してください。"},
        {"migratenode.was.migration.error", "CWMCO0915E: BPMMigrateProfile コマンドの実行が失敗しました。 ベースの WebSphere Application Server のマイグレーション機能が正常に動作しませんでした。 マイグレーションされたプロファイルを削除し、マイグレーション・ステップの BPMCreateTargetProfile と BPMMigrateProfile を繰り返してください。"},
        {"node.wasnot.found", "CWMCO0828E: ノード名を判別できませんでした。"},
        {"postupgrade.error", "CWMCO0844E: WBIPostUpgrade コマンドは、1 つ以上のエラーが発生して終了しました。"},
        {"postupgrade.success", "CWMCO0840I: WBIPostUpgrade コマンドが正常に完了しました。"},
        {"postupgrade.warning", "CWMCO0842W: WBIPostUpgrade コマンドが完了しましたが、1 つ以上の警告が出されました。"},
        {"preupgrade.error", "CWMCO0845E: WBIPreUpgrade コマンドは、1 つ以上のエラーが発生して終了しました。"},
        {"preupgrade.success", "CWMCO0841I: WBIPreUpgrade コマンドが正常に完了しました。"},
        {"preupgrade.warning", "CWMCO0843W: WBIPreUpgrade コマンドが完了しましたが、1 つ以上の警告が出されました。"},
        {"profileCreator.invalidSourceProfile", "CWMCO0837E: バージョン 6.0.2.x の WebSphere Enterprise Service Bus ソース・プロファイル・タイプでは、マイグレーション・コマンド行ツールを使用したプロファイル作成はサポートされません。 プロファイル管理ツールを使用して、ターゲット・プロファイルを作成してください。"},
        {"snapshotnode.error", "CWMCO0827E: BPMSnapshotSourceProfile コマンドは、1 つ以上のエラーを出して終了しました。"},
        {"snapshotnode.invalid.database", "CWMCO0909E: コンポーネント {1} でサポートされないデータベース・タイプ {0} を検出しました。 このデータベース・タイプは現在サポートされていません。 "},
        {"snapshotnode.invalid_source_install", "CWMCO0878E: ソース・インストール・ディレクトリーが存在しないため、マイグレーションを続行できません。"},
        {"snapshotnode.success", "CWMCO0823I: BPMSnapshotSourceProfile コマンドが正常に完了しました。"},
        {"snapshotnode.success.config", "CWMCO0881I: すべての構成ファイルが正常にスナップショット・ディレクトリーにコピーされました。"},
        {"snapshotnode.warning", "CWMCO0825W: BPMSnapshotSourceProfile コマンドが完了しましたが、1 つ以上の警告が出されました。"},
        {"traceFile.ignored", "CWMCO0819I: WebSphere Process Server 6.1 からのマイグレーション時に -traceFile パラメーターに {0} の値を指定することはできません。 トレース・ファイルは {1} になります。"},
        {"upgrade.database.invalid.version", "CWMCO0920E: BPMGenerateUpgradeSchemaScripts に指定されたバージョンが無効です。 バージョンは、アップグレード実行前の製品のバージョン値を表す、「.」で区切られた 4 桁の数字でなければなりません。"},
        {"upgrade.incorrect_usage", "CWMCO0203E: マイグレーション・ユーティリティーを呼び出すときに無効な引数が指定されました。 有効な引数については下記を参照してください。"},

        /* BPMUpgradeDatabaseInstanceData messages */
        {"upgradedata.failed", "CWMCO0890E: BPMUpgradeDatabaseInstanceData コマンドが失敗しました。 詳しくはログを確認してください。"},
        {"upgradedata.invalid.profile", "CWMCO0888E: デプロイメント・マネージャー・プロファイル {0} でこのコマンドを実行することはできません。 いずれかのクラスター・メンバーで実行してください。"},
        {"upgradedata.missing.param", "CWMCO0891E:  コマンドのパラメーターがありません。 サーバー名またはクラスター名を指定してください。"},
        {"upgradedata.no.component", "CWMCO0889E: データベース {0} のコンポーネント構成が見つかりません。 ファイル <snapshot_directory>/DatabaseInfo.txt のデータベース名を確認してください。"},
        {"upgradedata.no.hostport", "CWMCO0892E: コマンド BPMUpgradeDatabaseInstanceData が {0} 構成のホスト名およびポート番号を検出できません。"},
        {"upgradedata.success", "CWMCO0883I: BPMUpgradeDatabaseInstanceData コマンドが正常に完了しました。"},

        /* BPMGenerateUpgradeSchemaScripts messages */
        {"upgradeschema.no.name", "CWMCO0893E: コンポーネント名をヌルにすることはできません。 拡張によって提供されるコンポーネントがヌルになっています。"},
        {"upgradeschema.scripts.folder.invalid", "CWMCO0894E: 入力された SQL のスクリプト・フォルダー {0} が存在しません。"},


        /* command line tools Messages */
        {"usage.create.line1", "CWMCO0009I: 使用法: BPMCreateTargetProfile [options] snapshot_directory source_profile_name"},
		{"usage.create.line2", "使用可能なオプションは以下のとおりです。"},
		{"usage.create.line3", "-targetProfileName <ターゲット・プロファイル名>"},
		{"usage.create.line4", "-targetProfileDirectory <ターゲット・プロファイル・ディレクトリー>"},
		{"usage.create.line5", "[-remoteMigration < true | false > [-hostName <リモート・マイグレーションにのみ使用するターゲット・ホスト名>]]"},
		{"usage.create.line6", "-help"},
		{"usage.header1", "バージョン 6.0.2.x から 6.2 にマイグレーションする場合:                           "},
		{"usage.header2", "バージョン 6.0.2、6.1.x、または 6.2.x から 7.0 にマイグレーションする場合:"},
		{"usage.header3", "i5/OS プロファイルをマイグレーションする場合:"},
		{"usage.line2", "[-username < ユーザー ID >]"},
		{"usage.line3", "[-password < パスワード >]"},
		{"usage.line4", "[-traceString <トレース指定> [-traceFile <ファイル名>]]"},
		{"usage.line5", "[-traceString <トレース指定> ]"},
        {"usage.migrate.cluster.line1", "CWMCO0010I: 使用法: BPMMigrateCluster [options] deployment_manager_snapshot_directory cluster_name target_deployment_manager_profile_name"},
		{"usage.migrate.cluster.line2", "使用可能なオプションは以下のとおりです。"},
		{"usage.migrate.cluster.line3", "-trace <fine|finer|finest|all> "},
		{"usage.migrate.cluster.line4", "-help"},
        {"usage.migrate.line1", "CWMCO0008I: 使用法: BPMMigrateProfile [options] snapshot_directory source_profile_name"},
		{"usage.migrate.line10", "-scriptCompatibility < true | false >"},
        {"usage.migrate.line11", "-keepSourceDMgrEnabled < true | false >"},
		{"usage.migrate.line12", "-keepAppDirectory < true | false > "},
		{"usage.migrate.line13", "-appInstallDirectory < アプリケーション・インストール・ロケーション >"},
		{"usage.migrate.line14", "-trace <fine|finer|finest|all> "},
		{"usage.migrate.line15", "-traceFile <トレース・ファイル名>"},
		{"usage.migrate.line16", "-help"},
        {"usage.migrate.line2", "使用可能なオプションは以下のとおりです。"},
        {"usage.migrate.line3", "-username < ソース・プロファイル・ユーザー名 >"},
		{"usage.migrate.line4", "-password < ソース・プロファイル・パスワード >"},
		{"usage.migrate.line5", "-targetProfileName <ターゲット・プロファイル名>"},
        {"usage.migrate.line6", "-javaoption <Java ヒープ・サイズ値、数値のみを指定可能>"},
        {"usage.migrate.line7", "-requestTimeout <SOAP タイムアウト値> (統合プロファイルの場合のみ)"},
        {"usage.migrate.line8", "-basePort <開始ポート番号> (スタンドアロン・プロファイルの場合のみ)"},
        {"usage.migrate.line9", "-replacePorts < true | false > (スタンドアロン・プロファイルの場合のみ)"},
        {"usage.post.line1", "CWMCO0002I: WBIPostUpgrade コマンドは以下のパラメーターを受け入れます: "},
        {"usage.post.line10", "[-keepAppDirectory < true | false >]"},
        {"usage.post.line11", "<プロファイルのバックアップを作成したディレクトリー>"},
        {"usage.post.line12", "[-createTargetProfile]"},
        {"usage.post.line2", "<バックアップが作成されたディレクトリー>"},
        {"usage.post.line3", "[-oldProfile < ソース・プロファイル名 >]"},
        {"usage.post.line4", "[-profileName < ターゲット・プロファイル名 >]"},
        {"usage.post.line5", "[-replacePorts < true | false >]"},
        {"usage.post.line6", "[-portBlock < ポート開始ブロック >]"},
        {"usage.post.line7", "[-scriptCompatibility < true | false >]"},
        {"usage.post.line8", "[-appInstallDirectory < アプリケーション・インストール・ロケーション >]"},
        {"usage.post.line9", "[-keepDmgrEnabled < true | false >]"},
        {"usage.pre.line1", "CWMCO0001I: WBIPreUpgrade コマンドは以下のパラメーターを受け入れます:"},
        {"usage.pre.line2", "<バックアップを作成するディレクトリー>"},
        {"usage.pre.line3", "<前リリースのインストール・ディレクトリー>"},
        {"usage.pre.line4", "[-profileName < ソース・プロファイル名 >]"},
        {"usage.pre.line5", "<ソース・プロファイルのインストール・ディレクトリー>"},
        {"usage.pre.line6", "<ソース・プロファイルの完全修飾パス>"},
        {"usage.pre.line7", "[-oldProfile <以前のリリースの特定のプロファイルのマイグレーション>]"},
        {"usage.snapshot.line1", "CWMCO0007I: 使用法: BPMSnapshotSourceProfile [options] source_install_root source_profile_name snapshot_directory"},
		{"usage.snapshot.line2", "使用可能なオプションは以下のとおりです。 "},
		{"usage.snapshot.line3", "-remoteMigration <true|false> "},
        {"usage.snapshot.line4", "-trace <fine|finer|finest|all> "},
		{"usage.snapshot.line5", "-traceFile <トレース・ファイル名>"},
		{"usage.snapshot.line6", "-help"},
        {"usage.upgrade.database.data.line1", "CWMCO0012I: 使用法: BPMUpgradeDatabaseInstanceData [options] database_name.schema_name snapshot_directory。 schema_name が存在しない場合は、database_name を使用してください。"},
        {"usage.upgrade.database.data.line10", "-dbDesign データベース設計ファイルの場所。 "},
		{"usage.upgrade.database.data.line11", "-help"},
		{"usage.upgrade.database.data.line12", "注: このコマンドは、BPM コンポーネント用にデータベースを構成するサーバーまたはクラスター・メンバーのいずれかのみで実行してください。 このコマンドをデプロイメント・マネージャー・プロファイルで実行することはできません。"},
        {"usage.upgrade.database.data.line2", "使用可能なオプションは以下のとおりです。"},
		{"usage.upgrade.database.data.line3", "-username <データベース・ユーザー名>"},
		{"usage.upgrade.database.data.line4", "-password <データベース・パスワード>"},
		{"usage.upgrade.database.data.line5", "-serverName <サーバー名 (スタンドアロンまたはサーバー構成の場合のみ)>"},
		{"usage.upgrade.database.data.line6", "-clusterName <クラスター名 (クラスター構成の場合のみ)>"},
		{"usage.upgrade.database.data.line7", "-force < true | false > BPMUpgradeDatabaseInstanceData の他のインスタンスが実行中である場合にのみ true に設定します"},
		{"usage.upgrade.database.data.line8", "-slice <10 から 50000 までの数値> デフォルトは 50 です。バッチで処理するレコードの数を定義します。"},   
		{"usage.upgrade.database.data.line9", "-skipTablespaceMigration < true | false> DB2 の場合にのみ使用します。テーブル・スペースをマイグレーションしない場合は true に設定します。"},    
        {"usage.upgrade.database.line1", "CWMCO0011I: 使用法: BPMGenerateUpgradeSchemaScripts [options] database_name.schema_name snapshot_directory または BPMGenerateUpgradeSchemaScripts [options] -upgrade <source version> <profile name>。 "},
		{"usage.upgrade.database.line2", "使用可能なオプションは以下のとおりです。"},
		{"usage.upgrade.database.line3", "-help"},
		{"usage.upgrade.database.line4", "注: ご使用の環境でディスカバーされたデータベースおよびスキーマを <snapshot_directory>/DatabaseInfo.txt ファイルで確認してください。"},
        {"usage.upgrade.database.line5", "このファイル内のエントリーごとに最低 1 回はこのコマンドを実行し、ご使用の環境内で識別されたすべてのデータベース・コンポーネントに対して SQL スクリプトを生成する必要があります。"},
        {"usage.upgrade.database.line6", "注: -upgrade オプションを使用してコマンドを実行すると、指定されたプロファイルの下で検出されたすべてのデータベース・コンポーネントに対してスクリプトが生成されます。 "},
        {"usage.upgrade.database.line7", "ソース・バージョンは、「.」で区切られた 4 桁の数字として指定します。 例えば、 6.2.0.1 のようになります。"}
    };
}
