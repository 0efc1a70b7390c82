#!/usr/bin/env bash
# R classes and the resources APK from Debian's aapt: the app's res first, then the AARs' res as overlays.
set -euo pipefail
cd "$(dirname "$0")/.."
fw=/usr/share/android-framework-res/framework-res.apk
out=target/generated-sources/r
rm -rf target/aar-res "$out"; mkdir -p target/aar-res "$out"
known=target/framework-attrs.txt
[ -s $known ] || aapt dump resources $fw | sed -n 's/.*android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > $known
res_args=(); pkgs=()
for dir in target/aar/main/*; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ]; then
    cp -r "$dir/res" target/aar-res/$name
    # resources for API 30 and later name framework resources that aapt's framework (API 29) lacks
    find target/aar-res/$name -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    res_args+=(-S target/aar-res/$name)
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# aapt v1 fix-ups: aapt2's <id name=".."/>, and android: attributes newer than the framework it knows
python3 tools/fix-res.py $known target/aar-res/*
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $fw \
  -S src/main/res "${res_args[@]}" -J $out --extra-packages "$extra" -F target/resources.ap_
# androidx.core reads ColorStateListItem_android_lStar, which aapt drops with the attribute
find $out -name R.java -print0 | xargs -0 sed -i -E 's/^( *)public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar=\3;/'
mkdir -p target/classes/com/android/tools
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.cyrovio.droid
PROPS
