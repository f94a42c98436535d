/*
 * Relays shopping-list callbacks to one of two carousel renderers, chosen by type. Type 0 expects
 * a ShoppingListCarouselRenderer and any other value expects an
 * EditOrderShoppingListCarouselRenderer. Retry acts only for type 0, by invoking the carousel
 * click again. Loading, like the private hooks, does nothing.
 */
package es.bridavia.tienda.modules.shoppinglist;

import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer;
import es.bridavia.tienda.modules.velritia.fragment.renderer.EditOrderShoppingListCarouselRenderer;

import shoppinglists.ShoppingListsCallbacks;

public final class ShoppingListCarouselListener implements ShoppingListsCallbacks {
    public final int type;
    /**
     * Must be the renderer class that matches type, or the casts in onRetry and showMessage throw
     * ClassCastException.
     */
    public final BaseRenderer renderer;

    public ShoppingListCarouselListener(BaseRenderer baseRenderer, int i) {
        this.type = i;
        this.renderer = baseRenderer;
    }

    private final void onAddClick() {
    }

    private final void onLoaded() {
    }

    private final void onCleared() {
    }

    @Override
    public final void onLoading() {
    }

    @Override
    public final void onRetry() {
        switch (this.type) {
            case 0:
                ShoppingListCarouselRenderer shoppingListCarouselRenderer = (ShoppingListCarouselRenderer) this.renderer;
                // A retry is handled by firing the same action as a tap on the carousel.
                shoppingListCarouselRenderer.getOnCarouselClick().invoke();
                return;
            default:
                // Other types ignore a retry.
                return;
        }
    }

    @Override
    public final void showMessage(String str) {
        // Type 0 passes the string on to the renderer's shopping-list click, and other types hand
        // it to the navigator.
        switch (this.type) {
            case 0:
                ShoppingListCarouselRenderer shoppingListCarouselRenderer = (ShoppingListCarouselRenderer) this.renderer;
                shoppingListCarouselRenderer.getOnShoppingListClick().invoke(str);
                return;
            default:
                ((EditOrderShoppingListCarouselRenderer) this.renderer).navigator.invoke(str);
                return;
        }
    }
}
