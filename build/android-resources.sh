#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks every AAR that Maven copied to target/aar, puts its
# classes into target/classes (on the compile and the test class path), and links the app's res/
# with every AAR's res/ in one aapt call. That writes R.java for the app, for each AAR's package and
# for the extra packages, and the resource APK; test_config.properties tells Robolectric where they are.
set -euo pipefail
base=$1 target=$2 pkg=$3 extra=$4
framework=/usr/share/android-framework-res/framework-res.apk
classes=$target/classes unpacked=$target/aar-unpacked
mkdir -p "$classes" "$unpacked" "$target/generated-sources/r"

res_args=() packages=$extra
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar) dir=$unpacked/$(basename "$aar" .aar)
  marker=$classes/META-INF/aar/$name
  if [ ! -f "$marker" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    # the one pre-AndroidX library: its support-library class names are pointed at AndroidX
    if [[ $name == dagger-android-support-* ]]; then
      python3 "$base/build/jetify.py" "$classes"/dagger/android/support/*.class
    fi
    mkdir -p "$(dirname "$marker")" && touch "$marker"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && packages=$packages:$p
done

apk=$target/resources.ap_
manifest=$base/src/main/AndroidManifest.xml
if [ ! -f "$apk" ] || [ -n "$(find "$base/src/main/res" "$manifest" "$target/aar" -newer "$apk" -print -quit)" ]; then
  rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
  aapt package -f -m --auto-add-overlay -M "$manifest" -S "$base/src/main/res" "${res_args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "$packages" -F "$apk"
fi

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$pkg
PROPS
