/*
 * After the cart is synchronized, sets RESULT_OK on the host activity and finishes it; the cart
 * argument is not read.
 */
package es.bridavia.tienda.modules.login

import android.app.Activity
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.modules.login.fragment.LoginFragmentNew

suspend fun LoginPresenterNew.loginSynchronizeAfterLoginFinished(cart: Cart) {
    (view as LoginFragmentNew?)?.apply {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }
}
