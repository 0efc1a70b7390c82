"""Recomputes tools/excluded-sources.txt: starts from every file of src/main/java, compiles, moves the files that
kotlinc or javac reports errors in onto the list, and repeats until the build compiles. Run after stubs or new
sources land; the list only shrinks.  Usage: python3 tools/update-excluded.py [mvn options...]"""
import os
import re
import subprocess
import sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
LIST = "tools/excluded-sources.txt"
ERROR = re.compile(r"^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::|\s|\[)")
src = os.path.abspath("target/app-src") + "/"
old = set(open(LIST).read().split()) if os.path.exists(LIST) else set()
excluded = set()
for round in range(1, 100):
    open(LIST, "w").write("".join(p + "\n" for p in sorted(excluded)))
    run = subprocess.run(["mvn", "-B", "-o", *sys.argv[1:], "compile"], capture_output=True, text=True)
    failing = set()
    for line in run.stdout.splitlines():
        m = ERROR.match(line)
        if m and m.group(1).startswith(src):
            failing.add(m.group(1)[len(src):])
        elif m:
            sys.exit(f"error outside src/main/java: {line}")
    print(f"round {round}: {len(failing)} more files fail", flush=True)
    if not failing:
        if run.returncode != 0:
            sys.exit(run.stdout[-5000:])
        break
    excluded |= failing
back = sorted(old - excluded)
print(f"{len(excluded)} files excluded; {len(back)} came back into the build")
