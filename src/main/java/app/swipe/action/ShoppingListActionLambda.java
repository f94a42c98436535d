/*
 * Function0 callback whose kind picks between two shopping-list actions. Kind 0 tracks an
 * analytics event for a product line, including the product's position in the list, and returns
 * Unit; when the flag is set it also opens the edit-quantity bottom sheet for that line unless one
 * is already registered. Kind 1 builds and returns a blinking-products fragment whose arguments
 * carry the string list, a date and the merge flag. Any other kind throws IllegalArgumentException
 * when invoked.
 */
package app.swipe.action;

import bundles.BundleBuilder;
import app.shoppinglist.ShoppingListDetail;

import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.modules.blinking.activity.BlinkingProductsActivity;
import es.bridavia.tienda.modules.blinking.fragment.BlinkingProductsFragment;
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailPresenter;
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailView;
import es.bridavia.tienda.modules.shoppinglist.EditQuantitySavedState;
import es.bridavia.tienda.modules.shoppinglist.fragment.editquantity.EditQuantityShoppingListBottomSheetDialogFragment;
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment;

import analytics.events.ShoppingListProductEvent;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

import org.joda.time.LocalDate;

public final class ShoppingListActionLambda implements Function0 {
    /**
     * Meaning depends on kind: the detail fragment for kind 0, the ArrayList of strings for kind
     * 1.
     */
    public final Object target;
    public final Object argument;
    /**
     * Opens the edit-quantity sheet for kind 0 and is stored as is_merge for kind 1.
     */
    public final boolean flag;
    public final int kind;

    /**
     * Kind 0 needs a ShoppingListDetailFragment target and an OrderLine argument. Kind 1 needs an
     * ArrayList of strings and a LocalDate. Any other kind throws.
     */
    public ShoppingListActionLambda(Object target, Serializable argument, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ShoppingListDetailEvents shoppingListDetailEvents = (ShoppingListDetailEvents) this.target;
                OrderLine orderLine = (OrderLine) this.argument;
                boolean openEditQuantity = this.flag;
                ShoppingListDetailFragment shoppingListDetailFragment = (ShoppingListDetailFragment) shoppingListDetailEvents;
                shoppingListDetailFragment.getClass();
                orderLine.getClass();
                ShoppingListDetailPresenter presenter = shoppingListDetailFragment.getPresenter();
                ShoppingListDetail shoppingListDetail = presenter.shoppingList;
                // Without a loaded shopping list, kind 0 does nothing: no event is tracked and no
                // sheet opens.
                if (shoppingListDetail != null) {
                    String id = orderLine.getProduct().getId();
                    int position = presenter.indexOfProduct(id);
                    ShoppingListProductEvent event;
                    // The event's third argument is 0 when the open-edit-quantity flag is set and
                    // 1 otherwise; the list id, name, position, product id and product name are
                    // the same either way.
                    if (openEditQuantity) {
                        event = new ShoppingListProductEvent(shoppingListDetail.getListId(), position, 0, shoppingListDetail.getName(), id, orderLine.getProduct().getName());
                    } else if (!openEditQuantity) {
                        event = new ShoppingListProductEvent(shoppingListDetail.getListId(), position, 1, shoppingListDetail.getName(), id, orderLine.getProduct().getName());
                    } else {
                        io.sentry.util.k_2.b();
                        return null;
                    }
                    // Tracking happens before the sheet is considered, so the event is sent even
                    // when the view is gone or a sheet is already showing.
                    presenter.dependencies.tracker.track(event);
                    if (openEditQuantity) {
                        ShoppingListDetailView view = (ShoppingListDetailView) presenter.view;
                        ShoppingListDetailFragment detailFragment = (ShoppingListDetailFragment) view;
                        if (view == null) {
                            break;
                        } else {
                            // The sheet is looked up under its class's canonical name, the same
                            // tag passed to show below, so an invocation made while a sheet is
                            // registered skips opening another.
                            if (detailFragment.getChildFragmentManager().findFragmentByTag(EditQuantityShoppingListBottomSheetDialogFragment.class.getCanonicalName()) == null) {
                                String listId = shoppingListDetail.getListId();
                                String name = shoppingListDetail.getName();
                                Product product = orderLine.getProduct();
                                Double recommendedQuantity = orderLine.getRecommendedQuantity();
                                double quantity;
                                // Quantity falls back from the recommended quantity to the price
                                // instructions' default quantity and then to 1.0; for example, no
                                // recommendation and a default of 0.5 gives 0.5, and neither value
                                // gives 1.0.
                                if (recommendedQuantity != null) {
                                    quantity = recommendedQuantity.doubleValue();
                                } else {
                                    Double defaultQuantity = orderLine.getPriceInstructions().getDefaultQuantity();
                                    quantity = defaultQuantity != null ? defaultQuantity.doubleValue() : 1.0d;
                                }
                                // The chosen quantity is passed for both quantity parameters, so
                                // the saved state starts with the two values equal.
                                EditQuantitySavedState editQuantitySavedState = new EditQuantitySavedState(listId, name, product, quantity, quantity);
                                EditQuantityShoppingListBottomSheetDialogFragment editQuantityFragment = new EditQuantityShoppingListBottomSheetDialogFragment();
                                // The state reaches the sheet through its arguments bundle under
                                // the key state.
                                editQuantityFragment.setArguments(BundleBuilder.bundleOf(new Pair("state", editQuantitySavedState)));
                                editQuantityFragment.show(detailFragment.getChildFragmentManager(), EditQuantityShoppingListBottomSheetDialogFragment.class.getCanonicalName());
                                break;
                            }
                        }
                    }
                } else {
                    break;
                }
                break;
            case 1:
                ArrayList<String> strings = (ArrayList) this.target;
                LocalDate selectedDate = (LocalDate) this.argument;
                boolean isMerge = this.flag;
                int defaultOrigin = BlinkingProductsActivity.DEFAULT_ORIGIN;
                BlinkingProductsFragment blinkingProductsFragment = new BlinkingProductsFragment();
                // Keys product_list, selected_date and is_merge carry the three captured values;
                // the fragment itself is the result of invoke, not Unit.
                blinkingProductsFragment.setArguments(BundleBuilder.bundleOf(new Pair("product_list", strings), new Pair("selected_date", selectedDate), new Pair("is_merge", Boolean.valueOf(isMerge))));
                return blinkingProductsFragment;
            default:
                // Kind 2 was okhttp's own HTTP/2 settings callback (ShoppingListActionLambdaLibraryParts).
                throw new IllegalArgumentException("No shopping list action of kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
