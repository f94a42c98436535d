/*
 * Wraps a ShoppingListDetailPresenter as a Function1 over ResultException, with the variant given
 * at construction choosing how a failure is handled.
 */
package es.bridavia.tienda.modules.main.shoppinglist;

import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class ShoppingListDetailErrorHandler implements Function1 {

    // Selects the branch taken in invoke
    public final int variant;
    public final ShoppingListDetailPresenter presenter;

    public ShoppingListDetailErrorHandler(ShoppingListDetailPresenter shoppingListDetailPresenter, int i) {
        this.variant = i;
        this.presenter = shoppingListDetailPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        ResultException resultException = (ResultException) obj;
        switch (this.variant) {
            // Variant 0 hides the loading view and offers the reload view before the presenter
            // handles the error, so the screen is not left loading; the casts require the view to
            // be a ShoppingListDetailFragment.
            case 0:
                resultException.getClass();
                ShoppingListDetailPresenter shoppingListDetailPresenter = this.presenter;
                ShoppingListDetailView shoppingListDetailView = (ShoppingListDetailView) shoppingListDetailPresenter.view;
                if (shoppingListDetailView != null) {
                    ((BaseMvpFragment) shoppingListDetailView).hideLoadingView();
                }
                ShoppingListDetailView shoppingListDetailView2 = (ShoppingListDetailView) shoppingListDetailPresenter.view;
                if (shoppingListDetailView2 != null) {
                    ((ShoppingListDetailFragment) shoppingListDetailView2).showReloadView();
                }
                shoppingListDetailPresenter.handleError(resultException);
                return Unit.INSTANCE;
            // Variant 1 only passes the error to the presenter and leaves the view as it is.
            case 1:
                resultException.getClass();
                this.presenter.handleError(resultException);
                return Unit.INSTANCE;
            // Any other variant treats the failure as having no suggestions: suggestionsState
            // becomes an empty SuggestedProductsState and the list is rendered again, and
            // handleError is not called.
            default:
                resultException.getClass();
                ShoppingListDetailPresenter shoppingListDetailPresenter2 = this.presenter;
                shoppingListDetailPresenter2.suggestionsState = new SuggestedProductsState(EmptyList.INSTANCE);
                shoppingListDetailPresenter2.renderShoppingList();
                return Unit.INSTANCE;
        }
    }
}
