/*
 * Shows a bottom-sheet-themed dialog of shopping lists and reports the chosen outcome to the
 * parent fragment manager. Its presenter, tracker and image loader come from a host component
 * found at injection time. The presenter is given the host's product ID. injectDependencies must
 * run before setupAdapter, because the adapter is built with the lateinit imageLoader.
 */
package es.bridavia.tienda.modules.shoppinglist.fragment

import android.os.Bundle
import databinding.DialogFragmentAddProductShoppinglistBinding
import es.bridavia.tienda.common.view.fragment.BaseFragment
import es.bridavia.tienda.modules.shoppinglist.AddProductToShoppingListPresenter
import es.bridavia.tienda.modules.shoppinglist.AddProductToShoppingListView
import app.imageview.ImageLoader
import injection.AddProductToShoppingListHost
import listcallbacks.ShoppingListCallback
import org.slf4j.helpers.f_2
import es.bridavia.tienda.R

class AddProductToShoppingListFragment :
    BaseFragment<AddProductToShoppingListPresenter, AddProductToShoppingListView, DialogFragmentAddProductShoppinglistBinding>(),
    AddProductToShoppingListView, ShoppingListCallback {

    override val bindingInflater = ::inflateAddProductToShoppingListBinding

    override fun getTheme() = R.style.RoundedBottomSheetDialogTheme

    lateinit var imageLoader: ImageLoader
    private lateinit var shoppingListAdapter: ShoppingListAdapter
    private val binding by lazy { DialogFragmentAddProductShoppinglistBinding.bind(requireView()) }

    /**
     * If no host component is found, the let block is skipped and nothing here is assigned; a
     * later setupAdapter would then fail on the uninitialized imageLoader.
     */
    override fun injectDependencies() {
        (findComponent(AddProductToShoppingListHost::class.java) as AddProductToShoppingListHost?)?.let { host ->
            val component = host.appComponent
            val repository = component.shoppingListRepository()
            f_2.M(repository)
            val appSchedulers = component.appSchedulers()
            f_2.M(appSchedulers)
            // The product ID is read from the host's shopping list module, so the presenter acts
            // on whichever product the host was set up with.
            presenter = AddProductToShoppingListPresenter(
                    productId = host.shoppingListModule.productId,
                    repository = repository,
                    appSchedulers = appSchedulers
            )
            reconnector = component.reconnector()
            val tracker = component.tracker()
            f_2.M(tracker)
            this.tracker = tracker
            val imageLoader = component.imageLoader()
            f_2.M(imageLoader)
            this.imageLoader = imageLoader
        }
    }

    override fun setupAdapter() {
        shoppingListAdapter = ShoppingListAdapter(imageLoader, this)
        viewBinding.shoppingListRv.adapter = shoppingListAdapter
        // False tells the RecyclerView that its size may change as the list contents change.
        viewBinding.shoppingListRv.setHasFixedSize(false)
    }

    fun sendResultAndDismiss(shoppingListName: String, addedAction: Boolean?) {
        val result = AddProductToShoppingListActionTypeResult.REMOVE

        // The listener receives action_type as an enum ordinal, so it must decode it with the same
        // enum order. added_action is stored only when non-null, which lets the receiver tell an
        // absent value from false.
        parentFragmentManager.setFragmentResult("add_product_to_shoppinglist", Bundle().apply {
            putInt("action_type", result.ordinal)
            putString("shopping_list_name", shoppingListName)
            addedAction?.let { putBoolean("added_action", it) }
        })
        dismiss()
    }

    companion object {
        const val UNSET = 0
    }
}
