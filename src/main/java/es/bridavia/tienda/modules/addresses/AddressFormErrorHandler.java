/*
 * Handles failures from the address form's requests according to the kind fixed at construction.
 * Kind 0 reads the code of the first error detail. When a bad request says the address is out of
 * delivery range, it tracks a no-service event and shows a dialog instead of the generic error.
 * Every other kind-0 failure, and every failure of any other kind, goes to the presenter's
 * handleError.
 */
package es.bridavia.tienda.modules.addresses;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import es.bridavia.tienda.analytics.events.view.AddressDialogNoServiceViewEvent;
import es.bridavia.tienda.common.result.ErrorCode;
import es.bridavia.tienda.common.result.ResultError;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.modules.address.fragment.AddressFormFragment;

import events.AddressNoServiceDialogEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressFormErrorHandler implements Function1 {
    // Selects the error flow: 0 when saving the address, 1 when checking its accuracy.
    public final int kind;
    public final AddressFormPresenter presenter;

    public AddressFormErrorHandler(AddressFormPresenter addressFormPresenter, int kind) {
        this.kind = kind;
        this.presenter = addressFormPresenter;
    }

    @Override
    public final Object invoke(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        AddressFormPresenter addressFormPresenter = this.presenter;
        ResultException error = (ResultException) result;
        switch (kind) {
            case 0:
                error.getClass();
                ResultError resultError = error.getResultError();
                ErrorCode errorCode = null;
                // A missing result error, a null list or an empty list all leave errorCode null,
                // so such a bad request falls to handleError; only the first detail is ever
                // inspected.
                List<ResultError.ErrorDetail> errors = resultError != null ? resultError.getErrors() : null;
                ResultError.ErrorDetail firstError = errors != null && !errors.isEmpty() ? errors.get(0) : null;
                if (firstError != null) {
                    errorCode = firstError.getCode();
                }
                if (!(error instanceof ResultException.BadRequest)) {
                    addressFormPresenter.handleError(error);
                } else if (errorCode == ErrorCode.OUT_OF_DELIVERY_ADDRESS) {
                    // The event records the exclusion reason together with the presenter's
                    // profileId.
                    addressFormPresenter.dependencies.apiClient.track(new AddressNoServiceDialogEvent(AddressDialogNoServiceViewEvent.Reason.EXCLUSION, addressFormPresenter.profileId));
                    AddressFormView addressFormView = (AddressFormView) addressFormPresenter.view;
                    if (addressFormView != null) {
                        AddressFormFragment addressFormFragment = (AddressFormFragment) addressFormView;
                        // The keyboard is hidden before the fragment's context and child fragment
                        // manager are passed to i.K; with no view attached, only the tracking
                        // happens.
                        addressFormFragment.hideKeyboard();
                        Context requireContext = addressFormFragment.requireContext();
                        requireContext.getClass();
                        FragmentManager childFragmentManager = addressFormFragment.getChildFragmentManager();
                        childFragmentManager.getClass();
                        org.slf4j.helpers.i.K(requireContext, childFragmentManager);
                    }
                } else {
                    addressFormPresenter.handleError(error);
                }
                return unit;
            default:
                error.getClass();
                addressFormPresenter.handleError(error);
                return unit;
        }
    }
}
