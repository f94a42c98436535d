/*
 * Calendar day cell: a LinearLayout that inflates its day-selector layout and shows a day number
 * with an optional "today" look. setToday stores the flag, marks the day-name TextView as selected
 * and asks for a drawable refresh. Android then calls onCreateDrawableState, which adds the today
 * attribute to the state set so state-list drawables and colours can react to it. Child views are
 * looked up through findCachedView, which keeps each view it finds in a map keyed by id.
 */
package es.bridavia.designsystem.widgets.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.design.common.utils.view.extensions.ViewExtensions;
import ui.design.system.LayoutIds;
import ui.design.system.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DaySelectorView extends LinearLayout {

    // Default-arguments constructor: mask bit 2 drops attrs, mask bit 4 drops defStyleAttr.
    public DaySelectorView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Copies states into the first zero slot of the base array via View.mergeDrawableStates and
     * returns that same array, so the base needs spare room for them.
     */
    public static final int[] mergeStates(int[] $this$design_system_mergeStates, int[] states) {
        return mergeDrawableStates($this$design_system_mergeStates, states);
    }

    public final void setDayNumber(String dayNumber) {
        Intrinsics.checkNotNullParameter(dayNumber, "dayNumber");
        TextView tvDayNumber = (TextView) findCachedView(ViewIds.tvDayNumber);
        Intrinsics.checkNotNullExpressionValue(tvDayNumber, "tvDayNumber");
        tvDayNumber.setText(dayNumber);
    }

    private boolean isToday;

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because the today set has exactly one entry; when isToday is
        // false the slot stays 0 and is ignored.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.isToday) {
            drawableState = mergeStates(drawableState, getTodayStateSet());
        }
        Intrinsics.checkNotNullExpressionValue(drawableState, "drawableState");
        return drawableState;
    }

    private final int[] getTodayStateSet() {
        // The lazy holder builds the one-element array on first use and returns the same instance
        // after that.
        Lazy $this$todayStateSet$iv = this.todayStateSet;
        Object value$iv = $this$todayStateSet$iv.getValue();
        return (int[]) value$iv;
    }

    public final void setToday(boolean today) {
        // The flag must be set before refreshDrawableState, because the rebuilt state reads it.
        this.isToday = today;
        TextView tvDayName = (TextView) findCachedView(ViewIds.tvDayName);
        Intrinsics.checkNotNullExpressionValue(tvDayName, "tvDayName");
        ViewExtensions.setSelected(tvDayName, today);
        refreshDrawableState();
    }

    public DaySelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root and attached makes the layout's children direct
        // children, so ViewIds lookups work from here.
        inflater.inflate(LayoutIds.design_system_day_selector_item, this);
    }

    public DaySelectorView(Context context, AttributeSet attrs) {

        // Mask 4 makes the default-arguments constructor pass 0 as defStyleAttr, so XML inflation
        // uses no default style attribute.
        this(context, attrs, 0, 4, null);
    }

    private HashMap viewCache;
    private final Lazy todayStateSet = LazyKt.lazy(TodayStateSet.INSTANCE);

    /**
     * Creates the map on first use, then returns the stored view for the id or searches the tree
     * and stores the result. A null result is stored too, but a null counts as a miss, so the
     * search repeats on the next call.
     */
    public View findCachedView(int index) {
        if (this.viewCache == null){
            this.viewCache = new HashMap();
        }
        View view = (View) viewCache.get(index);
        if (view == null){
            view = findViewById(index);
            viewCache.put(index, view);
        }
        return view;
    }
}
