package es.bridavia.tienda.modules.profile;

import analytics2.AnalyticsEvent;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;

/**
 * Presenter for the profile menu. Its only job is to track the screen on start.
 */
public final class ProfileMenuPresenter extends BasePresenter {
    public ProfileMenuPresenter(PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void onStart() {
        this.dependencies.analytics.track(new AnalyticsEvent(4));
    }
}
