#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path,
# links all resources with Debian's aapt2 into R classes and one resources package, and compiles
# the native stand-in library. Usage: android-prepare.sh <build dir> <framework-res.apk>
set -euo pipefail
target=$1 framework=$2
aars=$target/aars flat=$target/res-flat gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes" "$flat" "$gen" "$target/native"

for aar in "$aars"/*.aar; do
  [ -d "${aar%.aar}" ] || unzip -qo "$aar" -d "${aar%.aar}"
done

# AAR classes: androidx.test's (from Robolectric) are for the tests only.
for dir in "$aars"/*/; do
  [ -f "$dir/classes.jar" ] || continue
  case $(basename "$dir") in monitor-*|espresso-*) out=$target/test-classes ;; *) out=$target/classes ;; esac
  unzip -qo "$dir/classes.jar" -d "$out"
done

# Resources: every AAR's res as an overlay below the app's own, one link for all R classes.
links=() packages=com.renrafen.library
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  [ -f "$flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
  links+=(-R "$flat/$name.zip")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  packages=$packages:$package
done
aapt2 compile --dir src/main/res -o "$flat/app.zip"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$gen" && mkdir -p "$gen"
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --warn-manifest-validation --extra-packages "$packages" --java "$gen" "${assets[@]}" \
  "${links[@]}" -R "$flat/app.zip" -o "$target/app.ap_"

# The native stand-in for esafe-constant.
gcc -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
  -o "$target/native/libesafe-constant.so" stubs/native/esafe_constant.c
