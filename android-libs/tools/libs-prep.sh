#!/bin/bash
# usage: libs-prep.sh <basedir> <targetdir>
# unzips each AAR into $T/aar/<name>/, merges its classes.jar (+libs/*.jar) and every plain jar into $T/classes,
# jetifies ARouter (built for android.support) and fixes the AARs' res for aapt1
set -euo pipefail
BASE=$1; T=$2
rm -rf "$T/aar"; mkdir -p "$T/aar" "$T/classes" "$T/apt"
java -cp "$T/jetifier-lib/*" "$BASE/tools/Jetify.java" \
  "$T/aars/arouter-api-1.5.2.aar" "$T/apt/arouter-api-1.5.2.aar" \
  "$T/apt-in/arouter-compiler-1.5.2.jar" "$T/apt/arouter-compiler-1.5.2-jetified.jar"
for jar in "$T"/aars/*.jar; do unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*'; done
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar); src=$aar
  [ "$name" = arouter-api-1.5.2 ] && src="$T/apt/arouter-api-1.5.2.aar"
  d="$T/aar/$name"; mkdir -p "$d"; unzip -q -o "$src" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'; done
  if [ -d "$d/res" ]; then
    # aapt1 fix-ups: <id name=x/> is aapt2-only syntax; aapt1 rejects re-declaring the format of android: attrs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  fi
done
echo "merged $(ls "$T"/aars/*.aar | wc -l) AARs into $T/classes"
