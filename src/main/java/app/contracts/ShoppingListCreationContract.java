/*
 * Shared result parsing for shopping-list-creation contracts: on an OK result it returns the
 * ShoppingListCreationResult stored under "extra.SHOPPING_LIST_RESULT". It returns null on a
 * cancel, on a missing Intent, or when the extra is absent or of another type. Because parseResult
 * is final, subclasses supply only createIntent.
 */
package app.contracts;

import android.content.Intent;
import android.os.Build;

import es.bridavia.tienda.modules.shoppinglist.ShoppingListCreationResult;

import java.io.Serializable;

public abstract class ShoppingListCreationContract extends BaseActivityContract {
    @Override // activityresult.ActivityResultContract
    public final Object parseResult(int i, Intent intent) {
        Intent resultIntent;
        Serializable serializableExtra;
        if (i == -1) {
            resultIntent = intent;
        } else {
            resultIntent = null;
        }
        if (resultIntent == null) {
            return null;
        }
        // The typed overload exists only from API 33, and older releases fall back to an
        // instanceof check.
        if (Build.VERSION.SDK_INT >= 33) {
            serializableExtra = resultIntent.getSerializableExtra("extra.SHOPPING_LIST_RESULT", ShoppingListCreationResult.class);
        } else {
            Serializable rawExtra = resultIntent.getSerializableExtra("extra.SHOPPING_LIST_RESULT");
            if (rawExtra instanceof ShoppingListCreationResult) {
                serializableExtra = rawExtra;
            } else {
                serializableExtra = null;
            }
        }
        return (ShoppingListCreationResult) serializableExtra;
    }
}
