#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Stages src/main/java, less the files the pom still keeps out of the build, into target/src-main.
2. Unpacks every AAR that Maven copied to target/aars: its classes onto the class path
   (target/classes, or target/test-classes for test-only AARs), its res/ and manifest for aapt.
3. Runs Debian's aapt over src/main/res and the AARs' res: R for the app (and the packages the
   code names it under) and for every library with resources, and target/resources.ap_ for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
APP_PACKAGES = ["app", "app.signin"]

# 1. sources
src, staged = os.path.join(base, "src/main/java"), os.path.join(target, "src-main")
shutil.rmtree(staged, ignore_errors=True)
for root, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), src)
        if not name.endswith((".java", ".kt")):
            continue
        out = os.path.join(staged, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        shutil.copy2(os.path.join(root, name), out)


# 2. AARs
def unpack_classes(jar_bytes_or_path, dest):
    with zipfile.ZipFile(jar_bytes_or_path) as jar:
        for entry in jar.namelist():
            if entry.endswith((".class", ".kotlin_module")) and not entry.startswith("META-INF/versions/"):
                jar.extract(entry, dest)


def unpack_aar(path, classes_dest):
    name = os.path.basename(path)[:-4]
    out = os.path.join(target, "aar", name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(path) as aar:
            aar.extractall(out)
        libs = os.path.join(out, "libs")
        jars = ["classes.jar"] + ([os.path.join("libs", j) for j in os.listdir(libs)] if os.path.isdir(libs) else [])
        for jar in jars:
            if jar.endswith(".jar") and os.path.isfile(os.path.join(out, jar)):
                unpack_classes(os.path.join(out, jar), classes_dest)
        fix_res(os.path.join(out, "res"))
    return out


def fix_res(res):
    """Debian's aapt (framework API 29) reads neither <id name=".."/> nor android:lStar."""
    for root, _, files in os.walk(res):
        for name in files:
            if not name.endswith(".xml") or not os.path.basename(root).startswith("values"):
                continue
            path = os.path.join(root, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)


def aars(folder):
    d = os.path.join(target, "aars", folder)
    return sorted(os.path.join(d, f) for f in os.listdir(d) if f.endswith(".aar")) if os.path.isdir(d) else []


main = [unpack_aar(p, os.path.join(target, "classes")) for p in aars("main")]
main_names = {os.path.basename(p) for p in aars("main")}
for p in aars("test"):
    if os.path.basename(p) not in main_names:
        unpack_aar(p, os.path.join(target, "test-classes"))

# 3. resources
packages, res_dirs = list(APP_PACKAGES), []
for out in main:
    r_txt = os.path.join(out, "R.txt")
    if os.path.isdir(os.path.join(out, "res")):
        res_dirs += ["-S", os.path.join(out, "res")]
    if os.path.isfile(r_txt) and os.path.getsize(r_txt) > 0:
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
gen = os.path.join(target, "generated-sources", "r")
# Debian's aapt knows the API 29 framework: later foreground-service types (specialUse) are left out of its copy.
with open(os.path.join(base, "src/main/AndroidManifest.xml"), encoding="utf-8") as f:
    manifest = re.sub(r'\s*android:foregroundServiceType="specialUse"', "", f.read())
aapt_manifest = os.path.join(target, "aapt", "AndroidManifest.xml")
os.makedirs(os.path.dirname(aapt_manifest), exist_ok=True)
with open(aapt_manifest, "w", encoding="utf-8") as f:
    f.write(manifest)
os.makedirs(gen, exist_ok=True)
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", aapt_manifest, "-S", os.path.join(base, "src/main/res"),
                *res_dirs, "-I", "/usr/share/android-framework-res/framework-res.apk",
                "--extra-packages", ":".join(dict.fromkeys(packages)), "-J", gen,
                "-F", os.path.join(target, "resources.ap_")], check=True)
