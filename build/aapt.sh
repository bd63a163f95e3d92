#!/usr/bin/env bash
# Links the app's resources (src/main/res, assets) with each AAR's under libs/target/aars using
# Debian's aapt 1 against its framework-res.apk. Writes the R sources of the app's packages and of
# every AAR package that has resources, the resource apk that Robolectric loads, and the
# test_config.properties that points Robolectric at them.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=${AAPT_OUT:-$root/app/target}
res=(-S "$root/src/main/res")
packages=(com.aldenex.wifimaster com.to.tosdk)
for dir in "$root"/libs/target/aars/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.wifi.box.junior
PROPS
