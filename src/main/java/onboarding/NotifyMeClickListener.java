/*
 * One click listener for three NotifyMe buttons, chosen by action. 0 subscribes the typed email, 1
 * logs an event and opens a screen for the first shop, and any other value stores a fixed session
 * and restarts into the main activity. Each branch works through the fragment's NotifyMePresenter
 * and its dependencies.
 */
package onboarding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import es.bridavia.tienda.bus.Topic;
import es.bridavia.tienda.model.onboarding.Shop;
import es.bridavia.tienda.modules.main.activity.MainActivity;
import es.bridavia.tienda.modules.onboarding.NotifyMePresenter;
import es.bridavia.tienda.modules.onboarding.NotifyMeView;
import es.bridavia.tienda.modules.onboarding.fragment.NotifyMeFragment;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;

import java.util.List;

import analytics.CompositeAnalyticsTracker;
import analytics.events.SingleValueEvent;
import analytics2.AnalyticsEvent;
import app.bus.EventBus;
import app.session.model.UserSession;
import app.ui.binding.NotifyMeBinding;
import android.content.ContextWrapper;
import screen.dispatch.ScreenLauncher;
import session.SessionManager;
import userproperties.FlagProperty;
import userproperties.UserAttribute;
import userproperties.WarehouseProperty;

import androidx.viewbinding.ViewBinding;
import kotlin.collections.CollectionsKt;

public final class NotifyMeClickListener implements View.OnClickListener {
    public final int action;
    public final NotifyMeFragment fragment;

    public NotifyMeClickListener(NotifyMeFragment notifyMeFragment, int i) {
        this.action = i;
        this.fragment = notifyMeFragment;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        BaseMvpFragment baseMvpFragment = this.fragment;
        switch (i) {
            case 0:
                NotifyMePresenter notifyMePresenter = (NotifyMePresenter) baseMvpFragment.getPresenter();
                ViewBinding binding = baseMvpFragment.binding;
                // getClass throws NullPointerException when the binding is null, before the email
                // is read.
                binding.getClass();
                // String.valueOf turns a null text into the four-character string "null", so the
                // presenter always gets a non-null argument.
                notifyMePresenter.subscribeToNewsletter(String.valueOf(((NotifyMeBinding) binding).emailInput.getText()));
                return;
            case 1:
                NotifyMePresenter notifyMePresenter2 = (NotifyMePresenter) baseMvpFragment.getPresenter();
                notifyMePresenter2.dependencies.apiClient.track(new SingleValueEvent(notifyMePresenter2.postalCode, 11));
                // With an empty shops list firstOrNull gives null, and the click only records the
                // analytics event.
                Shop shop = (Shop) CollectionsKt.firstOrNull(notifyMePresenter2.shops);
                if (shop != null) {
                    NotifyMeView view = (NotifyMeView) notifyMePresenter2.view;
                    if (view != null) {
                        List<Shop> list = notifyMePresenter2.shops;
                        NotifyMeFragment notifyMeFragment = (NotifyMeFragment) view;
                        // getClass null-checks the list; the launch is handed to the double-tap
                        // blocker rather than run directly.
                        list.getClass();
                        notifyMeFragment.getDoubleTapBlocker().execute(new ScreenLauncher(notifyMeFragment, 4, list, shop));
                        return;
                    }
                    return;
                }
                return;
            default:
                NotifyMePresenter notifyMePresenter3 = (NotifyMePresenter) baseMvpFragment.getPresenter();
                PresenterDependencies presenterDependencies = notifyMePresenter3.dependencies;
                presenterDependencies.apiClient.track(new AnalyticsEvent(15));
                SessionManager sessionManager = notifyMePresenter3.session;
                sessionManager.getClass();
                // The postal code and warehouse are fixed values here, and the same two strings
                // are then set as user properties, so the stored session and the analytics
                // properties agree.
                UserSession userSession = new UserSession().withPostalCode("46004").withWarehouse("vlc1");
                sessionManager.store.persistSession(userSession);
                CompositeAnalyticsTracker tracker = presenterDependencies.apiClient;
                tracker.setUserProperty(new UserAttribute("46004", 6));
                tracker.setUserProperty(new WarehouseProperty("vlc1"));
                tracker.setUserProperty(new FlagProperty(true, 0));
                // Other listeners learn of the warehouse change through the bus, only after the
                // session has been persisted.
                EventBus.publish$default(presenterDependencies.bus, Topic.WAREHOUSE_CHANGED, false, false, 4);
                NotifyMeView view2 = (NotifyMeView) notifyMePresenter3.view;
                if (view2 != null) {
                    // The restart needs a context; if the view is gone or has no context, the
                    // stored session stays but no activity starts.
                    Context context = ((NotifyMeFragment) view2).getContext();
                    if (context != null) {
                        int i2 = MainActivity.TAB_HOME_INDEX;
                        // The context is cast to ContextWrapper here, so any other context type
                        // fails with ClassCastException.
                        Intent intentT = com.android.volley.toolbox.f_2.q((ContextWrapper) context);
                        intentT.setFlags(268468224);
                        context.startActivity(intentT);
                    }
                }
                return;
        }
    }
}
