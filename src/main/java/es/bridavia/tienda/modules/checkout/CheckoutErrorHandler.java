/*
 * Turns a failed checkout request into the presenter's reaction, chosen by the integer handler
 * type fixed at construction. Types 0, 2 and 3 only report the error, and types 1, 7 and 9 pass it
 * to presenter.handleError. The other types first dismiss the loading dialog, then track, show or
 * route the error by its codes. Every branch works on the shared presenter state (view,
 * dependencies, checkout) and returns Unit.
 */
package es.bridavia.tienda.modules.checkout;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.config.RemoteConfigManager;

import es.bridavia.tienda.analytics.events.info.StepFailed;
import es.bridavia.tienda.analytics.events.view.WarehouseChangedReason;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.result.ErrorCode;
import es.bridavia.tienda.common.result.ResultError;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.dialogs.modaldialog.WhChangedDialogType;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig;
import es.bridavia.tienda.modules.checkout.fragment.CheckoutFragment;
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager;

import analytics.events.OrderActionEvent;
import analytics.events.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.reporting.CrashlyticsReporter;

/**
 * The argument given to invoke must be a ResultException, since it is cast without a check.
 */
public final class CheckoutErrorHandler implements Function1 {
    /**
     * Any value outside 0 to 9 falls to the default branch.
     */
    public final int handlerType;
    public final CheckoutPresenter presenter;

    public CheckoutErrorHandler(CheckoutPresenter checkoutPresenter, int i) {
        this.handlerType = i;
        this.presenter = checkoutPresenter;
    }

