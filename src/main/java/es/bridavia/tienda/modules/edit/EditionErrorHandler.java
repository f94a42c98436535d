/*
 * Routes a ResultException to the EditionFloatingPresenter. Each instance carries an index fixed
 * at construction and a presenter to report to. When invoked, index 1 calls handleError2. Indexes
 * 0, 2, 3 and 4, and any other value, call handleError. The call always returns Unit.INSTANCE.
 */
package es.bridavia.tienda.modules.edit;

import es.bridavia.tienda.common.result.ResultException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditionErrorHandler implements Function1 {
    public final int handlerIndex;
    public final EditionFloatingPresenter presenter;

    public EditionErrorHandler(EditionFloatingPresenter editionFloatingPresenter, int i) {
        this.handlerIndex = i;
        this.presenter = editionFloatingPresenter;
    }

    // Index 1 comes from the payment method update, every other call site uses the default error handling.
    @Override
    public final Object invoke(Object o) {
        // Any argument that is not a ResultException throws ClassCastException here, before either
        // presenter method runs.
        ResultException resultException = (ResultException) o;
        switch (this.handlerIndex) {
            case 0:
                this.presenter.handleError(resultException);
                break;
            case 1:
                this.presenter.handleError2(resultException);
                break;
            case 2:
                this.presenter.handleError(resultException);
                break;
            case 3:
                this.presenter.handleError(resultException);
                break;
            case 4:
                this.presenter.handleError(resultException);
                break;
            default:
                this.presenter.handleError(resultException);
                break;
        }
        return Unit.INSTANCE;
    }
}
