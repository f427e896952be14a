#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and makes R with aapt.
set -e
cd "$(dirname "$0")"
T=target; S=""; PK=""
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar
for a in $T/aars/*.aar $T/aars-test/*.aar; do
  [ -f "$a" ] || continue
  n=$(basename "$a" .aar); d=$T/aar/$n
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  case "$a" in $T/aars-test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  [ -f "$d/classes.jar" ] && { unzip -q -o "$d/classes.jar" -d "$out" -x "META-INF/*" || [ $? = 11 ]; }
  case "$a" in $T/aars-test/*) continue ;; esac
  [ -d "$d/res" ] && S="$S -S $d/res"
  PK="$PK:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${PK#:}"
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.fenberen\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
