"""Writes the R class of each AAR package (argv: app R.txt, aar-res folder, output folder): the symbols
the AAR's own R.txt names, with the ids aapt gave them in the app's resource table. A symbol the table
lacks (its resource lived only in a folder API 29's aapt can't link) gets 0, so that code naming it loads."""
import sys, pathlib, collections

app = {}
for line in open(sys.argv[1]):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    app[(typ, name)] = (kind, value)
out = pathlib.Path(sys.argv[3])
for pkg_file in pathlib.Path(sys.argv[2]).glob('*.package'):
    pkg = pkg_file.read_text().strip()
    rtxt = pkg_file.with_suffix('.R.txt')
    if not pkg or pkg == 'com.sydarix.tvaplus' or not rtxt.exists():
        continue
    types = collections.defaultdict(list)
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            kind, value = app.get((parts[1], parts[2]), (parts[0], '{ }' if parts[0] == 'int[]' else '0'))
            types[parts[1]].append((kind, parts[2], value))
    d = out / pkg.replace('.', '/')
    d.mkdir(parents=True, exist_ok=True)
    with open(d / 'R.java', 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for typ, rows in sorted(types.items()):
            f.write(f'  public static final class {typ} {{\n')
            for kind, name, value in sorted(set(rows)):
                f.write(f'    public static final {kind} {name} = {value.replace("{", "new int[] {") if kind == "int[]" else value};\n')
            f.write('  }\n')
        f.write('}\n')
