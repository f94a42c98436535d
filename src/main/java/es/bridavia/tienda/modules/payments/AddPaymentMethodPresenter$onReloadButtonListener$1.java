package es.bridavia.tienda.modules.payments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The reload action of AddPaymentMethodPresenter, under the name the compiler gave it: a reference to fetchPaymentMethodProvider. */
public final class AddPaymentMethodPresenter$onReloadButtonListener$1 extends FunctionReferenceImpl implements Function0 {

    public AddPaymentMethodPresenter$onReloadButtonListener$1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        ((AddPaymentMethodPresenter) this.receiver).fetchPaymentMethodProvider();
        return Unit.INSTANCE;
    }
}
