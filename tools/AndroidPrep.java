/*
 * Turns the app manifest, app resources and library AAR archives into a packaged resources file
 * plus R classes for the app and for every library package. main parses the arguments into the
 * shared opt map, which every helper reads, so it must be filled first. main then unpacks each AAR
 * (extract, then unpackClasses), merges manifests, runs aapt package, and writes library R classes
 * whose ids come from the app's R.txt. Stamp files (.done, META-INF/aar-unpacked markers,
 * prep-args.txt) and file times let repeat runs skip finished work.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android build steps that Maven has no plugin for, run as a single-file Java program
 * (java tools/AndroidPrep.java ...) from exec-maven-plugin in generate-sources:
 *
 *  1. unzip every AAR that maven-dependency-plugin copied (transitively) and put its
 *     classes.jar + libs/*.jar contents into target/classes (test-only AARs: target/test-classes);
 *  2. rewrite the few aapt2-only constructs in AAR res/ so Debian's aapt (v1) accepts them;
 *  3. aapt package: app res + all AAR res -> resources apk (+ app assets) and app R.java / R.txt;
 *  4. an R.java for every library package (symbols from the AAR's R.txt, ids from the app's R.txt).
 */
public class AndroidPrep {
  /**
   * Filled once by main; extract and ResFix.fix read drop-android-attrs from it, so they change
   * behaviour with that option.
   */
  static Map<String, String> opt = new HashMap<>();
  /**
   * An absent option gives null, so a required one such as work, gen or manifest fails later with
   * a NullPointerException.
   */
  static Path p(String k) { String v = opt.get(k); return v == null ? null : Paths.get(v); }
  static void log(String s) { System.out.println("[android-prep] " + s); }

