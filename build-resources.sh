#!/usr/bin/env bash
# Builds the Android resources from the AARs that maven-dependency-plugin copied to target/aar:
# writes values/public.xml from the ID classes, so that aapt gives each resource the ID its
# constant names, then writes target/resources.apk and the R classes, and unpacks the AARs'
# classes for the tests.
set -euo pipefail
cd target
rm -rf aar-res aar-classes public generated-sources/r
mkdir -p aar-classes public/values generated-sources/r

public() { # type, ID class
    sed -n "s/^ *public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);.*/    <public type=\"$1\" name=\"\1\" id=\"\2\"\/>/p" "../src/main/java/b/b/$2.java"
}
{
    echo '<resources>'
    public drawable DrawableRes
    public layout LayoutRes
    public string StringRes
    echo '</resources>'
} > public/values/public.xml

for aar in aar/*.aar; do
    name=$(basename "$aar" .aar)
    mkdir -p "aar-res/$name"
    unzip -qqo "$aar" 'res/*' classes.jar -d "aar-res/$name" || [ $? -eq 11 ] # 11: no res/ in this one
    [ ! -f "aar-res/$name/classes.jar" ] || unzip -qo "aar-res/$name/classes.jar" -d aar-classes
done

aapt package -f -m --auto-add-overlay \
    -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S public -S aar-res/appcompat/res -S aar-res/appcompat-resources/res -S aar-res/core/res \
    -F resources.apk -J generated-sources/r \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core
