/*
 * Shows an info dialog on the password edition screen that confirms the password reset for the
 * given email. Its title, content and button text come from string resources.
 */
package es.bridavia.tienda.modules.profile

import com.android.volley.toolbox.f_2
import dialog.InfoDialogFragment
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.profile.fragment.PasswordEditionFragment

internal fun PasswordEditionPresenter.showRecoverPasswordDialog(email: String) {
    val fragment = (view ?: return) as PasswordEditionFragment
    val context = fragment.requireContext()
    val fragmentManager = fragment.childFragmentManager
    // The dialog is only shown once
    if (fragmentManager.findFragmentByTag("ba.m0") != null) {
        return
    }
    val dialog = InfoDialogFragment()
    dialog.arguments = f_2.f(
        R.drawable.img_password_link,
        null,
        context.getString(R.string.profile_reset_password_title),
        context.getString(R.string.profile_reset_password_confirmation_dialog_content, email),
        context.getString(R.string.confirmation_understood),
        null,
        false,
        false,
        453
    )
    // The dialog is shown under the same tag that is checked above, so a repeated call is skipped
    // while the dialog is still attached.
    dialog.showDialog(fragmentManager, "ba.m0")
}
