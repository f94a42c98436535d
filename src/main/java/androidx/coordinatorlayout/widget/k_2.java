package androidx.coordinatorlayout.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** CoordinatorLayout's ViewGroupUtils under the name the app's files use. */
public final class k_2 {

    private k_2() {
    }

    /** The descendant's bounds in the parent's coordinates. */
    public static void a(ViewGroup parent, View descendant, Rect out) {
        ViewGroupUtils.getDescendantRect(parent, descendant, out);
    }
}
