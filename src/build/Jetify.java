import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Rewrites android.support.* references to androidx.* in the given .aar/.jar files, in place,
 * as Gradle does with android.enableJetifier=true. Run as a single-file source program
 * (java Jetify.java FILE...) with jetifier-processor on the class path.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(),
                false,  // reversedMode
                false,  // rewritingSupportLib
                true,   // useFallbackIfTypeIsMissing
                false,  // allowAmbiguousPackages
                true,   // stripSignatures
                null);  // dataBindingVersion
        for (String arg : args) {
            File in = new File(arg);
            File marker = new File(arg + ".jetified");
            if (marker.isFile() && marker.lastModified() >= in.lastModified()) {
                continue;   // done in an earlier build
            }
            File out = new File(arg + ".jetified.tmp");
            processor.transform2(Collections.singleton(new FileMapping(in, out)), true, true);
            if (out.isFile()) {
                Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("jetified " + in.getName());
            }
            Files.write(marker.toPath(), new byte[0]);
        }
    }
}
