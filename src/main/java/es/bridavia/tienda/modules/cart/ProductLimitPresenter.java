/*
 * Shows the lines of a merged cart that exceed their product limit and keeps the order they were
 * merged into. onStart reports how many lines are over the limit and then, with a view attached,
 * builds a header plus one item per such line and maps each entry to a span provider for the
 * fragment's adapter. Config carries the order and the merged cart together as one Serializable
 * value.
 */
package es.bridavia.tienda.modules.cart;

import android.content.Context;

import app.adapters.RendererAdapter;
import analytics.events.ProductLimitationsEvent;
import mapping.OrderListMapper;
import orderlist.OrderLineHeader;
import app.orderline.OrderLineItem;
import orderlist.OrderListEntry;
import sectionlayout.FullWidthSpanProvider;
import sectionlayout.LazySpanProvider;
import android.content.ContextWrapper;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.cart.fragment.ProductLimitFragment;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class ProductLimitPresenter extends BasePresenter<ProductLimitView> {
    public final Order order;

    public final Cart cart;

    public final OrderListMapper orderListMapper;

    public ProductLimitPresenter(Order order, Cart cart, OrderListMapper orderListMapper, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        this.order = order;
        this.cart = cart;
        this.orderListMapper = orderListMapper;
    }

    /** The cart merged into the order, under the name the screen's button reads it by. */
    public final Cart getMergedCart() {
        return this.cart;
    }

    @Override
    public final void onStart() {
        Cart cart = this.cart;
        // Example: two lines over their limit send a ProductLimitationsEvent with 2, even when no
        // view is attached.
        int size = cart.filterLinesExceedingLimit().size();
        dependencies.analytics.track(new ProductLimitationsEvent(size));
        ProductLimitView productLimitView = (ProductLimitView) this.view;
        if (productLimitView != null) {
            // The filter runs again here, so the list shown comes from the cart as it is at this
            // point.
            ArrayList arrayListFilterLinesExceedingLimit = cart.filterLinesExceedingLimit();
            // getClass() only dereferences the mapper, throwing NullPointerException if it is
            // null.
            this.orderListMapper.getClass();
            // A header entry followed by one entry per order line.
            Collection header = (Collection) org.slf4j.helpers.i.y(OrderLineHeader.INSTANCE);
            // collectionSizeOrDefault returns the list's size for a collection, so the capacity
            // equals the number of lines.
            ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayListFilterLinesExceedingLimit, 10));
            for (OrderLine line : (ArrayList<OrderLine>) arrayListFilterLinesExceedingLimit) {
                items.add(new OrderLineItem(line));
            }
            ArrayList entries = (ArrayList) CollectionsKt.plus(header, items);
            ProductLimitFragment productLimitFragment = (ProductLimitFragment) productLimitView;
            ArrayList arrayList = new ArrayList<>();
            // Each entry maps to at most one renderer, so two lines give three renderers: a
            // full-width provider for the header and a lazy provider for each item.
            for (OrderListEntry orderListEntry : (ArrayList<OrderListEntry>) entries) {
                Object renderer;
                if (orderListEntry instanceof OrderLineHeader) {
                    renderer = new FullWidthSpanProvider();
                } else {
                    // An entry that is neither a header nor an item stops the method here, and the
                    // adapter keeps its previous items.
                    if (!(orderListEntry instanceof OrderLineItem)) {
                        io.sentry.util.k_2.b();
                        return;
                    }
                    Context context = productLimitFragment.getContext();
                    // Without a context (fragment not attached) the items are skipped, leaving
                    // only the header renderer.
                    if (context != null) {
                        renderer = new LazySpanProvider((OrderLineItem) orderListEntry, (ContextWrapper) context);
                    } else {
                        renderer = null;
                    }
                }
                if (renderer != null) {
                    arrayList.add(renderer);
                }
            }
            // Replaces the adapter's items with the renderers built above.
            productLimitFragment.getAdapter().setItems(arrayList);
        }
    }

    /**
     * The order and the merged cart whose lines are over their limit. Serializable, so Order and
     * Cart must also be serializable for it to serialize.
     */
    public static final class Config implements java.io.Serializable {
        private final Order order;
        private final Cart mergedCart;

        public Config(Order order, Cart mergedCart) {
            this.order = order;
            this.mergedCart = mergedCart;
        }

        public final Order getOrder() {
            return order;
        }

        public final Cart getMergedCart() {
            return mergedCart;
        }
    }
}
