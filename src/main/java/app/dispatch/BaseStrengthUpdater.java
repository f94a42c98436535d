package app.dispatch;

import app.ui.strength.ProgressBarAnimation;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * Common part of the password strength bar updaters: the bar with its context, and the fill,
 * which moves from the bar's current progress to the new one.
 */
public abstract class BaseStrengthUpdater {
    public final Object context;
    public final Object view;

    protected BaseStrengthUpdater(Context context, ProgressBar bar) {
        this.context = context;
        this.view = bar;
    }

    public final void updateProgress(int progress) {
        ProgressBar bar = (ProgressBar) view;
        ProgressBarAnimation animation = new ProgressBarAnimation(bar, bar.getProgress(), progress);
        animation.setDuration(300L);
        bar.startAnimation(animation);
    }
}
