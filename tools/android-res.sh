#!/usr/bin/env bash
# Unpacks every AAR that maven-dependency-plugin copied to target/aar, puts their classes on the
# class path (by extracting them into target/classes), and runs ONE aapt (v1) package call over the
# app's res/ and every AAR's res/. Writes:
#   target/generated-sources/r/**/R.java      R for the app package, every AAR package, and $EXTRA_PKGS
#   target/resources.ap_                      binary resources APK (resources.arsc + res/ + assets/)
#   target/classes/com/android/tools/test_config.properties   tells Robolectric where these are
# Usage: android-res.sh <basedir> <colon-separated extra app packages>
set -euo pipefail
B=$(cd "$1" && pwd); EXTRA_APP_PKGS=${2:-}
T=$B/target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

X=$T/aar-x; GEN=$T/generated-sources/r
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes/com/android/tools"

res_args=(); pkgs=()
for a in "$T"/aar/*.aar; do
  [ -e "$a" ] || continue
  d=$X/$(basename "$a" .aar); mkdir -p "$d"
  unzip -qq -o "$a" -d "$d"
  # classes.jar and libs/*.jar of the AAR -> class path (target/classes is on compile and test class path)
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$T/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # AARs are built by aapt2; rewrite the aapt2-only forms that aapt v1 rejects (3 rules):
    #  <id name="x"/>                              -> <item type="id" name="x"/>   ("Found tag id where item is expected")
    #  <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/> ("Attribute "android:alpha" has already been defined")
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      s{(<attr\b[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"}{$1}g;
      s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+")}{$1$2}g;' {} +
    #  layout/menu/xml files: "@id/x" forward references -> "@+id/x" ("No resource found that matches the given name")
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
    res_args+=(-S "$d/res")
  fi
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && pkgs+=("$p")
done

rm -f "$T/classes/module-info.class" "$T/classes/META-INF/MANIFEST.MF"

extra=$(printf '%s\n' "${pkgs[@]}" $(echo "$EXTRA_APP_PKGS" | tr ':' ' ') | sort -u | paste -sd: -)
app_res=(); [ -d "$B/src/main/res" ] && app_res=(-S "$B/src/main/res")
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")

# First -S wins over later ones (later -S are overlays; --auto-add-overlay adds what only they have).
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" \
  "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$extra" \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_"

# aapt's R.java carries ~80% javadoc; strip comments and blank lines so javac has less to read
find "$GEN" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +

app_pkg=$(tr '\n' ' ' < "$B/src/main/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "android-res.sh: $(ls "$T"/aar/*.aar 2>/dev/null | wc -l) AARs, ${#res_args[@]} res args, R for: $app_pkg:$extra"
