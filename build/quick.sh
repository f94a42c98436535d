#!/usr/bin/env bash
# A quick compile of some source files against the last full build, for work in progress:
#   build/quick.sh [-o OUT] FILE_OR_DIR...
# Kotlin files are compiled with kotlinc (the Java files given are read as sources too), then the
# Java files with javac. The app's R is made again from src/main/res. Class path: the libraries,
# and the classes of the last full build (BASE, default target/classes; `mvn compile` makes it).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=/tmp/quick-$$
if [ "${1:-}" = -o ]; then out=$2; shift 2; fi
base=${BASE:-$root/target/classes}
m2=${M2:-$HOME/.m2/repository}
k=2.3.21
javac=javac; for jdk in /usr/lib/jvm/temurin-*; do [ -x "$jdk/bin/javac" ] && javac=$jdk/bin/javac; done  # GrowthBook 7.3.0 is Java 21 bytecode
kc=$m2/org/jetbrains/kotlin
compiler=$kc/kotlin-compiler-embeddable/$k/kotlin-compiler-embeddable-$k.jar:$kc/kotlin-stdlib/$k/kotlin-stdlib-$k.jar:$kc/kotlin-script-runtime/$k/kotlin-script-runtime-$k.jar:$kc/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$kc/kotlin-daemon-embeddable/$k/kotlin-daemon-embeddable-$k.jar:$m2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$m2/org/jetbrains/annotations/13.0/annotations-13.0.jar
serialization=$kc/kotlin-serialization-compiler-plugin-embeddable/$k/kotlin-serialization-compiler-plugin-embeddable-$k.jar
cpfile=$root/target/quick-classpath.txt
if [ ! -s "$cpfile" ] || [ "$root/pom.xml" -nt "$cpfile" ]; then
  mkdir -p "$root/target"
  (cd "$root" && mvn -B -q -o dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile="$cpfile" >/dev/null)
fi
cp="$(cat "$cpfile"):$base"

kts=(); javas=()
for a in "$@"; do
  while IFS= read -r f; do
    case "$f" in *.kt) kts+=("$f");; *.java) javas+=("$f");; esac
  done < <(find "$a" -type f \( -name '*.kt' -o -name '*.java' \))
done
rm -rf "$out"; mkdir -p "$out/classes" "$out/r"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$root/src/main/res" \
  $(for d in "$root"/target/lib-res/*/; do echo "-S $d"; done) -J "$out/r" --extra-packages es.welnoria.security >/dev/null
have=(); for f in "${kts[@]}" "${javas[@]}"; do have+=(--have-file "$f"); done
python3 "$root/build/viewbinding.py" "$root/src/main/res" "$out/r" --have-stubs --have-classes "$base" "${have[@]}" 2>/dev/null
mapfile -t rfiles < <(find "$out/r" -name '*.java')
status=0
if [ ${#kts[@]} -gt 0 ]; then
  java -Xmx3g -cp "$compiler" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -jvm-target 17 -Xjvm-default=all \
    -Xplugin="$serialization" -no-stdlib -no-reflect -cp "$cp" -d "$out/classes" \
    "${kts[@]}" "${javas[@]}" "${rfiles[@]}" 2>&1 | grep -v '^warning' || true
  [ "${PIPESTATUS[0]}" = 0 ] || status=1
fi
if [ ${#javas[@]} -gt 0 ] && [ $status = 0 ]; then
  "$javac" -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -proc:none -cp "$out/classes:$cp" -d "$out/classes" \
    "${javas[@]}" "${rfiles[@]}" 2>&1 | grep -v '^Note:' || true
  [ "${PIPESTATUS[0]}" = 0 ] || status=1
fi
[ $status = 0 ] && echo "quick: compiles; output in $out/classes" || echo "quick: errors (javac runs once kotlinc passes)"
exit $status
