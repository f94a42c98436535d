/*
 * Callback contract for four order-line interactions (added, clicked, quantity changed, removed).
 * Each method receives the affected line and the analytics event properties that go with it.
 */
package es.bridavia.tienda.modules.order;

import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.model.orderline.OrderLine;

public interface OrderLineEventListener {
    void onLineAdded(OrderLine orderLine, EventProperties eventProperties);

    void onLineClicked(OrderLine orderLine, EventProperties eventProperties);

    void onLineQuantityChanged(OrderLine orderLine, EventProperties eventProperties);

    void onLineRemoved(OrderLine orderLine, EventProperties eventProperties);
}
