package android.support.v4.media.session;

import android.view.View;

import dagger.internal.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The app's view helpers (visibility, clicks) and the null check of values a component provides. */
public abstract class b_2 {

    /** A component may not provide null. */
    public static <T> T g(T value) {
        return Preconditions.checkNotNullFromComponent(value);
    }

    public static void y(View view) {
        view.setVisibility(View.GONE);
    }

    public static void Y(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void Z(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void R(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void Q(View view, Function0<?> onClick) {
        view.setOnClickListener(v -> onClick.invoke());
    }
}
