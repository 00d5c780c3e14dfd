#!/usr/bin/env bash
# Runs at generate-sources (pom.xml): the steps an Android build would do that Maven has no plugin for.
# 1. target/main-sources: src/main/java less the files in build/excluded.txt (links, so errors name src/).
# 2. each AAR that maven-dependency-plugin copied to target/aar: its classes.jar into target/classes,
#    its res/ beside ours.
# 3. aapt: an R class in each package of build/r-packages.txt and of each AAR, and the resource APK (with
#    src/main/assets) that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
root=$(pwd)
target=$root/target
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/main-sources" "$target/aar-unpacked" "$target/generated-sources/r" "$target/test-config"
mkdir -p "$target/main-sources" "$target/aar-unpacked" "$target/generated-sources/r" "$target/classes" \
         "$target/test-config/com/android/tools"

excluded=$(grep -v '^\s*#' build/excluded.txt | sed '/^\s*$/d' || true)
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \)) | sed 's|^\./||' | sort |
  while read -r file; do
    if ! grep -qxF "$file" <<<"$excluded"; then
      mkdir -p "$target/main-sources/$(dirname "$file")"
      ln -s "$root/src/main/java/$file" "$target/main-sources/$file"
    fi
  done

packages=$(grep -v '^\s*#' build/r-packages.txt | sed '/^\s*$/d' | paste -sd: -)
res_args=(-S "$root/src/main/res")
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar-unpacked/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages=$packages:$package
  fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -A "$root/src/main/assets" -I "$framework" \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.apk"

cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_merged_assets=$root/src/main/assets
android_custom_package=com.peltelin.driver
PROPS
