package bm;

import kotlinx.serialization.UnknownFieldException;

/**
 * Shared throw helpers called by the serializers and by a few other classes.
 */
public final class i {
    private i() {
    }

    /** An element index that the serializer's descriptor does not have. */
    public static void e(int index) {
        throw new UnknownFieldException(index);
    }

    public static void m(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void t(String message) {
        throw new IllegalStateException(message);
    }
}
