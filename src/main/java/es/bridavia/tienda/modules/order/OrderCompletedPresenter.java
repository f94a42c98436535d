/*
 * Fills the order confirmation screen from the order and the stored session, then starts two
 * background checks for the order. onStart tracks the confirmation, then writes the user's email,
 * the order number, the total, the slot date and times, and the address name, full name and phone
 * into the fragment's binding. Each write is guarded by a null view check. The slot formatting
 * runs even with no view, so the order must always have a slot. The earlier-cutoff request and the
 * payment-timing request are both launched in the presenter's scope, each with its own handler and
 * error callback.
 */
package es.bridavia.tienda.modules.order;

import android.text.Spanned;
import android.view.View;

import databinding.OrderCompletedBinding;

import formatting.DateFormatter;

import app.ui.misc.ZonedDateTime;

import app.errorhandling.ThrowableManager;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.user.User;
import es.bridavia.tienda.modules.checkout.CheckoutResultHandler;
import es.bridavia.tienda.modules.order.fragment.OrderCompletedFragment;
import es.bridavia.tienda.repository.order.OrderCompletedRepository;

import callbacks.DefaultDayCallback;

import app.analytics2.OrderConfirmationEvent;

import app.price.PriceSpanFormatter;

import app.reporting.ErrorReporter2;

import session.SessionManager;

import kotlin.text.StringsKt;

import analytics.CompositeAnalyticsTracker;
import kotlinx.coroutines.flow.FlowKt;

public final class OrderCompletedPresenter extends BasePresenter<OrderCompletedView> {
    public final DateFormatter formatter;
    public boolean hasTrackedView;
    public final Order order;
    public final OrderCompletedRepository orderRepository;
    public final ErrorReporter2 cutoffRepository;
    public final SessionManager session;
    /** The crash reporter (cutoffRepository), under the name the result handlers read it by. */
    public final ErrorReporter2 errorReporter;

    public OrderCompletedPresenter(Order order, SessionManager session, DateFormatter formatter, OrderCompletedRepository orderRepository, ErrorReporter2 cutoffRepository, PresenterDependencies dependencies) {
        super(dependencies);
        this.order = order;
        this.session = session;
        this.formatter = formatter;
        this.orderRepository = orderRepository;
        this.cutoffRepository = cutoffRepository;
        this.errorReporter = cutoffRepository;
    }

    @Override
    public void onStart() {
        PresenterDependencies dependencies = this.dependencies;
        CompositeAnalyticsTracker apiClient = dependencies.apiClient;
        ThrowableManager analytics = dependencies.errorHandler;
        // The view is read once, so every write below goes to the same reference.
        OrderCompletedView view = (OrderCompletedView) this.view;
        apiClient.track(new OrderConfirmationEvent(this.order, 1));
        if (view != null) {
            // A missing user or a null email fills the message placeholder with an empty string
            // instead of "null".
            User user = this.session.store.loadSession().getUser();
            String text1 = user != null ? user.getEmail() : null;
            OrderCompletedFragment fragment = (OrderCompletedFragment) view;
            ((OrderCompletedBinding) fragment.binding).checkEmailText
                    .setText(fragment.getString(R.string.check_email_info, text1 == null ? "" : text1));
        }
        if (view != null) {
            OrderCompletedFragment fragment = (OrderCompletedFragment) view;
            // The shown number comes from getId, while the two requests below use getOrderId.
            String orderNumber = fragment.getString(R.string.order_number_confirmed, String.valueOf(this.order.getId()));
            Spanned spanned = com.amplitude.android.utilities.f_2.t(orderNumber);
            ((OrderCompletedBinding) fragment.binding).orderNumberText.setText(spanned);
        }
        if (view != null) {
            double total = this.order.getSummary().getTotal();
            OrderCompletedFragment fragment = (OrderCompletedFragment) view;
            ((OrderCompletedBinding) fragment.binding).orderPriceText.setText(PriceSpanFormatter.format$default(
                    new PriceSpanFormatter(fragment.requireContext().getResources()), total, null, null, 6));
        }
        ZonedDateTime zoneDateTime = this.order.getSlot().getStartDateTime();
        // With standard pattern letters, "EE, d MMM" gives a short weekday, an unpadded day and a
        // short month, and "H:mm" gives 24-hour times such as 9:05 or 14:30.
        String date = this.formatter.format(zoneDateTime, "EE, d MMM");
        String startTime = this.formatter.format(this.order.getSlot().getStart(), "H:mm");
        String endTime = this.formatter.format(this.order.getSlot().getEnd(), "H:mm");
        if (view != null) {
            OrderCompletedFragment fragment = (OrderCompletedFragment) view;
            ((OrderCompletedBinding) fragment.binding).orderDateText
                    .setText(fragment.getString(R.string.full_date_for_slots, date, startTime, endTime));
        }
        if (view != null) {
            OrderCompletedFragment fragment = (OrderCompletedFragment) view;
            ((OrderCompletedBinding) fragment.binding).addressNameText.setText(this.order.getAddress().getAddressName());
        }
        if (view != null) {
            OrderCompletedFragment orderCompletedFragment = (OrderCompletedFragment) view;
            String firstName = this.order.getAddress().getFirstName();
            String lastName = this.order.getAddress().getLastName();
            // A null last name becomes empty, so the line shows the first name followed by a
            // single space.
            String addressSurname = lastName == null ? "" : lastName;
            ((OrderCompletedBinding) orderCompletedFragment.binding).addressFullNameText
                    .setText(firstName + " " + addressSurname);
        }
        String phoneName = this.order.getAddress().getPhone();
        // A null, empty or whitespace-only phone leaves phoneText untouched, because its
        // visibility is only set here when a phone exists.
        if (phoneName != null && !StringsKt.isBlank(phoneName)) {
            if (view != null) {
                OrderCompletedFragment fragment = (OrderCompletedFragment) view;
                ((OrderCompletedBinding) fragment.binding).phoneText.setText(phoneName);
                ((OrderCompletedBinding) fragment.binding).phoneText.setVisibility(View.VISIBLE);
            }
        }
        // Each request has its own catchErrors wrapper with the error mapper, so a failure in one does
        // not stop the other from being launched.
        int orderId = this.order.getOrderId();
        // The cutoff error callback gets the order id and this presenter, and errors are routed
        // through dependencies.errorHandler.
        FlowKt.launchIn(
                ViewExtensions.catchErrors(
                        new ErrorHandlingFlow(
                                this.orderRepository.getOrderEarlierCutoff(orderId),
                                new OrderCompletedPresenter$getIfNeedsToShowDifferentCutoffSheet$1(this),
                                6),
                        analytics,
                        new CheckoutResultHandler(orderId, 1, this)
                ),
                this.scope
        );
        // Payment-timing failures go to a DefaultDayCallback rather than to a handler that uses
        // the presenter.
        FlowKt.launchIn(
                ViewExtensions.catchErrors(
                        new ErrorHandlingFlow(
                                this.orderRepository.getPaymentTiming(this.order.getOrderId()),
                                new OrderCompletedPresenter$getIfNeedsToShowPaymentTimingSheet$1(this),
                                6),
                        analytics,
                        new DefaultDayCallback(24)),
                this.scope);
    }
}
