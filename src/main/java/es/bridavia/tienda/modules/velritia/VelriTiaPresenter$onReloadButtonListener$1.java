/*
 * A function reference bound to a presenter receiver; calling it runs reloadCategories on that
 * presenter, so it can serve as a no-argument click callback.
 */
package es.bridavia.tienda.modules.velritia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The reload button's action: loads the categories again (reloadCategories). */
final class VelriTiaPresenter$onReloadButtonListener$1 extends FunctionReferenceImpl implements Function0 {
    VelriTiaPresenter$onReloadButtonListener$1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        // Arity, receiver, owner class, name and signature all go to FunctionReferenceImpl, which
        // keeps them for reflection and equality of references.
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        // The receiver is cast to VelriTiaPresenter; a reference bound to another type fails here.
        VelriTiaPresenterOnReloadButtonListener1Kt.reloadCategories((VelriTiaPresenter) this.receiver);
        // Function0 must return a value, so Unit stands in for the action's lack of a result.
        return Unit.INSTANCE;
    }
}
