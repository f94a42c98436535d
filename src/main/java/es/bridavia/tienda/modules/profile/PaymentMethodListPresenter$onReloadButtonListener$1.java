package es.bridavia.tienda.modules.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The reload action of PaymentMethodListPresenter, under the name the compiler gave it: a
 * reference to fetchPaymentMethodList (see ReloadButtonListener.kt).
 */
public final class PaymentMethodListPresenter$onReloadButtonListener$1 extends FunctionReferenceImpl implements Function0 {

    public PaymentMethodListPresenter$onReloadButtonListener$1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        ((PaymentMethodListPresenter) this.receiver).fetchPaymentMethodList();
        return Unit.INSTANCE;
    }
}
