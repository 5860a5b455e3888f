#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run by exec-maven-plugin before kotlinc).

1. Unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
   target/test-classes), since Maven puts no AAR on a class path.
2. Copies the app's res and every AAR's res into a form that Debian's aapt (v1) reads; that aapt
   predates aapt2, so a few newer constructs are rewritten in the copies (never in the sources).
3. Links everything with aapt against Debian's framework-res.apk into target/android/resources.ap_
   and writes com.base.project.R and the R class of every library package from the final table.
4. Writes com/android/tools/test_config.properties, which Robolectric reads to find the
   resources, assets and manifest.
Usage: android_build.py <project dir> <build dir>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.base.project"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Framework attributes that API 29's framework-res lacks but that newer Robolectric SDKs read
# through library styleables: (styleable, attr name, id).
LATE_ATTRS = [("ColorStateListItem", "lStar", 0x01010647)]
LATE_ATTR_NAMES = {"lStar"}


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                data = z.read(name)
                tmp = os.path.join(dest, ".tmp.jar")
                with open(tmp, "wb") as f:
                    f.write(data)
                with zipfile.ZipFile(tmp) as jar:
                    for entry in jar.namelist():
                        if entry.endswith("/") or entry.upper() == "META-INF/MANIFEST.MF":
                            continue
                        out = os.path.join(dest, entry)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, "wb") as o:
                            o.write(jar.read(entry))
                os.remove(tmp)


def aar_package(z):
    manifest = z.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', manifest).group(1)


def too_new(dirname):
    m = re.search(r"-v(\d+)", dirname)
    return m is not None and int(m.group(1)) > 29


