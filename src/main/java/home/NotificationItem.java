/*
 * Holds a HomeNotification for the home section list and reports FULL_WIDTH as its span type for
 * every instance; it adds no other behavior.
 */
package home;

import es.bridavia.tienda.model.home.HomeNotification;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import es.bridavia.tienda.modules.section.renderable.Renderable;

public final class NotificationItem implements Renderable {

    public final HomeNotification notification;

    public NotificationItem(HomeNotification homeNotification) {
        this.notification = homeNotification;
    }

    @Override
    public RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
