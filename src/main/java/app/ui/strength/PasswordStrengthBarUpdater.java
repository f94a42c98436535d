/*
 * Sets a password strength progress bar's drawable and fill level for a strength level fixed at
 * construction. It uses the context and bar kept by BaseStrengthUpdater, and update applies the
 * choice when called.
 */
package app.ui.strength;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import app.dispatch.BaseStrengthUpdater;

import es.bridavia.tienda.R;

public final class PasswordStrengthBarUpdater extends BaseStrengthUpdater implements StrengthUpdater {
    /**
     * Level 0 empties the bar; 1 shows the invalid drawable at 33; 2 shows the high drawable at
     * 100; any other value shows the low drawable at 67.
     */
    public final int level;

    public PasswordStrengthBarUpdater(Context context, ProgressBar bar, int level) {
        super(context, bar);
        this.level = level;
    }

    @Override
    public final void update() {
        // Each strength level gets its own bar drawable and fill percentage
        switch (this.level) {
            case 0:
                // Only resets progress and keeps whichever drawable was set last.
                updateProgress(0);
                break;
            case 1:
                ((ProgressBar) view).setProgressDrawable(ContextCompat.getDrawable((Context) context, R.drawable.bg_password_strength_bar_invalid));
                updateProgress(33);
                break;
            case 2:
                ((ProgressBar) view).setProgressDrawable(ContextCompat.getDrawable((Context) context, R.drawable.bg_password_strength_bar_high));
                updateProgress(100);
                break;
            // Catches every level besides 0 to 2, such as 3 or -1, so any of these shows the low
            // drawable at 67.
            default:
                ((ProgressBar) view).setProgressDrawable(ContextCompat.getDrawable((Context) context, R.drawable.bg_password_strength_bar_low));
                updateProgress(67);
                break;
        }
    }
}
