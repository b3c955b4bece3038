/*
 * Turns the AAR archives listed by Maven and the app's own resources into compiled classes on the
 * class path, generated R sources and one linked resources apk, and skips all of it when nothing
 * it depends on has changed. main runs the steps in order. It unpacks every AAR and runs the text
 * rewrites on the library resources. It then calls aapt once over every resource folder, rewrites
 * the apk's binary table and XML through swapApk, swapTable, swapPackage, swapXml, swapValue and
 * swap, and applies the same id change to the generated sources with swapIds. The static paths are
 * set at the start of main, and frameworkAttrs reads frameworkRes, so nothing else may run before
 * main has assigned them.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run as a single-file program in generate-sources:
 * unpacks the AARs' classes onto the class path, rewrites the libraries' resources into a form
 * Debian's aapt (v1) reads, links them with the app's resources into R.java files and a resources
 * apk, and writes the test_config.properties Robolectric loads the app from.
 *
 * aapt v1 wants attr to be resource type 0x01; the hand-kept R classes pin attrs at 0x7f03....
 * The app's public.xml therefore goes to aapt with attr at 0x01, and types 0x01 and 0x03 are
 * swapped afterwards in the table, in every compiled XML file and in the R.java files.
 */
public class AndroidBuild {
    /**
     * Used three ways: dropped from the extra packages, to find the app's generated R, and as the
     * custom package in the test config.
     */
    static final String APP_PACKAGE = "com.norvonia.clickfree";
    /** Packages whose R class is kept by hand in src/main/java. */
    static final Set<String> HAND_KEPT_R = Set.of("androidx.cardview", "moe.dormetro.roundcornerprogressbar");
    /**
     * Library resource folders whose -vN qualifier is above this are never extracted: values-v31
     * is skipped, while values-v29 and drawable-v21 are kept.
     */
    static final int MAX_SDK_QUALIFIER = 29;

    /**
     * Assigned from the program arguments on entry to main and read by the helpers afterwards.
     */
    static Path base, target, frameworkRes;

