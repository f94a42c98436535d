package es.bridavia.tienda.modules.cart

import es.bridavia.tienda.model.cart.Cart
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

// The steps of ReviewOrderLinesPresenter, under the names the compiler gave them.

/** The reload button's action: getOrderLineList of the presenter it is bound to. */
class `ReviewOrderLinesPresenter$onReloadButtonListener$1`(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (boundReceiver as ReviewOrderLinesPresenter).getOrderLineList()
}

/** The order's draft arrived. */
class `ReviewOrderLinesPresenter$getOrderLineListFromDraft$1`(private val presenter: ReviewOrderLinesPresenter) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(cart: Any?) = presenter.onCartLoaded(cart as Cart)
}

/** The order had no draft: its own cart arrived instead. */
class `ReviewOrderLinesPresenter$getOrderLineListFromOrder$1`(
    private val presenter: ReviewOrderLinesPresenter,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(cart: Any?) = presenter.onCartLoaded(cart as Cart)
}
