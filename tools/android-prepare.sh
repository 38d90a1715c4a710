#!/usr/bin/env bash
# Called by Maven (generate-sources) after the AARs are copied to target/aar/{main,test}/<artifactId>.aar.
# 1. unzips each AAR and puts its classes on the class path: main AARs into target/classes,
#    test-only AARs (androidx.test:monitor, ...) into target/test-classes
# 2. runs aapt: R.java for the app package and every library package, and a resource apk for Robolectric
# 3. writes com/android/tools/test_config.properties, which Robolectric reads from the test class path
set -euo pipefail
basedir=$1 target=$2 pkg=$3 framework=$4
for t in aapt unzip; do
  command -v $t >/dev/null || { echo "$t not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

extract_classes() { # aar-dir dest-dir
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$2" && rm -f "$2/META-INF/MANIFEST.MF"
  done
  return 0
}
mkdir -p "$target/classes" "$target/test-classes" "$target/aar/x"
for a in "$target"/aar/main/*.aar "$target"/aar/test/*.aar; do
  name=$(basename "$a" .aar)
  [ -d "$target/aar/x/$name" ] && continue
  unzip -qqo "$a" -d "$target/aar/x/$name"
  if [ -f "$target/aar/main/$name.aar" ]; then
    extract_classes "$target/aar/x/$name" "$target/classes"
  else
    extract_classes "$target/aar/x/$name" "$target/test-classes"
  fi
done

res_args=(-S "$basedir/src/main/res")
extra=(com.cyrorel.zlibs)  # BaseDataBindingActivity uses com.cyrorel.zlibs.R
for a in "$target"/aar/main/*.aar; do
  d="$target/aar/x/$(basename "$a" .aar)"
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p")
done
gen="$target/generated-sources/r"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$basedir/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$framework" \
  -J "$gen" \
  --custom-package "$pkg" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -F "$target/resources.ap_"
# the app's Manifest class (its permission names) is checked in: keep that one copy, not aapt's
rm -f "$gen/${pkg//.//}/Manifest.java"

cfg="$target/test-classes/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$basedir/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