    public static void main(String[] args) throws Exception {
        // The arguments are the project directory, the build output directory and the framework
        // resource package that aapt links against with -I.
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        frameworkRes = Paths.get(args[2]);
        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        List<Path> testAars = new ArrayList<>(readList(target.resolve("aars-test.txt")));
        // An AAR on both lists is unpacked once, into the main classes, so test-classes never
        // holds a second copy of it.
        testAars.removeAll(mainAars);

        Path stamp = target.resolve("android-build.stamp");
        // Any change to either AAR list, or a newer modification time anywhere under res, the
        // manifest, assets or this program's own folder, yields a different key. For example,
        // touching one layout raises the res timestamp and forces a full rebuild.
        String key = mainAars + "|" + testAars + "|" + newest(base.resolve("src/main/res"))
                + "|" + newest(base.resolve("src/main/AndroidManifest.xml")) + "|" + newest(base.resolve("src/main/assets"))
                + "|" + newest(base.resolve("build-tools"));
        // A matching key is not enough on its own: the apk must also still exist, because it is
        // deleted before aapt runs and is missing after a failed run.
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)
                && Files.exists(target.resolve("resources.ap_"))) {
            return;
        }
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path resRoot = target.resolve("aar-res");
        // Cleared on every run so that each AAR's folder holds only what this run extracts and
        // rewrites.
        deleteTree(resRoot);
        List<String> resDirs = new ArrayList<>();
        Set<String> extraPackages = new LinkedHashSet<>();
        // The framework attr names are read once and shared by the rewrites of every AAR.
        Set<String> frameworkAttrs = frameworkAttrs();
        for (Path aar : mainAars) {
            unpackAar(aar, classes, resRoot, resDirs, extraPackages, frameworkAttrs);
        }
        for (Path aar : testAars) {
            // Null output arguments make unpackAar extract classes only, with no resources and no
            // package collection.
            unpackAar(aar, testClasses, null, null, null, frameworkAttrs);
        }
        Path appRes = target.resolve("app-res");
        deleteTree(appRes);
        // aapt compiles the copy, so the public.xml edit below never touches the sources.
        copyTree(base.resolve("src/main/res"), appRes);
        Path publicXml = appRes.resolve("values/public.xml");
        if (Files.exists(publicXml)) {
            // This is a plain text replace, so every occurrence of the prefix changes: 0x7f030005
            // becomes 0x7f010005.
            Files.writeString(publicXml, Files.readString(publicXml).replace("0x7f03", "0x7f01"));
        }

        Path gen = target.resolve("generated-sources/r");
        Path appGen = target.resolve("generated-sources/r-app");
        // Both trees are removed so that R files for packages no longer listed cannot survive into
        // the compile.
        deleteTree(gen);
        deleteTree(appGen);
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // With the apk gone, a failing aapt leaves no apk behind, and the stamp check then
        // rebuilds on the next run.
        Files.deleteIfExists(apk);
        // -m makes aapt write the R files under package directories below -J. --auto-add-overlay
        // lets a later -S folder add resources that the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes.toString(), "-S", appRes.toString()));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        // Generating an R for a hand-kept package would put a second class of the same name next
        // to the one in src/main/java. The app's own R comes from the manifest package anyway.
        extraPackages.removeAll(HAND_KEPT_R);
        extraPackages.remove(APP_PACKAGE);
        cmd.addAll(List.of("--extra-packages", String.join(":", extraPackages), "-J", gen.toString(),
                "-F", apk.toString()));
        run(cmd);

        // The apk is rewritten before the R sources. Both steps apply the same exchange of types 1
        // and 3, so ids in code and in the table agree again.
        swapApk(apk);
        try (Stream<Path> files = Files.walk(gen)) {
            for (Path java : files.filter(p -> p.toString().endsWith("R.java")).collect(Collectors.toList())) {
                String text = Files.readString(java);
                // Block comments, line comments and blank lines are stripped, so swapIds only ever
                // meets the constant declarations.
                text = text.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("(?m)^\\s*//.*\\n", "")
                        .replaceAll("(?m)^\\s*\\n", "");
                // For example, an attr constant 0x7f010004 from aapt becomes 0x7f030004, which
                // matches the hand-kept R classes.
                text = swapIds(text);
                if (java.endsWith(Paths.get("androidx/core/R.java"))) {
                    // android:lStar (API 31) is unknown to aapt's framework; core reads this index.
                    Matcher m = Pattern.compile("int ColorStateListItem_lStar\\s*=\\s*(\\d+);").matcher(text);
                    // The alias field reuses the index of ColorStateListItem_lStar. For a
                    // declaration ending in "= 2;", the new field is also 2. It is added only when
                    // aapt did not already emit the alias.
                    if (m.find() && !text.contains("ColorStateListItem_android_lStar")) {
                        text = text.replace(m.group(), m.group()
                                + "\n        public static final int ColorStateListItem_android_lStar = " + m.group(1) + ";");
                    }
                }
                Files.writeString(java, text);
            }
        }

        // The app's R apart from the libraries', so that Kotlin reads only the one its files use.
        Path appR = appGen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        Files.createDirectories(appR.getParent());
        // Files.move throws when aapt wrote no R for the app package, so the build stops there
        // rather than going on without the app's R.
        Files.move(gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java"), appR);

        // The file is placed in the main classes output so that it sits on the test class path at
        // com/android/tools/test_config.properties.
        Path config = Files.createDirectories(classes.resolve("com/android/tools")).resolve("test_config.properties");
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
        // The stamp is written last, so it only ever records a run that got through every step
        // above.
        Files.writeString(stamp, key);
    }

    /**
     * A missing or blank list file gives an empty list. Otherwise the file holds paths joined by
     * the platform path separator, as in a class path.
     */
    static List<Path> readList(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return List.of();
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /**
     * Returns the largest modification time of the path or of anything below it, or 0 when the
     * path does not exist.
     */
    static long newest(Path path) throws IOException {
        if (!Files.exists(path)) return 0;
        try (Stream<Path> files = Files.walk(path)) {
            return files.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
        }
    }

    static void run(List<String> cmd) throws Exception {
        // inheritIO sends aapt's own output to the build log. Any non-zero exit becomes an
        // exception that names the full command.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("failed: " + String.join(" ", cmd));
        }
    }

    /**
     * Scans the text dump of the framework resources for attrs. Stderr is merged into the same
     * stream so the process cannot stall on a full error pipe. Only ids beginning 0x0101 are
     * collected.
     */
    static Set<String> frameworkAttrs() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes.toString())
                .redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        // A line such as "spec resource 0x01010000 android:attr/theme" adds "theme" to the set.
        Pattern spec = Pattern.compile("spec resource 0x0101\\S+ android:attr/(\\w+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = spec.matcher(line);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        p.waitFor();
        return attrs;
    }

    // ---- AARs ----

    static void unpackAar(Path aar, Path classesOut, Path resRoot, List<String> resDirs,
                          Set<String> extraPackages, Set<String> frameworkAttrs) throws IOException {
        // "appcompat-1.2.0.aar" becomes the folder name "appcompat-1.2.0".
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path resOut = resRoot == null ? null : resRoot.resolve(name);
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and every jar under libs/ are flattened into the same class output,
                // and a later entry overwrites an earlier file with the same path.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unpackJar(in, classesOut);
                    }
                } else if (n.equals("AndroidManifest.xml")) {
                    // The package comes from the first package="..." attribute found in the AAR's
                    // manifest text. If there is none, pkg stays null and no extra package is
                    // added.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                } else if (resOut != null && n.startsWith("res/")) {
                    // "res/values-v31/values-v31.xml" yields the folder "values-v31", which is
                    // then tested against MAX_SDK_QUALIFIER.
                    String folder = n.substring(4, n.indexOf('/', 4));
                    Matcher v = Pattern.compile("-v(\\d+)").matcher(folder);
                    if (v.find() && Integer.parseInt(v.group(1)) > MAX_SDK_QUALIFIER) continue;
                    Path out = resOut.resolve(n.substring(4));
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // An AAR without res entries creates no folder, so it adds no -S argument to the aapt
        // call.
        if (resOut != null && Files.isDirectory(resOut)) {
            rewriteResources(resOut, frameworkAttrs);
            resDirs.add(resOut.toString());
        }
        // Only packages whose own classes use their R are given to aapt, so aapt generates no R
        // class that nothing refers to.
        if (extraPackages != null && pkg != null && referencesOwnR(aar, pkg)) {
            extraPackages.add(pkg);
        }
    }

    static void unpackJar(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        ZipEntry e;
        while ((e = zin.getNextEntry()) != null) {
            String n = e.getName();
            // module-info, multi-release copies and signature or manifest files are skipped.
            // META-INF/services is kept so that service lookups still find their providers.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
                    || (n.startsWith("META-INF/") && !n.startsWith("META-INF/services/"))) {
                continue;
            }
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** True when the AAR's classes name the R class of the AAR's own package. */
    static boolean referencesOwnR(Path aar, String pkg) throws IOException {
        // For the package androidx.core, the search is for the bytes "androidx/core/R$", which
        // appear in any class that names one of R's nested classes.
        byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry jar = zip.getEntry("classes.jar");
            if (jar == null) return false;
            ZipInputStream zin = new ZipInputStream(zip.getInputStream(jar));
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                // Only classes.jar is searched. Jars under libs/ never count.
                if (e.getName().endsWith(".class") && indexOf(zin.readAllBytes(), needle) >= 0) return true;
            }
        }
        return false;
    }

    /**
     * A byte-by-byte search that returns the first match position, or -1. When the needle is
     * longer than the haystack, the loop never runs and the result is -1.
     */
    static int indexOf(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- resource rewrites for aapt v1 ----

    static void rewriteResources(Path res, Set<String> frameworkAttrs) throws IOException {
        // Works in two passes over every XML file under the folder. The first pass gathers and
        // strips the macro definitions from the values folders. The second pass expands macro
        // references and applies the folder-specific rewrites.
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        // Only single-line text macros match, such as <macro name="m">@dimen/x</macro>, together
        // with the whitespace that follows.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String text = Files.readString(f);
            Matcher m = macro.matcher(text);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            // The map holds the macros of every values file read so far, so once one is found,
            // each later values file is also rewritten with any of its own definitions removed.
            if (!macros.isEmpty()) Files.writeString(f, m.replaceAll(""));
        }
        // A one-element array serves as a counter shared across every file of this AAR, which
        // keeps the extracted inline names numbered in sequence.
        int[] inline = {0};
        for (Path f : files) {
            String text = Files.readString(f);
            String original = text;
            // Up to five rounds expand macros whose values refer to further macros.
            for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                text = sb.toString();
            }
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // For example, <dimen name="a">50%</dimen> becomes <item type="dimen" name="a"
                // format="fraction">50%</item>.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([-\\d.]+%)</dimen>",
                        "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                text = rewriteAndroidAttrs(text, frameworkAttrs);
            } else {
                // Turning every @id/ reference in layouts and drawables into @+id/ creates the id
                // even when it is declared nowhere else.
                text = text.replace("\"@id/", "\"@+id/");
                if (text.contains("http://schemas.android.com/aapt")) {
                    text = extractInline(f, text, inline);
                }
            }
            // Only files that actually changed are written back.
            if (!text.equals(original)) Files.writeString(f, text);
        }
    }

    /** Drops format= on android: attrs and removes android: attrs the framework does not know. */
    static String rewriteAndroidAttrs(String text, Set<String> frameworkAttrs) {
        // Only self-closing <attr .../> tags are inspected, and only those named android:something
        // are changed.
        Matcher m = Pattern.compile("<attr\\s([^>]*?)/>").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String attrs = m.group(1);
            Matcher n = Pattern.compile("name=\"android:(\\w+)\"").matcher(attrs);
            String replacement = m.group();
            if (n.find()) {
                // <attr name="android:theme" format="reference"/> keeps its tag without the format
                // attribute when the framework knows theme. An unknown name such as android:lStar
                // is removed entirely.
                replacement = frameworkAttrs.contains(n.group(1))
                        ? "<attr " + attrs.replaceAll("format=\"[^\"]*\"\\s*", "") + "/>" : "";
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(sb);
        text = sb.toString();
        // style items setting attributes the framework lacks
        Matcher item = Pattern.compile("<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>").matcher(text);
        sb = new StringBuilder();
        while (item.find()) {
            // Style items that set an android: attribute the framework lacks are removed. Only
            // items with a plain text body match this pattern.
            item.appendReplacement(sb, Matcher.quoteReplacement(frameworkAttrs.contains(item.group(1)) ? item.group() : ""));
        }
        item.appendTail(sb);
        return sb.toString();
    }

    /** Moves each {@code <aapt:attr>} inline resource into a file of its own and references it. */
    static String extractInline(Path file, String text, int[] counter) throws IOException {
        Pattern open = Pattern.compile("<aapt:attr\\s+name=\"([^\"]+)\"\\s*>");
        // For res/drawable-v24/ic_x.xml, the type is "drawable", and the extracted files are named
        // ic_x_inline_0, ic_x_inline_1 and so on.
        String type = file.getParent().getFileName().toString().split("-")[0];
        String baseName = file.getFileName().toString().replace(".xml", "");
        while (true) {
            // innermost first: an aapt:attr whose body holds no other aapt:attr
            Matcher m = open.matcher(text);
            int start = -1, bodyStart = -1, end = -1;
            String attr = null;
            while (m.find()) {
                int close = text.indexOf("</aapt:attr>", m.end());
                int next = text.indexOf("<aapt:attr", m.end());
                // The first opening tag whose next closing tag comes before any further opening
                // tag is taken, so nested inline resources are extracted from the inside out.
                if (next < 0 || next > close) {
                    start = m.start();
                    bodyStart = m.end();
                    end = close;
                    attr = m.group(1);
                    break;
                }
            }
            // The loop ends once no aapt:attr remains in the text.
            if (start < 0) break;
            String body = text.substring(bodyStart, end).trim();
            String name = baseName + "_inline_" + (counter[0]++);
            // The namespace declarations are added to the first element of the body, because the
            // new file no longer inherits them from the parent.
            body = body.replaceFirst("<([\\w.:]+)", "<$1 xmlns:android=\"http://schemas.android.com/apk/res/android\""
                    + " xmlns:aapt=\"http://schemas.android.com/aapt\"");
            Files.writeString(file.resolveSibling(name + ".xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + body);
            // put the reference on the parent element's start tag
            int parentEnd = text.lastIndexOf('>', start - 1);
            boolean selfOrText = text.charAt(parentEnd - 1) == '/';
            // A '>' that closes a "/>" tag means the block does not sit right after its parent's
            // start tag, so no safe place exists for the reference and the build stops.
            if (selfOrText) throw new IllegalStateException("unexpected aapt:attr in " + file);
            // <path>...<aapt:attr name="android:fillColor"><gradient/></aapt:attr> becomes <path
            // android:fillColor="@drawable/ic_x_inline_0">..., and the block itself is cut out.
            text = text.substring(0, parentEnd) + " " + attr + "=\"@" + type + "/" + name + "\""
                    + text.substring(parentEnd, start) + text.substring(end + "</aapt:attr>".length());
        }
        return text;
    }

    // ---- swapping resource types 0x01 and 0x03 ----

    static int swap(int id) {
        // Only app ids (0x7f package) change: 0x7f010020 becomes 0x7f030020 and the reverse.
        // Framework ids such as 0x01010000, and every other type, pass through unchanged.
        if ((id >>> 24) != 0x7f) return id;
        int type = (id >>> 16) & 0xff;
        if (type == 1) return (id & 0xff00ffff) | (3 << 16);
        if (type == 3) return (id & 0xff00ffff) | (1 << 16);
        return id;
    }

    static String swapIds(String text) {
        // The pattern matches only eight-digit app ids of type 01 or 03 and exchanges those two
        // digits, so 0x7f02abcd is left as it is.
        Matcher m = Pattern.compile("0x7f0([13])([0-9a-fA-F]{4})").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, "0x7f0" + (m.group(1).equals("1") ? "3" : "1") + m.group(2));
        m.appendTail(sb);
        return sb.toString();
    }

    static void swapApk(Path apk) throws IOException {
        // The copy is written to a temporary file and then moved over the apk, so the apk is only
        // replaced once every entry has been written.
        Path tmp = apk.resolveSibling("resources.tmp");
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) {
                    swapTable(b);
                } else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) {
                    swapXml(b);
                }
                ZipEntry copy = new ZipEntry(e.getName());
                // ZipOutputStream needs the size and CRC of a STORED entry before its data, so
                // these are taken from the rewritten bytes. Deflated entries get them computed
                // when written.
                if (e.getMethod() == ZipEntry.STORED) {
                    copy.setMethod(ZipEntry.STORED);
                    copy.setSize(data.length);
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setCrc(crc.getValue());
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapValue(ByteBuffer b, int valuePos) {
        // A value is read as a size at +0, the data type byte at +3 and the four data bytes at +4.
        int dataType = b.get(valuePos + 3) & 0xff;
        // reference, attribute, dynamic reference, dynamic attribute
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) {
            b.putInt(valuePos + 4, swap(b.getInt(valuePos + 4)));
        }
    }

    static void swapXml(ByteBuffer b) {
        // The chunk walk starts after the file header, whose size is stored at offset 2. Each
        // chunk stores its type at +0, header size at +2 and total size at +4.
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff;
            int header = b.getShort(pos + 2) & 0xffff;
            int size = b.getInt(pos + 4);
            if (type == 0x0180) { // resource map
                // The resource map is an array of ids, one per attribute name, so each id is
                // swapped in place.
                for (int p = pos + header; p < pos + size; p += 4) b.putInt(p, swap(b.getInt(p)));
            } else if (type == 0x0102) { // start element
                int ext = pos + header;
                // The attribute array's start and stride are read from the element extension at +8
                // and +10, and its count at +12. Each attribute's value begins 12 bytes into its
                // record.
                int attrStart = b.getShort(ext + 8) & 0xffff;
                int attrSize = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) {
                    swapValue(b, ext + attrStart + i * attrSize + 12);
                }
            }
            pos += size;
        }
    }

    static void swapTable(ByteBuffer b) {
        // Only the 0x0200 chunks at the top level are passed to swapPackage. Every other chunk is
        // stepped over by its size.
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff;
            int size = b.getInt(pos + 4);
            if (type == 0x0200) swapPackage(b, pos);
            pos += size;
        }
    }

    static void swapPackage(ByteBuffer b, int pkg) {
        int header = b.getShort(pkg + 2) & 0xffff;
        int size = b.getInt(pkg + 4);
        // The type-strings offset is stored after the chunk header (8 bytes), the package id (4)
        // and a 256-byte name, and is relative to the package chunk.
        int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
        // type names by index: swap the offsets of entries 0 and 2 (types 1 and 3)
        int poolHeader = b.getShort(typeStrings + 2) & 0xffff;
        int offsets = typeStrings + poolHeader;
        // Entry index i in the pool names type i + 1, so exchanging the offsets of entries 0 and 2
        // makes the names follow the swapped type ids.
        int first = b.getInt(offsets), third = b.getInt(offsets + 8);
        b.putInt(offsets, third);
        b.putInt(offsets + 8, first);
        int pos = pkg + header;
        while (pos < pkg + size) {
            int type = b.getShort(pos) & 0xffff;
            int chunkHeader = b.getShort(pos + 2) & 0xffff;
            int chunkSize = b.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                // 4 - id maps 1 to 3 and 3 to 1. This is done in both 0x0201 and 0x0202 chunks, so
                // every chunk's type id matches the swapped names.
                if (id == 1 || id == 3) b.put(pos + 8, (byte) (4 - id));
            }
            if (type == 0x0201) {
                int count = b.getInt(pos + 12);
                // An array of count entry offsets follows the chunk header, and each offset is
                // relative to the entries start stored at +16.
                int entriesStart = pos + b.getInt(pos + 16);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(pos + chunkHeader + i * 4);
                    // An offset of -1 marks an index with no entry in this configuration.
                    if (off == -1) continue;
                    int entry = entriesStart + off;
                    int entrySize = b.getShort(entry) & 0xffff;
                    int flags = b.getShort(entry + 2) & 0xffff;
                    // Flag bit 1 marks a map entry. Its parent id at +8 and each map item's name
                    // id are swapped, and so is each item's 8-byte value after the name. A simple
                    // entry has one value right after its header.
                    if ((flags & 1) != 0) {
                        b.putInt(entry + 8, swap(b.getInt(entry + 8)));
                        int mapCount = b.getInt(entry + 12);
                        int map = entry + entrySize;
                        for (int j = 0; j < mapCount; j++, map += 12) {
                            b.putInt(map, swap(b.getInt(map)));
                            swapValue(b, map + 4);
                        }
                    } else {
                        swapValue(b, entry + entrySize);
                    }
                }
            }
            pos += chunkSize;
        }
    }

    // ---- files ----

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Sorting in reverse puts every child before its parent, so each directory is already
            // empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        // A missing source still yields an empty target directory, so the -S argument that follows
        // always names an existing folder.
        if (!Files.exists(from)) {
            Files.createDirectories(to);
            return;
        }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.collect(Collectors.toList())) {
                // The target is resolved from the relative path as a string, and directories are
                // created before the files inside them are copied.
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
