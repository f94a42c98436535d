package app.di;

import app.inject.DelegateProvider;
import app.inject.InjectProvider;

/**
 * Makes the fragment component's provider of a binding id: a ComponentProvider for the id, whose
 * first get() result is kept and returned again (Dagger's SingleCheck).
 */
public final class DelayedActions {
    private DelayedActions() {
    }

    public static InjectProvider provide(AppComponent appComponent, FragmentComponent fragmentComponent, int id) {
        return DelegateProvider.wrap(new ComponentProvider(appComponent, fragmentComponent, id));
    }
}
