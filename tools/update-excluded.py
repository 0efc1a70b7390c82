"""Recomputes tools/excluded-sources.txt: starts from every file of src/main/java, compiles, moves the files that
kotlinc or javac reports errors in onto the list (with the names they lack), and repeats until the build compiles;
entries whose reason starts with "kept out" stay.
Run after stubs or new sources land; the list only shrinks.  Usage: python3 tools/update-excluded.py [mvn options]"""
import os
import re
import subprocess
import sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
LIST = "tools/excluded-sources.txt"
ERROR = re.compile(r"^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::\d+:\d+|:\[\d+,\d+\])?:? (.*)")
NAME = re.compile(r"Unresolved reference '([^']+)'|symbol:\s+\w+ (\S+)")
src = os.path.abspath("target/app-src") + "/"
lines = [line.rstrip("\n").split("\t# ", 1) for line in open(LIST)] if os.path.exists(LIST) else []
old = {line[0] for line in lines}
# "kept out: ..." entries compile but must stay out (e.g. a copy that would replace a library's own class)
excluded = {line[0]: line[1] for line in lines if len(line) > 1 and line[1].startswith("kept out")}
for round in range(1, 100):
    open(LIST, "w").write("".join(f"{p}\t# {excluded[p]}\n" for p in sorted(excluded)))
    # no class files of an earlier round may stand in for a file now left out: unpack the libraries afresh
    subprocess.run("rm -rf target/classes target/aar/main/*/.done", shell=True)
    run = subprocess.run(["mvn", "-B", "-o", *sys.argv[1:], "compile"], capture_output=True, text=True)
    failing = {}
    lines = run.stdout.splitlines()
    for i, line in enumerate(lines):
        m = ERROR.match(line)
        if not m:
            continue
        path = m.group(1)[len(src):]
        if not m.group(1).startswith(src):
            sys.exit(f"error outside src/main/java: {line}")
        found = NAME.search(m.group(2) + " " + (lines[i + 1] if i + 1 < len(lines) else ""))
        names = failing.setdefault(path, [])
        what = found.group(1) or found.group(2) if found else m.group(2)[:80]
        if what not in names:
            names.append(what)
    print(f"round {round}: {len(failing)} more files fail", flush=True)
    if not failing:
        if run.returncode != 0:
            sys.exit(run.stdout[-5000:])
        break
    for path, names in failing.items():
        excluded[path] = ", ".join(names[:6]) + (", ..." if len(names) > 6 else "")
back = sorted(old - set(excluded))
print(f"{len(excluded)} files excluded; {len(back)} came back into the build")
