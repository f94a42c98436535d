package rootcheck;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The root indicators the TPV module's device check looks for: the lists of the RootBeer library
 * (com.scottyab.rootbeer.Const, package-private there, so read once by reflection).
 */
public final class RootPaths {

    private static final String CONST = "com.scottyab.rootbeer.Const";

    /** Packages of root management apps. */
    public static final String[] ROOT_APP_PACKAGES = (String[]) read("knownRootAppsPackages");

    /** Packages of apps that patch or tamper with other apps. */
    public static final String[] DANGEROUS_APP_PACKAGES = (String[]) read("knownDangerousAppsPackages");

    /** System paths that must not be mounted read-write. */
    public static final String[] READ_ONLY_PATHS = (String[]) read("pathsThatShouldNotBeWritable");

    private RootPaths() {
    }

    /** The folders where an su binary is looked for: the known system ones and those on PATH. */
    public static String[] getSuSearchPaths() {
        try {
            Method method = Class.forName(CONST).getDeclaredMethod("getPaths");
            method.setAccessible(true);
            return (String[]) method.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(String name) {
        try {
            Field field = Class.forName(CONST).getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
