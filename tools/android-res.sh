#!/usr/bin/env bash
# Turns the AARs that Maven resolved into things javac/kotlinc/Robolectric can use:
#  - classes.jar (and libs/*.jar) of compile/runtime-scope AARs -> target/classes
#  - classes.jar of test-only AARs (androidx.test:monitor ...) -> target/test-classes
#  - res/ of every AAR (after rewriting aapt2-only syntax) + src/main/res -> aapt ->
#    R.java for the app and each library package, and target/app.ap_ (binary resources)
# Usage: android-res.sh BASEDIR BUILDDIR   (lists written by dependency:build-classpath)
set -euo pipefail
B=$1; T=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
FRAMEWORK_API=${ANDROID_FRAMEWORK_API:-29}     # API level of $FRAMEWORK
U=$T/aar; GEN=$T/generated-sources/aapt
rm -rf "$U" "$GEN"; mkdir -p "$U" "$GEN" "$T/classes" "$T/test-classes"
if [ -d "$FRAMEWORK" ]; then   # resources.arsc + AndroidManifest.xml unpacked from an android-all jar
  (cd "$FRAMEWORK" && jar --create --no-manifest --file "$T/framework.apk" resources.arsc AndroidManifest.xml)
  FRAMEWORK=$T/framework.apk
fi
list() { tr ':' '\n' < "$1" | grep . || true; }
MAIN=$(list "$T/aar-main.txt"); ALL=$(list "$T/aar-test.txt")
explode() { # aar dest-classes-dir
  local d=$U/$(basename "$1" .aar)
  mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$2"   # keeps META-INF/*.kotlin_module (kotlinc needs them)
  done
  rm -f "$2"/META-INF/MANIFEST.MF
}
for a in $MAIN; do explode "$a" "$T/classes"; done
for a in $ALL; do grep -qxF "$a" <<<"$MAIN" || explode "$a" "$T/test-classes"; done
# aapt (v1, Debian) links against API $FRAMEWORK_API: drop library resources qualified for newer APIs
# (the unqualified defaults stay), and rewrite aapt2-only syntax used in newer AARs.
for d in "$U"/*/res/*-v[0-9]*; do
  [ -d "$d" ] && [ "${d##*-v}" -gt "$FRAMEWORK_API" ] 2>/dev/null && rm -rf "$d"
done
find "$U" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  if ($ARGV =~ m{/res/values[^/]*/}) {
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;             # <id> -> <item type="id">
    s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;       # no format on android: attrs
    s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g;
    s/<dimen name="([^"]+)">\s*([-0-9.]+%p?)\s*<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;  # 30% dimens
  } else {
    s/"\@id\//"\@+id\//g;                                                 # forward @id refs in layouts
  }'
# <macro> (aapt2 only, newer material): inline each @macro/x reference, drop the definitions
find "$U" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r perl -e '
  my (%m, %t); local $/;
  for my $f (@ARGV) { open my $h, "<", $f or die; $t{$f} = <$h>; $m{$1} = $2 while $t{$f} =~ /<macro name="([^"]+)">(.*?)<\/macro>/sg }
  exit 0 unless %m;
  my $ref = qr/\@(?:[\w.]+:)?macro\/([\w.]+)/;
  for (1..5) { s/$ref/$m{$1} \/\/ die "unknown macro $1"/ge for values %m }
  for my $f (@ARGV) {
    (my $x = $t{$f}) =~ s/\s*<macro name="[^"]+">.*?<\/macro>//sg;
    $x =~ s/$ref/$m{$1} \/\/ die "unknown macro $1 in $f"/ge;
    if ($x ne $t{$f}) { open my $w, ">", $f or die; print $w $x }
  }'
S=(-S "$B/src/main/res"); PKGS=()
for d in $(for a in $MAIN; do echo "$U/$(basename "$a" .aar)"; done); do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then   # library has resources or refers to some: it needs its own R
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
A=(); [ -d "$B/src/main/assets" ] && A=(-A "$B/src/main/assets")
EXTRA=(); [ ${#PKGS[@]} -gt 0 ] && EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" "${S[@]}" "${A[@]}" -I "$FRAMEWORK" \
  -J "$GEN" "${EXTRA[@]}" -F "$T/app.ap_"
