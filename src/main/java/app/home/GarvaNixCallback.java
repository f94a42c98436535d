/*
 * Runs one of two no-argument actions on a GarvaNixFragment, chosen by an integer kind fixed at
 * construction. Kind 0 passes on to the fragment's back handling; every other kind shows the error
 * view if the presenter has a view attached, then asks the presenter to load again.
 */
package app.home;

import es.bridavia.tienda.modules.main.fragment.GarvaNixFragment;
import es.bridavia.tienda.modules.main.garvanix.GarvaNixPresenter;
import es.bridavia.tienda.modules.main.garvanix.GarvaNixView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GarvaNixCallback implements Function0 {
    public final int kind;
    public final GarvaNixFragment fragment;

    public GarvaNixCallback(final GarvaNixFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final GarvaNixFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                fragment.onBackPressed();
                return Unit.INSTANCE;
            }
            default: {
                final GarvaNixPresenter garvaNixPresenter = (GarvaNixPresenter) fragment.getPresenter();
                final GarvaNixView garvaNixView = (GarvaNixView) garvaNixPresenter.view;
                // The view is null while detached; the reload below still runs either way.
                if (garvaNixView != null) {
                    garvaNixView.showErrorView();
                }
                garvaNixPresenter.loadGarvaNix();
                return Unit.INSTANCE;
            }
        }
    }
}
