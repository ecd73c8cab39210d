@echo off
rem Applies the upgrade scripts of this folder except the table space ones (upgradeTablespace*.sql),
rem then upgradeSchema_SchemaStatus.sql, to a DB2 database whose table spaces are already in place.
rem Usage: upgradeSchemaTables.bat DATABASE USER PASSWORD   (run in a DB2 command window)
cd /d "%~dp0"
db2 connect to %1 user %2 using %3 || exit /b 1
for %%f in (*.sql) do if /i not "%%f"=="upgradeSchema_SchemaStatus.sql" echo %%f | findstr /i /b "upgradeTablespace" > nul || db2 -tvsf "%%f" || exit /b 1
db2 -tvsf upgradeSchema_SchemaStatus.sql || exit /b 1
db2 connect reset
