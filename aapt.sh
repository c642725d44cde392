#!/bin/sh
# Puts the support library's aars on the build: each aar's classes.jar goes into target/classes,
# and one aapt call compiles the project's resources with theirs into R classes and target/resources.ap_.
set -e
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p target/classes target/generated-sources/r
set -- -S src/main/res
packages=
for aar in target/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=target/aar-res/$name
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    (cd target/classes && unzip -q -o "../aar-res/$name/classes.jar")
  fi
  if [ -d "$dir/res" ]; then
    set -- "$@" -S "$dir/res"
  fi
  if [ -s "$dir/R.txt" ]; then
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages=${packages:+$packages:}$package
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "$@" -I "$framework" \
  --extra-packages "$packages" -J target/generated-sources/r -F target/resources.ap_
