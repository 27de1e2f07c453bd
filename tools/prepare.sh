#!/usr/bin/env bash
# Build step run by Maven (generate-sources): the sources that compile, the AARs' classes, and R.
#  1. target/included-sources: src/main/java less the paths on excluded-sources.txt, and stubs/ (hard links).
#  2. each AAR's classes.jar (and libs/*.jar) unpacked into target/classes, so that it is on the
#     compile and test class path.
#  3. aapt: R.java for the app package and every package that the code or an AAR names, and the
#     resource apk that Robolectric loads (target/resources.ap_, named in test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PKG=velrato.android.virtuagym.pro.sportgooi
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
ANDROID_ALL=${1:-$HOME/.m2/repository}/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar

# 1. sources
rm -rf "$T/included-sources"
mkdir -p "$T/included-sources"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$T/all-sources.txt"
grep -v '^\s*\(#.*\)\?$' excluded-sources.txt 2>/dev/null | sort -u > "$T/excluded.sorted" || true
comm -23 "$T/all-sources.txt" "$T/excluded.sorted" > "$T/included.txt"
while IFS= read -r f; do
  mkdir -p "$T/included-sources/$(dirname "$f")"
  ln "src/main/java/$f" "$T/included-sources/$f"
done < "$T/included.txt"
# stand-ins for libraries that no registry serves here (README: Stand-ins); stubs/backend, the backend
# stand-in, is a test source folder (pom.xml), not part of the app
[ -d stubs ] && (cd stubs && find . -path ./backend -prune -o -type f \( -name '*.kt' -o -name '*.java' \) -print) | while read -r f; do
  mkdir -p "$T/included-sources/$(dirname "$f")"
  ln "stubs/$f" "$T/included-sources/$f"
done

# 2. AAR classes
mkdir -p "$T/classes" "$T/aar"
if [ ! -f "$T/aar/.unpacked" ]; then
  for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    d="$T/aar/$name"
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$T/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 2>/dev/null || true
    done
  done
  # AHBottomNavigation 2.2.0 is built on the android.support libraries: give it their androidx names
  python3 tools/jetify.py "$T/classes/com/aurelhubert"
  # media's notification layouts name core resources that core 1.9.0 no longer has; the app uses none of them
  rm -rf "$T"/aar/*.media-*/res/layout*
  # Debian's framework-res is API 29: drop library resources qualified for API 30 and later
  rm -rf "$T"/aar/*/res/*-v3[0-9]
  aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > "$T/aar/framework-attrs.txt"
  python3 tools/aar-res-for-aapt.py "$T/aar/framework-attrs.txt" "$T/aar/late-attrs.txt" "$T"/aar/*/res
  touch "$T/aar/.unpacked"
fi

# 3. resources
extra=()
overlays=()
for d in "$T"/aar/*/; do
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  p=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && extra+=("$p")
  [ -d "$d/res" ] && overlays+=(-S "$d/res")
done
extra+=(velrato.android.features.common velrato.virtuagym.client.android)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${overlays[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" 2>&1 | { grep -v "nothing matches overlay" || true; }
python3 tools/patch-r.py "$T/aar/late-attrs.txt" "$ANDROID_ALL" "$T/generated-sources/r"
# the same R for each other package (what aapt's --extra-packages writes, but much faster)
APP_R="$T/generated-sources/r/${PKG//.//}/R.java"
for p in $(printf '%s\n' "${extra[@]}" | sort -u); do
  mkdir -p "$T/generated-sources/r/${p//.//}"
  sed "s/^package $PKG;/package $p;/" "$APP_R" > "$T/generated-sources/r/${p//.//}/R.java"
done
# a project file that stands for one of the generated R classes (an empty skeleton) stays out: the
# generated R is the fuller copy of that class
(cd "$T/generated-sources/r" && find . -name R.java) | while read -r r; do
  rm -f "$T/included-sources/$r"
done
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_custom_package=$PKG
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
PROPS
