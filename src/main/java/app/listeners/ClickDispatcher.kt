/*
 * Handles clicks for many unrelated screens and renderers through one listener type: the kind
 * given at construction picks a branch, which casts target to the type that branch expects. The
 * branch then forwards the click to a presenter, a callback or a widget. Most fragment branches go
 * from the fragment to its presenter and back to the presenter's view, and act only if that view
 * is attached. Kinds 0 and 1 share a tap lock that is released after 700 ms. Any kind without its
 * own branch, such as 15 or 19 to 23, falls to the last branch, which expects a PaymentDialogHost.
 */
package app.listeners

import fullwidth.AddressItem
import analytics.events.EarlierCutoffEvent
import analytics.events.OrderCompletedClickEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import app.activity.injection.SearchIntents
import app.chat.ui.ChatRetryViewHolder
import app.order.callbacks.EarlierCutoffFragment
import es.bridavia.tienda.databinding.FragmentOnboardingBinding
import bundles.BundleBuilder
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.showKeyboard
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.common.view.widgets.TextArea
import es.bridavia.tienda.common.view.widgets.password.PasswordInputText
import es.bridavia.tienda.modules.address.fragment.AutocompletedAddressListAction
import es.bridavia.tienda.modules.checkout.CheckoutPresenter
import es.bridavia.tienda.modules.checkout.fragment.CheckoutFragment
import es.bridavia.tienda.modules.checkout.renderers.CheckoutDeliveryRenderer
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsTabFragment
import es.bridavia.tienda.modules.onboarding.OnboardingPresenter
import es.bridavia.tienda.modules.onboarding.fragment.OnboardingFragment
import es.bridavia.tienda.modules.order.OrderCompletedPresenter
import es.bridavia.tienda.modules.order.OrderCompletedView
import es.bridavia.tienda.modules.order.fragment.OrderCompletedFragment
import es.bridavia.tienda.modules.order.fragment.PaymentDialogHost
import es.bridavia.tienda.modules.payments.ChangePaymentMethodEmptyPresenter
import es.bridavia.tienda.modules.payments.PaymentDialogView
import es.bridavia.tienda.modules.profile.FeedbackView
import es.bridavia.tienda.modules.profile.InvoiceAutomationStatus
import es.bridavia.tienda.modules.profile.InvoicePresenter
import es.bridavia.tienda.modules.profile.InvoiceView
import es.bridavia.tienda.modules.profile.PasswordEditionPresenter
import es.bridavia.tienda.modules.profile.PaymentMethodListPresenter
import es.bridavia.tienda.modules.profile.PaymentMethodListView
import es.bridavia.tienda.modules.profile.ProfileMenuPresenter
import es.bridavia.tienda.modules.profile.activity.InvoiceAutomationActivity
import es.bridavia.tienda.modules.profile.fragment.FeedbackFragment
import es.bridavia.tienda.modules.profile.fragment.InvoiceFragment
import es.bridavia.tienda.modules.profile.fragment.PasswordEditionFragment
import es.bridavia.tienda.modules.profile.fragment.PaymentMethodListFragment
import es.bridavia.tienda.modules.profile.renderer.AddressRenderer
import es.bridavia.tienda.modules.profile.renderer.LicenseRenderer
import es.bridavia.tienda.modules.profile.renderer.ProfileMenuHeaderItemRenderer
import es.bridavia.tienda.modules.profile.renderer.ProfileMenuItemRenderer
import es.bridavia.tienda.modules.profile.renderer.ProfileMenuLogoutItemRenderer
import es.bridavia.tienda.modules.slots.renderer.SlotRenderer
import io.sentry.config.a_2
import searchbar.SearchBarFragment
import throttle.releaseAfter
import kotlin.math.max

/**
 * Click listener shared by several screens; [kind] selects the action performed on [target].
 */
