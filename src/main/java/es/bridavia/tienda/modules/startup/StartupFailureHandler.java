/*
 * Handles a failed result for the startup presenter. The argument is cast to ResultException, and
 * the loading dialog is hidden if a view is attached. Then the presenter's
 * handleServiceRatingResult receives the message stored at construction together with the
 * exception, and Unit is returned. Each instance is built with the presenter, that message and a
 * type code.
 */
package es.bridavia.tienda.modules.startup;

import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartupFailureHandler implements Function1 {
    public final int type;
    public final StartupPresenter presenter;
    public final String message;

    public StartupFailureHandler(StartupPresenter presenter, String message, int type) {
        this.type = type;
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public final Object invoke(Object f) {
        int type = this.type;
        // An argument that is not a ResultException fails this cast before any other step runs.
        ResultException it = (ResultException) f;
        // Whatever the type value, 0 or any other, the same steps run in the same order.
        switch (type) {
            case 0: {
                StartupPresenter presenter = this.presenter;
                StartupView view = (StartupView) presenter.view;
                if (view != null) {
                    ((BaseMvpFragment) view).hideLoadingDialog();
                }
                StartupPresenter.handleServiceRatingResult(presenter, message, it);
                break;
            }
            default: {
                StartupPresenter presenter = this.presenter;
                StartupView view = (StartupView) presenter.view;
                if (view != null) {
                    ((BaseMvpFragment) view).hideLoadingDialog();
                }
                StartupPresenter.handleServiceRatingResult(presenter, message, it);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
