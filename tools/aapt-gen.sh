#!/usr/bin/env bash
# Compiles the app's resources together with the resources of every exploded AAR:
#  - R.java for the app package and for each AAR package that has resources (--extra-packages),
#    all sharing one set of ids;
#  - a resources APK (.ap_) holding resources.arsc, the binary manifest and the compiled res/,
#    which Robolectric (binary resources mode) loads as the app's APK.
#   $1  AndroidManifest.xml of the app
#   $2  res/ directory of the app
#   $3  assets/ directory of the app (may be absent)
#   $4  directory of exploded AARs (NNN-name/ each with res/, AndroidManifest.xml, R.txt),
#       in priority order (lower NNN wins on a clash)
#   $5  directory to write R.java files to
#   $6  resources APK to write
#   $7  more packages to generate R for, ':'-separated (the app's second package, stand-ins')
#   $8  the application id, when it differs from the manifest's package (the namespace, R's package):
#       the APK's manifest is renamed to it (aapt --rename-manifest-package), and the manifest that
#       Robolectric reads is written beside the APK (AndroidManifest.xml) with that package and its
#       relative class names made absolute in the namespace, as a merged manifest has them
set -euo pipefail
manifest=$1 appres=$2 assets=$3 aars=$4 gen=$5 apk=$6 more=${7-} appid=${8-}
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  echo "aapt-gen: needs /usr/bin/aapt and $fw: apt-get install aapt android-framework-res" >&2
  exit 1
fi
res_args=(-S "$appres")
asset_args=()
if [ -d "$assets" ]; then asset_args=(-A "$assets"); fi
pkgs=()
IFS=: read -r -a pkgs <<< "$more" || true
for d in "$aars"/*/; do
  d=${d%/}
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  # an AAR whose code uses its own R class ships a non-empty R.txt
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    # the sources carry their own R for this one
    [ "$pkg" = com.tencent.bugly.nativecrashreport ] && continue
    case " ${pkgs[*]-} " in *" $pkg "*) ;; *) pkgs+=("$pkg") ;; esac
  fi
done
rm -rf "$gen"
mkdir -p "$gen" "$(dirname "$apk")"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$fw" "${res_args[@]}" \
  "${asset_args[@]}" \
  -J "$gen" -F "$apk" ${extra:+--extra-packages "$extra"} \
  ${appid:+--rename-manifest-package "$appid"}
merged=$(dirname "$apk")/AndroidManifest.xml
namespace=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
sed -e "s/package=\"$namespace\"/package=\"${appid:-$namespace}\"/" \
  -e "s/android:name=\"\./android:name=\"$namespace./" "$manifest" > "$merged"
echo "aapt-gen: ${#pkgs[@]} library R classes (${extra}) + app R in $gen; resources in $apk"
