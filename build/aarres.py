"""Rewrites copied AAR res folders so that Debian's aapt (API 29) can link them:
<id> tags as <item type="id">, <macro> values put in place of their @macro/ references,
repeated attrs in one declare-styleable dropped, formats off android: attrs, percent dimens as fractions, @id/ in layouts as @+id/, and attributes newer than API 29 removed (in a declare-styleable, renamed to a local attr)."""
import re, sys, pathlib

NEWER = re.compile(r'android:(lStar|fontProviderSystemFontFamily)\b')
files = [p for d in sys.argv[1:] for p in pathlib.Path(d).rglob('*.xml')]
macros = {}
for p in files:
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', p.read_text(encoding='utf-8')):
        macros[m.group(1)] = m.group(2).strip()

def styleable(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"', line)
        if a and '/>' in line:
            if a.group(1) in seen:
                continue
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)

defs = pathlib.Path(sys.argv[1]) / 'compat' / 'values'
defs.mkdir(parents=True, exist_ok=True)
(defs / 'attrs.xml').write_text('<resources>\n    <attr name="android_lStar" format="float" />\n'
                                '    <attr name="android_fontProviderSystemFontFamily" format="string" />\n</resources>\n')
for p in files:
    s = p.read_text(encoding='utf-8')
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    for _ in range(3):
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, t, flags=re.S)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    if p.parent.name.startswith('layout'):
        t = t.replace('"@id/', '"@+id/')
    # in a declare-styleable the attr stays under a local name, so the library's R keeps its index field
    t = re.sub(r'<attr name="android:(lStar|fontProviderSystemFontFamily)"', r'<attr name="android_\1"', t)
    t = '\n'.join(l for l in t.split('\n') if not NEWER.search(l))
    if t != s:
        p.write_text(t, encoding='utf-8')
