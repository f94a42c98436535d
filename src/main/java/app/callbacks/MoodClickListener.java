/*
 * Maps a click to the owning rating fragment's callbacks by the kind set at construction: kinds 0
 * and 1 both dismiss, and the other kinds select a mood index.
 */
package app.callbacks;

import android.view.View;

public final class MoodClickListener implements View.OnClickListener {
    public final int kind;
    public final ServiceRatingMoodFragment owner;

    public MoodClickListener(ServiceRatingMoodFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.onDismiss.invoke();
                return;
            case 1:
                this.owner.onDismiss.invoke();
                return;
            // Kind 2 selects mood 0 and kind 3 selects mood 1. Any other kind, such as 4 or a
            // negative value, falls to the default and selects mood 2.
            case 2:
                this.owner.onMoodSelected.invoke(0);
                return;
            case 3:
                this.owner.onMoodSelected.invoke(1);
                return;

            default:
                this.owner.onMoodSelected.invoke(2);
                return;
        }
    }
}
