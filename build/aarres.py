"""Rewrites an AAR's res/ (aapt2 syntax) into what Debian's aapt (v1) reads: <id> tags become
<item type="id">, <macro> values are put in place of their @macro/ references, and attributes that a
styleable names twice are named once."""
import os, re, sys

res = sys.argv[1]
# The framework that aapt compiles against is API 29: later qualifiers and attributes go.
import shutil
for d in os.listdir(res):
    v = re.search(r'-v(\d+)', d)
    if v and int(v.group(1)) > 29:
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
texts = {f: open(f, encoding='utf-8').read() for f in files}
macros = {}
for f, t in texts.items():
    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', t, re.S):
        macros[m.group(1)] = m.group(2).strip()
def inline(s):
    for _ in range(5):
        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
    return s
def dedupe(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"', line)
        if a and a.group(1) in seen and line.strip().endswith('/>'):
            continue
        if a: seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)
for f, t in texts.items():
    n = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S)
    n = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', n)
    n = re.sub(r'<id name="([^"]+)">([^<]*)</id>', r'<item type="id" name="\1">\2</item>', n)
    n = inline(n)
    n = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', n)
    n = re.sub(r'\s*android:lStar="[^"]*"', '', n)
    n = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', n)
    n = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', n)
    n = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', n)
    n = re.sub(r'"@id/', '"@+id/', n)
    n = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, n, flags=re.S)
    if n != t:
        open(f, 'w', encoding='utf-8').write(n)
