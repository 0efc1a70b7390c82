#!/usr/bin/env bash
# Unzips each AAR copied by the dependency plugin, and its classes.jar (and libs/*.jar) into the class folders.
set -euo pipefail
cd "$(dirname "$0")/.."
for scope in main test; do
  [ -d target/aar-files/$scope ] || continue
  if [ $scope = main ]; then classes=target/classes; else classes=target/test-classes; fi
  mkdir -p "$classes"
  for aar in target/aar-files/$scope/*.aar; do
    name=$(basename "$aar" .aar)
    dir=target/aar/$scope/$name
    [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    touch "$dir/.done"
  done
done
