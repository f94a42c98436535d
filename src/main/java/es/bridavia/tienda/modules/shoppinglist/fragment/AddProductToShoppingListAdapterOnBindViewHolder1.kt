/*
 * A function reference bound to an AddProductToShoppingListBottomSheetFragment; invoking it calls
 * that fragment's onNewShoppingListClick and returns Unit, and a receiver of any other type throws
 * ClassCastException.
 */
package es.bridavia.tienda.modules.shoppinglist.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AddProductToShoppingListAdapterOnBindViewHolder1(
    arity: Int,
    boundTo: Any?,
    owner: Class<*>,
    methodName: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundTo, owner, methodName, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val fragment = boundReceiver as AddProductToShoppingListBottomSheetFragment
        fragment.onNewShoppingListClick()
        return Unit
    }
}
