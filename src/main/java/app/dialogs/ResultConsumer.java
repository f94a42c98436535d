/*
 * Packs many one-argument callbacks into one Function1. The int kind chosen at construction picks
 * a branch in invoke, target holds the object that branch casts and acts on, and the call's
 * argument is cast to the type that branch expects. Most branches take a ResultException and send
 * it to a presenter's error handling, often resetting the presenter's view first. Others enable a
 * button from typed text, test set membership, forward a Bundle, forward calendar or slot clicks,
 * or return an updated Order. Every branch returns Unit except kind 5, which returns a Boolean.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.viewbinding.ViewBinding;
import app.ui.binding.ToolbarListBinding;
import app.ui.binding.ItemBinding;
import calendar.CalendarDayRenderable;
import es.bridavia.tienda.R;
import es.bridavia.tienda.analytics.events.view.AddressDialogNoServiceViewEvent;
import es.bridavia.tienda.common.base.BaseErrorPresenter;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.result.ErrorCode;
import es.bridavia.tienda.common.result.ResultError;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.base.MessageView;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.common.view.fragment.BasePresenterFragment;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.payment.PaymentAuthenticationFragmentResult;
import es.bridavia.tienda.modules.address.fragment.AddressMapFragment;
import es.bridavia.tienda.modules.address.fragment.AddressPickerFragment;
import es.bridavia.tienda.modules.address.fragment.LocationMapFragment;
import es.bridavia.tienda.modules.addresses.AddressMapPresenter;
import es.bridavia.tienda.modules.addresses.AddressMapView;
import es.bridavia.tienda.modules.addresses.AddressPickerBaseView;
import es.bridavia.tienda.modules.addresses.AddressPickerPresenter;
import es.bridavia.tienda.modules.addresses.LocationMapPresenter;
import es.bridavia.tienda.modules.addresses.LocationMapView;
import es.bridavia.tienda.modules.delivery.DeliveryCalendarView;
import es.bridavia.tienda.modules.delivery.DeliverySlotListView;
import es.bridavia.tienda.modules.invoices.RequestInvoicePresenter;
import es.bridavia.tienda.modules.invoices.RequestInvoiceView;
import es.bridavia.tienda.modules.invoices.fragment.RequestInvoiceFragment;
import es.bridavia.tienda.modules.login.IdentifyPresenter;
import es.bridavia.tienda.modules.main.activity.MainActivity;
import es.bridavia.tienda.modules.main.categories.CategoryListPresenter;
import es.bridavia.tienda.modules.main.categories.CategoryListView;
import es.bridavia.tienda.modules.main.garvanix.EditionGarvaNixPresenter;
import es.bridavia.tienda.modules.main.garvanix.GarvaNixPresenter;
import es.bridavia.tienda.modules.main.garvanix.GarvaNixView;
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListsPresenter;
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListsView;
import es.bridavia.tienda.modules.onboarding.NotifyMePresenter;
import es.bridavia.tienda.modules.onboarding.OnboardingPresenter;
import es.bridavia.tienda.modules.onboarding.OnboardingView;
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment;
import es.bridavia.tienda.modules.order.OrderLineListPresenter;
import es.bridavia.tienda.modules.order.OrderListPresenter;
import es.bridavia.tienda.modules.order.OrderTicketPresenter;
import es.bridavia.tienda.modules.order.OrderView;
import es.bridavia.tienda.modules.order.fragment.OrderListFragment;
import es.bridavia.tienda.modules.password.ResetPasswordFragment;
import es.bridavia.tienda.modules.password.ResetPasswordPresenter;
import es.bridavia.tienda.modules.password.ResetPasswordView;
import es.bridavia.tienda.modules.payments.ChangePaymentMethodPresenter;
import es.bridavia.tienda.modules.payments.ChangePaymentMethodView;
import es.bridavia.tienda.modules.payments.EditPaymentMethodPaymentAuthenticationStrategy;
import es.bridavia.tienda.modules.payments.PaymentAuthenticationEvent;
import es.bridavia.tienda.modules.payments.PaymentAuthenticationStrategy;
import es.bridavia.tienda.modules.payments.PaymentMethodPresenter;
import es.bridavia.tienda.modules.payments.PaymentView;
import es.bridavia.tienda.modules.payments.TpvBasePresenter;
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationFragment;
import es.bridavia.tienda.modules.section.category.CategoryDetailPresenter;
import es.bridavia.tienda.modules.section.home.HomeSectionDetailPresenter;
import es.bridavia.tienda.repository.geocoding.MapCoordinates;
import app.section.actions.FullWidthSpanProvider;
import results.BundleResultHandler;
import analytics.events2.ScreenViewEvent;
import ui.slot.SlotRenderable;
import analytics3.MOAnalyticsEvent;
import viewevents.AddressNoServiceEvent;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// kind selects which callback body runs against the stored target.
public final class ResultConsumer implements Function1 {

/**
 * Kinds 0 and 5 to 28 have their own branches. Any other value, including 1 to 4, reaches the
 * default branch, which expects a HomeSectionDetailPresenter target. A kind paired with the wrong
 * target type fails with ClassCastException only when invoke runs.
 */
