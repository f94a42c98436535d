package es.bridavia.tienda.common.extensions;

// Library code that R8 merged into DelayedAction: kind 1 (media3 AspectRatioFrameLayout's aspect-ratio
// update dispatcher) and kinds 2/default (Glide's connectivity monitor posting the new state on the main
// thread), with the constructor only the media3 copy used. The libraries run their own copies; no app
// code builds these kinds. Moved here verbatim from DelayedAction.java; left out of the build (pom.xml,
// "left out on purpose").
import androidx.media3.ui.AspectRatioFrameLayout;

import status.StatusHolder;
import status.StatusNotifier;
import status.StatusUpdate;

final class DelayedActionLibraryParts
{
    public int kind;
    public Object target;
    public boolean flag;

    public final void run()
    {
        Object obj = this.target;
        switch (this.kind) {
            case 1:
                this.flag = false;
                int d = AspectRatioFrameLayout.d;
                return;
            case 2:
                StatusUpdate update = (StatusUpdate) obj;
                boolean flag2 = this.flag;
                checks.Assertions.check();
                StatusHolder holder = update.holder;
                boolean wasActive = holder.active;
                // The new value is stored every time, but the listener fires only on a change, so
                // two equal posts notify once.
                holder.active = flag2;
                if (wasActive != flag2) {
                    holder.listener.onChanged(flag2);
                    return;
                }
                return;
            default:
                ((StatusNotifier) obj).listener.onChanged(this.flag);
                return;
        }
    }

    public DelayedActionLibraryParts(AspectRatioFrameLayout aspectRatioFrameLayout)
    {
        // flag starts false and is cleared again on each run of kind 1.
        this.kind = 1;
        this.target = aspectRatioFrameLayout;
    }
}
