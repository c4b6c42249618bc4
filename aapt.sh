#!/bin/bash
# Compiles src/main/res with the AARs' res folders (Debian's aapt), writes the R classes of the app
# and of every library package, unpacks each AAR's classes onto the class path (target/classes)
# and tells Robolectric where the resources and the manifest are.
set -e
cd "$(dirname "$0")"
T=$(realpath -m "${1:-target}")
mkdir -p $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S=(-S src/main/res)
P=com.zhy.autolayout:com.lling.photopicker
for a in $T/aars/*.aar; do
    d=${a%.aar}/
    if [ "$a" -nt "$d" ]; then
        rm -rf "$d" && unzip -qo "$a" -d "$d"
        for j in "$d"classes.jar "$d"libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/*' -d $T/classes; fi
        done
    fi
    if [ -d "$d/res" ]; then
        S+=(-S "$d/res")
        P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" --extra-packages "$P" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.symenix.xinrencaifu
EOT
