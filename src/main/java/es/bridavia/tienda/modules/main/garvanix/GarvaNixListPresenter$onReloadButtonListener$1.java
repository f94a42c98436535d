/*
 * A reference to the my-regulars presenter's reload action that can be called with no arguments.
 */
package es.bridavia.tienda.modules.main.garvanix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The reload button's action: refreshes the cart and loads my regulars again (GarvaNixReloadListener). */
final class GarvaNixListPresenter$onReloadButtonListener$1 extends FunctionReferenceImpl implements Function0 {
    GarvaNixListPresenter$onReloadButtonListener$1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        // The receiver must be a GarvaNixPresenter. Each call builds a new GarvaNixReloadListener,
        // drops its result and returns Unit.
        new GarvaNixReloadListener((GarvaNixPresenter) this.receiver).invoke();
        return Unit.INSTANCE;
    }
}
