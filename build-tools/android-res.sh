#!/bin/bash
# Android resource step of the Maven build (no Android SDK or Gradle here):
# unpacks the AARs that Maven copied, puts their classes on the class paths,
# compiles and links their resources with the app's by aapt2, and writes the R classes.
set -euo pipefail
BASE="$1"
TARGET="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAR="$TARGET/aar"
FLAT="$TARGET/android/flat"
mkdir -p "$AAR" "$FLAT" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/r"

unpack() { # zip, folder
    if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# unpack each AAR, extract its classes into the main or test class folder
for kind in aar-files aar-test-files; do
    [ -d "$TARGET/$kind" ] || continue
    out="$TARGET/classes"; [ "$kind" = aar-test-files ] && out="$TARGET/test-classes"
    for f in "$TARGET/$kind"/*.aar; do
        name=$(basename "$f" .aar)
        dir="$AAR/$name"
        if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then
            rm -rf "$dir"; mkdir -p "$dir"; unpack "$f" "$dir"
        fi
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unpack "$jar" "$out"
        done
    done
done
rm -rf "$TARGET/classes/META-INF" "$TARGET/test-classes/META-INF"

# compile each library's resources and the app's
LINK_ARGS=()
PACKAGES=()
for dir in "$AAR"/*/; do
    name=$(basename "$dir")
    [ -f "$TARGET/aar-files/$name.aar" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PACKAGES+=("$pkg")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        [ "$FLAT/$name.zip" -nt "$dir" ] || aapt2 compile --dir "$dir/res" -o "$FLAT/$name.zip"
        LINK_ARGS+=(-R "$FLAT/$name.zip")
    fi
done
aapt2 compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
LINK_ARGS+=(-R "$FLAT/app.zip")
[ -d "$BASE/src/main/assets" ] && LINK_ARGS+=(-A "$BASE/src/main/assets")

# link, writing R.java for the app and every library package
cp "$BASE/src/main/AndroidManifest.xml" "$TARGET/android/AndroidManifest.xml"
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)
rm -rf "$TARGET/generated-sources/r"; mkdir -p "$TARGET/generated-sources/r"
aapt2 link -I "$FRAMEWORK" --manifest "$TARGET/android/AndroidManifest.xml" --auto-add-overlay \
    "${LINK_ARGS[@]}" --java "$TARGET/generated-sources/r" --extra-packages "$EXTRA" \
    --output-text-symbols "$TARGET/android/R.txt" -o "$TARGET/android/resources.ap_"
