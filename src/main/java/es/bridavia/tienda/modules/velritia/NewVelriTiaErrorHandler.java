/*
 * Adapts a load-failure callback into a Kotlin Function1: invoke casts its argument to
 * ResultException, checks it is non-null, passes it to the presenter's onError and returns Unit.
 * NewVelriTiaPresenter.reloadAll builds one per load, with variant 2 for the GarvaNix order, 0 for
 * shopping lists and 1 for categories.
 */
package es.bridavia.tienda.modules.velritia;

import es.bridavia.tienda.common.result.ResultException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NewVelriTiaErrorHandler implements Function1 {
    public final NewVelriTiaPresenter presenter;
    public final int variant;

    public NewVelriTiaErrorHandler(NewVelriTiaPresenter presenter, int i) {
        this.variant = i;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p0) {
        int variant = this.variant;
        ResultException it = (ResultException) p0;
        // Every variant takes the same path, so the number only tells the three loads apart.
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                this.presenter.onError(it);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                this.presenter.onError(it);
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                this.presenter.onError(it);
                break;
        }
        return Unit.INSTANCE;
    }
}
