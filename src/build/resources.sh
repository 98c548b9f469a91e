#!/usr/bin/env bash
# Unpacks the AndroidX AARs, runs Debian's aapt over the app's and the AARs' resources, and writes
# the file through which Robolectric finds the compiled resources. Called by Maven (pom.xml).
set -euo pipefail
base=$1 out=$2
framework=/usr/share/android-framework-res/framework-res.apk
gen=$out/generated-sources/r
mkdir -p "$gen" "$out/classes" "$out/test-aar-classes" "$out/test-classes/com/android/tools" "$out/aar"
res=() pkgs=()
unpack() { # $1 = folder of copied AARs, $2 = class output directory
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$out/aar/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
}
unpack "$out/aars/main" "$out/classes"
unpack "$out/aars/test" "$out/test-aar-classes"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res[@]}" -I "$framework" -J "$gen" -F "$out/resources.ap_" --extra-packages "$extra"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.cloud.smartcleaner
PROPS
