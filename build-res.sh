#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the .aar libraries that it copied to target/aars (their classes go
# on the class path), then Debian's aapt builds R (constant ids) for the app and each library package, and
# the resource APK that Robolectric loads, named in com/android/tools/test_config.properties.
set -euo pipefail
t=target
rm -rf $t/aar && mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(); pkgs=()
for f in $t/aars/*.aar; do
    d=$t/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $t/classes
    done
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ]; then
        # this aapt rejects the <id name="x"/> shorthand
        find "$d/res" -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"[^/]*\/>/<item name="\1" type="id"\/>/g' {} +
        res+=(-S "$d/res")
    fi
done
for f in $t/test-aars/*.aar; do
    unzip -qo "$f" classes.jar -d $t/aar/test && unzip -qo $t/aar/test/classes.jar -d $t/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
echo "android_resource_apk=$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
