#!/usr/bin/env python3
"""Writes the binding classes that the sources use but do not hold, from the layout XML.

Usage: python3 tools/gen_bindings.py --res src/main/res --src src/main/java --out DIR

For every layout in RES/layout it writes, in each package P whose code names the binding
(P.databinding.XxxBinding / XxxBindingImpl), the classes that SRC lacks:
- a data-binding layout (root tagged "layout/<name>_0"): abstract XxxBinding extends
  ViewDataBinding and XxxBindingImpl, shaped like the committed ones;
- any other layout: final XxxBinding implements ViewBinding.
Also the module mappers that com.sollazo.main.DataBinderMapperImpl depends on and that SRC lacks,
and com.sollazo.main.BR. Problems (a layout that disagrees with a committed binding, a missing
layout) are printed as warnings on stderr.
"""
import argparse
import os
import re
import shutil
import sys
import xml.etree.ElementTree as ET

ANDROID_NS = '{http://schemas.android.com/apk/res/android}'
MAIN = 'com.sollazo.main'
APPFW = 'com.veldenor.appframework'
BASELIB = 'com.veldenor.baselib'
EASEUI = 'com.hyphenate.easeui'
# The module mappers written here when SRC has none, and the layouts each maps if present.
MODULE_MAPPERS = {
    APPFW: ['app_common_toolbar', 'common_core_view_root', 'common_title_bar'],
    BASELIB: [],
    EASEUI: ['activity_group_details', 'activity_media_selection'],
}
ANDROID_VIEW = {'View', 'ViewStub', 'SurfaceView', 'TextureView'}
SKIPPED_TAGS = {'requestFocus', 'tag', 'fragment'}
JAVA_KEYWORDS = set('''abstract assert boolean break byte case catch char class const continue
default do double else enum extends final finally float for goto if implements import instanceof
int interface long native new package private protected public return short static strictfp super
switch synchronized this throw throws transient try void volatile while true false null'''.split())
MARKER = '.gen_bindings'
RUNTIME_NAMES = {'ViewBinding', 'ViewDataBinding'}
STUB_PROXY = 'androidx.databinding.ViewStubProxy'

warnings = []


def warn(msg):
    warnings.append(msg)


# ---------------------------------------------------------------- names

def class_name(layout):
    return ''.join(p[:1].upper() + p[1:] for p in layout.split('_') if p) + 'Binding'


def field_name(res_id):
    parts = [p for p in res_id.split(':')[-1].split('_') if p]
    name = parts[0][:1].lower() + parts[0][1:] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])
    if name in JAVA_KEYWORDS:
        name += '_'
    return name


def view_class(tag, elem):
    if tag == 'view':
        tag = elem.get('class', 'View')
    tag = tag.replace('$', '.')
    if '.' in tag:
        return tag
    if tag in ANDROID_VIEW:
        return 'android.view.' + tag
    if tag == 'WebView':
        return 'android.webkit.WebView'
    return 'android.widget.' + tag


# ---------------------------------------------------------------- R classes

class RTables:
    """The committed R classes: which package declares which id and layout name."""

    def __init__(self, src):
        self.decl = {}
        for dirpath, _, files in os.walk(src):
            if 'R.java' not in files:
                continue
            pkg = os.path.relpath(dirpath, src).replace(os.sep, '.')
            self.decl[pkg] = parse_r(os.path.join(dirpath, 'R.java'))

    def ref(self, pkg, rtype, name):
        """Expression for R.<rtype>.<name> in a class of package pkg."""
        if name.startswith('android:'):
            return 'android.R.%s.%s' % (rtype, name[len('android:'):])
        for cand in (pkg, MAIN):
            if name in self.decl.get(cand, {}).get(rtype, ()):
                return '%s.R.%s.%s' % (cand, rtype, name)
        return '%s.R.%s.%s' % (EASEUI, rtype, name)


def parse_r(path):
    tables = {}
    current = None
    with open(path, encoding='utf-8') as f:
        for line in f:
            m = re.search(r'\bstatic\s+final\s+class\s+(\w+)', line)
            if m:
                current = tables.setdefault(m.group(1), set())
                continue
            if current is not None:
                for m in re.finditer(r'\bint\s+(\w+)\s*=', line):
                    current.add(m.group(1))
    return tables


# ---------------------------------------------------------------- layouts

class Node:
    def __init__(self, kind, cls, res_id, tag, layout=None, parent=None):
        self.kind = kind          # 'view', 'include' or 'merge'
        self.cls = cls            # view class, fully qualified
        self.res_id = res_id      # id name ('android:x' for framework ids) or None
        self.tag = tag            # android:tag
        self.layout = layout      # included layout name
        self.parent = parent
        self.children = []


class Layout:
    def __init__(self, name, path):
        self.name = name
        self.path = path
        tree = ET.parse(path)
        self.root = self._node(tree.getroot(), None)
        self.is_db = self.root.tag == 'layout/%s_0' % name
        self.nodes = []           # every node below the root, document order
        self._collect(self.root)
        self._drop_id_references()

    def _node(self, elem, parent):
        tag = elem.tag
        raw_id = elem.get(ANDROID_NS + 'id')
        res_id, is_ref = None, False
        if raw_id:
            m = re.match(r'@(\+?)(android:)?id/(\w+)$', raw_id)
            if m:
                res_id = (m.group(2) or '') + m.group(3)
                is_ref = m.group(1) == ''
            else:
                warn('%s: unreadable id %r' % (self.path, raw_id))
        if tag == 'include':
            lay = (elem.get('layout') or '').replace('@layout/', '')
            node = Node('include', None, res_id, None, lay, parent)
        elif tag == 'merge':
            node = Node('merge', None, None, None, None, parent)
        else:
            node = Node('view', view_class(tag, elem), res_id, elem.get(ANDROID_NS + 'tag'),
                        None, parent)
        node.id_ref = is_ref
        for child in elem:
            if not isinstance(child.tag, str) or child.tag in SKIPPED_TAGS:
                continue
            node.children.append(self._node(child, node))
        return node

    def _collect(self, node):
        for child in node.children:
            self.nodes.append(child)
            if child.kind != 'include':
                self._collect(child)

    def _drop_id_references(self):
        declared = {n.res_id for n in [self.root] + self.nodes if n.res_id and not n.id_ref}
        seen = set()
        for n in [self.root] + self.nodes:
            if not n.res_id:
                continue
            if n.id_ref and n.res_id in declared:
                n.res_id = None
            elif n.res_id in seen:
                warn('%s: id %s is used twice; the first view gets the field' % (self.path, n.res_id))
                n.res_id = None
            else:
                seen.add(n.res_id)


