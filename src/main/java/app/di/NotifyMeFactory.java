package app.di;

/**
 * What NotifyMeFragment builds its presenter from: made by ComponentProvider id 2, which it keeps (as
 * parent) to reach the fragment's component and the app-wide graph.
 */
public final class NotifyMeFactory {
    public final ComponentProvider parent;

    public NotifyMeFactory(ComponentProvider parent) {
        this.parent = parent;
    }
}
