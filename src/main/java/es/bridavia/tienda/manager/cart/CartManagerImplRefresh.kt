/*
 * Function reference whose invoke casts its bound receiver to CartManagerImpl and calls refresh on
 * it.
 */
package es.bridavia.tienda.manager.cart

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartManagerImplRefresh(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        // Any other receiver type throws ClassCastException here.
        val self = receiver as CartManagerImpl
        self.refresh()
    }
}
