#!/usr/bin/env bash
# Android build steps that pom.xml runs through maven-antrun-plugin:
#   resources  unpack the AARs that maven-dependency-plugin copied, make R and the resource APK
#              with Debian's aapt, write Robolectric's test_config.properties
#   main       compile R with javac, then src/main/java and stubs/ with kotlinc and the
#              kotlin-android-extensions plugin (synthetic view imports)
#   test       compile src/test/java with kotlinc
# Maven passes CP (its class path), KOTLINC_CP (the compiler's class path), JAVA_BIN and APP_PACKAGE.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
t=$root/target

# Maven's class path without android-all (replaced by a copy kotlinc can read) and without the
# jars whose newer Kotlin metadata kotlinc 1.7 rejects.
kotlin_classpath() {
    local cp
    cp=$(tr ':' '\n' <<<"$CP" | grep -v -e '/android-all-' -e '/test-parameter-injector-' | paste -sd:)
    echo "$cp:$t/android-all-kt.jar:$(cat "$t/aar-classpath.txt")"
}

kotlinc() {
    "$JAVA_BIN/java" -cp "$KOTLINC_CP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
        -nowarn -no-stdlib -no-reflect -jvm-target 1.8 -module-name emergencynumbers \
        -Xnullability-annotations=@android.annotation:warn "$@"
}

case "$1" in
resources)
    rm -rf "$t/aar" "$t/aar-classes" "$t/generated-sources/r"
    mkdir -p "$t/aar" "$t/aar-classes" "$t/generated-sources/r" "$t/robolectric-config/com/android/tools"
    res=()
    pkgs=()
    jars=()
    for f in "$t"/aars/*.aar; do
        d=$t/aar/$(basename "$f" .aar)
        unzip -qo "$f" -d "$d"
        if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
        pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            [ -f "$j" ] || continue
            unzip -qo "$j" -d "$t/aar-classes"
            # androidx.test:monitor stays on the run time class path only
            case "$d" in */monitor-*) ;; *) jars+=("$j") ;; esac
        done
    done
    (IFS=:; echo "${jars[*]}") >"$t/aar-classpath.txt"
    aapt package -f -m --auto-add-overlay --no-version-vectors \
        -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
        -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
        -J "$t/generated-sources/r" -F "$t/resources.ap_"
    cat >"$t/robolectric-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
    if [ ! -f "$t/android-all-kt.jar" ]; then
        cp "$(tr ':' '\n' <<<"$CP" | grep '/android-all-')" "$t/android-all-kt.jar"
        zip -qd "$t/android-all-kt.jar" 'META-INF/*.kotlin_module'
    fi
    ;;
main)
    mkdir -p "$t/classes"
    find "$t/classes" -name '*.class' -delete
    "$JAVA_BIN/javac" -nowarn --release 8 -d "$t/classes" $(find "$t/generated-sources/r" -name '*.java')
    kotlinc -cp "$(kotlin_classpath)" -d "$t/classes" \
        -Xplugin="$(tr ':' '\n' <<<"$KOTLINC_CP" | grep '/kotlin-android-extensions-')" \
        -P "plugin:org.jetbrains.kotlin.android:package=$APP_PACKAGE" \
        -P "plugin:org.jetbrains.kotlin.android:variant=main;$root/src/main/res" \
        src/main/java stubs
    ;;
test)
    mkdir -p "$t/test-classes"
    find "$t/test-classes" -name '*.class' -delete
    kotlinc -cp "$(kotlin_classpath)" -Xfriend-paths="$t/classes" -d "$t/test-classes" src/test/java
    ;;
esac
