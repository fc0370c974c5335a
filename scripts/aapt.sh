#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the aars that maven-dependency-plugin copied to
# target/aars into target/classes, then makes R.java for the app and every library package and the
# resource package Robolectric loads (target/luckygames.ap_) with Debian's aapt v1.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; EX=$T/aar; AP=$T/luckygames.ap_
list=$(ls $T/aars | sort)
if [ "$(cat $EX/list 2>/dev/null)" != "$list" ]; then
  rm -rf $EX $T/classes $AP
  mkdir -p $EX $T/classes
  for a in $list; do
    d=$EX/${a%.aar}
    unzip -qo $T/aars/$a -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qqo "$j" -d $T/classes; fi
    done
    # aapt v1 knows neither <id name=".."/> nor a format on an android: attribute
    if [ -d $d/res ]; then
      find $d/res -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[ ]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    fi
  done
  rm -rf $T/classes/module-info.class $T/classes/META-INF/versions
  echo "$list" > $EX/list
fi
if [ -f $AP ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml -newer $AP | head -1)" ]; then
  exit 0
fi
res=(); pkgs=()
for d in $EX/*/; do
  if [ -d $d/res ]; then res+=(-S $d/res); fi
  if [ -s $d/R.txt ]; then pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)); fi
done
# Every id, declared up front: the aars' layouts use ids before the values that declare them
mkdir -p $T/ids/values
{ echo '<resources>'
  { awk '$2 == "id" {print $3}' $EX/*/R.txt; grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res | cut -d/ -f2; } |
    sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > $T/ids/values/ids.xml
rm -rf $T/r && mkdir -p $T/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -S $T/ids \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $AP
javac -nowarn -d $T/classes $(find $T/r -name R.java)
# Java classes inline R's ids: recompile them all against the new R
rm -rf $T/maven-status
