@echo off
rem Applies the upgrade scripts of this folder, then upgradeSchema_SchemaStatus.sql, to an Oracle database with SQL*Plus.
rem Usage: upgradeSchema.bat DATABASE USER PASSWORD
cd /d "%~dp0"
for %%f in (*.sql) do if /i not "%%f"=="upgradeSchema_SchemaStatus.sql" sqlplus -S %2/%3@%1 @"%%f" < nul || exit /b 1
sqlplus -S %2/%3@%1 @"upgradeSchema_SchemaStatus.sql" < nul || exit /b 1