def load_layouts(res):
    layouts = {}
    d = os.path.join(res, 'layout')
    if not os.path.isdir(d):
        return layouts
    for fn in sorted(os.listdir(d)):
        if fn.endswith('.xml'):
            name = fn[:-4]
            try:
                layouts[name] = Layout(name, os.path.join(d, fn))
            except ET.ParseError as e:
                warn('%s: not readable XML (%s); no binding made' % (os.path.join(d, fn), e))
    return layouts


def unique(layout, fields, name_of):
    """Drops a field whose name an earlier one has (ids such as tv_name and tvName)."""
    out, seen = [], set()
    for f in fields:
        if name_of(f) in seen:
            warn('%s: two ids give the field name %s; only the first is kept' % (layout.path, name_of(f)))
            continue
        seen.add(name_of(f))
        out.append(f)
    return out


# ---------------------------------------------------------------- sources

def strip_comments(text):
    out = []
    i, n = 0, len(text)
    while i < n:
        c = text[i]
        if text.startswith('//', i):
            j = text.find('\n', i)
            i = n if j < 0 else j
        elif text.startswith('/*', i):
            j = text.find('*/', i + 2)
            i = n if j < 0 else j + 2
            out.append(' ')
        elif c == '"' or c == "'":
            j = i + 1
            while j < n and text[j] != c and text[j] != '\n':
                j += 2 if text[j] == '\\' else 1
            out.append(text[i:j + 1])
            i = j + 1
        else:
            out.append(c)
            i += 1
    return ''.join(out)


class Sources:
    def __init__(self, src):
        self.src = src
        self.refs = set()     # (package, class simple name) of P.databinding classes named
        for dirpath, _, files in os.walk(src):
            for fn in sorted(files):
                if not fn.endswith(('.java', '.kt')):
                    continue
                path = os.path.join(dirpath, fn)
                with open(path, encoding='utf-8') as f:
                    text = strip_comments(f.read())
                for m in re.finditer(r'\b([a-z]\w*(?:\.[a-z]\w*)*)\.databinding\.([A-Z]\w*)', text):
                    self.refs.add((m.group(1), m.group(2)))
                pkg = os.path.relpath(dirpath, src).replace(os.sep, '.')
                if pkg.endswith('.databinding'):
                    for m in re.finditer(r'\b([A-Z]\w*Binding(?:Impl)?)\b', text):
                        self.refs.add((pkg[:-len('.databinding')], m.group(1)))

    def path(self, pkg, cls):
        base = os.path.join(self.src, *pkg.split('.'), cls)
        for ext in ('.java', '.kt'):
            if os.path.exists(base + ext):
                return base + ext
        return None

    def read(self, pkg, cls):
        p = self.path(pkg, cls)
        if p is None:
            return None
        with open(p, encoding='utf-8') as f:
            return strip_comments(f.read())


# ---------------------------------------------------------------- reading committed classes

def split_args(text, start):
    """Arguments of the call whose '(' is at text[start]; returns (list, index after ')')."""
    depth, args, cur, i = 0, [], [], start
    while i < len(text):
        c = text[i]
        if c in '([{':
            depth += 1
            if depth > 1:
                cur.append(c)
        elif c in ')]}':
            depth -= 1
            if depth == 0:
                args.append(''.join(cur).strip())
                return [a for a in args if a], i + 1
            cur.append(c)
        elif c == ',' and depth == 1:
            args.append(''.join(cur).strip())
            cur = []
        else:
            cur.append(c)
        i += 1
    raise ValueError('unbalanced call')


def resolve_type(simple, text, pkg):
    simple = re.sub(r'@\w+(\.\w+)*\s*', '', simple).strip()
    if '.' in simple:
        return simple
    m = re.search(r'^\s*import\s+([\w.]+)\.%s\s*;?\s*$' % re.escape(simple), text, re.M)
    if m:
        return m.group(1) + '.' + simple
    if simple in ('View', 'ViewStub'):
        return 'android.view.' + simple
    return pkg + '.databinding.' + simple


def read_abstract_params(text, pkg, cls):
    """Constructor parameters (name, fully qualified type) after _localFieldCount."""
    m = re.search(r'\b%s\s*\(' % re.escape(cls), text[text.find('class ' + cls) + 1:])
    if not m:
        return None
    off = text.find('class ' + cls) + 1 + m.end() - 1
    args, _ = split_args(text, off)
    params = []
    for a in args[3:]:
        a = re.sub(r'@\w+(\.\w+)*\s*', '', a).strip()
        typ, name = a.rsplit(None, 1)
        params.append((name, resolve_type(typ, text, pkg)))
    return params


