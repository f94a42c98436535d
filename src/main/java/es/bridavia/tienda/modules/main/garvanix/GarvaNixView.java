/*
 * View contract the GarvaNix presenters drive: loading, empty, error and retry states, the
 * rendered list, the sorting picker and navigation to a product's detail or to its similar
 * products in the current cart state.
 */
package es.bridavia.tienda.modules.main.garvanix;

import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.model.cart.CartUsed;
import es.bridavia.tienda.model.cart.SortingMethod;
import es.bridavia.tienda.model.orderline.OrderLine;

import java.util.ArrayList;

public interface GarvaNixView extends BaseView {
    void hideLoading();

    void showRetry();

    void showSortingMethodPickerDialog(SortingMethod sortingMethod);

    void showContent();

    void showEmptyView();

    void showErrorView();

    /**
     * Receives the ArrayList built by GarvaNixRenderables, including any sorting item.
     */
    void showList(ArrayList<Object> list);

    void showLoading();

    void showProductDetail(OrderLine orderLine);

    void showSimilarProducts(OrderLine orderLine, CartUsed cartUsed);
}
