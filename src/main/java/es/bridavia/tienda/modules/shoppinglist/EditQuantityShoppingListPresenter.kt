/*
 * Drives a bottom sheet that edits how much of one product sits on a shopping list. Every method
 * reads `state`, which must be assigned before bindView or updateQuantity runs, or the lateinit
 * access throws. bindView fills the name, image and quantity controller from the product. The
 * button handlers pass the controller's value on to the fragment's listeners. updateQuantity
 * stores the new amount, tracks it and launches the save in the presenter's scope. Each
 * view-facing method returns without doing anything when no fragment is attached.
 */
package es.bridavia.tienda.modules.shoppinglist

import app.ui.binding.EditQuantityBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.BaseErrorPresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.modules.order.ErrorHandlingFlow
import es.bridavia.tienda.modules.shoppinglist.fragment.editquantity.EditQuantityShoppingListBottomSheetDialogFragment
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository
import analytics.events.ShoppingListQuantityEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import app.injection.fragment.EditQuantityChangeFunction
import app.injection.fragment.EditQuantityClickListener

class EditQuantityShoppingListPresenter(
    val repository: ShoppingListRepository,
    dependencies: PresenterDependencies
) : BaseErrorPresenter(dependencies) {

    lateinit var state: EditQuantitySavedState

    override fun bindView() {
        val fragment = view as EditQuantityShoppingListBottomSheetDialogFragment? ?: return
        val state = state
        val product = state.product
        val quantity = state.currentQuantity

        // Fails when the image loader has not been injected yet
        fragment.imageLoader
        io.ktor.client.plugins.api.c_2(fragment.requireContext()).apply {
            W(product.thumbnail)
            X(R.color.white_cream_light)
            R(R.drawable.img_placeholder)
            V((fragment.binding as EditQuantityBinding).productImage)
        }

        (fragment.binding as EditQuantityBinding).productName.text = product.name
        (fragment.binding as EditQuantityBinding).quantityController.product = product
        (fragment.binding as EditQuantityBinding).quantityController.minQuantity =
            product.priceInstructions.minimumQuantity ?: 1.0
        (fragment.binding as EditQuantityBinding).quantityController.maxQuantity =
            if (product.limit > 0) product.limit.toDouble() else 999.0
        (fragment.binding as EditQuantityBinding).quantityController.step =
            product.priceInstructions.quantityStep ?: 1.0
        (fragment.binding as EditQuantityBinding).quantityController.quantity = quantity.coerceIn(
            (fragment.binding as EditQuantityBinding).quantityController.minQuantity,
            (fragment.binding as EditQuantityBinding).quantityController.maxQuantity
        )
        (fragment.binding as EditQuantityBinding).quantityController.updateTexts(false)

        (fragment.binding as EditQuantityBinding).contentView.contentDescription =
            "${product.name}, ${
                fragment.lazyState.value.format(quantity, product.priceType, false)
            } ${fragment.getString(R.string.on_the_list)}"
    }

    /** The + button: the controller has stepped its quantity up; tracked and announced (EditQuantityChangeFunction 0). */
    fun increaseQuantity() = changeQuantity(0)

    /** The - button: the same for a step down (EditQuantityChangeFunction 1). */
    fun decreaseQuantity() = changeQuantity(1)

    private fun changeQuantity(mode: Int) {
        val fragment = view as EditQuantityShoppingListBottomSheetDialogFragment? ?: return
        // The quantity is read from the controller at the moment of the click and passed on
        // together with the mode.
        EditQuantityChangeFunction(fragment, mode).invoke(fragment.binding.editQuantityController.quantity)
    }

    /** The save button: the quantity the controller shows is saved to the list (EditQuantityClickListener 1). */
    fun onButtonConfirmPressed() {
        val fragment = view as EditQuantityShoppingListBottomSheetDialogFragment? ?: return
        // Loading starts before the listener is invoked.
        fragment.binding.btnSave.startLoading()
        EditQuantityClickListener(fragment, 1).onClick(fragment.binding.btnSave)
    }

    /** The close button: the sheet goes away and the list keeps the quantity it had (EditQuantityClickListener 0). */
    fun deleteProductInShoppingList() {
        val fragment = view as EditQuantityShoppingListBottomSheetDialogFragment? ?: return
        EditQuantityClickListener(fragment, 0).onClick(fragment.binding.btnClose)
    }

    /** What runs once the new quantity is saved: the sheet hands it on and closes. */
    private fun onQuantitySaved(quantity: Double): suspend (Any?) -> Unit = { editProductQuantityDismiss(quantity) }

    /**
     * The new amount is stored first, so a later bindView shows it. The tracking event, carrying
     * state.initialQuantity and the new amount, is sent before the save request, so it goes out
     * even when the save fails.
     */
    fun updateQuantity(quantity: Double) {
        state.currentQuantity = quantity

        dependencies.apiClient.track(
            ShoppingListQuantityEvent(
                state.shoppingListId,
                state.shoppingListName,
                state.product.id,
                state.product.name,
                state.initialQuantity,
                quantity, 0
            )
        )

        // The request runs when launchIn collects the flow. onStart calls
        // editProductQuantityRefresh just before that collection begins.
        val editFlow = repository.editProductQuantity(
            state.shoppingListId,
            state.product.id,
            quantity
        )
        // On success, onQuantitySaved runs with this call's quantity. Errors are mapped by the
        // presenter's error mapper and shown through showError.
        ErrorHandlingFlow(
            editFlow.onStart { editProductQuantityRefresh() },
            onQuantitySaved(quantity),
            6
        ).catchErrors(dependencies.errorMapper) { showError(it) }
            .launchIn(scope)
    }
}
