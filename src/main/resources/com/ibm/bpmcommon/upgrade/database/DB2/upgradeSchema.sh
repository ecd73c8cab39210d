#!/bin/sh
# Applies the upgrade scripts of this folder, then upgradeSchema_SchemaStatus.sql, to a DB2 database with the DB2 command line processor.
# Usage: upgradeSchema.sh DATABASE USER PASSWORD
cd "$(dirname "$0")" || exit 1
db2 connect to "$1" user "$2" using "$3" || exit 1
for f in $(ls *.sql | grep -v '^upgradeSchema_SchemaStatus.sql$') upgradeSchema_SchemaStatus.sql; do
  db2 -tvsf "$f" || exit 1
done
db2 connect reset
