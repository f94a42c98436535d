/*
 * Builds the Intent that opens the add-shopping-list screen, with the starting data chosen by
 * kind: 0 starts an empty list, 1 starts it with one product id, and any other kind starts it with
 * a list of products. Every branch stores its entry data under the same "extra.ENTRY_DATA" key
 * together with the analytics screen source, so the screen reads one extra whichever variant it
 * gets. The result side is inherited from ShoppingListCreationContract, so all three kinds yield
 * the same ShoppingListCreationResult or null.
 */
package app.contracts;

import android.content.Context;
import android.content.Intent;

import es.bridavia.tienda.analytics.common.EventScreenSource;
import es.bridavia.tienda.modules.shoppinglist.AddShoppingListEntryData;
import es.bridavia.tienda.modules.shoppinglist.activity.AddShoppingListActivity;

import java.util.List;

public final class AddShoppingListContract extends ShoppingListCreationContract {
    /**
     * Fixed at construction, and the launch input must be the type its branch casts to; e.g. kind
     * 1 needs an AddShoppingListWithProductContract.InputParam or the cast throws
     * ClassCastException.
     */
    public final int kind;

    public AddShoppingListContract(int i) {
        this.kind = i;
    }

    @Override // activityresult.ActivityResultContract
    public final Intent createIntent(Context context, Object obj) {
        switch (this.kind) {
            case 0:
                EventScreenSource eventScreenSource = (EventScreenSource) obj;
                int defaultValue = AddShoppingListActivity.DEFAULT_VALUE;
                Intent intent = new Intent(context, AddShoppingListActivity.class);
                intent.putExtra("extra.ENTRY_DATA", new AddShoppingListEntryData.Empty(eventScreenSource));
                return intent;
            case 1:
                es.bridavia.tienda.common.contracts.AddShoppingListContract.AddShoppingListWithProductContract.InputParam inputParam = (es.bridavia.tienda.common.contracts.AddShoppingListContract.AddShoppingListWithProductContract.InputParam) obj;
                int defaultValue2 = AddShoppingListActivity.DEFAULT_VALUE;
                String productId = inputParam.getWithProductId();
                EventScreenSource eventScreenSource2 = inputParam.getEventScreenSource();
                Intent intent2 = new Intent(context, AddShoppingListActivity.class);
                intent2.putExtra("extra.ENTRY_DATA", new AddShoppingListEntryData.WithProduct(productId, eventScreenSource2));
                return intent2;
            default:
                es.bridavia.tienda.common.contracts.AddShoppingListContract.AddShoppingListWithProductsContract.InputParam inputParam2 = (es.bridavia.tienda.common.contracts.AddShoppingListContract.AddShoppingListWithProductsContract.InputParam) obj;
                int defaultValue3 = AddShoppingListActivity.DEFAULT_VALUE;
                List products = inputParam2.getProducts();
                EventScreenSource eventScreenSource3 = inputParam2.getEventScreenSource();
                Intent intent3 = new Intent(context, AddShoppingListActivity.class);
                intent3.putExtra("extra.ENTRY_DATA", new AddShoppingListEntryData.WithProducts(products, eventScreenSource3));
                return intent3;
        }
    }
}
