/*
 * Builds a message and always throws IllegalStateException with it; the prefix comes first,
 * followed by the five objects in parameter order.
 */
package com.google.common.util.concurrent;

public final class g_2 {
    public static void a(Object first, String prefix, Object second, Object third, Object fourth, Object fifth) {
        // For example, prefix "x=" with first 1 and the other four "a" gives "x=1aaaa".
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        sb.append(fifth);
        throw new IllegalStateException(sb.toString());
    }
}
