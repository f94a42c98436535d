/*
 * Builds one of two address-form analytics events from a suggested address and a flow id: kind 0
 * is the save click and any other kind is the form view. Both constructors take the same two
 * arguments in opposite order, and that order alone fixes kind. eventName() and properties() then
 * switch on kind, so a name and its property layout always come from the same branch. Each
 * property map is passed through ChatIntents.sanitize before it is returned.
 */
package analytics.events;

import analytics.NamedProperties;
import chat.ChatIntents;
import es.bridavia.tienda.model.profile.SuggestedAddress;

import java.util.Map;

import kotlin.Pair;

public final class AddressFormEvent extends NamedProperties {
    /**
     * Set to 0 or 1 by the constructors; the switches test only for 0, so every other value takes
     * the form-view branches.
     */
    public final int kind;

    /**
     * Held by reference, and its getters run inside properties(), so the reported fields are the
     * ones the address has when the event is read, not when it is built.
     */
    public final SuggestedAddress address;

    public final String flowId;

    @Override
    public final String eventName() {
        switch (this.kind) {
            case 0: return "address_form_save_click";
            default: return "address_form_view";
        }
    }

    /**
     * The save-click map prefixes its keys with address_ and adds the floor/door detail, the
     * manual-entry flag and the country; the view map uses unprefixed keys and has none of those
     * three.
     */
    @Override
    public final Map properties() {
        switch (this.kind) {
            case 0: {
                Map map =
                        ChatIntents.sanitize(
                                kotlin.collections.MapsKt.mapOf(
                                        new Pair<>(
                                                "address_street_name",
                                                this.address.getStreet()),
                                        new Pair<>(
                                                "address_number",
                                                this.address.getNumber()),
                                        new Pair<>(
                                                "address_floor_door",
                                                this.address.getDetail()),
                                        new Pair<>(
                                                "address_zip_code",
                                                this.address.getPostalCode()),
                                        new Pair<>(
                                                "address_town", this.address.getTown()),
                                        new Pair<>(
                                                "address_more_info",
                                                this.address.getComments()),
                                        new Pair<>(
                                                "entered_manually",
                                                this.address.isEnteredManually()),
                                        new Pair<>(
                                                "address_country",
                                                this.address.getCountry()),
                                        new Pair<>("flow_id", this.flowId)));
                return map;
            }
            default: {
                Map map =
                        ChatIntents.sanitize(
                                kotlin.collections.MapsKt.mapOf(
                                        new Pair<>("flow_id", this.flowId),
                                        new Pair<>(
                                                "street_name", this.address.getStreet()),
                                        new Pair<>(
                                                "street_number", this.address.getNumber()),
                                        new Pair<>(
                                                "postal_code", this.address.getPostalCode()),
                                        new Pair<>("town", this.address.getTown()),
                                        new Pair<>(
                                                "comments", this.address.getComments())));
                return map;
            }
        }
    }

    /**
     * Parameter order (address, flowId) selects kind 0, the save click; swapping the two arguments
     * at a call site produces the view event instead.
     */
    public AddressFormEvent(@org.jetbrains.annotations.NotNull SuggestedAddress address,
                            @org.jetbrains.annotations.NotNull String flowId) {
        this.kind = 0;
        this.address = address;
        this.flowId = flowId;
    }

    /**
     * Parameter order (flowId, address) selects kind 1, the form view.
     */
    public AddressFormEvent(@org.jetbrains.annotations.NotNull String flowId,
                            @org.jetbrains.annotations.NotNull SuggestedAddress address) {
        this.kind = 1;
        this.flowId = flowId;
        this.address = address;
    }
}
