/*
 * A shared, stateless HeaderValues with no entries. Every lookup returns null, contains is false
 * for any name, and entries is the empty set.
 */
package headers;

import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function2;

public final class EmptyHeaders implements HeaderValues {
    /**
     * Built once in the static block. Since the class holds no state, this one instance serves
     * every caller.
     */
    public static final EmptyHeaders EMPTY;

    static {
        EmptyHeaders emptyHeaders = new EmptyHeaders();
        EMPTY = emptyHeaders;
    }

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final List b(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "name");

        return null;
    }

    @Override
    public final void c(Function2 function) {
        com.google.android.recaptcha.internal.a_2.a(this, function);
    }

    @Override
    public final boolean contains(String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");

        // b returns null for every name, so this is false for any name.
        return b(name) != null;
    }

    @Override
    public final Set entries() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final String get(String str) {
        return null;
    }

    public final String toString() {
        return "Headers " + EmptySet.INSTANCE;
    }
}
