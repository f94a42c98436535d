/*
 * Runs one of several actions for an InvoiceAutomationFragment, picked by the actionId fixed at
 * construction, so one class can back several listeners. Each branch casts its single argument to
 * the type its caller passes (a Bundle, an OnBackPressedCallback or an Editable), and a mismatched
 * id and argument throw ClassCastException. Most branches log an analytics event through the
 * fragment's presenter; others open a web page, end the activity or update the form's controls.
 */
package app.profile

import analytics2.AnalyticsEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.ui.binding.InvoiceAutomationBinding
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.modules.profile.InvoiceAutomationPresenter
import es.bridavia.tienda.modules.profile.fragment.InvoiceAutomationFragment
import scheduling.DelayedActions
import java.util.Locale

class ProfileActionHandler(private val fragment: InvoiceAutomationFragment, private val actionId: Int) : (Any) -> Unit {
    override fun invoke(param1: Any) {
        when (this.actionId) {
            0 -> {
                param1 as Bundle
                val presenter: InvoiceAutomationPresenter = fragment.presenter as InvoiceAutomationPresenter
                presenter.hasPendingStatus = true
                presenter.dependencies.analytics.track(AnalyticsEvent(18))
                val deviceLocale: Locale = fragment.localeProvider.getDeviceLocale()
                val language: String = fragment.localeProvider.getDeviceLocale().language
                // The fwk.locale value pairs the device language with an uppercased copy of that
                // same language, so es yields es_ES and en yields en_EN; the base address comes
                // from the tienda.web.www system property, with a default when it is unset.
                val upperCase: String = language.uppercase(Locale.ROOT)
                val parse: Uri = Uri.parse(String.format("%1\$s/pclie/web/op.htm?operation=pclie.flow.ri.registro&fwk.locale=%2\$s_%3\$s", System.getProperty("tienda.web.www", "https://www.store.example"), deviceLocale.language, upperCase))
                val intent = Intent("android.intent.action.VIEW", parse)
                fragment.requireContext().startActivity(intent)
            }
            1 -> {
                param1 as OnBackPressedCallback
                val time = fragment.time
                // Ignores repeated presses until the guard is released after the delay
                if (!time.isDoubleTouch) {
                    time.isDoubleTouch = true
                    (fragment.presenter as InvoiceAutomationPresenter)
                        .dependencies.analytics.track(AnalyticsEvent(17))
                    // Disabling the callback before onBackPressed makes the dispatcher hand the
                    // press to the next handler instead of calling this callback again; when it is
                    // already disabled the back step is skipped.
                    if (param1.isEnabled) {
                        param1.isEnabled = false
                        fragment.requireActivity().onBackPressed()
                    }
                    // Only the press that set the flag schedules its release, since this runs
                    // inside the guard.
                    DelayedActions.resetAfterDelay(time, time.pendingJobs as PendingJobs, 700L)
                }
            }
            2 -> {
                param1 as Bundle
                (fragment.presenter as InvoiceAutomationPresenter)
                    .dependencies.analytics.track(AnalyticsEvent(21))
            }
            3 -> {
                param1 as Bundle
                (fragment.presenter as InvoiceAutomationPresenter)
                    .dependencies
                    .analytics.track(AnalyticsEvent(23))
            }
            4 -> {
                param1 as Bundle
                (fragment.presenter as InvoiceAutomationPresenter)
                    .dependencies.analytics.track(AnalyticsEvent(22))
                // Result code 0 is Activity.RESULT_CANCELED; the ?. calls skip both steps when
                // getActivity returns null.
                fragment.getActivity()?.setResult(0)
                fragment.getActivity()?.finish()
            }
            5 -> {
                param1 as Bundle
                fragment.finishWithResult()
            }
            6 -> {
                param1 as Bundle
                val deviceLocale: Locale = fragment.localeProvider.getDeviceLocale()
                val language: String = fragment.localeProvider.getDeviceLocale().language
                val upperCase: String = language.uppercase(Locale.ROOT)
                val parse: Uri = Uri.parse(String.format("%1\$s/pclie/web/op.htm?operation=pclie.flow.ri.login&fwk.locale=%2\$s_%3\$s", System.getProperty("tienda.web.www", "https://www.store.example"), deviceLocale.language, upperCase))
                val intent = Intent("android.intent.action.VIEW", parse)
                fragment.requireContext().startActivity(intent)
                // Unlike branch 0, the login page also ends this screen through finishWithResult
                // right after the browser is started.
                fragment.finishWithResult()
            }
            else -> {
                // Used as a text watcher: the submit button is enabled only while the text has a
                // non-whitespace character, and the status view is hidden on each edit.
                param1 as Editable
                (fragment.binding as InvoiceAutomationBinding).submitButton.isEnabled = !param1.isNullOrBlank()
                (fragment.binding as InvoiceAutomationBinding).statusView.visibility = View.GONE
            }
        }
    }
}
