#!/bin/sh
# Applies the upgrade scripts of this folder, then upgradeSchema_SchemaStatus.sql, to an Oracle database with SQL*Plus.
# Usage: upgradeSchema.sh DATABASE USER PASSWORD
cd "$(dirname "$0")" || exit 1
for f in $(ls *.sql | grep -v '^upgradeSchema_SchemaStatus.sql$') upgradeSchema_SchemaStatus.sql; do
  sqlplus -S "$2/$3@$1" @"$f" < /dev/null || exit 1
done
