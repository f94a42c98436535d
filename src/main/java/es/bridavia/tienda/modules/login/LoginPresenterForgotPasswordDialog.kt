/*
 * Shows the dialog confirming that a password reset link was sent, with the presenter's email
 * placed in its message. The icon, title, message and confirmation label come from resources. The
 * dialog is attached to the login fragment's child fragment manager, and nothing happens when the
 * presenter has no view.
 */
package es.bridavia.tienda.modules.login

import com.android.volley.toolbox.f_2
import app.dialogs.ResetPasswordDialog
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.login.fragment.LoginFragment

internal class LoginPresenterForgotPasswordDialog(private val presenter: LoginPresenter) : suspend (Unit) -> Unit {

    override suspend fun invoke(value: Unit) {
        val view = presenter.view
        if (view != null) {
            val email = presenter.email
            val fragment = view as LoginFragment
            val context = fragment.requireContext()
            val childFragmentManager = fragment.childFragmentManager
            // Only one reset password dialog is shown at a time
            if (childFragmentManager.findFragmentByTag("ba.n0") == null) {
                val dialog = ResetPasswordDialog()
                dialog.arguments = f_2.f(
                    R.drawable.img_password_link,
                    null,
                    context.getString(R.string.forgot_password_dialog_title),
                    context.getString(R.string.forgot_password_check_your_mail, email),
                    context.getString(R.string.confirmation_understood),
                    null,
                    false,
                    false,
                    453
                )
                // The lookup above and this call use the same tag, which is how the lookup finds a
                // dialog that is already added. Changing one tag without the other would allow
                // duplicate dialogs.
                dialog.show(childFragmentManager, "ba.n0")
            }
        }
    }
}
