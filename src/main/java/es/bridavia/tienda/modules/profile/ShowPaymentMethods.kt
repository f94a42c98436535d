/*
 * Renders fetched payment methods. An empty list shows the empty-actions area and hides the
 * recycler view. Otherwise the methods are split into a default group and the rest, then submitted
 * to the adapter as titled sections. Both branches invalidate the options menu so it is rebuilt
 * for the new state. Each view step is skipped when no PaymentMethodListView is attached.
 */
package es.bridavia.tienda.modules.profile

import android.view.View
import androidx.core.content.ContextCompat
import es.bridavia.tienda.R
import es.bridavia.tienda.model.profile.PaymentMethod
import es.bridavia.tienda.modules.profile.fragment.PaymentMethodListFragment
import app.payment.serializers.ItemCardSectionTitle

internal fun PaymentMethodListPresenter.showPaymentMethods(paymentMethods: List<PaymentMethod>) {
    if (paymentMethods.isEmpty()) {
        (view as PaymentMethodListView?)?.let {
            val fragment = it as PaymentMethodListFragment
            fragment.binding!!.emptyActions.visibility = View.VISIBLE
            fragment.requireActivity().invalidateOptionsMenu()
        }
        (view as PaymentMethodListView?)?.let {
            (it as PaymentMethodListFragment).binding!!.recyclerView.visibility = View.GONE
        }
    } else {
        // Only the first default method is displayed. Any further methods flagged as default
        // appear in neither group.
        val defaultPaymentMethod = paymentMethods.filter { it.isDefault }
        val otherPaymentMethods = paymentMethods.filter { !it.isDefault }
        (view as PaymentMethodListView?)?.let {
            val defaultMethod = defaultPaymentMethod.firstOrNull()
            val fragment = it as PaymentMethodListFragment
            if (defaultMethod != null) {
                // Default method goes first under its own title, the rest follow under a second title
                val items = arrayListOf(
                    ItemCardSectionTitle(
                        ContextCompat.getString(fragment.requireContext(), R.string.default_payment_method_title)
                    ),
                    defaultMethod
                )
                // For example, default A with others B and C gives [default title, A, other title,
                // B, C]. A alone gives [default title, A].
                if (otherPaymentMethods.isNotEmpty()) {
                    items.add(
                        ItemCardSectionTitle(
                            ContextCompat.getString(fragment.requireContext(), R.string.other_payment_methods_title)
                        )
                    )
                    items.addAll(otherPaymentMethods)
                }
                fragment.detailAdapter.submitList(items)
            } else {
                // With no default method, the list opens with the other-methods title. For
                // example, B and C give [other title, B, C].
                val items = listOf(
                    ItemCardSectionTitle(
                        ContextCompat.getString(fragment.requireContext(), R.string.other_payment_methods_title)
                    )
                ) + otherPaymentMethods
                fragment.detailAdapter.submitList(items)
            }
        }
        (view as PaymentMethodListView?)?.let {
            (it as PaymentMethodListFragment).binding!!.recyclerView.visibility = View.VISIBLE
        }
        (view as PaymentMethodListView?)?.let {
            val fragment = it as PaymentMethodListFragment
            // This clears any empty-actions area left from an earlier empty result.
            fragment.binding!!.emptyActions.visibility = View.GONE
            fragment.requireActivity().invalidateOptionsMenu()
        }
    }
}