class ClickDispatcher(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as CheckoutFragment
                val blocker = fragment.doubleTapBlocker
                // The lock is set before submit, so a second tap while it is held is ignored.
                // releaseAfter is given the blocker's pending jobs and a 700 ms delay to unlock it
                // again.
                if (!blocker.locked) {
                    blocker.locked = true
                    (fragment.presenter as CheckoutPresenter).submit()
                    blocker.releaseAfter(blocker.pendingJobs as PendingJobs, 700L)
                }
            }
            1 -> {
                val fragment = target as SearchBarFragment
                val blocker = fragment.doubleTapBlocker
                if (!blocker.locked) {
                    blocker.locked = true
                    // If the fragment has no activity, no intent starts, but the lock is still
                    // taken and released in the same way.
                    fragment.activity?.let {
                        it.startActivity(
                            SearchIntents.createIntent(it, 6)
                        )
                    }
                    blocker.releaseAfter(blocker.pendingJobs as PendingJobs, 700L)
                }
            }
            2 -> (target as ShoppingListsTabFragment).onLoaded()
            3 -> {
                // The activity gets RESULT_OK and finishes only while the presenter's view is
                // attached.
                val presenter = (target as FeedbackFragment).presenter as ProfileMenuPresenter
                val view = presenter.view as FeedbackView?
                if (view != null) {
                    val fragment = view as FeedbackFragment
                    fragment.activity?.setResult(Activity.RESULT_OK)
                    fragment.activity?.finish()
                }
            }
            4 -> {
                val presenter = (target as InvoiceFragment).presenter as InvoicePresenter
                // Both branches open InvoiceAutomationActivity with a status extra and return
                // through resultLauncher. The enabled branch passes true with the current personal
                // id, and the disabled branch passes false with an empty id.
                if (presenter.invoiceAutomationStatus.isAutomationEnabled) {
                    val view = presenter.view as InvoiceView?
                    if (view != null) {
                        val personalId = presenter.invoiceAutomationStatus.personalId
                        val f = view as InvoiceFragment
                        val context = f.requireContext()
                        val newStatus = InvoiceAutomationStatus(true, personalId)
                        val intent = Intent(context, InvoiceAutomationActivity::class.java)
                        intent.putExtra("EXTRA_INVOICE_AUTOMATION_STATUS", newStatus)
                        f.resultLauncher.launch(intent, null)
                    }
                } else {
                    val view = presenter.view as InvoiceView?
                    if (view != null) {
                        val f = view as InvoiceFragment
                        val context = f.requireContext()
                        val newStatus = InvoiceAutomationStatus(false, "")
                        val intent = Intent(context, InvoiceAutomationActivity::class.java)
                        intent.putExtra("EXTRA_INVOICE_AUTOMATION_STATUS", newStatus)
                        f.resultLauncher.launch(intent, null)
                    }
                }
            }
            5 -> ((target as PasswordEditionFragment).presenter as PasswordEditionPresenter).recoverPassword()
            6 -> {
                val presenter = (target as PaymentMethodListFragment).presenter as PaymentMethodListPresenter
                // The add-payment-method flow starts only when the presenter still has a view.
                val view = presenter.view as PaymentMethodListView?
                if (view != null) {
                    val f = view as PaymentMethodListFragment
                    f.launchAddPaymentMethod()
                }
            }
            7 -> (target as CheckoutDeliveryRenderer).onDeliveryClick.invoke()
            8 -> {
                val r = target as AddressRenderer
                r.onRowClicked()
            }
            9 -> {
                val r = target as LicenseRenderer
                // The item!! assertion throws NullPointerException if the row is clicked before an
                // item is bound; the same applies to kinds 11 and 18.
                r.callback.invoke(r.item!!)
            }
            10 -> (target as ProfileMenuHeaderItemRenderer).callback.invoke()
            11 -> {
                val r = target as ProfileMenuItemRenderer
                r.callback.invoke(r.item!!)
            }
            12 -> (target as ProfileMenuLogoutItemRenderer).callback.invoke()
            13 -> {
                val f = target as OnboardingFragment
                val presenter = f.presenter as OnboardingPresenter
                // The binding!! assertion requires the fragment's view to exist. The postal code
                // goes to the presenter as raw text, and the presenter decides whether it is
                // valid.
                val postalCode = (f.binding!! as FragmentOnboardingBinding).etPostalCode.text.toString()
                presenter.checkIfPostalCodeIsValid(postalCode)
            }
            14 -> {
                val area = target as TextArea
                val binding = area.binding
                // Clearing and showing the keyboard happen only when the field lacks focus, so a
                // tap while editing does not wipe typed text.
                if (!binding.editText.hasFocus()) {
                    area.clear()
                    binding.editText.showKeyboard()
                }
            }
            16 -> (target as ChatRetryViewHolder).onRetry.invoke()
            // The target is the action itself, which serves callers without a dedicated type.
            17 -> (target as () -> Unit).invoke()
            18 -> {
                val r = target as SlotRenderer
                r.slotListener.invoke(r.item!!)
            }
            24 -> {
                val action = target as AutocompletedAddressListAction
                action.invoke()
            }
            25 -> {
                val editText = target as EditText
                editText.setText("")
            }
            26 -> {
                val view = target as PasswordInputText
                // The cursor end is saved before the transformation method is swapped, because the
                // swap can reset the selection. max(..., 0) guards the -1 returned when there is
                // no selection, which restores the cursor at 0.
                val selectionEnd = view.binding.editText.selectionEnd
                view.passwordVisible = !view.passwordVisible
                // A null transformation shows plain text, and PasswordTransformationMethod masks
                // it; the icon chosen below follows the same flag.
                view.binding.editText.transformationMethod = if (view.passwordVisible) null else PasswordTransformationMethod.getInstance()
                view.binding.editText.setSelection(max(selectionEnd, 0))
                val icon = if (view.passwordVisible) R.drawable.ic_visibility_24 else R.drawable.ic_visibility_off_24
                view.binding.toggleIcon.setImageResource(icon)
            }
            27 -> {
                val f = target as EarlierCutoffFragment
                // An empty Bundle under this key tells the parent fragment manager that the button
                // was pressed, and the dialog then closes itself.
                f.parentFragmentManager.setFragmentResult("earlier_cutoff_dialog_result", Bundle())
                f.dismiss()
            }
            28 -> {
                val presenter = (target as OrderCompletedFragment).presenter as OrderCompletedPresenter
                val formatter = presenter.formatter
                val dependencies = presenter.dependencies
                val order = presenter.order
                // The click is tracked on every tap, before and regardless of the hasTrackedView
                // check.
                dependencies.analytics.track(OrderCompletedClickEvent(order.id, 10))
                // When hasTrackedView is true, the earlier-cutoff dialog is shown. Otherwise the
                // activity is simply finished.
                if (presenter.hasTrackedView) {
                    val zonedDeliveryTime = order.zonedDeliveryTime
                    // The deadline uses "HH:mm", for example 09:30. The other parts use delivery
                    // time directly with "EEEE" (full day name), "d" (unpadded day, e.g. 7) and
                    // "MMMM" (full month name).
                    val deadline = formatter.format(a_2.c(order.zonedDeliveryTime), "HH:mm")
                    val dayOfWeek = formatter.format(zonedDeliveryTime, "EEEE")
                    val dayOfMonth = formatter.format(zonedDeliveryTime, "d")
                    val month = formatter.format(zonedDeliveryTime, "MMMM")
                    val view = presenter.view as OrderCompletedView?
                    if (view != null) {
                        val f = view as OrderCompletedFragment
                        val fm = f.childFragmentManager
                        // The tag lookup stops repeated taps from stacking a second dialog,
                        // because show uses the same tag.
                        if (fm.findFragmentByTag("re.a") == null) {
                            val deadlineMsg = f.getString(R.string.deadline_hour, deadline)
                            val datePartialMsg = f.getString(R.string.earlier_cutoff_date_limit, dayOfWeek, dayOfMonth, month)
                            val earlierFragment = EarlierCutoffFragment()
                            earlierFragment.arguments = BundleBuilder.build("cutoff_hour_limit" to deadlineMsg, "cutoff_date_limit" to datePartialMsg)
                            earlierFragment.show(f.childFragmentManager, "re.a")
                        }
                    }
                    // The cutoff event is tracked even when no view is attached and no dialog was
                    // shown.
                    dependencies.analytics.track(EarlierCutoffEvent(order.id, deadline, 4))
                } else {
                    val view = presenter.view as OrderCompletedView?
                    if (view != null) {
                        val activity = (view as OrderCompletedFragment).activity
                        activity?.finish()
                    }
                }
            }
            else -> {
                // This is the fallback for every unmatched kind; it dismisses the payment dialog
                // only if the presenter has a view.
                val presenter = (target as PaymentDialogHost).presenter as ChangePaymentMethodEmptyPresenter
                val view = presenter.view as PaymentDialogView?
                view?.dismiss()
            }
        }
    }
}
