/*
 * Data-less navigation target with one shared INSTANCE; every instance equals every other, and all
 * share one fixed hash code.
 */
package shoppinglists;

public final class GarvaNixNavigation extends com.bumptech.glide.g_2 {

    public static final GarvaNixNavigation INSTANCE = new GarvaNixNavigation();

    @Override
    public final boolean equals(Object obj) {
        // Any GarvaNixNavigation counts as equal, so instances beyond INSTANCE compare the same
        // way INSTANCE does.
        return this == obj || (obj instanceof GarvaNixNavigation);
    }

    @Override
    public final int hashCode() {
        return -2143479614;
    }

    @Override
    public final String toString() {
        return "GarvaNixNavigation";
    }
}
