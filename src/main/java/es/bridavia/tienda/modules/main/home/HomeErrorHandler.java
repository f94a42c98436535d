/*
 * Adapts a HomePresenter to a Kotlin one-argument function over ResultException, so it can be
 * passed wherever a Function1 error callback is expected.
 */
package es.bridavia.tienda.modules.main.home;

import es.bridavia.tienda.common.result.ResultException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeErrorHandler implements Function1 {

    // Selects the branch taken in invoke
    public final int variant;
    public final HomePresenter presenter;

    public HomeErrorHandler(HomePresenter presenter, int i) {
        this.variant = i;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        ResultException resultException = (ResultException) obj;
        switch (this.variant) {
            // Every variant, 0 or any other, null-checks the exception, hands it to
            // handleGetHomeError and returns Unit; an argument that is not a ResultException fails
            // the cast with ClassCastException.
            case 0:
                resultException.getClass();
                this.presenter.handleGetHomeError(resultException);
                return Unit.INSTANCE;
            default:
                resultException.getClass();
                this.presenter.handleGetHomeError(resultException);
                return Unit.INSTANCE;
        }
    }
}
