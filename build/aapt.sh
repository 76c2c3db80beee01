#!/bin/bash
# Puts the unpacked AARs' classes on the class path (target/classes) and makes R for the app and
# every AAR package with Debian's aapt, plus the resource package that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
for aar in $T/aar/*.aar; do rm -rf "${aar%.aar}"; unzip -qo "$aar" -d "${aar%.aar}"; done
# aapt reads the old form of id items only
# material's time picker layouts need ConstraintLayout, which the app does not use
rm -f $T/aar/material-*/res/layout*/material_{clock,timepicker,textinput_timepicker,radial_view_group}*.xml
sed -i 's#<id name=#<item type="id" name=#' $T/aar/*/res/values/values.xml
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for jar in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*'; done
res=""; pkgs=""
for d in $T/aar/*/; do d=${d%/}
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.example.andysong.nuclearradiation
PROPS
