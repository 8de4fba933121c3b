#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, makes R.java (the app's and every library package's) and the resource table with Debian's aapt,
# and puts each unpacked AAR's classes.jar on the class path (libraries on the main one,
# androidx.test:monitor on the tests').
set -euo pipefail
aars=$1 test_aars=$2 r_dir=$3 apk=$4 classes=$5 test_classes=$6
cd "$(dirname "$0")/.."
mkdir -p "$r_dir" "$classes" "$test_classes"
unpack() { # unpacks each AAR of folder $1 into a folder of its own
  for file in "$1"/*.aar; do mkdir -p "${file%.aar}"; unzip -qo "$file" -d "${file%.aar}"; done
}
unpack "$aars"; unpack "$test_aars"
res_args=() packages=()
for aar in "$aars"/*/; do
  if [ -f "$aar/classes.jar" ]; then unzip -qo "$aar/classes.jar" -d "$classes"; fi
  if [ -d "$aar/res" ]; then
    # aapt v1 rejects <id name="x"/>; write it as <item type="id" name="x"/>.
    grep -rl '<id ' "$aar/res/values" 2>/dev/null | xargs -r sed -i -E 's#<id ([^>]*)/>#<item type="id" \1/>#g' || true
    res_args+=(-S "$aar/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
for aar in "$test_aars"/*/; do
  unzip -qo "$aar/classes.jar" -d "$test_classes"
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$r_dir" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$apk"
