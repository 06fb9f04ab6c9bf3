#!/usr/bin/env bash
# Build step run by Maven (antrun): unpacks the AARs that Maven copied into target/aar, puts their
# classes on the class paths, and links the app's resources with theirs through Debian's aapt into
# R (target/generated-sources/r) and target/app.ap_, which Robolectric loads.
set -e
cd "$(dirname "$0")/target"
res=() pkgs=(com.melvinor.util)
for scope in main test; do
  out=classes; [ $scope = test ] && out=test-classes
  mkdir -p $out
  for aar in aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d $out -x 'META-INF/*'
    if [ $scope = main ]; then
      [ ! -d "$dir/res" ] || res+=(-S "$dir/res")
      pkgs+=($(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2))
    fi
  done
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F app.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$(realpath ../src/main/AndroidManifest.xml)
android_resource_apk=$PWD/app.ap_
android_custom_package=com.melvinor.black.wallpaper
END
