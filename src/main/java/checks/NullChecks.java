package checks;

/** Reports a value that must not be null (a layout's missing root view): throws NullPointerException naming it. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void throwNull(String name) {
        throw new NullPointerException(name);
    }
}
