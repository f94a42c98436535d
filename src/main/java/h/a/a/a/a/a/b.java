package h.a.a.a.a.a;

import android.view.View;

import shared.ui.core.extensions.common.view.ViewVisibilityKt;

/** The view visibility steps under the names the recommendations list calls them by. */
public final class b {
    private b() {
    }

    /** Shows the view (a ViewStub inflates on the first call). */
    public static void k(View view) {
        ViewVisibilityKt.show(view);
    }

    /** Hides the view and gives up its space. */
    public static void a(View view) {
        ViewVisibilityKt.hide(view);
    }
}
