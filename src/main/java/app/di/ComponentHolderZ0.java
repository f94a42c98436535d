package app.di;

/**
 * What ComponentProvider id 55 builds (FragmentComponent.provider55): it keeps the provider (as
 * holder) to reach the fragment's component and the app-wide graph, like ComponentHolderY0.
 */
public class ComponentHolderZ0 {
    public final ComponentProvider holder;

    public ComponentHolderZ0(ComponentProvider holder) {
        this.holder = holder;
    }
}
