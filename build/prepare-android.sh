#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the AARs' classes on the class paths and makes
# R and the resource APK with Debian's aapt, as Maven alone can do neither.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
X=$T/aar/unpacked
if [ ! -f $T/aar/.done ]; then
  mkdir -p $X $T/classes $T/test-classes
  for aar in $T/aar/all/*.aar; do
    n=$(basename "$aar" .aar)
    mkdir -p $X/$n && unzip -qo "$aar" -d $X/$n
    # compile-scope AARs go to the main classes, test-only ones to the test classes
    dest=$T/test-classes; [ -f $T/aar/compile/$n.aar ] && dest=$T/classes
    [ -f $X/$n/classes.jar ] && unzip -qo $X/$n/classes.jar -d $dest
    for j in $X/$n/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $dest; done
    # aapt v1 reads neither <id name=.../> tags in values nor android:lStar and the splash attrs (API 31)
    if [ -d $X/$n/res ]; then
      find $X/$n/res -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' \
        -e 's#<id name="([^"]*)"\s*>\s*</id>#<item name="\1" type="id"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float|reference"/>#g' {} +
      find $X/$n/res -name '*.xml' -path '*values*' -exec perl -0pi -e 's#<item name="android:windowSplashScreen[^"]*">.*?</item>\s*##gs' {} +
    fi
  done
  touch $T/aar/.done
fi
args=(); pkgs=()
for d in $X/*; do
  if [ -d $d/res ] && [ -s $d/R.txt ] && [ -f $T/aar/compile/$(basename $d).aar ]; then
    args+=(-S $d/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
mkdir -p $T/generated-sources/aapt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I $FW --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/aapt -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.example.jellyclient2025
P
