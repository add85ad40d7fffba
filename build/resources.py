#!/usr/bin/env python3
"""The Android part of the build, run by Maven (antrun) before the compilers.

usage: resources.py PROJECT_DIR

1. Unpacks each AAR that Maven copied to target/android/aar-main and aar-test: classes.jar and
   libs/*.jar go on the class paths (classpath-main.txt, classpath-test.txt), res/, assets/,
   AndroidManifest.xml and R.txt are kept.
2. Makes the AAR resources readable by Debian's aapt (v1, API 29 framework): `<id/>` items,
   redeclared android attrs, percent dimens, @macro references, @id in layouts, attributes newer
   than API 29 and -v30+ folders.
3. Merges the AAR manifests into src/main/AndroidManifest.xml (target/android/AndroidManifest.xml).
4. Runs aapt: the resource apk that Robolectric reads (target/android/resources.ap_) and R.txt.
5. Writes R.java for the app's packages (build/r-packages.txt) and for each AAR's package, all with
   the same ids; styleables get back the framework attrs that aapt v1 does not know (lStar).
6. Writes com/android/tools/test_config.properties for Robolectric.
Nothing is redone while its inputs are unchanged.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

PROJECT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
T = os.path.join(PROJECT, 'target', 'android')
APP_RES = os.path.join(PROJECT, 'src', 'main', 'res')
APP_ASSETS = os.path.join(PROJECT, 'src', 'main', 'assets')
APP_MANIFEST = os.path.join(PROJECT, 'src', 'main', 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
GEN = os.path.join(PROJECT, 'target', 'generated-sources', 'r')
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
TOOLS_NS = 'http://schemas.android.com/tools'
M2 = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
ANDROID_ALL = os.path.join(M2, 'org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar')


def stamp_of(paths):
    h = hashlib.sha1()
    for p in sorted(paths):
        st = os.stat(p)
        h.update(f'{p}:{st.st_size}:{st.st_mtime_ns}\n'.encode())
    return h.hexdigest()


def files_under(d):
    out = []
    for base, _, names in os.walk(d):
        out += [os.path.join(base, n) for n in names]
    return out


# ---------------------------------------------------------------- 1. AARs
def unpack(aar, dest):
    if os.path.exists(os.path.join(dest, '.done')):
        return
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n.endswith('/'):
                continue
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')) or n.startswith('res/') \
                    or n.startswith('assets/') or n in ('AndroidManifest.xml', 'R.txt'):
                z.extract(n, dest)
    open(os.path.join(dest, '.done'), 'w').close()


def aar_name(path):
    return os.path.basename(path)[:-4]


# ---------------------------------------------------------------- 2. resources for aapt v1
def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], stdout=subprocess.PIPE, stderr=subprocess.DEVNULL).stdout.decode()
    return set(re.findall(r'android:attr/([A-Za-z0-9_]+)', out))


def new_qualifier(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) >= 30


def fix_values(text, known, macros):
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r'\1/>', text)
    # redeclared framework attrs carry no format
    text = re.sub(r'<attr\s[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'<dimen\s+name="([^"]+)">\s*([0-9.]+%p?)\s*</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<macro\s+name="[^"]*">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    # framework attrs newer than API 29
    text = re.sub(r'\s*<attr\s+name="android:([A-Za-z0-9_]+)"\s*/>', lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'\s*<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>', lambda m: m.group(0) if m.group(1) in known else '', text)
    return text


def fix_xml(text, known, macros):
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)
    return text


def copy_res(src, dest, known):
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for m in re.finditer(r'<macro\s+name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(src)):
        if new_qualifier(folder):
            continue
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dest, folder, name)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if name.endswith('.xml'):
                text = open(s, encoding='utf-8').read()
                text = fix_values(text, known, macros) if folder.startswith('values') else fix_xml(text, known, macros)
                open(d, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(s, d)


# ---------------------------------------------------------------- 3. manifest
def merge_manifests(app_manifest, aar_manifests, out):
    ET.register_namespace('android', ANDROID_NS)
    ET.register_namespace('tools', TOOLS_NS)
    a = '{%s}' % ANDROID_NS
    tree = ET.parse(app_manifest)
    root = tree.getroot()
    package = root.get('package')
    app = root.find('application')
    have = {(e.tag, e.get(a + 'name')) for e in list(root) + list(app)}
    for m in aar_manifests:
        try:
            r = ET.parse(m).getroot()
        except ET.ParseError:
            continue
        for e in r:
            if e.tag in ('uses-permission', 'permission') and (e.tag, e.get(a + 'name')) not in have:
                have.add((e.tag, e.get(a + 'name')))
                root.insert(list(root).index(app), e)
        lib_app = r.find('application')
        for e in (lib_app if lib_app is not None else []):
            key = (e.tag, e.get(a + 'name'))
            if e.get('{%s}node' % TOOLS_NS) == 'remove':
                continue
            if key in have:
                # same component: join its meta-data (androidx.startup's InitializationProvider)
                for mine in app.findall(e.tag):
                    if mine.get(a + 'name') == key[1]:
                        names = {c.get(a + 'name') for c in mine}
                        for c in e:
                            if c.get(a + 'name') not in names and c.get('{%s}node' % TOOLS_NS) != 'remove':
                                mine.append(c)
                continue
            have.add(key)
            app.append(e)
    # the app's own tools:node="remove" entries keep the libraries' entries of that name out, then go
    for parent in list(root.iter()):
        for c in [c for c in parent if c.get('{%s}node' % TOOLS_NS) == 'remove']:
            parent.remove(c)
    for e in root.iter():
        for k in [k for k in e.attrib if k.startswith('{%s}' % TOOLS_NS)]:
            del e.attrib[k]
    text = ET.tostring(root, encoding='unicode').replace('${applicationId}', package)
    open(out, 'w', encoding='utf-8').write('<?xml version="1.0" encoding="utf-8"?>\n' + text)
    return package


# ---------------------------------------------------------------- 5. R classes
def read_rtxt(path):
    """{(type, name): value} with value an int or a list of ints (styleables)."""
    out = {}
    for line in open(path, encoding='utf-8'):
        p = line.split(None, 3)
        if len(p) < 4:
            continue
        kind, typ, name, val = p
        if kind == 'int[]':
            out[(typ, name)] = [int(x, 16) if x.startswith('0x') else int(x) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', val)]
        else:
            out[(typ, name)] = int(val.strip(), 16) if val.strip().startswith('0x') else int(val.strip())
    return out


def android_attr_ids():
    out = subprocess.run(['javap', '-constants', '-cp', ANDROID_ALL, 'android.R$attr'], stdout=subprocess.PIPE).stdout.decode()
    return {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', out)}


def styleables(merged, libs, android_ids):
    """Each styleable's attr ids and index entries, with framework attrs that aapt dropped put back."""
    arrays = {n for (t, n), v in merged.items() if t == 'styleable' and isinstance(v, list)}
    entries = {}  # array -> {entry name: attr id}
    for (t, n), v in merged.items():
        if t == 'styleable' and not isinstance(v, list):
            arr = max((a for a in arrays if n.startswith(a + '_')), key=len, default=None)
            if arr is not None and v < len(merged[('styleable', arr)]):
                entries.setdefault(arr, {})[n] = merged[('styleable', arr)][v]
    for lib in libs:
        for (t, n), v in lib.items():
            if t != 'styleable' or isinstance(v, list) or ('styleable', n) in merged:
                continue
            arr = max((a for a in arrays if n.startswith(a + '_')), key=len, default=None)
            if arr is None:
                continue
            attr = n[len(arr) + 1:]
            if attr.startswith('android_') and attr[8:] in android_ids:
                entries.setdefault(arr, {})[n] = android_ids[attr[8:]]
    out = {}
    for arr in arrays:
        ids = sorted(set(entries.get(arr, {}).values()) | set(merged[('styleable', arr)]), key=lambda x: x & 0xffffffff)
        out[arr] = (ids, {n: ids.index(i) for n, i in entries.get(arr, {}).items()})
    return out


