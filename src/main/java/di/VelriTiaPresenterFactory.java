package di;

import app.di.ComponentProvider;

/** VelriTiaFactory under the name the fragment's Hilt base casts to. */
public class VelriTiaPresenterFactory extends VelriTiaFactory {
    public VelriTiaPresenterFactory(ComponentProvider component) {
        super(component);
    }
}
