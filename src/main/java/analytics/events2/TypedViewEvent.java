/*
 * Reports one of five view events chosen by type, each pairing one string value with a key that
 * depends on that type. The constructor stores the value, name() picks the event name and
 * properties() picks the key, so both switches must agree on the numbering.
 */
package analytics.events2;

import analytics.NamedProperties;

import java.util.Map;

import scheduling.DelayedActions;

public final class TypedViewEvent extends NamedProperties {
    public final int type;
    public final String value;

    public TypedViewEvent(String value, int type) {
        this.type = type;
        // Every branch stores the value unchanged, so type affects only name() and properties().
        switch (type) {
            case 0:
            case 1:
                this.value = value;
                return;
            case 2:
                this.value = value;
                return;
            case 3:
                this.value = value;
                return;
            default:
                this.value = value;
                return;
        }
    }

    @Override
    public final String name() {
        switch (this.type) {
            case 0:
                return "auth_create_account_view";
            case 1:
                return "auth_login_view";
            case 2:
                return "category_view";
            case 3:
                return "mit_term_view";
            default:
                return "product_empty_case_view";
        }
    }

    @Override
    public final Map properties() {
        // Types 0 and 1 both report the value as email, 2 as category_type and 3 as flow. Any
        // other type, such as 4, reports it as product_id, which pairs with
        // product_empty_case_view.
        switch (this.type) {
            case 0:
                return DelayedActions.mapOf("email", this.value);
            case 1:
                return DelayedActions.mapOf("email", this.value);
            case 2:
                return DelayedActions.mapOf("category_type", this.value);
            case 3:
                return DelayedActions.mapOf("flow", this.value);
            default:
                return DelayedActions.mapOf("product_id", this.value);
        }
    }
}
