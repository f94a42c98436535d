package app.di;

/**
 * What AddShoppingListFragment builds its presenter from: it keeps (as component) the provider that
 * reaches the fragment's component and the app-wide graph.
 */
public final class AddShoppingListFactory {
    public final ComponentProvider component;

    public AddShoppingListFactory(ComponentProvider component) {
        this.component = component;
    }
}
