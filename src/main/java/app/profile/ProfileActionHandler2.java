/*
 * Handles the profile screen's one-argument callbacks, with id choosing the behavior. Id 0 takes a
 * result Bundle and passes its postal_code_result string to the presenter. Any other id treats the
 * argument as a ProfileMenuRenderable and acts on its menuItemId. Menu actions go through the
 * presenter's view, cast back to ProfileFragment, to start an activity or open a screen, while the
 * payment-method and order entries first lock the fragment's ClickGuard and then leave the inner
 * switch to hand it to DelayedActions.scheduleRelease.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import clicks.ClickGuard;
import scheduling.DelayedActions;
import errors.CoroutineErrors;
import es.bridavia.tienda.analytics.events.click.ChatSource;
import es.bridavia.tienda.common.result.PendingJobs;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.modules.order.activity.OrderListActivity;
import es.bridavia.tienda.modules.profile.ProfilePresenter;
import es.bridavia.tienda.modules.profile.ProfileView;
import es.bridavia.tienda.modules.profile.activity.InvoiceActivity;
import es.bridavia.tienda.modules.profile.activity.PaymentMethodListActivity;
import es.bridavia.tienda.modules.profile.activity.UserEditionActivity;
import es.bridavia.tienda.modules.profile.fragment.ProfileFragment;
import app.section.items.ProfileMenuRenderable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.ContextWrapper;

public final class ProfileActionHandler2 implements Function1 {
    /**
     * Only 0 has its own branch; every other value takes the menu-item path.
     */
    public final int id;
    public final ProfileFragment fragment;

    public ProfileActionHandler2(ProfileFragment profileFragment, int i) {
        this.id = i;
        this.fragment = profileFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                Bundle bundle = (Bundle) obj;
                // Calling getClass() on the argument makes a null Bundle fail here with a
                // NullPointerException.
                bundle.getClass();
                String string = bundle.getString("postal_code_result");
                if (string != null) {
                    ((ProfilePresenter) baseFragment.getPresenter()).onPostalCodeChanged(string);
                } else {
                    // A missing key goes to CoroutineErrors.fail and the method returns null
                    // instead of Unit.
                    CoroutineErrors.fail("Required value was null.");
                    unit = null;
                }
                return unit;
            default:
                ProfileMenuRenderable profileMenuRenderable = (ProfileMenuRenderable) obj;
                profileMenuRenderable.getClass();
                ClickGuard clickGuard;
                PendingJobs pendingJobs;
                // Dispatches on the enum ordinal, so reordering the menu item enum's constants
                // changes which action each item runs.
                switch (profileMenuRenderable.menuItemId.ordinal()) {
                    case 0:
                        ProfileView profileView = ((ProfilePresenter) baseFragment.getPresenter()).view;
                        // While the presenter's view is null the tap does nothing; the same holds
                        // for every view-based case below.
                        if (profileView != null) {
                            Context context = ((ProfileFragment) profileView).getContext();
                            if (context == null) {
                                return unit;
                            }
                            context.startActivity(new Intent(context, UserEditionActivity.class));
                        }
                        return unit;
                    case 1:
                        ProfileView profileView2 = ((ProfilePresenter) baseFragment.getPresenter()).view;
                        if (profileView2 != null) {
                            ((ProfileFragment) profileView2).openAddressList();
                        }
                        return unit;
                    case 2:
                        ProfileView profileView3 = ((ProfilePresenter) baseFragment.getPresenter()).view;
                        if (profileView3 != null) {
                            ProfileFragment profileFragment = (ProfileFragment) profileView3;
                            clickGuard = profileFragment.getDoubleTapBlocker();
                            // Example: a second tap while locked is true returns here, before any
                            // activity starts and before another release is scheduled.
                            if (clickGuard.locked) {
                                return unit;
                            }
                            // Locked before the context check, so even when getContext returns
                            // null the guard reaches scheduleRelease in a locked state.
                            clickGuard.locked = true;
                            Context context2 = profileFragment.getContext();
                            if (context2 != null) {
                                ContextWrapper contextWrapper = (ContextWrapper) context2;
                                context2.startActivity(new Intent(contextWrapper, PaymentMethodListActivity.class));
                            }
                            pendingJobs = (PendingJobs) clickGuard.pendingJobs;
                            // break jumps past the inner switch to the scheduleRelease call at the
                            // end.
                            break;
                        }
                        return unit;
                    case 3:
                        ProfileView profileView4 = ((ProfilePresenter) baseFragment.getPresenter()).view;
                        if (profileView4 != null) {
                            ProfileFragment profileFragment2 = (ProfileFragment) profileView4;
                            Context context3 = profileFragment2.getContext();
                            if (context3 == null) {
                                return unit;
                            }
                            // Starts through the fragment rather than through the context, unlike
                            // the other activity entries.
                            profileFragment2.startActivity(new Intent(context3, InvoiceActivity.class));
                        }
                        return unit;
                    case 4:
                        ProfileView profileView5 = ((ProfilePresenter) baseFragment.getPresenter()).view;
                        if (profileView5 != null) {
                            ProfileFragment profileFragment3 = (ProfileFragment) profileView5;
                            clickGuard = profileFragment3.getDoubleTapBlocker();
                            if (clickGuard.locked) {
                                return unit;
                            }
                            clickGuard.locked = true;
                            Context context4 = profileFragment3.getContext();
                            if (context4 != null) {
                                context4.startActivity(new Intent(context4, OrderListActivity.class));
                            }
                            pendingJobs = (PendingJobs) clickGuard.pendingJobs;
                            break;
                        }
                        return unit;
                    case 5:
                        ((ProfilePresenter) baseFragment.getPresenter()).openLanguage();
                        return unit;
                    case 6:
                        ProfileView profileView6 = ((ProfilePresenter) baseFragment.getPresenter()).view;
                        if (profileView6 != null) {
                            ChatSource chatSource = ChatSource.USER_MENU;
                            ((ProfileFragment) profileView6).openChat(chatSource);
                        }
                        return unit;
                    case 7:
                        ((ProfilePresenter) baseFragment.getPresenter()).openAppInfo();
                        return unit;
                    default:
                        // Any ordinal past 7 calls io.sentry.util.k_2.b and the method returns
                        // null instead of Unit.
                        io.sentry.util.k_2.b();
                        return null;
                }
                // Reached only by the break in the payment-method and order cases; 700L is passed
                // along with the guard and its pending jobs.
                DelayedActions.scheduleRelease(clickGuard, pendingJobs, 700L);
                return unit;
        }
    }
}
