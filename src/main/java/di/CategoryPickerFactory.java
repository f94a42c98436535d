package di;

import app.di.ComponentProvider;

/** CategoryPickerFragment's factory (ComponentProvider 16), under the name its Hilt base casts to. */
public class CategoryPickerFactory extends app.di.ComponentRefJ {
    public CategoryPickerFactory(ComponentProvider provider) {
        super(provider);
    }
}
