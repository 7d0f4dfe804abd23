#!/usr/bin/env python3
"""Rewrite references to the old support library in an AAR's classes.jar to their AndroidX names
(what Gradle's Jetifier does for such libraries; Maven has none). Only the class names the
libraries here use are mapped.  Usage: jetify.py CLASSES_JAR   (in place; prints what it did)"""
import struct, sys, zipfile, io, shutil

MAP = [  # longest prefixes first
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/content/", b"androidx/core/content/"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
    (b"android/support/annotation/", b"androidx/annotation/"),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite_class(data):
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    i, pos, changed = 1, 10, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            t = s
            for old, new in MAP:
                t = t.replace(old, new)
            changed |= t != s
            out += bytes([1]) + struct.pack(">H", len(t)) + t
            pos += 3 + n
        else:
            size = SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out += data[pos:]
    return bytes(out), changed


def main(jar):
    buf = io.BytesIO()
    n = 0
    with zipfile.ZipFile(jar) as zin, zipfile.ZipFile(buf, "w", zipfile.ZIP_DEFLATED) as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename.endswith(".class") and b"android/support/" in data:
                data, changed = rewrite_class(data)
                n += changed
            zout.writestr(info, data)
    with open(jar, "wb") as f:
        f.write(buf.getvalue())
    print("jetify: %s: %d classes rewritten" % (jar, n))


if __name__ == "__main__":
    main(sys.argv[1])
