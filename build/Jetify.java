import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Moves a pre-AndroidX library's classes onto AndroidX, as Jetifier does, for the android.support
 * classes that SmartRefreshLayout's jars name (of v7's widgets, only the RecyclerView classes): each
 * such reference is rewritten to its AndroidX name. Usage: Jetify IN.jar OUTDIR (the rewritten
 * classes are written as files below OUTDIR).
 */
public class Jetify {
    private static final Map<String, String> PACKAGES = Map.of(
            "android/support/annotation/", "androidx/annotation/",
            "android/support/v4/content/", "androidx/core/content/",
            "android/support/v4/app/", "androidx/fragment/app/",
            "android/support/v4/widget/", "androidx/core/widget/",
            "android/support/v4/view/", "androidx/core/view/",
            "android/support/v7/widget/", "androidx/recyclerview/widget/",
            "android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout",
            "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");

    static String map(String name) {
        if (name.startsWith("android/support/v4/view/ViewPager")) {
            return "androidx/viewpager/widget/" + name.substring("android/support/v4/view/".length());
        }
        for (Map.Entry<String, String> e : PACKAGES.entrySet()) {
            if (name.startsWith(e.getKey())) {
                return e.getValue() + name.substring(e.getKey().length());
            }
        }
        return name;
    }

    public static void main(String[] args) throws Exception {
        Path out = Paths.get(args[1]);
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return Jetify.map(internalName);
            }
        };
        try (ZipFile zip = new ZipFile(args[0])) {
            for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); ) {
                ZipEntry entry = en.nextElement();
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                byte[] bytes;
                try (InputStream in = zip.getInputStream(entry)) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    in.transferTo(buf);
                    bytes = buf.toByteArray();
                }
                if (entry.getName().endsWith(".class")) {
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                Path file = out.resolve(entry.getName()).normalize();
                if (!file.startsWith(out.normalize())) {
                    throw new IOException("Entry outside output directory: " + entry.getName());
                }
                Files.createDirectories(file.getParent());
                Files.write(file, bytes);
            }
        }
    }
}
