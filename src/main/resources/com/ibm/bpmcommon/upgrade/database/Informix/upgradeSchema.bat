@echo off
rem Applies the upgrade scripts of this folder, then upgradeSchema_SchemaStatus.sql, to an Informix database with dbaccess.
rem Usage: upgradeSchema.bat DATABASE
cd /d "%~dp0"
for %%f in (*.sql) do if /i not "%%f"=="upgradeSchema_SchemaStatus.sql" dbaccess %1 "%%f" || exit /b 1
dbaccess %1 "upgradeSchema_SchemaStatus.sql" || exit /b 1
