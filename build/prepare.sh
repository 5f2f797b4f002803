#!/usr/bin/env bash
# Build step run by Maven (generate-sources): lays out what the compilers and Robolectric read.
#  1. each AAR's classes.jar and libs/*.jar, unpacked into target/aar-classes and laid into a fresh target/classes (Maven puts no AAR on a class path);
#  2. target/sources: src/main/java and stubs/, less the files listed in excluded-sources.txt;
#  3. Debian's aapt: com.sydarix.tvaplus.R, and the R of every AAR with resources (build/libr.py), compiled into target/classes,
#     and the resource package Robolectric loads (target/resources.ap_), named in test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. AAR classes
if [ ! -f $T/aar-classes.stamp ]; then
  rm -rf $T/aar-classes && mkdir -p $T/aar-classes $T/aars
  for aar in $T/aar-files/*.aar; do
    n=$(basename "$aar" .aar)
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' -d $T/aars/$n 2>/dev/null || true
  done
  for jar in $T/aars/*/classes.jar $T/aars/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d $T/aar-classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 2>/dev/null || true
  done
  touch $T/aar-classes.stamp
fi
# a fresh target/classes each build, so that no class of a file now excluded stays behind
rm -rf $T/classes && cp -a $T/aar-classes $T/classes

# 2. sources
rm -rf $T/sources && mkdir -p $T/sources
cp -al src/main/java/. $T/sources/
[ -d stubs ] && cp -al stubs/. $T/sources/
{ grep -v '^\s*\(#\|$\)' excluded-sources.txt || true; } | sed -e 's#^src/main/java/##' -e 's#^stubs/##' \
  | (cd $T/sources && xargs -r rm -f --)

# 3. resources: AAR res less what the API 29 framework of Debian's aapt can't link
#    (qualifiers v30 and up; build/aarres.py rewrites the rest)
if [ ! -f $T/aar-res.stamp ]; then
  rm -rf $T/aar-res && mkdir -p $T/aar-res
  for d in $T/aars/*/; do
    n=$(basename "$d")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" $T/aar-res/$n
      find $T/aar-res/$n -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 > $T/aar-res/$n.package
      [ -f "$d/R.txt" ] && cp "$d/R.txt" $T/aar-res/$n.R.txt
    fi
  done
  python3 build/aarres.py $T/aar-res
  touch $T/aar-res.stamp
fi
# aapt API 29 has no navigation type: the graphs go in as xml, and R.navigation names their ids (below)
rm -rf $T/r $T/app-res && mkdir -p $T/r/java && cp -al src/main/res $T/app-res
if [ -d $T/app-res/navigation ]; then mkdir -p $T/app-res/xml && mv $T/app-res/navigation/* $T/app-res/xml/ && rmdir $T/app-res/navigation; fi
RES_ARGS=(-S $T/app-res)
for d in $T/aar-res/*/; do RES_ARGS+=(-S "$d"); done
# the AARs' assets (ThreeTen's time zone data, which App's AndroidThreeTen.init has read from the app's assets)
rm -rf $T/aar-assets && mkdir -p $T/aar-assets
for aar in $T/aar-files/*.aar; do unzip -qqo "$aar" 'assets/*' -d $T/aar-assets 2>/dev/null || true; done
# with the stand-in of the JW Player SDK's web player page (stubs/assets), which the player installs from the app's assets
mkdir -p $T/aar-assets/assets && cp -r stubs/assets/. $T/aar-assets/assets/
[ -d $T/aar-assets/assets ] && RES_ARGS+=(-A $T/aar-assets/assets)
aapt_package() { aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" -I $FRAMEWORK "$@"; }
# The code names attributes by number, at 0x7f04 (res/values/public.xml), but this aapt takes type 0x01 to be attr unless
# it is empty. A first pass, without those public attributes, numbers the types; each type but attr then keeps that number
# through one public entry (the one at 0x04 moves past the last), so that 0x01 stays empty.
mkdir -p $T/r/pass1 && rm $T/app-res/values/public.xml
grep -v 'type="attr"' src/main/res/values/public.xml > $T/app-res/values/public.xml
aapt_package -J $T/r/pass1 --output-text-symbols $T/r/pass1
python3 - $T/r/pass1/R.txt $T/app-res/values/public-types.xml <<'PY'
import sys
ids, names = {}, {}
for line in open(sys.argv[1]):
    kind, typ, name, value = line.split(maxsplit=3)
    if typ != 'styleable' and (typ != 'style' or '_' not in name):  # R names a style's dots as _
        ids[typ] = int(value, 16) >> 16 & 0xff
        names.setdefault(typ, (name, int(value, 16) & 0xffff))
last, rows = max(ids.values()), ''
for typ, i in sorted(ids.items(), key=lambda t: t[1]):
    if typ == 'attr':
        continue
    if i == 4:
        last = i = last + 1
    rows += f'    <public type="{typ}" name="{names[typ][0]}" id="0x7f{i:02x}{names[typ][1]:04x}" />\n'
open(sys.argv[2], 'w').write('<resources>\n' + rows + '</resources>\n')
PY
rm $T/app-res/values/public.xml && cp src/main/res/values/public.xml $T/app-res/values/
aapt_package -J $T/r/java --output-text-symbols $T/r -F $T/resources.ap_
python3 build/libr.py $T/r/R.txt $T/aar-res $T/r/java
python3 - $T/r src/main/res/navigation <<'PY'
import sys, pathlib
r, nav = pathlib.Path(sys.argv[1]), pathlib.Path(sys.argv[2])
ids = {n: v for k, t, n, v in (l.split() for l in open(r / 'R.txt') if l.startswith('int xml '))}
rows = ''.join(f'        public static final int {p.stem}={ids[p.stem]};\n' for p in sorted(nav.glob('*.xml')))
java = r / 'java/com/sydarix/tvaplus/R.java'
s = java.read_text().rstrip()
java.write_text(s[:-1] + '    public static final class navigation {\n' + rows + '    }\n}\n')
PY
# compiled here, so that the compilers read the R classes as classes
find $T/r/java -name R.java > $T/r/sources.txt
javac -nowarn -encoding UTF-8 -d $T/classes @$T/r/sources.txt

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.sydarix.tvaplus
EOF
