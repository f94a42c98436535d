package app.text2;

import java.io.IOException;

/** Throw helpers shared by generated code. */
public final class c_2 {

    private c_2() {
    }

    /** A required value or view is missing. */
    public static void s(String message) {
        throw new NullPointerException(message);
    }

    /** The camera could not be set up. */
    public static void k(String message) throws IOException {
        throw new IOException(message);
    }
}
