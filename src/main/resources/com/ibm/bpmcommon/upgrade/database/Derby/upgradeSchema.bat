@echo off
rem Applies the upgrade scripts of this folder, then upgradeSchema_SchemaStatus.sql, to a Derby database with ij.
rem Usage: upgradeSchema.bat DATABASE_URL   (derby.jar, derbyshared.jar and derbytools.jar on CLASSPATH)
cd /d "%~dp0"
for %%f in (*.sql) do if /i not "%%f"=="upgradeSchema_SchemaStatus.sql" java -Dij.database=%1 org.apache.derby.tools.ij "%%f" || exit /b 1
java -Dij.database=%1 org.apache.derby.tools.ij "upgradeSchema_SchemaStatus.sql" || exit /b 1
