/*
 * Builds the confirmation dialog's arguments from a mail image and three string resources, then
 * shows it modally as a child of the notify-me fragment.
 */
package es.bridavia.tienda.modules.onboarding

import com.android.volley.toolbox.f_2
import app.dialogs.NotifyMeEmailSentDialog
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.onboarding.fragment.NotifyMeFragment

/**
 * Shows the confirmation dialog after subscribing to the newsletter, unless it is already shown.
 */
internal class NewsletterSubscribed(private val presenter: NotifyMePresenter) {
    suspend operator fun invoke(value: Unit) {
        (presenter.view as NotifyMeFragment?)?.apply {
            // Resolved once for the three string lookups below; requireContext throws if the
            // fragment is not attached.
            val context = requireContext()
            // The same tag is passed to showModal below, so this lookup finds a dialog this method
            // already opened.
            if (childFragmentManager.findFragmentByTag("ba.a0") == null) {
                NotifyMeEmailSentDialog().apply {
                    arguments = f_2.f(
                        R.drawable.img_mail,
                        null,
                        context.getString(R.string.no_available_postal_code_confirm_dialog_title),
                        context.getString(R.string.no_available_postal_code_confirm_dialog_content),
                        context.getString(R.string.confirmation_understood),
                        null,
                        false,
                        false,
                        453
                    )
                }.showModal(childFragmentManager, "ba.a0")
            }
        }
    }
}
