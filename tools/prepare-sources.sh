#!/usr/bin/env bash
# args: source-root excludes-file out-dir [classes-dir]
# Copies the app's sources into out-dir, less the files named in the excludes file (paths relative
# to the repository root, one a line; '#' starts a comment). Both compilers read out-dir, so one
# list keeps a file out of the Java and the Kotlin compile alike. The classes directory is emptied,
# so that no class of a file now listed out lingers from an earlier build.
set -euo pipefail
src=$1 excludes=$2 out=$3 classes=${4-}
src=$(cd "$src" && pwd)
root=$(cd "$src/../../.." && pwd)
rm -rf "$out"
if [ -n "$classes" ]; then rm -rf "$classes"; fi
mkdir -p "$out"
skip=$(mktemp)
if [ -f "$excludes" ]; then sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$excludes" | grep -v '^$' | sort -u > "$skip" || true; fi
n=0
while IFS= read -r f; do
  rel=${f#"$root"/}
  if grep -qxF "$rel" "$skip"; then continue; fi
  dest="$out/${f#"$src"/}"
  mkdir -p "$(dirname "$dest")"
  cp "$f" "$dest"
  n=$((n + 1))
done < <(find "$src" -type f \( -name '*.java' -o -name '*.kt' \) | sort)
rm -f "$skip"
echo "prepare-sources: $n files in the build, $(grep -cv '^\s*\(#\|$\)' "$excludes" 2>/dev/null || true) listed out"
