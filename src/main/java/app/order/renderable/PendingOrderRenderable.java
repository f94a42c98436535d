/*
 * Full-width row for a pending order. At construction it checks whether the order's payment method
 * has UI content and, when it is missing, reports this through the error reporter using the
 * payment method id.
 */
package app.order.renderable;

import app.cart.model.Renderable;
import android.content.ContextWrapper;
import formatting.DateFormatter;
import app.order.source.OrderDetails;
import app.reporting.CrashlyticsReporter;
import app.reporting.ErrorReporter2;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class PendingOrderRenderable implements Renderable {
    public final OrderDetails orderSource;
    public final ContextWrapper strings;
    public final DateFormatter dateFormatter;

    public PendingOrderRenderable(ContextWrapper strings, OrderDetails orderSource, DateFormatter dateFormatter, ErrorReporter2 errorReporter) {
        // Null-checks the reporter first, so a null reporter fails even when no report would be
        // sent. The reporter must also be a CrashlyticsReporter or the cast below throws
        // ClassCastException, though only when the UI content is missing.
        errorReporter.getClass();
        this.strings = strings;
        this.orderSource = orderSource;
        this.dateFormatter = dateFormatter;
        // Reads the order through the field, which is only valid because orderSource is assigned
        // on the line above.
        Order order = this.orderSource.order;
        if (order.getPaymentMethod().getUiContent() == null) {
            int contentId = order.getPaymentMethod().getId();
            ((CrashlyticsReporter) errorReporter).reportMissingContent(contentId);
        }
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
