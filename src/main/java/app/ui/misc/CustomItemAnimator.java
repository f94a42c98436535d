/*
 * Removes RecyclerView add animations: each added holder is reported finished immediately, so new
 * items appear without animating.
 */
package app.ui.misc;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public final class CustomItemAnimator extends DefaultItemAnimator {
    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder holder) {
        dispatchAddFinished(holder);
        return true;
    }
}
