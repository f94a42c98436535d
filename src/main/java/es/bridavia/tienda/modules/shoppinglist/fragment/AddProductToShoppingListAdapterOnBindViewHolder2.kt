/*
 * A one-argument function reference bound to an AddProductToShoppingListBottomSheetFragment;
 * invoking it casts the argument to ShoppingListWithCheck and passes it to onShoppingListClick. An
 * argument or receiver of any other type throws ClassCastException.
 */
package es.bridavia.tienda.modules.shoppinglist.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import app.shoppinglist.ShoppingListWithCheck

internal class AddProductToShoppingListAdapterOnBindViewHolder2(
    arity: Int,
    boundTo: Any?,
    owner: Class<*>,
    methodName: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundTo, owner, methodName, signature, flags), (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val shoppingList = item as ShoppingListWithCheck
        val fragment = boundReceiver as AddProductToShoppingListBottomSheetFragment
        fragment.onShoppingListClick(shoppingList)
        return Unit
    }
}
