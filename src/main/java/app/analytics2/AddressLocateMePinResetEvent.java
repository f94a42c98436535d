/*
 * Builds the address_locateme_pin_reset event from a required flow id and the zoom level. The
 * properties map holds exactly those two values.
 */
package app.analytics2;

import analytics.NamedProperties;
import chat.ChatIntents;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AddressLocateMePinResetEvent extends NamedProperties {
    public final String flowId;
    public final float zoomLevel;

    public AddressLocateMePinResetEvent(String flowId, float zoomLevel) {
        Intrinsics.checkNotNullParameter(flowId, "flowId");
        this.flowId = flowId;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public String name() {
        return "address_locateme_pin_reset";
    }

    @Override
    public Map properties() {
        // zoomLevel is a primitive and is boxed, so it is never null; only flow_id depends on the
        // constructor check.
        return ChatIntents.filterNullValues(kotlin.collections.MapsKt.mapOf(new Pair<>("flow_id", flowId), new Pair<>("zoom_level", Float.valueOf(zoomLevel))));
    }
}
