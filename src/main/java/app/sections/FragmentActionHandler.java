/*
 * Handles a Bundle passed back to the section list fragment, and picks its action by kind. With
 * kind 0 it tracks AnalyticsEvent(1) and, if the presenter still has a view and its tap guard is
 * unlocked, locks the guard, opens login with the suggested-dialog entry point and schedules the
 * guard's reset. With any other kind it only tracks AnalyticsEvent(0). The Bundle is null-checked
 * in both cases but not read.
 */
package app.sections;

import android.os.Bundle;

import analytics2.AnalyticsEvent;

import scheduling.DelayedActions;
import clicks.ClickGuard;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.result.PendingJobs;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.manager.session.LoginEntryPoint;
import es.bridavia.tienda.modules.section.SectionGenericListPresenter;
import es.bridavia.tienda.modules.section.SectionScreen;
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentActionHandler implements Function1 {

    public final SectionGenericListFragment fragment;

    /**
     * 0 selects the login path; every other value selects tracking only.
     */
    public final int kind;

    public FragmentActionHandler(SectionGenericListFragment sectionGenericListFragment, int i) {
        this.kind = i;
        this.fragment = sectionGenericListFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BaseMvpFragment baseFragment = this.fragment;
        Bundle bundle = (Bundle) p0;
        switch (kind) {
            case 0:
                bundle.getClass();
                BasePresenter presenter = (SectionGenericListPresenter) baseFragment.getPresenter();
                presenter.dependencies.analytics.track(new AnalyticsEvent(1));
                // The view is null when the presenter has none, and then only the event is
                // tracked.
                SectionScreen screen = (SectionScreen) presenter.view;
                if (screen != null) {
                    SectionGenericListFragment fragment = (SectionGenericListFragment) screen;
                    ClickGuard doubleTapBlocker = fragment.getDoubleTapBlocker();
                    // Ignore repeated taps until the guard is released after the delay.
                    if (!doubleTapBlocker.locked) {
                        // Locking before launching means a second tap that comes before the reset
                        // is dropped rather than opening login twice.
                        doubleTapBlocker.locked = true;
                        fragment.loginLauncher.launch(LoginEntryPoint.SUGGESTED_DIALOG, null);
                        // The reset gets the guard, its pending jobs and a delay of 700, after
                        // which taps are accepted again.
                        DelayedActions.resetAfterDelay(doubleTapBlocker, (PendingJobs) doubleTapBlocker.pendingJobs, 700L);
                    }
                }
                return unit;
            default:
                bundle.getClass();
                ((SectionGenericListPresenter) baseFragment.getPresenter()).dependencies.analytics.track(new AnalyticsEvent(0));
                return unit;
        }
    }
}
