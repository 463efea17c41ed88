#!/usr/bin/env bash
# Explodes the AARs listed by dependency:build-classpath (in Maven's resolution order) and
# merges each AAR's classes.jar (and libs/*.jar) into a classes directory that is already on
# the class path where it is needed (a module's target/classes, or target/test-classes).
#   $1  file written by dependency:build-classpath (AAR paths, ':'-separated)
#   $2  directory to explode AARs into (one NNN-artifactId-version/ per AAR)
#   $3  classes directory to merge classes into
set -euo pipefail
list=$1 out=$2 classes=$3
rm -rf "$out"
mkdir -p "$out" "$classes"
i=0
IFS=: read -r -a aars < "$list" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  dir=$(printf '%s/%03d-%s' "$out" "$i" "$(basename "$aar" .aar)")
  i=$((i + 1))
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes" || [ $? -eq 1 ]; fi  # 1: a warning, such as an empty jar
  done
done
echo "unpack-aars: $i AARs exploded into $out"