  public static void main(String[] args) throws Exception {
    // Arguments are read in pairs, so "--work /tmp/w" sets work to /tmp/w; an odd count throws
    // ArrayIndexOutOfBoundsException on the last key.
    for (int i = 0; i < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    long t0 = System.currentTimeMillis();
    Path work = p("work");
    Path manifest = p("manifest"), appRes = p("res"), appAssets = p("assets");
    Path gen = p("gen"), classes = p("classes"), testClasses = p("test-classes"), apk = p("apk");
    String aapt = opt.getOrDefault("aapt", "aapt");
    // Taken by regex from the manifest text: the first attribute named package.
    String appPkg = attr(read(manifest), "package");
    Files.createDirectories(work); Files.createDirectories(gen);

    // ---- 1. AARs ---------------------------------------------------------------------------
    List<Path> mainAars = listAars(p("aars")), allAars = listAars(p("test-aars"));
    // The test-aars folder is walked as the full set, and file names decide which of its AARs are
    // main.
    Set<String> mainNames = mainAars.stream().map(x -> x.getFileName().toString()).collect(Collectors.toSet());
    List<Lib> libs = new ArrayList<>();
    for (Path aar : allAars) {
      // Only main AARs join libs, so test-only AARs contribute classes but no resources, assets or
      // manifest entries.
      boolean main = mainNames.contains(aar.getFileName().toString());
      Lib lib = extract(aar, work.resolve("unpacked"));
      lib.main = main;
      unpackClasses(lib, main ? classes : testClasses);
      if (main) libs.add(lib);
    }
    // Catches main AARs that are absent from test-aars, so none is skipped.
    for (Path aar : mainAars) if (allAars.stream().noneMatch(x -> x.getFileName().equals(aar.getFileName()))) {
      Lib lib = extract(aar, work.resolve("unpacked")); lib.main = true; unpackClasses(lib, classes); libs.add(lib);
    }

    // ---- 2.+3. merged manifest, aapt ----------------------------------------------------------------
    List<Path> inputs = new ArrayList<>(List.of(manifest));
    inputs.addAll(mainAars);
    if (opt.containsKey("self")) inputs.add(p("self"));
    for (Path d : new Path[] {appRes, appAssets}) if (d != null && Files.isDirectory(d)) try (Stream<Path> s = Files.walk(d)) { s.forEach(inputs::add); }
    Path appRTxt = work.resolve("R.txt"), sig = work.resolve("prep-args.txt");
    // A changed option or a changed set of main AARs forces a rebuild even when the file times say
    // the output is fresh.
    String args0 = String.join("\n", args) + "\n" + mainAars;
    boolean sameArgs = Files.exists(sig) && read(sig).equals(args0);
    Path genR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    // All four conditions must hold; otherwise everything below is regenerated from scratch.
    if (sameArgs && upToDate(apk, inputs) && Files.exists(appRTxt) && Files.exists(genR)) {
      log("resources up to date (" + apk + ")");
    } else {
      Files.deleteIfExists(apk);
      // Clearing gen removes R classes left by libraries that are no longer present.
      deleteTree(gen); Files.createDirectories(gen);
      Path mergedManifest = work.resolve("AndroidManifest.xml");
      // With merge-manifests set to false, the app manifest is used unchanged and no library
      // entries are added.
      if ("false".equals(opt.get("merge-manifests"))) Files.copy(manifest, mergedManifest, StandardCopyOption.REPLACE_EXISTING);
      else ManifestMerger.merge(manifest, libs, appPkg, mergedManifest);
      Path rDir = work.resolve("r-app");
      deleteTree(rDir); Files.createDirectories(rDir);
      // -f overwrites, -m places R.java in package folders under -J, --auto-add-overlay lets later
      // -S folders add new resources, -I gives the framework, -F names the output, and
      // --output-text-symbols writes the R.txt that appRTxt reads.
      List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
          "-M", mergedManifest.toString(), "-I", opt.get("framework"), "-J", rDir.toString(), "-F", apk.toString(),
          "--output-text-symbols", work.toString()));
      // Added only when the option is present and not blank.
      if (!opt.getOrDefault("max-res-version", "").isBlank()) { cmd.add("--max-res-version"); cmd.add(opt.get("max-res-version")); }
      // aapt gives the first matching -S folder precedence, so the app's own resources override
      // library ones, and among libraries the sorted file order decides.
      if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
      for (Lib l : libs) if (Files.isDirectory(l.dir.resolve("res"))) { cmd.add("-S"); cmd.add(l.dir.resolve("res").toString()); }
      if (appAssets != null && Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
      for (Lib l : libs) if (Files.isDirectory(l.dir.resolve("assets"))) { cmd.add("-A"); cmd.add(l.dir.resolve("assets").toString()); }
      // Written before running, so the failure message below can point to the exact command.
      Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
      Process pr;
      // start throws IOException when aapt cannot be executed at all, and it is rethrown with an
      // install hint.
      try { pr = new ProcessBuilder(cmd).redirectErrorStream(true).start(); }
      catch (IOException e) { throw new IllegalStateException("cannot run '" + aapt + "': install Debian's aapt (apt-get install -y aapt)", e); }
      // Error output is merged into this stream and read fully before waitFor; it is printed only
      // when aapt fails.
      String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      int rc = pr.waitFor();
      if (rc != 0) { System.out.println(out); throw new IllegalStateException("aapt failed, rc=" + rc + " (command in " + work.resolve("aapt-command.txt") + ")"); }
      // ---- 4. R classes ------------------------------------------------------------------------
      Path appR = rDir.resolve(appPkg.replace('.', '/')).resolve("R.java");
      Path rOut = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(rOut.getParent());
      Files.copy(appR, rOut, StandardCopyOption.REPLACE_EXISTING);
      Symbols app = Symbols.parse(appRTxt);
      // Groups libraries by package in sorted order, so several AARs sharing a package yield one R
      // class. Libraries with no package, the app's own package, or a missing or empty R.txt are
      // left out.
      Map<String, List<Lib>> byPkg = new TreeMap<>();
      for (Lib l : libs) if (l.pkg != null && !l.pkg.equals(appPkg) && Files.exists(l.dir.resolve("R.txt")) && Files.size(l.dir.resolve("R.txt")) > 0)
        byPkg.computeIfAbsent(l.pkg, k -> new ArrayList<>()).add(l);
      int missing = 0; StringBuilder miss = new StringBuilder();
      for (var e : byPkg.entrySet()) {
        Symbols want = new Symbols();
        // For the same type and name, a later library overwrites an earlier one; only names and
        // array flags are used, because values come from the app.
        for (Lib l : e.getValue()) want.merge(Symbols.parse(l.dir.resolve("R.txt")));
        missing += writeLibR(e.getKey(), want, app, gen, miss);
      }
      Files.writeString(work.resolve("missing-symbols.txt"), miss.toString());
      Files.writeString(work.resolve("libs.txt"), libs.stream().map(l -> l.name + " " + l.pkg).collect(Collectors.joining("\n")) + "\n");
      // Written only after every step has succeeded, so a run that threw is redone next time.
      Files.writeString(sig, args0);
      log("aapt ok: " + apk + ", R for " + appPkg + " + " + byPkg.size() + " library packages"
          + (missing > 0 ? " (" + missing + " library symbols not in the app's resources: see " + work.resolve("missing-symbols.txt") + ")" : ""));
    }

    log("done in " + (System.currentTimeMillis() - t0) + " ms");
  }

