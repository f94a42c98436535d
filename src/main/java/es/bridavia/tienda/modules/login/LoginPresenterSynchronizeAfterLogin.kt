/*
 * Reacts to the cart emitted after login synchronization by setting RESULT_OK on the hosting
 * activity and finishing it; the cart itself is never read.
 */
package es.bridavia.tienda.modules.login

import android.app.Activity
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.modules.login.fragment.LoginFragment

internal class LoginPresenterSynchronizeAfterLogin(private val presenter: LoginPresenter) : suspend (Cart) -> Unit {

    override suspend fun invoke(cart: Cart) {
        presenter.view?.let {
            val fragment = it as LoginFragment
            fragment.activity?.setResult(Activity.RESULT_OK)
            fragment.activity?.finish()
        }
    }
}
