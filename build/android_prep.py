#!/usr/bin/env python3
"""Prepares the Android build without the Android SDK (run by Maven in generate-sources).

1. Lays the sources to compile under <target>/sources: src/main/java and stubs/, less what
   build/excluded.txt lists (files or folders, one a line, '#' starts a comment); the tests of
   src/test/java likewise under <target>/test-sources.
2. Unpacks each AAR that Maven copied to <target>/aars: its classes.jar and libs/*.jar into
   <target>/classes (each kotlin_module file under a name of its own), its res, assets and manifest.
3. Runs Debian's aapt over src/main/res and the AARs' res: R for the app and every library package
   into <target>/sources/r, and <target>/resources.ap_ for Robolectric.
4. Writes com/android/tools/test_config.properties under <target>/android-test.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
EXCLUDED = sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SOURCE_ROOTS = ['src/main/java', 'stubs']
# Packages whose R the first commit holds itself: aapt doesn't write them again.
OWN_R = {'com.rm.freedrawview', 'com.valmenex.redscreenofdeath', 'androidx.viewpager'}


def read_excluded():
    out = []
    for line in open(EXCLUDED, encoding='utf-8'):
        line = line.split('#', 1)[0].strip().rstrip('/')
        if line:
            out.append(line)
    return out


def lay_sources(roots, dest):
    excluded = read_excluded()
    dest = os.path.join(TARGET, dest)
    shutil.rmtree(dest, ignore_errors=True)
    for root in roots:
        base = os.path.join(ROOT, root)
        for folder, _, files in os.walk(base):
            for name in files:
                if not name.endswith(('.kt', '.java')):
                    continue
                path = os.path.relpath(os.path.join(folder, name), ROOT)
                if any(path == e or path.startswith(e + '/') for e in excluded):
                    continue
                target = os.path.join(dest, root.replace('/', '_'), os.path.relpath(path, root))
                os.makedirs(os.path.dirname(target), exist_ok=True)
                os.symlink(os.path.join(ROOT, path), target)


def fix_res(res_dir):
    """Mends what trips aapt v1 in library resources."""
    ids = set()
    for folder, _, files in os.walk(res_dir):
        for name in files:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(folder, name)
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
            if '<declare-styleable' in new:
                new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
                # android:lStar (API 31, in core's ColorStateListItem since 1.7) is not in the API 29
                # framework resources: an attribute of the library's own stands in, named so that
                # aapt gives its index the field the code reads (ColorStateListItem_android_lStar);
                # nothing sets it, so a colour's app:lStar is read as before.
                new = re.sub(r'<attr name="android:lStar"\s*/>', '<attr format="float" name="android_lStar"/>', new)
            ids.update(re.findall(r'@\+?id/([A-Za-z0-9_]+)', new))
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)
    if ids:
        values = os.path.join(res_dir, 'values')
        os.makedirs(values, exist_ok=True)
        with open(os.path.join(values, 'zz_prep_ids.xml'), 'w', encoding='utf-8') as f:
            f.write('<resources>\n' + ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')


def unpack_aars():
    aars = os.path.join(TARGET, 'aars')
    classes = os.path.join(TARGET, 'classes')
    unpacked = os.path.join(TARGET, 'aar-unpacked')
    os.makedirs(classes, exist_ok=True)
    libs = []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith('.aar'):
            continue
        src = os.path.join(aars, name)
        key = name[:-4]
        dest = os.path.join(unpacked, key)
        stamp = os.path.join(dest, '.done')
        if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(src)):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            with zipfile.ZipFile(src) as aar:
                for entry in aar.namelist():
                    if entry == 'AndroidManifest.xml' or entry.startswith(('res/', 'assets/')):
                        aar.extract(entry, dest)
                    elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        jar_path = aar.extract(entry, dest)
                        with zipfile.ZipFile(jar_path) as jar:
                            for item in jar.infolist():
                                if item.is_dir():
                                    continue
                                out = item.filename
                                if out.startswith('META-INF/') and out.endswith('.kotlin_module'):
                                    out = 'META-INF/%s__%s' % (key, os.path.basename(out))
                                path = os.path.join(classes, out)
                                os.makedirs(os.path.dirname(path), exist_ok=True)
                                with jar.open(item) as i, open(path, 'wb') as o:
                                    shutil.copyfileobj(i, o)
            if os.path.isdir(os.path.join(dest, 'res')):
                fix_res(os.path.join(dest, 'res'))
            open(stamp, 'w').close()
        manifest = os.path.join(dest, 'AndroidManifest.xml')
        package = None
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            package = m.group(1) if m else None
        libs.append((dest, package))
    return libs


def aapt_manifest(manifest):
    """The manifest for aapt: foregroundServiceType left out, since the API 29 framework resources
    lack the later type names (camera, microphone). Robolectric reads the manifest itself."""
    text = open(manifest, encoding='utf-8').read()
    new = re.sub(r'\s+android:foregroundServiceType="[^"]*"', '', text)
    if new == text:
        return manifest
    path = os.path.join(TARGET, 'aapt-manifest', 'AndroidManifest.xml')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write(new)
    return path


# aapt v1's default --ignore-assets pattern.
IGNORE_ASSETS = '!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~'


def stage_navigation(nav):
    """aapt v1 knows no navigation resource type: each res/navigation graph goes in as an xml
    resource, and a navigation item of the same name refers to it (R.navigation.<name>, which
    Resources.getXml resolves to the graph)."""
    staged = os.path.join(TARGET, 'navigation-res')
    shutil.rmtree(staged, ignore_errors=True)
    os.makedirs(os.path.join(staged, 'xml'))
    os.makedirs(os.path.join(staged, 'values'))
    items = ''
    for name in sorted(os.listdir(nav)):
        if name.endswith('.xml'):
            shutil.copy(os.path.join(nav, name), os.path.join(staged, 'xml', name))
            items += '  <item type="navigation" name="%s" format="reference">@xml/%s</item>\n' % (name[:-4], name[:-4])
    with open(os.path.join(staged, 'values', 'navigation.xml'), 'w', encoding='utf-8') as f:
        f.write('<resources>\n' + items + '</resources>\n')
    return staged


def run_aapt(libs):
    gen = os.path.join(TARGET, 'sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', aapt_manifest(manifest), '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_')]
    res = os.path.join(ROOT, 'src/main/res')
    if os.path.isdir(res):
        cmd += ['-S', res]
        nav = os.path.join(res, 'navigation')
        if os.path.isdir(nav):
            cmd += ['--ignore-assets', IGNORE_ASSETS + ':!navigation', '-S', stage_navigation(nav)]
    packages = []
    for dest, package in libs:
        if os.path.isdir(os.path.join(dest, 'res')):
            cmd += ['-S', os.path.join(dest, 'res')]
        if package and package not in packages and package not in OWN_R and package != 'com.lorromex.app':
            packages.append(package)
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    test = os.path.join(TARGET, 'android-test', 'com', 'android', 'tools')
    os.makedirs(test, exist_ok=True)
    with open(os.path.join(test, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_merged_assets=%s\n' % (assets if os.path.isdir(assets) else os.path.join(TARGET, 'no-assets')))
        f.write('android_custom_package=com.lorromex.app\n')


if __name__ == '__main__':
    lay_sources(SOURCE_ROOTS, 'sources')
    lay_sources(['src/test/java'], 'test-sources')
    run_aapt(unpack_aars())
