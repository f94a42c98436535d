/*
 * Wraps a HomeNotification as a section renderable whose span type is always FULL_WIDTH; the
 * notification is stored unchanged for whatever renders the row.
 */
package home;

import es.bridavia.tienda.model.home.HomeNotification;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import es.bridavia.tienda.modules.section.renderable.Renderable;

public final class FullWidthNotification implements Renderable {

    public final HomeNotification notification;

    public FullWidthNotification(HomeNotification homeNotification) {
        this.notification = homeNotification;
    }

    @Override
    public RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
