/*
 * Animation that sets a ProgressBar's progress on each frame. The value is computed from the
 * stored start and end progress and the frame's interpolated time.
 */
package app.ui.strength;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public final class ProgressBarAnimation extends Animation {
    public final ProgressBar progressBar;
    public final float fromProgress;
    /**
     * Both bounds are floats, so progress is only rounded down to an int when it is applied.
     */
    public final float toProgress;

    public ProgressBarAnimation(ProgressBar progressBar, float f, float f2) {
        this.progressBar = progressBar;
        this.fromProgress = f;
        this.toProgress = f2;
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float f, Transformation t) {
        // The superclass call runs before the progress is set on the bar.
        super.applyTransformation(f, t);
        float from = this.fromProgress;
        float progress = com.google.android.recaptcha.internal.a_2.e(this.toProgress, from, f, from);
        // The int cast drops the fraction, so a computed 66.9 sets progress to 66.
        this.progressBar.setProgress((int) progress);
    }
}
