package kotlinx.serialization.json.internal;

/**
 * The kotlinx-serialization JSON string helper under the shortened name the order serializer
 * calls (app.serialization3.OrderNewSerializer); it hands on to the library's own StringOpsKt.
 */
public final class f0_2 {

    private f0_2() {
    }

    /** "true" or "false" in any case as a Boolean, anything else as null. */
    public static Boolean b(String value) {
        return StringOpsKt.toBooleanStrictOrNull(value);
    }
}
