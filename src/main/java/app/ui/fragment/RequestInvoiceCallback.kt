/*
 * Handles events on the invoice-request screen, choosing the behaviour by an action code fixed at
 * construction. Code 0 enables the confirm button only for non-blank text, 1 runs the back press
 * under a lock released after a delay and logs its own event, 2 flags a pending confirmation on
 * the presenter and opens the registration page, 3 and 4 only log, and any other code logs and
 * finishes the activity as cancelled. Each code expects a specific argument type, and a wrong one
 * throws ClassCastException.
 */
package app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import androidx.activity.OnBackPressedCallback
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.modules.invoices.RequestInvoicePresenter
import es.bridavia.tienda.modules.invoices.fragment.RequestInvoiceFragment
import analytics2.AnalyticsEvent
import es.bridavia.tienda.databinding.FragmentRequestInvoiceBinding as TextInputFormBinding
import scheduling.DelayedActions

class RequestInvoiceCallback(
    private val fragment: RequestInvoiceFragment,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (action) {
            // A null or whitespace-only Editable leaves the confirm button disabled.
            0 -> (fragment.binding as TextInputFormBinding).confirmButton.isEnabled = !(it as Editable).isNullOrBlank()
            1 -> {
                val callback = it as OnBackPressedCallback
                val guard = fragment.doubleTapBlocker
                // While the lock is held, further back presses are ignored; the delayed release
                // below is what clears it.
                if (!guard.locked) {
                    guard.locked = true
                    (fragment.presenter as RequestInvoicePresenter).dependencies.analytics.track(AnalyticsEvent(24))
                    // Turning the callback off before calling onBackPressed lets the dispatcher
                    // pass the press on rather than loop back here.
                    if (callback.isEnabled) {
                        callback.isEnabled = false
                        fragment.requireActivity().onBackPressed()
                    }
                    // Releases the guard after 700 ms so repeated back presses are ignored meanwhile
                    DelayedActions.scheduleRelease(guard, guard.pendingJobs as PendingJobs, 700L)
                }
            }

            // pendingConfirmation and the analytics event are set before launching, so they remain
            // even if no browser can open the URL.
            2 -> {
                (fragment.presenter as RequestInvoicePresenter).pendingConfirmation = true
                (fragment.presenter as RequestInvoicePresenter).dependencies.analytics.track(AnalyticsEvent(18))
                val locale = fragment.localeProvider.resolveLocale().language
                // Country is just the uppercased language, so a resolved language "en" gives
                // en_EN.
                val country = fragment.localeProvider.resolveLocale().language.uppercase()
                // Falls back to the literal host when the system property is absent.
                val host = System.getProperty("tienda.web.invoices", "https://www.invoices.example")
                val url = "$host/pclie/web/op.htm?operation=pclie.flow.ri.registro&fwk.locale=${locale}_$country"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                fragment.requireContext().startActivity(intent)
            }

            3 -> (fragment.presenter as RequestInvoicePresenter).dependencies.analytics.track(AnalyticsEvent(21))
            4 -> (fragment.presenter as RequestInvoicePresenter).dependencies.analytics.track(AnalyticsEvent(23))
            else -> {
                (fragment.presenter as RequestInvoicePresenter).dependencies.analytics.track(AnalyticsEvent(22))
                // Safe-call means nothing happens when the fragment is detached.
                fragment.activity?.setResult(Activity.RESULT_CANCELED)
                fragment.activity?.finish()
            }
        }
    }
}
