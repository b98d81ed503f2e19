#!/usr/bin/env bash
# Developer helper: compile the given files (and what they reference) against the build's class path,
# without Maven. Needs one `mvn generate-sources` and target/cp.txt (mvn dependency:build-classpath -Dmdep.outputFile=target/cp.txt).
cd "$(dirname "$0")/.."
out=$(mktemp -d)
javac -nowarn -Xmaxerrs 10000 -encoding UTF-8 -d "$out" -cp "$(cat target/cp.txt):target/classes" \
  -sourcepath src/main/java:stubs:target/generated-sources/r "$@" 2>&1
rc=$?; rm -rf "$out"; exit $rc
