#!/usr/bin/env bash
# Build step (run by maven-antrun-plugin at generate-sources): unpacks each AAR that Maven copied to
# target/aar, puts its classes into target/classes, and has Debian's aapt make every R.java and the
# resource apk that Robolectric reads (target/app.ap_) in one call, so that their ids agree.
set -euo pipefail
cd "$(dirname "$0")/.."
res=(-S src/main/res)
packages=app.cylatix.live
mkdir -p target/classes target/generated-sources/r
for aar in target/aar/*.aar; do
  dir=target/unpacked/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
  done
  case "$aar" in *utilcodex*) continue ;; esac
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  if [ -d "$dir/res" ]; then
    # Debian's aapt takes no <id name="..."/> in values, only <item type="id" name="..."/>.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\)/<item type="id" name=\1/g' {} +
    res+=(-S "$dir/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$packages" -J target/generated-sources/r -F target/app.ap_
