package app.di;

/**
 * Keeps the ComponentProvider that ComponentProvider.get hands it for id 9.
 */
public final class LocationMapComponent {
    public final ComponentProvider provider;

    public LocationMapComponent(ComponentProvider provider) {
        this.provider = provider;
    }
}
