/*
 * Supplies the profile menu's no-argument callbacks, one behavior per id. Id 0 builds the renderer
 * adapter and wires each renderer's callback back to this class or to ProfileActionHandler2. Id 1
 * asks the presenter to refresh the menu, id 2 handles the header tap, the default branch opens
 * the logout confirmation, and id 4 confirms logout. Instances therefore create one another: the
 * logout renderer gets id 3, which falls to the default dialog, whose confirm action gets id 4.
 */
package app.profile;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.adapters.RendererAdapter;
import dialog.ConfirmDialogBuilder;
import es.bridavia.tienda.R;
import es.bridavia.tienda.model.user.User;
import es.bridavia.tienda.modules.profile.ProfilePresenter;
import es.bridavia.tienda.modules.profile.ProfileView;
import es.bridavia.tienda.modules.profile.fragment.ProfileFragment;
import es.bridavia.tienda.modules.profile.renderer.ProfileMenuHeaderItemRenderer;
import es.bridavia.tienda.modules.profile.renderer.ProfileMenuItemRenderer;
import es.bridavia.tienda.modules.profile.renderer.ProfileMenuLogoutItemRenderer;
import analytics.events.AnalyticsEvent;
import analytics.events.ProfileScreen;
import app.section.items.TextRenderable;
import app.section.items.SpacerRenderable;
import app.section.items.ProfileMenuRenderable;
import rendering.RendererRegistry;
import session.SessionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.core.content.ContextCompat;

public final class ProfileMenuProvider implements Function0 {
    /**
     * Selects the branch in invoke; 3 has no case of its own and runs the default logout-dialog
     * branch, as does any unlisted value.
     */
    public final int id;
    public final ProfileFragment fragment;

    public ProfileMenuProvider(ProfileFragment profileFragment, int i) {
        this.id = i;
        this.fragment = profileFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        ProfileFragment profileFragment = this.fragment;
        switch (i) {
            case 0:
                ProfileMenuHeaderItemRenderer headerRenderer = new ProfileMenuHeaderItemRenderer();
                // Header taps come back here as id 2, item taps go to ProfileActionHandler2 with
                // id 1, and the logout row comes back as id 3.
                headerRenderer.setCallback(new ProfileMenuProvider(profileFragment, 2));
                ProfileMenuItemRenderer itemRenderer = new ProfileMenuItemRenderer();
                itemRenderer.setCallback(new ProfileActionHandler2(profileFragment, 1));
                ProfileMenuLogoutItemRenderer logoutRenderer = new ProfileMenuLogoutItemRenderer();
                logoutRenderer.setCallback(new ProfileMenuProvider(profileFragment, 3));
                RendererRegistry rendererRegistry = new RendererRegistry(14);
                // The adapter picks a renderer by the item's class, so the logout renderer serves
                // SpacerRenderable items and the header renderer serves TextRenderable items.
                rendererRegistry.register(ProfileMenuRenderable.class, itemRenderer);
                rendererRegistry.register(TextRenderable.class, headerRenderer);
                rendererRegistry.register(SpacerRenderable.class, logoutRenderer);
                return new RendererAdapter(rendererRegistry);
            case 1:
                ((ProfilePresenter) profileFragment.getPresenter()).refreshMenu();
                return unit;
            case 2:
                ProfilePresenter profilePresenter = (ProfilePresenter) profileFragment.getPresenter();
                // The tap is tracked before the login check, so it is recorded on both paths.
                profilePresenter.dependencies.apiClient.track(new AnalyticsEvent(ProfileScreen.PROFILE, 2));
                SessionManager sessionManager = profilePresenter.userManager;
                // Logged-in users go straight to the address list; otherwise the session's postal
                // code and the child fragment manager are handed to com.bumptech.glide.h_2.Q.
                boolean isLoggedIn = sessionManager.store.getSession().isLoggedIn();
                if (isLoggedIn) {
                    ProfileView profileView = profilePresenter.view;
                    if (profileView != null) {
                        ((ProfileFragment) profileView).openAddressList();
                    }
                } else if (!isLoggedIn) {
                    ProfileView profileView2 = profilePresenter.view;
                    if (profileView2 != null) {
                        String postalCode = sessionManager.store.getSession().getPostalCode();
                        ProfileFragment profileFragment2 = (ProfileFragment) profileView2;
                        FragmentManager childFragmentManager = profileFragment2.getChildFragmentManager();
                        com.bumptech.glide.h_2.Q(childFragmentManager, postalCode);
                    }
                    return unit;
                } else {
                    io.sentry.util.k_2.b();
                    return null;
                }
                return unit;
            case 4:
                // The logout dialog's confirmation.
                ((ProfilePresenter) profileFragment.getPresenter()).confirmLogout();
                return unit;
            default:
                ProfilePresenter profilePresenter2 = (ProfilePresenter) profileFragment.getPresenter();
                // Tracked before the view check, so the event is recorded even when no dialog can
                // be shown.
                profilePresenter2.dependencies.apiClient.track(new analytics2.AnalyticsEvent(26));
                ProfileView profileView3 = profilePresenter2.view;
                if (profileView3 != null) {
                    User user = profilePresenter2.userManager.store.getSession().getUser();
                    // Example: with no user, or a user whose name is null, the dialog text is
                    // built with an empty string in the name slot.
                    String name = user != null ? user.getName() : null;
                    if (name == null) {
                        name = "";
                    }
                    ProfileFragment profileFragment3 = (ProfileFragment) profileView3;
                    FragmentActivity activity = profileFragment3.getActivity();
                    // No dialog appears while the fragment has no activity, and the method still
                    // returns Unit.
                    if (activity != null) {
                        ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(activity);
                        confirmDialogBuilder.setTitle(R.string.logout_dialog_title);
                        confirmDialogBuilder.message = profileFragment3.getString(R.string.logout_dialog_content, name);
                        // The confirm action is a new instance with id 4; the cancel button gets
                        // no callback here.
                        confirmDialogBuilder.onConfirm = new ProfileMenuProvider(profileFragment3, 4);
                        confirmDialogBuilder.setButtonColor(ContextCompat.getColor(activity, R.color.dialog_red_button_color));
                        confirmDialogBuilder.setPositiveText(R.string.logout);
                        confirmDialogBuilder.setNegativeText(R.string.action_cancel);
                        confirmDialogBuilder.show();
                        return unit;
                    }
                    return unit;
                }
                return unit;
        }
    }
}
