#!/usr/bin/env python3
"""Writes the view binding classes for the app's layouts, as Android's view binding does.

  build/viewbinding.py RES_DIR OUT_DIR [--have-src DIR]... [--have-classes DIR]... [--have-file F]... [--have-stubs]

For each res/layout*/NAME.xml (unless its root says tools:viewBindingIgnore="true") it writes a class
<CamelName>Binding in es.bridavia.tienda.databinding implementing androidx.viewbinding.ViewBinding: a
public final field per view with an id (camelCase of the id, of the view's class; an <include> with an
id gives the included layout's binding), getRoot(), inflate(LayoutInflater, ViewGroup, boolean) and
bind(View) (a <merge> root: inflate(LayoutInflater, ViewGroup) and bind(View)); inflate(LayoutInflater)
only where the root says tools:bindingInflateAlone="true", since the code's untyped `X::inflate`
references need a single inflate to pick. tools:viewBindingType on a view sets its field's type.

The code reads some layouts through binding classes of other packages and casts one binding object to
another's class. tools:bindingClass on the root lists the classes of that layout, space-separated; each
extends the next, the last one holds the fields, so a cast from the first to any of the others holds.
Classes at the head of that list that the sources declare are not written: they are the hand-written
bindings of the layout and extend the next class (constructed with super(Next.bind(root))).
tools:bindingAlias on a view names more fields for that view (space-separated), where the code reads
one view under several names; tools:bindingField="false" keeps a view with an id out of the fields.
The constructor takes the root and the fields in the order of their names (aliases excepted), as the
callers that build a binding from their own lookups call it; a view marked tools:bindingField="lookup"
is a field that the constructor looks up under the root instead (the code reads it, its builders
don't pass it).

A class whose view types are not in the build is held back, as are the classes that include it: project
classes count when their source is in a --have-src folder or is a --have-file, or (without --have-src)
their class file is in a --have-classes folder; other classes when they are the framework's, a stub's (stubs/java, with --have-stubs), or in a
--have-classes folder (where the build puts the AAR libraries' classes). Classes the sources declare are
not written.
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'
PACKAGE = 'es.bridavia.tienda'
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
STUBS = os.path.join(ROOT, 'stubs/java')
VIEW_PACKAGE = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
                'TextureView': 'android.view', 'WebView': 'android.webkit'}


def camel(name, upper=False):
    parts = [p for p in re.split(r'[_\W]+', name) if p]
    s = parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])
    return s[:1].upper() + s[1:] if upper else s


def view_class(tag):
    return tag if '.' in tag else VIEW_PACKAGE.get(tag, 'android.widget') + '.' + tag


def element_id(el):
    value = el.get(ANDROID + 'id') or ''
    m = re.match(r'@\+?id/(\w+)$', value)
    return m.group(1) if m else None


class Layout:
    def __init__(self, name, path):
        self.name = name
        root = ET.parse(path).getroot()
        self.ignored = root.get(TOOLS + 'viewBindingIgnore') == 'true'
        self.merge = root.tag == 'merge'
        self.inflate_alone = root.get(TOOLS + 'bindingInflateAlone') == 'true'
        classes = (root.get(TOOLS + 'bindingClass') or '').split()
        self.classes = classes or [f'{PACKAGE}.databinding.{camel(name, True)}Binding']
        self.root_type = 'android.view.View' if self.merge else self.type_of(root)
        self.fields = []  # (field, type, id, included layout or None, is the root)
        self.aliases = []  # (field, field it repeats): tools:bindingAlias names more fields for one view
        self.lookups = []  # (field, type, id): fields the constructor looks up under the root
        seen = set()
        for el in root.iter():
            vid = element_id(el)
            if el is root and not self.merge and vid:
                seen.add(camel(vid))
                if camel(vid) != 'rootView':  # a root with the id rootView is the rootView field itself
                    self.fields.append((camel(vid), self.root_type, vid, None, True))
                for alias in (el.get(TOOLS + 'bindingAlias') or '').split():
                    seen.add(alias)
                    self.aliases.append((alias, camel(vid)))
                continue
            if not vid or el is root or camel(vid) in seen or el.get(TOOLS + 'bindingField') == 'false':
                continue
            if el.get(TOOLS + 'bindingField') == 'lookup' and el.tag != 'include':
                seen.add(camel(vid))
                self.lookups.append((camel(vid), self.type_of(el), vid))
                continue
            seen.add(camel(vid))
            if el.tag == 'include':
                m = re.match(r'@layout/(\w+)$', el.get('layout') or '')
                self.fields.append((camel(vid), None, vid, m.group(1), False))
            elif el.tag not in ('fragment', 'requestFocus', 'tag'):
                self.fields.append((camel(vid), self.type_of(el), vid, None, False))
            else:
                continue
            for alias in (el.get(TOOLS + 'bindingAlias') or '').split():
                if alias not in seen:
                    seen.add(alias)
                    self.aliases.append((alias, camel(vid)))

    @staticmethod
    def type_of(el):
        forced = el.get(TOOLS + 'viewBindingType')
        if forced:
            return view_class(forced)
        if el.tag == 'view' and el.get('class'):
            return el.get('class')
        return view_class(el.tag)


def project_classes():
    """FQN -> source path (relative to src/main/java) of each top-level type the sources declare."""
    index = {}
    decl = re.compile(r'^(?:public |internal |private |abstract |open |final |sealed |data |enum |annotation |fun )*'
                      r'(?:class|interface|object|enum|@interface|typealias)\s+(\w+)', re.M)
    for dp, _, files in os.walk(SRC):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            path = os.path.join(dp, f)
            text = open(path, encoding='utf-8', errors='replace').read()
            m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
            pkg = m.group(1) + '.' if m else ''
            for name in decl.findall(text):
                index.setdefault(pkg + name, os.path.relpath(path, SRC))
    return index


def main(argv):
    res, out = argv[0], argv[1]
    have_src, have_classes, have_files = [], [], set()
    stubs = '--have-stubs' in argv
    argv = [a for a in argv if a != '--have-stubs']
    i = 2
    while i < len(argv):
        opt, val = argv[i], argv[i + 1]
        {'--have-src': have_src.append, '--have-classes': have_classes.append,
         '--have-file': lambda v: have_files.add(os.path.relpath(os.path.abspath(v), SRC))}[opt](val)
        i += 2

    layouts = {}
    for d in sorted(os.listdir(res)):
        if d == 'layout' or d.startswith('layout-'):
            for f in sorted(os.listdir(os.path.join(res, d))):
                if f.endswith('.xml') and f[:-4] not in layouts:
                    layouts[f[:-4]] = Layout(f[:-4], os.path.join(res, d, f))

    index = project_classes()

    def available(fqn):
        path = os.path.join(*fqn.split('.'))
        src = index.get(fqn)
        if src is None:  # the framework, a stub, or a library class in a class folder
            return (fqn.startswith(('android.', 'java.')) or stubs and os.path.exists(os.path.join(STUBS, path + '.java'))
                    or any(os.path.exists(os.path.join(d, path + '.class')) for d in have_classes))
        if src in have_files or any(os.path.exists(os.path.join(d, src)) for d in have_src):
            return True
        # With source folders given, they alone say which project classes the build compiles.
        return not have_src and any(os.path.exists(os.path.join(d, path + '.class')) for d in have_classes)

    held = {}
    for name, lay in layouts.items():
        if lay.ignored:
            held[name] = 'tools:viewBindingIgnore'
        elif all(c in index for c in lay.classes):
            held[name] = 'declared in the sources'
        elif any(c in index for c in lay.classes[[c in index for c in lay.classes].index(False):]):
            held[name] = 'a class the sources declare can only head tools:bindingClass'
        else:
            missing = [t for t in [lay.root_type] + [f[1] for f in lay.fields if f[1]] if not available(t)]
            bad_inc = [f[3] for f in lay.fields if f[3] and f[3] not in layouts]
            if missing or bad_inc:
                held[name] = 'not in the build yet: ' + ', '.join(missing + ['@layout/' + b for b in bad_inc])
    changed = True
    while changed:
        changed = False
        for name, lay in layouts.items():
            if name not in held:
                inc = [f[3] for f in lay.fields if f[3] and (
                    available(layouts[f[3]].classes[0]) is False if layouts[f[3]].classes[0] in index
                    else f[3] in held)]
                if inc:
                    held[name] = 'includes a held-back layout: ' + ', '.join(inc)
                    changed = True

    count = 0
    for name, lay in layouts.items():
        if name in held:
            continue
        for k, cls in enumerate(lay.classes):
            if cls in index:
                continue  # written by hand (a subclass of the next one)
            parent = lay.classes[k + 1] if k + 1 < len(lay.classes) else None
            write_class(out, lay, layouts, cls, parent, lay.classes[-1], final=(k == 0))
            count += 1
    for name in sorted(held):
        if held[name] != 'tools:viewBindingIgnore':
            print(f'viewbinding: {name}: held back ({held[name]})', file=sys.stderr)
    print(f'viewbinding: {count} binding classes from {len(layouts) - len(held)} layouts', file=sys.stderr)


def write_class(out, lay, layouts, cls, parent, base, final):
    pkg, simple = cls.rsplit('.', 1)
    # Fields (and the constructor's parameters after the root) in the order of their names, as the
    # decompiled callers that build bindings themselves pass them.
    fields = sorted(((f, t if t else layouts[inc].classes[0], vid, inc, is_root)
                     for f, t, vid, inc, is_root in lay.fields), key=lambda x: x[0])
    types = {f[0]: f[1] for f in fields}
    aliases = [(a, types[of], of) for a, of in lay.aliases]
    root_t = lay.root_type
    lines = [f'// Generated by build/viewbinding.py from res/layout/{lay.name}.xml. Do not edit.',
             f'package {pkg};', '']
    head = 'public ' + ('final ' if final else '') + f'class {simple}'
    head += f' extends {parent}' if parent else ' implements androidx.viewbinding.ViewBinding'
    lines.append(head + ' {')
    if parent is None:
        lines.append(f'  public final {root_t} rootView;')
        for f, t, *_ in fields:
            lines.append(f'  public final {t} {f};')
        for a, t, of in aliases:
            lines.append(f'  /** The same view as {of}. */')
            lines.append(f'  public final {t} {a};')
        for f, t, vid in lay.lookups:
            lines.append(f'  public final {t} {f};')
        lines.append('')
        params = ', '.join([f'{root_t} rootView'] + [f'{t} {f}' for f, t, *_ in fields])
        lines.append(f'  public {simple}({params}) {{')
        lines.append('    this.rootView = rootView;')
        for f, *_ in fields:
            lines.append(f'    this.{f} = {f};')
        for a, t, of in aliases:
            lines.append(f'    this.{a} = {of};')
        for f, t, vid in lay.lookups:
            lines.append(f'    this.{f} = ({t}) rootView.findViewById({PACKAGE}.R.id.{vid});')
        lines.append('  }')
        lines.append('')
        lines.append(f'  protected {simple}({base} other) {{')
        lines.append('    this(' + ', '.join(['other.rootView'] + [f'other.{f}' for f, *_ in fields]) + ');')
        lines.append('  }')
        lines.append('')
        lines.append('  @Override')
        lines.append(f'  public {root_t} getRoot() {{')
        lines.append('    return rootView;')
        lines.append('  }')
    else:
        params = ', '.join([f'{root_t} rootView'] + [f'{t} {f}' for f, t, *_ in fields])
        lines.append(f'  public {simple}({params}) {{')
        lines.append('    super(' + ', '.join(['rootView'] + [f for f, *_ in fields]) + ');')
        lines.append('  }')
        lines.append('')
        lines.append(f'  protected {simple}({base} other) {{')
        lines.append('    super(other);')
        lines.append('  }')
    lines.append('')
    if lay.merge:
        lines += [f'  public static {simple} inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {{',
                  '    if (parent == null) {',
                  '      throw new NullPointerException("parent");',
                  '    }',
                  f'    inflater.inflate({PACKAGE}.R.layout.{lay.name}, parent);',
                  '    return bind(parent);',
                  '  }']
    else:
        if lay.inflate_alone:
            lines += [f'  public static {simple} inflate(android.view.LayoutInflater inflater) {{',
                      '    return inflate(inflater, null, false);',
                      '  }',
                      '']
        lines += [f'  public static {simple} inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {{',
                  f'    android.view.View root = inflater.inflate({PACKAGE}.R.layout.{lay.name}, parent, false);',
                  '    if (attachToParent) {',
                  '      parent.addView(root);',
                  '    }',
                  '    return bind(root);',
                  '  }']
    lines.append('')
    lines.append(f'  public static {simple} bind(android.view.View rootView) {{')
    if parent is not None:
        lines.append(f'    return new {simple}({base}.bind(rootView));')
    else:
        args = [f'({root_t}) rootView']
        lookups = []
        for f, t, vid, inc, is_root in fields:
            if is_root:
                args.append(f'({t}) rootView')
                continue
            lookups.append(f'      id = {PACKAGE}.R.id.{vid};')
            if inc:
                lookups.append(f'      android.view.View {f}View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);')
                lookups.append(f'      if ({f}View == null) {{')
                lookups.append('        break missingId;')
                lookups.append('      }')
                lookups.append(f'      {t} {f} = {t}.bind({f}View);')
            else:
                lookups.append(f'      {t} {f} = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);')
                lookups.append(f'      if ({f} == null) {{')
                lookups.append('        break missingId;')
                lookups.append('      }')
            args.append(f)
        if lookups:
            lines.append('    int id;')
            lines.append('    missingId: {')
            lines += lookups
            lines.append(f'      return new {simple}({", ".join(args)});')
            lines.append('    }')
            lines.append('    String missingId = rootView.getResources().getResourceName(id);')
            lines.append('    throw new NullPointerException("Missing required view with ID: ".concat(missingId));')
        else:
            lines.append('    if (rootView == null) {')
            lines.append('      throw new NullPointerException("rootView");')
            lines.append('    }')
            lines.append(f'    return new {simple}({", ".join(args)});')
    lines.append('  }')
    lines.append('}')
    path = os.path.join(out, *pkg.split('.'), simple + '.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as fh:
        fh.write('\n'.join(lines) + '\n')


if __name__ == '__main__':
    main(sys.argv[1:])
