/*
 * Reports a failed add or remove of a product on the shopping-list search screen to the
 * presenter's error reporter rather than to the user. Type 0 builds an "adding" message and any
 * other type builds a "removing" message. Each message names this handler's product and the
 * presenter's shoppingListId. The message is logged and reported, and the exception is then
 * recorded.
 */
package es.bridavia.tienda.modules.shoppinglist;

import androidx.fragment.app.y0_2;

import app.reporting.CrashlyticsReporter;
import app.reporting.ErrorReporter2;

import es.bridavia.tienda.common.result.ResultException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchShoppingListErrorHandler implements Function1 {
    public final int type;
    public final SearchProductsToAddShoppingListPresenter presenter;
    /**
     * Captured at construction, so the message names the product this handler was built for, not
     * whichever product is current when it runs.
     */
    public final String productName;

    public SearchShoppingListErrorHandler(SearchProductsToAddShoppingListPresenter searchProductsToAddShoppingListPresenter, String str, int i) {
        this.type = i;
        this.presenter = searchProductsToAddShoppingListPresenter;
        this.productName = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        String str = this.productName;
        SearchProductsToAddShoppingListPresenter searchPresenter = this.presenter;
        switch (i) {
            case 0:
                ResultException resultException = (ResultException) obj;
                // The presenter's reporter must be a CrashlyticsReporter, or the casts below
                // throw.
                ErrorReporter2 errorReporter = searchPresenter.errorReporter;
                // Read at invoke time, so the message uses the presenter's list id as it stands
                // when the error arrives.
                String str2 = searchPresenter.shoppingListId;
                String message = y0_2.r("Error adding product ", str, " to shoppinglist ", str2, " in search");
                ((CrashlyticsReporter) errorReporter).logAndReport(message);
                ((CrashlyticsReporter) errorReporter).recordException(resultException);
                return Unit.INSTANCE;
            default:
                ResultException resultException2 = (ResultException) obj;
                ErrorReporter2 removeErrorReporter = searchPresenter.errorReporter;
                String str3 = searchPresenter.shoppingListId;
                String removeMessage = y0_2.r("Error removing product ", str, " from shoppinglist ", str3, " in search");
                ((CrashlyticsReporter) removeErrorReporter).logAndReport(removeMessage);
                ((CrashlyticsReporter) removeErrorReporter).recordException(resultException2);
                return Unit.INSTANCE;
        }
    }
}
