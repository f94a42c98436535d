package listeners

import es.bridavia.tienda.modules.checkout.renderers.CheckoutTermsAndConditionsRenderer

/**
 * The acceptance sentence of the terms row and its two linked names; a tap on a name opens what
 * the row's renderer was given for it.
 */
class TermsSpanListener(
    val text: String,
    val termsAndConditionsLabel: String,
    val privacyPolicyLabel: String,
    val renderer: CheckoutTermsAndConditionsRenderer,
) {
    fun onTermsClicked() = renderer.onTermsClick()

    fun onPrivacyClicked() = renderer.onPrivacyClick()
}
