#!/usr/bin/env python3
"""Puts back into the generated R classes the framework attributes that aar-res-for-aapt.py took out of the
libraries' styleables (they are newer than the API that aapt builds against): each gets its id from
android-all's android.R.attr, goes into the styleable's array in sorted order, and the index constants of
that styleable are renumbered, as aapt would have written them.
Usage: patch-r.py LATE_ATTRS ANDROID_ALL_JAR R_SOURCE_DIR"""
import glob, re, subprocess, sys

late = [l.split() for l in open(sys.argv[1]) if l.strip()]
javap = subprocess.run(['javap', '-constants', '-cp', sys.argv[2], 'android.R$attr'],
                       capture_output=True, text=True, check=True).stdout
ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', javap)}

for path in glob.glob(sys.argv[3] + '/**/R.java', recursive=True):
    src = open(path).read()
    for styleable in sorted({s for s, _ in late}):
        arr = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % re.escape(styleable), src)
        if not arr:
            continue
        old = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', arr.group(2))]
        consts = {m.group(1): int(m.group(2)) for m in re.finditer(
            r'public static final int %s_(\w+) = (\d+);' % re.escape(styleable), src)}
        names = {old[i]: n for n, i in consts.items()}
        for s, attr in late:
            if s == styleable and attr in ids:
                names[ids[attr]] = 'android_' + attr
        new = sorted(names)
        src = src[:arr.start()] + arr.group(1) + ', '.join('0x%08x' % v for v in new) + arr.group(3) + src[arr.end():]
        src = re.sub(r'\n\s*public static final int %s_\w+ = \d+;' % re.escape(styleable), '', src)
        decl = ''.join('\n        public static final int %s_%s = %d;' % (styleable, names[v], i) for i, v in enumerate(new))
        pos = src.index(';', src.index('public static final int[] %s = {' % styleable)) + 1
        src = src[:pos] + decl + src[pos:]
    open(path, 'w').write(src)
