package app.di;

/**
 * The factory of the screens that build their presenter from the app-wide graph themselves (the sectioned
 * list, home section detail, similar products): it keeps the ComponentProvider, read as holder,
 * dataSource, provider or component.
 */
public class PresenterFactory extends ComponentRefBase {
    public final ComponentProvider holder;
    public final ComponentProvider dataSource;

    public PresenterFactory(ComponentProvider provider) {
        super(provider);
        this.holder = provider;
        this.dataSource = provider;
    }
}
