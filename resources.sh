#!/usr/bin/env bash
# Called by pom.xml: unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their
# classes in target/classes and compiles the app's and their resources with aapt into R and a resource apk.
set -euo pipefail
cd target
rm -rf aar generated-sources/r && mkdir -p aar classes generated-sources/r
dirs=() packages=()
for aar in aars/*.aar; do
    dir=aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        dirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${dirs[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -A ../src/main/assets \
    -J generated-sources/r -F ezclean.ap_
