#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), after the AARs are copied into target/aar-files.

1. Copies src/main/java, less the files on tools/excluded.txt, to target/generated-sources/app.
2. Unpacks each AAR's classes.jar (and libs/*.jar) into target/classes, where the compilers and tests find them.
3. Packages src/main/res with every AAR's res/ by Debian's aapt into target/resources.ap_, with R classes for
   every package but the three committed ones, whose ids are pinned by a public.xml made from those R files.
4. Runs tools/gen_bindings.py for the binding classes that the first commit lacks.
5. Writes com/android/tools/test_config.properties for Robolectric.
Usage: prepare.py <basedir> <targetdir>
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
COMMITTED_R = ['com/sollazo/main/R.java', 'com/veldenor/appframework/R.java', 'com/github/obtevo/R.java']
# aapt 1 gives type id 1 to attr and stops if it is not so: attr and anim (committed as types 4 and 1, and not
# read by code, but for the one styleable of IndicatorLayout) take the ids that aapt assigns.
UNPINNED = ('styleable', 'attr', 'anim')


def copy_sources(base, target):
    src = os.path.join(base, 'src/main/java')
    out = os.path.join(target, 'generated-sources/app')
    excluded = set()
    with open(os.path.join(base, 'tools/excluded.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                excluded.add(line)
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), src)
            if rel not in excluded:
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(root, name), os.path.join(out, rel))


def unpack_aars(target):
    """Each AAR's classes.jar, libs/, res/ and manifest into target/aars/<name>, once."""
    files = os.path.join(target, 'aar-files')
    aars = os.path.join(target, 'aars')
    for name in sorted(os.listdir(files)):
        dest = os.path.join(aars, name[:-len('.aar')])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(files, name)) as z:
                for entry in z.namelist():
                    if entry in ('classes.jar', 'AndroidManifest.xml') or entry.startswith(('res/', 'libs/')):
                        z.extract(entry, dest)


# SmartRefreshLayout 2.1.0 is built on the support library: its classes get the AndroidX names (as the jetifier does)
JETIFY = [('android/support/annotation/', 'androidx/annotation/'),
          ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
          ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
          ('android/support/v4/app/', 'androidx/fragment/app/'),
          ('android/support/v4/content/', 'androidx/core/content/'),
          ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
          ('android/support/v4/view/', 'androidx/core/view/'),
          ('android/support/v4/widget/', 'androidx/core/widget/'),
          ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView')]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    """The class file with the support-library names of its constant pool replaced."""
    count = int.from_bytes(data[8:10], 'big')
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old.encode(), new.encode())
            out.append(bytes([1]) + len(text).to_bytes(2, 'big') + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b''.join(out)


def unpack_classes(target):
    classes = os.path.join(target, 'classes')
    aars = os.path.join(target, 'aars')
    marker = os.path.join(classes, '.aar-classes')
    if os.path.exists(marker):
        return
    for aar in sorted(os.listdir(aars)):
        jars = [os.path.join(aars, aar, 'classes.jar')]
        libs = os.path.join(aars, aar, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs)]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith('.kotlin_module') or (entry.endswith('.class') and not entry.startswith('META-INF')):
                            z.extract(entry, classes)
                            if entry.startswith('com/scwang/'):
                                path = os.path.join(classes, entry)
                                with open(path, 'rb') as f:
                                    data = jetify(f.read())
                                with open(path, 'wb') as f:
                                    f.write(data)
    open(marker, 'w').close()


def aar_res(target):
    """Copies each AAR's res/ in a form that aapt reads; returns [(res dir, package)]."""
    aars = os.path.join(target, 'aars')
    out = os.path.join(target, 'aar-res')
    shutil.rmtree(out, ignore_errors=True)
    result = []
    for aar in sorted(os.listdir(aars)):
        res = os.path.join(aars, aar, 'res')
        manifest = os.path.join(aars, aar, 'AndroidManifest.xml')
        if not os.path.isdir(res) or not os.path.exists(manifest):
            continue
        package = ET.parse(manifest).getroot().get('package')
        dest = os.path.join(out, aar)
        for root, _, files in os.walk(res):
            for name in files:
                rel = os.path.relpath(os.path.join(root, name), res)
                os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
                if not name.endswith('.xml'):
                    shutil.copy2(os.path.join(root, name), os.path.join(dest, rel))
                    continue
                with open(os.path.join(root, name), encoding='utf-8') as f:
                    text = f.read()
                if rel.startswith('values'):
                    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
                    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                with open(os.path.join(dest, rel), 'w', encoding='utf-8') as f:
                    f.write(text)
        if os.path.isdir(dest):
            result.append((dest, package))
    return result


