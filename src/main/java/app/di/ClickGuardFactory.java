package app.di;

import clicks.ClickGuard;

/**
 * Builds a fragment's click guard from its activity's component (a new guard on the activity's
 * pending jobs each time). The fragment component hands it out under the names its screens use.
 */
public final class ClickGuardFactory {
    public final AppComponentImpl activityComponent;

    public ClickGuardFactory(AppComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    public ClickGuard create() {
        return activityComponent.createResultHandler();
    }

    public ClickGuard get() {
        return create();
    }

    public ClickGuard provide() {
        return create();
    }

    public ClickGuard provideClickGuard() {
        return create();
    }

    public ClickGuard createDoubleTapBlocker() {
        return create();
    }
}
