#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied, puts their classes on the class path, and links
# the app's and the libraries' resources with Debian's aapt into R classes and a resource apk for
# Robolectric. Usage: link-resources.sh <build dir> <framework-res.apk>
set -euo pipefail
build=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$build/aar
mkdir -p "$unpacked" "$build/classes" "$build/test-classes" "$build/generated-sources/r"

res_args=()
packages=com.brarotec.kilometertaxi
unpack() { # <aar> <classes dir>
    local aar=$1 classes=$2 name dir
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        # aapt 1 can't read some aapt2-era syntax: rewrite it.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -maxdepth 1 -type d -name '*-v[0-9]*' | while read -r d; do
                v=$(echo "$d" | sed -E 's/.*-v([0-9]+).*/\1/')
                if [ "$v" -gt 29 ]; then rm -rf "$d"; fi
            done
            find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' \
                -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" name="\1">\2</item>#g'
            find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
        fi
        touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
}
for aar in "$build"/aars/main/*.aar; do unpack "$aar" "$build/classes"; done
for aar in "$build"/aars/test/*.aar; do
    [ -f "$build/aars/main/$(basename "$aar")" ] || unpack "$aar" "$build/test-classes"
done

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$packages" \
    -J "$build/generated-sources/r" -F "$build/resources.ap_"

mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=com.kilometertaxi.service
PROPS
