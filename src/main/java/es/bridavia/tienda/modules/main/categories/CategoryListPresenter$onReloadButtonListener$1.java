/*
 * Wraps a reference to the presenter's getCategoryList so the reload button can run it with no
 * arguments.
 */
package es.bridavia.tienda.modules.main.categories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The reload button's action: the presenter's getCategoryList. */
final class CategoryListPresenter$onReloadButtonListener$1 extends FunctionReferenceImpl implements Function0 {
    /**
     * The reference's details go to the base unchanged; the receiver there is the presenter.
     */
    CategoryListPresenter$onReloadButtonListener$1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /**
     * The stored receiver must be a CategoryListPresenter for this cast to succeed.
     */
    @Override
    public Object invoke() {
        ((CategoryListPresenter) this.receiver).getCategoryList();
        return Unit.INSTANCE;
    }
}
