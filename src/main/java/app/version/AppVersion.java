/*
 * Holds a version name and numeric code, with one shared instance for "1.6.0" and code 0.
 */
package app.version;

public final class AppVersion {
    public static final AppVersion current = new AppVersion("1.6.0", 0);
    public final String name;
    public final int code;

    public AppVersion(final String name, final int code) {
        // A null name throws here, so name is never null.
        name.getClass();
        this.name = name;
        this.code = code;
    }
}
