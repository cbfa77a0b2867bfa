#!/bin/bash
# Run by Maven at generate-sources. Unpacks the AARs that maven-dependency-plugin copied into
# target/aars (test-only ones into target/aars-test) and links the app's and the libraries'
# resources with Debian's aapt into target/res.apk and the R classes.
set -e
cd target
mkdir -p classes test-classes generated-sources/r
res=
packages=
unpack() { # aar, classes folder
    local dir=${1%.aar}
    rm -rf "$dir" && mkdir "$dir" && (cd "$dir" && jar xf "../$(basename "$1")")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$2" && jar xf "../$j"); fi
    done
}
for aar in aars/*.aar; do
    unpack "$aar" classes
    dir=${aar%.aar}
    [ -d "$dir/res" ] || continue
    # aapt v1 does not read AAPT2's <id name="x"/> in values files.
    sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' "$dir"/res/values*/*.xml 2>/dev/null || true
    res="$res -S $dir/res"
    packages="$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"
done
for aar in aars-test/*.aar; do
    [ -f "aars/$(basename "$aar")" ] || unpack "$aar" test-classes
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
    -J generated-sources/r -F res.apk
