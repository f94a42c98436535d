package strings;

/**
 * String building for toString bodies: the value's text between a prefix and a suffix.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String wrap(String prefix, String suffix, Object value) {
        return prefix + value + suffix;
    }
}
