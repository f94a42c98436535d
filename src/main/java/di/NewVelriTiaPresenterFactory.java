package di;

import app.di.ComponentProvider;

/** NewVelriTiaFactory under the name the fragment's Hilt base casts to. */
public class NewVelriTiaPresenterFactory extends NewVelriTiaFactory {
    public NewVelriTiaPresenterFactory(ComponentProvider component) {
        super(component);
    }
}
