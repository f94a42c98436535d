/*
 * A bottom sheet that lists shopping lists to put one product into. The product id comes from the
 * "product_id" argument and is used to build the presenter before the views. Row clicks come back
 * through ShoppingListAdapterListener and run under the click guard. Picking a list hands it to
 * the presenter. The "new list" row launches the add-list contract, and a successful result with a
 * non-empty name asks the presenter to create that list with the product. A lazily built loading
 * dialog has its coroutine scope cancelled when the view is destroyed.
 */
package es.bridavia.tienda.modules.shoppinglist.fragment

import analytics.CompositeAnalyticsTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import bottomsheet.ShoppingListAdapterListener
import app.shoppinglist.ShoppingListWithCheck
import app.shoppinglist.ui.HiltInjectedFragment
import es.bridavia.tienda.modules.shoppinglist.ShoppingListCreationResult
import es.bridavia.tienda.modules.shoppinglist.createShoppingListAndAddProduct
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.contracts.AddShoppingListContract
import ui.decoration.DividerDecoration
import es.bridavia.tienda.R
import es.bridavia.tienda.common.contracts.AddShoppingListContract.AddShoppingListWithProductContract
import es.bridavia.tienda.common.view.widgets.loading.LoadingDialog
import es.bridavia.tienda.databinding.FragmentBottomsheetAddProductShoppinglistBinding
import es.bridavia.tienda.modules.shoppinglist.AddProductToShoppingListPresenter
import es.bridavia.tienda.modules.shoppinglist.AddProductToShoppingListView
import app.imageview.ImageLoader
import javax.inject.Inject
import kotlinx.coroutines.cancel

class AddProductToShoppingListBottomSheetFragment :
    HiltInjectedFragment<AddProductToShoppingListPresenter, AddProductToShoppingListView, FragmentBottomsheetAddProductShoppinglistBinding>(),
    AddProductToShoppingListView,
    ShoppingListAdapterListener {
        @Inject lateinit var imageLoader: ImageLoader

        @Inject lateinit var eventTracker: CompositeAnalyticsTracker

        /** The sheet's click guard (the base's router) under the name its rows use. */
        val doubleTapBlocker: clicks.ClickGuard get() = router

        @Inject lateinit var factory: AddProductToShoppingListPresenter.Factory

        lateinit var shoppingListAdapter: AddProductToShoppingListAdapter

        override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBottomsheetAddProductShoppinglistBinding =
            AddProductToShoppingListBottomSheetFragmentBindingInflater1

        /** The loading dialog, built once on first use (the presenter shows and dismisses it). */
        val loadingView2: Lazy<LoadingDialog?> = lazy { activity?.let { LoadingDialog(it) } }

        private val loadingDialog by loadingView2

        /**
         * Registered as a field initializer, because AndroidX requires registerForActivityResult
         * before the fragment is created.
         */
        val createShoppingListLauncher =
            registerForActivityResult(AddShoppingListContract(1)) { result ->
                (result as? ShoppingListCreationResult.Success)?.name?.takeIf { it.isNotEmpty() }?.let { listName ->
                    presenter.createShoppingListAndAddProduct(listName)
                }
            }

        override fun getTheme(): Int = R.style.RoundedBottomSheetDialogTheme

        override fun onPreCreateView() {
            // A missing argument gives an empty id, and the presenter is still created with it.
            val id = requireArguments().getString("product_id", "")
            presenter = factory.create(id)
        }

        override fun setupViews() {
            dialog
                ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let { BottomSheetBehavior.from(it) }
                ?.apply {
                    // With skipCollapsed the sheet skips the collapsed state and goes from
                    // expanded straight to hidden.
                    skipCollapsed = true
                }
            // The fragment is passed as the adapter's listener, so row clicks reach the two
            // overrides below.
            shoppingListAdapter =
                AddProductToShoppingListAdapter(imageLoader, this)
                    .also(binding.recyclerView::setAdapter)
            binding.recyclerView.apply {
                setHasFixedSize(false)
                addItemDecoration(
                    DividerDecoration(
                        R.drawable.divider_default,
                        true,
                        R.dimen.divider_add_to_shoppinglist_paddingStart,
                        R.dimen.divider_add_to_shoppinglist_paddingEnd,
                    ),
                )
            }
        }

        /** The "new list" row: opens the new-list screen with this product. */
        override fun onNewShoppingListClick() {
            // The launch input carries the presenter's product id, so the new list is created
            // together with this product.
            doubleTapBlocker.guard { createShoppingListLauncher.launch(AddShoppingListWithProductContract.InputParam(presenter.productId)) }
        }

        /** A list row: the product is added to that list. */
        override fun onShoppingListClick(shoppingList: ShoppingListWithCheck) {
            doubleTapBlocker.guard { presenter.onShoppingListSelected(shoppingList) }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Reading loadingDialog builds it if it was never used; when activity is null there is
            // nothing to cancel.
            loadingDialog?.let { it.scope.cancel() }
        }
    }
