package es.bridavia.tienda.common.updates

import kotlin.jvm.internal.FunctionReferenceImpl

/** openMarketApp's fallback, under the name the compiler gave it: the store's web page (OpenMarketAppAction). */
class `AppUpdaterImpl$openMarketApp$1`(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? = OpenMarketAppAction(receiver as AppUpdater)()
}