def rewrite_values(text, macros):
    text = re.sub(r"<macro name=\"[^\"]+\">.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros.get(m.group(1), "@null"), text)
    text = re.sub(r"<id name=", "<item type=\"id\" name=", text)
    text = re.sub(r"<item type=\"id\" name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', text)
    # Percent dimens are aapt2-only; they are fractions for aapt v1.
    text = re.sub(r"<dimen name=(\"[^\"]+\")>([-0-9.]+%)</dimen>",
                  r'<item name=\1 type="dimen" format="fraction">\2</item>', text)
    # android: attrs re-declared with a format, and attrs aapt v1 does not know.
    text = re.sub(r"(<attr name=\"android:[A-Za-z]+\") format=\"[^\"]+\"", r"\1", text)
    text = re.sub(r"<attr format=\"[^\"]+\" (name=\"android:[A-Za-z]+\")", r"<attr \1", text)
    for name in LATE_ATTR_NAMES:
        text = re.sub(r"\s*<attr name=\"android:%s\"\s*/>" % name, "", text)
        text = re.sub(r"\s*<item name=\"android:%s\">[^<]*</item>" % name, "", text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r"<attr name=\"([^\"]+)\"\s*/>", line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)
    text = re.sub(r"@android:color/system_[a-z0-9_]+", "@android:color/black", text)
    return text


def rewrite_xml(text, macros):
    text = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros.get(m.group(1), "@null"), text)
    text = text.replace("\"@id/", "\"@+id/")
    text = text.replace("@navigation/", "@xml/")
    for name in LATE_ATTR_NAMES:
        text = re.sub(r"\s*android:%s=\"[^\"]*\"" % name, "", text)
    text = re.sub(r"@android:color/system_[a-z0-9_]+", "@android:color/black", text)
    return text


def copy_res(src, dest, macros):
    for d in sorted(os.listdir(src)):
        if too_new(d):
            continue
        kind = d.replace("navigation", "xml", 1) if d.startswith("navigation") else d
        for f in os.listdir(os.path.join(src, d)):
            s = os.path.join(src, d, f)
            t = os.path.join(dest, kind, f)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if f.endswith(".xml"):
                text = open(s, encoding="utf-8").read()
                text = rewrite_values(text, macros) if d.startswith("values") else rewrite_xml(text, macros)
                open(t, "w", encoding="utf-8").write(text)
            else:
                shutil.copyfile(s, t)


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { a, b }'."""
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def add_late_attrs(symbols):
    for styleable, attr, ident in LATE_ATTRS:
        key = ("styleable", styleable)
        if key not in symbols:
            continue
        values = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", symbols[key][1])]
        by_index = {}
        for (t, n), (k, v) in symbols.items():
            if t == "styleable" and k == "int" and n.startswith(styleable + "_"):
                by_index[int(v)] = n
        pairs = [(values[i], by_index.get(i)) for i in range(len(values))]
        pairs.append((ident, "%s_android_%s" % (styleable, attr)))
        pairs.sort()
        symbols[key] = ("int[]", "{ " + ", ".join("0x%08x" % v for v, _ in pairs) + " }")
        for i, (_, n) in enumerate(pairs):
            if n:
                symbols[("styleable", n)] = ("int", str(i))


def write_r(package, wanted, symbols, gen_dir):
    types = {}
    for key in dict.fromkeys(wanted):
        if key in symbols:
            types.setdefault(key[0], []).append((key[1], symbols[key]))
    lines = ["/* Written by tools/android_build.py from the linked resource table. */",
             "package %s;" % package, "", "public final class R {"]
    for t in sorted(types):
        lines.append("  public static final class %s {" % t)
        for name, (kind, value) in sorted(types[t]):
            if kind == "int[]":
                lines.append("    public static final int[] %s = %s;" % (name, value))
            else:
                lines.append("    public static final int %s = %s;" % (name, value))
        lines.append("  }")
    lines.append("}")
    out = os.path.join(gen_dir, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, "w", encoding="utf-8").write("\n".join(lines) + "\n")


def main():
    project, build = sys.argv[1], sys.argv[2]
    classes = os.path.join(build, "classes")
    test_classes = os.path.join(build, "test-classes")
    work = os.path.join(build, "android")
    gen = os.path.join(build, "generated-sources", "r")
    for d in (classes, test_classes, work):
        os.makedirs(d, exist_ok=True)

    main_aars = sorted(glob.glob(os.path.join(build, "aar", "main", "*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(build, "aar", "test", "*.aar")))
                 if os.path.basename(a) not in main_names]

    stamp = os.path.join(work, "unpacked.txt")
    listing = "\n".join(os.path.basename(a) for a in main_aars + test_aars)
    if not os.path.exists(stamp) or open(stamp).read() != listing:
        for aar in main_aars:
            unpack_classes(aar, classes)
        for aar in test_aars:
            unpack_classes(aar, test_classes)
        open(stamp, "w").write(listing)

    res_root = os.path.join(work, "res")
    shutil.rmtree(res_root, ignore_errors=True)
    libraries = []
    macros = {}
    for aar in main_aars:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name.startswith("res/values") and name.endswith(".xml"):
                    for m in re.finditer(r"<macro name=\"([^\"]+)\">(.*?)</macro>",
                                         z.read(name).decode("utf-8"), re.S):
                        macros[m.group(1)] = m.group(2).strip()
    res_dirs = []
    app_res = os.path.join(project, "src", "main", "res")
    if os.path.isdir(app_res):
        dest = os.path.join(res_root, "app")
        copy_res(app_res, dest, macros)
        res_dirs.append(dest)
    for aar in main_aars:
        base = os.path.splitext(os.path.basename(aar))[0]
        with zipfile.ZipFile(aar) as z:
            package = aar_package(z)
            symbols = []
            if "R.txt" in z.namelist():
                for line in z.read("R.txt").decode("utf-8").splitlines():
                    parts = line.split(None, 3)
                    if len(parts) == 4:
                        symbols.append((parts[1], parts[2]))
            if symbols:
                libraries.append((package, symbols))
            if any(n.startswith("res/") and not n.endswith("/") for n in z.namelist()):
                raw = os.path.join(work, "raw", base)
                shutil.rmtree(raw, ignore_errors=True)
                for n in z.namelist():
                    if n.startswith("res/") and not n.endswith("/"):
                        z.extract(n, raw)
                dest = os.path.join(res_root, base)
                copy_res(os.path.join(raw, "res"), dest, macros)
                res_dirs.append(dest)

    manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(work, "resources.ap_")
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-F", apk, "--output-text-symbols", work]
    aapt_gen = os.path.join(work, "aapt-gen")
    os.makedirs(aapt_gen, exist_ok=True)
    cmd += ["-J", aapt_gen]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(project, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")

    symbols = read_symbols(os.path.join(work, "R.txt"))
    add_late_attrs(symbols)
    shutil.rmtree(gen, ignore_errors=True)
    write_r(APP_PACKAGE, list(symbols), symbols, gen)
    done = {APP_PACKAGE}
    for package, wanted in libraries:
        if package in done:
            continue
        done.add(package)
        extra = [k for k in symbols if k[0] == "styleable" and any(
            k[1].startswith(w[1] + "_") for w in wanted if w[0] == "styleable")]
        write_r(package, wanted + extra, symbols, gen)

    config_dir = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.abspath(apk))
        f.write("android_merged_manifest=%s\n" % os.path.abspath(manifest))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
