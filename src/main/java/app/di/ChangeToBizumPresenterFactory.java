package app.di;

/**
 * What ChangeToBizumFragment builds its presenter from (with the screen's repositories): its parent
 * reaches the fragment's and the app-wide components.
 */
public final class ChangeToBizumPresenterFactory {
    public final ComponentProvider parent;

    public ChangeToBizumPresenterFactory(ComponentProvider parent) {
        this.parent = parent;
    }
}
