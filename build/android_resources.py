#!/usr/bin/env python3
"""Android part of the Maven build (called by exec-maven-plugin in generate-sources).

1. Mirrors src/main/java and stubs/src/main/java into target/generated-sources/main as links, leaving out the
   first-commit files listed in build/excluded-sources.txt (the ones that do not compile yet).
2. Unpacks every AAR that maven-dependency-plugin copied to target/aars: classes.jar (and libs/*.jar) into
   target/classes, res/ into target/aar-res/<name>, filtered for Debian's aapt v1.
3. Pins every resource that the committed R.java names (the app's own and the libraries' it reads through it) to its id in the committed R.java through a generated values/public.xml, links the app's
   and the libraries' resources with aapt into target/resources.ap_ and writes the libraries' R classes to
   target/generated-sources/r (the app's own R is the committed one).
4. Writes com/android/tools/test_config.properties so that Robolectric finds the manifest and the resources.
"""
import os, re, shutil, subprocess, sys, zipfile

base, target, framework = sys.argv[1], sys.argv[2], sys.argv[3]
APP_PACKAGE = 'com.dorrevex.homeworkmaster'
MAIN = os.path.join(base, 'src', 'main')


def mirror_sources():
    excluded = set()
    listing = os.path.join(base, 'build', 'excluded-sources.txt')
    if os.path.exists(listing):
        for line in open(listing, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                excluded.add(line)
    out = os.path.join(target, 'generated-sources', 'main')
    shutil.rmtree(out, ignore_errors=True)
    for root in (os.path.join(MAIN, 'java'), os.path.join(base, 'stubs', 'src', 'main', 'java')):
        for folder, _, files in os.walk(root):
            for name in files:
                src = os.path.join(folder, name)
                rel = os.path.relpath(src, root)
                if rel in excluded or not name.endswith(('.java', '.kt')):
                    continue
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(src, dst)


def filter_library_res(src, dst):
    for folder, _, files in os.walk(src):
        rel = os.path.relpath(folder, src)
        top = rel.split(os.sep)[0]
        m = re.search(r'-v(\d+)', top)
        if m and int(m.group(1)) >= 30:
            continue
        for name in files:
            path = os.path.join(folder, name)
            out = os.path.join(dst, rel, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
            text = re.sub(r'"@id/', '"@+id/', text)
            text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
            text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
            text = re.sub(r'\s*<public type="attr" name="lStar"[^>]*/>', '', text)
            open(out, 'w', encoding='utf-8').write(text)


def unpack_aars():
    classes = os.path.join(target, 'classes')
    res_root = os.path.join(target, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = [], []
    aars = os.path.join(target, 'aars')
    for aar in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not aar.endswith('.aar'):
            continue
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    unpack_jar(z, entry, classes)
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if package not in packages:
                packages.append(package)
            res_entries = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
            if res_entries:
                raw = os.path.join(target, 'aar-raw', name)
                shutil.rmtree(raw, ignore_errors=True)
                for e in res_entries:
                    z.extract(e, raw)
                dst = os.path.join(res_root, name)
                filter_library_res(os.path.join(raw, 'res'), dst)
                res_dirs.append(dst)
    return packages, res_dirs


def unpack_jar(aar, entry, classes):
    import io
    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
        for member in jar.namelist():
            if member.endswith('/') or member == 'META-INF/MANIFEST.MF':
                continue
            out = os.path.join(classes, member)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jar.read(member))


VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'array': 'array', 'string-array': 'array', 'integer-array': 'array', 'integer': 'integer',
              'bool': 'bool', 'plurals': 'plurals', 'fraction': 'fraction'}


def defined_app_resources(res):
    found = {}
    for folder in os.listdir(res) if os.path.isdir(res) else []:
        kind = folder.split('-')[0]
        path = os.path.join(res, folder)
        for name in os.listdir(path):
            if kind != 'values':
                found[(kind, name.split('.')[0])] = name.split('.')[0]
                continue
            text = open(os.path.join(path, name), encoding='utf-8').read()
            for tag, rname in re.findall(r'<([a-z-]+)\s+[^>]*?name="([^"]+)"', text):
                if tag == 'item':
                    continue
                if tag in VALUE_TAGS and not rname.startswith('android:'):
                    found[(VALUE_TAGS[tag], rname.replace('.', '_'))] = rname
            for rtype, rname in re.findall(r'<item\s+type="([a-z]+)"\s+name="([^"]+)"', text):
                found[(rtype, rname)] = rname
            for rname, rtype in re.findall(r'<item\s+name="([^"]+)"\s+type="([a-z]+)"', text):
                found[(rtype, rname)] = rname
    return found


def app_res_with_public_ids(res_dirs):
    res = os.path.join(MAIN, 'res')
    out = os.path.join(target, 'app-res')
    shutil.rmtree(out, ignore_errors=True)
    if os.path.isdir(res):
        shutil.copytree(res, out)
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    r_java = open(os.path.join(MAIN, 'java', *APP_PACKAGE.split('.'), 'R.java'), encoding='utf-8').read()
    committed = []
    for block in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', r_java, re.S):
        rtype = block.group(1)
        # aapt v1 wants attr as the first type (0x01), while the committed R has it at 0x04: attrs stay unpinned
        if rtype in ('styleable', 'attr'):
            continue
        for name, value in re.findall(r'public static final int (\w+) = (\d+);', block.group(2)):
            committed.append((rtype, name, int(value)))
    ids = [name for rtype, name, _ in committed if rtype == 'id']
    with open(os.path.join(out, 'values', 'build_ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name in ids:
            f.write('    <item type="id" name="%s"/>\n' % name)
        f.write('</resources>\n')
    found = {}
    for d in reversed(res_dirs):
        found.update(defined_app_resources(d))
    found.update(defined_app_resources(out))
    with open(os.path.join(out, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for rtype, name, value in committed:
            if (rtype, name) in found:
                f.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (rtype, found[(rtype, name)], value))
        f.write('</resources>\n')
    return out


def link(packages, res_dirs, app_res):
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(MAIN, 'AndroidManifest.xml'), '-I', framework, '-J', gen, '-F', apk, '-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(MAIN, 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    extra = [p for p in packages if p != APP_PACKAGE]
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)
    os.remove(os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java'))
    core_r = os.path.join(gen, 'androidx', 'core', 'R.java')
    if os.path.exists(core_r):
        text = open(core_r, encoding='utf-8').read()
        m = re.search(r'ColorStateListItem_lStar = (\d+);', text)
        if m and 'ColorStateListItem_android_lStar' not in text:
            text = text.replace('public static final int ColorStateListItem_lStar',
                                'public static final int ColorStateListItem_android_lStar = %s;\n'
                                '        public static final int ColorStateListItem_lStar' % m.group(1), 1)
            open(core_r, 'w', encoding='utf-8').write(text)
    return apk


def test_config(apk):
    folder = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(MAIN, 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


mirror_sources()
packages, res_dirs = unpack_aars()
test_config(link(packages, res_dirs, app_res_with_public_ids(res_dirs)))
