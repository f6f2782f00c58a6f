#!/usr/bin/env python3
"""List resource names that the code, the res/ XML files or the manifest reference but src/main/res does not define.

Usage: python3 tools/check_res_refs.py [--types string,color,...] [--skip layout,id] [--where]
Run from anywhere; paths are taken relative to the repository root (the parent of tools/).
Exit status 1 when something is missing, 0 otherwise.

References read:
- R.<type>.<name> in src/main/java, stubs/ and src/test (Java/Kotlin) where R is one of the project's own R classes
  (com.sollazo.main, com.veldenor.appframework, com.veldenor.baselib, com.hyphenate.easeui, com.github.obtevo),
  by import, by package or fully qualified. android.R and other libraries' R classes are skipped.
- @type/name and ?attr/name in every XML file under src/main/res and in src/main/AndroidManifest.xml
  (@android:..., ?android:... and other packages are skipped).
- app:<attr> in res XML files when <attr> is an attr named in a committed R class and the element is not a library
  class (a fully qualified class outside the project's packages brings its own attrs from its AAR).
- asset files named in code (Typeface.createFromAsset(..., "x"), assets.open("x")), looked for under src/main/assets.
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
CODE_DIRS = [os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(ROOT, 'stubs'),
             os.path.join(ROOT, 'src', 'test')]
OWN_R = ['com.sollazo.main', 'com.veldenor.appframework', 'com.veldenor.baselib', 'com.hyphenate.easeui',
         'com.github.obtevo']
COMMITTED_R = ['com/sollazo/main/R.java', 'com/veldenor/appframework/R.java', 'com/github/obtevo/R.java']
TYPES = ('anim animator array attr bool color dimen drawable font id integer interpolator layout menu mipmap '
         'plurals raw string style styleable transition xml').split()
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'

FILE_TYPES = {'anim', 'animator', 'color', 'drawable', 'font', 'interpolator', 'layout', 'menu', 'mipmap', 'raw',
              'transition', 'xml'}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'integer': 'integer',
              'bool': 'bool', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'drawable': 'drawable', 'id': 'id', 'attr': 'attr', 'fraction': 'fraction'}


def rname(name):
    return name.replace('.', '_').replace(':', '_')


def defined_resources():
    defs = {t: set() for t in TYPES}
    defs['fraction'] = set()
    defs['asset'] = set()
    for dirpath, _, files in os.walk(ASSETS):
        for f in files:
            defs['asset'].add(os.path.relpath(os.path.join(dirpath, f), ASSETS).replace(os.sep, '/'))
    if not os.path.isdir(RES):
        return defs
    for d in sorted(os.listdir(RES)):
        dpath = os.path.join(RES, d)
        if not os.path.isdir(dpath):
            continue
        base = d.split('-')[0]
        for f in sorted(os.listdir(dpath)):
            path = os.path.join(dpath, f)
            if base in FILE_TYPES:
                name = f.split('.')[0]
                defs[base].add(name)
            if f.endswith('.xml'):
                text = read(path)
                for m in re.finditer(r'@\+id/([A-Za-z0-9_.]+)', text):
                    defs['id'].add(rname(m.group(1)))
            if base == 'values' and f.endswith('.xml'):
                try:
                    root = ET.parse(path).getroot()
                except ET.ParseError:
                    continue
                for el in root:
                    tag, name = el.tag, el.get('name')
                    if not name:
                        continue
                    if tag == 'item':
                        t = el.get('type')
                        if t in defs:
                            defs[t].add(rname(name))
                    elif tag == 'declare-styleable':
                        defs['styleable'].add(rname(name))
                        for a in el.findall('attr'):
                            an = a.get('name')
                            defs['styleable'].add(rname(name) + '_' + rname(an))
                            if not an.startswith('android:'):
                                defs['attr'].add(rname(an))
                    elif tag in VALUE_TAGS:
                        defs[VALUE_TAGS[tag]].add(rname(name))
    return defs


def read(path):
    with open(path, encoding='utf-8', errors='replace') as fh:
        return fh.read()


def code_files():
    for top in CODE_DIRS:
        for dirpath, _, files in os.walk(top):
            for f in files:
                if f.endswith('.java') or f.endswith('.kt'):
                    yield os.path.join(dirpath, f)


def code_refs(refs):
    tpat = '|'.join(TYPES)
    own_q = '|'.join(re.escape(p) for p in OWN_R)
    qualified = re.compile(r'\b(?:%s)\.R\.(%s)\.([A-Za-z0-9_]+)' % (own_q, tpat))
    bare = re.compile(r'(?<![\w.])R\.(%s)\.([A-Za-z0-9_]+)' % tpat)
    for path in code_files():
        text = read(path)
        rel = os.path.relpath(path, ROOT)
        for m in qualified.finditer(text):
            add(refs, m.group(1), m.group(2), rel, text, m.start())
        for m in re.finditer(r'(?:createFromAsset\s*\([^,]+,|\.open\s*\()\s*"([^"]+)"', text):
            if 'createFromAsset' in m.group(0) or re.search(r'assets\s*\.\s*open|getAssets\(\)\s*\.\s*open', text[max(0, m.start() - 30):m.end()]):
                add(refs, 'asset', m.group(1), rel, text, m.start())
        pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        pkg = pkg.group(1) if pkg else ''
        imp = re.search(r'^\s*import\s+([\w.]+)\.R\s*;?\s*$', text, re.M)
        owner = imp.group(1) if imp else pkg
        if owner not in OWN_R:
            continue
        for m in bare.finditer(text):
            add(refs, m.group(1), m.group(2), rel, text, m.start())


def add(refs, typ, name, rel, text, pos):
    line = text.count('\n', 0, pos) + 1
    refs.setdefault((typ, name), []).append('%s:%d' % (rel, line))


def committed_attrs():
    names = set()
    for rel in COMMITTED_R:
        path = os.path.join(ROOT, 'src', 'main', 'java', rel)
        if not os.path.exists(path):
            continue
        text = read(path)
        m = re.search(r'class attr \{(.*?)\}', text, re.S)
        if m:
            names.update(re.findall(r'int (\w+)\s*=', m.group(1)))
    return names


OWN_CLASS_PREFIXES = ('com.sollazo.', 'com.veldenor.', 'com.callevex.', 'com.hyphenate.easeui.', 'com.github.obtevo.')


def res_auto_attrs(text):
    """(element tag, attr name, offset) for each attribute in the res-auto namespace."""
    prefixes = re.findall(r'xmlns:(\w+)\s*=\s*"http://schemas.android.com/apk/res-auto"', text)
    for m in re.finditer(r'<([\w.]+)((?:\s+[\w:.]+\s*=\s*"[^"]*")*)\s*/?>', text):
        for a in re.finditer(r'\s(\w+):(\w+)\s*=', m.group(2)):
            if a.group(1) in prefixes:
                yield m.group(1), a.group(2), m.start(2) + a.start()


def xml_refs(refs):
    files = []
    if os.path.isdir(RES):
        for dirpath, _, fs in os.walk(RES):
            files += [os.path.join(dirpath, f) for f in fs if f.endswith('.xml')]
    if os.path.exists(MANIFEST):
        files.append(MANIFEST)
    at = re.compile(r'(["\s>])@(?:\+)?(?:([\w.]+):)?(%s)/([A-Za-z0-9_.]+)' % '|'.join(TYPES))
    q = re.compile(r'(["\s>])\?(?:([\w.]+):)?(?:attr/)?([A-Za-z_][A-Za-z0-9_.]*)')
    app_attr = re.compile(r'\s(?:app|[A-Za-z]+):([A-Za-z0-9_]+)\s*=')
    ns_decl = re.compile(r'xmlns:(\w+)\s*=\s*"http://schemas.android.com/apk/res-auto"')
    cattrs = committed_attrs()
    for path in sorted(files):
        text = read(path)
        rel = os.path.relpath(path, ROOT)
        is_values = os.path.basename(os.path.dirname(path)).startswith('values')
        for m in at.finditer(text):
            pkg, typ, name = m.group(2), m.group(3), m.group(4)
            if pkg and pkg not in OWN_R:
                continue
            if m.group(0).find('@+') >= 0 and typ == 'id':
                continue
            if re.search(r'\stools:\w+\s*=\s*"$', text[max(0, m.start() - 60):m.start() + 1]):
                continue
            add(refs, typ, rname(name), rel, text, m.start())
        for m in q.finditer(text):
            pkg, name = m.group(2), m.group(3)
            if pkg and pkg not in OWN_R:
                continue
            if rname(name) in cattrs:
                add(refs, 'attr', rname(name), rel, text, m.start())
        if not is_values and ns_decl.search(text):
            for tag, attr, pos in res_auto_attrs(text):
                lib = '.' in tag and not tag.startswith(OWN_CLASS_PREFIXES)
                if attr in cattrs and not lib:
                    add(refs, 'attr', attr, rel, text, pos)
        if is_values:
            # <item name="attr"> inside styles that set an attr of our own
            for m in re.finditer(r'<item\s+name="([A-Za-z0-9_]+)"', text):
                if m.group(1) in cattrs:
                    add(refs, 'attr', m.group(1), rel, text, m.start())


def main(argv):
    only, skip, where = None, set(), False
    i = 0
    while i < len(argv):
        a = argv[i]
        if a == '--types':
            only = set(argv[i + 1].split(','))
            i += 1
        elif a == '--skip':
            skip = set(argv[i + 1].split(','))
            i += 1
        elif a == '--where':
            where = True
        else:
            print(__doc__)
            return 2
        i += 1
    refs = {}
    code_refs(refs)
    xml_refs(refs)
    defs = defined_resources()
    missing = []
    for (typ, name), places in sorted(refs.items()):
        if only is not None and typ not in only or typ in skip:
            continue
        if name not in defs.get(typ, ()):
            missing.append((typ, name, places))
    counts = {}
    for (typ, _), _p in refs.items():
        counts[typ] = counts.get(typ, 0) + 1
    print('referenced names per type: ' + ', '.join('%s %d' % kv for kv in sorted(counts.items())))
    for typ, name, places in missing:
        extra = ('  <- ' + ', '.join(places[:3]) + (' ...' if len(places) > 3 else '')) if where else ''
        print('MISSING %s/%s%s' % (typ, name, extra))
    print('%d missing' % len(missing))
    return 1 if missing else 0


if __name__ == '__main__':
    sys.exit(main(sys.argv[1:]))
