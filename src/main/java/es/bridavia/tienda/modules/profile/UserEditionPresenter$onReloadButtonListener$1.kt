package es.bridavia.tienda.modules.profile

import kotlin.jvm.internal.FunctionReferenceImpl

/** UserEditionPresenter's reload action, under the name the compiler gave it: a reference to fetchUser. */
class `UserEditionPresenter$onReloadButtonListener$1`(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? = ReloadButtonListener(receiver as UserEditionPresenter)()
}
