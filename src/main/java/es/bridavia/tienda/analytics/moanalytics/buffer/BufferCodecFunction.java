/*
 * Converts MOAnalyticsEvent objects to JSON strings or back as a Kotlin Function1, using the Json
 * settings of the FileMoEventBuffer it holds; the int given at construction fixes the direction
 * for the instance's life.
 */
package es.bridavia.tienda.analytics.moanalytics.buffer;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;

import kotlin.jvm.functions.Function1;

import analytics3.MOAnalyticsEvent;
import kotlinx.serialization.json.Json;

public final class BufferCodecFunction implements Function1 {
    // 0 encodes an event to JSON, any other value decodes one
    public final int mode;

    /**
     * Holds the buffer, not a Json; its settings are read again on every call.
     */
    public final FileMoEventBuffer json;

    public BufferCodecFunction(FileMoEventBuffer fileMoEventBuffer, int i) {
        this.mode = i;
        this.json = fileMoEventBuffer;
    }

    @Override
    public final Object invoke(Object t) {
        // In mode 0 the argument must be an event, otherwise a String; the wrong type fails the
        // cast.
        switch (this.mode) {
            case 0:
                MOAnalyticsEvent event = (MOAnalyticsEvent) t;
                Json json = this.json.settings;
                return json.encodeToString((SerializationStrategy) MOAnalyticsEvent.Companion.serializer(), event);
            default:
                String str = (String) t;
                Json json2 = this.json.settings;
                return (MOAnalyticsEvent) json2.decodeFromString((DeserializationStrategy) MOAnalyticsEvent.Companion.serializer(), str);
        }
    }
}
