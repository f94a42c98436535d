/*
 * Drives the sheet that saves one product into one of the customer's shopping lists. onStart loads
 * the lists, each with a check for this product, and a tapped row first tracks an analytics event
 * and then asks the repository to add the product. Each repository Flow gets start and completion
 * hooks, a success callback in ErrorHandlingFlow, and catchErrors with the shared error handler
 * plus an AddProductToShoppingListErrorHandler. It is then launched in the presenter's scope, so
 * cancelling that scope stops the work.
 */
package es.bridavia.tienda.modules.shoppinglist;

import app.shoppinglist.ShoppingListWithCheck;

import es.bridavia.tienda.common.base.BaseErrorPresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository;

import analytics.events.SelectShoppingListToSaveAddProductEvent;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class AddProductToShoppingListPresenter extends BaseErrorPresenter {
    /**
     * Fixed for the presenter's lifetime; it is the one value the Factory supplies, and both the
     * lookup and the add use it.
     */
    public final String productId;
    public final ShoppingListRepository shoppingListRepository;

    public AddProductToShoppingListPresenter(String str, ShoppingListRepository shoppingListRepository, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        this.productId = str;
        this.shoppingListRepository = shoppingListRepository;
    }

    /** The sheet's start: the customer's lists are loaded. */
    @Override
    public void onStart() {
        getShoppingLists();
    }

    public final void getShoppingLists() {
        String str = this.productId;
        // The returned Flow is cold, so nothing is fetched until launchIn below collects it.
        Flow shoppingListsWithProductCheck = this.shoppingListRepository.getShoppingListsWithProductCheck(str);
        // onCompletion wraps the source first and onStart wraps that, so the start hook runs
        // before collection and the completion hook runs after the flow ends, whether it succeeds
        // or fails. Errors go to handler type 0, which only shows the error.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onStart(FlowKt.onCompletion(shoppingListsWithProductCheck, new AddProductToShoppingListPresenter$getShoppingLists$1(this, null)), new AddProductToShoppingListPresenter$getShoppingLists$2(this, null)), new AddProductToShoppingListPresenter$getShoppingLists$3(this), 6), this.dependencies.errorHandler, new AddProductToShoppingListErrorHandler(this, 0)), this.scope);
    }

    /** Builds the presenter for one product (the sheet's factory). */
    public interface Factory {
        AddProductToShoppingListPresenter create(String productId);
    }

    /** A list row was tapped: the product goes into that list. */
    public final void onShoppingListSelected(ShoppingListWithCheck shoppingList) {
        addProductToShoppingList(shoppingList);
    }

    public final void addProductToShoppingList(ShoppingListWithCheck shoppingListWithCheck) {
        // The event is tracked before the repository call, so it is recorded even when the add
        // later fails.
        this.dependencies.analytics.track(new SelectShoppingListToSaveAddProductEvent(this.productId, shoppingListWithCheck.getId(), shoppingListWithCheck.getName(), shoppingListWithCheck.getProductsQuantity(), false));
        String id = shoppingListWithCheck.getId();
        String id2 = this.productId;
        Flow addProductToShoppingList = this.shoppingListRepository.addProductToShoppingList(id, id2);
        // Errors use handler type 1, which dismisses the view's loading dialog before showing the
        // error; the list load uses type 0, which does not.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onStart(addProductToShoppingList, new AddProductToShoppingListPresenter$addProductToShoppingList$1(this, null)), new AddProductToShoppingListPresenter$addProductToShoppingList$2(this, shoppingListWithCheck, null), 6), this.dependencies.errorHandler, new AddProductToShoppingListErrorHandler(this, 1)), this.scope);
    }

    /** The presenter's dependencies, as the sheet's list clicks read them (analytics.tracker). */
    public final es.bridavia.tienda.common.base.PresenterDependencies getAnalytics() {
        // Despite its name, this returns the whole PresenterDependencies, not only the analytics
        // part.
        return this.dependencies;
    }
}
