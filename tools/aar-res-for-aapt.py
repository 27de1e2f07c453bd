#!/usr/bin/env python3
"""Rewrites the values files of unpacked AARs, written for aapt2, into the forms that Debian's aapt (v1)
reads: <id name=.../> becomes <item type="id" .../>, <macro> is dropped (aapt2 only), an attribute
named twice in one declare-styleable is kept once, a framework attribute is not given a format again, and a
style whose dotted name implies a parent that no library defines gets parent="" (aapt2 ignores the implied
parent, aapt v1 requires it), and a fraction dimen is written as an item. In all files, @macro/NAME is replaced by the macro's value, and @id/ by @+id/
(aapt v1 wants an id declared before its first use). Framework attributes newer than the API that aapt builds
against (FRAMEWORK_ATTRS, one name a line) are taken out, and each styleable that named one is written to
LATE_ATTRS, so that patch-r.py can put it back into R with its id from android-all.
Usage: aar-res-for-aapt.py FRAMEWORK_ATTRS LATE_ATTRS RES_DIR... (all the AARs' res folders at once)"""
import glob, re, sys

FRACTION = re.compile(r'<dimen\s+name="([^"]+)"\s*>([0-9.]+%p?)</dimen>')
ID = re.compile(r'<id\s+name="([^"]+)"\s*/>')
MACRO = re.compile(r'<macro\b[^>]*?(/>|>.*?</macro>)', re.S)
MACRO_VALUE = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR = re.compile(r'\s*<attr\s[^>]*?name="([^"]+)"[^>]*?(/>|>.*?</attr>)', re.S)
ANDROID_FORMAT = re.compile(r'(<attr\s)format="[^"]*"\s+(name="android:)')
STYLE = re.compile(r'<style\s+name="([^"]+)"(\s*/?>)')
NAMES = re.compile(r'<style\s+name="([^"]+)"')

def dedupe(m):
    seen, out, pos = set(), [], 0
    body = m.group(2)
    for a in ATTR.finditer(body):
        out.append(body[pos:a.start()])
        if a.group(1) not in seen:
            out.append(a.group(0))
        seen.add(a.group(1))
        pos = a.end()
    out.append(body[pos:])
    return m.group(1) + ''.join(out) + m.group(3)

known = set(open(sys.argv[1]).read().split())
late = set()
ANDROID_USE = re.compile(r'\s+android:([\w]+)="[^"]*"')
ANDROID_ITEM = re.compile(r'\s*<item\s+name="android:(\w+)"[^>]*>[^<]*</item>')

def strip_late(text, styleable=None):
    def attr(m):
        if m.group(1).startswith('android:') and m.group(1)[8:] not in known:
            late.add((styleable, m.group(1)[8:]))
            return ''
        return m.group(0)
    if styleable:
        return ATTR.sub(attr, text)
    text = ANDROID_ITEM.sub(lambda m: m.group(0) if m.group(1) in known else '', text)
    return ANDROID_USE.sub(lambda m: m.group(0) if m.group(1) in known else '', text)

def late_styleables(text):
    def one(m):
        name = re.search(r'name="([^"]+)"', m.group(1)).group(1)
        return m.group(1) + strip_late(m.group(2), name) + m.group(3)
    return STYLEABLE.sub(one, text)

files = [f for res in sys.argv[3:] for f in glob.glob(res + '/values*/*.xml')]
styles = {n for f in files for n in NAMES.findall(open(f, encoding='utf-8').read())}

def orphan(m):
    name = m.group(1)
    if '.' in name and name.rsplit('.', 1)[0] not in styles:
        return '<style name="%s" parent=""%s' % (name, m.group(2))
    return m.group(0)

macros = {n: v.strip() for f in files for n, v in MACRO_VALUE.findall(open(f, encoding='utf-8').read())}

def expand(text):
    for _ in range(5):
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text.replace('"@id/', '"@+id/')

for f in [f for res in sys.argv[3:] for f in glob.glob(res + '/*/*.xml')]:
        s = open(f, encoding='utf-8').read()
        if '/values' not in f:
            t = strip_late(expand(s))
            if t != s:
                open(f, 'w', encoding='utf-8').write(t)
            continue
        t = STYLEABLE.sub(dedupe, MACRO.sub('', ID.sub(r'<item type="id" name="\1"/>', s)))
        t = expand(STYLE.sub(orphan, ANDROID_FORMAT.sub(r'\1\2', t)))
        t = FRACTION.sub(r'<item name="\1" type="dimen">\2</item>', t)
        t = strip_late(late_styleables(t))
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)

with open(sys.argv[2], 'w') as out:
    out.writelines('%s %s\n' % pair for pair in sorted(late))
