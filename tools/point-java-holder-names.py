#!/usr/bin/env python3
"""Points Java files at the real types behind names that exist only as Kotlin typealiases.

Java can't see a Kotlin typealias. This rewrites, in the Java files given (default: every .java
under src/main/java):
- imports of the function-type names (functions.*, lambdas.*, action.*, app.functions.*,
  app.callback.*) to kotlin.jvm.functions.FunctionN, and the names' uses in code lines;
- imports of the application-context holder under other packages to app.AppContextHolder;
- the import of events.Analytics to analytics.Analytics (the endpoint registry).
It is idempotent; run it again after a merge that brings such an import back.
"""
import os
import re
import sys

FUNCTION_TYPES = {
    'ActionLambda': 'Function0', 'Action': 'Function0', 'Lambda0': 'Function0',
    'Function1': 'Function1', 'Lambda1': 'Function1', 'UnaryLambda': 'Function1', 'ValueLambda': 'Function1',
    'Function2': 'Function2', 'Lambda2': 'Function2', 'BinaryLambda': 'Function2',
    'ComposeLambda3': 'Function3',
}
FUNCTION_PACKAGES = r'(functions|lambdas|action|app\.functions|app\.callback)'
CONTEXT_PACKAGES = r'(app\.context|appcontext|base|common|context|core)'


def mend(path):
    with open(path, encoding='utf-8') as f:
        text = f.read()
    orig = text
    text = re.sub(r'^import %s\.AppContextHolder;$' % CONTEXT_PACKAGES, 'import app.AppContextHolder;', text, flags=re.M)
    text = re.sub(r'^import events\.Analytics;$', 'import analytics.Analytics;', text, flags=re.M)
    for pkg, name in re.findall(r'^import %s\.(\w+);$' % FUNCTION_PACKAGES, text, re.M):
        target = FUNCTION_TYPES.get(name)
        if target is None:
            continue
        text = re.sub(r'^import %s\.%s;$' % (re.escape(pkg), name), 'import kotlin.jvm.functions.%s;' % target, text, flags=re.M)
        if name != target:
            lines = []
            for line in text.split('\n'):
                s = line.lstrip()
                if not (s.startswith('//') or s.startswith('*') or s.startswith('/*')):
                    line = re.sub(r'(?<![\w.])%s\b' % name, target, line)
                lines.append(line)
            text = '\n'.join(lines)
    if text != orig:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)
        print('pointed', path)


def main(argv):
    paths = argv[1:]
    if not paths:
        root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'java')
        for dirpath, _, names in os.walk(root):
            paths += [os.path.join(dirpath, n) for n in names if n.endswith('.java')]
    for p in paths:
        mend(p)


if __name__ == '__main__':
    main(sys.argv)
