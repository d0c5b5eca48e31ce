#!/bin/bash
# Android side of the Maven build; maven-antrun-plugin runs it at generate-sources.
#  - unzips every AAR that Maven resolved (target/aar-files.txt: main scopes, target/aar-test-files.txt: all,
#    both from dependency:build-classpath)
#  - writes target/aar-classpath.txt and target/aar-test-classpath.txt: their classes.jar (and libs/*.jar), comma-separated
#  - runs Debian's aapt: R.java for the app and every library package, and a resources apk (with src/main/assets)
#  - writes com/android/tools/test_config.properties, which Robolectric reads from the test class path
#  - writes target/javac.txt: a javac of JDK 21 or newer (the SDK 36 class files that the Java outline
#    compiles against are Java 21)
set -euo pipefail
cd "$(dirname "$0")/../.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)

# unzip one AAR (once) and print its jars
unpack() {
  local d=$T/aar/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then
    unzip -q -o "$1" -d "$d"
    # aapt1 (Android 10) predates aapt2's <id name="x"/> shorthand and API 31's android:lStar
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"[^/>]*/>#<item name="\1" type="id"/>#g' \
        -e '/<attr name="android:lStar"\/>/d' -e 's# android:lStar="[^"]*"##g' {} +
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && echo "$PWD/$j"; done
  return 0
}
aars() { tr ':' '\n' < "$1" | grep . || true; }
mkdir -p $T/aar
for f in $(aars $T/aar-files.txt); do unpack "$f"; done | paste -sd, | tr -d '\n' > $T/aar-classpath.txt
for f in $(aars $T/aar-test-files.txt); do unpack "$f"; done | paste -sd, | tr -d '\n' > $T/aar-test-classpath.txt

res=() pkgs=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ] && pkgs+=("$p")
done
mkdir -p $T/generated-sources/r $T/android
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/android/resources.apk \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
# the app's own R is given in src/main/java
rm -f "$T/generated-sources/r/$(echo "$APP_PACKAGE" | tr . /)/R.java"

javac_ok() { [ -x "$1" ] && [ "$("$1" -version 2>&1 | sed -n 's/^javac \([0-9]*\).*/\1/p')" -ge 21 ] 2>/dev/null; }
for j in "${JAVA_HOME:-/nonexistent}/bin/javac" /usr/lib/jvm/temurin-25-jdk-*/bin/javac /usr/lib/jvm/*/bin/javac; do
  if javac_ok "$j"; then printf '%s' "$j" > $T/javac.txt; break; fi
done
[ -s $T/javac.txt ] || { echo "no javac of JDK 21 or newer under /usr/lib/jvm" >&2; exit 1; }

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.apk
android_custom_package=$APP_PACKAGE
P