def read_impl(text, pkg):
    """From a committed Impl: super args [(type, slot)], ids by slot, include layouts by slot."""
    m = re.search(r'\bsuper\s*\(\s*bindingComponent\s*,\s*root\s*,\s*\d+', text)
    args, _ = split_args(text, m.start() + text[m.start():].index('('))
    supers = []
    for a in args[3:]:
        slot = int(re.search(r'bindings\[(\d+)\]', a).group(1))
        if 'ViewStubProxy' in a:
            typ = STUB_PROXY
        else:
            t = re.search(r'^\(\s*([\w.]+)\s*\)', a) or re.search(r'([\w.]+)\.bind\s*\(', a)
            typ = resolve_type(t.group(1), text, pkg)
        supers.append((typ, slot))
    ids = {int(s): n for n, s in re.findall(r'put\(\s*[\w.]*R\.id\.(\w+)\s*,\s*(\d+)\s*\)', text)}
    includes = {}
    for lays, slots in re.findall(r'new String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}', text):
        for lay, slot in zip(re.findall(r'"(\w+)"', lays), re.findall(r'\d+', slots)):
            includes[int(slot)] = lay
    m = re.search(r'mapBindings\(\s*bindingComponent\s*,\s*root\s*,\s*(\d+)', text)
    count = int(m.group(1)) if m else None
    m = re.search(r'=\s*\(\s*([\w.]+)\s*\)\s*bindings\[0\]', text)
    root_type = resolve_type(m.group(1), text, pkg) if m else None
    return supers, ids, includes, count, root_type


def read_vb(text):
    """From a committed view binding: [(field, simple type, id or None for root)]."""
    out = []
    for m in re.finditer(r'id\s*=\s*[\w.]*R\.id\.(\w+)\s*;\s*(\w+)\s+(\w+)\s*=', text):
        out.append((m.group(3), m.group(2), m.group(1)))
    return out


# ---------------------------------------------------------------- generator

