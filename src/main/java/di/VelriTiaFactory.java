package di;

import app.di.ComponentHolderY0;
import app.di.ComponentProvider;

/**
 * The factory of VelriTiaFragment: the fragment reads the app-wide component
 * (component.singletonComponent) to build its presenter.
 */
public class VelriTiaFactory extends ComponentHolderY0 {
    public VelriTiaFactory(ComponentProvider component) {
        super(component);
    }
}
