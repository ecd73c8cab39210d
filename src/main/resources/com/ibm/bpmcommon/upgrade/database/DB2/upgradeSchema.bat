@echo off
rem Applies the upgrade scripts of this folder, then upgradeSchema_SchemaStatus.sql, to a DB2 database with the DB2 command line processor (run in a DB2 command window).
rem Usage: upgradeSchema.bat DATABASE USER PASSWORD
cd /d "%~dp0"
db2 connect to %1 user %2 using %3 || exit /b 1
for %%f in (*.sql) do if /i not "%%f"=="upgradeSchema_SchemaStatus.sql" db2 -tvsf "%%f" || exit /b 1
db2 -tvsf "upgradeSchema_SchemaStatus.sql" || exit /b 1
db2 connect reset
