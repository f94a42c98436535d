/*
 * Receives blinking-product results, each holding a date and a product list, and turns them into
 * presenter updates, with one class covering two callbacks selected by kind. Kind 0 only merges
 * the result's date and products into the presenter. Any other kind tracks an analytics event and
 * then reloads delivery data based on the presenter's origin. For ordinal 0 it clears the selected
 * date, reloads slots for the selected address and scrolls the calendar back to its start; for
 * ordinal 1 it reloads slots for the selected date; for ordinal 2 it stops after tracking. A null
 * result is ignored by both kinds.
 */
package app.actions;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.model.delivery.BlinkingProductsInfo;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.modules.delivery.CalendarScrollTask;
import es.bridavia.tienda.modules.delivery.DeliveryCalendarView;
import es.bridavia.tienda.modules.delivery.DeliveryPresenter;
import es.bridavia.tienda.modules.delivery.DeliveryView;
import es.bridavia.tienda.modules.delivery.OriginSwitchMap;
import es.bridavia.tienda.modules.delivery.fragment.DeliveryFragment;

import app.contracts.BlinkingProductResult;

import analytics.BlinkingProductsEvent;

import databinding.DeliveryCalendarViewBinding;
import es.bridavia.tienda.databinding.FragmentDeliveryBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.joda.time.LocalDate;

public final class DeliveryCalendarCallback implements Function2 {
    public final int kind;
    public final DeliveryFragment fragment;

    public DeliveryCalendarCallback(DeliveryFragment deliveryFragment, int i) {
        super();
        this.kind = i;
        this.fragment = deliveryFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BaseMvpFragment fragment = this.fragment;
        BlinkingProductResult result = (BlinkingProductResult) obj;
        switch (kind) {
            case 0:
                if (result != null) {
                    ((DeliveryPresenter) fragment.getPresenter()).mergeBlinkingProducts(result.date, result.products);
                }
                return unit;
            default:
                if (result != null) {
                    DeliveryPresenter presenter = (DeliveryPresenter) fragment.getPresenter();
                    LocalDate date = result.date;
                    ArrayList products = result.products;
                    BlinkingProductsInfo info = presenter.blinkingProductsInfo;
                    BlinkingProductsInfo.Origin origin = presenter.origin;
                    String count;
                    // The count is sent as text only for origins mapped to an index other than 1;
                    // the origin mapped to 1 sends a null count.
                    switch (OriginSwitchMap.$SwitchMap$es$mercadona$tienda$model$delivery$BlinkingProductsInfo$Origin[origin.ordinal()]) {
                        case 1:
                            count = null;
                            break;
                        default:
                            count = String.valueOf(info.getCount());
                            break;
                    }
                    // The event combines the presenter's stored info items with the newly received
                    // products and date.
                    BlinkingProductsEvent event = new BlinkingProductsEvent(info.getItems(), count, products, date, presenter.origin);
                    presenter.dependencies.tracker.track(event);
                    // This dispatch uses the origin's own ordinal, unlike the mapped index used
                    // for the count above.
                    int ordinal = origin.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // An ordinal above 2 reaches this branch, and the callback then
                                // returns null instead of Unit.
                                io.sentry.util.k_2.b();
                                unit = null;
                            }
                        } else {
                            LocalDate selectedDate = presenter.selectedDate;
                            if (selectedDate != null) {
                                presenter.loadSlotsForDate(selectedDate);
                            }
                        }
                    } else {
                        Address address = presenter.selectedAddress;
                        if (address != null) {
                            // The selected date is cleared before loadSlots, so the reload for the
                            // address starts with no chosen day.
                            presenter.selectedDate = null;
                            presenter.loadSlots(address);
                            DeliveryView deliveryView = (DeliveryView) presenter.view;
                            if (deliveryView != null) {
                                ViewBinding binding = ((DeliveryFragment) deliveryView).binding;
                                DeliveryCalendarView calendarView = ((FragmentDeliveryBinding) binding).calendarView;
                                DeliveryCalendarViewBinding calendarBinding = calendarView.binding;
                                // Jump the calendar back to its first day.
                                ((RecyclerView) calendarBinding.recyclerView).scrollToPosition(0);
                                ((RecyclerView) calendarBinding.recyclerView).post(new CalendarScrollTask(0, calendarView));
                            }
                        }
                    }
                }
                return unit;
        }
    }
}
