import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the Android Gradle plugin does for library R classes: for every unpacked AAR with a non-empty R.txt,
 * write <package>/R.java holding only the symbols of that R.txt, with the ids of the app's R.txt
 * (aapt --output-text-symbols). Usage: java LibraryR.java APP_R_TXT OUT_DIR AAR_DIR...
 */
public class LibraryR {
    private static final Pattern PACKAGE = Pattern.compile("\\spackage=\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        Map<String, String> appIds = new HashMap<>();   // "type name" -> value
        for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) appIds.put(p[1] + " " + p[2], p[3]);
        }
        Path out = Paths.get(args[1]);
        int written = 0;
        for (int i = 2; i < args.length; i++) {
            try (DirectoryStream<Path> aars = Files.newDirectoryStream(Paths.get(args[i]))) {
                for (Path aar : aars) {
                    Path rTxt = aar.resolve("R.txt");
                    Path manifest = aar.resolve("AndroidManifest.xml");
                    if (!Files.isRegularFile(rTxt) || Files.size(rTxt) == 0 || !Files.isRegularFile(manifest)) continue;
                    Matcher m = PACKAGE.matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
                    if (!m.find()) continue;
                    write(m.group(1), Files.readAllLines(rTxt, StandardCharsets.UTF_8), appIds, out);
                    written++;
                }
            }
        }
        System.out.println("library R classes: " + written);
    }

    private static void write(String pkg, List<String> symbols, Map<String, String> appIds, Path out) throws IOException {
        Map<String, StringBuilder> byType = new TreeMap<>();
        for (String line : symbols) {
            String[] p = line.split(" ", 4);   // int[] styleable Name { ... } | int type name value
            if (p.length != 4) continue;
            String value = appIds.get(p[1] + " " + p[2]);
            if (value == null) value = p[3];   // not in the app table: keep the library's placeholder
            byType.computeIfAbsent(p[1], t -> new StringBuilder())
                  .append("        public static ").append(p[0]).append(' ').append(p[2])
                  .append(" = ").append(value).append(";\n");
        }
        Path dir = out.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        try (Writer w = Files.newBufferedWriter(dir.resolve("R.java"), StandardCharsets.UTF_8)) {
            w.write("/* Generated from the library's R.txt with the app's resource ids. */\npackage " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> e : byType.entrySet()) {
                w.write("    public static final class " + e.getKey() + " {\n" + e.getValue() + "    }\n");
            }
            w.write("}\n");
        }
    }
}
