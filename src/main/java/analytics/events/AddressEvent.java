/*
 * Builds an analytics event for an address action, where the int type picks both the event name
 * and the address fields that go into the property map. name() and properties() switch on the same
 * codes, so each name stays paired with its properties.
 */
package analytics.events;

import analytics.NamedProperties;
import es.bridavia.tienda.model.profile.Address;

import java.util.Map;

import kotlin.Pair;

public final class AddressEvent extends NamedProperties {
    // 0: change address, 1: delete address, 2: make default address
    public final int type;
    public final Address address;

    public AddressEvent(Address address, int type) {
        this.type = type;
        this.address = address;
    }

    @Override
    public String name() {
        // Any type other than 0 or 1, not only 2, falls to the default event name.
        switch (this.type) {
            case 0:
                return "change_address_click";
            case 1:
                return "delete_address_click";
            default:
                return "make_default_address_click";
        }
    }

    @Override
    public Map properties() {
        switch (this.type) {
            case 0:
                // A change reports the street under current_address_name, together with the postal
                // code.
                return kotlin.collections.MapsKt.mapOf(new Pair("current_address_name", this.address.getStreet()), new Pair("current_address_postal_code", this.address.getPostalCode()));
            case 1:
                // Delete and make-default report the same id and full-address pair, so only the
                // event name tells them apart.
                return kotlin.collections.MapsKt.mapOf(new Pair("address_id", this.address.getId()), new Pair("address_name", this.address.getFullAddress()));
            default:
                return kotlin.collections.MapsKt.mapOf(new Pair("address_id", this.address.getId()), new Pair("address_name", this.address.getFullAddress()));
        }
    }
}
