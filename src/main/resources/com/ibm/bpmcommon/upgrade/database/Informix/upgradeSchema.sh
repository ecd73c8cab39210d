#!/bin/sh
# Applies the upgrade scripts of this folder, then upgradeSchema_SchemaStatus.sql, to an Informix database with dbaccess.
# Usage: upgradeSchema.sh DATABASE
cd "$(dirname "$0")" || exit 1
for f in $(ls *.sql | grep -v '^upgradeSchema_SchemaStatus.sql$') upgradeSchema_SchemaStatus.sql; do
  dbaccess "$1" "$f" || exit 1
done
