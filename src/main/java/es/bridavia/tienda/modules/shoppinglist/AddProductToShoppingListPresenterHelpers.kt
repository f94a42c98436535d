/*
 * Extension functions let AddProductToShoppingListPresenter drive its bottom sheet by casting
 * dialog to the sheet type, then toggling loading views, filling the list adapter, or posting a
 * fragment result and closing the sheet. A null dialog makes each call a no-op, while a dialog of
 * another type makes the cast throw.
 */
package es.bridavia.tienda.modules.shoppinglist

import android.os.Bundle
import android.view.View
import app.shoppinglist.ShoppingListWithCheck
import es.bridavia.tienda.common.view.fragment.BaseBottomSheetFragment
import es.bridavia.tienda.common.view.widgets.loading.LoadingDialog
import app.shoppinglist.ShoppingListsWithCheck
import es.bridavia.tienda.modules.shoppinglist.fragment.AddProductToShoppingListBottomSheetFragment

internal fun AddProductToShoppingListPresenter.showDelayedLoading() {
    (dialog as AddProductToShoppingListBottomSheetFragment?)?.loadingView2?.value?.let { LoadingDialog.showDelayed(it) }
}

/**
 * The loading dialog is dismissed first, then the chosen list's name is posted to the parent
 * fragment manager and the sheet closes.
 */
internal fun AddProductToShoppingListPresenter.dismissLoadingAndNotify(shoppingList: ShoppingListWithCheck) {
    (dialog as AddProductToShoppingListBottomSheetFragment?)?.loadingView2?.value?.dismiss()
    (dialog as AddProductToShoppingListBottomSheetFragment?)?.run {
        // Same key and bundle field as createShoppingListAndAddProduct, so one host listener
        // handles existing and new lists alike.
        parentFragmentManager.setFragmentResult(
            "add_product_to_shoppinglist",
            Bundle().apply {
                putString("shopping_list_name", shoppingList.name)
            }
        )
        dismiss()
    }
}

/**
 * Hides through loadingView.hide(), while showLoadingView only sets visibility to VISIBLE.
 */
internal fun AddProductToShoppingListPresenter.hideLoadingView() {
    (dialog as BaseBottomSheetFragment<*, *, *>?)?.loadingView?.hide()
}

internal fun AddProductToShoppingListPresenter.showLoadingView() {
    (dialog as BaseBottomSheetFragment<*, *, *>?)?.loadingView?.visibility = View.VISIBLE
}

internal fun AddProductToShoppingListPresenter.handleSuccess(shoppingLists: ShoppingListsWithCheck) {
    // ShoppingListUtils.INSTANCE always comes first, ahead of the lists: two lists give a
    // three-entry list.
    val list = arrayListOf<Any>(ShoppingListUtils.INSTANCE).apply {
        addAll(shoppingLists.shoppingLists)
    }
    (dialog as AddProductToShoppingListBottomSheetFragment?)?.run {
        binding.recyclerView.visibility = View.VISIBLE
        shoppingListAdapter.submitList(list)
    }
}

/**
 * A list was made from the sheet's "new list" row with the product already in it (the new-list
 * screen): the host is told its name, as for an existing list, and the sheet closes.
 */
fun AddProductToShoppingListPresenter.createShoppingListAndAddProduct(shoppingListName: String) {
    (dialog as AddProductToShoppingListBottomSheetFragment?)?.run {
        parentFragmentManager.setFragmentResult(
            "add_product_to_shoppinglist",
            Bundle().apply { putString("shopping_list_name", shoppingListName) }
        )
        dismiss()
    }
}
