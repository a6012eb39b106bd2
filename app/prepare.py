#!/usr/bin/env python3
"""Build step before compiling the app (run by app/pom.xml in generate-sources).

1. Source selection: the folders and files that sources/*.list name (paths under src/main/java; a
   line '-PATH' leaves a file or folder out) are linked into target/src, which is what kotlinc and
   javac compile. Parts enter the build by adding their folders to a list.
2. Resource ids: the int-constant id classes in src/main/java pin ids, strings, colours and
   drawables; their values go to a generated res/values/public.xml (ids are declared too; other
   types are pinned only where some resource directory defines them).
3. aapt (Debian's, v1) builds target/resources.ap_ (with src/main/assets) and R for the app's package and for every package
   whose code reads R; each AAR's package gets an R with its own symbols and the same values.
4. Robolectric's test_config.properties points at the resource table and the manifest.
"""
import os, re, subprocess, sys, collections

APP = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(APP)
JAVA = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
TARGET = os.path.join(APP, 'target')
AARS = os.path.join(ROOT, 'android-libs/target/aar')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.dranero.android.tapwiser.beesEcuador'


def selected_sources():
    include, exclude, trial_include, trial_exclude = [], [], [], []
    lists = [os.path.join(APP, 'sources', f) for f in sorted(os.listdir(os.path.join(APP, 'sources'))) if f.endswith('.list')]
    # TRIAL_LISTS names a folder of lists for work in progress; their missing paths are skipped,
    # and what they include is compiled even where the build's own lists leave it out.
    trial = os.environ.get('TRIAL_LISTS')
    trial_lists = []
    if trial and os.path.isdir(trial):
        trial_lists = [os.path.join(trial, f) for f in sorted(os.listdir(trial)) if f.endswith('.list')]
    for name in lists + trial_lists:
        in_trial = name in trial_lists
        for line in open(name):
            line = line.split('#', 1)[0].strip()
            if line.startswith('-'):
                (trial_exclude if in_trial else exclude).append(line[1:].strip().rstrip('/'))
            elif line:
                include.append(line.rstrip('/'))
                if in_trial:
                    trial_include.append(line.rstrip('/'))
    chosen = set()
    for inc in include:
        path = os.path.join(JAVA, inc)
        if os.path.isfile(path):
            chosen.add(inc)
            continue
        if not os.path.isdir(path):
            if trial:
                continue
            sys.exit(f'prepare.py: {inc} (in app/sources) does not exist')
        for dp, _, files in os.walk(path):
            for f in files:
                if f.endswith(('.kt', '.java')):
                    chosen.add(os.path.relpath(os.path.join(dp, f), JAVA))
    under = lambda c, paths: any(c == e or c.startswith(e + '/') for e in paths)
    return {c for c in chosen if not under(c, trial_exclude) and (under(c, trial_include) or not under(c, exclude))}


def sync_links(chosen):
    out = os.path.join(TARGET, 'src')
    for dp, _, files in os.walk(out):
        for f in files:
            rel = os.path.relpath(os.path.join(dp, f), out)
            if rel not in chosen:
                os.remove(os.path.join(dp, f))
    for rel in chosen:
        link = os.path.join(out, rel)
        if not os.path.lexists(link):
            os.makedirs(os.path.dirname(link), exist_ok=True)
            os.symlink(os.path.join(JAVA, rel), link)


TYPE_OF_DIR = re.compile(r'^(anim|animator|color|drawable|font|interpolator|layout|menu|mipmap|raw|transition|xml|navigation)(-.*)?$')
VALUE_TAG = re.compile(r'<(string|color|drawable|dimen|bool|integer|plurals|string-array|integer-array|array|style|attr|declare-styleable|fraction|item)\b([^>]*)>')


def defined_names(res_dirs):
    names = set()
    for res in res_dirs:
        if not os.path.isdir(res):
            continue
        for d in os.listdir(res):
            full = os.path.join(res, d)
            m = TYPE_OF_DIR.match(d)
            if m:
                for f in os.listdir(full):
                    names.add((m.group(1), f.split('.')[0]))
            elif d.startswith('values'):
                for f in os.listdir(full):
                    if not f.endswith('.xml'):
                        continue
                    for tag, attrs in VALUE_TAG.findall(open(os.path.join(full, f), errors='replace').read()):
                        n = re.search(r'name="([^"]+)"', attrs)
                        if not n:
                            continue
                        t = re.search(r'type="([^"]+)"', attrs)
                        kind = t.group(1) if tag == 'item' and t else tag
                        kind = {'string-array': 'array', 'integer-array': 'array'}.get(kind, kind)
                        names.add((kind, n.group(1)))
    return names


