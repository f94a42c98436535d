/*
 * Shows a dialog that cannot be cancelled, whose title, content, address and button labels all
 * come from its arguments, with the suggested postal code highlighted inside the address.
 * onCreateView inflates the layout, looks up each required view and builds an ItemViewBinding,
 * giving no view at all if any lookup comes back null. It then fills the texts and attaches a
 * WrongPostalCodeClickListener to both buttons, passing index 0 for the primary button and 1 for
 * the secondary one. The binding field holds the views only from onCreateView until onDestroyView
 * clears it.
 */
package app.dialogs

import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding.ItemViewBinding
import es.bridavia.tienda.R
import app.text2.c_2

class WrongPostalCodeDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.dialog_wrong_postal_code, container, false)
        // missingId is set before each lookup, so the message names the first view that comes back
        // null; for example, if btnPrimary is found but btnSecondary is not, the message names
        // btnSecondary.
        binding = run bind@{
            // views are looked up in order; the first one missing is reported
            var missingId = R.id.btnPrimary
            val primaryButton = a_2.l(R.id.btnPrimary, v) as Button?
            if (primaryButton != null) {
                missingId = R.id.btnSecondary
                val secondaryButton = a_2.l(R.id.btnSecondary, v) as TextView?
                if (secondaryButton != null) {
                    missingId = R.id.ivImage
                    // ivImage is only checked for presence and is not passed to the binding.
                    if ((a_2.l(R.id.ivImage, v) as ImageView?) != null) {
                        missingId = R.id.tvContent
                        val contentView = a_2.l(R.id.tvContent, v) as TextView?
                        if (contentView != null) {
                            missingId = R.id.tvFormattedAddress
                            val formattedAddressView = a_2.l(R.id.tvFormattedAddress, v) as TextView?
                            if (formattedAddressView != null) {
                                missingId = R.id.tvTitle
                                val titleView = a_2.l(R.id.tvTitle, v) as TextView?
                                if (titleView != null) {
                                    return@bind ItemViewBinding(
                                        v as LinearLayout,
                                        primaryButton,
                                        secondaryButton,
                                        contentView,
                                        formattedAddressView,
                                        titleView,
                                        1
                                    )
                                }
                            }
                        }
                    }
                }
            }
            c_2.s("Missing required view with ID: ${v.resources.getResourceName(missingId)}")
            // run is inline, so this return leaves onCreateView itself with no view rather than
            // assigning null to binding.
            return null
        }

        val arguments = requireArguments()

        // Back presses and touches outside the dialog no longer dismiss it.
        isCancelable = false

        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_modal_dialog)

        (binding?.iconView as TextView).text = arguments.getString("title")
        (binding?.secondaryView as TextView).text = arguments.getString("content")
        (binding?.extraView as TextView).text = (arguments.getString("formatted_address") ?: "").let { address ->
            val postalCode = arguments.getString("suggested_postal_code") ?: ""
            // Only the first occurrence of the suggested code is coloured orange and made bold;
            // for example, address "Calle Mayor 1, 28013 Madrid" with code "28013" gives start 15
            // and end 20. If the code does not appear, indexOf returns -1 and the address is shown
            // unstyled.
            SpannableString(address).apply {
                val start = address.indexOf(postalCode)
                if (start >= 0) {
                    val end = start + postalCode.length
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.orange_100)),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        (binding?.content as Button).apply {
            text = arguments.getString("primary_button")
            // The listener receives this dialog and index 0 here, and index 1 for the secondary
            // button below.
            setOnClickListener(WrongPostalCodeClickListener(this@WrongPostalCodeDialog, 0))
        }

        (binding?.priceLayout as TextView).apply {
            text = arguments.getString("secondary_button")
            setOnClickListener(WrongPostalCodeClickListener(this@WrongPostalCodeDialog, 1))
        }

        return binding?.container as LinearLayout
    }

    /**
     * The fragment can outlive its view, so the binding is dropped here to stop it holding
     * destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    var binding: ItemViewBinding? = null
}
