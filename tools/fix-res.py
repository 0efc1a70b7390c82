"""aapt v1 fix-ups on copied AAR value files: aapt2's <id name=".."/> becomes an id item, <macro>s are
substituted where they are used, an attribute named twice in one styleable is kept once, and android:
attributes unknown to the framework aapt links against are dropped; ids used before they are declared
are declared where used."""
import os
import re
import sys

known = set(open(sys.argv[1]).read().split())
ID = re.compile(r'<id name="([^"]+)"\s*/>')
ATTR = re.compile(r'^\s*<(attr|item) name="android:([A-Za-z0-9_]+)"')
MACRO = re.compile(r'^\s*<macro name="([^"]+)">(.*?)</macro>\s*$')
STYLEABLE_ATTR = re.compile(r'^\s*<attr name="([^"]+)"')



def fix_values(text, macros):
    fixed = ID.sub(r'<item name="\1" type="id"/>', text)
    fixed = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', fixed)
    fixed = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', fixed)
    lines = []
    styleable = None
    for line in fixed.splitlines(keepends=True):
        m = ATTR.match(line)
        if m and m.group(2) not in known and (line.rstrip().endswith("/>") or "</item>" in line):
            continue
        m = MACRO.match(line)
        if m:
            macros[m.group(1)] = m.group(2)
            continue
        if "<declare-styleable" in line:
            styleable = set()
        elif "</declare-styleable>" in line:
            styleable = None
        elif styleable is not None:
            m = STYLEABLE_ATTR.match(line)
            if m and line.rstrip().endswith("/>"):
                if m.group(1) in styleable:
                    continue
                styleable.add(m.group(1))
        lines.append(line)
    return "".join(lines)


for root in sys.argv[2:]:
    files = {os.path.join(d, f): None for d, _, fs in os.walk(root) for f in fs if f.endswith(".xml")}
    macros = {}
    for path in files:
        text = open(path, encoding="utf-8").read()
        files[path] = (text, fix_values(text, macros) if "/values" in path else text.replace("@id/", "@+id/"))
    for path, (text, fixed) in files.items():
        while macros and "@macro/" in fixed:
            fixed = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], fixed)
        if fixed != text:
            open(path, "w", encoding="utf-8").write(fixed)
