/*
 * Scrolls the delivery calendar's horizontal RecyclerView in one of two modes, picked by which
 * constructor is used. Both constructors take an int and the calendar, and only the argument order
 * sets the mode. Type 0 corrects the scroll by the spacing when a given position is the first
 * visible item. Type 1 smooth-scrolls by a given pixel distance.
 */
package es.bridavia.tienda.modules.delivery;

import android.view.animation.PathInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.DeliveryCalendarViewBinding;

public final class CalendarScrollTask implements Runnable {
    public final int type;
    public final int position;
    public final DeliveryCalendarView calendar;

    public CalendarScrollTask(int i, DeliveryCalendarView deliveryCalendarView) {
        this.type = 0;
        this.position = i;
        this.calendar = deliveryCalendarView;
    }

    public CalendarScrollTask(DeliveryCalendarView deliveryCalendarView, int i) {
        this.type = 1;
        this.calendar = deliveryCalendarView;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DeliverySpacingDecoration deliverySpacingDecoration;
        DeliveryCalendarView deliveryCalendarView = this.calendar;
        int i = this.position;
        switch (this.type) {
            case 0:
                DeliveryCalendarViewBinding loginBinding = deliveryCalendarView.binding;
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) loginBinding.loginButton).getLayoutManager();
                // Acts only when position equals the first visible item. For example, position 3
                // while item 2 is first visible leaves the list untouched.
                if (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == i) {
                    RecyclerView recyclerView = (RecyclerView) loginBinding.loginButton;
                    int scrollX = recyclerView.getScrollX();
                    // The first item decoration is cast to the spacing decoration. With no
                    // decorations, no spacing is subtracted.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        deliverySpacingDecoration = null;
                    } else {
                        RecyclerView.ItemDecoration itemDecorationAt = recyclerView.getItemDecorationAt(0);
                        deliverySpacingDecoration = (DeliverySpacingDecoration) itemDecorationAt;
                    }
                    // The distance is scrollX minus the spacing, with 0 used when the decoration
                    // is absent or its spacing is zero. For example, scrollX 0 and spacing 16
                    // gives scrollBy(-16, 0), back toward the start.
                    int intValue = scrollX - ((deliverySpacingDecoration == null || ((Number) deliverySpacingDecoration.spacing.getValue()).intValue() == 0) ? 0 : ((Number) deliverySpacingDecoration.spacing.getValue()).intValue());
                    recyclerView.scrollBy(intValue, 0);
                    return;
                }
                return;
            default:
                // Ease-in-out bezier curve over 800 ms. The distance i is in pixels and may be
                // negative to scroll backwards.
                PathInterpolator pathInterpolator = new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f);
                RecyclerView recyclerView2 = (RecyclerView) deliveryCalendarView.binding.loginButton;
                recyclerView2.smoothScrollBy(i, 0, pathInterpolator, 800);
                return;
        }
    }
}
