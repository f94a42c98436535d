/*
 * Hosts the segmented shopping lists and swaps child fragments into its secondary frame.
 * setupViews registers two fragment-result listeners, told apart by NavigationResultHandler index
 * 0 or 1. isEnabled lets back navigation pop the child back stack first.
 */
package es.bridavia.tienda.modules.main.fragment.shoppinglist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import es.bridavia.tienda.common.extensions.setFragmentResultListener
import es.bridavia.tienda.databinding.FragmentSegmentedShoppinglistsHostBinding
import es.bridavia.tienda.modules.main.shoppinglist.SegmentedShoppingListsPresenter
import es.bridavia.tienda.modules.main.shoppinglist.SegmentedShoppingListsView
import flags.Toggle2
import shoppinglists.InjectableSegmentedShoppingListsHostFragment
import shoppinglists.NavigationResultHandler

class SegmentedShoppingListsHostFragment : InjectableSegmentedShoppingListsHostFragment<SegmentedShoppingListsPresenter, SegmentedShoppingListsView, FragmentSegmentedShoppinglistsHostBinding>(),
    SegmentedShoppingListsView, Toggle2 {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSegmentedShoppinglistsHostBinding =
        FragmentSegmentedShoppinglistsHostBinding::inflate

    override fun setupViews() {
        setFragmentResultListener(
            this,
            "shopping_lists_request_key",
            NavigationResultHandler(this, 0)
        )
        setFragmentResultListener(
            this,
            "shopping_lists_anonymous_login_success",
            NavigationResultHandler(this, 1)
        )
    }

    /**
     * No addToBackStack is used, so these swaps add nothing for isEnabled to pop.
     */
    fun showFragment(fragment: Fragment, fragmentTag: String) {
        childFragmentManager.beginTransaction().apply {
            replace(binding.secondaryFrame.id, fragment, fragmentTag)
            commit()
        }
    }

    override fun isEnabled(): Boolean {
        // With zero entries it returns false and pops nothing. Otherwise it asks for the top entry
        // to be popped, which FragmentManager carries out asynchronously, and returns true at
        // once.
        return if (childFragmentManager.backStackEntryCount > 0) {
            // Pops the top entry of the child back stack
            childFragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
