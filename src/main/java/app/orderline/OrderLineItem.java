/*
 * Wraps one OrderLine as an OrderLineEntry; a null OrderLine throws NullPointerException.
 */
package app.orderline;

import es.bridavia.tienda.model.orderline.OrderLine;

public final class OrderLineItem extends OrderLineEntry {

    public final OrderLine orderLine;

    public OrderLineItem(OrderLine orderLine) {
        orderLine.getClass();
        this.orderLine = orderLine;
    }
}
