package es.bridavia.tienda.manager.cart;

import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.model.orderline.OrderLine;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

/**
 * What the screens do with a cart (CartManagerImpl keeps one): change its lines, observe it, and
 * keep it in step with the server.
 */
public interface CartDependencies {
    /** Adds a product (or one more step of it); returns the quantity added. */
    double addProduct(OrderLine line, EventSource eventSource);

    /** Like addProduct, but a new line always starts at one unit. */
    double addUnitsLine(OrderLine line, EventSource eventSource);

    double increaseLine(OrderLine line, EventSource eventSource);

    /** One step less; at zero the line goes. Returns the step. */
    double decreaseLine(OrderLine line, EventSource eventSource);

    void removeLine(OrderLine line);

    /** The same as removeLine, for callers that pass where the removal came from. */
    void removeProduct(OrderLine line, EventSource eventSource);

    Integer indexOfLine(OrderLine line);

    boolean hasBlinkingProduct();

    void replaceLines(List<OrderLine> orderLines);

    List<OrderLine> withMatchingLines(ArrayList<OrderLine> orderLineList);

    void resetCart();

    /** Empties the cart, as the startup does before it routes (StartupPresenter.handleRestriction). */
    default void clearAndReturnErrors() {
        resetCart();
    }

    void addObserver(Observer observer);

    void removeObserver(Observer observer);

    /** The same as addObserver, under the name the presenters use. */
    void addListener(Observer observer);

    void removeListener(Observer observer);

    /** Fetches the cart again (see fetchCart). */
    void refresh();

    void fetchCart();

    /** A list screen's view attached: the cart is fetched again so its quantities are current (as refresh). */
    default void onViewAttached() {
        fetchCart();
    }

    Flow getRemoteCart();

    Flow synchronizeAfterLogin();

    void synchronizeAfterLoginThroughSuggestedDialog();

    Flow synchronizeAfterRegister();

    Job putDraft();
}
