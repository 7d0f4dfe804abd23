#!/usr/bin/env python3
"""Lists layout faults that leave views 0 px, on top of each other or off the screen:
a LinearLayout of two or more views with no orientation, a view that fills a LinearLayout's
orientation ahead of others, three or more views with no place in a frame, relative or
constraint layout, and an empty layout sized by its content (0 px unless code fills it). Usage: tools/check-layouts.py [layout files...] (default: src/main/res/layout)."""
import glob
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
APP = '{http://schemas.android.com/apk/res-auto}'
LINEAR = ('LinearLayout', 'LinearLayoutCompat', 'RadioGroup')
FRAMES = ('FrameLayout', 'CardView', 'MaterialCardView', 'NestedScrollView', 'ScrollView')
RELATIVE = ('RelativeLayout',)
CONSTRAINT = ('ConstraintLayout', 'TriangleConstraintLayout', 'ShimmerFrameLayout')
RELATIVE_RULES = ('layout_below', 'layout_above', 'layout_toEndOf', 'layout_toStartOf', 'layout_toRightOf',
                  'layout_toLeftOf', 'layout_alignParent', 'layout_centerInParent', 'layout_centerVertical',
                  'layout_centerHorizontal', 'layout_alignTop', 'layout_alignBottom', 'layout_alignStart',
                  'layout_alignEnd', 'layout_alignLeft', 'layout_alignRight', 'layout_alignBaseline')


def short(tag):
    return tag.rsplit('.', 1)[-1]


def name(view):
    return view.get(A + 'id', short(view.tag))


def placed(parent, view):
    kind = short(parent.tag)
    if view.tag in ('include', 'merge', 'ViewStub') and kind not in CONSTRAINT:
        return True
    if view.get(A + 'visibility') == 'gone':
        return True
    if kind in CONSTRAINT or kind.endswith('ConstraintLayout'):
        return any(k.startswith(APP + 'layout_constraint') for k in view.keys())
    if kind in RELATIVE:
        return any(k[len(A):].startswith(RELATIVE_RULES) for k in view.keys() if k.startswith(A))
    return view.get(A + 'layout_gravity') is not None


def check(path):
    faults = []
    try:
        root = ET.parse(path).getroot()
    except ET.ParseError as e:
        return ['%s: %s' % (path, e)]
    for parent in root.iter():
        kids = [k for k in parent if isinstance(k.tag, str) and k.tag not in ('requestFocus', 'tag')]
        kind = short(parent.tag)
        if kind in LINEAR and len(kids) >= 2:
            orientation = parent.get(A + 'orientation')
            if orientation is None and kind != 'RadioGroup':
                faults.append('%s: %s has %d views and no orientation' % (path, name(parent), len(kids)))
            size = A + ('layout_height' if orientation == 'vertical' or (orientation is None and kind == 'RadioGroup')
                        else 'layout_width')
            for i, k in enumerate(kids[:-1]):
                if k.get(size) in ('match_parent', 'fill_parent') and not k.get(A + 'layout_weight'):
                    faults.append('%s: %s fills %s ahead of %d views' % (path, name(k), name(parent), len(kids) - i - 1))
        if parent is not root and not kids and kind.endswith(('Layout', 'CardView', 'ScrollView')) and \
                'wrap_content' in (parent.get(A + 'layout_width'), parent.get(A + 'layout_height')):
            faults.append('%s: %s is an empty %s sized by its content' % (path, name(parent), kind))
        if kind in FRAMES + RELATIVE + CONSTRAINT or kind.endswith('ConstraintLayout'):
            loose = [k for k in kids if not placed(parent, k)]
            if len(loose) >= 3:
                faults.append('%s: %d views with no place in %s (%s)' % (path, len(loose), name(parent),
                                                                         ', '.join(name(k) for k in loose[:6])))
    return faults


if __name__ == '__main__':
    files = sys.argv[1:] or sorted(glob.glob('src/main/res/layout/*.xml'))
    found = [f for p in files for f in check(p)]
    print('\n'.join(found))
    print('%d faults in %d files' % (len(found), len({f.split(':')[0] for f in found})), file=sys.stderr)
