#!/bin/sh
# Run by Maven in generate-sources: unpacks the resolved AARs onto the class path, makes R and
# resources.ap_ with Debian's aapt, and tells Robolectric where the manifest and resources are.
set -e
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/ids/values $T/test-classes/com/android/tools
RES="-S src/main/res"
[ -d stubs/res ] && RES="$RES -S stubs/res"
PKGS=com.brarefen.modulepay
for a in $(tr ':' ' ' < $T/aars.txt); do
    d=$T/aar/$(basename "$a" .aar)
    if [ ! -d "$d" ]; then
        mkdir -p "$d/cls"
        unzip -qo "$a" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$d/cls"
        for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$d/cls"; done
        cp -r "$d/cls/." $T/classes/
        # aapt v1 cannot read some newer value forms; rewrite them to older equivalents.
        for f in "$d"/res/values*/*.xml; do
            [ -f "$f" ] || continue
            sed -i -e 's/<id name=/<item type="id" name=/g' \
                -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
                -e '/<string [^>]*formatted=/!s/<string \(name="[^"]*"\)>\([^<]*%s[^<]*%s\)/<string \1 formatted="false">\2/' "$f"
        done
    fi
    [ -d "$d/res" ] && RES="$RES -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && grep -rqs "$(echo "$p" | tr . /)/R\\$" "$d/cls"; then PKGS="$PKGS:$p"; fi
done
# Forward @id/ references need the ids declared up front.
{ echo '<resources>'
  cat $(echo "$RES" | sed 's/-S //g' | xargs -n1 sh -c 'find "$0" -name "*.xml"') | grep -o '@+id/[A-Za-z0-9_]*' | sed 's/@+id\///' | sort -u |
      sed 's/.*/    <item type="id" name="&"\/>/'
  echo '</resources>'; } > $T/ids/values/ids.xml
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml $RES -S $T/ids \
    --extra-packages "$PKGS" -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
    "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
