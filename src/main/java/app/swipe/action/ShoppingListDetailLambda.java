/*
 * Function0 that runs one of several fragment-bound tasks for the shopping list detail screen,
 * chosen by an index fixed at construction. Some indexes act, such as guarded header clicks,
 * opening product search or going back, and return Unit. Others compute a value from the fragment:
 * the order id argument, pixel sizes from display density, or an accessibility formatter. Index 2
 * wraps index 3 in the fragment's double-tap guard, so the two work as a pair.
 */
package app.swipe.action;

import android.content.Context;
import android.content.Intent;

import app.shoppinglist.ShoppingListDetail;
import app.shoppinglist.ProductQuantity;
import app.formatting.OrderLineAccessibilityFormatter;
import analytics.events.ShoppingListEvent;
import clicks.ClickGuard;
import scheduling.DelayedActions;

import es.bridavia.tienda.common.result.PendingJobs;
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailPresenter;
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListDetailView;
import es.bridavia.tienda.modules.shoppinglist.activity.SearchProductsToAddShoppingListActivity;
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ShoppingListDetailLambda implements Function0 {
    public final int index;
    public final ShoppingListDetailFragment fragment;

    public ShoppingListDetailLambda(ShoppingListDetailFragment shoppingListDetailFragment, int i) {
        this.index = i;
        this.fragment = shoppingListDetailFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ShoppingListDetailFragment shoppingListDetailFragment = this.fragment;
        switch (this.index) {
            case 0:
                int orderId = shoppingListDetailFragment.requireArguments().getInt("arg.ORDER_ID");
                Integer numValueOf = Integer.valueOf(orderId);
                // Bundle.getInt returns 0 for a missing key, so both an absent id and any id of 0
                // or below give null; 42 is returned boxed.
                if (orderId <= 0) {
                    return null;
                }
                return numValueOf;
            case 1:
                ClickGuard doubleTapBlocker = shoppingListDetailFragment.getDoubleTapBlocker();
                // Taps that arrive while the guard is locked do nothing. The first tap locks the
                // guard, calls the presenter and passes the guard, its pending jobs and 700 ms to
                // DelayedActions.resetAfterDelay.
                if (!doubleTapBlocker.locked) {
                    doubleTapBlocker.locked = true;
                    ((ShoppingListDetailPresenter) shoppingListDetailFragment.getPresenter()).onHeaderActionClicked();
                    DelayedActions.resetAfterDelay(doubleTapBlocker, (PendingJobs) doubleTapBlocker.pendingJobs, 700L);
                }
                return unit;
            case 2:
                // Runs index 3 through the guard's runGuarded instead of doing the work directly.
                shoppingListDetailFragment.getDoubleTapBlocker().runGuarded(new ShoppingListDetailLambda(shoppingListDetailFragment, 3));
                return unit;
            case 3:
                ShoppingListDetailPresenter shoppingListDetailPresenter = (ShoppingListDetailPresenter) shoppingListDetailFragment.getPresenter();
                ShoppingListDetail shoppingListDetail = shoppingListDetailPresenter.shoppingList;
                // With no loaded list nothing happens, neither the analytics event nor navigation.
                if (shoppingListDetail != null) {
                    // The event is tracked before the view and context checks, so it is recorded
                    // even when the search screen cannot be opened.
                    shoppingListDetailPresenter.dependencies.analyticsTracker.track(new ShoppingListEvent(shoppingListDetail.getListId(), shoppingListDetail.getName(), shoppingListDetail.getProductsQuantity(), 4));
                    ShoppingListDetailView shoppingListDetailView = (ShoppingListDetailView) shoppingListDetailPresenter.view;
                    if (shoppingListDetailView != null) {
                        ShoppingListDetailFragment shoppingListDetailFragment2 = (ShoppingListDetailFragment) shoppingListDetailView;
                        Context context = shoppingListDetailFragment2.getContext();
                        if (context != null) {
                            String listId = shoppingListDetail.getListId();
                            String name = shoppingListDetail.getName();
                            Iterable<ProductQuantity> productList = (Iterable<ProductQuantity>) shoppingListDetail.getProductList();
                            // Pre-sized with the list's size, or 10 when the products are not a
                            // Collection, then filled with each product's id in list order.
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(productList, 10));
                            Iterator<ProductQuantity> it = productList.iterator();
                            while (it.hasNext()) {
                                arrayList.add(it.next().getProduct().getId());
                            }
                            // getClass() null checks make a null list id or name throw before the
                            // Intent is built.
                            listId.getClass();
                            name.getClass();
                            Intent intent = new Intent(context, (Class<?>) SearchProductsToAddShoppingListActivity.class);
                            intent.putExtra("shopping_list_id", listId);
                            intent.putExtra("shopping_list_name", name);
                            // Copied into a fresh ArrayList so the extra is an ArrayList whatever
                            // type the mapped list has.
                            intent.putExtra("products_in_list", new ArrayList(arrayList));
                            shoppingListDetailFragment2.startActivity(intent);
                        }
                    }
                }
                return unit;
            case 4:
                // Converts 50 dp to pixels using the display density; at density 2.0 this returns
                // 100.0f.
                return Float.valueOf(50 * shoppingListDetailFragment.getResources().getDisplayMetrics().density);
            case 5:
                // Converts 4 dp to pixels the same way; at density 2.0 this returns 8.0f.
                return Float.valueOf(4 * shoppingListDetailFragment.getResources().getDisplayMetrics().density);
            case 6:
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this index must run while it is attached.
                return new OrderLineAccessibilityFormatter((Context) Objects.requireNonNull(shoppingListDetailFragment.requireContext()));
            default:
                // Any index not matched above, not only 7, lands here and triggers the fragment's
                // back handling.
                shoppingListDetailFragment.onBackPressed();
                return unit;
        }
    }
}
