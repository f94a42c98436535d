package androidx.transition;

import android.view.ViewGroup;

/** androidx.transition's TransitionManager under the name MainActivity calls it by. */
public final class j0_2 {
    private j0_2() {
    }

    /** Ends the transitions running in the view group (the bottom navigation's menu view). */
    public static void b(ViewGroup sceneRoot) {
        TransitionManager.endTransitions(sceneRoot);
    }
}
