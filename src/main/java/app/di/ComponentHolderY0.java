package app.di;

/**
 * What ResetPasswordFragment builds its presenter from: made by ComponentProvider id 54, which it keeps (as
 * holder) to reach the fragment's component and the app-wide graph.
 */
public final class ComponentHolderY0 {
    public final ComponentProvider holder;

    public ComponentHolderY0(ComponentProvider holder) {
        this.holder = holder;
    }
}
