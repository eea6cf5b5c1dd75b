#!/usr/bin/env bash
# Builds R classes and the resource table with Debian's aapt (v1), and unzips the AARs' classes.
# Usage: build/aapt.sh <build dir>. Called by Maven in generate-sources.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/generated-sources/r"

res_dirs=(-S "$root/src/main/res")
packages=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    case "$name" in
      monitor-*) classes="$out/test-classes" ;;
      *) classes="$out/classes" ;;
    esac
    if [ -f "$dir/classes.jar" ]; then
      unzip -qq -o "$dir/classes.jar" -x 'META-INF/*' 'module-info.class' -d "$classes" 2>/dev/null || true
    fi
    if [ -d "$dir/res" ]; then
      # The four rewrites that let aapt v1 read resources written for AAPT2 (the fourth turns
      # core's android:lStar, an API 31 attr absent from the API 29 framework, into an app attr
      # android_lStar, so R.styleable.ColorStateListItem_android_lStar still exists).
      cp -r "$dir/res" "$dir/res-v1"
      find "$dir/res-v1" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' {} +
      find "$dir/res-v1" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.kotlin_module" ]; then
    # kotlinc finds top-level functions (the -ktx extensions) through META-INF/*.kotlin_module.
    case "$name" in monitor-*) classes="$out/test-classes" ;; *) classes="$out/classes" ;; esac
    unzip -qq -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true
    touch "$dir/.kotlin_module"
  fi
  case "$name" in monitor-*) continue ;; esac
  if [ -d "$dir/res-v1" ]; then
    res_dirs+=(-S "$dir/res-v1")
  fi
  if [ -d "$dir/res-v1" ] || [ -s "$dir/R.txt" ]; then
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages+=("$package")
  fi
done

stamp="$out/resources.ap_"
if [ -f "$stamp" ] && [ -z "$(find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" -newer "$stamp" | head -n 1)" ]; then
  exit 0
fi
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" "${res_dirs[@]}" \
  -I "$framework" -J "$out/generated-sources/r" -F "$stamp" \
  --extra-packages "$extra"
