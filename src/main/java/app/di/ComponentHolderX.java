package app.di;

/**
 * What LoginFragment builds its presenter from: made by ComponentProvider id 29, which it keeps (as
 * provider) to reach the fragment's component and the app-wide graph.
 */
public final class ComponentHolderX {
    public final ComponentProvider provider;

    public ComponentHolderX(ComponentProvider provider) {
        this.provider = provider;
    }
}
