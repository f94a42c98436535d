package es.bridavia.tienda.modules.addresses;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The reference to fetchAddressList that the reload view runs, under the name the compiler gave it.
 */
public final class AddressConfirmationPresenter$onReloadButtonListener$1 extends FunctionReferenceImpl implements Function0 {
    public AddressConfirmationPresenter$onReloadButtonListener$1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        ((AddressConfirmationPresenter) this.receiver).fetchAddressList();
        return Unit.INSTANCE;
    }
}
