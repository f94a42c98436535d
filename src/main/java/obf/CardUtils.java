/*
 * Groups three ints that cannot change after construction, with a nested class that holds three
 * mutable, package-visible ints of the same names.
 */
package obf;

public final class CardUtils {
    public final int first;
    public final int second;
    public final int third;

    public CardUtils(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static final class MutableValues {
        int first;
        int second;
        int third;
    }
}
