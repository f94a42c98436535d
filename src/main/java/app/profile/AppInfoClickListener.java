/*
 * Handles taps on the app-info screen's entries, with mode choosing the target: 0 opens the terms
 * and conditions, 1 the privacy policy, 2 the license list, and any other value the delete-account
 * screen. Every branch follows the same path. It reaches the fragment through the presenter's view
 * and does nothing if that view is null. It then uses the fragment's ClickGuard so that a tap
 * arriving while locked is set is ignored. After locking, each branch hands the guard, its pending
 * jobs and a 700 ms delay to DelayedActions.unblockAfter; nothing in this class clears locked
 * itself.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import es.bridavia.tienda.common.result.PendingJobs;
import es.bridavia.tienda.modules.profile.AppInfoPresenter;
import es.bridavia.tienda.modules.profile.AppInfoView;
import es.bridavia.tienda.modules.profile.activity.DeleteAccountActivity;
import es.bridavia.tienda.modules.profile.activity.LicenseListActivity;
import es.bridavia.tienda.modules.profile.activity.PrivacyPolicyActivity;
import es.bridavia.tienda.modules.profile.activity.TermsAndConditionsActivity;
import es.bridavia.tienda.modules.profile.fragment.AppInfoFragment;

import clicks.ClickGuard;

import scheduling.DelayedActions;
import android.content.ContextWrapper;

public final class AppInfoClickListener implements View.OnClickListener {

    /**
     * Chooses which screen onClick opens; it is fixed per instance, so each entry needs a listener
     * built with its own mode.
     */
    public final int mode;

    public final AppInfoFragment fragment;

    public AppInfoClickListener(AppInfoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The view is read from the presenter at click time. A null view means the
                // presenter has no view attached, and the tap is dropped. The view is then cast to
                // AppInfoFragment, so any other AppInfoView implementation would throw
                // ClassCastException.
                AppInfoView appInfoView = (AppInfoView) ((AppInfoPresenter) this.fragment.getPresenter()).view;
                if (appInfoView != null) {
                    AppInfoFragment appInfoFragment = (AppInfoFragment) appInfoView;
                    ClickGuard doubleTapBlocker = appInfoFragment.getDoubleTapBlocker();
                    if (!doubleTapBlocker.locked) {
                        // Locked is set before any activity starts and stays set even when the
                        // context below turns out null, so a burst of taps starts at most one
                        // screen.
                        doubleTapBlocker.locked = true;
                        Context context = appInfoFragment.getContext();
                        if (context != null) {
                            int defaultValue = TermsAndConditionsActivity.DEFAULT_VALUE;
                            // Only this branch builds the Intent from the context cast to
                            // ContextWrapper; a context of another type would throw
                            // ClassCastException here.
                            ContextWrapper contextWrapper = (ContextWrapper) context;
                            context.startActivity(new Intent(contextWrapper, TermsAndConditionsActivity.class));
                        }
                        // Reached whether or not an activity was started, so a guard that was
                        // locked is always handed to unblockAfter, even when the context was null.
                        DelayedActions.unblockAfter(doubleTapBlocker, (PendingJobs) doubleTapBlocker.pendingJobs, 700L);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                AppInfoView appInfoView2 = (AppInfoView) ((AppInfoPresenter) this.fragment.getPresenter()).view;
                if (appInfoView2 != null) {
                    AppInfoFragment appInfoFragment2 = (AppInfoFragment) appInfoView2;
                    ClickGuard doubleTapBlocker2 = appInfoFragment2.getDoubleTapBlocker();
                    if (!doubleTapBlocker2.locked) {
                        doubleTapBlocker2.locked = true;
                        Context context2 = appInfoFragment2.getContext();
                        if (context2 != null) {
                            int defaultValue2 = PrivacyPolicyActivity.DEFAULT_VALUE;
                            context2.startActivity(new Intent(context2, PrivacyPolicyActivity.class));
                        }
                        DelayedActions.unblockAfter(doubleTapBlocker2, (PendingJobs) doubleTapBlocker2.pendingJobs, 700L);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                AppInfoView appInfoView3 = (AppInfoView) ((AppInfoPresenter) this.fragment.getPresenter()).view;
                if (appInfoView3 != null) {
                    AppInfoFragment appInfoFragment3 = (AppInfoFragment) appInfoView3;
                    ClickGuard doubleTapBlocker3 = appInfoFragment3.getDoubleTapBlocker();
                    if (!doubleTapBlocker3.locked) {
                        doubleTapBlocker3.locked = true;
                        Context context3 = appInfoFragment3.getContext();
                        if (context3 != null) {
                            int defaultValue3 = LicenseListActivity.DEFAULT_VALUE;
                            context3.startActivity(new Intent(context3, LicenseListActivity.class));
                        }
                        DelayedActions.unblockAfter(doubleTapBlocker3, (PendingJobs) doubleTapBlocker3.pendingJobs, 700L);
                        return;
                    }
                    return;
                }
                return;
            default:
                AppInfoView appInfoView4 = (AppInfoView) ((AppInfoPresenter) this.fragment.getPresenter()).view;
                if (appInfoView4 != null) {
                    AppInfoFragment appInfoFragment4 = (AppInfoFragment) appInfoView4;
                    ClickGuard doubleTapBlocker4 = appInfoFragment4.getDoubleTapBlocker();
                    if (!doubleTapBlocker4.locked) {
                        doubleTapBlocker4.locked = true;
                        Context context4 = appInfoFragment4.getContext();
                        if (context4 != null) {
                            int defaultValue4 = DeleteAccountActivity.DEFAULT_VALUE;
                            Intent intent = new Intent(context4, DeleteAccountActivity.class);
                            // Delete account goes through the fragment's result launcher, with no
                            // launch options, instead of startActivity, so the fragment can
                            // receive the result the delete-account screen returns.
                            appInfoFragment4.getResultLauncher().launch(intent, null);
                        }
                        DelayedActions.unblockAfter(doubleTapBlocker4, (PendingJobs) doubleTapBlocker4.pendingJobs, 700L);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
