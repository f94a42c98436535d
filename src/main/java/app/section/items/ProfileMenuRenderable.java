/*
 * Full-width renderable row for one profile menu entry, holding its menu id together with the
 * position index and total count passed in.
 */
package app.section.items;

import es.bridavia.tienda.modules.profile.mapper.ProfileBuilder$ProfileMenuItemId;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import app.cart.model.Renderable;

public final class ProfileMenuRenderable implements Renderable {
    public final int index;
    public final ProfileBuilder$ProfileMenuItemId menuItemId;
    public final int total;

    public ProfileMenuRenderable(ProfileBuilder$ProfileMenuItemId menuItemId, int index, int total) {
        this.menuItemId = menuItemId;
        this.index = index;
        this.total = total;
    }

    /**
     * The span is full width for every instance, whatever its index or total.
     */
    @Override
    public RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }
}
