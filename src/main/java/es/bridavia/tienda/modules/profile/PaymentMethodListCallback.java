/*
 * Error callback for PaymentMethodListPresenter, chosen by variant: the presenter passes 0 for the
 * list fetch, 1 for set-as-default and 2 for removal. Every variant forwards the error to
 * handleError, and variant 0 first swaps the list for the reload view.
 */
package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.profile.fragment.PaymentMethodListFragment;

import androidx.viewbinding.ViewBinding;

import databinding.FragmentPaymentMethodListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaymentMethodListCallback implements Function1 {
    public final int variant;
    public final PaymentMethodListPresenter presenter;

    public PaymentMethodListCallback(PaymentMethodListPresenter paymentMethodListPresenter, int variant) {
        this.variant = variant;
        this.presenter = paymentMethodListPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast before the switch, so a value that is not a ResultException fails
        // in every variant.
        ResultException exception = (ResultException) obj;
        switch (this.variant) {
            case 0: {
                // On a failed fetch, the reload view is shown and the list set to View.GONE (8),
                // each only while a view is set.
                BasePresenter basePresenter = this.presenter;
                PaymentMethodListView view = (PaymentMethodListView) basePresenter.view;
                if (view != null) {
                    ((BaseMvpFragment) view).showReloadView();
                }
                PaymentMethodListView view2 = (PaymentMethodListView) basePresenter.view;
                if (view2 != null) {
                    ViewBinding viewBinding = ((PaymentMethodListFragment) view2).binding;
                    ((FragmentPaymentMethodListBinding) viewBinding).list.setVisibility(8);
                }
                basePresenter.handleError(exception);
                break;
            }
            case 1:
                this.presenter.handleError(exception);
                break;
            // Variant 2 and any other value land here, behaving like variant 1.
            default:
                this.presenter.handleError(exception);
                break;
        }
        return Unit.INSTANCE;
    }
}
