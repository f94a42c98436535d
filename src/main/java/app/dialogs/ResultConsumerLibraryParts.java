package app.dialogs;

import callbacks.DefaultDayCallback;
import kotlin.Unit;
import features.FeaturesResponse;
import filesystem.FilePath;
import filesystem.PathMappingFileSystem;
import serialization.ValueDeserializer;
import ui.TaggedWrapper;

// Library code R8 merged into ResultConsumer (kinds 1 to 4: Okio's ForwardingFileSystem listRecursively
// lambda, a Ktor client plugin's content lambda, and the GrowthBook SDK's features fetch success and
// failure callbacks, with the constructor only those use), moved here verbatim (left out of the
// build). The libraries run their own copies; no app code builds these kinds.
final class ResultConsumerLibraryParts {
public final int kind;
public final Object target;

/**
 * Always builds kind 3, with callback as target.
 */
public ResultConsumer(com.sdk.growthbook.features.c_2 features, com.sdk.growthbook.features.d_2 callback) {
    this.kind = 3;
    this.target = callback;
}

public final Object invoke(Object arg) {
    Unit unit = Unit.INSTANCE;
    Object obj = this.target;
    switch (this.kind) {
        case 1: {
            // The operation name "listRecursively" is passed along with the path, and the file
            // system's return value is passed straight back.
            PathMappingFileSystem fileSystem = (PathMappingFileSystem) obj;
            FilePath path = (FilePath) arg;
            path.getClass();
            return fileSystem.onPathResult(path, "listRecursively");
        }
        case 2: {
            // Writes the wrapper's string form into the content object and returns Unit.
            TaggedWrapper wrapper = (TaggedWrapper) obj;
            io.ktor.client.plugins.p0_2 content = (io.ktor.client.plugins.p0_2) arg;
            content.getClass();
            content.a = wrapper.toString();
            return unit;
        }
        case 3: {
            // Decodes the JSON text as a FeaturesResponse and hands the converted result to the
            // callback.
            com.sdk.growthbook.features.d_2 callback = (com.sdk.growthbook.features.d_2) obj;
            String json = (String) arg;
            json.getClass();
            callback.invoke(com.bumptech.glide.f_2.V((FeaturesResponse) io.sentry.config.a_2.b(new DefaultDayCallback(4))
                    .decodeFromString((ValueDeserializer) FeaturesResponse.Companion.serializer(), json)));
            return unit;
        }
        case 4: {
            // Error counterpart of kind 3, on the same callback type: the throwable is passed
            // through as is.
            Throwable throwable = (Throwable) arg;
            throwable.getClass();
            ((com.sdk.growthbook.features.d_2) obj).invoke(throwable);
            return unit;
        }
        default:
            return unit;
    }
}
}
