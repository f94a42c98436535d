/*
 * Adapts the rating presenter's error handling to a one-argument function. Whatever the variant,
 * it casts its argument to ResultException, null-checks it, hands it to handleError3 and returns
 * Unit.
 */
package es.bridavia.tienda.modules.servicerating;

import es.bridavia.tienda.common.result.ResultException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceRatingErrorHandler implements Function1 {
    public final int variant;
    public final ServiceRatingPresenter presenter;

    public ServiceRatingErrorHandler(ServiceRatingPresenter serviceRatingPresenter, int i) {
        this.variant = i;
        this.presenter = serviceRatingPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-ResultException argument throws ClassCastException here, before the variant is
        // looked at.
        ResultException resultException = (ResultException) obj;
        // Both branches do the same work, so variant 1 (the one selectChoice passes) and 0 behave
        // alike.
        switch (this.variant) {
            case 0:
                resultException.getClass();
                this.presenter.handleError3(resultException);
                return Unit.INSTANCE;
            default:
                resultException.getClass();
                this.presenter.handleError3(resultException);
                return Unit.INSTANCE;
        }
    }
}
