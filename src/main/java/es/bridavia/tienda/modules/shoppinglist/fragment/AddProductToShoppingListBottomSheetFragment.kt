package es.bridavia.tienda.modules.shoppinglist.fragment

import analytics.CompositeAnalyticsTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import bottomsheet.ShoppingListAdapterListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.contracts.AddShoppingListContract
import ui.decoration.DividerDecoration
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.widgets.loading.LoadingDialog
import es.bridavia.tienda.databinding.FragmentBottomsheetAddProductShoppinglistBinding
import es.bridavia.tienda.modules.shoppinglist.AddProductToShoppingListPresenter
import es.bridavia.tienda.modules.shoppinglist.AddProductToShoppingListView
import app.imageview.ImageLoader
import javax.inject.Inject
import kotlinx.coroutines.cancel

class AddProductToShoppingListBottomSheetFragment :
    BaseMvpFragment<AddProductToShoppingListPresenter, AddProductToShoppingListView, FragmentBottomsheetAddProductShoppinglistBinding>(),
    AddProductToShoppingListView,
    ShoppingListAdapterListener {
        @Inject lateinit var imageLoader: ImageLoader

        @Inject lateinit var eventTracker: CompositeAnalyticsTracker

        @Inject lateinit var factory: AddProductToShoppingListPresenter.Factory

        private lateinit var shoppingListAdapter: AddProductToShoppingListAdapter

        override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBottomsheetAddProductShoppinglistBinding =
            AddProductToShoppingListBottomSheetFragmentBindingInflater1

        /**
         * Stays null if the context is null when first accessed, and is never retried afterwards.
         */
        private val loadingDialog by lazy { context?.let { LoadingDialog(it) } }

        /**
         * Registered at field initialisation because AndroidX requires registration before the
         * fragment is created. A null or empty list name is ignored.
         */
        val createShoppingListLauncher =
            registerForActivityResult(AddShoppingListContract()) { result ->
                result?.takeIf { it.isNotEmpty() }?.let { listName ->
                    presenter.createShoppingListAndAddProduct(listName)
                }
            }

        override fun getTheme(): Int = R.style.RoundedBottomSheetDialogTheme

        /**
         * Builds the presenter before the views, using the product id. A missing argument gives an
         * empty id.
         */
        override fun onPreCreateView() {
            val id = requireArguments().getString("product_id", "")
            presenter = factory.create(id)
        }

        override fun setupViews() {
            dialog
                ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let { BottomSheetBehavior.from(it) }
                ?.apply {
                    // A dismissed sheet hides straight away instead of stopping at a collapsed
                    // height.
                    skipCollapsed = true
                }
            shoppingListAdapter =
                AddProductToShoppingListAdapter(imageLoader, this)
                    .also(binding.recyclerView::setAdapter)
            binding.recyclerView.apply {
                // The list's size changes with its content, so it is not treated as fixed.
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

        override fun onDestroyView() {
            super.onDestroyView()
            // Cancels the dialog's coroutine scope so its work ends with the view.
            loadingDialog?.let { it.scope.cancel() }
        }
    }
