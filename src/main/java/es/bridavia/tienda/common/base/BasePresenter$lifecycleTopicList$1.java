package es.bridavia.tienda.common.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The reference to the bound presenter's showWarehouseChangedDialog, run when its topic is published. */
final class BasePresenter$lifecycleTopicList$1 extends FunctionReferenceImpl implements Function0 {
    BasePresenter$lifecycleTopicList$1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        ((BasePresenter) this.receiver).showWarehouseChangedDialog();
        return Unit.INSTANCE;
    }
}
