#!/bin/sh
# Unpacks each AAR in $1/aars to $1/aar/NAME, puts the classes of all of them into $1/classes (so this
# module's jar holds them), and rewrites the two resource forms that Debian's aapt v1 can't read.
set -e
T="$1"
mkdir -p "$T/aar" "$T/classes"
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar)
  d="$T/aar/$n"
  [ -f "$d/.done" ] && [ "$d/.done" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$T/classes"
    # kotlinc finds top-level functions (e.g. androidContext, View.children) through these; not
    # databinding-ktx's, whose Kotlin 2.2 metadata kotlinc 1.9 rejects
    [ -f "$j" ] && { unzip -q -o "$j" 'META-INF/*.kotlin_module' -x 'META-INF/databindingKtx.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
  done
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|g' \
      -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' {} +
  fi
  touch "$d/.done"
done
