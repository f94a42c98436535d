/*
 * Drives the profile menu screen. It tracks a screen event on start, and sendFeedback finishes the
 * host activity with RESULT_OK. The view is used only as an Android Fragment.
 */
package es.bridavia.tienda.modules.profile;

import analytics2.AnalyticsEvent;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;

public final class ProfileMenuPresenter extends BasePresenter {
    public ProfileMenuPresenter(PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
    }

    /** The confirmation's button: the screen closes with RESULT_OK, as going back does. */
    public final void sendFeedback() {
        Object screen = this.view;
        if (screen != null) {
            // Nothing happens when no view or no activity is attached.
            android.app.Activity activity = ((androidx.fragment.app.Fragment) screen).getActivity();
            if (activity != null) {
                activity.setResult(android.app.Activity.RESULT_OK);
                activity.finish();
            }
        }
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void onStart() {
        this.dependencies.analytics.track(new AnalyticsEvent(4));
    }
}
