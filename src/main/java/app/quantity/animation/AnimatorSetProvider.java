/*
 * Supplies animator sets that show and hide a view, and starts a set the caller picks.
 */
package app.quantity.animation;

import android.animation.AnimatorSet;

public interface AnimatorSetProvider {
    AnimatorSet getShowSet();

    void start(AnimatorSet animatorSet);

    AnimatorSet getHideSet();
}
