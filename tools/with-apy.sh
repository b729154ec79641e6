#!/usr/bin/env bash
# Runs a command with the translation service up: starts Apertium APY (Debian's apertium-apy, pairs
# from apertium-eng-spa) on a free port of this machine, waits until it answers, hands its address to
# the command as the app's translator.url setting (-Dtranslator.url=http://127.0.0.1:PORT), and stops
# APY when the command ends.  Usage: tools/with-apy.sh mvn -B test
set -euo pipefail
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
apertium-apy -p "$port" /usr/share/apertium/modes >/tmp/apertium-apy-$port.log 2>&1 &
apy=$!
trap 'kill $apy 2>/dev/null || true' EXIT
python3 - "$port" <<'PY'
import sys, time, urllib.request
for _ in range(120):
    try:
        urllib.request.urlopen("http://127.0.0.1:%s/listPairs" % sys.argv[1], timeout=2)
        sys.exit(0)
    except OSError:
        time.sleep(0.5)
sys.exit("apertium-apy did not answer")
PY
"$@" -Dtranslator.url="http://127.0.0.1:$port"
