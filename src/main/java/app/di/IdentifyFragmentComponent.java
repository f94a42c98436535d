package app.di;

/**
 * Keeps the ComponentProvider that ComponentProvider.get hands it for id 28.
 */
public final class IdentifyFragmentComponent {
    public final ComponentProvider provider;

    public IdentifyFragmentComponent(ComponentProvider provider) {
        this.provider = provider;
    }
}
