/*
 * Handles events on the invoice-modification screen, choosing the behaviour by an action code
 * fixed at construction, so one function type can serve as text watcher, back-press handler and
 * link handler. Code 0 toggles the submit button from the text, 1 handles back with a lock that a
 * delayed release frees, 2 flags a pending update and opens the registration page in a browser, 3
 * and 4 only log analytics, and any other code logs and closes the activity as cancelled. The
 * argument's type depends on the code, so a mismatch throws ClassCastException.
 */
package app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import androidx.activity.OnBackPressedCallback
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.modules.invoices.ModifyInvoicePresenter
import es.bridavia.tienda.modules.invoices.fragment.ModifyInvoiceFragment
import analytics2.AnalyticsEvent
import es.bridavia.tienda.databinding.FragmentModifyInvoiceBinding as DocumentFormBinding
import scheduling.DelayedActions

class ModifyInvoiceCallback(
    private val fragment: ModifyInvoiceFragment,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (action) {
            // Null or blank text disables submit; for example "  " makes isNullOrBlank true, so
            // isEnabled becomes false.
            0 -> (fragment.binding as DocumentFormBinding).submitButton.isEnabled = !(it as Editable).isNullOrBlank()
            1 -> {
                val callback = it as OnBackPressedCallback
                val guard = fragment.doubleTapBlocker
                // The lock is set before any work, so a second press while it is held does
                // nothing; only the scheduled release below clears it.
                if (!guard.locked) {
                    guard.locked = true
                    (fragment.presenter as ModifyInvoicePresenter).dependencies.analytics.track(AnalyticsEvent(17))
                    // Disabling the callback first makes onBackPressed skip it and reach the next
                    // handler instead of re-entering here.
                    if (callback.isEnabled) {
                        callback.isEnabled = false
                        fragment.requireActivity().onBackPressed()
                    }
                    // Releases the guard after 700 ms so repeated back presses are ignored meanwhile
                    DelayedActions.scheduleRelease(guard, guard.pendingJobs as PendingJobs, 700L)
                }
            }

            // The flag and analytics are recorded before launching, so they stay set even if
            // startActivity throws because no app handles the URL.
            2 -> {
                (fragment.presenter as ModifyInvoicePresenter).pendingUpdate = true
                (fragment.presenter as ModifyInvoicePresenter).dependencies.analytics.track(AnalyticsEvent(18))
                val locale = fragment.localeProvider.resolveLocale().language
                // Country is the language code uppercased, not a separate region, so language "es"
                // yields fwk.locale=es_ES.
                val country = fragment.localeProvider.resolveLocale().language.uppercase()
                // Uses the system property when set, otherwise the literal fallback host.
                val host = System.getProperty("tienda.web.invoices", "https://www.invoices.example")
                val url = "$host/pclie/web/op.htm?operation=pclie.flow.ri.registro&fwk.locale=${locale}_$country"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                fragment.requireContext().startActivity(intent)
            }

            3 -> (fragment.presenter as ModifyInvoicePresenter).dependencies.analytics.track(AnalyticsEvent(21))
            4 -> (fragment.presenter as ModifyInvoicePresenter).dependencies.analytics.track(AnalyticsEvent(23))
            else -> {
                (fragment.presenter as ModifyInvoicePresenter).dependencies.analytics.track(AnalyticsEvent(22))
                // Both calls are skipped when the fragment has no attached activity.
                fragment.activity?.setResult(Activity.RESULT_CANCELED)
                fragment.activity?.finish()
            }
        }
    }
}
