package es.bridavia.tienda.modules.main.garvanix;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Once a product is removed, refreshes the cart and loads my regulars again (GarvaNixDeleteConfirmed). */
final class GarvaNixListPresenter$onDeleteProductConfirmed$1 implements Function2<Object, Continuation, Object> {
    private final GarvaNixPresenter presenter;

    GarvaNixListPresenter$onDeleteProductConfirmed$1(GarvaNixPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value, Continuation continuation) {
        return new GarvaNixDeleteConfirmed(presenter).invoke((kotlin.Unit) value, continuation);
    }
}