class Generator:
    def __init__(self, res, src, out):
        self.out = out
        self.layouts = load_layouts(res)
        self.src = Sources(src)
        self.r = RTables(src)
        self.by_class = {class_name(n): n for n in self.layouts}
        self.files = {}          # (pkg, cls) -> text
        self.mapped = {}         # DB layout -> mapper package
        main_mapper = self.src.read(MAIN, 'DataBinderMapperImpl') or ''
        for lay in re.findall(r'"layout/(\w+)_0"', main_mapper):
            self.mapped.setdefault(lay, MAIN)
        for pkg, lays in sorted(MODULE_MAPPERS.items()):
            if self.src.path(pkg, 'DataBinderMapperImpl') is None:
                for lay in lays:
                    if lay in self.layouts and self.layouts[lay].is_db:
                        self.mapped.setdefault(lay, pkg)
            else:
                text = self.src.read(pkg, 'DataBinderMapperImpl')
                for lay in re.findall(r'"layout/(\w+)_0"', text):
                    self.mapped.setdefault(lay, pkg)

    # which classes exist or will exist
    def exists(self, pkg, cls):
        if self.src.path(pkg + '.databinding', cls) is not None:
            return True
        lay = self.by_class.get(cls)
        return lay is not None and (pkg, lay) in getattr(self, 'needed', ())

    def binding_type(self, pkg, lay):
        """Fully qualified binding class of layout lay as seen from package pkg."""
        cls = class_name(lay)
        layout = self.layouts.get(lay)
        if layout is not None and layout.is_db and lay in self.mapped:
            owner = self.mapped[lay]
        elif self.exists(pkg, cls) or self.src.path(pkg + '.databinding', cls + 'Impl'):
            owner = pkg
        elif self.exists(MAIN, cls):
            owner = MAIN
        else:
            owner = pkg
        if layout is not None:
            self.want(owner, lay)
        return '%s.databinding.%s' % (owner, cls)

    def run(self):
        needed, missing = set(), set()
        for pkg, cls in sorted(self.src.refs):
            if pkg == 'androidx' or pkg.startswith('androidx.'):
                continue
            base = cls[:-4] if cls.endswith('BindingImpl') else cls
            if base in self.by_class:
                needed.add((pkg, self.by_class[base]))
            elif base not in RUNTIME_NAMES and not self.exists(pkg, cls):
                missing.add('%s.databinding.%s' % (pkg, cls))
        if missing:
            warn('no layout in res for these classes that the sources name: ' + ', '.join(sorted(missing)))
        for pkg, lays in MODULE_MAPPERS.items():
            if self.src.path(pkg, 'DataBinderMapperImpl') is None:
                for lay in lays:
                    if lay in self.layouts:
                        needed.add((pkg, lay))
        self.needed = needed
        self.queue = sorted(needed)
        self.done = set()
        while self.queue:
            item = self.queue.pop(0)
            if item in self.done:
                continue
            self.done.add(item)
            self.generate(*item)
        self.write_mappers()
        if self.src.path(MAIN, 'BR') is None:
            self.files[(MAIN, 'BR')] = ('package %s;\n\npublic class BR {\n'
                                        '  public static final int _all = 0;\n}\n' % MAIN)
        self.check_committed()
        self.check_mapped()

    def want(self, pkg, lay):
        if (pkg, lay) not in self.done and (pkg, lay) not in self.queue:
            self.queue.append((pkg, lay))

    def generate(self, pkg, lay):
        layout = self.layouts[lay]
        cls = class_name(lay)
        dpkg = pkg + '.databinding'
        has_abs = self.src.path(dpkg, cls) is not None
        has_impl = self.src.path(dpkg, cls + 'Impl') is not None
        if not layout.is_db:
            if layout.root.tag and layout.root.tag.startswith('layout/'):
                warn('%s: root tag %r should be "layout/%s_0"' % (layout.path, layout.root.tag, lay))
            if has_impl or (has_abs and 'extends ViewDataBinding' in self.src.read(dpkg, cls)):
                warn('%s: %s.%s is a data binding, but the layout root lacks '
                     'android:tag="layout/%s_0"' % (layout.path, dpkg, cls, lay))
            elif not has_abs:
                self.files[(dpkg, cls)] = self.view_binding(pkg, layout)
            if lay in self.mapped:
                warn('%s: mapped by %s.DataBinderMapperImpl, but the root lacks '
                     'android:tag="layout/%s_0"' % (layout.path, self.mapped[lay], lay))
            return
        if has_abs and 'implements ViewBinding' in self.src.read(dpkg, cls):
            warn('%s: tagged as a data-binding layout, but %s.%s is a view binding'
                 % (layout.path, dpkg, cls))
            return
        if has_abs and has_impl:
            return
        if has_impl:
            self.files[(dpkg, cls)] = self.abstract_from_impl(pkg, layout)
            return
        slots = self.assign_slots(pkg, layout)
        if has_abs:
            params = read_abstract_params(self.src.read(dpkg, cls), pkg, cls)
            fields = self.match_params(pkg, layout, slots, params)
        else:
            fields = slots['fields']
            self.files[(dpkg, cls)] = self.abstract_binding(pkg, layout, fields)
        self.files[(dpkg, cls + 'Impl')] = self.impl_binding(pkg, layout, slots, fields)

    # ------------------------------------------------------------ view binding

    def view_binding(self, pkg, layout):
        lay, cls = layout.name, class_name(layout.name)
        R = lambda t, n: self.r.ref(pkg, t, n)
        merge = layout.root.kind == 'merge'
        root_type = 'android.view.View' if merge else layout.root.cls
        fields = []   # (name, type, lookup kind, node)
        if layout.root.res_id and not merge:
            fields.append((field_name(layout.root.res_id), root_type, 'root', layout.root))
        for n in layout.nodes:
            if not n.res_id:
                continue
            if n.kind == 'include':
                if n.layout not in self.layouts:
                    warn('%s: includes missing layout %s' % (layout.path, n.layout))
                    continue
                fields.append((field_name(n.res_id), self.binding_type(pkg, n.layout), 'include', n))
            else:
                fields.append((field_name(n.res_id), n.cls, 'view', n))
        fields = unique(layout, sorted(fields, key=lambda f: f[0]), lambda f: f[0])
        for name, _, _, _ in fields:
            if name == 'rootView':
                warn('%s: id root_view clashes with the rootView field' % layout.path)
        L = ['package %s.databinding;' % pkg, '',
             'import android.view.LayoutInflater;', 'import android.view.View;',
             'import android.view.ViewGroup;', '',
             'import androidx.annotation.NonNull;', 'import androidx.annotation.Nullable;',
             'import androidx.viewbinding.ViewBinding;', 'import androidx.viewbinding.ViewBindings;',
             '', '/**', ' * Generated from layout %s.' % lay, ' */',
             'public final class %s implements ViewBinding {' % cls,
             '  @NonNull', '  private final %s rootView;' % root_type, '']
        for name, typ, _, _ in fields:
            L += ['  @NonNull', '  public final %s %s;' % (typ, name), '']
        params = ['@NonNull %s rootView' % root_type] + ['@NonNull %s %s' % (t, n) for n, t, _, _ in fields]
        L.append('  private %s(%s) {' % (cls, ', '.join(params)))
        L.append('    this.rootView = rootView;')
        for name, _, _, _ in fields:
            L.append('    this.%s = %s;' % (name, name))
        L += ['  }', '', '  @Override', '  @NonNull', '  public %s getRoot() {' % root_type,
              '    return rootView;', '  }', '']
        layout_ref = R('layout', lay)
        if merge:
            L += ['  @NonNull',
                  '  public static %s inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {' % cls,
                  '    if (parent == null) {', '      throw new NullPointerException("parent");', '    }',
                  '    inflater.inflate(%s, parent);' % layout_ref, '    return bind(parent);', '  }', '']
        else:
            L += ['  @NonNull',
                  '  public static %s inflate(@NonNull LayoutInflater inflater) {' % cls,
                  '    return inflate(inflater, null, false);', '  }', '',
                  '  @NonNull',
                  '  public static %s inflate(@NonNull LayoutInflater inflater,' % cls,
                  '      @Nullable ViewGroup parent, boolean attachToParent) {',
                  '    View root = inflater.inflate(%s, parent, false);' % layout_ref,
                  '    if (attachToParent) {', '      parent.addView(root);', '    }',
                  '    return bind(root);', '  }', '']
        L += ['  @NonNull', '  public static %s bind(@NonNull View rootView) {' % cls]
        args = ['(%s) rootView' % root_type]
        lookups = [f for f in fields if f[2] != 'root']
        body = []
        for name, typ, kind, n in fields:
            if kind == 'root':
                body += ['    %s %s = (%s) rootView;' % (typ, name, typ), '']
                args.append(name)
                continue
            body.append('    id = %s;' % R('id', n.res_id))
            if kind == 'include':
                body += ['    View %s = ViewBindings.findChildViewById(rootView, id);' % name,
                         '    if (%s == null) {' % name, '      break missingId;', '    }',
                         '    %s binding_%s = %s.bind(%s);' % (typ, name, typ, name), '']
                args.append('binding_' + name)
            else:
                body += ['    %s %s = ViewBindings.findChildViewById(rootView, id);' % (typ, name),
                         '    if (%s == null) {' % name, '      break missingId;', '    }', '']
                args.append(name)
        ret = '    return new %s(%s);' % (cls, ', '.join(args))
        if lookups:
            L += ['    int id;', '    missingId: {']
            L += [('  ' + b) if b else b for b in body]
            L += ['  ' + ret, '    }',
                  '    String missingId = rootView.getResources().getResourceName(id);',
                  '    throw new NullPointerException("Missing required view with ID: ".concat(missingId));']
        else:
            L += ['    if (rootView == null) {', '      throw new NullPointerException("rootView");',
                  '    }', ''] + body + [ret]
        L += ['  }', '}', '']
        return '\n'.join(L)

    # ------------------------------------------------------------ data binding

    def assign_slots(self, pkg, layout):
        """Slots: 0 the root, binding_<n> tags keep n, then ids and includes in order."""
        taken = {0: layout.root}
        for n in layout.nodes:
            m = re.match(r'binding_(\d+)$', n.tag or '')
            if m and n.kind == 'view':
                taken[int(m.group(1))] = n
        nxt = max(taken) + 1
        slot_of = {id(layout.root): 0}
        slot_of.update({id(n): s for s, n in taken.items()})
        ids, includes, fields = [], [], []
        for n in layout.nodes:
            if n.kind == 'include':
                inc = self.layouts.get(n.layout)
                if inc is None:
                    warn('%s: includes missing layout %s' % (layout.path, n.layout))
                    continue
                db = inc.is_db and n.layout in self.mapped
                if inc.is_db and not db:
                    warn('%s: included data-binding layout %s is in no mapper' % (layout.path, n.layout))
                if not db and not n.res_id:
                    continue
                slot_of[id(n)] = nxt
                nxt += 1
                if db:
                    includes.append((n.layout, slot_of[id(n)]))
                else:
                    ids.append((n.res_id, slot_of[id(n)]))
                if n.res_id:
                    fields.append({'name': field_name(n.res_id), 'slot': slot_of[id(n)],
                                   'type': self.binding_type(pkg, n.layout),
                                   'kind': 'db_include' if db else 'vb_include'})
                continue
            if id(n) not in slot_of:
                if not n.res_id:
                    continue
                slot_of[id(n)] = nxt
                ids.append((n.res_id, nxt))
                nxt += 1
            if n.res_id:
                stub = n.cls == 'android.view.ViewStub'
                fields.append({'name': field_name(n.res_id), 'slot': slot_of[id(n)],
                               'type': STUB_PROXY if stub else n.cls,
                               'kind': 'stub' if stub else 'view',
                               'tagged': id(n) in {id(t) for t in taken.values()}})
        if layout.root.res_id:
            fields.append({'name': field_name(layout.root.res_id), 'slot': 0,
                           'type': layout.root.cls, 'kind': 'view', 'tagged': False})
        fields = unique(layout, sorted(fields, key=lambda f: f['name']), lambda f: f['name'])
        return {'count': nxt, 'ids': ids, 'includes': includes, 'fields': fields}

    def match_params(self, pkg, layout, slots, params):
        """Fields for an existing abstract class: its parameter order and types, our slots."""
        by_name = {f['name']: f for f in slots['fields']}
        fields = []
        for name, typ in params:
            f = by_name.get(name)
            if f is None:
                warn('%s: no view with the id for field %s (%s) of the committed %sBinding; it stays null'
                     % (layout.path, name, typ, class_name(layout.name)[:-7]))
                fields.append({'name': name, 'slot': None, 'type': typ, 'kind': 'null'})
                continue
            if typ != f['type'] and f['kind'] not in ('db_include', 'vb_include'):
                warn('%s: field %s is %s in the committed binding, but the layout has %s'
                     % (layout.path, name, typ, f['type']))
            g = dict(f)
            g['type'] = typ
            fields.append(g)
        return fields

    def abstract_binding(self, pkg, layout, fields):
        lay, cls = layout.name, class_name(layout.name)
        lref = self.r.ref(pkg, 'layout', lay)
        L = ['package %s.databinding;' % pkg, '',
             'import android.view.LayoutInflater;', 'import android.view.View;',
             'import android.view.ViewGroup;', '',
             'import androidx.annotation.NonNull;', 'import androidx.annotation.Nullable;',
             'import androidx.databinding.DataBindingUtil;', 'import androidx.databinding.ViewDataBinding;',
             '', '/**', ' * Generated from layout %s.' % lay, ' */',
             'public abstract class %s extends ViewDataBinding {' % cls, '']
        for f in fields:
            L += ['    @NonNull', '    public final %s %s;' % (f['type'], f['name'])]
        L += ['', '    protected %s(Object _bindingComponent, View _root, int _localFieldCount' % cls]
        L += ['        , %s %s' % (f['type'], f['name']) for f in fields]
        L += ['    ) {', '        super(_bindingComponent, _root, _localFieldCount);']
        L += ['        this.%s = %s;' % (f['name'], f['name']) for f in fields]
        L += ['    }', '',
              '    @NonNull',
              '    public static %s inflate(@NonNull LayoutInflater inflater,' % cls,
              '            @Nullable ViewGroup root, boolean attachToRoot) {',
              '        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());',
              '    }', '',
              '    @NonNull', '    @Deprecated',
              '    public static %s inflate(@NonNull LayoutInflater inflater,' % cls,
              '            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {',
              '        return ViewDataBinding.<%s>inflateInternal(inflater, %s, root, attachToRoot, bindingComponent);' % (cls, lref),
              '    }', '',
              '    @NonNull',
              '    public static %s inflate(@NonNull LayoutInflater inflater) {' % cls,
              '        return inflate(inflater, DataBindingUtil.getDefaultComponent());',
              '    }', '',
              '    @NonNull', '    @Deprecated',
              '    public static %s inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {' % cls,
              '        return ViewDataBinding.<%s>inflateInternal(inflater, %s, null, false, bindingComponent);' % (cls, lref),
              '    }', '',
              '    public static %s bind(@NonNull View view) {' % cls,
              '        return bind(view, DataBindingUtil.getDefaultComponent());',
              '    }', '',
              '    @Deprecated',
              '    public static %s bind(@NonNull View view, @Nullable Object bindingComponent) {' % cls,
              '        return (%s) bind(bindingComponent, view, %s);' % (cls, lref),
              '    }', '}', '']
        return '\n'.join(L)

    def impl_binding(self, pkg, layout, slots, fields):
        lay, cls = layout.name, class_name(layout.name)
        includes = [f for f in fields if f['kind'] == 'db_include']
        stubs = [f for f in fields if f['kind'] == 'stub']
        root_type = layout.root.cls
        L = ['package %s.databinding;' % pkg, '',
             'import android.view.View;', '',
             'import androidx.annotation.NonNull;', 'import androidx.annotation.Nullable;',
             'import androidx.databinding.ViewDataBinding;', '',
             '/**', ' * Generated from layout %s: no variables, so a rebind only clears the flags.' % lay, ' */',
             'public class %sImpl extends %s  {' % (cls, cls), '',
             '    @Nullable', '    private static final ViewDataBinding.IncludedLayouts sIncludes;',
             '    @Nullable', '    private static final android.util.SparseIntArray sViewsWithIds;',
             '    static {']
        if slots['includes']:
            lays, idx = zip(*slots['includes'])
            L += ['        sIncludes = new ViewDataBinding.IncludedLayouts(%d);' % slots['count'],
                  '        sIncludes.setIncludes(0, ',
                  '            new String[] {%s},' % ', '.join('"%s"' % x for x in lays),
                  '            new int[] {%s},' % ', '.join(str(x) for x in idx),
                  '            new int[] {%s});' % ', '.join(self.r.ref(pkg, 'layout', x) for x in lays)]
        else:
            L.append('        sIncludes = null;')
        if slots['ids']:
            L.append('        sViewsWithIds = new android.util.SparseIntArray();')
            L += ['        sViewsWithIds.put(%s, %d);' % (self.r.ref(pkg, 'id', i), s) for i, s in slots['ids']]
        else:
            L.append('        sViewsWithIds = null;')
        L += ['    }', '    // views', '    @NonNull', '    private final %s mboundView0;' % root_type, '',
              '    public %sImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {' % cls,
              '        this(bindingComponent, root, mapBindings(bindingComponent, root, %d, sIncludes, sViewsWithIds));' % slots['count'],
              '    }',
              '    private %sImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {' % cls,
              '        super(bindingComponent, root, %d' % len(includes)]
        for f in fields:
            s, t = f['slot'], f['type']
            if f['kind'] == 'null':
                e = '(%s) null' % t
            elif f['kind'] == 'stub':
                e = '(%s) new %s((android.view.ViewStub) bindings[%d])' % (STUB_PROXY, STUB_PROXY, s)
            elif f['kind'] == 'vb_include':
                e = 'bindings[%d] != null ? %s.bind((android.view.View) bindings[%d]) : null' % (s, t, s)
            else:
                e = '(%s) bindings[%d]' % (t, s)
            L.append('            , %s' % e)
        L.append('            );')
        for f in includes:
            L.append('        setContainedBinding(this.%s);' % f['name'])
        for f in fields:
            if f['kind'] == 'view' and f.get('tagged'):
                L.append('        this.%s.setTag(null);' % f['name'])
        L += ['        this.mboundView0 = (%s) bindings[0];' % root_type,
              '        this.mboundView0.setTag(null);']
        for f in stubs:
            L.append('        this.%s.setContainingBinding(this);' % f['name'])
        L += ['        setRootTag(root);', '        invalidateAll();', '    }', '',
              '    @Override', '    public void invalidateAll() {', '        synchronized(this) {',
              '                mDirtyFlags = 0x%xL;' % (1 << len(includes)), '        }']
        L += ['        %s.invalidateAll();' % f['name'] for f in includes]
        L += ['        requestRebind();', '    }', '',
              '    @Override', '    public boolean hasPendingBindings() {', '        synchronized(this) {',
              '            if (mDirtyFlags != 0) {', '                return true;', '            }', '        }']
        for f in includes:
            L += ['        if (%s.hasPendingBindings()) {' % f['name'], '            return true;', '        }']
        L += ['        return false;', '    }', '']
        if includes:
            L += ['    @Override',
                  '    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {',
                  '        super.setLifecycleOwner(lifecycleOwner);']
            L += ['        %s.setLifecycleOwner(lifecycleOwner);' % f['name'] for f in includes]
            L += ['    }', '']
        L += ['    @Override', '    public boolean setVariable(int variableId, @Nullable Object variable)  {',
              '        boolean variableSet = true;', '            return variableSet;', '    }', '',
              '    @Override', '    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {']
        if includes:
            L.append('        switch (localFieldId) {')
            for i, f in enumerate(includes):
                L += ['            case %d :' % i,
                      '                return onChange%s((%s) object, fieldId);' % (f['name'][:1].upper() + f['name'][1:], f['type'])]
            L.append('        }')
        L += ['        return false;', '    }']
        for i, f in enumerate(includes):
            cap = f['name'][:1].upper() + f['name'][1:]
            L += ['    private boolean onChange%s(%s %s, int fieldId) {' % (cap, f['type'], cap),
                  '        if (fieldId == %s.BR._all) {' % MAIN, '            synchronized(this) {',
                  '                    mDirtyFlags |= 0x%xL;' % (1 << i), '            }',
                  '            return true;', '        }', '        return false;', '    }']
        L += ['', '    @Override', '    protected void executeBindings() {', '        synchronized(this) {',
              '            mDirtyFlags = 0;', '        }']
        L += ['        executeBindingsOn(%s);' % f['name'] for f in includes]
        for f in stubs:
            L += ['        if (this.%s.getBinding() != null) {' % f['name'],
                  '            executeBindingsOn((ViewDataBinding) this.%s.getBinding());' % f['name'],
                  '        }']
        L += ['    }', '    // dirty flag', '    private  long mDirtyFlags = 0xffffffffffffffffL;',
              '    /* flag mapping']
        L += ['        flag %d (0x%xL): %s' % (i, 1 << i, f['name']) for i, f in enumerate(includes)]
        L += ['        flag %d (0x%xL): null' % (len(includes), 1 << len(includes)),
              '    flag mapping end*/', '}', '']
        return '\n'.join(L)

    def abstract_from_impl(self, pkg, layout):
        """The abstract class for a committed Impl: its super() call gives types and order."""
        dpkg, cls = pkg + '.databinding', class_name(layout.name)
        supers, ids, includes, _, _ = read_impl(self.src.read(dpkg, cls + 'Impl'), pkg)
        by_tag = {}
        for n in layout.nodes:
            m = re.match(r'binding_(\d+)$', n.tag or '')
            if m and n.res_id:
                by_tag[int(m.group(1))] = n.res_id
        inc_ids = {}
        for n in layout.nodes:
            if n.kind == 'include' and n.res_id:
                inc_ids.setdefault(n.layout, n.res_id)
        mine = self.assign_slots(pkg, layout)['fields']
        fields = []
        for i, (typ, slot) in enumerate(supers):
            res_id = ids.get(slot) or by_tag.get(slot) or inc_ids.get(includes.get(slot))
            if res_id is None and i < len(mine):
                res_id = None
                name = mine[i]['name']
                warn('%s: slot %d of %sImpl has no id or tag in the layout; field named %s by order'
                     % (layout.path, slot, cls, name))
            elif res_id is None:
                name = 'view%d' % slot
                warn('%s: slot %d of %sImpl has no id or tag in the layout' % (layout.path, slot, cls))
            else:
                name = field_name(res_id)
            fields.append({'name': name, 'type': typ})
        names = [f['name'] for f in fields]
        if names != sorted(names):
            warn('%s: field names derived for %s are not in the Impl\'s order: %s' % (layout.path, cls, names))
        return self.abstract_binding(pkg, layout, fields)

    # ------------------------------------------------------------ mappers

    def write_mappers(self):
        for pkg, lays in sorted(MODULE_MAPPERS.items()):
            if self.src.path(pkg, 'DataBinderMapperImpl') is not None:
                continue
            entries = [l for l in lays if l in self.layouts and self.layouts[l].is_db]
            for l in lays:
                if l in self.layouts and not self.layouts[l].is_db:
                    warn('%s: not tagged "layout/%s_0", so %s.DataBinderMapperImpl leaves it out'
                         % (self.layouts[l].path, l, pkg))
            self.files[(pkg, 'DataBinderMapperImpl')] = self.mapper(pkg, entries)

    def mapper(self, pkg, entries):
        L = ['package %s;' % pkg, '',
             'import android.util.SparseIntArray;', 'import android.view.View;', '',
             'import androidx.databinding.DataBinderMapper;', 'import androidx.databinding.DataBindingComponent;',
             'import androidx.databinding.ViewDataBinding;', '',
             'import java.util.HashMap;', '',
             '/**', ' * Maps the data-binding layouts of this module to their binding classes.', ' */',
             'public class DataBinderMapperImpl extends DataBinderMapper {']
        for i, lay in enumerate(entries, 1):
            L.append('  private static final int LAYOUT_%s = %d;' % (lay.replace('_', '').upper(), i))
        L += ['', '  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(%d);' % len(entries),
              '', '  static {']
        L += ['    INTERNAL_LAYOUT_ID_LOOKUP.put(%s, LAYOUT_%s);' % (self.r.ref(pkg, 'layout', l), l.replace('_', '').upper())
              for l in entries]
        L += ['  }', '', '  @Override',
              '  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {',
              '    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);',
              '    if(localizedLayoutId > 0) {',
              '      final Object tag = view.getTag();',
              '      if(tag == null) {', '        throw new RuntimeException("view must have a tag");', '      }',
              '      switch(localizedLayoutId) {']
        for l in entries:
            L += ['        case  LAYOUT_%s: {' % l.replace('_', '').upper(),
                  '          if ("layout/%s_0".equals(tag)) {' % l,
                  '            return new %s.databinding.%sImpl(component, view);' % (pkg, class_name(l)),
                  '          }',
                  '          throw new IllegalArgumentException("The tag for %s is invalid. Received: " + tag);' % l,
                  '        }']
        L += ['      }', '    }', '    return null;', '  }', '', '  @Override',
              '  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {',
              '    if(views == null || views.length == 0) {', '      return null;', '    }',
              '    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);',
              '    if(localizedLayoutId > 0) {', '      final Object tag = views[0].getTag();',
              '      if(tag == null) {', '        throw new RuntimeException("view must have a tag");', '      }',
              '    }', '    return null;', '  }', '', '  @Override',
              '  public int getLayoutId(String tag) {', '    if (tag == null) {', '      return 0;', '    }',
              '    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);',
              '    return tmpVal == null ? 0 : tmpVal;', '  }', '', '  @Override',
              '  public String convertBrIdToString(int localId) {',
              '    return localId == 0 ? "_all" : null;', '  }', '',
              '  private static class InnerLayoutIdLookup {',
              '    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(%d);' % len(entries),
              '', '    static {']
        L += ['      sKeys.put("layout/%s_0", %s);' % (l, self.r.ref(pkg, 'layout', l)) for l in entries]
        L += ['    }', '  }', '}', '']
        return '\n'.join(L)

    # ------------------------------------------------------------ checks

    def check_mapped(self):
        for (dpkg, cls) in sorted(self.files):
            if not dpkg.endswith('.databinding') or cls.endswith('Impl'):
                continue
            lay = self.by_class.get(cls)
            if lay and self.layouts[lay].is_db:
                owner = self.mapped.get(lay)
                if owner is None:
                    warn('%s: data-binding layout in no mapper; %s.%s.inflate/bind will return null'
                         % (self.layouts[lay].path, dpkg, cls))
                elif owner + '.databinding' != dpkg:
                    warn('%s: mapped by %s, so %s.%s (a different class) cannot be inflated through it'
                         % (self.layouts[lay].path, owner, dpkg, cls))
        absent = sorted(l for l, p in self.mapped.items() if p == MAIN and l not in self.layouts)
        if absent:
            warn('layouts mapped by %s.DataBinderMapperImpl but not in res: %s' % (MAIN, ', '.join(absent)))

    def check_committed(self):
        """Compares each layout with the committed binding classes written for it."""
        for lay, layout in sorted(self.layouts.items()):
            cls = class_name(lay)
            for pkg in sorted({p for p, _ in self.src.refs} | {MAIN, APPFW, EASEUI}):
                dpkg = pkg + '.databinding'
                impl = self.src.read(dpkg, cls + 'Impl')
                if impl is not None:
                    self.check_impl(layout, dpkg, cls, impl)
                text = self.src.read(dpkg, cls)
                if text is not None and 'implements ViewBinding' in text:
                    self.check_vb(layout, dpkg, cls, text)

    def check_impl(self, layout, dpkg, cls, text):
        where = '%s vs committed %s.%sImpl' % (layout.path, dpkg, cls)
        if not layout.is_db:
            return   # reported by generate()
        supers, ids, includes, count, root_type = read_impl(text, dpkg[:-len('.databinding')])
        by_id = {n.res_id: n for n in layout.nodes if n.res_id}
        tagged = {}
        for n in layout.nodes:
            m = re.match(r'binding_(\d+)$', n.tag or '')
            if m:
                tagged[int(m.group(1))] = n
        types = {slot: typ for typ, slot in supers}
        if root_type and root_type != layout.root.cls:
            warn('%s: root is %s, the Impl expects %s' % (where, layout.root.cls, root_type))
        for slot, res_id in sorted(ids.items()):
            n = by_id.get(res_id)
            if n is None:
                warn('%s: no view with id %s (slot %d)' % (where, res_id, slot))
            elif n.kind == 'include':
                if slot in types and types[slot].rsplit('.', 1)[-1] != class_name(n.layout):
                    warn('%s: %s includes %s, the binding expects %s' % (where, res_id, n.layout, types[slot]))
            elif slot in types and types[slot] not in (n.cls, STUB_PROXY) and not types[slot].endswith('Binding'):
                warn('%s: view %s is %s, the binding expects %s' % (where, res_id, n.cls, types[slot]))
        for slot, lay in sorted(includes.items()):
            kids = [c for c in layout.root.children if c.kind == 'include' and c.layout == lay]
            if not kids:
                warn('%s: no <include layout="@layout/%s"> as a direct child of the root (slot %d)'
                     % (where, lay, slot))
        for slot in range(1, count or 0):
            if slot in ids or slot in includes:
                continue
            n = tagged.get(slot)
            if n is None:
                warn('%s: slot %d needs a view tagged android:tag="binding_%d"' % (where, slot, slot))
            elif slot in types and types[slot] != n.cls and not types[slot].endswith('Binding'):
                warn('%s: view tagged binding_%d is %s, the binding expects %s'
                     % (where, slot, n.cls, types[slot]))

    def check_vb(self, layout, dpkg, cls, text):
        where = '%s vs committed %s.%s' % (layout.path, dpkg, cls)
        by_id = {n.res_id: n for n in layout.nodes if n.res_id}
        for name, typ, res_id in read_vb(text):
            n = by_id.get(res_id)
            if n is None:
                warn('%s: no view with id %s' % (where, res_id))
            elif n.kind == 'include':
                if class_name(n.layout) != typ and typ != 'View':
                    warn('%s: %s includes %s, the binding expects %s' % (where, res_id, n.layout, typ))
            elif n.cls.rsplit('.', 1)[-1] != typ:
                warn('%s: view %s is %s, the binding expects %s' % (where, res_id, n.cls, typ))
        m = re.search(r'private\s+final\s+(\w+)\s+rootView\s*;', text)
        if m and layout.root.kind == 'view' and layout.root.cls.rsplit('.', 1)[-1] != m.group(1):
            warn('%s: root is %s, the binding expects %s' % (where, layout.root.cls, m.group(1)))

    # ------------------------------------------------------------ output

    def write(self):
        if os.path.isdir(self.out):
            if os.path.exists(os.path.join(self.out, MARKER)):
                shutil.rmtree(self.out)
            elif os.listdir(self.out):
                sys.exit('gen_bindings: %s exists and was not written by this tool' % self.out)
        os.makedirs(self.out, exist_ok=True)
        with open(os.path.join(self.out, MARKER), 'w') as f:
            f.write('written by tools/gen_bindings.py; deleted on each run\n')
        for (pkg, cls), text in sorted(self.files.items()):
            d = os.path.join(self.out, *pkg.split('.'))
            os.makedirs(d, exist_ok=True)
            with open(os.path.join(d, cls + '.java'), 'w', encoding='utf-8') as f:
                f.write(text)


def main():
    ap = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    ap.add_argument('--res', required=True)
    ap.add_argument('--src', required=True)
    ap.add_argument('--out', required=True)
    ap.add_argument('--quiet', action='store_true', help='do not print warnings')
    a = ap.parse_args()
    g = Generator(a.res, a.src, a.out)
    g.run()
    g.write()
    if not a.quiet:
        for w in warnings:
            print('gen_bindings: warning: ' + w, file=sys.stderr)
    print('gen_bindings: %d classes written to %s (%d warnings)' % (len(g.files), a.out, len(warnings)))


if __name__ == '__main__':
    main()
