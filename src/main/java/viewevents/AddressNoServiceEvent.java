/*
 * Holds the address no-service dialog's event: its fixed name and a two-entry property map built
 * from the dialog's reason value and the flow id, both given at construction.
 */
package viewevents;

import analytics.NamedProperties;
import es.bridavia.tienda.analytics.events.view.AddressDialogNoServiceViewEvent;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** The no-service dialog shown over the address map: why, and the flow it was shown in. */
public final class AddressNoServiceEvent extends NamedProperties {
    public final AddressDialogNoServiceViewEvent.Reason reason;
    public final String flowId;

    public AddressNoServiceEvent(AddressDialogNoServiceViewEvent.Reason reason, String flowId) {
        this.reason = reason;
        this.flowId = flowId;
    }

    @Override
    public String name2() {
        return "address_dialog_no_service_view";
    }

    @Override
    public Map<String, Object> properties() {
        // reason.getValue() dereferences reason, so a null reason throws here; flowId is put into
        // the map as passed, null included.
        return MapsKt.mapOf(new Pair<>("reason", reason.getValue()), new Pair<>("flow_id", flowId));
    }
}
