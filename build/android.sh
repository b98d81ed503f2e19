#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here: unpack the AARs (classes into target/classes,
# res for aapt), run Debian's aapt to make the R classes and the resource APK, and write Robolectric's
# test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# R packages that the code imports; each gets an R with the same ids.
APP_PACKAGES="com.landario.module_project com.belnelin.common_dear com.landario.common_conmon com.landario.common_ad
 com.landario.module_invite com.landario.module_lantern com.landario.module_answer com.landario.module_sdk_task_wall
 com.cyrilia.module_task com.cyrilia.module_new_super_withdraw com.cyrilia.module_video com.dravibex.ksvideo
 com.belnelin.shanyan com.ddfun.sdk com.draralio.sdk.player com.dalnonor.game"

mkdir -p $T/classes $T/test-classes $T/aar-x $T/generated-sources/r
unpack() { # aar dir, classes dir
  local name; name=$(basename "$1" .aar)
  local x=$T/aar-x/$name
  if [ ! -d "$x" ]; then
    mkdir -p "$x" && (cd "$x" && jar xf "../../../$1")
    # old aapt: <id name=".."/> and a format on android: attrs in declare-styleable are rejected
    if [ -d "$x/res" ]; then
      find "$x/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]+"#\1#g' {} +
      find "$x/res" -name '*.xml' -path '*layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  fi
  for j in "$x/classes.jar" "$x"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$OLDPWD/$j" && rm -rf META-INF/MANIFEST.MF)
  done
  return 0
}
for a in $T/aar/*.aar; do [ -e "$a" ] && unpack "$a" $T/classes; done
for a in $T/aar-test/*.aar; do
  [ -e "$a" ] && [ ! -e "$T/aar/$(basename "$a")" ] && unpack "$a" $T/test-classes
done

RES_ARGS=() ; PKGS=$(echo $APP_PACKAGES | tr ' ' ':')
for a in $T/aar/*.aar; do
  x=$T/aar-x/$(basename "$a" .aar)
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then RES_ARGS+=(-S "$x/res"); fi
  p=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${RES_ARGS[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dravibex.huaya
EOF
