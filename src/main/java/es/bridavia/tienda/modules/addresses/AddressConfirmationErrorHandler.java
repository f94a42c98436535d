/*
 * Maps a failed ResultException from the address confirmation screen to its handling, chosen by
 * the kind fixed at construction. Kind 0 reports the error and swaps the content for the reload
 * view, and kind 1 only reports it. Any other kind checks the error code for warehouse problems,
 * tracks an analytics event and opens a dialog, and falls back to the presenter's generic handling
 * otherwise. The presenter's view is read again at each step and skipped when null, so a detached
 * screen only gets the error report and the tracking.
 */
package es.bridavia.tienda.modules.addresses;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import androidx.viewbinding.ViewBinding;

import es.bridavia.tienda.analytics.events.view.WarehouseChangedReason;
import es.bridavia.tienda.common.result.ErrorCode;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.dialogs.modaldialog.WhChangedDialogType;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.address.fragment.AddressConfirmationFragment;

import analytics.events.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import layouts.AddressConfirmationBinding;

public final class AddressConfirmationErrorHandler implements Function1 {
    // Selects the error flow: 0 while loading the address list, 1 when setting the default address.
    public final int kind;
    public final AddressConfirmationPresenter presenter;

    /**
     * kind is not checked here; any value other than 0 and 1 reaches the warehouse branch of
     * invoke.
     */
    public AddressConfirmationErrorHandler(AddressConfirmationPresenter addressConfirmationPresenter, int kind) {
        this.kind = kind;
        this.presenter = addressConfirmationPresenter;
    }

    @Override
    public final Object invoke(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        AddressConfirmationPresenter addressConfirmationPresenter = this.presenter;
        // The argument is cast without a check, so anything but a ResultException fails with
        // ClassCastException before any handling.
        ResultException error = (ResultException) result;
        switch (kind) {
            case 0:
                error.getClass();
                addressConfirmationPresenter.handleError(error);
                AddressConfirmationView view = (AddressConfirmationView) addressConfirmationPresenter.view;
                // Hiding the content with visibility 8 (View.GONE) keeps the stale list from
                // showing under the reload view.
                if (view != null) {
                    ViewBinding binding = ((AddressConfirmationFragment) view).binding;
                    binding.getClass();
                    ((AddressConfirmationBinding) binding).contentView.setVisibility(8);
                }
                AddressConfirmationView view2 = (AddressConfirmationView) addressConfirmationPresenter.view;
                if (view2 != null) {
                    ((BaseMvpFragment) view2).showReloadView();
                }
                return unit;
            case 1:
                error.getClass();
                addressConfirmationPresenter.handleError(error);
                return unit;
            default:
                error.getClass();
                // The error codes are tested in order, so a warehouse mismatch wins over
                // unpublished products when both are present; an error with neither code goes to
                // handleError.
                if (error.hasErrorCode(ErrorCode.ADDRESS_NOT_IN_WAREHOUSE)) {
                    addressConfirmationPresenter.dependencies.apiClient.track(new AnalyticsEvent(WarehouseChangedReason.UNNECESSARY, 20));
                    AddressConfirmationView view3 = (AddressConfirmationView) addressConfirmationPresenter.view;
                    if (view3 != null) {
                        Context requireContext = ((AddressConfirmationFragment) view3).requireContext();
                        requireContext.getClass();
                        FragmentManager childFragmentManager = ((AddressConfirmationFragment) view3).getChildFragmentManager();
                        childFragmentManager.getClass();
                        // The fragment's context and child fragment manager, with the ADDRESS
                        // dialog type, are passed to f_2.p0.
                        com.bumptech.glide.f_2.p0(requireContext, childFragmentManager, WhChangedDialogType.ADDRESS);
                    }
                } else if (error.hasErrorCode(ErrorCode.UNPUBLISHED_PRODUCTS)) {
                    addressConfirmationPresenter.dependencies.apiClient.track(new AnalyticsEvent(WarehouseChangedReason.UNPUBLISHED_PRODUCTS, 20));
                    AddressConfirmationView view4 = (AddressConfirmationView) addressConfirmationPresenter.view;
                    if (view4 != null) {
                        ((AddressConfirmationFragment) view4).showWarehouseChangedDialog();
                    }
                } else {
                    addressConfirmationPresenter.handleError(error);
                }
                return unit;
        }
    }
}
