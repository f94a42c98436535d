/*
 * Maps a failed cart request to what the cart screen shows, as the error callback that
 * ShoppingCartPresenter gives FlowExtensions.catchErrors for its cart requests. The presenter
 * builds one handler per request with a kind, and invoke switches on that kind to choose that
 * request's rules. Particular error codes or exception subtypes get their own tracking and dialog;
 * anything else falls through to presenter.handleError. UI steps read the presenter's view, cast
 * it to ShoppingCartFragment, and are skipped when it is null.
 */
package es.bridavia.tienda.modules.cart;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import es.bridavia.tienda.analytics.events.view.AddressDialogNoServiceViewEvent;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.result.ErrorCode;
import es.bridavia.tienda.common.result.ResultError;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.modules.cart.fragment.ShoppingCartFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alerts.AlertDialogFragment;
import app.feedback.ErrorMessageMapper;
import events.DialogViewEvent;
import events.NoServiceViewEvent;
import tracking.EventTracker;
import analytics.events2.ScreenViewEvent;

public final class CartResultHandler implements Function1 {
    // Selects which presenter flow's errors this handler deals with.
    public final int kind;
    /**
     * Supplies the view, dependencies (tracker, errorMessageMapper) and the handleError and
     * showMessageDialog fallbacks. It is read when invoke runs, not at construction, so UI steps
     * use whatever view the presenter holds when the error arrives.
     */
    public final ShoppingCartPresenter presenter;

