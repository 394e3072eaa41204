#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs that target/aars holds, puts their classes on the
# class path, makes R with Debian's aapt and writes Robolectric's test_config.properties.
# Arguments: target directory, framework-res.apk.
set -euo pipefail
target=$1; framework=$2
mkdir -p "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"
res=(); packages=''
for aar in $(ls -d "$target"/aars/*/*.aar | sort); do
  dir="$aar.d"; rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  case $aar in */monitor*|*/espresso*) out="$target/test-classes";; *) out="$target/classes";; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out" -x module-info.class 'META-INF/*'; fi
  done
  if [ -d "$dir/res" ]; then
    # aapt wants <item type="id" name="x"/> where lifecycle and savedstate write <id name="x"/>
    sed -i -E 's|<id name="([^"]*)" */>|<item type="id" name="\1"/>|g' "$dir"/res/values*/*.xml 2>/dev/null || true
    res+=(-S "$dir/res")
    packages="$packages:$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "${packages#:}"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dorratia.garudpuran\n' \
  "$PWD/src/main/AndroidManifest.xml" "$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
