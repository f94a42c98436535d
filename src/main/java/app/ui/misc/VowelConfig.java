/*
 * Holds one fixed list of the five lowercase vowel strings.
 */
package app.ui.misc;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class VowelConfig {
    public final List vowels = CollectionsKt
            .listOf(new String[] { "a", "e", "i", "o", "u" });
}
