/*
 * Turns a ResultException from one of AddProductToShoppingListPresenter's flows into an error on
 * screen, with the constructor's int choosing how. Type 0 only forwards the exception to
 * showError. Any other type first dismisses the loading dialog of the presenter's attached view
 * and then shows the error. The presenter uses type 0 when loading the lists and type 1 when
 * adding the product.
 */
package es.bridavia.tienda.modules.shoppinglist;

import es.bridavia.tienda.common.base.BaseErrorPresenter;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.widgets.loading.LoadingDialog;
import es.bridavia.tienda.modules.shoppinglist.fragment.AddProductToShoppingListBottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddProductToShoppingListErrorHandler implements Function1 {
    public final int type;
    public final AddProductToShoppingListPresenter presenter;

    public AddProductToShoppingListErrorHandler(AddProductToShoppingListPresenter addProductToShoppingListPresenter, int i) {
        this.type = i;
        this.presenter = addProductToShoppingListPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ResultException resultException = (ResultException) obj;
                this.presenter.showError(resultException);
                return Unit.INSTANCE;
            default:
                ResultException resultException2 = (ResultException) obj;
                AddProductToShoppingListPresenter addProductToShoppingListPresenter = this.presenter;
                // The view is read from BaseErrorPresenter's dialog field and is null when no view
                // is attached; in that case only the error is shown.
                AddProductToShoppingListView addProductToShoppingListView = (AddProductToShoppingListView) ((BaseErrorPresenter) addProductToShoppingListPresenter).dialog;
                if (addProductToShoppingListView != null) {
                    // The attached view must be an AddProductToShoppingListBottomSheetFragment, or
                    // this cast throws ClassCastException before any error is shown.
                    LoadingDialog loadingDialog = (LoadingDialog) ((AddProductToShoppingListBottomSheetFragment) addProductToShoppingListView).getLoadingView2().getValue();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                addProductToShoppingListPresenter.showError(resultException2);
                return Unit.INSTANCE;
        }
    }
}
