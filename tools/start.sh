#!/usr/bin/env bash
# Starts the app from its launcher under Robolectric; actions one per line from the file named
# as the first argument, or from stdin (Maven keeps stdin, so it is saved to a file first).
# Further arguments go to Maven.
set -euo pipefail
actions=${1:-}
if [ -z "$actions" ]; then
  actions=$(mktemp)
  cat > "$actions"
fi
actions=$(realpath "$actions")
cd "$(dirname "$0")/.."
mvn -B -q test-compile exec:exec@start -Dactions="$actions" "${@:2}"
