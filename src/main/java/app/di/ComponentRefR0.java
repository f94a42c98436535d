package app.di;

/**
 * Created by ComponentProvider id 48, which it keeps to reach both components.
 */
public final class ComponentRefR0 {
    public final ComponentProvider provider;

    public ComponentRefR0(ComponentProvider provider) {
        this.provider = provider;
    }
}
