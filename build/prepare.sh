#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml). It
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aar-files, and puts their
#     classes on the compile and test classpath (target/classes, made afresh each build);
#  2. runs Debian's aapt over src/main/res and the AARs' res/, making R for the app and for each
#     library package, and the resource package that Robolectric reads;
#  3. builds the native stand-in (stubs/native) that belnora's native methods bind to;
#  4. stages src/main/java and src/test/java without the files named in build/left-out.txt
#     (test files there start with test/).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/aar-classes $T/native $T/generated-sources/r

# 1. AARs
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  [ -f "$dir/.unpacked" ] && [ "$dir/.unpacked" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  [ -d "$dir/res" ] && python3 build/aarres.py "$dir/res"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d $T/aar-classes 2>/dev/null || true; }
  done
  touch "$dir/.unpacked"
done

# The compiled classes start afresh each build, from the AARs' classes (hard links), so that no
# class of a file now left out stays behind.
rm -rf $T/classes $T/test-classes
cp -al $T/aar-classes $T/classes
mkdir -p $T/test-classes/com/android/tools

# 2. Resources
respkgs=()
resdirs=()
for dir in $T/aars/*/; do
  [ -d "$dir/res" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  resdirs+=(-S "$dir/res")
  [ -n "$pkg" ] && respkgs+=("$pkg")
done
APK=$T/resources.ap_
if [ ! -f $APK ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml build/prepare.sh -newer $APK 2>/dev/null | head -1)" ]; then
  rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
  extra=$(IFS=:; echo "${respkgs[*]}")
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -I $FRAMEWORK \
    -J $T/generated-sources/r -F $APK --extra-packages "$extra"
fi
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$APK
android_merged_assets=$PWD/src/main/assets
android_custom_package=dk.weldabex.android.mb1
EOF

# 3. Native stand-in
LIB=$T/native/libbec_b00032.so
if [ ! -f $LIB ] || [ -n "$(find stubs/native -newer $LIB | head -1)" ]; then
  JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
  gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" stubs/native/*.c -o $LIB
fi

# 4. Sources, less the left-out list (hard links keep the files' times)
stage() { # stage SOURCE-DIR TARGET-DIR PREFIX
  rm -rf "$2"; mkdir -p "$2"; local to; to=$(cd "$2" && pwd)
  (cd "$1" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
    | grep -vxF -f <(grep -v '^#' build/left-out.txt | sed -n "s|^$3||p" | sed '/^$/d') \
    | (cd "$1" && xargs -r cp -l --parents -t "$to")
}
stage src/main/java $T/staged-src ""
# A developer's overlay (never part of the build here): files that stand in for others while
# they are worked on.
if [ -n "${MB1_OVERLAY:-}" ] && [ -d "$MB1_OVERLAY" ]; then cp -r --remove-destination "$MB1_OVERLAY"/. $T/staged-src/; fi
mkdir -p src/test/java
stage src/test/java $T/staged-test "test/"
