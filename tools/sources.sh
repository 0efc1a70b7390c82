#!/usr/bin/env bash
# Lays out target/app-src: every file of src/main/java but those named in tools/excluded-sources.txt
# (first-commit files that do not compile yet). With "true" as the first argument (-Dall.sources=true), every file.
set -euo pipefail
cd "$(dirname "$0")/.."
all=${1:-false}
rm -rf target/app-src; mkdir -p target/app-src
cd src/main/java
if [ "$all" = true ]; then
  find . -type f -print0
else
  find . -type f | sed 's|^\./||' | grep -vxFf <(cut -f1 ../../../tools/excluded-sources.txt) | tr '\n' '\0'
fi | xargs -0 -r cp --parents -t ../../../target/app-src
