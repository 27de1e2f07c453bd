#!/usr/bin/env python3
"""Jetifier for the one served library still built on the android.support libraries (AHBottomNavigation 2.2.0,
shared/deps.md: 'needs jetifier at runtime'): rewrites the android.support class names in the constant pools
of the class files under the given folders to their androidx / material names, as the Android build's jetifier
does when it merges a pre-androidx AAR.
Usage: jetify.py DIR..."""
import os, struct, sys

MAP = [  # longest prefixes first
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/design/widget/FloatingActionButton', 'com/google/android/material/floatingactionbutton/FloatingActionButton'),
    ('android/support/design/widget/Snackbar', 'com/google/android/material/snackbar/Snackbar'),
    ('android/support/design/widget/TabLayout', 'com/google/android/material/tabs/TabLayout'),
    ('android/support/v4/view/animation/', 'androidx/interpolator/view/animation/'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/graphics/drawable/', 'androidx/core/graphics/drawable/'),
    ('android/support/v7/content/res/', 'androidx/appcompat/content/res/'),
    ('android/support/v7/widget/', 'androidx/appcompat/widget/'),
    ('android/support/annotation/', 'androidx/annotation/'),
]

def rewrite(text):
    for old, new in MAP:
        text = text.replace(old, new)
    return text

def jetify(data):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, pos, changed = 1, 10, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            raw = data[pos + 3:pos + 3 + n]
            if b'android/support/' in raw:
                raw = rewrite(raw.decode('utf-8', 'surrogatepass')).encode('utf-8', 'surrogatepass')
                changed = True
            out += bytes([1]) + struct.pack('>H', len(raw)) + raw
            pos += 3 + n
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out += data[pos:]
    return bytes(out) if changed else None

for top in sys.argv[1:]:
    for d, _, fs in os.walk(top):
        for f in fs:
            if f.endswith('.class'):
                p = os.path.join(d, f)
                new = jetify(open(p, 'rb').read())
                if new is not None:
                    open(p, 'wb').write(new)
