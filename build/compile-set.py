#!/usr/bin/env python3
"""Keeps pom.xml's list of the files that don't compile yet (between the not-yet-compiling markers).

  build/compile-set.py [--dir D]          try every file again: compile, set aside the files with errors,
                                          repeat until the rest compiles; write that list back to pom.xml
  build/compile-set.py --keep [--dir D]   the same, starting from the list as it stands
  build/compile-set.py --aside FILE [--dir D]
                                          the same, starting from the files named in FILE (one path under
                                          src/main/java a line, e.g. those a whole-tree javac run found wrong)
  build/compile-set.py --try [--dir D] PATH...
                                          start from the list less PATH (files or folders under
                                          src/main/java), set aside what fails, print the errors;
                                          pom.xml is left as it is
  build/compile-set.py --update [--dir D] PATH...
                                          the same, then takes the files of PATH that compile off
                                          the list in pom.xml (and lists what newly failed)
D is a build folder of its own (default target) so that builds can run side by side."""
import fcntl, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(ROOT, 'pom.xml')
SRC = os.path.join(ROOT, 'src/main/java')
START, END = '<!-- not-yet-compiling:', '<!-- not-yet-compiling:end -->'


def read_list():
    text = open(POM, encoding='utf-8').read()
    a = text.index('\n', text.index(START)) + 1
    b = text.index(END)
    names = [n.replace('$$', '$') for n in re.findall(r'<exclude name="([^"]+)"/>', text[a:b])]
    return text, a, b, names


def write_list(names):
    """Writes the list into pom.xml; the caller holds pom.xml.lock."""
    text, a, b, _ = read_list()
    indent = ' ' * 20
    body = ''.join(f'{indent}<exclude name="{n.replace("$", "$$")}"/>\n'  # Ant reads $$ as $
                   for n in sorted(set(names)))
    open(POM, 'w', encoding='utf-8').write(text[:a] + body + indent + text[b:].lstrip(' '))


def build_slot(slots=int(os.environ.get('BUILD_SLOTS', '3'))):
    """Holds one of a few machine-wide slots, so that side-by-side builds don't run out of memory."""
    import time
    while True:
        for i in range(slots):
            f = open(f'/tmp/tienda-build-slot-{i}.lock', 'w')
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(3)


def java_env():
    """The environment for Maven: JAVA_HOME at the machine's newer JDK (Temurin) if there is one, as .ci/run does."""
    import glob
    env = dict(os.environ)
    for jdk in sorted(glob.glob('/usr/lib/jvm/temurin-*')):
        if os.access(os.path.join(jdk, 'bin/javac'), os.X_OK):
            env['JAVA_HOME'] = jdk
    return env


def compile_once(build_dir, excluded):
    """Compiles src/main/java less `excluded` in build_dir; returns (ok, {file: [error lines]}, output)."""
    cmd = ['mvn', '-B', '-o', '-q', f'-DbuildDir={build_dir}', 'compile']
    # The set is passed to the build by a private copy of the pom (pom.xml itself is left alone).
    text, a, b, _ = read_list()
    indent = ' ' * 20
    body = ''.join(f'{indent}<exclude name="{n.replace("$", "$$")}"/>\n' for n in sorted(excluded))
    os.makedirs(build_dir, exist_ok=True)
    pom = os.path.join(ROOT, '.pom-' + re.sub(r'\W', '_', build_dir) + '.xml')
    open(pom, 'w', encoding='utf-8').write(text[:a] + body + indent + text[b:].lstrip(' '))
    slot = build_slot()
    try:
        out = subprocess.run(cmd + ['-f', pom], cwd=ROOT, capture_output=True, text=True, env=java_env()).stdout
    finally:
        slot.close()
        os.remove(pom)
    rounds = len([f for f in os.listdir(build_dir) if f.startswith('round-')])
    open(os.path.join(build_dir, f'round-{rounds + 1}.log'), 'w').write(out)  # the compilers' output, kept for reading
    err = re.compile(r'^\[ERROR\] (?:file://)?' + re.escape(build_dir) + r'/compile-src/(\S+?\.(?:kt|java))[:\[]')
    bad = {}
    for line in out.splitlines():
        m = err.match(line)
        if m:
            bad.setdefault(m.group(1), []).append(line)
    ok = '[ERROR]' not in out
    return ok, bad, out


def expand(paths):
    files = set()
    for p in paths:
        p = os.path.relpath(os.path.abspath(p), SRC)
        full = os.path.join(SRC, p)
        if os.path.isdir(full):
            for dp, _, fs in os.walk(full):
                files |= {os.path.relpath(os.path.join(dp, f), SRC) for f in fs if f.endswith(('.kt', '.java'))}
        else:
            files.add(p)
    return files


def main():
    args = sys.argv[1:]
    build_dir = os.path.join(ROOT, 'target')
    if '--dir' in args:
        i = args.index('--dir')
        build_dir = os.path.abspath(args[i + 1])
        del args[i:i + 2]
    aside = set()
    if '--aside' in args:
        i = args.index('--aside')
        aside = {l.strip() for l in open(args[i + 1]) if l.strip() and not l.startswith('#')}
        del args[i:i + 2]
    update = '--update' in args
    trying = '--try' in args or update
    _, _, _, listed = read_list()
    if trying:
        wanted = expand([a for a in args if not a.startswith('--')])
        excluded = set(listed) - wanted
    else:
        wanted = set()
        excluded = set(listed) if '--keep' in args else aside
    start = set(excluded)
    rounds = 0
    while True:
        ok, bad, out = compile_once(build_dir, excluded)
        rounds += 1
        print(f'round {rounds}: {len(excluded)} set aside, {len(bad)} files with errors', flush=True)
        if trying:
            for f in sorted(bad):
                if f in wanted or f not in start:
                    print('\n'.join(bad[f]))
        if ok:
            break
        if not bad:
            print(out[-6000:])
            return 1
        excluded |= set(bad)
    if trying:
        print('compiles now:', *sorted(wanted - excluded), sep='\n  ')
        print('set aside (listed in pom.xml or not):', *sorted(wanted & excluded), sep='\n  ')
        broken = sorted(excluded - start - wanted)
        if broken:
            print('NOT LISTED YET FAILED (they compiled before these changes or are new):', *broken, sep='\n  ')
        if update:
            with open(POM + '.lock', 'w') as lock:
                fcntl.flock(lock, fcntl.LOCK_EX)
                _, _, _, now = read_list()
                write_list((set(now) - (wanted - excluded)) | set(broken))
            print(f'pom.xml: {len(wanted - excluded)} files taken off the list, {len(broken)} added')
    else:
        with open(POM + '.lock', 'w') as lock:
            fcntl.flock(lock, fcntl.LOCK_EX)
            write_list(excluded)
        print(f'pom.xml lists {len(excluded)} files (was {len(listed)})')
    return 0


if __name__ == '__main__':
    sys.exit(main())
