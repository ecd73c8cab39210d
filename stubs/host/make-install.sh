#!/bin/bash
# Stand-in for the host (not the product's code): lays out a stand-in install root.
# Usage: make-install.sh DIR VERSION PRODUCT_ID[=VERSION]...
set -eu
here=$(cd "$(dirname "$0")" && pwd)
project=$(cd "$here/../.." && pwd)
mkdir -p "$1"
dir=$(cd "$1" && pwd)
version=$2
shift 2
mkdir -p "$dir/properties/version" "$dir/properties/fsdb" "$dir/bin"
for product in "$@"; do
  id=${product%%=*}
  v=$version
  case $product in *=*) v=${product#*=} ;; esac
  echo "<product><id>$id</id><version>$v</version></product>" > "$dir/properties/version/$id.product"
done
echo 'WS_PROFILE_REGISTRY=${was.install.root}/properties/profileRegistry.xml' > "$dir/properties/wasprofile.properties"
echo '<profiles/>' > "$dir/properties/profileRegistry.xml"
for type in default dmgr managed; do
  mkdir -p "$dir/profileTemplates/$type" "$dir/profileTemplates/$type.wbicore" "$dir/profileTemplates/$type.bpc"
  echo "$type.wbicore" > "$dir/profileTemplates/$type.bpc/prereqs"
done
cp "$here"/bin/* "$dir/bin/"
chmod +x "$dir"/bin/*
echo "export STANDIN_CP=\"$project/target/classes:$project/target/lib/*\"" > "$dir/bin/hostenv.sh"
if [ -d "$project/install" ]; then cp -r "$project/install/." "$dir"; fi
