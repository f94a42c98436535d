package app.di;

/**
 * What OnboardingFragment builds its presenter from: made by ComponentProvider id 35, which it keeps (as
 * component) to reach the fragment's component and the app-wide graph.
 */
public final class OnboardingFactory {
    public final ComponentProvider component;

    public OnboardingFactory(ComponentProvider component) {
        this.component = component;
    }
}
