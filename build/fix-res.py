#!/usr/bin/env python3
"""Copies each AAR's res/ into OUT/<aar name>/ in the form Debian's aapt v1 accepts, and writes
OUT/_ids/values/ids.xml declaring every @+id/ found in the app's and the libraries' XML.

aapt v1 rejects `<id name="x"/>` (it wants `<item type="id" name="x"/>`) and a `format=` on a
redeclared `<attr name="android:...">`; libraries also refer to ids before they declare them.
Usage: fix-res.py OUT APP_RES AAR_DIR...
"""
import os, re, shutil, sys

out, app_res, aar_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
ids = set()
ID_RE = re.compile(r'@\+id/([A-Za-z0-9_.]+)')

def scan(path):
    with open(path, encoding='utf-8', errors='replace') as f:
        ids.update(ID_RE.findall(f.read()))

for d in aar_dirs:
    res = os.path.join(d, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    dest = os.path.join(out, os.path.basename(d))
    shutil.copytree(res, dest)
    for root, _, files in os.walk(dest):
        for name in files:
            if not name.endswith('.xml'):
                continue
            p = os.path.join(root, name)
            scan(p)
            if os.path.basename(root).startswith('values'):
                with open(p, encoding='utf-8') as f:
                    s = f.read()
                t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                t = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
                t = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', t)
                if t != s:
                    with open(p, 'w', encoding='utf-8') as f:
                        f.write(t)

if os.path.isdir(app_res):
    for root, _, files in os.walk(app_res):
        for name in files:
            if name.endswith('.xml'):
                scan(os.path.join(root, name))

os.makedirs(os.path.join(out, '_ids', 'values'), exist_ok=True)
with open(os.path.join(out, '_ids', 'values', 'ids.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for i in sorted(ids):
        f.write(f'    <item type="id" name="{i}"/>\n')
    f.write('</resources>\n')
