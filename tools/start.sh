#!/usr/bin/env bash
# Starts the app under Robolectric (its host) with the stand-in server; reads steps from standard
# input and prints the screen after each (see src/test/java/com/velbelix/clerk/StartApp.java).
# Optional: CLERK_PORT=8080 to give the server a fixed port.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile </dev/null >&2
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/start.classpath </dev/null >&2
cp=$(cat target/start.classpath)
# The native resource table logs each lookup of resource id 0 (made inside the view libraries).
java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED -Dclerk.port="${CLERK_PORT:-0}" \
    -cp "target/test-classes:target/classes:$cp" org.junit.runner.JUnitCore com.velbelix.clerk.StartApp 2>&1 \
    | sed -u '/^Invalid ID 0x00000000\.$/d'

