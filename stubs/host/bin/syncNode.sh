#!/bin/sh
# Stand-in for the host's syncNode command (not the product's code): checks that the profile it
# names is registered in this install, and writes the log it names.
# Usage: syncNode.sh <dmgrHost> <dmgrPort> [-username u -password p] -profileName <name> [-trace] -logfile <file>
bin=$(cd "$(dirname "$0")" && pwd)
host=$1 port=$2 profile= log=/dev/null
while [ $# -gt 0 ]; do
  case $1 in -profileName) profile=$2 ;; -logfile) log=$2 ;; esac
  shift
done
if ! grep -q "name=\"$profile\"" "$(dirname "$bin")/properties/profileRegistry.xml"; then
  echo "syncNode failed: the profile $profile is not registered." | tee "$log"
  exit 1
fi
echo "The node of the profile $profile is synchronized with the deployment manager at $host:$port." | tee "$log"
