/*
 * Handles the result of an asynchronous call for one of several screens, choosing the case by
 * type: kinds 5, 6, 7, 9, 10 and 11 react to a ResultException, and kind 20 reacts to edited text.
 * Each error case first null-checks the error, then decides between a specific reaction (a dialog,
 * analytics event, service rating screen or payment authentication) and the presenter's generic
 * error handling. The view can be null, so every UI step is guarded, while analytics tracking runs
 * whether or not a view is attached. Every path returns Unit.INSTANCE except one branch of kind
 * 11, which returns null, and kinds not listed do nothing.
 */
package com.algolia.client.configuration.internal;

import io.ktor.client.plugins.f_2;

import android.text.Editable;
import app.dialogs.AddressNotInWarehouseDialog;
import app.dialogs.SlotNotAvailableOrderDialog;
import es.bridavia.tienda.analytics.events.view.SlotNotAvailableViewEvent;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.common.view.fragment.BasePaymentFragment;
import es.bridavia.tienda.common.view.widgets.InputText;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.model.servicerating.ServiceRatingStep;
import es.bridavia.tienda.modules.invoices.ModifyInvoicePresenter;
import es.bridavia.tienda.modules.invoices.ModifyInvoiceView;
import es.bridavia.tienda.modules.invoices.RequestInvoicePresenter;
import es.bridavia.tienda.modules.invoices.RequestInvoiceView;
import es.bridavia.tienda.modules.invoices.fragment.ModifyInvoiceFragment;
import es.bridavia.tienda.modules.invoices.fragment.RequestInvoiceFragment;
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListPresenter;
import es.bridavia.tienda.modules.shoppinglist.ShoppingListView;
import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter;
import es.bridavia.tienda.modules.order.detail.OrderDetailView;
import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment;
import es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint;
import io.ktor.client.plugins.e_2;
import io.sentry.util.k_2;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import events.OrderFlowEvent;

// Kinds 5, 6, 7, 9, 10, 11 and 20 of TaggedFunction, moved here verbatim (left out of the build): error handlers
// and a text watcher of other versions of their presenters/views (fields such as notFoundIdentifier, orderInfo,
// errorMessages, paymentAuthenticationLauncher, InputText.INSTANCE_ID that the built classes do not have); no app
// code builds these kinds.
final class TaggedFunctionOtherVersions {
    /**
     * type picks the case in run; the meaning of first and second depends on it, and target is not
     * read by run.
     */
    Object target; Object first; Object second; int type;

