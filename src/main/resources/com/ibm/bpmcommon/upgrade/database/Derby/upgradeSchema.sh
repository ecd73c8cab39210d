#!/bin/sh
# Applies the upgrade scripts of this folder, then upgradeSchema_SchemaStatus.sql, to a Derby database with ij.
# Usage: upgradeSchema.sh DATABASE_URL   (e.g. jdbc:derby:/path/to/db; derby.jar, derbyshared.jar and derbytools.jar on CLASSPATH)
cd "$(dirname "$0")" || exit 1
for f in $(ls *.sql | grep -v '^upgradeSchema_SchemaStatus.sql$') upgradeSchema_SchemaStatus.sql; do
  java -Dij.database="$1" org.apache.derby.tools.ij "$f" || exit 1
done
