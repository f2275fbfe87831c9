#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aars. Unpacks each AAR's
# classes onto the class path (androidx.test's onto the tests'), then makes R and
# target/resources.ap_ from src/main/res and the AARs' res with Debian's aapt, and tells
# Robolectric where they are. Argument: the framework-res.apk to link against.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    unzip -qo "$aar" -d "$dir"
    out=$target/classes
    case $name in androidx.test.*) out=$target/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I "$1" -S src/main/res "${res[@]}" \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout:android.support.mediacompat:android.support.v4 \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ejemplo.perico.seguradetoro
EOF
