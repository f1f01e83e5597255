#!/bin/sh
# Run by the pom before compiling: unpacks the classes of every AAR that Maven lists into
# target/classes, then makes R and target/app.ap_ (resources and assets, for Robolectric) with aapt.
set -e
cd target
res=
packages=
for aar in $(tr ':' ' ' < aars.txt); do
  dir=aar/$(basename "$aar" .aar)
  python3 -m zipfile -e "$aar" "$dir"
  python3 -m zipfile -e "$dir/classes.jar" classes
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  [ -s "$dir/R.txt" ] && packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" -J r -F app.ap_
