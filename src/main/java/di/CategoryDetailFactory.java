package di;

import app.di.ComponentProvider;

/** CategoryDetailFragment's factory (ComponentProvider 15), under the name its Hilt base casts to. */
public class CategoryDetailFactory extends app.di.ComponentRefI {
    public CategoryDetailFactory(ComponentProvider provider) {
        super(provider);
    }
}