  // ======================================================================================================
  static class Lib { String name, pkg; Path dir; boolean main; Path aar; }

  /**
   * Gives an empty list for an unset option or a missing folder; sorting keeps library order, and
   * with it resource precedence, stable between runs.
   */
  static List<Path> listAars(Path dir) throws IOException {
    if (dir == null || !Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) { return s.filter(x -> x.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
  }

  static Lib extract(Path aar, Path root) throws IOException {
    Lib lib = new Lib();
    lib.aar = aar;
    lib.name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    lib.dir = root.resolve(lib.name);
    Path done = lib.dir.resolve(".done");
    // The stamp contains drop-android-attrs, so changing that option re-extracts and re-fixes
    // every AAR.
    String stamp = "fixes-v1 drop=" + opt.getOrDefault("drop-android-attrs", "");
    // Extracts again when .done is missing, older than the AAR, or holds a different stamp.
    if (!(Files.exists(done) && Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(aar)) >= 0 && read(done).equals(stamp))) {
      deleteTree(lib.dir);
      Files.createDirectories(lib.dir);
      try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (!(n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")
              || n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
          Path out = lib.dir.resolve(n).normalize();
          // Skips entries whose normalised path leaves the library folder, such as one starting
          // with "../".
          if (!out.startsWith(lib.dir)) continue;
          Files.createDirectories(out.getParent());
          Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
      // Rewrites files in place, once per extraction; if it throws, .done is not written and the
      // next run starts this AAR over.
      if (Files.isDirectory(lib.dir.resolve("res"))) ResFix.fix(lib.dir.resolve("res"));
      Files.writeString(done, stamp);
    }
    Path m = lib.dir.resolve("AndroidManifest.xml");
    lib.pkg = Files.exists(m) ? attr(read(m), "package") : null;
    return lib;
  }

  /** classes.jar and libs/*.jar of an AAR, unpacked into a class directory (so Maven, kotlinc and javac see them). */
  static void unpackClasses(Lib lib, Path dest) throws IOException {
    // dest is null when the test-classes option is absent, and then nothing is unpacked.
    if (dest == null) return;
    Path marker = dest.resolve("META-INF/aar-unpacked/" + lib.name);
    // Skips the work while this library's marker is at least as new as its AAR; files from earlier
    // unpacks are never removed.
    if (Files.exists(marker) && Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(lib.aar)) >= 0) return;
    List<Path> jars = new ArrayList<>();
    if (Files.exists(lib.dir.resolve("classes.jar"))) jars.add(lib.dir.resolve("classes.jar"));
    // classes.jar comes first and the libs jars follow in sorted order, so a later jar overwrites
    // an identical entry of an earlier one.
    if (Files.isDirectory(lib.dir.resolve("libs"))) try (Stream<Path> s = Files.list(lib.dir.resolve("libs"))) { s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(jars::add); }
    for (Path jar : jars) {
      try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
          String n = e.getName();
          // Skips the jar manifest, module-info, versioned multi-release entries and signature
          // files; each jar carries its own, and they would overwrite one another in the shared
          // folder.
          if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
              || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
          Path out = dest.resolve(n).normalize();
          if (!out.startsWith(dest)) continue;
          Files.createDirectories(out.getParent());
          Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    Files.createDirectories(marker.getParent());
    Files.writeString(marker, lib.aar.getFileName().toString());
  }

  // ======================================================================================================
  /** Rewrites what aapt2 accepts and aapt v1 does not. */
  static class ResFix {
    /**
     * DOTALL lets a macro body span lines, and the lazy body stops at that macro's own closing
     * tag.
     */
    static final Pattern MACRO_DEF = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /**
     * Runs two passes: the first gathers macro definitions from every values folder so that a
     * reference in any file can expand, and the second rewrites each XML file, writing it only
     * when its text changed.
     */
    static void fix(Path res) throws IOException {
      Map<String, String> macros = new HashMap<>();
      List<Path> files;
      try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
      for (Path f : files) if (dirOf(f).startsWith("values")) {
        Matcher m = MACRO_DEF.matcher(read(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
      for (Path f : files) {
        String t = read(f), o = t, d = dirOf(f);
        if (d.startsWith("values")) {
          // For example, <id name="a"/> becomes <item type="id" name="a"/>.
          t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");           // aapt2 <id> shorthand
          t = t.replaceAll("[ \\t]*<macro name=\"[^\"]+\">(?s:.*?)</macro>\\r?\\n?", "");              // aapt2 macros
          // There are two patterns because format may come before or after the android: name;
          // either way it is removed from that attr.
          t = t.replaceAll("(<attr[^>]*?) format=\"[^\"]*\"([^>]*?name=\"android:)", "$1$2");            // re-typed android attrs
          t = t.replaceAll("(<attr[^>]*?name=\"android:[^\"]+\"[^>]*?) format=\"[^\"]*\"", "$1");
          // For example, <dimen name="w">50%</dimen> becomes <item name="w"
          // type="dimen">50%</item>.
          t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>"); // fraction dimens
        }
        if (t.contains("@macro/")) t = expand(t, macros);
        // Every "@id/ in a layout becomes "@+id/, so an id that is referenced before it is
        // declared is still created.
        if (d.startsWith("layout")) t = t.replace("\"@id/", "\"@+id/");                                   // forward @id refs
        // Each comma-separated name removes <attr name="android:NAME"/> declarations; an unset
        // option splits to one blank entry, which is skipped.
        for (String a : opt.getOrDefault("drop-android-attrs", "").split(",")) if (!a.isBlank())
          t = t.replaceAll("\\s*<attr name=\"android:" + Pattern.quote(a) + "\"\\s*/>", "");
        if (!t.equals(o)) Files.writeString(f, t);
      }
    }

    static String expand(String t, Map<String, String> macros) {
      for (int i = 0; i < 10 && t.contains("@macro/"); i++) {
        Matcher m = MACRO_REF.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
        m.appendTail(sb);
        t = sb.toString();
      }
      return t;
    }
  }

  // ======================================================================================================
  static class Symbols {
    // type -> name -> value ("0x7f010001" or "{ 0x..., 0x... }")
    final Map<String, Map<String, String>> map = new TreeMap<>();
    /**
     * Parallel to map and filled together with it, so a name present in map always has a flag
     * here.
     */
    final Map<String, Map<String, Boolean>> isArray = new TreeMap<>();

    /**
     * Splits into at most four parts so an array value keeps its spaces. For example, "int[]
     * styleable Foo { 0x1, 0x2 }" gives type styleable, name Foo, the value "{ 0x1, 0x2 }" and the
     * flag true. Shorter lines are skipped.
     */
    static Symbols parse(Path f) throws IOException {
      Symbols s = new Symbols();
      for (String line : Files.readAllLines(f)) {
        line = line.trim();
        if (line.isEmpty()) continue;
        String[] t = line.split(" ", 4);
        if (t.length < 4) continue;
        s.map.computeIfAbsent(t[1], k -> new LinkedHashMap<>()).put(t[2], t[3]);
        s.isArray.computeIfAbsent(t[1], k -> new LinkedHashMap<>()).put(t[2], t[0].equals("int[]"));
      }
      return s;
    }

    void merge(Symbols o) {
      o.map.forEach((t, m) -> map.computeIfAbsent(t, k -> new LinkedHashMap<>()).putAll(m));
      o.isArray.forEach((t, m) -> isArray.computeIfAbsent(t, k -> new LinkedHashMap<>()).putAll(m));
    }

    /**
     * Gives null when either the type or the name is absent.
     */
    String get(String type, String name) { Map<String, String> m = map.get(type); return m == null ? null : m.get(name); }
  }

  /**
   * Writes an R class for pkg that declares each symbol of the library's R.txt with the value from
   * the app's R.txt, so library code sees the ids that aapt packaged. A symbol the app lacks is
   * counted, listed in miss, and given 0 or an empty array. Returns the number of missing symbols.
   */
  static int writeLibR(String pkg, Symbols want, Symbols app, Path gen, StringBuilder miss) throws IOException {
    int missing = 0;
    StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidPrep.java from the library's R.txt, ids of the app. */\n");
    sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (var te : want.map.entrySet()) {
      String type = te.getKey();
      sb.append("  public static final class ").append(type).append(" {\n    private ").append(type).append("() {}\n");
      for (String name : te.getValue().keySet()) {
        boolean arr = want.isArray.get(type).get(name);
        String v = app.get(type, name);
        // A styleable such as Foo_android_text that is not found is looked up again as Foo_text.
        if (v == null && type.equals("styleable") && name.contains("_android_")) v = app.get(type, name.replace("_android_", "_"));
        if (v == null) { missing++; miss.append(pkg).append(' ').append(type).append(' ').append(name).append('\n'); v = arr ? "{ }" : "0"; }
        sb.append("    public static ").append(arr ? "final int[] " : "final int ").append(name).append(" = ").append(v).append(";\n");
      }
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.toString());
    return missing;
  }

  // ======================================================================================================
  /**
   * A small manifest merger: the app manifest plus, from every library manifest, <uses-permission> and the
   * children of <application> (activity, service, provider, receiver, meta-data). Components of the same name are
   * merged (their meta-data added), ${applicationId} is replaced, ".Name" is qualified with the library package,
   * and an app element with tools:node="remove" drops the library one. tools:* attributes are stripped.
   */
  static class ManifestMerger {
    static final String A = "http://schemas.android.com/apk/res/android", T = "http://schemas.android.com/tools";

    /**
     * Keys elements as tag plus qualified name. App elements marked tools:node="remove" are
     * dropped and their keys remembered, so the same library element is never added. Library
     * permissions are added once each, before <application>. Library components are added or
     * merged into the app element of the same key. The result is written only when its text
     * differs from the existing file.
     */
    static void merge(Path appManifest, List<Lib> libs, String appPkg, Path out) throws Exception {
      var dbf = javax.xml.parsers.DocumentBuilderFactory.newDefaultNSInstance();
      org.w3c.dom.Document doc = dbf.newDocumentBuilder().parse(appManifest.toFile());
      org.w3c.dom.Element root = doc.getDocumentElement();
      org.w3c.dom.Element app = firstChild(root, "application");
      if (app == null) { app = doc.createElement("application"); root.appendChild(app); }
      Set<String> removed = new HashSet<>();
      Map<String, org.w3c.dom.Element> byName = new HashMap<>();
      for (org.w3c.dom.Element e : children(app)) {
        String n = qualify(e.getAttributeNS(A, "name"), appPkg);
        if ("remove".equals(e.getAttributeNS(T, "node"))) { removed.add(e.getTagName() + ":" + n); app.removeChild(e); }
        else byName.put(e.getTagName() + ":" + n, e);
      }
      Set<String> perms = new HashSet<>();
      // Seeded with all top-level app elements, so a permission already declared by the app is not
      // repeated.
      for (org.w3c.dom.Element e : children(root)) perms.add(e.getTagName() + ":" + e.getAttributeNS(A, "name"));
      for (Lib lib : libs) {
        Path m = lib.dir.resolve("AndroidManifest.xml");
        if (!Files.exists(m)) continue;
        // The placeholder is replaced in the raw text before parsing.
        String text = read(m).replace("${applicationId}", appPkg);
        org.w3c.dom.Document ld = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        for (org.w3c.dom.Element e : children(ld.getDocumentElement())) {
          String tag = e.getTagName();
          if ((tag.equals("uses-permission") || tag.equals("permission")) && perms.add(tag + ":" + e.getAttributeNS(A, "name")))
            root.insertBefore(doc.importNode(e, true), app);
        }
        org.w3c.dom.Element la = firstChild(ld.getDocumentElement(), "application");
        if (la == null) continue;
        for (org.w3c.dom.Element e : children(la)) {
          String n = qualify(e.getAttributeNS(A, "name"), lib.pkg);
          String key = e.getTagName() + ":" + n;
          if (removed.contains(key)) continue;
          org.w3c.dom.Element have = byName.get(key);
          if (have == null) {
            org.w3c.dom.Element c = (org.w3c.dom.Element) doc.importNode(e, true);
            // Stores the qualified name, so ".Foo" from a library still names that library's class
            // inside the app manifest.
            if (!n.isEmpty()) c.setAttributeNS(A, "android:name", n);
            app.appendChild(c);
            // Registered so that a later library declaring the same component merges into this
            // copy.
            byName.put(key, c);
          } else {
            // Only children with a new tag and name pair, such as extra meta-data, are added; the
            // existing element's attributes stay unchanged.
            Set<String> haveMeta = new HashSet<>();
            for (org.w3c.dom.Element x : children(have)) haveMeta.add(x.getTagName() + ":" + x.getAttributeNS(A, "name"));
            for (org.w3c.dom.Element x : children(e))
              if (haveMeta.add(x.getTagName() + ":" + x.getAttributeNS(A, "name"))) have.appendChild(doc.importNode(x, true));
          }
        }
      }
      stripTools(root);
      // Removes the parsed whitespace so that the indenting transformer lays out the whole tree
      // evenly.
      dropBlankText(root);
      var tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
      tf.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
      Files.createDirectories(out.getParent());
      StringWriter sw = new StringWriter();
      tf.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(sw));
      String s = sw.toString();
      if (!Files.exists(out) || !read(out).equals(s)) Files.writeString(out, s);
    }

    static void dropBlankText(org.w3c.dom.Node n) {
      for (org.w3c.dom.Node c = n.getFirstChild(); c != null; ) {
        // The next sibling is saved first, because a removed node no longer links to its siblings.
        org.w3c.dom.Node next = c.getNextSibling();
        if (c.getNodeType() == org.w3c.dom.Node.TEXT_NODE && c.getTextContent().isBlank()) n.removeChild(c);
        else dropBlankText(c);
        c = next;
      }
    }

    /**
     * For example, ".Foo" with package com.x gives "com.x.Foo"; other names, or a null package,
     * leave the name as it is.
     */
    static String qualify(String name, String pkg) { return name.startsWith(".") && pkg != null ? pkg + name : name; }

    static void stripTools(org.w3c.dom.Element e) {
      var attrs = e.getAttributes();
      // Goes backwards because the attribute map is live and shrinks with every removal.
      for (int i = attrs.getLength() - 1; i >= 0; i--) {
        org.w3c.dom.Node a = attrs.item(i);
        if (T.equals(a.getNamespaceURI()) || (a.getNodeName().equals("xmlns:tools"))) e.removeAttributeNode((org.w3c.dom.Attr) a);
      }
      for (org.w3c.dom.Element c : children(e)) stripTools(c);
    }

    static org.w3c.dom.Element firstChild(org.w3c.dom.Element e, String tag) {
      for (org.w3c.dom.Element c : children(e)) if (c.getTagName().equals(tag)) return c;
      return null;
    }

    /**
     * Returns a snapshot list, so callers may remove children while iterating, as merge does with
     * removed app elements.
     */
    static List<org.w3c.dom.Element> children(org.w3c.dom.Element e) {
      List<org.w3c.dom.Element> l = new ArrayList<>();
      for (org.w3c.dom.Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof org.w3c.dom.Element) l.add((org.w3c.dom.Element) n);
      return l;
    }
  }

  // ======================================================================================================
  static String dirOf(Path f) { return f.getParent().getFileName().toString(); }
  static String read(Path f) throws IOException { return Files.readString(f, StandardCharsets.UTF_8); }

  /**
   * Searches the raw text, not the parsed XML, and returns the first ` name="value"` match
   * anywhere in it, or null.
   */
  static String attr(String xml, String name) {
    Matcher m = Pattern.compile("\\s" + Pattern.quote(name) + "\\s*=\\s*\"([^\"]*)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  /**
   * False when the output is missing; otherwise true unless some existing input is newer. Inputs
   * that do not exist are ignored.
   */
  static boolean upToDate(Path out, List<Path> inputs) throws IOException {
    if (out == null || !Files.exists(out)) return false;
    FileTime t = Files.getLastModifiedTime(out);
    for (Path i : inputs) if (Files.exists(i) && Files.getLastModifiedTime(i).compareTo(t) > 0) return false;
    return true;
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    // Reverse order visits children before their folder, so each folder is already empty when it
    // is deleted.
    try (Stream<Path> s = Files.walk(d)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }
}
