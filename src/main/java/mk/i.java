package mk;

import kotlin.text.StringsKt;

/**
 * Kotlin's text helpers under the name the R8-built Java callers use (the identify and register
 * forms, the address form): m1 is CharSequence.trim().
 */
public final class i {
    private i() {
    }

    public static CharSequence m1(CharSequence text) {
        return StringsKt.trim(text);
    }
}
