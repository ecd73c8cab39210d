#!/bin/sh
# Stand-in for the host's ws_ant command (not the product's code): runs Apache Ant, with the project's classes for its tasks.
bin=$(cd "$(dirname "$0")" && pwd)
. "$bin/hostenv.sh"
exec java -cp "$STANDIN_CP" -Dwas.install.root="$(dirname "$bin")" org.apache.tools.ant.Main "$@"
