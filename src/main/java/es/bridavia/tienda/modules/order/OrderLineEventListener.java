package es.bridavia.tienda.modules.order;

import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.model.orderline.OrderLine;

/**
 * Callbacks for user actions on a single order line, each carrying its analytics event properties.
 */
public interface OrderLineEventListener {
    void onLineAdded(OrderLine orderLine, EventProperties eventProperties);

    void onLineClicked(OrderLine orderLine, EventProperties eventProperties);

    void onLineQuantityChanged(OrderLine orderLine, EventProperties eventProperties);

    void onLineRemoved(OrderLine orderLine, EventProperties eventProperties);

    /** A card's "+" (the cards that know only the line and its quantity state); the lists act on it. */
    default void onIncreaseQuantity(OrderLine orderLine, es.bridavia.tienda.common.view.widgets.QuantityState state) {
    }

    /** A card's "-" or remove. */
    default void onDecreaseQuantity(OrderLine orderLine, es.bridavia.tienda.common.view.widgets.QuantityState state) {
    }

    /** A card tapped. */
    default void onProductClicked(OrderLine orderLine) {
    }
}
