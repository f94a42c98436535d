package app.di;

/**
 * Keeps the ComponentProvider that ComponentProvider.get hands it for id 27.
 */
public final class UserFlowMapper {
    public final ComponentProvider provider;

    public UserFlowMapper(ComponentProvider provider) {
        this.provider = provider;
    }
}
