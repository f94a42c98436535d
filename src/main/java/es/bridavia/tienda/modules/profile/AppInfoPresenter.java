/*
 * Fills the app-info screen when its view attaches. It writes the version label, shows the user
 * and billing sections for a logged-in user, and shows or hides the account-deletion section from
 * the user's deletion request. The remaining public methods each launch one activity through open,
 * which checks and sets the fragment's double-tap lock. The view is cast to AppInfoFragment to
 * reach its binding.
 */
package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.model.user.User;
import es.bridavia.tienda.modules.profile.fragment.AppInfoFragment;
import es.bridavia.tienda.modules.profile.activity.DeleteAccountActivity;
import es.bridavia.tienda.modules.profile.activity.LicenseListActivity;
import es.bridavia.tienda.modules.profile.activity.PrivacyPolicyActivity;
import es.bridavia.tienda.modules.profile.activity.TermsAndConditionsActivity;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.FragmentAppInfoBinding;

import session.SessionManager;

public final class AppInfoPresenter extends BasePresenter {
    public final SessionManager appInfo;

    public AppInfoPresenter(SessionManager appInfo, PresenterDependencies dependencies) {
        super(dependencies);
        this.appInfo = appInfo;
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void onViewAttached() {
        AppInfoView appInfoView = (AppInfoView) this.view;
        if (appInfoView != null) {
            AppInfoFragment appInfoFragment = (AppInfoFragment) appInfoView;
            // The version label is the all_version string resource formatted with the argument
            // given.
            String version = appInfoFragment.getString(R.string.all_version, "489");
            ViewBinding viewBinding = appInfoFragment.getBinding();
            ((FragmentAppInfoBinding) viewBinding).versionText.setText(version);
        }
        SessionManager sessionManager = this.appInfo;
        // When logged out, the method stops after the version label.
        if (sessionManager.isLoggedIn()) {
            AppInfoView appInfoView2 = (AppInfoView) this.view;
            if (appInfoView2 != null) {
                // Both sections are set to View.VISIBLE (0).
                BaseFragment baseFragment = (AppInfoFragment) appInfoView2;
                ViewBinding viewBinding = baseFragment.getBinding();
                ((FragmentAppInfoBinding) viewBinding).userSection.setVisibility(0);
                ViewBinding viewBinding1 = baseFragment.getBinding();
                ((FragmentAppInfoBinding) viewBinding1).billingSection.setVisibility(0);
            }
            // The user comes from the stored session; with no user the deletion section is left
            // untouched.
            User user = sessionManager.store.getSession().getUser();
            if (user != null) {
                AppInfoView appInfoView4 = (AppInfoView) this.view;
                if (appInfoView4 != null) {
                    boolean hasRequestedAccountDeletion = user.getHasRequestedAccountDeletion();
                    AppInfoFragment appInfoFragment = (AppInfoFragment) appInfoView4;
                    // A pending deletion request shows that section and hides the others through
                    // hideSections. Without one, the section is set to View.GONE (8).
                    if (hasRequestedAccountDeletion) {
                        ViewBinding viewBinding = appInfoFragment.getBinding();
                        ((FragmentAppInfoBinding) viewBinding).deleteAccountSection.setVisibility(0);
                        appInfoFragment.hideSections();
                        return;
                    }
                    if (!hasRequestedAccountDeletion) {
                        ViewBinding viewBinding2 = appInfoFragment.getBinding();
                        ((FragmentAppInfoBinding) viewBinding2).deleteAccountSection.setVisibility(8);
                        return;
                    }
                    io.sentry.util.k_2.b();
                }
            }
        }
    }

    /** The terms and conditions page. */
    public final void openTermsIfEnabledWithFlag() {
        open(TermsAndConditionsActivity.class);
    }

    /** The privacy policy page. */
    public final void openPrivacyIfEnabledWithFlag() {
        open(PrivacyPolicyActivity.class);
    }

    /** The open-source licences. */
    public final void onViewLicensesClick() {
        open(LicenseListActivity.class);
    }

    /** The account deletion screen. */
    public final void onDeleteAccountClick() {
        open(DeleteAccountActivity.class);
    }

    /** Back from logging in to delete the account: the deletion screen. */
    public final void deleteAccount() {
        // Opens the same activity as onDeleteAccountClick.
        open(DeleteAccountActivity.class);
    }

    /** Opens the screen, once per tap (the fragment's double-tap guard). */
    private void open(Class<?> screen) {
        // A null view makes every open call a no-op.
        AppInfoView appInfoView = (AppInfoView) this.view;
        if (appInfoView == null) {
            return;
        }
        AppInfoFragment fragment = (AppInfoFragment) appInfoView;
        clicks.ClickGuard guard = fragment.getDoubleTapBlocker();
        // Taps are ignored while locked is true. The lock is set before the activity starts, and
        // the guard with its pending jobs is then handed to DelayedActions with 700L.
        if (guard.locked) {
            return;
        }
        guard.locked = true;
        android.content.Context context = fragment.getContext();
        // Without a context the lock is still set and scheduled, but no activity starts.
        if (context != null) {
            context.startActivity(new android.content.Intent(context, screen));
        }
        scheduling.DelayedActions.schedule(guard, guard.pendingJobs, 700L);
    }
}
