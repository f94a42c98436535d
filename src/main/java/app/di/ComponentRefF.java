package app.di;

/**
 * Created by ComponentProvider id 12: the blinking products screen's factory, which reaches the
 * app-wide graph through component.singletonComponent.
 */
public final class ComponentRefF {
    public final ComponentProvider component;

    public ComponentRefF(ComponentProvider component) {
        this.component = component;
    }
}
