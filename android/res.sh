#!/usr/bin/env bash
# Source staging and Android resource step, run by maven-antrun-plugin in generate-sources.
#   res.sh BASEDIR BUILD_DIR APP_PACKAGE EXTRA_PACKAGES
# Inputs:  BUILD_DIR/aar/main.txt, BUILD_DIR/aar/test.txt  (':'-separated AAR paths, from dependency:build-classpath)
# Outputs: BUILD_DIR/staged-sources                         src/main/java less the paths in android/staging.txt
#          BUILD_DIR/aar/<name>/...                        unpacked AARs
#          BUILD_DIR/classes, BUILD_DIR/test-classes        AAR classes.jar contents (main / test-only AARs)
#          BUILD_DIR/generated-sources/r/**/R.java          R for the app, EXTRA_PACKAGES and every library package
#          BUILD_DIR/android/resources.ap_                  compiled resources + binary manifest (aapt v1)
#          BUILD_DIR/generated-test-resources/android/com/android/tools/test_config.properties  (for Robolectric)
set -euo pipefail
BASE=$1 OUT=$2 APP_PACKAGE=$3 EXTRA_PACKAGES=${4:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # API 29, Debian package android-framework-res

# the compiled sources: src/main/java without the files that android/staging.txt leaves out
# (one path a line, relative to src/main/java, then the reason; '#' starts a comment)
rm -rf "$OUT/staged-sources"; mkdir -p "$OUT"
cp -a "$BASE/src/main/java" "$OUT/staged-sources"
sed -e 's/#.*//' -e 's/[[:space:]].*//' -e '/^$/d' "$BASE/android/staging.txt" \
  | while read -r path; do rm -rf "$OUT/staged-sources/$path"; done

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "res.sh: installing aapt and android-framework-res (Debian)"
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi

# aapt2-only syntax that aapt v1 rejects, rewritten in the unpacked copies:
#  <id name="x"/>                                  -> <item type="id" name="x"/>
#  <attr format="f" name="android:x"/> in a styleable -> <attr name="android:x"/> (no redefining framework attrs)
#  "@id/x" in layouts etc. (forward reference)        -> "@+id/x"
sanitize() {
  # resources for API 30+ can't be compiled against the API 29 framework: drop them (base config is used)
  find "$1" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
  # <macro name="m">value</macro> (aapt2 only): inline value at every @macro/m, drop the definitions
  local macros; macros=$(find "$1" -path '*/values*/*.xml' -exec grep -h '<macro name=' {} + || true)
  if [ -n "$macros" ]; then
    sed -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#s|@macro/\1([^a-z0-9_])|\2\\1|g#' <<<"$macros" > "$1.macros.sed"
    echo '/<macro name=/d' >> "$1.macros.sed"
    find "$1" -name '*.xml' -exec sed -i -E -f "$1.macros.sed" {} +
  fi
  # android:lStar (API 31) in color state lists and styleables
  # the styleable entry becomes a local attr "android_lStar": same R field name (ColorStateListItem_android_lStar)
  # that androidx.core's code reads; lStar values in color XMLs are dropped
  { grep -rl 'android:lStar' "$1" || true; } | xargs -r sed -i -E \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#' -e 's# android:lStar="[^"]*"##g'
  find "$1" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
}

# Unpack one AAR list; print each unpacked dir (in class-path order) on stdout.
unpack() { # list-file classes-dest
  { tr ':' '\n' < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    dir="$OUT/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ] || [ "$0" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
      [ -d "$dir/res" ] && sanitize "$dir/res"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$2"; fi
    done
    echo "$dir"
  done
}

mkdir -p "$OUT/classes" "$OUT/test-classes" "$OUT/android"
unpack "$OUT/aar/main.txt" "$OUT/classes" > "$OUT/aar/main.dirs"
mapfile -t MAIN_AARS < "$OUT/aar/main.dirs"
# test-only AARs (e.g. androidx.test:monitor from Robolectric): classes on the test class path only
comm -23 <(tr ':' '\n' < "$OUT/aar/test.txt" | sort) <(tr ':' '\n' < "$OUT/aar/main.txt" | sort) \
  | paste -sd: > "$OUT/aar/test-only.txt"
unpack "$OUT/aar/test-only.txt" "$OUT/test-classes" > /dev/null

# -S: app res first (highest priority), then libraries in class-path order; R for every library package
RES_ARGS=(-S "$BASE/src/main/res")
PACKAGES=()
[ -n "$EXTRA_PACKAGES" ] && PACKAGES+=("$EXTRA_PACKAGES")
for dir in "${MAIN_AARS[@]}"; do
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  $([ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets") \
  "${RES_ARGS[@]}" \
  --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/android/resources.ap_"
{ set +x; } 2>/dev/null

# Robolectric (binary resources mode) reads this from the test class path
CFG="$OUT/generated-test-resources/android/com/android/tools"
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/android/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
