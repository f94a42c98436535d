/*
 * Routes clicks on the profile screen by the action code given at construction. Code 0 starts
 * login, code 2 opens customer support, and code 1 and all other codes call presenter handlers.
 * Codes 0 and 2 go through the presenter's view and do nothing when the presenter holds no view.
 */
package app.profile;

import android.view.View;

import clicks.ClickGuard;
import scheduling.DelayedActions;

import es.bridavia.tienda.analytics.events.click.ChatSource;
import es.bridavia.tienda.common.result.PendingJobs;
import es.bridavia.tienda.manager.session.LoginEntryPoint;
import es.bridavia.tienda.modules.profile.ProfilePresenter;
import es.bridavia.tienda.modules.profile.ProfileView;
import es.bridavia.tienda.modules.profile.fragment.ProfileFragment;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Fixed per listener instance; only 0, 1 and 2 are singled out, and every other value uses the
     * default branch.
     */
    public final int action;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment profileFragment, int i) {
        this.action = i;
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ProfileView profileView = (ProfileView) ((ProfilePresenter) this.fragment.getPresenter()).view;
                // When the presenter holds no view, the click is dropped.
                if (profileView != null) {
                    ProfileFragment profileFragment = (ProfileFragment) profileView;
                    ClickGuard doubleTapBlocker = profileFragment.getDoubleTapBlocker();
                    // Ignore repeated taps until the guard is released
                    if (!doubleTapBlocker.locked) {
                        // The guard is locked before login launches, so a second tap during the
                        // launch is ignored; the guard, its pending jobs and a delay of 700 are
                        // then passed to DelayedActions.releaseAfter.
                        doubleTapBlocker.locked = true;
                        profileFragment.fragmentResultLauncher.launch(LoginEntryPoint.PROFILE, null);
                        DelayedActions.releaseAfter(doubleTapBlocker, (PendingJobs) doubleTapBlocker.pendingJobs, 700L);
                    }
                }
                return;
            }
            case 1:
                ((ProfilePresenter) this.fragment.getPresenter()).onOptionClicked();
                return;
            case 2: {
                ProfileView profileView2 = (ProfileView) ((ProfilePresenter) this.fragment.getPresenter()).view;
                if (profileView2 != null) {
                    // Support is opened with USER_MENU as the chat source.
                    ChatSource source = ChatSource.USER_MENU;
                    ((ProfileFragment) profileView2).showCustomerSupport(source);
                }
                return;
            }
            // Every action code other than 0, 1 and 2 lands here.
            default:
                ((ProfilePresenter) this.fragment.getPresenter()).onOtherOptionClicked();
                return;
        }
    }
}
