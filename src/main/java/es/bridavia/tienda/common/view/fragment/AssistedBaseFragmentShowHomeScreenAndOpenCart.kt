package es.bridavia.tienda.common.view.fragment

import android.content.Context
import android.content.Intent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The coroutine FragmentAction (mode 0) launches once home is started: a second later the cart
 * opens on top of it. Named as the compiler named it, so that FragmentAction can build it.
 */
class `AssistedBaseFragment$showHomeScreenAndOpenCart$1$1`(
    private val context: Context,
    private val cartIntent: Intent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend {
            delay(1000L)
            context.startActivity(cartIntent)
        }.startCoroutineUninterceptedOrReturn(continuation)
}
