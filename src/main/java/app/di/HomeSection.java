package app.di;

/**
 * Keeps the ComponentProvider that ComponentProvider.get hands it for id 52.
 */
public final class HomeSection {
    public final ComponentProvider provider;

    public HomeSection(ComponentProvider provider) {
        this.provider = provider;
    }
}
