/*
 * Callbacks for a section list: one order line selected, or order lines loaded.
 */
package app.sections;

import es.bridavia.tienda.model.orderline.OrderLine;

import java.util.List;

public interface SectionListCallbacks {
    void onOrderLineSelected(OrderLine selectedOrderLine);
    void onOrderLinesLoaded(List<OrderLine> orderLines);
}
