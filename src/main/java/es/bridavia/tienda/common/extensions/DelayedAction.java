/*
 * Runnable that sendAccessibilityFocus posts to move accessibility focus onto a view. Only kind 0
 * acts: it performs ACTION_ACCESSIBILITY_FOCUS (64) and sends TYPE_VIEW_FOCUSED (8). When flag is
 * set on an important view, it switches importance to NO around those calls.
 */
package es.bridavia.tienda.common.extensions;

import android.view.View;


public final class DelayedAction implements Runnable
{
    public final int kind;
    public final Object target;
    public boolean flag;

    public DelayedAction(int index, Object obj, boolean flag)
    {
        this.kind = index;
        this.target = obj;
        this.flag = flag;
    }

    @Override
    public final void run()
    {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                boolean flag = this.flag;
                View view = (View) obj;
                boolean important = flag && view.isImportantForAccessibility();
                // Temporarily hides the view from accessibility while focus is moved to it
                if (important && flag) {
                    view.setImportantForAccessibility(2);
                }
                view.performAccessibilityAction(64, null);
                view.sendAccessibilityEvent(8);
                if (important && flag) {
                    // This sets YES outright rather than the earlier mode, so a view that was AUTO
                    // ends up as YES.
                    view.setImportantForAccessibility(1);
                    return;
                }
                return;
            default:
                // kinds 1, 2 and the default were library runnables (DelayedActionLibraryParts)
                return;
        }
    }
}
