package suggestions

import androidx.recyclerview.widget.DiffUtil
import app.shoppinglist.SuggestionsLoading
import es.bridavia.tienda.modules.main.shoppinglist.ProductSuggestion

/**
 * The suggestions row of a shopping list (SuggestionsAdapter): a suggestion is the same row while
 * it shows the same product, the loading row is one row; a suggestion that only went in or out
 * of the list rebinds just its in-list icon (the new state as payload).
 */
object SuggestionsDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is ProductSuggestion && newItem is ProductSuggestion -> oldItem.product.id == newItem.product.id
        else -> oldItem is SuggestionsLoading && newItem is SuggestionsLoading
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? =
        if (oldItem is ProductSuggestion && newItem is ProductSuggestion && oldItem.copy(isInList = newItem.isInList) == newItem) {
            newItem.isInList
        } else {
            null
        }
}
