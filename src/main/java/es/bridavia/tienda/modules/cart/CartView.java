package es.bridavia.tienda.modules.cart;

import es.bridavia.tienda.analytics.common.ProductEventProperties;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.model.cart.CartUsed;
import es.bridavia.tienda.model.cart.SortingMethod;
import es.bridavia.tienda.model.orderline.OrderLine;

import app.cart.item.CartOrderLineRenderable;

import java.util.ArrayList;

/**
 * Cart screen contract. CartObserver calls trackEvent on it, and ObservedSortingProperty calls
 * refreshList.
 */
public interface CartView extends BaseView {
    void hideLoading();

    void addLine(OrderLine orderLine, CartUsed cartUsed, Integer num, ProductEventProperties productEventProperties);

    void refreshList();

    /** The same, under the name the result listeners call. */
    default void refresh() {
        refreshList();
    }

    void removeLine(OrderLine orderLine);

    /** Offers the sorting methods, with the current one picked. */
    default void setSortingMethod(SortingMethod sortingMethod) {
        showSortingMethodPickerDialog(sortingMethod);
    }

    void showSortingMethodPickerDialog(SortingMethod sortingMethod);

    /** Tells that the cart cannot change right now. */
    void showDialog();

    void showEmptyState();

    void showLoading();

    void showOrderLines(ArrayList arrayList);

    void trackCartShown();

    void trackEvent(CartOrderLineRenderable cartOrderLineRenderable);

    void updateLineTotal(double totalAmount, OrderLine orderLine);

    void updateTotal(double totalAmount, OrderLine orderLine);
}