    /**
     * input is the callback argument: a ResultException for the error kinds and an Editable for
     * kind 20.
     */
    Object run(Object input) {
        Unit done = Unit.INSTANCE;
        switch (this.type) {
         // Kind 5: a NotFound error stores the identifier, passes the fragment's context and child
         // fragment manager to com.bumptech.glide.e_2.d0, and tracks a ClickEvent2; any other
         // error is shown as a message.
         case 5: {
            ModifyInvoicePresenter presenter = (ModifyInvoicePresenter) first;
            PresenterDependencies dependencies = presenter.dependencies;
            String identifier = (String) second;
            ResultException error = (ResultException) input;
            // getClass() only makes a null error throw NullPointerException before any state
            // changes.
            error.getClass();
            if (error instanceof ResultException.NotFound) {
               // Stored before the view check, so the identifier is kept even when no view is
               // attached.
               presenter.notFoundIdentifier = identifier;
               ModifyInvoiceView view = (ModifyInvoiceView) presenter.view;
               if (view != null) {
                  Fragment fragment = (ModifyInvoiceFragment) view;
                  Context context = fragment.requireContext();
                  context.getClass();
                  FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                  childFragmentManager.getClass();
                  com.bumptech.glide.e_2.d0(context, childFragmentManager);
               }
               // Tracked even without a view, with the order id taken from orderInfo, which may be
               // null.
               AnalyticsTracker tracker = dependencies.tracker;
               Integer orderId = presenter.orderInfo.getOrderId();
               tracker.track(new ClickEvent2(identifier, orderId));
            } else {
               ModifyInvoiceView view = (ModifyInvoiceView) presenter.view;
               if (view != null) {
                  String message = dependencies.errorMessages.messageFor(error);
                  ((BaseFragment) view).showError(message);
               }
            }
            return done;
         }
         // Kind 6 matches kind 5 step for step, except that the tracked order id comes from
         // presenter.orderId instead of orderInfo.
         case 6: {
            RequestInvoicePresenter presenter = (RequestInvoicePresenter) first;
            PresenterDependencies dependencies = presenter.dependencies;
            String identifier = (String) second;
            ResultException error = (ResultException) input;
            error.getClass();
            if (error instanceof ResultException.NotFound) {
               presenter.notFoundIdentifier = identifier;
               RequestInvoiceView view = (RequestInvoiceView) presenter.view;
               if (view != null) {
                  Fragment fragment = (RequestInvoiceFragment) view;
                  Context context = fragment.requireContext();
                  context.getClass();
                  FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                  childFragmentManager.getClass();
                  com.bumptech.glide.e_2.d0(context, childFragmentManager);
               }
               AnalyticsTracker tracker = dependencies.tracker;
               Integer orderId = presenter.orderId;
               tracker.track(new ClickEvent2(identifier, orderId));
            } else {
               RequestInvoiceView view = (RequestInvoiceView) presenter.view;
               if (view != null) {
                  String message = dependencies.errorMessages.messageFor(error);
                  ((BaseFragment) view).showError(message);
               }
            }
            return done;
         }
         // Kind 7: for every error the product is first passed to updateProduct with false, and
         // only then is a message shown if a view exists.
         case 7: {
            ShoppingListPresenter presenter = (ShoppingListPresenter) first;
            Product product = (Product) second;
            ResultException error = (ResultException) input;
            error.getClass();
            presenter.updateProduct(product, false);
            ShoppingListView view = (ShoppingListView) presenter.view;
            if (view != null) {
               String message = presenter.dependencies.errorMessages.messageFor(error);
               ((BaseFragment) view).showError(message);
            }
            return done;
         }
         // Kind 9 carries its values the other way round: first is the order reference and second
         // the presenter.
         case 9: {
            String orderReference = (String) first;
            BasePresenter presenter = (OrderDetailPresenter) second;
            ResultException error = (ResultException) input;
            error.getClass();
            OrderDetailView view = (OrderDetailView) presenter.view;
            // Loading is hidden before the error kind is checked, so both branches start from a
            // view with no loading state.
            if (view != null) {
               ((BaseFragment) view).hideLoading();
            }
            // Gone opens the service rating screen for the order; every other error goes to the
            // presenter's generic handling.
            if (error instanceof ResultException.Gone) {
               ServiceRatingStep.Companion.getClass();
               ServiceRatingStep.Layout layout = ServiceRatingStep.Layout.COMPLETED;
               EmptyList answers;
               EmptyList list = answers = EmptyList.INSTANCE;
               // The step holds nothing beyond the COMPLETED layout: zero numbers, empty strings,
               // false and empty lists.
               ServiceRatingStep step = new ServiceRatingStep(0, "", "", "", false, 0, layout, list, answers);
               OrderDetailView detailView = (OrderDetailView) presenter.view;
               if (detailView != null) {
                  ((OrderDetailFragment) detailView).openServiceRating(orderReference, step);
               }
            } else {
               presenter.handleError(error);
            }
            return done;
         }
         // Kind 10 has three outcomes: slot errors, then an address outside the warehouse, then
         // generic handling; slot codes are checked first, so an error carrying both a slot code
         // and ADDRESS_NOT_IN_WAREHOUSE takes the slot branch.
         case 10: {
            OrderDetailPresenter presenter = (OrderDetailPresenter) first;
            PresenterDependencies dependencies = presenter.dependencies;
            Address address = (Address) second;
            ResultException error = (ResultException) input;
            error.getClass();
            if (!error.hasErrorCode(ErrorCode.SLOT_TAKEN) && !error.hasErrorCode(ErrorCode.SLOT_NOT_BOOKED)) {
               if (error.hasErrorCode(ErrorCode.ADDRESS_NOT_IN_WAREHOUSE)) {
                  AnalyticsTracker tracker = dependencies.tracker;
                  Order order = presenter.order;
                  // Each id falls back to null: no order gives a null order id, and no order or no
                  // address gives a null current address id; the new id always comes from the
                  // address argument.
                  Integer orderId = order != null ? Integer.valueOf(order.getId()) : null;
                  Integer currentAddressId = null;
                  Order currentOrder = presenter.order;
                  if (currentOrder != null) {
                     Address currentAddress = currentOrder.getAddress();
                     if (currentAddress != null) {
                        currentAddressId = currentAddress.getId();
                     }
                  }
                  Integer newAddressId = address.getId();
                  tracker.track(new OrderFlowEvent(orderId, currentAddressId, newAddressId, 6));
                  OrderDetailView view = (OrderDetailView) presenter.view;
                  if (view != null) {
                     Fragment fragment = (OrderDetailFragment) view;
                     Context context = fragment.requireContext();
                     context.getClass();
                     FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                     childFragmentManager.getClass();
                     // The dialog is shown only when no fragment with this tag exists, and it is
                     // displayed under the same tag, so repeated errors do not stack copies.
                     if (childFragmentManager.findFragmentByTag("ba.c") == null) {
                        AddressNotInWarehouseDialog dialog = new AddressNotInWarehouseDialog();
                        // The arguments are built by com.android.volley.toolbox.f_2.f from the
                        // dialog's title, content and button strings.
                        dialog.setArguments(com.android.volley.toolbox.f_2.f(null, null,
                              context.getString(es.bridavia.tienda.R.string.address_not_in_warehouse_dialog_title),
                              context.getString(es.bridavia.tienda.R.string.address_not_in_warehouse_dialog_content),
                              context.getString(es.bridavia.tienda.R.string.confirmation_understood),
                              null, false, false, 455));
                        dialog.display(childFragmentManager, "ba.c");
                     }
                  }
               } else {
                  presenter.handleError(error);
               }
            } else {
               // Slot errors are tracked with the EDIT_ORDER flow and presenter.orderId before any
               // dialog is considered.
               AnalyticsTracker tracker = dependencies.tracker;
               SlotNotAvailableViewEvent.UserFlow flow = SlotNotAvailableViewEvent.UserFlow.EDIT_ORDER;
               Integer orderId = presenter.orderId;
               tracker.track(new OrderFlowEvent(flow, null, orderId, 2));
               OrderDetailView view = (OrderDetailView) presenter.view;
               if (view != null) {
                  Fragment fragment = (OrderDetailFragment) view;
                  Context context = fragment.requireContext();
                  context.getClass();
                  FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                  childFragmentManager.getClass();
                  // Same tag check as above, so at most one of these dialogs is added at a time.
                  if (childFragmentManager.findFragmentByTag("ba.p0") == null) {
                     SlotNotAvailableOrderDialog dialog = new SlotNotAvailableOrderDialog();
                     dialog.setArguments(com.android.volley.toolbox.f_2.f(null, null,
                           context.getString(es.bridavia.tienda.R.string.slot_not_available_order_dialog_title),
                           context.getString(es.bridavia.tienda.R.string.slot_not_available_order_dialog_content),
                           context.getString(es.bridavia.tienda.R.string.confirmation_understood), null,
                           false, false, 455));
                     dialog.display(childFragmentManager, "ba.p0");
                  }
               }
            }
            return done;
         }
         // Kind 11: a BadRequest whose first detail is AUTHENTICATION_REQUIRED starts
         // authentication with the detail's reference; other errors either open the payment
         // authentication screen or go to generic handling.
         case 11: {
            OrderDetailPresenter presenter = (OrderDetailPresenter) first;
            PaymentMethod paymentMethod = (PaymentMethod) second;
            ResultException error = (ResultException) input;
            error.getClass();
            ResultError resultError = error.getError();
            List details;
            ResultError.Detail detail;
            // Only the first detail counts: with details [X, AUTHENTICATION_REQUIRED], detail is X
            // and the authentication branch is not taken.
            if (resultError != null && (details = resultError.getDetails()) != null && !details.isEmpty()) {
               detail = (ResultError.Detail) details.get(0);
            } else {
               detail = null;
            }
            // The comparison can only match when detail is non-null, so detail.getReference()
            // below always has a detail to read.
            if (error instanceof ResultException.BadRequest
                  && (detail != null ? detail.getCode() : null) == ErrorCode.AUTHENTICATION_REQUIRED) {
               String reference = detail.getReference();
               if (reference == null) {
                  presenter.handleError(error);
               } else {
                  // With no order or no view nothing happens here; handleError is not called
                  // either.
                  Order order = presenter.order;
                  if (order != null) {
                     OrderDetailView view = (OrderDetailView) presenter.view;
                     if (view != null) {
                        PaymentMethodType type = PaymentMethodType.BIZUM;
                        Provider provider = Provider.REDSYS;
                        PaymentMethodContext.Order orderContext = new PaymentMethodContext.Order(order);
                        AuthenticationType authenticationType = AuthenticationType.AUTH;
                        // The context combines the detail's reference, a fixed payment type and
                        // provider, the current order and AuthenticationType.AUTH.
                        AuthenticationContext authenticationContext = new AuthenticationContext(reference, type,
                              provider, orderContext, authenticationType, null, null, false, 480);
                        ((BasePaymentFragment) view).authenticate(authenticationContext);
                     }
                  }
               }
            } else {
               ResultError errorBody = error.getError();
               String message;
               if (errorBody != null) {
                  message = errorBody.getMessage();
               } else {
                  message = null;
               }
               // A missing error body or message becomes "", so the start point always gets a
               // non-null message.
               String safeMessage = message == null ? "" : message;
               boolean merchantInitiated = error instanceof ResultException.MITAuthenticationRequired;
               int orderId = presenter.orderId;
               Order order = presenter.order;
               boolean orderFlag = order != null ? order.isEditable() : false;
               PaymentAuthenticationStartPoint.Flow flow = PaymentAuthenticationStartPoint.Flow.EDIT_ORDER_LINES;
               PaymentAuthenticationStartPoint.EditPaymentMethod startPoint = new PaymentAuthenticationStartPoint.EditPaymentMethod(orderId,
                     paymentMethod, orderFlag, safeMessage, merchantInitiated);
               int authenticationFlag = 0;
               // PSD2AuthenticationRequired or MITAuthenticationRequired set the flag to 1; every
               // other error leaves it at 0.
               if (error instanceof ResultException.PSD2AuthenticationRequired || merchantInitiated) {
                  authenticationFlag = 1;
               }
               if (authenticationFlag == 1) {
                  OrderDetailView view = (OrderDetailView) presenter.view;
                  if (view != null) {
                     OrderDetailFragment fragment = (OrderDetailFragment) view;
                     ClickGuard guard = fragment.getClickGuard();
                     // While the guard is locked, further errors skip the launch; the lock is set
                     // before launching, and the guard with its pending jobs is handed to
                     // DelayedActions.schedule with 700 ms.
                     if (!guard.locked) {
                        guard.locked = true;
                        fragment.paymentAuthenticationLauncher.launch(startPoint, null);
                        DelayedActions.schedule(guard, guard.pendingJobs, 700L);
                     }
                  }
               } else {
                  if (authenticationFlag != 0) {
                     k_2.b();
                     return null;
                  }
                  // Errors that need no authentication fall through to the presenter's generic
                  // handling.
                  presenter.handleError(error);
               }
            }
            return done;
         }
         // Kind 20: on each text change the callback runs first, then the InputText refreshes its
         // state.
         case 20: {
            Function0 onChanged = (Function0) first;
            InputText inputText = (InputText) second;
            Editable editable = (Editable) input;
            int instanceId = InputText.INSTANCE_ID;
            editable.getClass();
            onChanged.invoke();
            inputText.updateState();
            return done;
         }
        }
        // Kinds not handled above leave the switch here and return done without doing anything.
        return done;
    }
}
