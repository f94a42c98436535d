package es.bridavia.tienda.repository.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of TempCartRepositoryImpl.getCart's flow, under the name the compiler gave it. As in TempCartRepositoryImplGetCart.kt, collecting it always fails with ResultException.Unknown.
 */
public final class TempCartRepositoryImpl$getCart$1 implements Function2 {
    public final int arity;

    public TempCartRepositoryImpl$getCart$1(int arity, Continuation continuation) {
        this.arity = arity;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        throw new es.bridavia.tienda.common.result.ResultException.Unknown(null);
    }
}