def write_r(package, symbols, merged, styles):
    by_type = {}
    for (t, n) in symbols:
        if t == 'styleable':
            continue
        if (t, n) in merged:
            by_type.setdefault(t, []).append(f'    public static final int {n} = 0x{merged[(t, n)] & 0xffffffff:08x};')
    st = []
    names = {n for (t, n) in symbols if t == 'styleable'}
    for arr, (ids, idx) in sorted(styles.items()):
        if arr not in names:
            continue
        st.append(f'    public static final int[] {arr} = {{ ' + ', '.join(f'0x{i & 0xffffffff:08x}' for i in ids) + ' };')
        for n, i in sorted(idx.items()):
            st.append(f'    public static final int {n} = {i};')
    if st:
        by_type['styleable'] = st
    d = os.path.join(GEN, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
        f.write(f'/* Written by build/resources.py from aapt\'s R.txt. */\npackage {package};\n\npublic final class R {{\n')
        for t in sorted(by_type):
            f.write(f'  public static final class {t} {{\n' + '\n'.join(by_type[t]) + '\n  }\n')
        f.write('}\n')


# ---------------------------------------------------------------- main
def main():
    os.makedirs(T, exist_ok=True)
    aars = {'main': sorted(glob.glob(os.path.join(T, 'aar-main', '*.aar'))), 'test': []}
    main_names = {aar_name(p) for p in aars['main']}
    aars['test'] = [p for p in sorted(glob.glob(os.path.join(T, 'aar-test', '*.aar'))) if aar_name(p) not in main_names]
    app_inputs = files_under(APP_RES) + files_under(APP_ASSETS) + [APP_MANIFEST, __file__,
                                                                  os.path.join(PROJECT, 'build', 'r-packages.txt')]
    stamp = stamp_of(aars['main'] + aars['test'] + [p for p in app_inputs if os.path.exists(p)])
    stamp_file = os.path.join(T, 'stamp')
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.isdir(GEN):
        print('android resources: up to date')
        return
    cp = {}
    for scope in ('main', 'test'):
        jars = []
        for aar in aars[scope]:
            dest = os.path.join(T, 'aar', aar_name(aar))
            unpack(aar, dest)
            jars += [j for j in [os.path.join(dest, 'classes.jar')] + sorted(glob.glob(os.path.join(dest, 'libs', '*.jar'))) if os.path.exists(j)]
        cp[scope] = jars
        open(os.path.join(T, f'classpath-{scope}.txt'), 'w').write(os.pathsep.join(jars))
    libs = [os.path.join(T, 'aar', aar_name(p)) for p in aars['main'] + aars['test']]

    known = framework_attrs()
    fixed = os.path.join(T, 'res')
    shutil.rmtree(fixed, ignore_errors=True)
    res_dirs = []
    for lib in libs:
        if os.path.isdir(os.path.join(lib, 'res')) and os.listdir(os.path.join(lib, 'res')):
            dest = os.path.join(fixed, os.path.basename(lib))
            copy_res(os.path.join(lib, 'res'), dest, known)
            res_dirs.append(dest)

    manifest = os.path.join(T, 'AndroidManifest.xml')
    package = merge_manifests(APP_MANIFEST, [os.path.join(l, 'AndroidManifest.xml') for l in libs
                                             if os.path.exists(os.path.join(l, 'AndroidManifest.xml'))], manifest)

    assets = os.path.join(T, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for src in [APP_ASSETS] + [os.path.join(l, 'assets') for l in libs]:
        if os.path.isdir(src):
            shutil.copytree(src, assets, dirs_exist_ok=True)

    gen_tmp = os.path.join(T, 'aapt-gen')
    shutil.rmtree(gen_tmp, ignore_errors=True)
    os.makedirs(gen_tmp)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', gen_tmp, '--output-text-symbols', T,
           '-F', os.path.join(T, 'resources.ap_'), '-A', assets]
    for d in ([APP_RES] if os.path.isdir(APP_RES) else []) + res_dirs:
        cmd += ['-S', d]
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT)
    if r.returncode != 0:
        sys.stderr.write(r.stdout.decode(errors='replace')[-20000:])
        sys.exit('aapt failed')

    merged = read_rtxt(os.path.join(T, 'R.txt'))
    lib_rtxt = {}
    for lib in libs:
        f = os.path.join(lib, 'R.txt')
        m = os.path.join(lib, 'AndroidManifest.xml')
        if os.path.exists(f) and os.path.exists(m) and os.path.getsize(f) > 0:
            pkg = ET.parse(m).getroot().get('package')
            lib_rtxt.setdefault(pkg, {}).update(read_rtxt(f))
    styles = styleables(merged, lib_rtxt.values(), android_attr_ids())
    shutil.rmtree(GEN, ignore_errors=True)
    app_packages = [package] + [l.split('#')[0].strip() for l in open(os.path.join(PROJECT, 'build', 'r-packages.txt'))
                                if l.split('#')[0].strip()]
    all_symbols = set(merged) | {k for lib in lib_rtxt.values() for k in lib if k[0] == 'styleable'}
    for p in app_packages:
        write_r(p, all_symbols, merged, styles)
    for p, symbols in lib_rtxt.items():
        if p not in app_packages:
            write_r(p, symbols, merged, styles)

    cfg = os.path.join(T, 'test-config', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={os.path.join(T, "resources.ap_")}\n'
                f'android_merged_assets={assets}\nandroid_custom_package={package}\n')
    open(stamp_file, 'w').write(stamp)
    print(f'android resources: {len(libs)} AARs, {len(merged)} symbols, R for {len(app_packages)} + {len(lib_rtxt)} packages')


main()
