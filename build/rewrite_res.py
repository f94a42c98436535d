#!/usr/bin/env python3
"""Rewrites copies of the AAR libraries' res/ folders so that Debian's aapt (v1, API-29 framework) reads them.
   build/rewrite_res.py <folder holding one res folder per library>"""
import os, re, shutil, sys

root = sys.argv[1]
MACRO_DEF = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
API = re.compile(r'-v(\d+)(-|$)')

# Folders for API 30 and up name framework resources that the API-29 framework-res lacks;
# aapt v1 knows no navigation folder (the app reads no library's navigation graph).
for lib in os.listdir(root):
    res = os.path.join(root, lib)
    for d in os.listdir(res):
        m = API.search(d)
        if (m and int(m.group(1)) >= 30) or d.startswith('navigation'):
            shutil.rmtree(os.path.join(res, d))

files = [os.path.join(dp, f) for dp, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macros = {}
for p in files:
    if os.sep + 'values' in p:
        with open(p, encoding='utf-8') as f:
            for name, value in MACRO_DEF.findall(f.read()):
                macros[name] = value.strip()

def inline(text):
    for _ in range(5):
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text

for p in files:
    with open(p, encoding='utf-8') as f:
        text = f.read()
    orig = text
    in_values = os.path.basename(os.path.dirname(p)).startswith('values')
    text = inline(MACRO_DEF.sub('', text))
    text = re.sub(r'android:lStar="[^"]*"', '', text)
    if in_values:
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                      r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
        text = re.sub(r'<font\s+name="([^"]+)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', text)
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        def styleable(m):
            t = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', m.group(0))
            return re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', t)
        text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    else:
        text = re.sub(r'"@id/', '"@+id/', text)
    if text != orig:
        with open(p, 'w', encoding='utf-8') as f:
            f.write(text)
