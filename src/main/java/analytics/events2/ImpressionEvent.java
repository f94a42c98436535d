/*
 * Reports a product impression under the fixed name impression. It flattens the product code and
 * the product, layout and cart-mode data held in EventProperties into one property map.
 */
package analytics.events2;

import es.bridavia.tienda.analytics.common.EventProperties;

import chat.ChatIntents;

import analytics.Impression;
import analytics.NamedProperties;

import java.util.Map;

import kotlin.Pair;

public final class ImpressionEvent extends NamedProperties implements Impression {
    public final String mercaCode;
    public final EventProperties eventProperties;

    public ImpressionEvent(String mercaCode, EventProperties eventProperties) {
        this.mercaCode = mercaCode;
        this.eventProperties = eventProperties;
    }

    @Override
    public final String name() {
        return "impression";
    }

    @Override
    public final Map properties() {
        // Each call reads EventProperties afresh, so the map shows its current values.
        // elapsed_time is always 1.0. eventProperties and the parts read from it must be non-null,
        // or this line throws a NullPointerException.
        return ChatIntents.filterProperties(kotlin.collections.MapsKt.mapOf(new Pair("merca_code", this.mercaCode), new Pair("position", this.eventProperties.getProductEventProperties().getPosition()), new Pair("section", this.eventProperties.getProductEventProperties().getSection()), new Pair("section_name", this.eventProperties.getProductEventProperties().getSectionName()), new Pair("section_position", this.eventProperties.getProductEventProperties().getSectionPosition()), new Pair("layout", this.eventProperties.getLayout().getValue()), new Pair("page", this.eventProperties.getProductEventProperties().getPage()), new Pair("cart_mode", this.eventProperties.getCartMode().getValue()), new Pair("elapsed_time", Double.valueOf(1.0d))));
    }
}
