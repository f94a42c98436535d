/*
 * Covers three order-related analytics events that share an int id and an enum value, with kind
 * selecting between them. Kind 0 is the edit purchase products click, kind 1 is checkout not
 * restored, and any other kind is the remove-all-products modal close. properties casts value to
 * EditOrderProductsClickSource, StepFailed or RemoveAllProductsCancelOrderCloseModalEvent.Action
 * respectively. A mismatched enum therefore throws ClassCastException.
 */
package analytics.events;

import analytics.NamedProperties;
import es.bridavia.tienda.analytics.events.click.EditOrderProductsClickSource;
import es.bridavia.tienda.analytics.events.info.StepFailed;
import es.bridavia.tienda.analytics.events.view.RemoveAllProductsCancelOrderCloseModalEvent;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

public final class OrderActionEvent extends NamedProperties {
    public final int id;
    public final Enum value;
    public final int kind;

    public OrderActionEvent(int id, Enum value, int kind) {
        this.kind = kind;
        this.id = id;
        this.value = value;
    }

    /**
     * Fixes kind 1, so the id is reported under the key "id" with the step value.
     */
    public OrderActionEvent(StepFailed stepFailed, int id) {
        this.kind = 1;
        this.value = stepFailed;
        this.id = id;
    }

    @Override
    public final String name2() {
        switch (kind) {
            case 0:
                return "edit_purchase_products_click";
            case 1:
                return "checkout_not_restored";
        }
        return "remove_all_products_cancel_order_modal_close";
    }

    @Override
    public final Map properties() {
        switch (kind) {
            case 0:
                // The source is the enum constant name lowercased with Locale.ROOT, so a constant
                // named CART always becomes "cart", regardless of device locale.
                return kotlin.collections.MapsKt.mapOf(new Pair("purchase_id", this.id), new Pair("source", ((EditOrderProductsClickSource) this.value).name().toLowerCase(Locale.ROOT)));
            case 1:
                return kotlin.collections.MapsKt.mapOf(new Pair("step", ((StepFailed) this.value).getValue()), new Pair("id", this.id));
            default:
                // The id is reported as order_id here, but as purchase_id for kind 0.
                return kotlin.collections.MapsKt.mapOf(new Pair("order_id", this.id), new Pair("option", ((RemoveAllProductsCancelOrderCloseModalEvent.Action) this.value).getValue()));
        }
    }
}
