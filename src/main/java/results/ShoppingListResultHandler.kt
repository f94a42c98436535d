package results

import androidx.activity.result.ActivityResultCallback
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsFragment
import es.bridavia.tienda.modules.shoppinglist.ShoppingListCreationResult

/**
 * What a screen does with the list that the create-list screen returns. Kind 2: the lists screen
 * (receiver) scrolls to the top and opens the new list; no result (cancelled) does nothing.
 */
class ShoppingListResultHandler(private val receiver: Any, private val kind: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        if (kind == 2 && result is ShoppingListCreationResult.Success) {
            (receiver as ShoppingListsFragment).scrollToTop(result.shoppingListId)
        }
    }
}
