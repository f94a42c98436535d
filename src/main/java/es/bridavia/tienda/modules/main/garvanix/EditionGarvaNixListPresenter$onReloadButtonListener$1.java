/*
 * A reference to the presenter's reload action that can be called with no arguments.
 */
package es.bridavia.tienda.modules.main.garvanix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The reload button's action: refreshes the cart and loads my regulars again (EditionGarvaNixReloadListener). */
final class EditionGarvaNixListPresenter$onReloadButtonListener$1 extends FunctionReferenceImpl implements Function0 {
    EditionGarvaNixListPresenter$onReloadButtonListener$1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        // Each invoke casts the stored receiver to EditionGarvaNixPresenter and runs a fresh
        // EditionGarvaNixReloadListener for it; the result is dropped and Unit is returned.
        new EditionGarvaNixReloadListener((EditionGarvaNixPresenter) this.receiver).invoke();
        return Unit.INSTANCE;
    }
}
