package di;

import app.di.FragmentComponent;

/**
 * What StartupFragment builds its presenter from: the fragment's component and, through it, the
 * app-wide graph.
 */
public final class StartupPresenterFactory {
    public final FragmentComponent parent;

    public StartupPresenterFactory(FragmentComponent parent) {
        this.parent = parent;
    }
}
