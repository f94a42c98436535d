package m1;

/** String helpers: q joins two strings into a builder that more can be appended to. */
public final class l0_2 {

    private l0_2() {
    }

    public static StringBuilder q(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
