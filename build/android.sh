#!/usr/bin/env bash
# What the Android build does and Maven can't: puts the AAR libraries' classes on the class paths,
# makes the R classes (the app's and each library's) with Debian's aapt, and writes the resource
# table and the config that Robolectric reads.  Called by pom.xml in generate-sources.
#   build/android.sh <target dir>
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
classes=$target/classes
test_classes=$target/test-classes
libres=$target/lib-res
gen=$target/generated-sources/r
mkdir -p "$classes" "$test_classes" "$libres" "$gen" "$target/aar-manifests"

# 1. Each AAR's classes.jar and libs/*.jar go into the class folder (META-INF kept: the Kotlin
#    libraries' *.kotlin_module files are there); its res/ is copied for aapt, its package noted.
stamp=$target/aars.extracted
if [ ! -f "$stamp" ] || [ -n "$(find "$target/aars" "$target/aars-test" -newer "$stamp" -name '*.aar' 2>/dev/null)" ]; then
  rm -rf "$libres"; mkdir -p "$libres"
  : > "$target/aar-packages.txt"
  extract() { # aar, destination class folder
    local aar=$1 dest=$2 name tmp
    name=$(basename "$aar" .aar)
    tmp=$target/aar-tmp/$name
    rm -rf "$tmp"; mkdir -p "$tmp"
    unzip -q -o "$aar" -d "$tmp"
    [ -f "$tmp/classes.jar" ] && unzip -q -o "$tmp/classes.jar" -d "$dest"
    for jar in "$tmp"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"; done
    local pkg
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)
    if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ] && [ "$dest" = "$classes" ]; then
      cp -r "$tmp/res" "$libres/$name"
      [ -n "$pkg" ] && echo "$pkg" >> "$target/aar-packages.txt"
    fi
    rm -rf "$tmp"
  }
  for aar in "$target"/aars/*.aar; do extract "$aar" "$classes"; done
  for aar in "$target"/aars-test/*.aar; do
    [ -f "$target/aars/$(basename "$aar")" ] || extract "$aar" "$test_classes"
  done
  rm -rf "$target/aar-tmp"
  # Debian's aapt is v1 and reads the API-29 framework: the libraries' res are rewritten for it.
  python3 "$base/build/rewrite_res.py" "$libres"
  touch "$stamp"
fi

# 2. R classes for the app and, with the same ids, for every library package; the resource table.
packages=$(sort -u "$target/aar-packages.txt" | grep -v '^es\.bridavia\.tienda$' | paste -sd: -)
packages="es.welnoria.security${packages:+:$packages}"
res_args=(-S "$base/src/main/res")
for dir in "$libres"/*/; do res_args+=(-S "$dir"); done
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" -A "$base/src/main/assets" \
  -J "$gen" -F "$target/resources.ap_" --extra-packages "$packages"
# The view binding classes of the app's layouts, next to R (those whose view classes are in the build).
python3 "$base/build/viewbinding.py" "$base/src/main/res" "$gen" --have-src "$target/compile-src" --have-classes "$classes" --have-stubs

# 3. What Robolectric's binary resource mode reads from the test class path.
mkdir -p "$test_classes/com/android/tools"
cat > "$test_classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=es.bridavia.tienda
EOF
