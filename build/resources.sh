#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths and makes R and the resources apk with aapt.
# Called by pom.xml at generate-sources with the build directory as its one argument.
set -euo pipefail
target="$1"
unpack() { # $1: folder of .aar files, $2: classes folder to fill
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$1" != "$target/aar" ] && [ -e "$target/aar/$(basename "$aar")" ] && continue
    dir="$target/aars/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    fi
    mark="$2/META-INF/unpacked/$(basename "$aar")"
    [ -e "$mark" ] && continue
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
    mkdir -p "$(dirname "$mark")" && touch "$mark"
  done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"

res=(-S src/main/res)
packages=com.albetia.hhbaseutils:com.zenvirix.huahansoftqrcodeutils:android.support.design
for aar in "$target"/aar/*.aar; do
  dir="$target/aars/$(basename "$aar" .aar)"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  packages="$packages:$pkg"
  # androidx.core's attrs clash with support-compat's under aapt v1: its package gets R, its res stays out.
  case "$(basename "$aar")" in androidx.core.*) continue;; esac
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
# R is compiled here, onto the main class path: pom.xml keeps the first commit's R files (same
# paths) out of the compile, and its excludes would drop the generated ones too.
find "$target/generated-sources/r" -name '*.java' > "$target/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$target/classes" @"$target/r-sources.txt"
