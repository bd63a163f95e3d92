#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to TARGET/aar-files into TARGET/aars/<name>/ (for aapt: res/,
# R.txt, the manifest) and unzips its classes into TARGET/classes, which the libs jar is made of.
# SmartRefreshLayout's AARs (refresh-*) are built against the pre-AndroidX support library: their
# classes are moved onto AndroidX (build/Jetify.java, run with the ASM jars in TARGET/tools).
set -euo pipefail
target=$1
asm=$(ls "$target"/tools/*.jar | tr '\n' ':')
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  dir="$target/aars/$(basename "$aar" .aar)"
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    if [[ "$(basename "$aar")" == refresh-* ]]; then
      java -cp "$asm" "$(dirname "$0")/Jetify.java" "$jar" "$target/classes"
    else
      unzip -qq -o "$jar" -x 'META-INF/*' -d "$target/classes"
    fi
  done
done
exit 0
