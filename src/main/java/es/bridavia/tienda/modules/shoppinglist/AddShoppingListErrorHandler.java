/*
 * Routes a ResultException from list creation to AddShoppingListPresenter.handleError. The
 * presenter passes type 0 for empty lists, 1 for several products and 2 for one product, but every
 * branch does the same thing, so the type does not change the result.
 */
package es.bridavia.tienda.modules.shoppinglist;

import es.bridavia.tienda.common.result.ResultException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddShoppingListErrorHandler implements Function1 {
    public final int type;
    public final AddShoppingListPresenter presenter;

    public AddShoppingListErrorHandler(AddShoppingListPresenter addShoppingListPresenter, int i) {
        this.type = i;
        this.presenter = addShoppingListPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts its argument, so anything other than a ResultException throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                ResultException resultException = (ResultException) obj;
                this.presenter.handleError(resultException);
                return Unit.INSTANCE;
            case 1:
                ResultException resultException2 = (ResultException) obj;
                this.presenter.handleError(resultException2);
                return Unit.INSTANCE;
            default:
                ResultException resultException3 = (ResultException) obj;
                this.presenter.handleError(resultException3);
                return Unit.INSTANCE;
        }
    }
}
