package androidx.privacysandbox.ads.adservices.java.internal;

import java.util.Objects;

/** The app's shared string building (messages and toString texts) and a small helper. */
public abstract class a_2 {

    public static String x(String first, Object second, String third) {
        return first + second + third;
    }

    public static String I(Object first, String second, Object third) {
        return String.valueOf(first) + second + third;
    }

    /** The prefix, then the value. */
    public static String r(Object value, String prefix) {
        return prefix + value;
    }

    public static String w(String first, Object second) {
        return first + second;
    }

    /** Appends the value and the suffix to the builder and returns its text. */
    public static String y(Object value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder E(String first, long value, String second) {
        return new StringBuilder(first).append(value).append(second);
    }

    public static Object G(Object value) {
        return Objects.requireNonNull(value);
    }
}
