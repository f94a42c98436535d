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
}
