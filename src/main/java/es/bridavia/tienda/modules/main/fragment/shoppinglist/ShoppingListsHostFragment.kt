/*
 * Hosts the shopping-lists screen in a FrameLayout and reacts to results posted under
 * shopping_lists_request_key, the key ShoppingListsFragment uses for its navigation bundles. Its
 * Toggle check consumes one child back-stack entry when there is one.
 */
package es.bridavia.tienda.modules.main.fragment.shoppinglist

import android.view.LayoutInflater
import android.view.ViewGroup

import es.bridavia.tienda.common.extensions.setFragmentResultListener

import databinding.FragmentShoppinglistsHostBinding

import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListsHostPresenter
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListsHostView
import es.bridavia.tienda.modules.section.search.SwitchLambda

import flags.Toggle

import shoppinglists.InjectableShoppingListsHostFragment

class ShoppingListsHostFragment : InjectableShoppingListsHostFragment<ShoppingListsHostPresenter, ShoppingListsHostView, FragmentShoppinglistsHostBinding>(),
    ShoppingListsHostView, Toggle {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentShoppinglistsHostBinding? =
        ShoppingListsHostBindingInflater

    override fun setupViews() {
        // Each result posted under this key is passed to SwitchLambda(this, 13).
        setFragmentResultListener("shopping_lists_request_key", SwitchLambda(this, 13)::invoke)
    }

    /**
     * Returns true only after asking to pop one entry from the child back stack; with an empty
     * child back stack nothing is popped and it returns false. popBackStack is asynchronous, so
     * the entry is removed when the pending transaction runs.
     */
    override fun isEnabled(): Boolean {
        return childFragmentManager.backStackEntryCount.takeIf { it > 0 }
            ?.let {
                // Pops the top entry of the child back stack
                val fragmentManager = childFragmentManager
                fragmentManager.popBackStack()
                true
            } ?: false
    }
}
