/*
 * Handles one quantity action on a shopping list line, chosen by the branch code: 0 updates the
 * quantity, 1 adds the product to the cart, and any other value removes it. Each branch reaches
 * the detail fragment through the view holder's listener and works through its
 * ShoppingListDetailPresenter. The add and remove branches do nothing while the presenter reports
 * the cart locked. Otherwise they track a CartProductEvent carrying the cart id, change the cart
 * through CartManagerImpl, and then announce the change on the binding root when the presenter
 * still has a view.
 */
package app.shoppinglist.actions;

import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.manager.cart.CartManager;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailPresenter;
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailView;
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment;

import analytics.events.CartProductEvent;

import app.databinding.ShoppingListDetailBinding;
import app.formatting.OrderLineAccessibilityFormatter;
import app.swipe.action.ShoppingListDetailEvents;
import app.swipe.action.ShoppingListQuantityViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Kotlin one-argument function whose argument must be the OrderLine being changed; it always
 * returns Unit.
 */
public final class ShoppingListLineCallback implements Function1 {
    /**
     * 0 selects update, 1 selects add, and every other value selects remove.
     */
    public final int branch;
    public final ShoppingListQuantityViewHolder holder;
    public final EventProperties properties;

    public ShoppingListLineCallback(ShoppingListQuantityViewHolder holder, EventProperties properties, int branch) {
        this.branch = branch;
        this.holder = holder;
        this.properties = properties;
    }

    @Override
    public final Object invoke(Object obj) {
        int branch = this.branch;
        // An argument that is not an OrderLine fails this cast before any branch runs.
        OrderLine line = (OrderLine) obj;
        switch (branch) {
            case 0:
                {
                    ShoppingListQuantityViewHolder holder = this.holder;
                    ShoppingListDetailEvents listener = (ShoppingListDetailEvents) holder.listener;
                    // allowAdd is inverted before it is passed, so the presenter receives true
                    // exactly when the holder does not allow adding.
                    boolean notAllowed = !holder.allowAdd;
                    BaseMvpFragment fragment = (ShoppingListDetailFragment) listener;
                    EventProperties eventProperties = this.properties;
                    ((ShoppingListDetailPresenter) fragment.getPresenter()).updateQuantity(eventProperties, line, notAllowed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BaseMvpFragment fragment = (ShoppingListDetailFragment) (ShoppingListDetailEvents) this.holder.listener;
                    EventProperties eventProperties = this.properties;
                    ShoppingListDetailPresenter presenter = (ShoppingListDetailPresenter) fragment.getPresenter();
                    // The manager is downcast to CartManagerImpl below to reach its cart and
                    // addProduct, so another CartManager implementation would fail that cast.
                    CartManager cartManager = (CartManager) presenter.getCartManager();
                    // A locked cart makes this branch a no-op: nothing is tracked, changed or
                    // announced.
                    if (!presenter.isCartLocked()) {
                        CartManagerImpl cartManagerImpl;
                        // The event is tracked before the product is added, so it is recorded even
                        // when the add yields no quantity.
                        presenter.analytics.tracker.track(new CartProductEvent(eventProperties, line, (cartManagerImpl = (CartManagerImpl) cartManager).cart.getId()));
                        // addProduct receives the source from the event properties and returns the
                        // quantity actually added, which decides whether anything is announced.
                        double addedQuantity = cartManagerImpl.addProduct(line, eventProperties.getSource());
                        // For example, 0.0 tracks the event but stays silent, while 1.0 leads to
                        // quantityIncreasedDescription(1.0, line) being announced.
                        if (addedQuantity > 0.0) {
                            // When view is null the announcement is skipped, but the tracked event
                            // and the cart change already made stand.
                            ShoppingListDetailView view = (ShoppingListDetailView) presenter.view;
                            if (view != null) {
                                // Announce the change to accessibility services
                                ShoppingListDetailFragment detailFragment = (ShoppingListDetailFragment) view;
                                // The formatter comes from the fragment's
                                // getSuggestionsBinderLazy(), whose value must be an
                                // OrderLineAccessibilityFormatter or this cast throws.
                                String announcement = ((OrderLineAccessibilityFormatter) detailFragment.getSuggestionsBinderLazy().getValue()).quantityIncreasedDescription(addedQuantity, line);
                                androidx.viewbinding.ViewBinding binding = detailFragment.binding;
                                ((ShoppingListDetailBinding) binding).getRoot().announceForAccessibility(announcement);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for any branch value other than 0 or 1, so an unexpected code
                    // removes the line rather than failing.
                    BaseMvpFragment fragment = (ShoppingListDetailFragment) (ShoppingListDetailEvents) this.holder.listener;
                    EventProperties eventProperties = this.properties;
                    ShoppingListDetailPresenter presenter = (ShoppingListDetailPresenter) fragment.getPresenter();
                    CartManager cartManager = (CartManager) presenter.getCartManager();
                    if (!presenter.isCartLocked()) {
                        CartManagerImpl cartManagerImpl;
                        presenter.analytics.tracker.track(new CartProductEvent(eventProperties, line, (cartManagerImpl = (CartManagerImpl) cartManager).cart.getId()));
                        // Unlike the add branch, no result is checked here, so the announcement
                        // follows whenever a view is present.
                        cartManagerImpl.removeProduct(line);
                        ShoppingListDetailView view = (ShoppingListDetailView) presenter.view;
                        if (view != null) {
                            // Announce the change to accessibility services
                            ShoppingListDetailFragment detailFragment = (ShoppingListDetailFragment) view;
                            // The removal message is built without the line or a quantity, unlike
                            // the add message.
                            String announcement = ((OrderLineAccessibilityFormatter) detailFragment.getSuggestionsBinderLazy().getValue()).productRemovedDescription();
                            androidx.viewbinding.ViewBinding binding = detailFragment.binding;
                            ((ShoppingListDetailBinding) binding).getRoot().announceForAccessibility(announcement);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
