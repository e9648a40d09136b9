#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (listed in aars.txt) onto the class path and links all
# resources with Debian's aapt: R for the four apps and each AAR package, and resources.ap_.
set -euo pipefail
target=$1 framework=$2
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar"
res=(-S src/main/res)
packages=com.solrorel.jinyoungwannaonewallpaperskpop:com.solrorel.jisungwannaonewallpaperskpop:com.solrorel.romanreignswallpapers
n=0
for aar in $(tr ':' ' ' < "$target/aars.txt"); do
    n=$((n + 1))
    dir=$target/aar/$n
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
    fi
done
aapt package -f -m -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml "${res[@]}" \
    --auto-add-overlay -I "$framework" --extra-packages "$packages" -F "$target/resources.ap_"
