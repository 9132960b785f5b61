#!/usr/bin/env bash
# Generate-sources step of the Maven build (pom.xml, exec-maven-plugin):
#  1. unpacks the classes of every AAR dependency onto the class path (main AARs into target/classes,
#     test-only AARs into target/test-classes), since Maven itself only puts jars there;
#  2. rewrites the AARs' resources into what Debian's aapt v1 accepts;
#  3. runs aapt over the app's and the libraries' resources: R sources for the app and for every library
#     package, and target/resources.ap_ that Robolectric reads (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar/x" "$T/aar/res-fixed" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# unzip exits 11 when an archive holds nothing to extract: that is fine here
unz() { unzip -qo "$@" || [ $? -eq 11 ]; }

resdirs=()
packages=()
unpack() { # list-file destination-for-classes
  local list=$1 dest=$2
  [ -s "$list" ] || return 0
  tr ":" "\n" < "$list" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    local name; name=$(basename "$aar" .aar)
    local dir="$T/aar/x/$name"
    mkdir -p "$dir"
    unz "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unz "$dir/classes.jar" -d "$dest"
    if [ -d "$dir/libs" ]; then
      for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unz "$j" -d "$dest"; done
    fi
    echo "$dir"
  done
}
mapfile -t maindirs < <(unpack "$T/aar/main.txt" "$T/classes")
unpack "$T/aar/test.txt" "$T/test-classes" > /dev/null
rm -rf "$T/classes/META-INF/"*.SF "$T/classes/META-INF/"*.RSA "$T/classes/META-INF/"*.DSA 2>/dev/null || true

# Library resources in the form aapt v1 accepts, plus one ids.xml for every @+id the XML names
python3 build/fix-res.py "$T/aar/res-fixed" src/main/res "${maindirs[@]}"

args=()
[ -d src/main/res ] && args+=(-S src/main/res)
for d in "${maindirs[@]}"; do
  n=$(basename "$d")
  if [ -d "$T/aar/res-fixed/$n" ]; then
    args+=(-S "$T/aar/res-fixed/$n")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
args+=(-S "$T/aar/res-fixed/_ids")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${args[@]}" "${assets[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
