#!/usr/bin/env bash
# Build step run by Maven (process-sources): compiles the Kotlin sources of target/included-sources (with
# its Java sources and the generated R in view) into target/classes. kotlinc is run from
# kotlin-compiler-embeddable 1.7.21, the last compiler whose kotlin-android-extensions plugin still
# generates the kotlinx.android.synthetic view properties from src/main/res/layout.
# Usage: tools/kotlinc.sh [SOURCE...]  (default: target/included-sources and target/generated-sources/r)
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
[ $# -gt 0 ] || set -- "$T/included-sources" "$T/generated-sources/r"
mkdir -p "$T/classes"
exec java -Xmx${KOTLINC_HEAP:-13g} -Xss8m -XX:+UseParallelGC -cp "$T/kotlinc/*" \
  org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 17 -nowarn -Xskip-metadata-version-check \
  -Xnullability-annotations=@android.annotation:warn \
  -classpath "$T/classes:$(cat "$T/classpath.txt")" -d "$T/classes" \
  -Xplugin="$T/compiler-plugins/kotlin-android-extensions.jar" \
  -P plugin:org.jetbrains.kotlin.android:package=velrato.android.virtuagym.pro.sportgooi \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" \
  "$@"
