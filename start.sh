#!/usr/bin/env bash
# The start (README): ./start.sh [--screenshot PATH] KEY…  Builds what the run needs (Maven, offline when it can),
# installs the back-end stand-in's packages (npm ci in stubs/server), then runs ade.tv.main.Start (src/test/kotlin),
# which starts the stand-in, the app under Robolectric, and plays the keys. The report goes to stdout; the build's and
# the app's own output to stderr.
set -euo pipefail
cd "$(dirname "$0")"
CP=target/start.classpath
if [ ! -f $CP ] || [ -n "$(find pom.xml build excluded-sources.txt src stubs -path stubs/server -prune -o -newer $CP -print -quit)" ]; then
  BUILD=(test-compile dependency:build-classpath -Dmdep.outputFile=$CP)
  { mvn -B -q -o "${BUILD[@]}" || mvn -B -q "${BUILD[@]}"; } >&2
  touch $CP
fi
if [ ! stubs/server/node_modules/.package-lock.json -nt stubs/server/package-lock.json ]; then
  (cd stubs/server && npm ci --no-audit --no-fund --loglevel=error) >&2
fi
exec java -Xmx3g -XX:TieredStopAtLevel=1 -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "build/start:target/test-classes:target/classes:$(cat $CP)" ade.tv.main.Start "$@"
