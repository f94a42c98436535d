/*
 * Single-argument callback that ignores its argument. If the presenter still has a view, it hides
 * the loading dialog; it then reads the view again and, if one is present, hands it to a_2.D,
 * finally returning Unit.
 */
package es.bridavia.tienda.modules.startup;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartupCompletionHandler implements Function1 {
    public final StartupPresenter presenter;

    public StartupCompletionHandler(StartupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object f) {
        BasePresenter presenter = this.presenter;
        StartupView view = (StartupView) presenter.view;
        if (view != null) {
            ((BaseMvpFragment) view).hideLoadingDialog();
        }
        view = (StartupView) presenter.view;
        if (view != null) {
            com.google.android.recaptcha.internal.a_2.D(view);
        }

        return Unit.INSTANCE;
    }
}
