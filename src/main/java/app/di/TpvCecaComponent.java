package app.di;

/**
 * Created by ComponentProvider id 50, which it keeps to reach both components.
 */
public final class TpvCecaComponent {
    public final ComponentProvider provider;

    public TpvCecaComponent(ComponentProvider provider) {
        this.provider = provider;
    }
}
