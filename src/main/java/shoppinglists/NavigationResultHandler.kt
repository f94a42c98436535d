/*
 * Serves as a Bundle callback for the segmented shopping lists host, and the type fixed at
 * construction decides what it does. With type 0 it reads an action string from the result. For a
 * customer shopping list action, it pushes a ShoppingListDetailFragment into the host's secondary
 * frame, hiding whatever fragment was there, and records both steps on the back stack. Any other
 * type asks the host presenter to show its segment.
 */
package shoppinglists

import android.os.Bundle
import androidx.fragment.app.commit
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.main.fragment.shoppinglist.SegmentedShoppingListsHostFragment
import es.bridavia.tienda.modules.main.shoppinglist.SegmentedShoppingListsPresenter
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment
import bundles.BundleBuilder
import es.bridavia.tienda.databinding.FragmentSegmentedShoppinglistsHostBinding as FramePairBinding
/**
 * The type is only compared inside invoke, so a given instance takes the same branch on every
 * call.
 */
class NavigationResultHandler(
    private val host: SegmentedShoppingListsHostFragment,
    private val type: Int,
) : (Bundle) -> Unit {

    override fun invoke(result: Bundle) {
        // Type 0 handles a navigation result, any other value notifies the host presenter
        when (type) {
            0 -> {
                // If the key is missing this is null, which matches neither action below and so
                // reaches the NotImplementedError.
                val action = result.getString("action_key")
                val shopListNavigationResult =
                    when (action) {
                        "my_regulars_navigation" -> GarvaNixNavigation.INSTANCE
                        "customer_shopping_list_navigation" -> {
                            // The empty-string default means the detail fragment receives ""
                            // rather than null when the bundle carries no id.
                            val id = result.getString("shopping_list_id", "")
                            CustomerShoppingListNavigation(id)
                        }

                        else -> {
                            // An unrecognised action, null included, throws into the result caller
                            // instead of being ignored.
                            throw NotImplementedError(
                                "Unknown key $action for CustomerShoppingListNavigation"
                            )
                        }
                    }
                // A GarvaNixNavigation result is parsed but triggers nothing here.
                if (shopListNavigationResult is CustomerShoppingListNavigation) {
                    val shoppingListId = shopListNavigationResult.shoppingListId
                    // This is looked up before the transaction so that the current fragment can be
                    // hidden rather than removed, which keeps its state until Back shows it again.
                    val currentFragment = host.childFragmentManager.findFragmentById(
                        (host.binding as FramePairBinding).secondaryFrame.id
                    )
                    host.childFragmentManager.commit {
                        // The first pair animates this push and the second pair animates its
                        // reversal when the back stack pops.
                        setCustomAnimations(
                            R.anim.slide_fade_in_right,
                            R.anim.slide_fade_out_left,
                            R.anim.slide_fade_in_left,
                            R.anim.slide_fade_out_right
                        )
                        // This is null when the secondary frame is still empty, for example on the
                        // first push.
                        if (currentFragment != null) {
                            hide(currentFragment)
                        }
                        val containerId = (host.binding as FramePairBinding).secondaryFrame.id
                        val detailFragment = ShoppingListDetailFragment()
                        detailFragment.arguments =
                            BundleBuilder.create(Pair("arg.SHOPPING_LIST_ID", shoppingListId))
                        add(
                            containerId,
                            detailFragment,
                            ShoppingListDetailFragment::class.java.name
                        )
                        // Hide and add form one back stack entry, so Back removes the detail
                        // fragment and re-shows the hidden one together.
                        addToBackStack(null)
                    }
                }
            }
            else -> {
                (host.presenter as SegmentedShoppingListsPresenter).showSegment()
            }
        }
    }
}
