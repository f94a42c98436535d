/*
 * Reports the psd2_modal_view event, exporting the time left and whether extra authentication is
 * needed as properties.
 */
package analytics.events2;

import chat.ChatIntents;

import analytics.NamedProperties;

import java.util.Map;

import kotlin.Pair;

public final class Psd2ModalViewEvent extends NamedProperties {
    public final long timeLeft;
    public final boolean hasExtraToAuthenticate;

    public Psd2ModalViewEvent(long timeLeft, boolean hasExtraToAuthenticate) {
        this.timeLeft = timeLeft;
        this.hasExtraToAuthenticate = hasExtraToAuthenticate;
    }

    @Override
    public final String name() {
        return "psd2_modal_view";
    }

    @Override
    public final Map properties() {
        // Both fields are primitives, so each entry is boxed to a non-null Long or Boolean before
        // filterProperties sees the map.
        return ChatIntents.filterProperties(kotlin.collections.MapsKt.mapOf(new Pair("time_left", Long.valueOf(this.timeLeft)), new Pair("has_extra_to_authenticate", Boolean.valueOf(this.hasExtraToAuthenticate))));
    }
}
