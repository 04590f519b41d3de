#!/usr/bin/env bash
# usage: android-resources.sh <target dir>   (run by Maven in generate-sources, after dependency:list wrote aars.txt)
# 1. unpacks every AAR of target/aars.txt to target/aar/<group>/<artifact>/
# 2. builds target/assets/stations_database.db from src/main/sql/stations_database.sql (sqlite3)
# 3. aapt (Debian's, API 29): the app's res first (first wins), then each AAR's res, with the filters aapt 10 needs;
#    writes R.java for the app and every AAR package to target/generated-sources/r, the resource apk
#    target/resources.ap_ and Robolectric's com/android/tools/test_config.properties
# 4. explodes each AAR's classes.jar (+ libs/*.jar) into target/classes, which is on every class path
set -euo pipefail
out=$(cd "$1" && pwd) app=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for c in aapt unzip sqlite3; do command -v $c >/dev/null || { echo "needs: apt-get install -y aapt android-framework-res unzip sqlite3" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "needs: apt-get install -y android-framework-res" >&2; exit 1; }
aars=$out/aar classes=$out/classes

# 1
entries=$(sed -n 's#^ *\([^: ]*\):\([^:]*\):aar:\([^:]*\):[^:]*:\(/.*\.aar\).*#\1 \2 \3 \4#p' "$out/aars.txt" | LC_ALL=C sort)
if [ "$entries" != "$(cat "$aars/aars.lst" 2>/dev/null)" ]; then
  rm -rf "$aars" "$classes"; mkdir -p "$aars"
  while read -r g a v aar; do
    dir=$aars/$g/$a; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    res=-; [ -d "$dir/res" ] && res=$dir/res
    printf '%s\t%s\n' "$pkg" "$res" >> "$aars/libraries.tsv"
  done <<< "$entries"
  printf '%s\n' "$entries" > "$aars/aars.lst"
fi

# 2
sql=$app/src/main/sql/stations_database.sql db=$out/assets/stations_database.db
if [ ! -f "$db" ] || [ "$sql" -nt "$db" ]; then
  mkdir -p "$out/assets"; rm -f "$db"; sqlite3 "$db" < "$sql"
fi

# 3
manifest=$app/src/main/AndroidManifest.xml
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
stage=$out/res-staged gen=$out/generated-sources/r apk=$out/resources.ap_
cfg=$out/generated-test-resources/com/android/tools/test_config.properties
if [ ! -f "$apk" ] || [ ! -d "$gen" ] || [ -n "$(find "$manifest" "$app/src/main/res" "$db" "$aars/aars.lst" "${BASH_SOURCE[0]}" -newer "$apk" -print -quit)" ]; then
  filter() {
    find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr \(name="android:[^"]*"\) format="[^"]*"#<attr \1#g'
    find "$1" -name '*.xml' ! -path '*/values*/*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
  }
  rm -rf "$stage" "$out/r-new"; mkdir -p "$stage" "$out/r-new" "$(dirname "$cfg")"
  S=() extra=() n=0
  d=$stage/00-$pkg; mkdir -p "$d"; cp -r "$app/src/main/res/." "$d/"; filter "$d"; S+=(-S "$d")
  while IFS=$'\t' read -r lpkg lres; do
    [ -n "$lpkg" ] && [ "$lpkg" != "$pkg" ] && extra+=("$lpkg")
    [ "$lres" = "-" ] && continue
    n=$((n+1)); d=$stage/$(printf %02d $n)-$lpkg
    mkdir -p "$d"; cp -r "$lres/." "$d/"; filter "$d"; S+=(-S "$d")
  done < "$aars/libraries.tsv"
  aapt package -f -m --auto-add-overlay -M "$manifest" "${S[@]}" -A "$out/assets" -I "$FRAMEWORK" \
    --extra-packages "$(printf '%s\n' "${extra[@]}" | LC_ALL=C sort -u | paste -sd: -)" -J "$out/r-new" -F "$apk"
  # ids are inlined by the compilers: when R changes, compiled classes go
  if diff -rq "$out/r-new" "$gen" >/dev/null 2>&1; then rm -rf "$out/r-new"
  else rm -rf "$gen" "$classes" "$out/test-classes" "$out/maven-status"; mkdir -p "$(dirname "$gen")"; mv "$out/r-new" "$gen"; fi
  printf '%s\n' "android_merged_manifest=$manifest" "android_resource_apk=$apk" "android_custom_package=$pkg" > "$cfg"
fi

# 4
if [ ! -f "$classes/.aar-classes.stamp" ]; then
  mkdir -p "$classes"
  while read -r g a v aar; do
    for j in "$aars/$g/$a/classes.jar" "$aars/$g/$a"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$classes"; done
  done <<< "$entries"
  rm -f "$classes/META-INF/MANIFEST.MF"; touch "$classes/.aar-classes.stamp"
fi
