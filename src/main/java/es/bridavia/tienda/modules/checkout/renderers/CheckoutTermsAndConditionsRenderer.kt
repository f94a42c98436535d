/*
 * Builds the checkout acceptance sentence by formatting a string resource with the terms and
 * privacy policy names. It then puts a TermsClickableSpan over each name's characters, and both
 * spans share one TermsSpanListener that is also given this renderer.
 */
package es.bridavia.tienda.modules.checkout.renderers

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemCheckoutTermsAndConditionsBinding
import items.CheckoutTermsAndConditionsItem
import listeners.TermsSpanListener
import spans.TermsClickableSpan

class CheckoutTermsAndConditionsRenderer(
    val onTermsClick: () -> Unit,
    val onPrivacyClick: () -> Unit
) : BaseRenderer<CheckoutTermsAndConditionsItem, ItemCheckoutTermsAndConditionsBinding>() {
    override val bindingInflater = ItemCheckoutTermsAndConditionsBinding::inflate

    override fun bind() {
        val bindedText = getString(R.string.summary_terms_and_conditions_and_privacy_policy_acceptance)
        val textTermsAndConditions = getString(R.string.terms_and_conditions)
        val textPrivacyPolicy = getString(R.string.privacy_policy)
        val listener = TermsSpanListener(bindedText, textTermsAndConditions, textPrivacyPolicy, this)

        // Turns the terms and privacy policy names inside the acceptance sentence into clickable links
        val bindedTextFormatted = String.format(bindedText, textTermsAndConditions, textPrivacyPolicy)
        val spannable = SpannableStringBuilder(bindedTextFormatted)

        // indexOf finds the first occurrence in the already formatted sentence. For example, a
        // 20-character name found at index 15 gets a span over 15 to 35, with the end exclusive.
        val startTC = bindedTextFormatted.indexOf(textTermsAndConditions)
        val endTC = startTC + textTermsAndConditions.length
        spannable.setSpan(
            TermsClickableSpan(listener, 1),
            startTC,
            endTC,
            0
        )
        val startPP = bindedTextFormatted.indexOf(textPrivacyPolicy)
        val endPP = startPP + textPrivacyPolicy.length
        spannable.setSpan(
            TermsClickableSpan(listener, 0),
            startPP,
            endPP,
            0
        )
        binding.tvTermsAndPolicy.text = spannable
        // Without LinkMovementMethod the TextView does not pass taps on to its ClickableSpans, so
        // neither link would respond.
        binding.tvTermsAndPolicy.movementMethod = LinkMovementMethod.getInstance()
    }
}
