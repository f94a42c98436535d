package licenses;

import com.mikepenz.aboutlibraries.Libs;

import kotlinx.collections.immutable.ExtensionsKt;

/**
 * Builds the AboutLibraries list of the app's libraries from their JSON (the raw resource
 * "aboutlibraries", loaded by io.sentry.config.a_2.U). Without that data the list is empty.
 */
public final class LibrariesBuilder {
    private final Libs.Builder builder = new Libs.Builder();
    private boolean hasData;

    /** The kind is the only one there is (0). */
    public LibrariesBuilder(int kind) {
    }

    public LibrariesBuilder withJson(String json) {
        builder.withJson(json);
        hasData = true;
        return this;
    }

    public Libs build() {
        if (!hasData) {
            return new Libs(ExtensionsKt.persistentListOf(), ExtensionsKt.persistentSetOf());
        }
        return builder.build();
    }
}
