/*
 * Holds the views of a delivery scheduling layout: a calendar, a slot list, several LinearLayout
 * sections, a scroll container and a nested ToolbarBinding, all passed in already resolved. It
 * performs no lookup, and getRoot returns only the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import es.bridavia.tienda.modules.delivery.DeliveryCalendarView;
import es.bridavia.tienda.modules.delivery.DeliverySlotListView;

/** View binding backed by a [ConstraintLayout] root with a delivery calendar and slot list. */
public final class DeliveryBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final Button button;

    public final DeliveryCalendarView calendar;

    public final View divider;

    public final LinearLayout emptyLayout;

    public final TextView hintView;

    public final DeliverySlotListView slotList;

    public final LinearLayout slotsLayout;

    public final NestedScrollView scrollView;

    /**
     * A nested binding, not a View, even though it sits among the view fields.
     */
    public final ToolbarBinding searchBar;

    public final LinearLayout summaryLayout;

    public final TextView totalView;

    /**
     * Arguments follow this order, not the field declaration order: searchBar is fifth, then
     * slotsLayout, summaryLayout and emptyLayout. The three LinearLayouts share a type, as do the
     * two TextViews (totalView, then hintView). Swapping any of them still compiles and silently
     * binds the wrong view.
     */
    public DeliveryBinding(ConstraintLayout root, Button button, DeliveryCalendarView calendar,
            View divider, ToolbarBinding searchBar, LinearLayout slotsLayout,
            LinearLayout summaryLayout, LinearLayout emptyLayout, NestedScrollView scrollView,
            DeliverySlotListView slotList, TextView totalView, TextView hintView) {
        this.root = root;
        this.button = button;
        this.calendar = calendar;
        this.divider = divider;
        this.searchBar = searchBar;
        this.slotsLayout = slotsLayout;
        this.summaryLayout = summaryLayout;
        this.emptyLayout = emptyLayout;
        this.scrollView = scrollView;
        this.slotList = slotList;
        this.totalView = totalView;
        this.hintView = hintView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
