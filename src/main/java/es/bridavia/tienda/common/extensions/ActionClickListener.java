/*
 * Runs a stored action when a view is clicked, with the behavior chosen by a numeric kind. Kinds
 * 0, 1 and 2 run the action straight away on each click. Any other kind checks the shared
 * ClickLock: a click is dropped while it is locked; otherwise the lock is set, the action runs,
 * and a runnable is posted 700 ms later.
 */
package es.bridavia.tienda.common.extensions;

import android.os.Handler;
import android.view.View;

import es.bridavia.tienda.common.view.widgets.input.SearchView;

import lock.ClickLock;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener
{
    public final int actionType;
    public final Function0 action;

    public ActionClickListener(int type, Function0 function0)
    {
        this.actionType = type;
        this.action = function0;
    }

    @Override
    public final void onClick(View view)
    {
        int i = this.actionType;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                function0.invoke();
                return;
            case 1:
                int flags = SearchView.flags;
                function0.invoke();
                return;
            case 2:
                function0.invoke();
                return;
            default:
                // Ignores the click while the shared lock is held
                ClickLock clickLock = clicks.ClickGuard.lock;
                if (clickLock.locked) {
                    return;
                }
                // The lock is set before the action runs, so a click that the action itself causes
                // is dropped too.
                clickLock.locked = true;
                function0.invoke();
                new Handler().postDelayed(new com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(5), 700L);
                return;
        }
    }
}
