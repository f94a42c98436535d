/*
 * Two-argument callback for the shopping cart fragment that handles products merged into an
 * ongoing order and the clear-cart choice. Kind 0 tracks a continue event for the merged products,
 * removes those lines from the cart, then asks the view to open the add-to-ongoing-order screen.
 * Kind 1 tracks an unavailable-day event for the same data and changes nothing else. Any other
 * kind asks the presenter to clear the cart. Kinds 0 and 1 do nothing when the merge result is
 * null, and every path returns Unit.
 */
package app.cart.callbacks;

import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.delivery.BlinkingProductsInfo;
import es.bridavia.tienda.model.draft.Draft;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.cart.CartView2;
import es.bridavia.tienda.modules.cart.ShoppingCartPresenter;
import es.bridavia.tienda.modules.cart.fragment.ShoppingCartFragment;

import analytics.CompositeAnalyticsTracker;

import analytics.events.UnavailableDayContinueEvent;
import events.UnavailableDayEvent;

import app.contracts.BlinkingProductMergeResult;
import app.contracts.BlinkingProductResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.joda.time.LocalDate;

public final class ShoppingCartMergeAction implements Function2 {
    public final int kind;
    public final ShoppingCartFragment fragment;

    public ShoppingCartMergeAction(ShoppingCartFragment shoppingCartFragment, int i) {
        this.kind = i;
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ShoppingCartFragment shoppingCartFragment = this.fragment;
        switch (i) {
            case 0:
                BlinkingProductResult blinkingProductResult = (BlinkingProductResult) obj;
                BlinkingProductMergeResult blinkingProductMergeResult = (BlinkingProductMergeResult) obj2;
                // A null merge result skips tracking, removal and navigation.
                if (blinkingProductMergeResult != null) {
                    ShoppingCartPresenter shoppingCartPresenter = (ShoppingCartPresenter) shoppingCartFragment.getPresenter();
                    Order order = blinkingProductMergeResult.order;
                    List<OrderLine> list = blinkingProductMergeResult.products;
                    Cart cart = blinkingProductMergeResult.cart;
                    // Analytics are sent through the presenter's dependencies rather than through
                    // the fragment.
                    CompositeAnalyticsTracker compositeAnalyticsTracker = shoppingCartPresenter.dependencies.analytics;
                    String id = cart.getId();
                    String valueOf = String.valueOf(order.getId());
                    // Presized to the number of merged lines; it holds each line's product in line
                    // order, e.g. three lines give three products.
                    List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (OrderLine product : list) {
                        arrayList.add(product.getProduct());
                    }
                    // The order's slot date, as a Joda LocalDate, tags the event along with the
                    // cart id and order id.
                    LocalDate fromDateFields = LocalDate.fromDateFields(order.getSlot().getDate());
                    BlinkingProductsInfo.Origin origin = BlinkingProductsInfo.Origin.MERGE;
                    compositeAnalyticsTracker.track(new UnavailableDayContinueEvent(id, valueOf, arrayList, fromDateFields, origin));
                    // The merged products leave the cart before it is added to the order
                    for (OrderLine orderLine : list) {
                        // List.remove(Object) drops the first equal line and does nothing when no
                        // line in the cart matches.
                        cart.getOrderLineList().remove(orderLine);
                    }
                    // With no attached view the event is still tracked and the lines removed, but
                    // no screen opens.
                    CartView2 cartView2 = (CartView2) shoppingCartPresenter.view;
                    if (cartView2 != null) {
                        ((ShoppingCartFragment) cartView2).openAddToOngoingOrder(order, cart);
                    }
                }
                return unit;
            case 1:
                // Same extraction as kind 0, but it sends UnavailableDayEvent, leaves the cart
                // unchanged and opens nothing.
                BlinkingProductResult blinkingProductResult2 = (BlinkingProductResult) obj;
                BlinkingProductMergeResult blinkingProductMergeResult2 = (BlinkingProductMergeResult) obj2;
                if (blinkingProductMergeResult2 != null) {
                    ShoppingCartPresenter shoppingCartPresenter2 = (ShoppingCartPresenter) shoppingCartFragment.getPresenter();
                    Order order2 = blinkingProductMergeResult2.order;
                    List<OrderLine> list2 = blinkingProductMergeResult2.products;
                    Cart cart2 = blinkingProductMergeResult2.cart;
                    CompositeAnalyticsTracker compositeAnalyticsTracker2 = shoppingCartPresenter2.dependencies.analytics;
                    String id2 = cart2.getId();
                    String valueOf2 = String.valueOf(order2.getId());
                    List arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                    for (OrderLine product2 : list2) {
                        arrayList2.add(product2.getProduct());
                    }
                    LocalDate fromDateFields2 = LocalDate.fromDateFields(order2.getSlot().getDate());
                    BlinkingProductsInfo.Origin origin2 = BlinkingProductsInfo.Origin.MERGE;
                    compositeAnalyticsTracker2.track(new UnavailableDayEvent(id2, valueOf2, arrayList2, fromDateFields2, origin2));
                }
                return unit;
            // Any other kind hands clearing the cart to the presenter, whatever the merge
            // arguments hold.
            default:
                Draft.Origin origin3 = (Draft.Origin) obj2;
                ((ShoppingCartPresenter) shoppingCartFragment.getPresenter()).onClearCartClicked();
                return unit;
        }
    }
}
