package cart2;

import es.bridavia.tienda.analytics.common.EventProperties;

import app.cart.model.CarouselDividerRenderable;

import app.tracking.AddressFilterFunction;

/**
 * Holds the tracking properties and label of a cart item. Its event is built once, from source and
 * mode, in the constructor.
 */
public final class TrackedCartItem {
    public final EventProperties eventProperties;
    public final AddressFilterFunction event;
    public final String label;

    public TrackedCartItem(EventProperties eventProperties, String source, String mode, String label) {
        super();
        this.eventProperties = eventProperties;
        this.label = label;
        this.event = new AddressFilterFunction(new CarouselDividerRenderable(source, mode), 1);
    }

    /** The trending products' rows under the screen's title row (event puts it first). */
    public final java.util.List trendingDecorator(java.util.List items) {
        return (java.util.List) event.invoke(items);
    }

    /** The campaign the search was opened for (label), which the product rows carry. */
    public final String getProductListener() {
        return label;
    }
}
