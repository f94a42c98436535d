package app.di;

/**
 * What ClosestShopListFragment builds its presenter from: made by ComponentProvider id 34, which it keeps (as
 * parent) to reach the fragment's component and the app-wide graph.
 */
public final class ClosestShopFactory {
    public final ComponentProvider parent;

    public ClosestShopFactory(ComponentProvider parent) {
        this.parent = parent;
    }
}
