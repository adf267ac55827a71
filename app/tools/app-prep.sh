#!/bin/bash
# usage: app-prep.sh <src/main dir> <targetdir> <android-libs target dir> <stubs dir>
# aapt makes com.talvetor1.wuyezhu.R (and each library package's R) and the .ap_ that Robolectric loads;
# gcc builds the native library that the OAID stand-in loads.
set -euo pipefail
MAIN=$1; T=$2; LIBS=$3; STUBS=$4
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/generated-sources/r" "$T/aar-ids" "$T/test-aar-classes"; mkdir -p "$T/generated-sources/r" "$T/native" "$T/test-aar-classes"
# test-only AAR classes (androidx.test:monitor ...) -> surefire additionalClasspathElements
for aar in "$T"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  unzip -p "$aar" classes.jar > "$T/test-aar-classes.tmp.jar" && unzip -q -o "$T/test-aar-classes.tmp.jar" -d "$T/test-aar-classes" -x 'META-INF/*' 2>/dev/null || true
done; rm -f "$T/test-aar-classes.tmp.jar"
RES_ARGS=(); PKGS=()
for d in "$LIBS"/aar/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# aapt1 cannot forward-reference @id/x declared later by @+id/x (aapt2 can): pre-declare every id used anywhere
mkdir -p "$T/aar-ids/res/values"
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$MAIN/res" "$LIBS"/aar/*/res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$T/aar-ids/res/values/ids.xml"
RES_ARGS+=(-S "$T/aar-ids/res")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$MAIN/AndroidManifest.xml" \
  -S "$MAIN/res" "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -I "$FW" \
  -J "$T/generated-sources/r" \
  -F "$T/app.ap_"
# aapt1 refuses asset file names that are not ASCII (用户协议.html): the assets go into the .ap_ with jar
(cd "$MAIN" && jar uf0M "$T/app.ap_" assets)
gcc -shared -fPIC -o "$T/native/libmsaoaidsec.so" "$STUBS/native/msaoaidsec.c"