public final int kind;
/**
 * Its runtime type must match what the branch for kind casts it to, for example a Set for kind 5
 * or an AddressMapPresenter for kind 7.
 */
public final Object target;

/**
 * Keeps only the presenter and fixes kind at 9, the LocationMapPresenter error branch. The
 * coordinates, zoom and animated arguments are not stored.
 */
public ResultConsumer(LocationMapPresenter presenter, MapCoordinates coordinates, float zoom, boolean animated) {
    this.kind = 9;
    this.target = presenter;
}

/**
 * The caller is responsible for pairing kind with a target of the matching type. Nothing is
 * checked here.
 */
public ResultConsumer(Object obj, int kind) {
    this.kind = kind;
    this.target = obj;
}

/**
 * The argument's expected type also depends on kind: Editable for 0, MOAnalyticsEvent for 5,
 * Bundle for 6, CalendarDayRenderable for 10, SlotRenderable for 11, Order for 25, and
 * ResultException for the rest.
 */
@Override
public final Object invoke(Object arg) {
    Unit unit = Unit.INSTANCE;
    Object obj = this.target;
    switch (this.kind) {
        // The button stays disabled while the text is empty. For example, "" has length 0 and
        // disables it, while "a" enables it. The getClass() calls throw NullPointerException when
        // the text or binding is null.
        case 0: {
            PasswordDialog passwordDialog = (PasswordDialog) obj;
            CharSequence text = (Editable) arg;
            text.getClass();
            ItemBinding binding = passwordDialog.getBinding();
            binding.getClass();
            ((Button) binding.firstView).setEnabled(text.length() > 0);
            return unit;
        }
        // Returns true only when the event's name is a member of the target set.
        case 5:
            return Boolean.valueOf(((Set) obj).contains(((MOAnalyticsEvent) arg).name));
        // Hands a non-null result Bundle straight to the stored handler.
        case 6: {
            BundleResultHandler handler = (BundleResultHandler) obj;
            Bundle result = (Bundle) arg;
            result.getClass();
            handler.invoke(result);
            return unit;
        }
        case 7: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            AddressMapPresenter addressMapPresenter = (AddressMapPresenter) obj;
            // The error code comes from the first error detail only. It is null when there is no
            // ResultError, when the detail list is null or empty, or when its first entry is null.
            ResultError resultErrorOrNull = exception.getResultErrorOrNull();
            List<ResultError.ErrorDetail> errors = resultErrorOrNull != null ? resultErrorOrNull.getErrors() : null;
            ResultError.ErrorDetail errorDetail;
            ErrorCode code = (errors == null || errors.isEmpty() || (errorDetail = errors.get(0)) == null) ? null : errorDetail.getCode();
            // Only a BadRequest whose first code is OUT_OF_DELIVERY_ADDRESS takes this path. For
            // example, a BadRequest carrying any other code, or a NotFound with this code, goes to
            // handleError instead.
            if ((exception instanceof ResultException.BadRequest) && code == ErrorCode.OUT_OF_DELIVERY_ADDRESS) {
                // Tracking happens even when no view is attached. Only the call to K below depends
                // on the view.
                addressMapPresenter.dependencies.analytics.track(new AddressNoServiceEvent(AddressDialogNoServiceViewEvent.Reason.EXCLUSION, addressMapPresenter.countryCode));
                AddressMapView addressMapView = (AddressMapView) addressMapPresenter.view;
                if (addressMapView != null) {
                    Fragment addressMapFragment = (AddressMapFragment) addressMapView;
                    Context context = addressMapFragment.requireContext();
                    context.getClass();
                    FragmentManager childFragmentManager = addressMapFragment.getChildFragmentManager();
                    childFragmentManager.getClass();
                    org.slf4j.helpers.i.K(context, childFragmentManager);
                }
            } else {
                addressMapPresenter.handleError(exception);
            }
            return unit;
        }
        // Clears the picker to the list y builds from a single FullWidthSpanProvider, then shows
        // the error text from preferences. The dialog field is re-read and null-checked before
        // each step, and handleError is not called.
        case 8: {
            BaseErrorPresenter addressPickerPresenter = (AddressPickerPresenter) obj;
            ResultException exception = (ResultException) arg;
            exception.getClass();
            AddressPickerBaseView dialog = (AddressPickerBaseView) addressPickerPresenter.dialog;
            if (dialog != null) {
                List list = org.slf4j.helpers.i.y(new FullWidthSpanProvider());
                ((AddressPickerFragment) dialog).showAddresses(list);
            }
            AddressPickerBaseView dialog2 = (AddressPickerBaseView) addressPickerPresenter.dialog;
            if (dialog2 != null) {
                String message = addressPickerPresenter.dependencies.preferences.errorMessage(exception);
                ((MessageView) dialog2).showError(message);
            }
            return unit;
        }
        // Drops any suggested address and hides the loading indicator before the shared error
        // handling runs.
        case 9: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            LocationMapPresenter locationMapPresenter = (LocationMapPresenter) obj;
            locationMapPresenter.suggestedAddress = null;
            LocationMapView locationMapView = (LocationMapView) locationMapPresenter.view;
            if (locationMapView != null) {
                ((LocationMapFragment) locationMapView).hideLoading();
            }
            locationMapPresenter.handleError(exception);
            locationMapPresenter.address.getClass();
            return unit;
        }
        // Forwards the clicked calendar day to the view's static click handler.
        case 10:
            DeliveryCalendarView.handleDayClick((DeliveryCalendarView) obj, (CalendarDayRenderable) arg);
            return unit;
        // Forwards the clicked slot to the view's static click handler.
        case 11:
            DeliverySlotListView.handleSlotClick((DeliverySlotListView) obj, (SlotRenderable) arg);
            return unit;
        // NotFound gets special handling. If a view is attached, H is called with the fragment's
        // context and child fragment manager, and ScreenViewEvent(4) is tracked whether or not a
        // view exists. Any other exception only shows the preference error message and does not
        // reach handleError.
        case 12: {
            ResultException exception = (ResultException) arg;
            BasePresenter requestInvoicePresenter = (RequestInvoicePresenter) obj;
            PresenterDependencies presenterDependencies = requestInvoicePresenter.dependencies;
            exception.getClass();
            boolean notFound = exception instanceof ResultException.NotFound;
            Fragment view = (Fragment) requestInvoicePresenter.view;
            if (notFound) {
                RequestInvoiceView requestInvoiceView = (RequestInvoiceView) view;
                if (requestInvoiceView != null) {
                    Fragment requestInvoiceFragment = (RequestInvoiceFragment) requestInvoiceView;
                    Context context = requestInvoiceFragment.requireContext();
                    context.getClass();
                    FragmentManager childFragmentManager = requestInvoiceFragment.getChildFragmentManager();
                    childFragmentManager.getClass();
                    com.amplitude.android.utilities.f_2.H(context, childFragmentManager);
                }
                presenterDependencies.analytics.track(new ScreenViewEvent(4));
            } else {
                RequestInvoiceView requestInvoiceView2 = (RequestInvoiceView) view;
                if (requestInvoiceView2 != null) {
                    String message = presenterDependencies.preferences.errorMessage(exception);
                    ((BasePresenterFragment) requestInvoiceView2).showError(message);
                }
            }
            return unit;
        }
        // Passes the error straight to the presenter's own handler, with no view changes.
        case 13: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            ((IdentifyPresenter) obj).handleError(exception);
            return unit;
        }
        // Switches to the reload view first, then lets the presenter handle the error.
        case 14: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            CategoryListPresenter categoryListPresenter = (CategoryListPresenter) obj;
            CategoryListView categoryListView = (CategoryListView) categoryListPresenter.view;
            if (categoryListView != null) {
                ((BasePresenterFragment) categoryListView).showReloadView();
            }
            categoryListPresenter.handleError(exception);
            return unit;
        }
        // Kinds 15 and 16 run the same three view calls in this order: hide the loading view,
        // showLoading, then showReloadView. Each call re-reads and null-checks the view, and
        // handleError runs last.
        case 15: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            EditionGarvaNixPresenter editionGarvaNixPresenter = (EditionGarvaNixPresenter) obj;
            GarvaNixView garvaNixView = (GarvaNixView) editionGarvaNixPresenter.view;
            if (garvaNixView != null) {
                ((BasePresenterFragment) garvaNixView).hideLoadingView();
            }
            GarvaNixView garvaNixView2 = (GarvaNixView) editionGarvaNixPresenter.view;
            if (garvaNixView2 != null) {
                garvaNixView2.showLoading();
            }
            BaseView garvaNixView3 = (GarvaNixView) editionGarvaNixPresenter.view;
            if (garvaNixView3 != null) {
                garvaNixView3.showReloadView();
            }
            editionGarvaNixPresenter.handleError(exception);
            return unit;
        }
        case 16: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            GarvaNixPresenter garvaNixPresenter = (GarvaNixPresenter) obj;
            GarvaNixView garvaNixView = (GarvaNixView) garvaNixPresenter.view;
            if (garvaNixView != null) {
                ((BasePresenterFragment) garvaNixView).hideLoadingView();
            }
            GarvaNixView garvaNixView2 = (GarvaNixView) garvaNixPresenter.view;
            if (garvaNixView2 != null) {
                garvaNixView2.showLoading();
            }
            BaseView garvaNixView3 = (GarvaNixView) garvaNixPresenter.view;
            if (garvaNixView3 != null) {
                garvaNixView3.showReloadView();
            }
            garvaNixPresenter.handleError(exception);
            return unit;
        }
        // Switches to the reload view before handleError.
        case 17: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            ShoppingListsPresenter shoppingListsPresenter = (ShoppingListsPresenter) obj;
            BaseView shoppingListsView = (ShoppingListsView) shoppingListsPresenter.view;
            if (shoppingListsView != null) {
                shoppingListsView.showReloadView();
            }
            shoppingListsPresenter.handleError(exception);
            return unit;
        }
        // Delegates entirely to the presenter's handleError.
        case 18: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            ((NotifyMePresenter) obj).handleError(exception);
            return unit;
        }
        // The exception is only null-checked and is never handled further. If the fragment still
        // has a context, a new activity is started from the intent that q builds, with the flags
        // below clearing the existing task.
        case 19: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            OnboardingPresenter onboardingPresenter = (OnboardingPresenter) obj;
            OnboardingView onboardingView = (OnboardingView) onboardingPresenter.view;
            if (onboardingView != null) {
                Context context = ((OnboardingFragment) onboardingView).getContext();
                if (context != null) {
                    int tabIndex = MainActivity.TAB_HOME_INDEX;
                    Intent intent = com.android.volley.toolbox.f_2.q((ContextWrapper) context);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    intent.setFlags(268468224);
                    context.startActivity(intent);
                }
            }
            return unit;
        }
        // Delegates entirely to the presenter's handleError.
        case 20: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            ((OrderLineListPresenter) obj).handleError(exception);
            return unit;
        }
        // Shows the reload view and sets the list's llContainer to View.GONE (8), then hands the
        // error to handleError. The binding is required to be non-null once a view is attached.
        case 21: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            OrderListPresenter orderListPresenter = (OrderListPresenter) obj;
            OrderView orderView = (OrderView) orderListPresenter.view;
            if (orderView != null) {
                ((BaseFragment) orderView).showReloadView();
            }
            OrderView orderView2 = (OrderView) orderListPresenter.view;
            if (orderView2 != null) {
                ViewBinding binding = ((OrderListFragment) orderView2).binding;
                binding.getClass();
                ((ToolbarListBinding) binding).llContainer.setVisibility(8);
            }
            orderListPresenter.handleError(exception);
            return unit;
        }
        // Delegates entirely to the presenter's handleError.
        case 22: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            ((OrderTicketPresenter) obj).handleError(exception);
            return unit;
        }
        // Forbidden shows the err_login_unsuccessful string in the fragment instead of the generic
        // handling. Every other exception goes to handleError.
        case 23: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            ResetPasswordPresenter resetPasswordPresenter = (ResetPasswordPresenter) obj;
            if (exception instanceof ResultException.Forbidden) {
                ResetPasswordView resetPasswordView = (ResetPasswordView) resetPasswordPresenter.view;
                if (resetPasswordView != null) {
                    ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) resetPasswordView;
                    String string = resetPasswordFragment.getString(R.string.err_login_unsuccessful);
                    string.getClass();
                    resetPasswordFragment.showError(string);
                }
            } else {
                resetPasswordPresenter.handleError(exception);
            }
            return unit;
        }
        // Shows the reload view and then the preference error message. Unlike most branches,
        // handleError is not called.
        case 24: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            ChangePaymentMethodPresenter changePaymentMethodPresenter = (ChangePaymentMethodPresenter) obj;
            ChangePaymentMethodView changePaymentMethodView = (ChangePaymentMethodView) changePaymentMethodPresenter.view;
            if (changePaymentMethodView != null) {
                ((BasePresenterFragment) changePaymentMethodView).showReloadView();
            }
            ChangePaymentMethodView changePaymentMethodView2 = (ChangePaymentMethodView) changePaymentMethodPresenter.view;
            if (changePaymentMethodView2 != null) {
                String message = changePaymentMethodPresenter.dependencies.preferences.errorMessage(exception);
                ((BasePresenterFragment) changePaymentMethodView2).showError(message);
            }
            return unit;
        }
        // On success, wraps the updated Order in an OrderUpdatedResult and finishes the
        // authentication fragment with it. Nothing happens if no view is attached.
        case 25: {
            PaymentAuthenticationStrategy strategy = (EditPaymentMethodPaymentAuthenticationStrategy) obj;
            Order order = (Order) arg;
            order.getClass();
            PaymentView paymentView = strategy.view;
            if (paymentView != null) {
                PaymentAuthenticationFragmentResult.OrderUpdatedResult result = new PaymentAuthenticationFragmentResult.OrderUpdatedResult(order);
                ((PaymentAuthenticationFragment) paymentView).finishWithResult(result);
            }
            return unit;
        }
        // Same handling as kind 24: the reload view, then the preference error message, with no
        // handleError call.
        case 26: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            PaymentMethodPresenter paymentMethodPresenter = (PaymentMethodPresenter) obj;
            PaymentAuthenticationEvent paymentAuthenticationEvent = (PaymentAuthenticationEvent) paymentMethodPresenter.view;
            if (paymentAuthenticationEvent != null) {
                ((BasePresenterFragment) paymentAuthenticationEvent).showReloadView();
            }
            PaymentAuthenticationEvent paymentAuthenticationEvent2 = (PaymentAuthenticationEvent) paymentMethodPresenter.view;
            if (paymentAuthenticationEvent2 != null) {
                String message = paymentMethodPresenter.dependencies.preferences.errorMessage(exception);
                ((BasePresenterFragment) paymentAuthenticationEvent2).showError(message);
            }
            return unit;
        }
        // This presenter's error entry point is onError rather than handleError.
        case 27: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            ((TpvBasePresenter) obj).onError(exception);
            return unit;
        }
        // Delegates entirely to the presenter's handleError.
        case 28: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            ((CategoryDetailPresenter) obj).handleError(exception);
            return unit;
        }
        // Catches every kind without its own branch, so the target must then be a
        // HomeSectionDetailPresenter.
        default: {
            ResultException exception = (ResultException) arg;
            exception.getClass();
            ((HomeSectionDetailPresenter) obj).handleError(exception);
            return unit;
        }
    }
}
}
