package di;

import app.di.ComponentProvider;

/**
 * The view-model factory a fragment's Hilt base injects (made by ComponentProvider id 4), keeping
 * the provider to reach the fragment's component and the app-wide graph.
 */
public final class ViewModelFactory {
    public final ComponentProvider provider;
    /** The fragment's component, as the delivery screen builds its presenter from it. */
    public final app.di.FragmentComponent fragmentComponent;

    public ViewModelFactory(ComponentProvider provider) {
        this.provider = provider;
        this.fragmentComponent = provider.fragmentComponent;
    }
}
