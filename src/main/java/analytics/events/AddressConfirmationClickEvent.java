/*
 * Records the click on the address confirmation choice as an analytics event with a fixed name and
 * a single property telling whether the user changed the address.
 */
package analytics.events;

import java.util.Map;

import analytics.NamedProperties;
import chat.ChatIntents;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AddressConfirmationClickEvent extends NamedProperties {
    public final boolean changedAddress;

    public AddressConfirmationClickEvent(boolean changedAddress) {
        this.changedAddress = changedAddress;
    }

    @Override // analytics.NamedProperties
    public String name2() {
        return "address_confirmation_selected_click";
    }

    @Override // analytics.NamedProperties
    public Map<String, Object> properties() {
        // The flag is boxed into a one-entry map, which is passed through ChatIntents.l before
        // being returned.
        return ChatIntents.l(MapsKt.mapOf(new Pair("changed_address", Boolean.valueOf(this.changedAddress))));
    }
}
