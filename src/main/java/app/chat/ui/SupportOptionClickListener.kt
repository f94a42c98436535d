/*
 * Handles taps on the customer-support action list. The constructor's action picks the option: 0
 * opens the chat, 1 the FAQ, 2 the invoice help page, and any other value the phone dialer. Except
 * for the chat, each path first reports the option to the SupportPresenter. It then acts on the
 * dialog held by that presenter, launching an activity and dismissing the dialog. The web FAQ and
 * invoice paths share the dialog's doubleTapBlocker, locking it on the first tap and handing it to
 * DelayedActions.
 */
package app.chat.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.support.v4.media.session.a_2
import android.view.View
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.click.SupportOptionClickEvent
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.modules.customersupport.SupportPresenter
import es.bridavia.tienda.modules.customersupport.fragment.CustomerSupportActionListFragment
import es.bridavia.tienda.modules.help.WebViewFaqActivity
import io.sentry.util.k_2
import java.util.Objects
import scheduling.DelayedActions
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity

class SupportOptionClickListener(
    private val dialog: CustomerSupportActionListFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // The chat option skips the presenter and goes straight to the fragment's static
            // openChat.
            0 -> CustomerSupportActionListFragment.openChat(dialog)
            1 -> {
                val presenter =
                    dialog.presenter as SupportPresenter
                // The device language decides the FAQ screen. If it is among mainLanguages, the
                // help-center screen opens; otherwise the in-app web FAQ opens.
                val deviceLanguage = dialog.localeProvider.resolveLocale().language
                val isLangSupportedOfDesign = dialog.localeProvider.mainLanguages.contains(deviceLanguage) == true
                // The option is reported before presenter.dialog is checked, so it is recorded
                // even when that dialog is null.
                presenter.onOptionClick(SupportOptionClickEvent.Option.FAQ)
                if (isLangSupportedOfDesign == true) {
                    (presenter.dialog as CustomerSupportActionListFragment?)?.run {
                        // Fails fast when the lateinit dialog has not been set up
                        customerSupportDialog
                        // The help center and the article screens it opens are shown without
                        // contact-us buttons or the conversations menu. Without an attached
                        // activity nothing opens, but dismiss still runs.
                        activity?.let {
                            HelpCenterActivity.builder()
                                .withContactUsButtonVisible(false)
                                .withShowConversationsMenuButton(false)
                                .show(
                                    it,
                                    ViewArticleActivity.builder()
                                        .withContactUsButtonVisible(false)
                                        .config()
                                )
                        }
                        dismiss()
                    }
                } else if (isLangSupportedOfDesign == false) {
                    (presenter.dialog as CustomerSupportActionListFragment?)?.run {
                        // Ignores further taps until the blocker is released after 700 ms
                        val blocker = doubleTapBlocker
                        // The lock is taken before the context check. So even when the dialog has
                        // no context and nothing starts, later taps stay ignored until the
                        // scheduled release.
                        if (!blocker.locked) {
                            blocker.locked = true
                            context?.let {
                                it.startActivity(Intent(it, WebViewFaqActivity::class.java))
                                dismiss()
                            }
                            // Scheduled on every unlocked tap, whether or not an activity was
                            // started.
                            DelayedActions.schedule(blocker, blocker.pendingJobs as PendingJobs, 700L)
                        }
                    }
                } else {
                    k_2.b()
                }
            }

            2 -> {
                val presenter =
                    dialog.presenter as SupportPresenter
                presenter.onOptionClick(SupportOptionClickEvent.Option.INVOICE)
                (presenter.dialog as CustomerSupportActionListFragment?)?.run {
                    // Ignores further taps until the blocker is released after 700 ms
                    val blocker = doubleTapBlocker
                    if (!blocker.locked) {
                        blocker.locked = true
                        // The page opens only when a_2.v(helpCenterUrl) returns false. Otherwise
                        // the tap does nothing visible and the dialog stays open, though the
                        // blocker is still locked and scheduled.
                        context?.let { context: Context ->
                            if (!a_2.v(helpCenterUrl)) {
                                val url = helpCenterUrl
                                // requireNonNull throws NullPointerException if Uri.parse returns
                                // null.
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Objects.requireNonNull(Uri.parse(url))
                                )
                                context.startActivity(intent)
                                dismiss()
                            }
                        }
                        DelayedActions.schedule(blocker, blocker.pendingJobs as PendingJobs, 700L)
                    }
                }
            }

            else -> {
                val presenter =
                    dialog.presenter as SupportPresenter
                presenter.onOptionClick(SupportOptionClickEvent.Option.TELEPHONE)
                (presenter.dialog as CustomerSupportActionListFragment?)?.run {
                    // This path has no tap blocker, so each tap can try to start a dial.
                    context
                        ?.let {
                            val customerSupportPhoneNumber: String =
                                it.getString(R.string.mercadona_phone)
                            val intent =
                                Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse("tel:$customerSupportPhoneNumber"),
                                )
                            val packageManager = it.packageManager
                            // MATCH_DEFAULT_ONLY checks that some activity can take ACTION_DIAL.
                            // Starting the intent with no handler would throw
                            // ActivityNotFoundException, so in that case the dial is skipped while
                            // the dialog is still dismissed.
                            val activities = packageManager.queryIntentActivities(
                                intent,
                                PackageManager.MATCH_DEFAULT_ONLY,
                            )
                            val isIntentSafe = activities.isNotEmpty()
                            if (isIntentSafe) {
                                it.startActivity(intent)
                            }
                            dismiss()
                        }
                }
            }
        }
    }
}
