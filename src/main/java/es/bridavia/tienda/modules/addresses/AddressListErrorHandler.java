/*
 * Handles a failed address list request according to the kind fixed at construction. Kind 0 shows
 * the reload view, hides the content with visibility 8 (View.GONE) and then reports the error.
 * Kind 1 and every other kind only pass the error to the presenter's handleError. All cases return
 * Unit.
 */
package es.bridavia.tienda.modules.addresses;

import androidx.viewbinding.ViewBinding;

import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.address.fragment.AddressListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import layouts.AddressListBinding;

public final class AddressListErrorHandler implements Function1 {
    // Selects the error flow; 0 also swaps the list for the reload view.
    public final int kind;
    public final AddressListPresenter presenter;

    /**
     * kind is stored without a check, so values other than 0 and 1 take the default branch.
     */
    public AddressListErrorHandler(AddressListPresenter addressListPresenter, int kind) {
        this.presenter = addressListPresenter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // The argument is cast to ResultException without a check, so any other object fails with
        // ClassCastException.
        ResultException resultException = (ResultException) result;
        switch (kind) {
            case 0:
                resultException.getClass();
                AddressListPresenter addressListPresenter = this.presenter;
                // The view is looked up again for each step and skipped when null, so with no view
                // attached only handleError runs.
                AddressListView addressListView = (AddressListView) addressListPresenter.view;
                if (addressListView != null) {
                    ((BaseMvpFragment) addressListView).showReloadView();
                }
                AddressListView addressListView2 = (AddressListView) addressListPresenter.view;
                if (addressListView2 != null) {
                    ViewBinding binding = ((AddressListFragment) addressListView2).getBinding();
                    binding.getClass();
                    ((AddressListBinding) binding).contentView.setVisibility(8);
                }
                addressListPresenter.handleError(resultException);
                break;
            case 1:
                resultException.getClass();
                this.presenter.handleError(resultException);
                break;
            default:
                resultException.getClass();
                this.presenter.handleError(resultException);
                break;
        }
        return unit;
    }
}
