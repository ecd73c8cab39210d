#!/bin/sh
# Stand-in for the host's restoreConfig command (not the product's code); the work is done by
# standin.host.RestoreConfig.
bin=$(cd "$(dirname "$0")" && pwd)
. "$bin/hostenv.sh"
exec java -cp "$STANDIN_CP" -Dwas.install.root="$(dirname "$bin")" standin.host.RestoreConfig "$@"
