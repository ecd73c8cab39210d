@echo off
rem Applies the upgrade scripts of this folder, then upgradeSchema_SchemaStatus.sql, to a SQL Server database with sqlcmd.
rem Usage: upgradeSchema.bat SERVER DATABASE USER PASSWORD
cd /d "%~dp0"
for %%f in (*.sql) do if /i not "%%f"=="upgradeSchema_SchemaStatus.sql" sqlcmd -b -S %1 -d %2 -U %3 -P %4 -i "%%f" || exit /b 1
sqlcmd -b -S %1 -d %2 -U %3 -P %4 -i "upgradeSchema_SchemaStatus.sql" || exit /b 1