    // The handler type selects how the presenter reacts to a failed request.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int type = handlerType;
        Unit unit = Unit.INSTANCE;
        CheckoutPresenter presenter = this.presenter;
        ResultException resultException = (ResultException) obj;
        switch (type) {
            case 0:
                {
                    // Lost-connection failures are never reported; other failures are reported
                    // only while the ReportErrorsRest flag is on.
                    if (!(resultException instanceof ResultException.InternetLost)) {
                        RemoteConfigManager remoteConfig = presenter.dependencies.remoteConfig;
                        BooleanRemoteConfig config = BooleanRemoteConfig.ReportErrorsRest;
                        // The remote config must be the Unleash implementation, because it is cast
                        // to it here.
                        if (((UnleashRemoteConfigManager) remoteConfig).isEnabled(config)) {
                            ((CrashlyticsReporter) presenter.errorReporter).reportError(resultException);
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    presenter.handleError(resultException);
                    return unit;
                }
            // Same reporting rule as type 0.
            case 2:
                {
                    if (!(resultException instanceof ResultException.InternetLost)) {
                        RemoteConfigManager remoteConfig = presenter.dependencies.remoteConfig;
                        BooleanRemoteConfig config = BooleanRemoteConfig.ReportErrorsRest;
                        if (((UnleashRemoteConfigManager) remoteConfig).isEnabled(config)) {
                            ((CrashlyticsReporter) presenter.errorReporter).reportError(resultException);
                        }
                    }
                    return unit;
                }
            // Same reporting rule as type 0.
            case 3:
                {
                    if (!(resultException instanceof ResultException.InternetLost)) {
                        RemoteConfigManager remoteConfig = presenter.dependencies.remoteConfig;
                        BooleanRemoteConfig config = BooleanRemoteConfig.ReportErrorsRest;
                        if (((UnleashRemoteConfigManager) remoteConfig).isEnabled(config)) {
                            ((CrashlyticsReporter) presenter.errorReporter).reportError(resultException);
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    CheckoutView view = (CheckoutView) presenter.view;
                    if (view != null) {
                        ((BaseMvpFragment) view).hideLoadingDialog();
                    }
                    // The failure is tracked as FETCH_CHECKOUT with the current checkout's id,
                    // even when no view is attached.
                    presenter.dependencies.analytics.track(
                            new OrderActionEvent(StepFailed.FETCH_CHECKOUT, presenter.checkout.getId()));
                    CheckoutView view2 = (CheckoutView) presenter.view;
                    if (view2 != null) {
                        ((BaseMvpFragment) view2).showError();
                    }
                    return unit;
                }
            case 5:
                {
                    // The loading dialog is dismissed before handleError runs; with no view
                    // attached, only handleError runs.
                    CheckoutView view = (CheckoutView) presenter.view;
                    if (view != null) {
                        ((BaseMvpFragment) view).hideLoadingDialog();
                    }
                    presenter.handleError(resultException);
                    return unit;
                }
            case 6:
                {
                    CheckoutView view = (CheckoutView) presenter.view;
                    if (view != null) {
                        ((BaseMvpFragment) view).hideLoadingDialog();
                    }
                    presenter.handleError(resultException);
                    return unit;
                }
            case 7:
                {
                    presenter.handleError(resultException);
                    return unit;
                }
            case 8:
                {
                    CheckoutView view = (CheckoutView) presenter.view;
                    if (view != null) {
                        ((BaseMvpFragment) view).hideLoadingDialog();
                    }
                    // Codes are checked in order, the water limit first and then the two slot
                    // codes, so an exception carrying both kinds is handled as the water limit.
                    if (resultException.hasCode(ErrorCode.MAX_WATER_LITERS_IN_CART_ERROR)) {
                        CheckoutView view2 = (CheckoutView) presenter.view;
                        if (view2 != null) {
                            ResultError error = resultException.getError();
                            String message;
                            // With no error body or no message, nothing is shown for the water
                            // limit beyond hiding the loading dialog.
                            if (error != null) {
                                message = error.getMessage();
                            } else {
                                message = null;
                            }
                            Fragment fragment = (BaseMvpFragment) view2;
                            if (message != null) {
                                Context context = fragment.requireContext();
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                // The message goes to e_2.f0 together with the fragment's context
                                // and child fragment manager.
                                com.bumptech.glide.e_2.f0(context, childFragmentManager, message);
                            }
                        }
                    } else if (!resultException.hasCode(ErrorCode.SLOT_NOT_BOOKED)
                            && !resultException.hasCode(ErrorCode.SLOT_TAKEN)) {
                        presenter.handleError(resultException);
                    } else {
                        presenter.onSlotUnavailable();
                    }
                    return unit;
                }
            case 9:
                {
                    presenter.handleError(resultException);
                    return unit;
                }
            default:
                {
                    CheckoutView view = (CheckoutView) presenter.view;
                    if (view != null) {
                        ((BaseMvpFragment) view).hideLoadingDialog();
                    }
                    PresenterDependencies dependencies = presenter.dependencies;
                    // Checks run in order, so an exception with both ADDRESS_NOT_IN_WAREHOUSE and
                    // UNPUBLISHED_PRODUCTS is treated only as the address case.
                    if (resultException.hasCode(ErrorCode.ADDRESS_NOT_IN_WAREHOUSE)) {
                        // Tracked before the view check, so the event is sent even without a view.
                        dependencies.analytics.track(new AnalyticsEvent(WarehouseChangedReason.UNNECESSARY, 20));
                        CheckoutView view2 = (CheckoutView) presenter.view;
                        if (view2 != null) {
                            Fragment fragment = (CheckoutFragment) view2;
                            Context context = fragment.requireContext();
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            // Passes the ADDRESS dialog type to f_2.p0, with the fragment's
                            // context and child fragment manager.
                            com.bumptech.glide.f_2.p0(context, childFragmentManager, WhChangedDialogType.ADDRESS);
                        }
                    } else if (resultException.hasCode(ErrorCode.UNPUBLISHED_PRODUCTS)) {
                        dependencies.analytics.track(
                                new AnalyticsEvent(WarehouseChangedReason.UNPUBLISHED_PRODUCTS, 20));
                        CheckoutView view2 = (CheckoutView) presenter.view;
                        if (view2 != null) {
                            ((CheckoutFragment) view2).showUnpublishedProducts();
                        }
                    } else if (!resultException.hasCode(ErrorCode.SLOT_TAKEN)
                            && !resultException.hasCode(ErrorCode.SLOT_NOT_BOOKED)) {
                        presenter.handleError(resultException);
                        CheckoutView view2 = (CheckoutView) presenter.view;
                        if (view2 != null) {
                            ((CheckoutFragment) view2).onCheckoutError();
                        }
                    } else {
                        // A taken or unbooked slot goes to onSlotUnavailable instead of the
                        // generic error path.
                        presenter.onSlotUnavailable();
                    }
                    return unit;
                }
        }
    }
}
