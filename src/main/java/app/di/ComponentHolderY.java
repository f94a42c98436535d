package app.di;

/**
 * What RegisterFragment builds its presenter from: made by ComponentProvider id 30, which it keeps (as
 * parent) to reach the fragment's component and the app-wide graph.
 */
public final class ComponentHolderY {
    public final ComponentProvider parent;

    public ComponentHolderY(ComponentProvider parent) {
        this.parent = parent;
    }
}
