/*
 * Reacts to a failed category load of VelriTiaPresenter by putting the screen into its reload
 * state and passing the exception to handleError.
 */
package es.bridavia.tienda.modules.velritia;

import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.velritia.fragment.VelriTiaFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error callback for VelriTiaPresenter. The int given at construction picks the branch, and
 * every branch returns Unit.
 */
public final class VelriTiaErrorHandler implements Function1 {
    public final VelriTiaPresenter presenter;
    public final int variant;

    public VelriTiaErrorHandler(VelriTiaPresenter presenter, int i) {
        this.variant = i;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p0) {
        int variant = this.variant;
        // The cast runs before the non-null check, so a null argument passes the cast and then
        // fails the check.
        ResultException it = (ResultException) p0;
        switch (variant) {
            // Variant 0, the one getCategoryList builds: hides the loading view, shows the reload
            // view, then hands the exception to handleError; each view read is null-checked
            // because the view may be detached.
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                VelriTiaPresenter presenter = this.presenter;
                VelriTiaView baseView = (VelriTiaView) presenter.view;
                if (baseView != null) {
                    ((BaseMvpFragment) baseView).hideLoadingView();
                }
                VelriTiaView baseView2 = (VelriTiaView) presenter.view;
                if (baseView2 != null) {
                    ((VelriTiaFragment) baseView2).showReloadView();
                }
                presenter.handleError(it);
                break;
            // Any other variant skips hiding the loading view and only shows the reload view
            // before handleError.
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                VelriTiaPresenter presenter2 = this.presenter;
                VelriTiaView baseView3 = (VelriTiaView) presenter2.view;
                if (baseView3 != null) {
                    ((VelriTiaFragment) baseView3).showReloadView();
                }
                presenter2.handleError(it);
                break;
        }
        return Unit.INSTANCE;
    }
}
