package com.peldetec.start;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric the app "APK" is the resource .ap_ and DexFile's native methods are stubs, so
 * ARouter's ClassUtils.getFileNameByPackageName finds no classes. This shadow makes DexFile.entries()
 * list the route classes that are on the JVM class path (directories and jars), so ARouter.init()
 * loads ARouter$$Root$$*, ARouter$$Interceptors$$* and ARouter$$Providers$$* the normal way.
 */
@Implements(DexFile.class)
public class ShadowDexFileForARouter {
    static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classesIn(ROUTES_PACKAGE));
    }

    /**
     * ARouter is static and keeps the Application of the first test that initialised it in this JVM;
     * a test that navigates starts it again with its own Application. Its interceptors are then loaded
     * again on a pool thread; as in a fresh process, navigation waits for them (else a route could pass
     * the login guard before it is back).
     */
    public static void initARouter(Application app) {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        try {
            Field loaded = Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl").getDeclaredField("interceptorHasInit");
            loaded.setAccessible(true);
            loaded.set(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(app);
    }

    static List<String> classesIn(String pkg) {
        String dir = pkg.replace('.', '/');
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> urls = ShadowDexFileForARouter.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(url.toURI()).listFiles();
                    if (files == null) continue;
                    for (File f : files) {
                        String n = f.getName();
                        if (n.endsWith(".class")) names.add(pkg + "." + n.substring(0, n.length() - 6));
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
                            names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }
}
