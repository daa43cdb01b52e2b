#!/usr/bin/env bash
# Unpacks the AARs' classes onto the class path and makes R and the resource package with aapt.
set -euo pipefail
mkdir -p "$1"; out=$(cd "$1" && pwd)
classes="$out/classes"; tclasses="$out/test-classes"; work="$out/aar-unpacked"
mkdir -p "$classes" "$tclasses" "$work" "$out/generated-sources/r"
ress=(); pkgs=()
unpack() { # aar, class folder, keep resources
  local aar="$1" dest="$2" name; name=$(basename "$aar" .aar)
  local dir="$work/$name"
  if [ ! -d "$dir" ]; then mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; fi
  if [ -f "$dir/classes.jar" ]; then (cd "$dest" && unzip -qqo "$dir/classes.jar" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]); fi
  if [ "$3" = yes ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    ress+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
for a in "$out"/aars/*.aar; do [ -e "$a" ] && unpack "$a" "$classes" yes; done
for a in "$out"/test-aars/*.aar; do [ -e "$a" ] && unpack "$a" "$tclasses" no; done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${ress[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/resources.ap_"
mkdir -p "$tclasses/com/android/tools"
cat > "$tclasses/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=cn.com.nd.mzorkbox
PROPS
