package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of delivery_calendar_view, built by DeliveryCalendarView. recyclerView is the same
 * list as rvCalendar, under the name other callers read it by.
 */
public final class DeliveryCalendarViewBinding implements ViewBinding {
    public final int variant;
    public final LinearLayout rootView;
    public final RecyclerView rvCalendar;
    public final RecyclerView recyclerView;
    /** The same list again, under the name the calendar's scroll task reads it by. */
    public final Object loginButton;

    public DeliveryCalendarViewBinding(int variant, LinearLayout rootView, RecyclerView rvCalendar) {
        this.variant = variant;
        this.rootView = rootView;
        this.rvCalendar = rvCalendar;
        this.recyclerView = rvCalendar;
        this.loginButton = rvCalendar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
