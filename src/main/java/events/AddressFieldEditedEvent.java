package events;

import analytics.NamedProperties;
import analytics.events.CartProductEvent;
import java.util.Map;

/**
 * A field of a suggested address edited by the user: the address edit event of CartProductEvent
 * (mask of the fields left out, street, number, postal code, town, flow id).
 */
public final class AddressFieldEditedEvent extends NamedProperties {
    public final CartProductEvent event;

    public AddressFieldEditedEvent(int defaultsMask, String streetName, String streetNumber, String zipCode, String town, String flowId) {
        this.event = new CartProductEvent(defaultsMask, streetName, streetNumber, zipCode, town, flowId);
    }

    @Override
    public String name2() {
        return event.getName();
    }

    @Override
    public Map<String, Object> properties() {
        return event.getProperties();
    }
}
