package di;

import app.di.ComponentHolderY0;
import app.di.ComponentProvider;

/**
 * The factory of NewVelriTiaFragment: the fragment reads the app-wide component
 * (component.singletonComponent) to build its presenter.
 */
public class NewVelriTiaFactory extends ComponentHolderY0 {
    public NewVelriTiaFactory(ComponentProvider component) {
        super(component);
    }
}
