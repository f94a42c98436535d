/*
 * Builds three fade animators for one view and two screens, and holds them together with an end
 * listener so callers can fetch both as lists. Each animator runs a float from 1.0 to 0.0 with
 * accelerate-decelerate easing and reports every frame to a CrossFadeAltUpdateListener. The
 * listener gets this group and an index of 0, 1 or 2, so the listeners read the views through this
 * object's fields. The animators are listed in the order first screen, spinner, second screen,
 * which differs from the order they are built in.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.List;

import app.quantity.animation.ItemListProvider;
import kotlin.collections.CollectionsKt;

public final class ViewAnimatorGroup implements ItemListProvider {
    public final View view;
    public final View firstScreen;
    public final View secondScreen;
    /** The three views under the names the cross-fade listeners read them by (view, firstScreen, secondScreen). */
    public final View firstView, secondView, thirdView;
    public final List animators;
    public final List endListeners;

    public ViewAnimatorGroup(View view, View firstScreen, View secondScreen) {
        // Calling getClass on a null argument throws NullPointerException, so a null view fails
        // here before any field is assigned.
        view.getClass();
        firstScreen.getClass();
        secondScreen.getClass();
        this.view = view;
        this.firstScreen = firstScreen;
        this.secondScreen = secondScreen;
        // The aliases point to the same three objects as the fields above; they are not copies.
        this.firstView = view;
        this.secondView = firstScreen;
        this.thirdView = secondScreen;
        ValueAnimator spinnerAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        spinnerAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // At 200 ms the spinner fade is the shortest of the three.
        spinnerAnimator.setDuration(200);
        spinnerAnimator.addUpdateListener(new CrossFadeAltUpdateListener(this, 0));

        ValueAnimator firstScreenAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        firstScreenAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        firstScreenAnimator.setDuration(300);
        firstScreenAnimator.addUpdateListener(new CrossFadeAltUpdateListener(this, 1));

        ValueAnimator secondScreenAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        secondScreenAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        secondScreenAnimator.setDuration(300);
        // The start delay counts from start(). If all three are started together, this one ends at
        // 50 + 300 = 350 ms, after the first screen (300 ms) and the spinner (200 ms). It is also
        // the only animator with a CrossFadeAltListener attached.
        secondScreenAnimator.setStartDelay(50);
        secondScreenAnimator.addUpdateListener(new CrossFadeAltUpdateListener(this, 2));
        secondScreenAnimator.addListener(new CrossFadeAltListener(this, 0));

        this.animators = CollectionsKt.listOf(new ValueAnimator[] { firstScreenAnimator, spinnerAnimator, secondScreenAnimator });
        this.endListeners = org.slf4j.helpers.i.y(new CrossFadeAltListener(this, 1));
    }

    @Override
    public final List getItems() {
        // getItems returns the end-listener list, not the animators.
        return this.endListeners;
    }

    @Override
    public final List getSelectedItems() {
        // getSelectedItems returns the animators in the order first screen, spinner, second
        // screen.
        return this.animators;
    }
}
