package app.di;

/**
 * What CategoryListFragment builds its presenter from: made by ComponentProvider id 31, which it keeps (as
 * holder) to reach the fragment's component and the app-wide graph.
 */
public final class CategoryListFactory {
    public final ComponentProvider holder;

    public CategoryListFactory(ComponentProvider holder) {
        this.holder = holder;
    }
}
