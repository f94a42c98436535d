package n8;

import app.inject.DoubleCheck;
import app.inject.InjectProvider;

/**
 * Dagger's scoping of a provider (DoubleCheck.provider) for the app's own providers: the first
 * get() builds the object, later calls return that same object.
 */
public final class a_2 {
    private a_2() {
    }

    public static InjectProvider c(InjectProvider provider) {
        return DoubleCheck.doubleCheckOf(provider);
    }
}
