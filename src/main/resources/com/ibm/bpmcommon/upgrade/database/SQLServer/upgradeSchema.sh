#!/bin/sh
# Applies the upgrade scripts of this folder, then upgradeSchema_SchemaStatus.sql, to a SQL Server database with sqlcmd.
# Usage: upgradeSchema.sh SERVER DATABASE USER PASSWORD
cd "$(dirname "$0")" || exit 1
for f in $(ls *.sql | grep -v '^upgradeSchema_SchemaStatus.sql$') upgradeSchema_SchemaStatus.sql; do
  sqlcmd -b -S "$1" -d "$2" -U "$3" -P "$4" -i "$f" || exit 1
done
