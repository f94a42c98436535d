/*
 * When forgot password opens, passes the fragment's context, its child fragment manager and the
 * presenter's email to f_2.J.
 */
package es.bridavia.tienda.modules.login

import es.bridavia.tienda.modules.login.fragment.LoginFragmentNew

suspend fun LoginPresenterNew.loginForgotPasswordOpened() {
    (view as LoginFragmentNew?)?.let { fragment ->
        com.bumptech.glide.f_2.J(
            fragment.requireContext(),
            fragment.childFragmentManager,
            email
        )
    }
}
