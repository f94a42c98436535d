/*
 * Shows a bottom sheet for changing a product's quantity in a shopping list and for removing it.
 * The quantity state starts as a Serializable under the "state" key in the fragment arguments and
 * is handed to the presenter when the view is created. It is written back under the same key on
 * save, so after recreation restoreSavedState reads the saved copy and the arguments are not used.
 * The +/- controls, the close button and the save button only forward to the presenter. The sheet
 * cannot be cancelled, so it closes only through those presenter paths.
 */
package es.bridavia.tienda.modules.shoppinglist.fragment.editquantity

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import es.bridavia.tienda.common.view.fragment.BaseMvpBottomSheetFragment
import es.bridavia.tienda.R
import es.bridavia.tienda.databinding.FragmentEditQuantityShoppinglistBinding
import es.bridavia.tienda.modules.shoppinglist.EditQuantitySavedState
import es.bridavia.tienda.modules.shoppinglist.EditQuantityShoppingListPresenter
import es.bridavia.tienda.modules.shoppinglist.ShoppingListView
import app.imageview.ImageLoader
import app.injection.fragment.HiltInjectedFragment
import app.config.RemoteConfigManager
import app.price.UnitPriceFormatter
import java.io.Serializable
import javax.inject.Inject

class EditQuantityShoppingListBottomSheetDialogFragment : HiltInjectedFragment<EditQuantityShoppingListPresenter, ShoppingListView, FragmentEditQuantityShoppinglistBinding>(),
    ShoppingListView {

    /**
     * With a null bundle, restoreSavedState falls through to the arguments, so this holds the
     * initial state and not any saved one.
     */
    private val getSavedState: Serializable? by lazy {
        restoreSavedState(savedInstanceState = null)
    }

    @Inject
    lateinit var factory: ImageLoader

    /** The remote configuration (set by the Hilt base). */
    lateinit var remoteConfigManager: RemoteConfigManager

    /** The image loader under the name the presenter reads it by. */
    val imageLoader: ImageLoader get() = factory

    /** Writes the quantity with its unit for the content description. */
    val lazyState: Lazy<UnitPriceFormatter> = lazy { UnitPriceFormatter(resources) }

    /** The same formatter, under the name the +/- handlers announce with. */
    val prettyPriceQuantityFormatter: UnitPriceFormatter get() = lazyState.value

    /** The sheet's state (restoreSavedState), under the name the +/- handlers read it by. */
    fun resolveState(savedInstanceState: Bundle?): EditQuantitySavedState = restoreSavedState(savedInstanceState)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditQuantityShoppinglistBinding =
        FragmentEditQuantityShoppinglistBinding::inflate


    override fun showError(error: String?) {
        // The qualified super picks the ShoppingListView implementation of showError.
        super<ShoppingListView>.showError(error)
        binding.btnSave.stopLoading()
    }

    override fun getTheme(): Int {
        return R.style.RoundedBottomSheetDialogTheme
    }

    override fun setupViews() {
        binding.editQuantityController.apply {
            setOnIncrementQuantity { presenter.increaseQuantity() }
            setOnDecreaseQuantity { presenter.decreaseQuantity() }
        }

        // The close button deletes the product from the list instead of just dismissing the sheet.
        binding.btnClose.setOnClickListener(View.OnClickListener {
            presenter.deleteProductInShoppingList()
        })

        binding.btnSave.setOnClickListener(View.OnClickListener {
            presenter.onButtonConfirmPressed()
        })
    }

    /**
     * A non-null savedInstanceState wins over the arguments. For example, after a rotation the
     * bundle written by onSaveInstanceState is read, so quantity changes survive. On API 33 and
     * later a missing value fails in requireNotNull; below that, the cast fails.
     */
    fun restoreSavedState(savedInstanceState: Bundle?): EditQuantitySavedState {
        val bundle = savedInstanceState ?: requireArguments()
        return if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(bundle.getSerializable("state", EditQuantitySavedState::class.java))
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("state") as EditQuantitySavedState
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not dismiss the sheet.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The presenter must already exist here, since its state is assigned right after the base
        // class creates the view.
        val state = restoreSavedState(savedInstanceState)
        presenter.state = state

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the presenter's current state, including unsaved quantity changes, under the key
        // restoreSavedState reads.
        outState.putSerializable("state", presenter.state)
    }

}
