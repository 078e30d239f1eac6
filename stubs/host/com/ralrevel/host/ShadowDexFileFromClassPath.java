package com.ralrevel.host;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no dex files. ARouter.init() finds its generated route classes
 * (com.alibaba.android.arouter.routes.*) with new DexFile(sourceDir).entries(), whose native
 * getClassNameList() returns null under Robolectric ("Scan map file in dex files made error").
 * This shadow answers getClassNameList() with the class names found on the JVM class path:
 * every class in class-path directories, plus the classes of jars that contain the ARouter
 * routes package. Declared once in src/test/resources/robolectric.properties.
 */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFileFromClassPath {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";
    private static volatile String[] cached;

    @Implementation
    protected static String[] getClassNameList(Object cookie) {
        String[] names = cached;
        if (names == null) {
            cached = names = scan();
        }
        return names.clone();
    }

    private static String[] scan() {
        TreeSet<String> names = new TreeSet<>();
        ClassLoader cl = ShadowDexFileFromClassPath.class.getClassLoader();
        try {
            for (URL u : Collections.list(cl.getResources(""))) {        // class-path directories
                if ("file".equals(u.getProtocol())) {
                    Path root = Paths.get(u.toURI());
                    try (Stream<Path> s = Files.walk(root)) {
                        s.filter(p -> p.toString().endsWith(".class"))
                         .forEach(p -> names.add(toName(root.relativize(p).toString())));
                    }
                }
            }
            for (URL u : Collections.list(cl.getResources(ROUTES))) {    // jars holding routes
                if ("jar".equals(u.getProtocol())) {
                    try (JarFile jar = ((JarURLConnection) u.openConnection()).getJarFile()) {
                        for (Enumeration<java.util.jar.JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String n = e.nextElement().getName();
                            if (n.endsWith(".class")) names.add(toName(n));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("class path scan failed", e);
        }
        return names.toArray(new String[0]);
    }

    private static String toName(String path) {
        return path.substring(0, path.length() - ".class".length()).replace(File.separatorChar, '.').replace('/', '.');
    }
}
