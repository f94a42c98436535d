/*
 * Opens the product search screen for one shopping list. It requires the list id, list name and
 * current product ids from the intent, and hands them to SearchProductsToAddShoppingListFragment
 * as arguments under the same keys, tagged with the fragment's class name.
 */
package es.bridavia.tienda.modules.shoppinglist.activity

import app.base.InjectedBaseActivity
import android.os.Bundle
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.shoppinglist.fragment.searchproducts.SearchProductsToAddShoppingListFragment

@AndroidEntryPoint
class SearchProductsToAddShoppingListActivity : InjectedBaseActivity(10) {
    override fun initViews() {
        // requireNotNull throws IllegalArgumentException if any of the three extras is missing,
        // ending the screen before a fragment is created.
        val shoppingListId = requireNotNull(intent?.getStringExtra(SHOPPING_LIST_ID))
        val shoppingListName = requireNotNull(intent?.getStringExtra(SHOPPING_LIST_NAME))
        val productsInShoppingList = requireNotNull(intent?.getStringArrayListExtra(PRODUCTS_IN_LIST))

        showFragmentOnce(
            SearchProductsToAddShoppingListFragment::class.java.name,
            android.R.id.content,
        ) {
            SearchProductsToAddShoppingListFragment().apply {
                arguments =
                    Bundle().apply {
                        putString(SHOPPING_LIST_ID, shoppingListId)
                        putString(SHOPPING_LIST_NAME, shoppingListName)
                        putStringArrayList(PRODUCTS_IN_LIST, productsInShoppingList)
                    }
            }
        }
    }

    companion object {
        /**
         * The keys are shared by the intent extras and the fragment arguments, so both sides must
         * keep the same strings.
         */
        private const val SHOPPING_LIST_ID = "shopping_list_id"
        private const val SHOPPING_LIST_NAME = "shopping_list_name"
        private const val PRODUCTS_IN_LIST = "products_in_list"

        /** The intent flags the screen is opened with (none). */
        @JvmField val flags: Int = 0
    }
}
