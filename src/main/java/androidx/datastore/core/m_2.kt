package androidx.datastore.core

import android.app.Activity
import es.bridavia.tienda.modules.login.RegisterPresenter
import es.bridavia.tienda.modules.login.fragment.RegisterFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The app's flow collectors under the name R8 gave the class that merged them: kind picks which
 * one, and target is what it works on.
 * Kind 6 collects the carts CartManagerImpl.flushCart() sends after sign-up: with the cart on the
 * server, the sign-up screen closes with RESULT_OK, as the log-in screen does once its cart is
 * synchronised.
 */
class m_2(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            6 -> {
                val presenter = target as RegisterPresenter
                (presenter.view as RegisterFragment?)?.activity?.run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            else -> throw IllegalArgumentException("No flow collector of kind $kind")
        }
    }
}
