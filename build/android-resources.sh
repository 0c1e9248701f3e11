#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AAR dependencies, links all resources with Debian's aapt
# into R.java files and a resource apk, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r" \
         "$target/generated-test-resources/com/android/tools"

# Rewrites an AAR's aapt2-style res/ so that aapt v1 reads it.
rewrite_res() {
  local res=$1
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)">\s*</id>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g'
  find "$res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

# Unzips each AAR once; copies its classes into the given output folder.
unpack() {
  local list=$1 out=$2
  [ -s "$list" ] || return 0
  tr ':' '\n' < "$list" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    local name; name=$(basename "$aar" .aar)
    local dir=$target/aar/$name
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      [ -d "$dir/res" ] && rewrite_res "$dir/res"
      touch "$dir/.done"
    fi
    if [ ! -f "$dir/.copied" ] || [ ! -f "$out/.aar-$name" ]; then
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
      done
      touch "$dir/.copied" "$out/.aar-$name"
    fi
    echo "$dir"
  done
}

main_dirs=$(unpack "$target/aars-main.txt" "$target/classes")
tr ':' '\n' < "$target/aars-test.txt" | grep -vxFf <(tr ':' '\n' < "$target/aars-main.txt") | paste -sd: > "$target/aars-test-only.txt" || true
unpack "$target/aars-test-only.txt" "$target/test-classes" > /dev/null

# Resource folders: the app's first (it wins), then the libraries, dependents before their dependencies.
order() {
  case "$(basename "$1")" in
    material-*) echo 1 ;; appcompat-resources-*) echo 3 ;; appcompat-*) echo 2 ;; *) echo 5 ;;
  esac
}
res_args=(-S src/main/res)
packages="com.meldazo.base:com.meldazo.personnel:com.meldazo.video:com.meldazo.ccdemo:com.billy.cc.demo.component.a"
while read -r _ dir; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done < <(for d in $main_dirs; do echo "$(order "$d") $d"; done | sort -n)

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" \
  "${res_args[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" \
  --extra-packages "$packages" \
  -F "$target/resources.apk"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
EOF