    public CartResultHandler(ShoppingCartPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        String message = null;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        ShoppingCartPresenter presenter = this.presenter;
        // Kinds as ShoppingCartPresenter passes them: 0 is a postal code update, 1 is checkout
        // creation, 2 is a default address change and 3 is a merge into the ongoing order; any
        // other value takes the default branch.
        switch (kind) {
            case 0:
                {
                    // The argument is cast to ResultException, so any other type fails with
                    // ClassCastException. The getClass() call on the next line throws
                    // NullPointerException for null, so both act as input checks.
                    ResultException exception = (ResultException) argument;
                    exception.getClass();
                    // A NotFound on a postal code update is not shown as a generic error: it is
                    // tracked as a no-service view and handed to a_2.Q with the fragment's context
                    // and child fragment manager.
                    if (exception instanceof ResultException.NotFound) {
                        EventTracker tracker = presenter.dependencies.tracker;
                        AddressDialogNoServiceViewEvent.Reason reason = AddressDialogNoServiceViewEvent.Reason.POSTAL_CODE;
                        tracker.track(new NoServiceViewEvent());
                        CartView2 cartView = (CartView2) presenter.view;
                        if (cartView != null) {
                            Fragment fragment = (ShoppingCartFragment) cartView;
                            // requireContext throws IllegalStateException when the fragment is not
                            // attached to a context.
                            Context context = fragment.requireContext();
                            context.getClass();
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            childFragmentManager.getClass();
                            io.sentry.config.a_2.Q(context, childFragmentManager);
                        }
                    } else {
                        presenter.handleError(exception);
                    }
                    return unit;
                }
            case 1:
                {
                    ResultException exception = (ResultException) argument;
                    exception.getClass();
                    // The minimum order amount is checked before the water limit, so an exception
                    // carrying both codes only gets the message dialog.
                    if (exception.hasErrorCode(ErrorCode.MIN_ORDER_AMOUNT_NOT_REACHED)) {
                        ResultError resultError = exception.getResultError();
                        if (resultError != null) {
                            message = resultError.joinDetails();
                            result = message;
                        }
                        // result stays null when there is no ResultError or joinDetails returns
                        // null; the empty-string fallback means showMessageDialog gets "" in that
                        // case rather than null.
                        if (result == null) {
                            message = "";
                            result = message;
                        }
                        presenter.showMessageDialog(message);
                    } else if (exception.hasErrorCode(ErrorCode.MAX_WATER_LITERS_IN_CART_ERROR)) {
                        // The screen view is tracked before the view check, so it is recorded even
                        // when no view is attached; the dialog text is the joined details.
                        presenter.dependencies.tracker.track(new ScreenViewEvent(24));
                        CartView2 cartView = (CartView2) presenter.view;
                        if (cartView != null) {
                            ResultError resultError = exception.getResultError();
                            if (resultError != null) {
                                message = resultError.joinDetails();
                                result = message;
                            }
                            ((BaseFragment) cartView).showDialog(message);
                        }
                    } else {
                        // Any other checkout failure gets the presenter's generic handling.
                        presenter.handleError(exception);
                    }
                    return unit;
                }
            case 2:
                {
                    ResultException exception = (ResultException) argument;
                    exception.getClass();
                    // Default address changes have no special codes: every failure goes to
                    // handleError.
                    presenter.handleError(exception);
                    return unit;
                }
            case 3:
                {
                    ResultException exception = (ResultException) argument;
                    exception.getClass();
                    PresenterDependencies dependencies = presenter.dependencies;
                    ErrorMessageMapper errorMessageMapper = dependencies.errorMessageMapper;
                    EventTracker tracker = dependencies.tracker;
                    String defaultMessage = errorMessageMapper.getMessage(exception);
                    ResultError resultError = exception.getResultError();
                    String details;
                    // The mapper's text is the fallback. For example, no ResultError at all, or a
                    // ResultError whose joinDetails is null, leaves details equal to
                    // defaultMessage.
                    if (resultError == null || (details = resultError.joinDetails()) == null) {
                        details = defaultMessage;
                    }
                    // The water limit takes precedence over BadRequest here as well, and its
                    // dialog uses only the joined details, not the mapper fallback.
                    if (exception.hasErrorCode(ErrorCode.MAX_WATER_LITERS_IN_CART_ERROR)) {
                        ResultError waterError = exception.getResultError();
                        if (waterError != null) {
                            message = waterError.joinDetails();
                            result = message;
                        }
                        tracker.track(new ScreenViewEvent(24));
                        CartView2 cartView = (CartView2) presenter.view;
                        if (cartView != null) {
                            ((BaseFragment) cartView).showDialog(message);
                        }
                    } else {
                        // A BadRequest on the merge is presented as the products limit alert, with
                        // details as its body text.
                        boolean badRequest = exception instanceof ResultException.BadRequest;
                        if (badRequest) {
                            tracker.track(new DialogViewEvent(20));
                            CartView2 cartView = (CartView2) presenter.view;
                            if (cartView != null) {
                                Fragment fragment = (ShoppingCartFragment) cartView;
                                Context context = fragment.requireContext();
                                context.getClass();
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                childFragmentManager.getClass();
                                // The tag lookup stops a second alert from stacking on one that is
                                // still showing when errors repeat; showOnce is given the same
                                // tag.
                                if (childFragmentManager.findFragmentByTag("ba.b") == null) {
                                    AlertDialogFragment alertDialog = new AlertDialogFragment();
                                    alertDialog.setArguments(com.android.volley.toolbox.f_2.f(es.bridavia.tienda.R.drawable.img_default_alert,
                                            null,
                                            context.getString(es.bridavia.tienda.R.string.alert_products_limit_title),
                                            details,
                                            context.getString(es.bridavia.tienda.R.string.alert_products_limit_button),
                                            null, false, false, 453));
                                    alertDialog.showOnce(childFragmentManager, "ba.b");
                                }
                            }
                        } else {
                            if (badRequest) {
                                io.sentry.util.k_2.b();
                                return result;
                            }
                            // Any other merge failure is shown inline through showError, using
                            // details, which is the joined details or the mapper text.
                            CartView2 cartView = (CartView2) presenter.view;
                            if (cartView != null) {
                                ((BaseFragment) cartView).showError(details);
                            }
                        }
                    }
                    result = unit;
                    return result;
                }
            default:
                {
                    ResultException exception = (ResultException) argument;
                    exception.getClass();
                    // The default kind puts the screen into its reload view and also passes the
                    // exception to handleError.
                    CartView2 cartView = (CartView2) presenter.view;
                    if (cartView != null) {
                        ((BaseFragment) cartView).showReloadView();
                    }
                    presenter.handleError(exception);
                    return unit;
                }
        }
    }
}
