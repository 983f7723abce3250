#!/usr/bin/env bash
# Called by Maven (antrun, phase generate-sources) after maven-dependency-plugin has
# copied every AAR to target/aar/{main,test}/<group>.<artifact>-<version>.aar (test: the
# AARs only the tests need); each is unzipped here into a folder of the same name.
#  1. puts the classes of each AAR (classes.jar + libs/*.jar) into target/classes
#     (test-only AARs into target/test-classes), so javac, kotlinc and surefire see them;
#  2. runs Debian's aapt once over the app's res/ + every AAR's res/ to produce
#     R.java for the app package and every library package, R.txt and a resource APK;
#  3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-$PWD/target}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$PWD/src/main/AndroidManifest.xml
APP_RES=$PWD/src/main/res
APP_ASSETS=$PWD/src/main/assets
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "android-res.sh: needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2; exit 1; }

aar_dirs() {  # unzip each AAR (once) and list the folders
  [ -d "$1" ] || return 0
  for a in "$1"/*.aar; do
    d=${a%.aar}
    [ "$d/.done" -nt "$a" ] || { rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"; touch "$d/.done"; }
    echo "$d"
  done; }
MAIN_AARS=$(aar_dirs "$T/aar/main")
TEST_AARS=$(aar_dirs "$T/aar/test")

# ---- 1. classes --------------------------------------------------------------------
mkdir -p "$T/classes" "$T/test-classes"
for d in $MAIN_AARS; do for j in "$d"/classes.jar "$d"/libs/*.jar; do
  [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done; done
for d in $TEST_AARS; do for j in "$d"/classes.jar "$d"/libs/*.jar; do
  [ -f "$j" ] && unzip -qo "$j" -d "$T/test-classes"; done; done

# ---- 2. resources ------------------------------------------------------------------
# aapt 10 links against the API 29 framework: drop library resource folders qualified
# for API 30+ (-v30 ... -v36); Robolectric then falls back to the unqualified ones.
RES=$T/android/aar-res
rm -rf "$RES"; mkdir -p "$RES"
RES_ARGS=(-S "$APP_RES")
PKGS=()
i=0
for d in $MAIN_AARS; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    i=$((i+1)); out="$RES/$(printf %03d $i)-$pkg"; mkdir -p "$out"
    for sub in "$d"/res/*; do
      case "$(basename "$sub")" in *-v3[0-9]|*-v3[0-9]-*) continue;; esac
      cp -r "$sub" "$out/"
    done
    RES_ARGS+=(-S "$out")
  fi
  # every library with resources gets an R class with the symbols of its R.txt
  [ -s "$d/R.txt" ] && [ -n "$pkg" ] && PKGS+=("$pkg=$d/R.txt")
done

# aapt 10 (aapt1) cannot read some aapt2-era syntax, nor attributes newer than API 29:
#  <macro> (inline its value), <id name=..>, format="" on android: attrs, android:lStar,
#  @id/ references to ids that are declared (@+id) later, <dimen> holding a fraction.
perl -e '
  my (%m, %src);
  for my $f (@ARGV) { open my $h, "<", $f or die; local $/; $src{$f} = <$h>;
    $m{$1} = $2 while $src{$f} =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g; }
  for (1..5) { for my $k (keys %m) { $m{$k} =~ s/\@macro\/([\w.]+)/$m{$1}/g } }
  for my $f (@ARGV) { my $s = $src{$f}; my $o = $s;
    $s =~ s/^[ \t]*<macro name="[^"]+">[^<]*<\/macro>[ \t]*\n//mg;
    $s =~ s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : die "unknown macro $1 in $f"/ge;
    $s =~ s/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    $s =~ s/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/<attr name="$1"/g;
    $s =~ s/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/<attr name="$1"/g;
    $s =~ s/^[ \t]*<attr name="android:lStar"\s*\/>[ \t]*\n//mg;
    $s =~ s/\s+android:lStar="[^"]*"//g;
    $s =~ s/<dimen name="([^"]+)">([\d.]+%p?)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
    $s =~ s/"\@id\//"\@+id\//g unless $f =~ m{/values[^/]*/};   # forward id references
    if ($s ne $o) { open my $h, ">", $f or die; print $h $s; close $h; } }
' $(find "$RES" -name '*.xml')

ASSETS=$T/android/assets
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for d in $MAIN_AARS; do [ -d "$d/assets" ] && cp -r "$d/assets/." "$ASSETS/"; done
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS/." "$ASSETS/"

GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" "${RES_ARGS[@]}" -A "$ASSETS" -I "$FW" \
  -J "$GEN" --output-text-symbols "$T/android" \
  -F "$T/android/resources.ap_"
perl tools/gen-lib-r.pl "$T/android/R.txt" "$GEN" "${PKGS[@]}"

# ---- 3. Robolectric (binary resources) --------------------------------------------------
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$T/android/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-res.sh: $(echo $MAIN_AARS | wc -w) AARs, R for ${#PKGS[@]}+1 packages, $(du -h "$T/android/resources.ap_" | cut -f1) resource apk"
