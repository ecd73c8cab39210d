#!/bin/sh
# Stand-in for the host's startServer command (not the product's code); the work is done by
# standin.host.StartServer. Run it through the profile's bin/startServer.sh.
bin=$(cd "$(dirname "$0")" && pwd)
. "$bin/hostenv.sh"
exec java -cp "$STANDIN_CP" -Dwas.install.root="$(dirname "$bin")" -Duser.install.root="$USER_INSTALL_ROOT" standin.host.StartServer "$@"
