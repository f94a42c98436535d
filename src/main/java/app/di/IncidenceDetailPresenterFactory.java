package app.di;

/**
 * What IncidenceDetailFragment builds its presenter from: its parent reaches the fragment's and
 * the app-wide components.
 */
public final class IncidenceDetailPresenterFactory {
    public final ComponentProvider parent;

    public IncidenceDetailPresenterFactory(ComponentProvider parent) {
        this.parent = parent;
    }
}
