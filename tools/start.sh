#!/usr/bin/env bash
# The start command: runs the app here, under Robolectric, against the server stand-in
# (stubs/backend) holding a seed file, and prints every screen it reaches plus a PNG of the last.
# usage: tools/start.sh [--signed-in | --offline] [seed.json]
#   (no option)   a fresh start: welcome, then the Flutter login screen
#   --signed-in   the Flutter stand-in then delivers the login page's calls (agreeAgreement, then push
#                 with the home route in $START_ROUTE), so the home screen opens with the seeded data
#   --offline     no network: the offline screen
#   START_POSITION=lat,lng  puts the device there (its GPS reports the fix; location permissions granted)
# Builds what is missing on the way (Debian aapt, android-framework-res, unzip; the Maven modules).
set -euo pipefail
cd "$(dirname "$0")/.."
mode=fresh
seed=stubs/backend/seed.json
for arg in "$@"; do
  case $arg in
    --signed-in) mode=signed-in ;;
    --offline) mode=offline ;;
    -h|--help) sed -n 2,10p "$0"; exit 0 ;;
    *) seed=$arg ;;
  esac
done
[ -f "$seed" ] || { echo "start: no seed file $seed" >&2; exit 1; }
route=${START_ROUTE:-"home?phone=13800000000&areaCode=86&accessToken=start-access-token&refreshToken=start-refresh-token&coOrgId=100001&name=Example%20Trading%20Co.&userAccountId=200001"}
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${need[@]}"
fi
exec mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.mode="$mode" -Dstart.seed="$(realpath "$seed")" -Dstart.route="$route" -Dstart.position="${START_POSITION:-}"
