/*
 * Listens to the shared Cart as a java.util.Observer and forwards each change to the presenter it
 * was built for. For the cart screen it needs a Cart observable and a CartNotification argument;
 * depending on the operation it re-sorts the lines or tracks the notified line, then updates the
 * total price bar and hands the notification to the presenter's setView. For the banner it shows
 * or hides the banner with animation unless the banner presenter is disabled. The type given at
 * construction picks the branch and decides which presenter class the stored presenter is cast to.
 */
package es.bridavia.tienda.modules.cart;

import androidx.viewbinding.ViewBinding;
import app.ui.binding.FragmentShoppingCartBinding;
import app.cart.CartNotification;
import app.price.PriceSpanFormatter;
import app.cart.item.CartOrderLineRenderable;

import es.bridavia.tienda.analytics.common.EventLayout;
import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.analytics.common.ProductEventProperties;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.cart.fragment.ShoppingCartFragment;

import java.util.Observable;
import java.util.Observer;

// Type 0 observes the cart for the cart screen, any other type for the cart banner.
public final class CartObserver implements Observer {
    /**
     * Must match the presenter: 0 needs a CartPresenter and anything else a CartBannerPresenter,
     * or the cast in update throws.
     */
    public final int type;
    public final BasePresenter presenter;

    public CartObserver(BasePresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void update(Observable observable, Object obj) {
        switch (this.type) {
            case 0:
                CartPresenter cartPresenter = (CartPresenter) this.presenter;
                // Updates whose observable is not a Cart, or whose argument is not a
                // CartNotification, are ignored.
                Cart cart = observable instanceof Cart ? (Cart) observable : null;
                if (cart == null) {
                    return;
                }
                CartNotification cartNotification = obj instanceof CartNotification ? (CartNotification) obj : null;
                if (cartNotification == null) {
                    return;
                }
                // Branches on the operation's ordinal, so reordering the CartOperation constants
                // changes which branch runs.
                switch (cartNotification.cartOperation.ordinal()) {
                    case 0:
                        cartPresenter.sortLines(cart.getOrderLineList());
                        break;
                    case 1:
                        // Ordinal 1 does not re-sort; it reports the notified line to analytics,
                        // or goes straight on to the total update when no line is attached.
                        OrderLine orderLine = cartNotification.orderLine;
                        if (orderLine == null) {
                            break;
                        }
                        Integer position = ((CartManagerImpl) cartPresenter.cartManager()).indexOf(orderLine);
                        // The position comes from the cart manager's indexOf: a line at index 4 is
                        // reported as 4, and a line it cannot find (null) as 0.
                        int index = position != null ? position.intValue() : 0;
                        EventProperties properties = new EventProperties(EventLayout.LIST, EventSource.Cart.INSTANCE,
                                com.bumptech.glide.i.o(((CartManagerImpl) cartPresenter.cartManager()).getMode()),
                                new ProductEventProperties(index, null, null, null, null, null, 62));
                        CartView cartView = (CartView) cartPresenter.view;
                        if (cartView != null) {
                            cartView.trackEvent(new CartOrderLineRenderable(orderLine, properties));
                        }
                        break;
                    case 2:
                        cartPresenter.sortLines(cart.getOrderLineList());
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        cartPresenter.sortLines(cart.getOrderLineList());
                        break;
                    default:
                        // Any ordinal above 6 returns here, so neither the total nor setView is
                        // updated.
                        io.sentry.util.k_2.b();
                        return;
                }
                CartView cartView2 = (CartView) cartPresenter.view;
                // Only views that also implement CartView2 get the new total, and the cast then
                // assumes such a view is a ShoppingCartFragment.
                CartView2 cartView22 = cartView2 instanceof CartView2 ? (CartView2) cartView2 : null;
                if (cartView22 != null) {
                    double d = cart.getTotalAmount();
                    ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) cartView22;
                    String strFormatPrice = PriceSpanFormatter.formatPrice$default((PriceSpanFormatter) shoppingCartFragment.priceFormatter.getValue(), d, null, null, 6);
                    ViewBinding viewBinding = shoppingCartFragment.binding;
                    viewBinding.getClass();
                    ((FragmentShoppingCartBinding) viewBinding).totalPriceBar.setTotalPrice(strFormatPrice);
                }
                // Runs after the total is set for every operation handled above;
                // ReviewOrderLinesPresenter overrides it to decide whether to re-sort.
                cartPresenter.setView(cartNotification);
                break;
            default:
                CartBannerPresenter cartBannerPresenter = (CartBannerPresenter) this.presenter;
                Cart cart2 = observable instanceof Cart ? (Cart) observable : null;
                // A non-Cart observable or a disabled banner leaves the banner as it is.
                if (cart2 != null && !cartBannerPresenter.disabled) {
                    boolean zIsEmpty2 = cart2.isEmpty2();
                    if (zIsEmpty2) {
                        cartBannerPresenter.hideBanner();
                    } else if (!zIsEmpty2) {
                        // true makes the banner slide in, unlike the direct show done by onStart.
                        cartBannerPresenter.showBanner(cart2, true);
                    } else {
                        io.sentry.util.k_2.b();
                    }
                    break;
                }
                break;
        }
    }
}
