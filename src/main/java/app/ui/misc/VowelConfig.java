package app.ui.misc;

import java.util.List;

public final class VowelConfig {
    /**
     * Five single-letter lowercase strings in the fixed order a, e, i, o, u.
     */
    public final List vowels = kotlin.collections.e_2
            .U(new String[] { "a", "e", "i", "o", "u" });
}
