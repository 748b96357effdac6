#!/usr/bin/env bash
# Run by Maven (generate-sources) with the AARs' class path as $1: unpacks each AAR to target/aar/NAME,
# puts its classes into target/classes, makes R with Debian's aapt from src/main/res and the AARs'
# resources, and writes the config that tells Robolectric where the manifest and resources are.
set -euo pipefail
res=() packages=(kr.privetor.smartad)
rm -rf target/aar
mkdir -p target/aar target/classes target/generated-sources/r target/test-classes/com/android/tools
for aar in ${1//:/ }; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes -x 'META-INF/*'
    done
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/r -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.priridex.d2hpricing
PROPS