def committed_ids(src):
    """type -> name -> id of the committed R classes (the main one wins; they agree where they overlap)."""
    ids = {}
    for path in reversed(COMMITTED_R):
        kind = None
        with open(os.path.join(src, path)) as f:
            for line in f:
                m = re.search(r'public static final class (\w+)', line)
                if m:
                    kind = m.group(1)
                    continue
                m = re.search(r'public static (?:final )?int (\w+) = (-?\d+|0x[0-9a-fA-F]+);', line)
                if m and kind and kind not in UNPINNED:
                    ids.setdefault(kind, {})[m.group(1)] = int(m.group(2), 0) & 0xffffffff
    return ids


def defined_resources(res):
    """type -> set of resource names defined under res (names as written, dots kept)."""
    found = {}
    add = lambda kind, name: found.setdefault(kind, set()).add(name)
    tags = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
            'bool': 'bool', 'integer': 'integer', 'plurals': 'plurals', 'array': 'array',
            'string-array': 'array', 'integer-array': 'array', 'drawable': 'drawable'}
    for folder in sorted(os.listdir(res)):
        kind = folder.split('-')[0]
        for name in sorted(os.listdir(os.path.join(res, folder))):
            path = os.path.join(res, folder, name)
            if name.endswith('.xml'):
                root = ET.parse(path).getroot()
                for el in root.iter():
                    for value in el.attrib.values():
                        if value.startswith('@+id/'):
                            add('id', value[5:])
                if kind == 'values':
                    for el in root:
                        if el.tag in tags and el.get('name'):
                            add(tags[el.tag], el.get('name'))
                        elif el.tag == 'item' and el.get('type') and el.get('name'):
                            add(el.get('type'), el.get('name'))
                        elif el.tag == 'declare-styleable':
                            for attr in el:
                                if attr.tag == 'attr' and ':' not in attr.get('name', ':'):
                                    add('attr', attr.get('name'))
                    continue
            if kind != 'values':
                add(kind, name.split('.')[0])
    return found


def public_xml(src, res, out):
    ids = committed_ids(src)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    defined = defined_resources(res)
    # aapt counts an id as defined for public.xml only where values declare it
    ids_xml = lines + ['  <item type="id" name="%s"/>' % n for n in sorted(defined.get('id', ()))] + ['</resources>']
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'generated_ids.xml'), 'w') as f:
        f.write('\n'.join(ids_xml) + '\n')
    for kind, names in sorted(defined.items()):
        for name in sorted(names):
            rid = ids.get(kind, {}).get(name.replace('.', '_'))
            if rid is not None:
                lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, rid))
    lines.append('</resources>')
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'public.xml'), 'w') as f:
        f.write('\n'.join(lines) + '\n')


def package_resources(base, target):
    src = os.path.join(base, 'src/main/java')
    app_res = os.path.join(target, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    if os.path.isdir(os.path.join(base, 'src/main/res')):
        shutil.copytree(os.path.join(base, 'src/main/res'), app_res)
    os.makedirs(app_res, exist_ok=True)
    public_xml(src, app_res, app_res)
    libraries = aar_res(target)
    packages = sorted({p for _, p in libraries} | {'com.veldenor.baselib', 'com.hyphenate.easeui',
                                                    'com.veldenor.appframework', 'com.github.obtevo'})
    r_all = os.path.join(target, 'r-all')
    shutil.rmtree(r_all, ignore_errors=True)
    os.makedirs(r_all)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK_RES,
           '-S', app_res] + [a for d, _ in libraries for a in ('-S', d)] + [
           '-J', r_all, '-F', os.path.join(target, 'resources.ap_'),
           '-A', os.path.join(base, 'src/main/assets'),
           '--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)
    r_out = os.path.join(target, 'generated-sources/r')
    shutil.rmtree(r_out, ignore_errors=True)
    for root, _, files in os.walk(r_all):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), r_all)
            if rel not in COMMITTED_R:
                os.makedirs(os.path.join(r_out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(root, name), os.path.join(r_out, rel))


def test_config(base, target):
    folder = os.path.join(target, 'test-classes/com/android/tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src/main/AndroidManifest.xml'))
        f.write('android_custom_package=com.sollazo.main\n')


def main():
    base, target = map(os.path.abspath, sys.argv[1:3])
    copy_sources(base, target)
    unpack_aars(target)
    unpack_classes(target)
    package_resources(base, target)
    gen = os.path.join(base, 'tools/gen_bindings.py')
    out = os.path.join(target, 'generated-sources/bindings')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    if os.path.exists(gen):
        subprocess.run([sys.executable, gen, '--res', os.path.join(base, 'src/main/res'),
                        '--src', os.path.join(base, 'src/main/java'), '--out', out], check=True)
    test_config(base, target)


if __name__ == '__main__':
    main()
