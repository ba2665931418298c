#!/usr/bin/env bash
# Prepares the Android parts of the Maven build: installs aapt and the framework resources when
# missing, unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}, puts their
# classes on the class paths and runs aapt over the app's res/ plus every AAR's res/, which gives the
# R classes (one set of ids) and the resources APK that Robolectric loads.
# Usage: android-prepare.sh <project dir>
set -euo pipefail
base=$1
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$framework" ] || ! command -v unzip >/dev/null; then
  if [ "$(id -u)" = 0 ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip >/dev/null
  else
    echo "android-prepare: run as root: apt-get install aapt android-framework-res unzip" >&2
    exit 1
  fi
fi

# Unpack each AAR once; main classes go to target/classes, test-only ones to target/test-classes.
for kind in main test; do
  out=$target/classes
  [ "$kind" = test ] && out=$target/test-classes
  mkdir -p "$out"
  for aar in "$target/aar/$kind"/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
      done
      touch "$dir/.stamp"
    fi
  done
done

# aapt over the app's resources and every main AAR that has some (the app's own win).
args=(package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res")
packages=()
# Overlay priority: the design library over appcompat-v7 over the others.
for dir in "$target/aar/main/design" "$target/aar/main/appcompat-v7" "$target/aar/main"/*/; do
  dir=${dir%/}
  case " ${seen:-} " in *" $dir "*) continue;; esac
  seen="${seen:-} $dir"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
gen=$target/generated-sources/aapt
mkdir -p "$gen" "$target/android"
args+=(-I "$framework" -J "$gen" -F "$target/android/resources.ap_")
[ ${#packages[@]} -gt 0 ] && args+=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
stamp=$target/android/aapt.stamp
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "${args[*]}" ] \
   || [ -n "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -newer "$stamp" 2>/dev/null | head -n 1)" ]; then
  rm -rf "$gen" && mkdir -p "$gen"
  aapt "${args[@]}"
  echo "${args[*]}" > "$stamp"
fi
