#!/usr/bin/env bash
# Unpacks the AAR libraries (classes onto the class paths, resources for aapt) and runs Debian's
# aapt to make R for the app and for every library package, plus the compiled resources that
# Robolectric reads.
set -e
framework=$1
target=target
mkdir -p $target/classes $target/test-classes $target/generated-sources/r $target/aar-res
res_args=(-S src/main/res)
packages=()
for scope in compile runtime test; do
  [ -d $target/aars/$scope ] || continue
  out=$target/classes
  [ $scope = test ] && out=$target/test-classes
  for aar in $target/aars/$scope/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar-res/$name
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $out
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $out; done
    rm -rf $out/META-INF
    if [ $scope != test ]; then
      [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  "${res_args[@]}" --extra-packages "$extra" -J $target/generated-sources/r -F $target/resources.ap_
