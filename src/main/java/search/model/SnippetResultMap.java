/*
 * Wraps a map as one SnippetResult variant. Equality, hash code and string form all delegate to
 * the wrapped map, so two wrappers holding equal maps are equal and hash alike. The serializer for
 * the map is held in a lazily filled static array.
 */
package search.model;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmInline;

@JvmInline
@kotlinx.serialization.Serializable
public final class SnippetResultMap implements SnippetResult {
    public static final SnippetResultMapCompanion Companion;
    public static final Lazy[] lazySerializers;
    public final Map map;

    static {
        Companion = new SnippetResultMapCompanion();
        // PUBLICATION mode lets concurrent first calls each compute the serializer, but only one
        // result is kept and shared.
        lazySerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazySerializerFactory(28))};
    }

    public SnippetResultMap(Map map) {
        this.map = map;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any other SnippetResult variant, or null, compares unequal, even when it holds the same
        // data.
        if (obj instanceof SnippetResultMap) {
            return this.map.equals(((SnippetResultMap) obj).map);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return "MapOfkotlinStringSnippetResultValue(value=" + this.map + ")";
    }
}
