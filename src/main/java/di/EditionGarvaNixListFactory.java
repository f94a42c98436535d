package di;

import app.di.ComponentHolderY0;
import app.di.ComponentProvider;

/**
 * The factory of the editable my-regulars screen (EditionGarvaNixListFragment): its Hilt base casts
 * to this name, the fragment reads the component (ComponentHolderY0.component) to build its presenter.
 */
public class EditionGarvaNixListFactory extends ComponentHolderY0 {
    public EditionGarvaNixListFactory(ComponentProvider component) {
        super(component);
    }
}
