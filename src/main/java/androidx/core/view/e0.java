package androidx.core.view;

import android.view.View;

/** Runs an action once, just before the view's next draw (OneShotPreDrawListener under the name the lists call). */
public final class e0 {
    private e0() {
    }

    public static OneShotPreDrawListener a(View view, Runnable action) {
        return OneShotPreDrawListener.add(view, action);
    }
}
