/*
 * Reports one of two invoice automation view events, picked by type, with the invoice flow's value
 * as the only property, user_flow.
 */
package analytics.events2;

import es.bridavia.tienda.analytics.events.view.InvoiceFlow;

import chat.ChatIntents;

import analytics.NamedProperties;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class InvoiceAutomationViewEvent extends NamedProperties {
    // 0 reports the confirmation view, any other value the automation view.
    public final int type;
    public final InvoiceFlow invoiceFlow;

    public InvoiceAutomationViewEvent(InvoiceFlow invoiceFlow, int type) {
        this.type = type;
        this.invoiceFlow = invoiceFlow;
    }

    @Override
    public final String name() {
        switch (this.type) {
            case 0:
                return "invoice_automation_confirmation_view";
            default:
                return "invoice_automation_view";
        }
    }

    @Override
    public final Map properties() {
        // invoiceFlow must be non-null because its value is read here, and the one-entry map
        // passes through ChatIntents.filterProperties.
        return ChatIntents.filterProperties(MapsKt.mapOf(new Pair("user_flow", this.invoiceFlow.getValue())));
    }
}
