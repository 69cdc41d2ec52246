#!/usr/bin/env bash
# Copies the app's sources into the folder Maven compiles, leaving out the first-commit files
# that do not compile yet (the pom's build.excludes, paths relative to src/main/java).
# Usage: sources.sh SRC DEST "EXCLUDES"
set -euo pipefail
rm -rf "$2"; mkdir -p "$2"; cp -r "$1"/. "$2"/
for f in $3; do rm -f "$2/$f"; done