ID_CONST = re.compile(r'(?:int\s+|^\s*)(\w+)\s*=\s*(0x7f[0-9a-fA-F]{6}|21\d{8})\b', re.M)
TYPE_NAMES = {0x06: 'color', 0x08: 'drawable', 0x0a: 'id', 0x0e: 'menu', 0x11: 'plurals', 0x13: 'string'}


def pinned_ids():
    pins = {}
    for dp, _, files in os.walk(JAVA):
        for f in files:
            if f.endswith(('.java', '.kt')):
                for name, value in ID_CONST.findall(open(os.path.join(dp, f), errors='replace').read()):
                    v = int(value, 0)
                    kind = TYPE_NAMES.get((v >> 16) & 0xff)
                    if kind:
                        pins[(kind, name)] = v
    return pins


def write_generated_values(pins, defined):
    values = os.path.join(TARGET, 'generated-res/values')
    os.makedirs(values, exist_ok=True)
    ids = sorted(n for (k, n) in pins if k == 'id')
    declared = {n for (k, n) in defined if k == 'id'}
    with open(os.path.join(values, 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for n in ids:
            if n not in declared:
                f.write(f'  <item type="id" name="{n}"/>\n')
        f.write('</resources>\n')
    with open(os.path.join(values, 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (kind, name), v in sorted(pins.items(), key=lambda p: p[1]):
            if kind == 'id' or (kind, name) in defined:
                f.write(f'  <public type="{kind}" name="{name}" id="0x{v:08x}"/>\n')
        f.write('</resources>\n')


def code_r_packages(chosen):
    packages = {APP_PACKAGE}
    for rel in chosen:
        text = open(os.path.join(JAVA, rel), errors='replace').read()
        for m in re.finditer(r'^import\s+([\w.]+)\.R(\.\w+)?\s*;?\s*$', text, re.M):
            packages.add(m.group(1))
        if re.search(r'(?<![\w.])R\.(id|layout|string|drawable|color|dimen|style|styleable|attr|menu|xml|plurals|array|raw|anim|font|integer|bool)\.', text):
            pkg = re.search(r'^package\s+([\w.]+)', text, re.M)
            if pkg:
                packages.add(pkg.group(1))
    return packages


def aar_libraries():
    libs = []
    for name in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        d = os.path.join(AARS, name)
        man = os.path.join(d, 'AndroidManifest.xml')
        if os.path.exists(man):
            pkg = re.search(r'package="([^"]+)"', open(man, errors='replace').read()).group(1)
            libs.append((d, pkg))
    return libs


def r_java_from_symbols(package, lines):
    by_type = collections.OrderedDict()
    for line in lines:
        parts = line.split(' ', 3)
        by_type.setdefault(parts[1], []).append(parts)
    out = [f'package {package};\n\npublic final class R {{']
    for t, entries in by_type.items():
        out.append(f'  public static final class {t} {{')
        for jtype, _, name, value in entries:
            if jtype == 'int[]':
                out.append(f'    public static final int[] {name} = {value.replace("{", "{").strip()};')
            else:
                out.append(f'    public static final int {name} = {value.strip()};')
        out.append('  }')
    out.append('}\n')
    return '\n'.join(out)


def run_aapt(chosen, libs):
    res_dirs = [os.path.join(TARGET, 'generated-res'), RES] + [os.path.join(d, 'res') for d, _ in libs if os.path.isdir(os.path.join(d, 'res'))]
    pins = pinned_ids()
    write_generated_values(pins, defined_names(res_dirs[1:]))
    rdir = os.path.join(TARGET, 'generated-sources/r')
    symbols = os.path.join(TARGET, 'r-symbols')
    for d in (rdir, symbols):
        subprocess.run(['rm', '-rf', d], check=True)
        os.makedirs(d)
    extra = sorted(code_r_packages(chosen) - {APP_PACKAGE})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST]
    for d in res_dirs:
        if os.path.isdir(d):
            cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    cmd += ['-I', FRAMEWORK, '-J', rdir, '--output-text-symbols', symbols, '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    table = {}
    for line in open(os.path.join(symbols, 'R.txt')):
        parts = line.rstrip('\n').split(' ', 3)
        table[(parts[1], parts[2])] = line.rstrip('\n')
    code_packages = set(extra) | {APP_PACKAGE}
    for d, pkg in libs:
        rtxt = os.path.join(d, 'R.txt')
        if pkg in code_packages or not os.path.exists(rtxt):
            continue
        lines = []
        for line in open(rtxt):
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in table:
                lines.append(table[(parts[1], parts[2])])
        path = os.path.join(rdir, pkg.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write(r_java_from_symbols(pkg, lines))


def write_test_config():
    d = os.path.join(TARGET, 'test-classes/com/android/tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={TARGET}/resources.ap_\n')
        f.write(f'android_merged_manifest={MANIFEST}\n')
        f.write(f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    chosen = selected_sources()
    sync_links(chosen)
    run_aapt(chosen, aar_libraries())
    write_test_config()
