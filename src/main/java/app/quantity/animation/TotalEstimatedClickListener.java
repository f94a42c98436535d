/*
 * Click handler for a TotalEstimatedView, guarded by the view's shared ClickGuard. Kinds 0 to 2
 * run onMainClick, kind 3 runs onSecondaryClick, and any other kind runs onExtraClick. Each branch
 * returns at once if the guard is null or locked. Otherwise it locks the guard, runs the action,
 * and hands the guard and its pendingJobs with 700 ms to DelayedActions.releaseAfter. Every
 * listener of one view reads the same clickGuard, so one lock blocks taps on all of them.
 */
package app.quantity.animation;

import android.view.View;

import clicks.ClickGuard;

import scheduling.DelayedActions;

import es.bridavia.tienda.common.result.PendingJobs;
import es.bridavia.tienda.common.view.widgets.TotalEstimatedView;

public final class TotalEstimatedClickListener implements View.OnClickListener {
    public final TotalEstimatedView view;
    public final int kind;

    public TotalEstimatedClickListener(TotalEstimatedView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                TotalEstimatedView view = this.view;
                ClickGuard guard = view.clickGuard;
                // A null guard turns every click of this view into a no-op.
                if (guard == null || guard.locked) return;

                // Locked before the action runs, so a click that arrives while the action runs is
                // also dropped.
                guard.locked = true;
                view.onMainClick.invoke();
                // This branch never clears locked itself; the only unlock path it sets up is this
                // call with 700 ms.
                DelayedActions.releaseAfter(guard, (PendingJobs) guard.pendingJobs, 700L);
                return;
            case 1:
                view = this.view;
                guard = view.clickGuard;
                if (guard == null || guard.locked) return;

                guard.locked = true;
                view.onMainClick.invoke();
                DelayedActions.releaseAfter(guard, (PendingJobs) guard.pendingJobs, 700L);
                return;
            case 2:
                view = this.view;
                guard = view.clickGuard;
                if (guard == null || guard.locked) return;

                guard.locked = true;
                view.onMainClick.invoke();
                DelayedActions.releaseAfter(guard, (PendingJobs) guard.pendingJobs, 700L);
                return;
            case 3:
                view = this.view;
                guard = view.clickGuard;
                if (guard == null || guard.locked) return;

                guard.locked = true;
                view.onSecondaryClick.invoke();
                DelayedActions.releaseAfter(guard, (PendingJobs) guard.pendingJobs, 700L);
                return;
            default:
                view = this.view;
                guard = view.clickGuard;
                if (guard == null || guard.locked) return;

                guard.locked = true;
                view.onExtraClick.invoke();
                DelayedActions.releaseAfter(guard, (PendingJobs) guard.pendingJobs, 700L);
                return;
        }
    }
}
